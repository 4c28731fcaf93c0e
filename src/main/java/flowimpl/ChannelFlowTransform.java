/*
 * Channel flow that collects an upstream flow stored at construction. With capacity -3 it collects
 * the upstream directly when the computed collect context passes c8.j_2.a against the caller's
 * context. When only the interceptor elements pass, it runs through withContextUndispatched. Every
 * other case falls back to ChannelFlow.collect. collectTo feeds each upstream value to the given
 * scope through a ChannelSendCollector.
 */
package flowimpl;

import o8.u_2;

import util.ScreenshotUtils;

/**
 * Channel flow that collects from an upstream flow.
 */
public abstract class ChannelFlowTransform<S, T> extends ChannelFlow<T> {

    public final m8.Flow<S> flow;

    public ChannelFlowTransform(
        m8.Flow<? extends S> flow,
        v7.f_2 context,
        int capacity,
        l8.a_2 onBufferOverflow
    ) {
        super(context, capacity, onBufferOverflow);
        this.flow = (m8.Flow<S>) flow;
    }

    @Override
    public final Object collect(m8.FlowCollector<? super T> collector, v7.d_2<? super r7.g> continuation) {
        w7.a_2 coroutineSuspended = w7.a_2.COROUTINE_SUSPENDED;
        Object result;
        // Only capacity -3 tries the two direct paths; any other capacity always goes through
        // ChannelFlow.collect.
        if (capacity == -3) {
            v7.f_2 callerContext = continuation.b();
            v7.f_2 collectContext = callerContext.L(context);
            // Same context: collect the upstream directly.
            if (c8.j_2.a(collectContext, callerContext)) {
                // Requires this to be a ChannelFlowTransformImpl; otherwise the cast throws
                // ClassCastException.
                result = ((ChannelFlowTransformImpl) this).flow.collect(collector, continuation);
                if (result != coroutineSuspended) {
                    result = r7.g.a;
                }
                if (result == coroutineSuspended) {
                    return result;
                }
                return r7.g.a;
            }
            // Same interceptor: collect in the new context without dispatching.
            v7.e_2.a_2 interceptorKey = v7.e_2.a_2.a;
            if (c8.j_2.a(collectContext.d(interceptorKey), callerContext.d(interceptorKey))) {
                v7.f_2 emitContext = continuation.b();
                // A collector that is already a ChannelSendCollector is passed as is; any other is
                // wrapped in a ContextCollector with the caller's context.
                m8.FlowCollector contextCollector = !(collector instanceof ChannelSendCollector) ? new ContextCollector<>(collector, emitContext) : collector;
                TransformCollectBlock block = new TransformCollectBlock((ChannelFlowTransform<Object, Object>) this, null);
                result = ScreenshotUtils.withContextUndispatched(collectContext, contextCollector, u_2.b(collectContext), block, continuation);
                if (result != coroutineSuspended) {
                    result = r7.g.a;
                }
                if (result == coroutineSuspended) {
                    return result;
                }
                return r7.g.a;
            }
        }
        result = super.collect(collector, continuation);
        if (result == coroutineSuspended) {
            return result;
        }
        return r7.g.a;
    }

    @Override
    public final Object collectTo(l8.n_2<? super T> scope, v7.d_2<? super r7.g> continuation) {
        // The upstream's result is reduced to r7.g.a unless it returned the suspended marker,
        // which is passed back as is.
        ChannelSendCollector sendCollector = new ChannelSendCollector<>(scope);
        Object result = ((ChannelFlowTransformImpl) this).flow.collect(sendCollector, continuation);
        w7.a_2 coroutineSuspended = w7.a_2.COROUTINE_SUSPENDED;
        if (result != coroutineSuspended) {
            result = r7.g.a;
        }
        return result != coroutineSuspended ? r7.g.a : result;
    }

    @Override
    public final String toString() {
        return flow + " -> " + super.toString();
    }
}
