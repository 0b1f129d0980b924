package com.welvevia.inpark.ui.stopmmediately;

import com.welvevia.inpark.http.NetWorkStringRequest;

/**
 * The answer to an order's payment (pk/order/pay): PayParkingActivity answers it with an anonymous subclass, whose
 * delayed HUD messages are the PayParkingActivity$24$N runnables.
 */
abstract class PayParkingActivity$24 implements NetWorkStringRequest.OnNetWorkResponse {
  final PayParkingActivity activity;

  PayParkingActivity$24(PayParkingActivity activity) {
    this.activity = activity;
  }
}
