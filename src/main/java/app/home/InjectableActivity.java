package app.home;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Only HomeInjectListener reads and sets this. It is set before injecting, so the activity is
     * injected at most once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Register the callback that injects the fields of the subclass
        addOnContextAvailableListener(new HomeInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, double-checked under the lock
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The volatile field and the second null check under the lock mean only one
                    // manager is ever created and stored.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
