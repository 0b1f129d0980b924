/*
 * Ok-button dialog callback holding a SecondAppointActivity$8 instance. When pressed it passes
 * that instance to the static SecondAppointActivity$8._lambda$onNext$1. Instances come only from
 * lambdaFactory$, since the constructor is private.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$8$$Lambda$2 implements DialogOkListener {
  private final SecondAppointActivity$8 subscriber;

  private SecondAppointActivity$8$$Lambda$2(SecondAppointActivity$8 subscriber) {
    this.subscriber = subscriber;
  }

  public static DialogOkListener lambdaFactory$(SecondAppointActivity$8 subscriber) {
    return new SecondAppointActivity$8$$Lambda$2(subscriber);
  }

  @Override
  public void setOnOkListener() {
    SecondAppointActivity$8._lambda$onNext$1(subscriber);
  }
}
