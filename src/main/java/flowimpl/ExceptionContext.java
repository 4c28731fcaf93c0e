/*
 * A coroutine context whose four methods L, d, f and w all forward unchanged to the wrapped
 * delegate. The exception is kept in a field alongside, and none of these four methods reads it.
 */
package flowimpl;

/** A coroutine context that carries a throwable and otherwise delegates to another context. */
public final class ExceptionContext implements v7.f_2 {
    public final Throwable exception;
    public final v7.f_2 delegate;

    public ExceptionContext(v7.f_2 delegate, Throwable exception) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public final v7.f_2 L(v7.f_2 context) {
        return delegate.L(context);
    }

    @Override
    public final <E extends v7.f_2.b_2> E d(v7.f_2.c_2<E> key) {
        return delegate.d(key);
    }

    @Override
    public final <R> R f(R initial, b8.p_2<? super R, ? super v7.f_2.b_2, ? extends R> operation) {
        return delegate.f(initial, operation);
    }

    @Override
    public final v7.f_2 w(v7.f_2.c_2<?> key) {
        return delegate.w(key);
    }
}
