package flowimpl;

/** Function reference to the collector's emit method. */
public final class EmitFunction extends c8.i_2 implements b8.q {
    public static final EmitFunction INSTANCE = new EmitFunction();

    public EmitFunction() {
        // Three arguments: the collector, the value and the continuation.
        super(3, m8.c_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object i(Object collector, Object value, Object continuation) {
        // Whatever the collector returns, suspension included, is passed back unchanged.
        return ((m8.c_2) collector).e(value, (v7.d_2) continuation);
    }
}
