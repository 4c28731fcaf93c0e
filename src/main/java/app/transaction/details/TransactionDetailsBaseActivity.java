package app.transaction.details;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;

public abstract class TransactionDetailsBaseActivity extends SessionActivity {

    public boolean injected = false;
    public TransactionDetailsBaseActivity() {
        addOnContextAvailableListener(new BaseInitCallback(this));
    }
    @Override
    public final void inject() {
        // This guard makes the injection run at most once per instance, however often inject() is
        // called. The cast needs this to be a TransactionDetailsActivity.
        if (injected) return;
        injected = true;
        ((TransactionDetailsInjector) generatedComponent())
                .inject((TransactionDetailsActivity) this);
    }
}
