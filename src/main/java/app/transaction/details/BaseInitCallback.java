package app.transaction.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards inject() to the host's inject(). The host registers this from its own constructor.
 */
public final class BaseInitCallback implements OnContextAvailableListener {

    public final TransactionDetailsBaseActivity host;

    public BaseInitCallback(TransactionDetailsBaseActivity host) {

        this.host = host;

    }

    /** The activity calls this once its context is available. */
    @Override
    public final void onContextAvailable(Context context) {
        inject();
    }

    public final void inject() {
        host.inject();
    }

}
