package app.session;

import activitycomponent.ActivityComponentHolder;

import compat.CompatActivity;

import component.ComponentProvider;

import factories.ViewModelFactories;

import viewmodel.ModelProvider;

/**
 * Registers its own injection callback at construction and builds its component only when first
 * asked.
 */
public abstract class InjectableActivity extends CompatActivity implements ComponentProvider {
    /**
     * volatile lets the unlocked check in generatedComponent see a fully constructed holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        addInjectionCallback(new ActivityCallback(this));
    }

    // Performs the field injection only once.
    public void inject() {
        // The casts require the component to be a SessionActivityInjector and this to be a
        // SessionActivity, or a ClassCastException follows.
        if (!injected) {
            // Set before injecting, so a repeated call returns early.
            injected = true;
            ((SessionActivityInjector) generatedComponent())
                .injectSessionActivity((SessionActivity) this);
        }
    }

    @Override
    public final ModelProvider.Factory getViewModelFactory() {
        return ViewModelFactories.forActivity(this, super.getViewModelFactory());
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
