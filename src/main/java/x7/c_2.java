/*
 * Base for a continuation that keeps its coroutine context and caches an intercepted copy of
 * itself in c. The context comes from the completion continuation unless it is passed in
 * explicitly. n() releases that cached copy to the ContinuationInterceptor found in the context
 * and then resets the field.
 */
package x7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class c_2 extends a_2 {
    public transient Continuation<Object> c;
    public final CoroutineContext b;

    public c_2(Continuation<Object> continuation) {
        // A null completion leaves the context null, and getContext then throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public c_2(Continuation<Object> continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.b = coroutineContext;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.b;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    // Hands the intercepted continuation back to the context's interceptor
    @Override
    public void n() {
        Continuation<Object> continuation = this.c;
        if (continuation != null && continuation != this) {
            CoroutineContext context2 = getContext();
            int i = ContinuationInterceptor.o;
            CoroutineContext.Element element = context2.get(ContinuationInterceptor.Key.a);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).s(continuation);
        }
        // Runs even when nothing was released, so after n() the field always holds b_2.a.
        this.c = b_2.a;
    }
}
