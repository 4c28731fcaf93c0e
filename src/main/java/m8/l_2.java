package m8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class l_2 implements c_2<Object> {
    @Override
    public final Object e(Object value, Continuation<? super Unit> continuation) {
        // Throwing null raises NullPointerException, so every emitted value fails here.
        throw null;
    }
}
