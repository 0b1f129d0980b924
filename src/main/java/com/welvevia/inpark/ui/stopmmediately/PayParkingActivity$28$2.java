/*
 * Runnable that shows the JSON "info" text as an error with a black mask; unlike its sibling
 * runnables it makes no dismissImmediately call first, and it never calls paySuccess.
 */
package com.welvevia.inpark.ui.stopmmediately;

import com.bigkoo.svprogresshud.SVProgressHUD;

import org.json.JSONObject;

class PayParkingActivity$28$2 implements Runnable {
  final PayParkingActivity$28 outer;

  final JSONObject jsonObject;

  PayParkingActivity$28$2(final PayParkingActivity$28 outer, JSONObject json) {
    this.outer = outer;
    jsonObject = json;
  }

  @Override
  public void run() {
    outer.activity.mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
  }
}
