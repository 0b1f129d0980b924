/*
 * Adapts the dialog's ok-button callback to FinishSubscriber.openLoginAfterLogout, which clears
 * the stored user state and reopens the home screen with a login extra.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class FinishOkListener implements DialogOkListener {
  private final FinishSubscriber target;

  private FinishOkListener(FinishSubscriber target) {
    this.target = target;
  }

  public static DialogOkListener create(FinishSubscriber target) {
    return new FinishOkListener(target);
  }

  @Override
  public void setOnOkListener() {
    FinishSubscriber.openLoginAfterLogout(target);
  }
}
