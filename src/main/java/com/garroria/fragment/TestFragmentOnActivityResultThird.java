/*
 * Wraps TestFragment.onActivityResultThird in a Runnable so it can be posted or run later; run
 * calls it with the fragment captured at creation.
 */
package com.garroria.fragment;

final class TestFragmentOnActivityResultThird implements Runnable {
  private final TestFragment fragment;

  private TestFragmentOnActivityResultThird(TestFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TestFragment fragment) {
    return new TestFragmentOnActivityResultThird(fragment);
  }

  @Override
  public void run() {
    TestFragment.onActivityResultThird(fragment);
  }
}
