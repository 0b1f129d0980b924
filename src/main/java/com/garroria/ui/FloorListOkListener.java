/*
 * Routes the dialog's ok-button callback to FloorListSubscriber.openLoginAfterLogout for the
 * subscriber it was created with, via the static create factory.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class FloorListOkListener implements DialogOkListener {
  private final FloorListSubscriber target;

  private FloorListOkListener(FloorListSubscriber target) {
    this.target = target;
  }

  public static DialogOkListener create(FloorListSubscriber target) {
    return new FloorListOkListener(target);
  }

  @Override
  public void setOnOkListener() {
    FloorListSubscriber.openLoginAfterLogout(target);
  }
}
