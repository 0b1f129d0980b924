/*
 * Adapts the OK callback of a CSDDialogwithBtn to DialogOkListener by keeping both the activity
 * and the dialog; setOnOkListener passes the pair to SpaceMapActivity._lambda$showAppointDialog$5.
 * Instances come only from create, because the constructor is private.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShowAppointDialogOkListener implements DialogOkListener {
  private final SpaceMapActivity activity;

  private final CSDDialogwithBtn btn;

  private ShowAppointDialogOkListener(SpaceMapActivity activity, CSDDialogwithBtn btn) {
    this.activity = activity;
    this.btn = btn;
  }

  public static DialogOkListener create(SpaceMapActivity activity, CSDDialogwithBtn btn) {
    return new ShowAppointDialogOkListener(activity, btn);
  }

  @Override
  public void setOnOkListener() {
    SpaceMapActivity._lambda$showAppointDialog$5(activity, btn);
  }
}
