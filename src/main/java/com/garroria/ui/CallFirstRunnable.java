/*
 * Wraps a SpaceMapActivity as a Runnable; each run passes the held activity to
 * SpaceMapActivity._lambda$call$3, so that work can be queued.
 */
package com.garroria.ui;

final class CallFirstRunnable implements Runnable {
  private final SpaceMapActivity activity;

  private CallFirstRunnable(SpaceMapActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SpaceMapActivity activity) {
    return new CallFirstRunnable(activity);
  }

  @Override
  public void run() {
    SpaceMapActivity._lambda$call$3(activity);
  }
}
