/*
 * Supplies each calling thread its own Random taken from the holder.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    // Holds one Random instance per thread.
    public final ThreadLocalRandomHolder randomStorage = new ThreadLocalRandomHolder();

    @Override
    public final Random getRandom() {
        // The cast fails with ClassCastException if the holder yields something other than a
        // Random.
        Object obj = this.randomStorage.get();
        return (Random) obj;
    }
}
