package app.transaction.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Forwards onContextAvailable to the host's inject(). The host registers this from its own constructor.
 */
public final class BaseInitCallback implements OnContextAvailableListener {

    public final TransactionDetailsBaseActivity host;

    public BaseInitCallback(TransactionDetailsBaseActivity host) {

        this.host = host;

    }

    @Override
    public final void onContextAvailable(Context context) {
        host.inject();
    }

}
