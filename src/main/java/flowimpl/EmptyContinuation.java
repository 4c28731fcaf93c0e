package flowimpl;

/** A continuation with an empty context that ignores its result. */
public final class EmptyContinuation implements v7.d_2<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final v7.f_2 b() {
        return v7.g.a;
    }

    @Override
    public final void l(Object result) {}
}
