package singleton;

import javax.inject.Provider;

/**
 * A decorator that provides a single instance of the object. When delegate's {@link #get} method is
 * first time invoked the result is calculated and stored for subsequent access.
 */
public final class SingleInstanceProvider<T> implements Provider<T> {

    /** A special value that signals that instance is not initialized. */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Volatile so the unlocked fast path sees a fully published instance.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public SingleInstanceProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        // Already-scoped providers are returned as is, so wrapping twice adds no layer.
        if (delegate instanceof SingleInstanceProvider) {
            return delegate;
        }
        return new SingleInstanceProvider<>(delegate);
    }

    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have finished initialising
                // meanwhile.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // A recursive get() on the same thread can store a value first; a different
                    // result here throws.
                    checkRecursiveResult(instance, result);
                    instance = result;
                    // The delegate is not needed any more.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * Passes when the stored value is still UNINITIALIZED or is the same object as the new one.
     */
    public static void checkRecursiveResult(Object result, Object instance) {
        boolean initialized = (result != UNINITIALIZED);
        if (initialized && result != instance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + result + " & " + instance + ". This is likely due "
                    + "to a circular dependency.");
        }
    }
}
