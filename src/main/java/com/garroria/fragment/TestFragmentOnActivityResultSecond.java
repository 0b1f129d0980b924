/*
 * Wraps TestFragment.onActivityResultSecond in a Runnable so it can be posted or run later; run
 * calls it with the fragment captured at creation.
 */
package com.garroria.fragment;

final class TestFragmentOnActivityResultSecond implements Runnable {
  private final TestFragment fragment;

  private TestFragmentOnActivityResultSecond(TestFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TestFragment fragment) {
    return new TestFragmentOnActivityResultSecond(fragment);
  }

  @Override
  public void run() {
    TestFragment.onActivityResultSecond(fragment);
  }
}
