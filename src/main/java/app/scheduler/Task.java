/*
 * A named unit of scheduled work that subclasses implement through runOnce. The scheduler sets its
 * queue and next execution time; the next execution time starts at -1.
 */
package app.scheduler;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.TaskQueue;

public abstract class Task {

  public final String name;
  public final boolean daemon;
  public long nextExecuteNanos;
  public TaskQueue queue;

  // Not meant to be called; always fails.
  public Task() {
    throw null;
  }

  public Task(String name, boolean daemon) {
    super();
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
    this.daemon = daemon;
    this.nextExecuteNanos = -1;
  }

  public abstract long runOnce();

  @Override
  public final String toString() {
    return this.name;
  }

}
