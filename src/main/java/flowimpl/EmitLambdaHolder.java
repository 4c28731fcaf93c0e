package flowimpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

/** Holds the collector's emit method as a three-argument function. */
public final class EmitLambdaHolder {
    public static final Function3<m8.c_2<Object>, Object, Continuation<? super Unit>, Object> emitLambda;

    static {
        EmitFunction function = EmitFunction.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        // Built once in the static initializer and shared by all users.
        emitLambda = (Function3<m8.c_2<Object>, Object, Continuation<? super Unit>, Object>) (Function3) function;
    }
}
