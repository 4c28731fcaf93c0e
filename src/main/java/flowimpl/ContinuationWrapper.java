/*
 * Reports a fixed context from b() while l forwards every result to the delegate unchanged. g
 * returns the delegate when it implements x7.d_2, and null otherwise.
 */
package flowimpl;

/** Continuation that resumes a delegate and reports the given context. */
public final class ContinuationWrapper<T> implements v7.d_2<T>, x7.d_2 {
    public final v7.d_2<T> continuation;
    public final v7.f_2 context;

    public ContinuationWrapper(v7.d_2<? super T> continuation, v7.f_2 context) {
        this.continuation = (v7.d_2<T>) continuation;
        this.context = context;
    }

    @Override
    public final v7.f_2 b() {
        return context;
    }

    @Override
    public final x7.d_2 g() {
        v7.d_2<T> delegate = this.continuation;
        return delegate instanceof x7.d_2 ? (x7.d_2) delegate : null;
    }

    @Override
    public final void l(Object result) {
        continuation.l(result);
    }
}
