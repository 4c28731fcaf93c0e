/*
 * Base activity that injects itself through the generated SummaryComponent once its context
 * becomes available. The injected flag limits injection to one call per instance. The cast
 * requires the concrete instance to be a TransactionSummaryActivity.
 */
package app.summary.viewmodel;

import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;

import app.session.SessionActivity;

public abstract class InjectableSummaryActivity
        extends SessionActivity {

    public boolean injected = false;

    public InjectableSummaryActivity() {
        super();
        addOnContextAvailableListener(new SummaryInjectListener(this));
    }

    // Injects the activity only once through the generated component.
    @Override
    public final void inject() {
        if ( !injected ) {
            injected = true;
            ((SummaryComponent) generatedComponent()).inject((TransactionSummaryActivity) this);
        }
    }
}
