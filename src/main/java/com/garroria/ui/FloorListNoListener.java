/*
 * Routes the dialog's no-button callback to FloorListSubscriber.openHomeAfterLogout for the
 * subscriber it was created with, via the static create factory.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class FloorListNoListener implements DialogNoListener {
  private final FloorListSubscriber target;

  private FloorListNoListener(FloorListSubscriber target) {
    this.target = target;
  }

  public static DialogNoListener create(FloorListSubscriber target) {
    return new FloorListNoListener(target);
  }

  @Override
  public void setOnNoListener() {
    FloorListSubscriber.openHomeAfterLogout(target);
  }
}
