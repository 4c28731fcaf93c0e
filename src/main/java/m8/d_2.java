/*
 * Continuation frame for the emitAllImpl routine named in its debug metadata. Its fields keep
 * values across suspension. invokeSuspend stores the resumed result in h, flags the label p, and
 * re-enters ScreenshotUtils.emitAllImpl with null, null, false and this frame. Because the other
 * arguments are null or false, the frame is the only carrier of the resumed state.
 */
package m8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import l8.p_2;

import util.ScreenshotUtils;

@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt",
    f = "Channels.kt",
    l = {36, 37},
    m = "emitAllImpl$FlowKt__ChannelsKt"
)
public final class d_2<T> extends ContinuationImpl {

    public FlowCollector d;
    public p_2 e;
    public l8.g f;
    public boolean g;
    public Object h;
    public int p;

    public d_2(Continuation<? super d_2> continuation){
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.h = result;
        // sign bit marks that the suspended call is being resumed
        this.p |= Integer.MIN_VALUE;
        return ScreenshotUtils.emitAllImpl(null,null, false, this);
    }
}
