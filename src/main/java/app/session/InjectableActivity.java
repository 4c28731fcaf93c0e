/*
 * Base activity that wires dependency injection through a lazily built Hilt activity component.
 * The constructor registers a callback, and once a context is available that callback calls
 * inject. inject asks generatedComponent for the component, which creates the manager on first
 * use, and then injects the concrete SessionActivity. The view-model factory is also routed
 * through Hilt.
 */
package app.session;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so repeated context-available events never inject twice.
     */
    public boolean injected = false;

    public InjectableActivity() {
        super();
        addInjectionCallback(new ActivityCallback(this));
    }

    /** The subclasses register their injection callbacks under this name. */
    public void addInjectionCallback(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    // Performs the field injection only once.
    public void inject() {
        if (!injected) {
            // The cast that follows accepts only SessionActivity; any other subclass throws
            // ClassCastException after the flag is already set.
            injected = true;
            ((SessionActivityInjector) generatedComponent())
                .injectSessionActivity((SessionActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component holder lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
