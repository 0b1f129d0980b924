/*
 * Click listener that dismisses the CSDDialogwithBtn handed to its constructor; the outer
 * reference is stored, but onClick uses only the dialog.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;

import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;

class PayParkingActivity$13$1 implements View.OnClickListener {
  final PayParkingActivity$13 outer;

  final CSDDialogwithBtn csdDialogwithBtn;

  PayParkingActivity$13$1(final PayParkingActivity$13 outer, CSDDialogwithBtn dialog) {
    this.outer = outer;
    csdDialogwithBtn = dialog;
  }

  @Override
  public void onClick(View v) {
    csdDialogwithBtn.dismiss();
  }
}
