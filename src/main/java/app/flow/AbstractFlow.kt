package app.flow

import flowimpl.SafeCollector

abstract class AbstractFlow<T> : Flow<T> {

    /**
     * Only FlowBuilder subclasses may extend this, or the cast throws ClassCastException.
     */
    final override suspend fun collect(collector: FlowCollector<T>) {
        val context = kotlin.coroutines.coroutineContext
        val safeCollector = SafeCollector(collector, context)
        try {
            // Runs the builder's block directly against the safe collector
            (this as FlowBuilder<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws.
            safeCollector.n()
        }
    }
}
