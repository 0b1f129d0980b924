/*
 * Adapts an RxJava Action1 to TestFragment.creaProgress, passing the fragment captured at creation
 * and the emitted event cast to BGADownloadProgressEvent.
 */
package com.garroria.fragment;

import cn.bingoogolapple.update.BGADownloadProgressEvent;

import rx.functions.Action1;

final class TestFragmentCreaProgress implements Action1 {
  private final TestFragment fragment;

  private TestFragmentCreaProgress(TestFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(TestFragment fragment) {
    return new TestFragmentCreaProgress(fragment);
  }

  @Override
  public void call(Object event) {
    // Any emission that is not a BGADownloadProgressEvent fails here with a ClassCastException
    // before the fragment is reached.
    TestFragment.creaProgress(fragment, (BGADownloadProgressEvent) event);
  }
}
