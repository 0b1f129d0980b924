/*
 * Adapts a DialogOkListener callback to the static handler
 * SecondAppointActivity$2._lambda$onNext$1.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$2$$Lambda$2 implements DialogOkListener {
  /**
   * The subscriber given at creation, passed back to the handler on each call.
   */
  private final SecondAppointActivity$2 subscriber;

  private SecondAppointActivity$2$$Lambda$2(SecondAppointActivity$2 subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * Each call builds a new listener bound to the given subscriber.
   */
  public static DialogOkListener lambdaFactory$(SecondAppointActivity$2 subscriber) {
    return new SecondAppointActivity$2$$Lambda$2(subscriber);
  }

  @Override
  public void setOnOkListener() {
    SecondAppointActivity$2._lambda$onNext$1(this.subscriber);
  }
}
