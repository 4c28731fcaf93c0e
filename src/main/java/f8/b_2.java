package f8;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * A copy of kotlin's IntProgressionIterator.
 * This iterates first, first+step, and so on up to last. nextInt stops only when next equals last
 * exactly; for example, 1 to 7 by 3 yields 1, 4, 7.
 */
public final class b_2 extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public b_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= last;
        } else {
            hasNext = first >= last;
        }
        this.hasNext = hasNext;
        // For an empty progression next is parked at last and hasNext is false, so nextInt throws
        // NoSuchElementException.
        this.next = hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final int nextInt() {
        int result = next;
        if (result == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next = step + result;
        }
        return result;
    }
}
