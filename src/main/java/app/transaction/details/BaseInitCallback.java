package app.transaction.details;

import d.b_2;

/**
 * Forwards a() to the host's inject(). The host registers this from its own constructor.
 */
public final class BaseInitCallback implements b_2 {

    public final TransactionDetailsBaseActivity host;

    public BaseInitCallback(TransactionDetailsBaseActivity host) {

        this.host = host;

    }

    @Override
    public final void a() {
        host.inject();
    }

}
