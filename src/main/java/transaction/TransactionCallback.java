package transaction;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered by TransactionBaseActivity as its context-available listener; it runs the activity's
 * injection.
 */
public final class TransactionCallback implements OnContextAvailableListener {
  public final TransactionBaseActivity target;

  public TransactionCallback(TransactionBaseActivity target) {
    this.target = target;
  }

  @Override
  public final void onContextAvailable(Context context) {
    target.inject();
  }
}
