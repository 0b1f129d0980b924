package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$2$$Lambda$1 implements DialogNoListener {
  private final SecondAppointActivity$2 arg$1;

  private SecondAppointActivity$2$$Lambda$1(SecondAppointActivity$2 arg$1) {
    this.arg$1 = arg$1;
  }

  public static DialogNoListener lambdaFactory$(SecondAppointActivity$2 arg$1) {
    return new SecondAppointActivity$2$$Lambda$1(arg$1);
  }

  /**
   * Forwards the dialog's cancel callback to SecondAppointActivity$2._lambda$onNext$0 along with
   * the captured subscriber.
   */
  @Override
  public void setOnNoListener() {
    SecondAppointActivity$2._lambda$onNext$0(this.arg$1);
  }
}
