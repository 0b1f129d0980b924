/*
 * Supplies a DialogOkListener whose OK callback hands the captured CSDDialogwithBtn to the static
 * TestFragment.showOccDialog; only the dialog is kept, no fragment reference.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class TestFragmentShowOccDialogOk implements DialogOkListener {
  private final CSDDialogwithBtn btn;

  private TestFragmentShowOccDialogOk(CSDDialogwithBtn btn) {
    this.btn = btn;
  }

  public static DialogOkListener create(CSDDialogwithBtn btn) {
    return new TestFragmentShowOccDialogOk(btn);
  }

  @Override
  public void setOnOkListener() {
    TestFragment.showOccDialog(btn);
  }
}
