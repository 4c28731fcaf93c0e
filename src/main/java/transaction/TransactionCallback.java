package transaction;

/**
 * Passed to z() by TransactionBaseActivity; invoking it runs the activity's injection.
 */
public final class TransactionCallback implements d.b_2 {
  public final TransactionBaseActivity target;

  public TransactionCallback(TransactionBaseActivity target) {
    this.target = target;
  }

  @Override
  public final void a() {
    target.inject();
  }
}
