/*
 * Supplies a DialogOkListener whose OK callback hands the captured CSDDialogwithBtn to the static
 * TestFragment.showDialog; only the dialog is kept, no fragment reference.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class TestFragmentShowDialogOk implements DialogOkListener {
  private final CSDDialogwithBtn btn;

  private TestFragmentShowDialogOk(CSDDialogwithBtn btn) {
    this.btn = btn;
  }

  public static DialogOkListener create(CSDDialogwithBtn btn) {
    return new TestFragmentShowDialogOk(btn);
  }

  @Override
  public void setOnOkListener() {
    TestFragment.showDialog(btn);
  }
}
