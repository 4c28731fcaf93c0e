package app.dispute;

import com.garvolin.ppiwallet.activity_raise_dispute.RaiseDisputeActivity;

public interface RaiseDisputeInjector {
    /**
     * DisputeBaseActivity.inject() calls this at most once per injector instance.
     */
    public abstract void inject(RaiseDisputeActivity activity);
}
