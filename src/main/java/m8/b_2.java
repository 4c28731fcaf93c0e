package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface b_2<T> {
    /**
     * Returns a result or the coroutine suspension marker, per Kotlin's convention.
     */
    Object b(c_2<? super T> collector, Continuation<? super Unit> continuation);
}
