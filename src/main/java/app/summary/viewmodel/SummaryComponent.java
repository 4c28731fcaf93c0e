package app.summary.viewmodel;

import com.garvolin.ppiwallet.activity_transaction_summary.TransactionSummaryActivity;

public interface SummaryComponent {
    /**
     * inject() casts generatedComponent() to this type, so that result must implement it.
     */
    void inject(TransactionSummaryActivity activity);
}
