/*
 * Adapts a SpaceMapActivity$4 subscriber to DialogNoListener: setOnNoListener passes the held
 * subscriber to the static SpaceMapActivity$4._lambda$onNext$0.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SpaceMapActivity4NoListener implements DialogNoListener {
  private final SpaceMapActivity$4 subscriber;

  private SpaceMapActivity4NoListener(SpaceMapActivity$4 subscriber) {
    this.subscriber = subscriber;
  }

  public static DialogNoListener create(SpaceMapActivity$4 subscriber) {
    return new SpaceMapActivity4NoListener(subscriber);
  }

  @Override
  public void setOnNoListener() {
    SpaceMapActivity$4._lambda$onNext$0(subscriber);
  }
}
