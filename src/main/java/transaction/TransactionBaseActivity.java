/*
 * The constructor registers a TransactionCallback. inject() then casts the generated component and
 * injects this instance at most once, guarded by injected, so the concrete activity must be a
 * TransactionActivity.
 */
package transaction;

import com.garvolin.ppiwallet.activity_transaction.TransactionActivity;

import app.session.SessionActivity;

public abstract class TransactionBaseActivity extends SessionActivity {
  public boolean injected = false;

  public TransactionBaseActivity() {
    addOnContextAvailableListener(new TransactionCallback(this));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((TransactionActivityInjector) generatedComponent()).inject((TransactionActivity) this);
    }
  }
}
