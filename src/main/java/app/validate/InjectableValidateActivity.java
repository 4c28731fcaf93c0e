/*
 * Activity base that supplies the Hilt component. The constructor registers
 * ValidateActivityInjector to inject once a context is available, and generatedComponent creates
 * the ActivityComponentManager lazily on its first call.
 */
package app.validate;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableValidateActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile together with the second null check under componentLock makes concurrent first
     * calls build a single manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Set by ValidateActivityInjector, so injection runs at most once even if the context callback
     * fires again.
     */
    public boolean injected;

    public InjectableValidateActivity() {
        super();
        injected = false;
        addOnContextAvailableListener((OnContextAvailableListener)(new ValidateActivityInjector(this)));
    }
}
