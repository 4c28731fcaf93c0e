package app.dispute;

// Triggers the injector's injection when the callback fires
public final class DisputeCallbackAdapter implements d.b_2 {
    public final DisputeInjector injector;

    public DisputeCallbackAdapter(DisputeInjector injector) {
        this.injector = injector;
    }

    /**
     * Every callback fire is forwarded to inject(), which ignores repeats.
     */
    @Override
    public final void a() {
        injector.inject();
    }
}
