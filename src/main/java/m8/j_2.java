package m8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "kotlinx.coroutines.flow.SubscribedFlowCollector",
    f = "Share.kt",
    l = {419, 423},
    m = "onSubscription"
)
public final class j_2 extends ContinuationImpl {
    public k_2 d;
    public n8.l_2 e;
    public Object f;
    public int h;
    public final k_2<Object> g;

    public j_2(k_2<Object> owner, Continuation<? super j_2> continuation){
        super((Continuation) continuation);
        // The owner is kept so a resumed continuation re-enters the owner's a().
        this.g = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry so a() can read it from f on resumption.
        this.f = result;
        // sign bit marks that the suspended call is being resumed
        this.h |= Integer.MIN_VALUE;
        return this.g.a(this);
    }
}
