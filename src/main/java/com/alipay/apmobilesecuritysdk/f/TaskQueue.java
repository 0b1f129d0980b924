package com.alipay.apmobilesecuritysdk.f;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread,
 * started on demand and cleared once the queue runs empty.
 */
public final class TaskQueue
{
  private static TaskQueue instance = new TaskQueue();
  Thread worker = null;
  LinkedList<Runnable> tasks = new LinkedList<Runnable>();

  public static TaskQueue getInstance()
  {
    return instance;
  }

  public final synchronized void addTask(Runnable task)
  {
    this.tasks.add(task);
    // A worker is started only when none is running; the running worker clears this field itself
    // once the queue drains.
    if (this.worker == null)
    {
      this.worker = new Thread(new QueueWorker(this));
      this.worker.start();
    }
  }
}
