/*
 * Adapts a DialogNoListener callback to the static handler
 * SecondAppointActivity$2._lambda$onNext$0.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$2$$Lambda$1 implements DialogNoListener {
  /**
   * The subscriber given at creation, passed back to the handler on each call.
   */
  private final SecondAppointActivity$2 subscriber;

  private SecondAppointActivity$2$$Lambda$1(SecondAppointActivity$2 subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * Each call builds a new listener bound to the given subscriber.
   */
  public static DialogNoListener lambdaFactory$(SecondAppointActivity$2 subscriber) {
    return new SecondAppointActivity$2$$Lambda$1(subscriber);
  }

  @Override
  public void setOnNoListener() {
    SecondAppointActivity$2._lambda$onNext$0(this.subscriber);
  }
}
