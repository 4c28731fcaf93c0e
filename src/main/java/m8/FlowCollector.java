/*
 * Receives stream values one at a time, resuming through the continuation.
 */
package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
