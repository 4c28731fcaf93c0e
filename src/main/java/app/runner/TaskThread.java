/*
 * Runs an OrderCreator, used as a no-argument function, on its own thread once start is called.
 */
package app.runner;

import app.checkout.order.OrderCreator;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TaskThread extends Thread {

  public final Function0<Unit> task;

  public TaskThread(OrderCreator task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    this.task.invoke();
  }

}
