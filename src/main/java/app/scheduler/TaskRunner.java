/*
 * A worker loop that repeatedly takes the next task from the scheduler and runs it until none
 * remain. Each task's start, finish or failure is logged with its duration when FINE logging is
 * on. If a task throws, the runner resubmits itself to the executor before the error escapes, so
 * the work keeps going on a fresh runner.
 */
package app.scheduler;

import app.text.StringBuilderUtils;

import app.intrinsics.NullSafetyUtils;

import java.util.logging.Level;

import app.result.VoidResult;
import app.util.ScreenshotUtils;

public final class TaskRunner implements Runnable {

  public final TaskScheduler scheduler;

  public TaskRunner(TaskScheduler scheduler) {
    super();
    this.scheduler = scheduler;
  }

  @Override
  public final void run() {
    while (true) {
      Task task;
      // The next task is taken under the scheduler's lock, so concurrent runners cannot take the
      // same task.
      synchronized(this.scheduler) {
        task = this.scheduler.nextTask();
      }
      // A null task means no more work, so this runner ends and frees its executor thread.
      if (task == null) {
        return;
      }
      TaskQueue queue = task.queue;
      // Every dequeued task must belong to a queue, because its timing and logging go through that
      // queue.
      NullSafetyUtils.checkNotNull(queue);

      long startNanos = -1L;
      // The FINE check is made once per task. startNanos is measured only when logging is on, so
      // the elapsed times are computed only in that case.
      boolean loggable = TaskScheduler.LOGGER.isLoggable(Level.FINE);
      if (loggable) {
        startNanos = queue.scheduler.executor.nanoTime();
        ScreenshotUtils.log(task, queue, "starting");
      }
      try {
        try {
          TaskScheduler.runTask(this.scheduler, task);
        } catch (Throwable taskFailure) {
          // Hand the loop to a new runner before this one fails.
          this.scheduler.executor.execute(this);
          // The original failure still propagates after the replacement runner has been submitted,
          // ending this runner.
          throw taskFailure;
        }
        VoidResult result = VoidResult.INSTANCE;
      } catch (Throwable failure) {
        if (loggable) {
          long elapsedNanos = queue.scheduler.executor.nanoTime() - startNanos;
          ScreenshotUtils.log(task, queue, StringBuilderUtils.builderOf("failed a run in ").append(
              ScreenshotUtils.formatDuration(elapsedNanos)).toString());
        }
        // The failure is logged with its duration and rethrown unchanged.
        throw failure;
      }
      // On success the duration is logged, and the loop goes back for the next task.
      if (loggable) {
        long elapsedNanos = queue.scheduler.executor.nanoTime() - startNanos;
        ScreenshotUtils.log(task, queue, StringBuilderUtils.builderOf("finished run in ").append(
            ScreenshotUtils.formatDuration(elapsedNanos)).toString());
      }
    }
  }

}
