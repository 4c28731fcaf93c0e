package flowimpl;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** A coroutine context that carries a throwable and otherwise delegates to another context. */
public final class ExceptionContext implements CoroutineContext {
    /**
     * The exception is only carried. Every context operation goes to the delegate, so lookups,
     * folds and removals behave as on the delegate.
     */
    public final Throwable exception;
    public final CoroutineContext delegate;

    public ExceptionContext(CoroutineContext delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The combined context comes from the delegate and does not carry the exception.
        return delegate.plus(context);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return delegate.minusKey(key);
    }
}
