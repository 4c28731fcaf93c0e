package flowimpl;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow that can be combined with a context, a capacity and a buffer overflow strategy.
 */
public interface FlowCollectorProducer<T> extends m8.Flow<T> {

    /**
     * Returns a flow with merged settings; an implementation may return itself when nothing
     * changes.
     */
    m8.Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
