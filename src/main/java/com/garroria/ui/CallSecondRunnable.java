/*
 * Wraps a SpaceMapActivity as a Runnable; each run passes the held activity to
 * SpaceMapActivity._lambda$call$4, so that work can be queued.
 */
package com.garroria.ui;

final class CallSecondRunnable implements Runnable {
  private final SpaceMapActivity activity;

  private CallSecondRunnable(SpaceMapActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SpaceMapActivity activity) {
    return new CallSecondRunnable(activity);
  }

  @Override
  public void run() {
    SpaceMapActivity._lambda$call$4(activity);
  }
}
