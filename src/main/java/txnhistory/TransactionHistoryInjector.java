package txnhistory;

import com.garvolin.ppiwallet.activity_transaction_history.TransactionHistoryActivity;

/**
 * BaseActivity casts its generatedComponent() to this type, so that component must implement it.
 */
public interface TransactionHistoryInjector {
    void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
