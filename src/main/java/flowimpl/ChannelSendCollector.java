package flowimpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.SendChannel;

/** Collector that sends every emitted value to a channel. */
public final class ChannelSendCollector<T> implements m8.c_2<T> {
    public final SendChannel<T> channel;

    public ChannelSendCollector(SendChannel<? super T> channel) {
        this.channel = (SendChannel<T>) channel;
    }

    @Override
    public final Object e(T value, Continuation<? super Unit> continuation) {
        // A suspension from the channel is passed through; anything else becomes r7.g.a.
        Object result = channel.send(value, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
