/*
 * Wraps TestFragment.onActivityResultFourth in a Runnable so it can be posted or run later; run
 * calls it with the fragment captured at creation.
 */
package com.garroria.fragment;

final class TestFragmentOnActivityResultFourth implements Runnable {
  private final TestFragment fragment;

  private TestFragmentOnActivityResultFourth(TestFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TestFragment fragment) {
    return new TestFragmentOnActivityResultFourth(fragment);
  }

  @Override
  public void run() {
    TestFragment.onActivityResultFourth(fragment);
  }
}
