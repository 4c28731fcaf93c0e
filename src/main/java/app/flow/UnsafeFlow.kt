/*
 * A FlowCollector whose emit and collectUnsafe both throw NullPointerException; collectUnsafe
 * first builds a SafeCollector with no downstream collector.
 */
package app.flow

import flowimpl.SafeCollector

class UnsafeFlow<T> : FlowCollector<T> {

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    suspend fun collectUnsafe() {
        val context = kotlin.coroutines.coroutineContext
        val safeCollector = SafeCollector<T>(null, context)
        try {
            throw NullPointerException()
        } finally {
            safeCollector.n()
        }
    }
}
