package txnhistory;

import app.session.SessionActivity;

import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity;

/**
 * The Hilt base of TransactionHistoryActivity: the injection callback that InjectableActivity
 * registers runs this inject once.
 */
public abstract class BaseActivity extends SessionActivity {
    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag makes repeat calls no-ops, so injection runs at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((TransactionHistoryInjector) generatedComponent()).injectTransactionHistoryActivity((TransactionHistoryActivity) this);
        }
    }
}
