/*
 * Runs onStart through a SafeCollector that wraps the downstream collector, then collects upstream
 * directly into that same collector.
 */
package app.flow

import flowimpl.SafeCollector

class OnStartFlow<T>(
    val onStart: suspend FlowCollector<T>.() -> Unit,
    val upstream: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val context = kotlin.coroutines.coroutineContext
        val safeCollector = SafeCollector(collector, context)
        try {
            safeCollector.onStart()
        } finally {
            safeCollector.n()
        }
        // This is skipped if onStart throws, and upstream values bypass the wrapper.
        upstream.collect(collector)
    }
}
