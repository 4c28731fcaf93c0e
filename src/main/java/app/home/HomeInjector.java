package app.home;

import com.garvolin.ppiwallet.activity_home.HomeActivity;

/**
 * HomeInjectRunnable casts the component from e() to this type. The cast fails otherwise.
 */
public interface HomeInjector {

    void inject(HomeActivity homeActivity);
}
