/*
 * Abstract source of random int values, whose static Default forwards every call to
 * Implementation, which b_2.a.b() supplies during class initialization.
 */
package app.random;

import java.io.Serializable;

import y7.b_2;

public abstract class RandomSource {
    public static final DefaultRandomSource Default = new DefaultRandomSource();
    public static final RandomSource Implementation = b_2.a.b();

    public abstract int nextBits();

    // Delegates to the platform implementation.
    public static final class DefaultRandomSource extends RandomSource implements Serializable {
        @Override
        public final int nextBits() {
            // Implementation is read on each call, so Default works even though it is created
            // before Implementation is assigned.
            return RandomSource.Implementation.nextBits();
        }
    }
}
