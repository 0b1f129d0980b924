/*
 * No-button dialog callback holding a SecondAppointActivity$8 instance. When pressed it passes
 * that instance to the static SecondAppointActivity$8._lambda$onNext$0. Instances come only from
 * lambdaFactory$, since the constructor is private.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$8$$Lambda$1 implements DialogNoListener {
  private final SecondAppointActivity$8 subscriber;

  private SecondAppointActivity$8$$Lambda$1(SecondAppointActivity$8 subscriber) {
    this.subscriber = subscriber;
  }

  public static DialogNoListener lambdaFactory$(SecondAppointActivity$8 subscriber) {
    return new SecondAppointActivity$8$$Lambda$1(subscriber);
  }

  @Override
  public void setOnNoListener() {
    SecondAppointActivity$8._lambda$onNext$0(subscriber);
  }
}
