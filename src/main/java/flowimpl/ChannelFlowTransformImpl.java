package flowimpl;

/**
 * Passes the upstream flow through unchanged, with its own context, capacity and overflow strategy.
 */
public final class ChannelFlowTransformImpl<T> extends ChannelFlowTransform<T, T> {

    public ChannelFlowTransformImpl(m8.g source, p8.b_2 context) {
        // Capacity -3 with SUSPEND are the defaults that toString omits and collect() treats as a fast
        // path.
        super(source, context, -3, l8.a_2.SUSPEND);
    }

    public ChannelFlowTransformImpl(m8.Flow<? extends T> flow, v7.f_2 context, int capacity, l8.a_2 onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public final ChannelFlowTransformImpl create(v7.f_2 context, int capacity, l8.a_2 onBufferOverflow) {
        // Only the settings change; the same upstream flow is kept.
        return new ChannelFlowTransformImpl<>(flow, context, capacity, onBufferOverflow);
    }
}
