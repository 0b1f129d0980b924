/*
 * Routes the dialog's ok-button callback to HaveCarSubscriber.openLoginAfterLogout for the
 * subscriber it was created with, via the static create factory.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class HaveCarOkListener implements DialogOkListener {
  private final HaveCarSubscriber target;

  private HaveCarOkListener(HaveCarSubscriber target) {
    this.target = target;
  }

  public static DialogOkListener create(HaveCarSubscriber target) {
    return new HaveCarOkListener(target);
  }

  @Override
  public void setOnOkListener() {
    HaveCarSubscriber.openLoginAfterLogout(target);
  }
}
