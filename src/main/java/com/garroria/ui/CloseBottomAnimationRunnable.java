/*
 * Wraps a SpaceMapActivity as a Runnable whose run passes the held activity to
 * SpaceMapActivity._lambda$closeBottomAnimation$2, so that step can be posted for later.
 */
package com.garroria.ui;

final class CloseBottomAnimationRunnable implements Runnable {
  private final SpaceMapActivity activity;

  private CloseBottomAnimationRunnable(SpaceMapActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(SpaceMapActivity activity) {
    return new CloseBottomAnimationRunnable(activity);
  }

  @Override
  public void run() {
    SpaceMapActivity._lambda$closeBottomAnimation$2(activity);
  }
}
