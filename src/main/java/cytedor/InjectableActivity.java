package cytedor;

import d1.s0_2;

public abstract class InjectableActivity extends h.d_2 implements m7.b_2 {

    /**
     * Volatile so that the unlocked null check never sees a partly built manager.
     */
    public volatile k7.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableActivity() {
        // The injector is registered as soon as the activity is constructed.
        z(new ActivityInjector(this));
    }

    @Override
    public final Object e() {
        // Lazily create the component manager with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k7.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public final s0_2.b_2 p() {
        return j7.a_2.a(this, super.p());
    }
}
