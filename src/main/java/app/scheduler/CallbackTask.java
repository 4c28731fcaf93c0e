package app.scheduler;

import app.callback.CallbackSource;
import app.function.Action;

/**
 * A daemon task that runs its action once per call and returns -1.
 */
public final class CallbackTask extends Task {

  public final Action action;

  public CallbackTask(CallbackSource.Callback action, String name) {
    super(name, true);
    this.action = action;
  }

  @Override
  public final long runOnce() {
    this.action.execute();
    return -1;
  }

}
