/*
 * Drains TaskQueue on one background thread, taking the head task under the queue's lock and
 * running it outside that lock so addTask can keep enqueuing.
 */
package com.alipay.apmobilesecuritysdk.f;

final class QueueWorker
  implements Runnable
{
  final TaskQueue owner;

  QueueWorker(TaskQueue queue)
  {
    this.owner = queue;
  }

  public final void run()
  {
    boolean cleared = false;
    try
    {
      android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
      while (true)
      {
        Runnable task;
        synchronized (owner)
        {
          if (owner.tasks.isEmpty())
          {
            // Clearing worker inside the same lock as the empty check means the next addTask
            // starts a new thread rather than leaving its task unrun.
            owner.worker = null;
            cleared = true;
            break;
          }
          task = owner.tasks.get(0);
          owner.tasks.remove(0);
        }
        if (task != null)
          task.run();
      }
    }
    catch (Exception e)
    {
      return;
    }
    finally
    {
      // If a task threw, worker is still set, so it is cleared here to let the next addTask start
      // a fresh thread.
      if (!cleared)
      {
        synchronized (owner)
        {
          this.owner.worker = null;
        }
      }
    }
  }
}
