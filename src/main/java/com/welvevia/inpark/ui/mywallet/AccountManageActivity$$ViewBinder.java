/*
 * Wires AccountManageActivity's views for ButterKnife. bind looks up the required views, assigns
 * lvCash and llNoData, and attaches debounced click listeners to the no-data layout and the
 * add-account button, both forwarding to target.onClick. It returns an InnerUnbinder that keeps
 * those two views so unbind can detach the listeners and clear the fields.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;

public class AccountManageActivity$$ViewBinder<T extends AccountManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.lv_cash, "field 'lvCash'");
    target.lvCash = finder.castView(view, R.id.lv_cash, "field 'lvCash'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // Kept on the unbinder so unbind can later remove this listener.
    unbinder.noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_account, "method 'onClick'");
    unbinder.addAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AccountManageActivity> implements Unbinder {
    private T target;

    View noDataView;

    View addAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once; a second call throws because target has already been nulled.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.lvCash = null;
      target.llNoData = null;
      noDataView.setOnClickListener(null);
      addAccountView.setOnClickListener(null);
    }
  }
}
