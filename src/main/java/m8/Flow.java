/*
 * Continuation-passing stream: collect delivers its values to the given collector.
 */
package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
