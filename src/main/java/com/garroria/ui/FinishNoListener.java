/*
 * Adapts the dialog's no-button callback to FinishSubscriber.openHomeAfterLogout, holding the
 * subscriber whose owner screen is navigated away from.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class FinishNoListener implements DialogNoListener {
  private final FinishSubscriber target;

  private FinishNoListener(FinishSubscriber target) {
    this.target = target;
  }

  public static DialogNoListener create(FinishSubscriber target) {
    return new FinishNoListener(target);
  }

  @Override
  public void setOnNoListener() {
    FinishSubscriber.openHomeAfterLogout(target);
  }
}
