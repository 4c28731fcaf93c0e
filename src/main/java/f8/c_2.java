/*
 * Integer range with step 1 whose equality, hash and text depend only on a and b. Any range with a
 * greater than b is empty, so all empty ranges compare equal and hash to -1; for example 1..0, the
 * shared d, equals 5..2.
 */
package f8;

public final class c_2 extends a_2 {
    public static final c_2 d = new c_2(1, 0);

    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof c_2) {
            // All empty ranges are equal to each other
            if (!isEmpty() || !((c_2) other).isEmpty()) {
                int range = a;
                a_2 progression = (c_2) other;
                if (range != progression.a || b != progression.b) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Non-empty example: a of 2 and b of 5 give 2 * 31 + 5 = 67.
        return (a * 31) + b;
    }

    @Override
    public final boolean isEmpty() {
        return a > b;
    }

    @Override
    public final String toString() {
        return a + ".." + b;
    }
}
