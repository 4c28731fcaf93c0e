/*
 * A daemon task that invokes its action each time it is run and always returns -1.
 */
package app.scheduler;

import kotlin.jvm.functions.Function0;

public final class CallbackTask extends Task {

  public final Function0 action;

  public CallbackTask(Function0 action, String name) {
    super(name, true);
    this.action = action;
  }

  @Override
  public final long runOnce() {
    this.action.invoke();
    return -1;
  }

}
