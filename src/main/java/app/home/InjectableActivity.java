package app.home;

import d1.s0_2;

import h.d_2;

public abstract class InjectableActivity extends d_2 implements m7.b_2 {

    public volatile k7.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Only HomeInjectRunnable reads and sets this. It is set before injecting, so the activity is
     * injected at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Register the callback that injects the fields of the subclass
        z(new HomeInjectRunnable(this));
    }

    @Override
    public final Object e() {
        // Lazily create the component manager, double-checked under the lock
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The volatile field and the second null check under the lock mean only one
                    // manager is ever created and stored.
                    componentManager = new k7.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final s0_2.b_2 p() {
        return j7.a_2
                .a(this, super.p());
    }

}
