/*
 * Runnable that dismisses the activity's progress HUD at once, shows the JSON "info" text as a
 * success with a black mask, then calls paySuccess; an absent key shows empty text.
 */
package com.welvevia.inpark.ui.stopmmediately;

import com.bigkoo.svprogresshud.SVProgressHUD;

import org.json.JSONObject;

class PayParkingActivity$24$1 implements Runnable {
  final PayParkingActivity$24 outer;

  final JSONObject jsonObject;

  PayParkingActivity$24$1(final PayParkingActivity$24 outer, JSONObject json) {
    this.outer = outer;
    jsonObject = json;
  }

  @Override
  public void run() {
    outer.activity.mSVProgressHUD.dismissImmediately();
    outer.activity.mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
    outer.activity.paySuccess();
  }
}
