/*
 * Binds the nickname screen's edit field and clear icon to the activity by resource id, and nulls
 * both fields again on unbind. The unbinder is created before any lookup and holds the same
 * target, so the object returned by bind is the one that later clears it. Unbind works once only:
 * it nulls its target, so a second call throws.
 */
package com.welvevia.inpark.ui.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class AmendNicknameActivity$$ViewBinder<T extends AmendNicknameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView raises an error when the layout lacks this id, and the quoted description
    // names the missing field in that error.
    view = finder.findRequiredView(source, R.id.et_my_edit_name, "field 'etMyEditName'");
    target.etMyEditName = finder.castView(view, R.id.et_my_edit_name, "field 'etMyEditName'");
    view = finder.findRequiredView(source, R.id.clear_nikename, "field 'clear_nikename'");
    target.clear_nikename = finder.castView(view, R.id.clear_nikename, "field 'clear_nikename'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AmendNicknameActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etMyEditName = null;
      target.clear_nikename = null;
    }
  }
}
