package f8;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * This iterates first, first+step, and so on up to last. nextInt stops only when d equals last
 * exactly; for example, 1 to 7 by 3 yields 1, 4, 7.
 */
public final class b_2 extends IntIterator {
    public final int a;
    public final int b;
    public boolean c;
    public int d;

    public b_2(int first, int last, int step) {
        this.a = step;
        this.b = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }
        this.c = hasNext;
        // For an empty progression d is parked at last and c is false, so nextInt throws
        // NoSuchElementException.
        this.d = hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return c;
    }

    @Override
    public final int nextInt() {
        int result = d;
        if (result == b) {
            if (!c) {
                throw new NoSuchElementException();
            }
            c = false;
        } else {
            d = a + result;
        }
        return result;
    }
}
