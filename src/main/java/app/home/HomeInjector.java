package app.home;

import com.garvolin.ppiwallet.activity_home.HomeActivity;

/**
 * HomeInjectListener casts the component from generatedComponent() to this type. The cast fails otherwise.
 */
public interface HomeInjector {

    void inject(HomeActivity homeActivity);
}
