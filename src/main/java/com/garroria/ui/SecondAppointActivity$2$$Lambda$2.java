package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$2$$Lambda$2 implements DialogOkListener {
  private final SecondAppointActivity$2 arg$1;

  private SecondAppointActivity$2$$Lambda$2(SecondAppointActivity$2 arg$1) {
    this.arg$1 = arg$1;
  }

  public static DialogOkListener lambdaFactory$(SecondAppointActivity$2 arg$1) {
    return new SecondAppointActivity$2$$Lambda$2(arg$1);
  }

  /**
   * Forwards the dialog's OK callback to SecondAppointActivity$2._lambda$onNext$1 along with the
   * captured subscriber.
   */
  @Override
  public void setOnOkListener() {
    SecondAppointActivity$2._lambda$onNext$1(this.arg$1);
  }
}
