/*
 * Adapts a SpaceMapActivity$4 subscriber to DialogOkListener: setOnOkListener passes the held
 * subscriber to the static SpaceMapActivity$4._lambda$onNext$1.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SpaceMapActivity4OkListener implements DialogOkListener {
  private final SpaceMapActivity$4 subscriber;

  private SpaceMapActivity4OkListener(SpaceMapActivity$4 subscriber) {
    this.subscriber = subscriber;
  }

  public static DialogOkListener create(SpaceMapActivity$4 subscriber) {
    return new SpaceMapActivity4OkListener(subscriber);
  }

  @Override
  public void setOnOkListener() {
    SpaceMapActivity$4._lambda$onNext$1(subscriber);
  }
}
