/*
 * Wraps TestFragment.onActivityResultFirst in a Runnable so it can be posted or run later; run
 * calls it with the fragment captured at creation.
 */
package com.garroria.fragment;

final class TestFragmentOnActivityResultFirst implements Runnable {
  private final TestFragment fragment;

  private TestFragmentOnActivityResultFirst(TestFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TestFragment fragment) {
    return new TestFragmentOnActivityResultFirst(fragment);
  }

  @Override
  public void run() {
    TestFragment.onActivityResultFirst(fragment);
  }
}
