/*
 * Contract that TransactionBaseActivity casts its generated component to, so it can inject a
 * TransactionActivity.
 */
package transaction;

import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

public interface TransactionActivityInjector {
  void inject(TransactionActivity activity);
}
