/*
 * Runnable that dismisses the progress HUD at once, then shows the JSON "info" text as an error
 * with a black mask; unlike PayParkingActivity$24$1 it never calls paySuccess.
 */
package com.welvevia.inpark.ui.stopmmediately;

import com.bigkoo.svprogresshud.SVProgressHUD;

import org.json.JSONObject;

class PayParkingActivity$24$2 implements Runnable {
  final PayParkingActivity$24 outer;

  final JSONObject jsonObject;

  PayParkingActivity$24$2(final PayParkingActivity$24 outer, JSONObject json) {
    this.outer = outer;
    jsonObject = json;
  }

  @Override
  public void run() {
    outer.activity.mSVProgressHUD.dismissImmediately();
    outer.activity.mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
  }
}
