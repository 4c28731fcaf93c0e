package app.session;

/**
 * InjectableActivity casts its component to this type to inject a plain SessionActivity.
 */
public interface SessionActivityInjector {
    void injectSessionActivity(SessionActivity sessionActivity);
}
