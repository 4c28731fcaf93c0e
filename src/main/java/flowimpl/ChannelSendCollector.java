/*
 * Forwards each emitted value through the channel's i method, returning the suspension marker when
 * that call suspends and r7.g.a otherwise.
 */
package flowimpl;

/** Collector that sends every emitted value to a channel. */
public final class ChannelSendCollector<T> implements m8.FlowCollector<T> {
    public final l8.q<T> channel;

    public ChannelSendCollector(l8.q<? super T> channel) {
        this.channel = (l8.q<T>) channel;
    }

    @Override
    public final Object emit(T value, v7.d_2<? super r7.g> continuation) {
        Object result = channel.i(value, continuation);
        if (result == w7.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return r7.g.a;
    }
}
