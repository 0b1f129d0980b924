/*
 * Turns a view click into a call to the static TestFragment.showTopDialogTwo, passing the
 * CustomNewDialog captured at creation and the view that was clicked.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.view.dialog.CustomNewDialog;

final class TestFragmentShowTopDialogTwoClick implements View.OnClickListener {
  private final CustomNewDialog dialog;

  private TestFragmentShowTopDialogTwoClick(CustomNewDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(CustomNewDialog dialog) {
    return new TestFragmentShowTopDialogTwoClick(dialog);
  }

  @Override
  public void onClick(View view) {
    TestFragment.showTopDialogTwo(dialog,view);
  }
}
