/*
 * Turns a view click into a call to the static TestFragment.showTopDialogOne, passing the
 * CustomNewDialog captured at creation and the view that was clicked.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.view.dialog.CustomNewDialog;

final class TestFragmentShowTopDialogOneClick implements View.OnClickListener {
  private final CustomNewDialog dialog;

  private TestFragmentShowTopDialogOneClick(CustomNewDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(CustomNewDialog dialog) {
    return new TestFragmentShowTopDialogOneClick(dialog);
  }

  @Override
  public void onClick(View view) {
    TestFragment.showTopDialogOne(dialog,view);
  }
}
