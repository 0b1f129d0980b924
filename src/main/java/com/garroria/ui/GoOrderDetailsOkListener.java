/*
 * Adapts a CSDDialogwithBtn to DialogOkListener: when the OK callback fires, the held dialog is
 * passed to SpaceMapActivity._lambda$goOrderDetails$6. Only the dialog is captured, not the
 * activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class GoOrderDetailsOkListener implements DialogOkListener {
  private final CSDDialogwithBtn btn;

  private GoOrderDetailsOkListener(CSDDialogwithBtn btn) {
    this.btn = btn;
  }

  public static DialogOkListener create(CSDDialogwithBtn btn) {
    return new GoOrderDetailsOkListener(btn);
  }

  @Override
  public void setOnOkListener() {
    SpaceMapActivity._lambda$goOrderDetails$6(btn);
  }
}
