package app.validate;

import activitycallback.ActivityInjectionCallback;
import compat.CompatActivity;
import componentapi.ComponentManager;
import componentmanager.ActivityComponentManager;
import lifecyclevm.ViewModelProvider;
import viewmodelfactory.ViewModelFactories;

/**
 * Holds one lazily created component manager per activity and registers its own injection.
 */
public abstract class InjectableValidateActivity extends CompatActivity implements ComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory defaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile so another thread never sees a partly
        // built manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public boolean injected;

    public InjectableValidateActivity() {
        super();
        injected = false;
        // Registered in the constructor so injection is in place before the context becomes
        // available.
        addContextAvailableListener((ActivityInjectionCallback)(new ValidateActivityInjector(this)));
    }
}
