/*
 * Wraps a SpaceMapActivity as a Runnable whose run passes the held activity to
 * SpaceMapActivity._lambda$startBottomAnimation$1, so that step can be posted for later.
 */
package com.garroria.ui;

final class StartBottomAnimationRunnable implements Runnable {
  private final SpaceMapActivity activity;

  private StartBottomAnimationRunnable(SpaceMapActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SpaceMapActivity activity) {
    return new StartBottomAnimationRunnable(activity);
  }

  @Override
  public void run() {
    SpaceMapActivity._lambda$startBottomAnimation$1(activity);
  }
}
