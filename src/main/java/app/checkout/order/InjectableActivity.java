package app.checkout.order;

import d1.s0_2;

public abstract class InjectableActivity extends h.d_2 implements m7.b_2 {
    public volatile k7.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        z(new ActivityInjectListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object e() {
        // volatile lets the double-checked lock publish a fully built manager. The manager's e()
        // is called every time and its result is not cached.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k7.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final s0_2.b_2 p() {
        return j7.a_2.a(this, super.p());
    }
}
