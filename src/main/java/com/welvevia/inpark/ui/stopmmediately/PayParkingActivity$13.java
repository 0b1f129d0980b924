package com.welvevia.inpark.ui.stopmmediately;

import com.welvevia.inpark.widget.customview.MaryPopup;

/**
 * What PayParkingActivity's QR-code popup reports: the order's state changed, or the user asked
 * to reach the space owner. PayParkingActivity answers it with an anonymous subclass; the
 * owner-has-no-number dialog's button is PayParkingActivity$13$1.
 */
abstract class PayParkingActivity$13 implements MaryPopup.OnOrderStateChangeListener {
}
