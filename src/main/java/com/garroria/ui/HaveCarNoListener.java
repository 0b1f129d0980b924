/*
 * Routes the dialog's no-button callback to HaveCarSubscriber.openHomeAfterLogout for the
 * subscriber it was created with, via the static create factory.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class HaveCarNoListener implements DialogNoListener {
  private final HaveCarSubscriber target;

  private HaveCarNoListener(HaveCarSubscriber target) {
    this.target = target;
  }

  public static DialogNoListener create(HaveCarSubscriber target) {
    return new HaveCarNoListener(target);
  }

  @Override
  public void setOnNoListener() {
    HaveCarSubscriber.openHomeAfterLogout(target);
  }
}
