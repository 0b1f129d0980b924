/*
 * Behaves exactly like PayParkingActivity$28$3: dismisses the progress HUD at once, then shows the
 * same fixed error literal with a black mask.
 */
package com.welvevia.inpark.ui.stopmmediately;

import com.bigkoo.svprogresshud.SVProgressHUD;

class PayParkingActivity$28$4 implements Runnable {
  final PayParkingActivity$28 outer;

  PayParkingActivity$28$4(final PayParkingActivity$28 outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    outer.activity.mSVProgressHUD.dismissImmediately();
    outer.activity.mSVProgressHUD.showErrorWithStatus("支付失败", SVProgressHUD.SVProgressHUDMaskType.Black);
  }
}
