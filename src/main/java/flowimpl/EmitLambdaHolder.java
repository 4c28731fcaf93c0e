package flowimpl;

import c8.s_2;

/** Holds the collector's emit method as a three-argument function. */
public final class EmitLambdaHolder {
    public static final b8.q<m8.FlowCollector<Object>, Object, v7.d_2<? super r7.g>, Object> emitLambda;

    static {
        EmitFunction function = EmitFunction.INSTANCE;
        s_2.a(3, function);
        // Built once in the static initializer and shared by all users.
        emitLambda = (b8.q<m8.FlowCollector<Object>, Object, v7.d_2<? super r7.g>, Object>) (b8.q) function;
    }
}
