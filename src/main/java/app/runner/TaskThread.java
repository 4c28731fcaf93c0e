package app.runner;

import app.checkout.order.OrderCreator;

import app.result.VoidResult;

import app.function.Action;

/**
 * Runs its task once on this thread, and then the thread ends.
 */
public final class TaskThread extends Thread {

  public final Action<VoidResult> task;

  public TaskThread(OrderCreator task) {
    super();
    this.task = task;
  }

  @Override
  public final void run() {
    this.task.execute();
  }

}
