package com.welvevia.inpark.ui.stopmmediately;

import com.welvevia.inpark.http.NetWorkStringRequest;

/**
 * The answer to a repair order's extra payment (pk/order/payRepair): PayParkingActivity answers it with an anonymous subclass, whose
 * delayed HUD messages are the PayParkingActivity$28$N runnables.
 */
abstract class PayParkingActivity$28 implements NetWorkStringRequest.OnNetWorkResponse {
  final PayParkingActivity activity;

  PayParkingActivity$28(PayParkingActivity activity) {
    this.activity = activity;
  }
}
