package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface c_2<T> {
    /**
     * Called once per value; may return the coroutine suspension marker.
     */
    Object e(T value, Continuation<? super Unit> continuation);
}
