package m8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.SubscribedFlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

@DebugMetadata(
    c = "kotlinx.coroutines.flow.SubscribedFlowCollector",
    f = "Share.kt",
    l = {419, 423},
    m = "onSubscription"
)
public final class j_2 extends ContinuationImpl {
    public SubscribedFlowCollector d;
    public SafeCollector e;
    public Object f;
    public int h;
    public final SubscribedFlowCollector<Object> g;

    public j_2(SubscribedFlowCollector<Object> owner, Continuation<? super j_2> continuation){
        super((Continuation) continuation);
        // The owner is kept so a resumed continuation re-enters the owner's onSubscription().
        this.g = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry so onSubscription() can read it from f on
        // resumption.
        this.f = result;
        // sign bit marks that the suspended call is being resumed
        this.h |= Integer.MIN_VALUE;
        return this.g.onSubscription(this);
    }
}
