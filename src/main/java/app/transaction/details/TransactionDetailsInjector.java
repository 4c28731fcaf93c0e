/*
 * Injection entry point that TransactionDetailsBaseActivity reaches through its generated
 * component.
 */
package app.transaction.details;

import com.garvolin.ppiwallet.activity_transaction_details.TransactionDetailsActivity;

public interface TransactionDetailsInjector {
    void inject(TransactionDetailsActivity activity);
}
