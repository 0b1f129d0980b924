/*
 * Wires ChooseAccountActivity's views: bind looks up the list, the empty-data layout and the
 * add-account button in the source, stores the first two in the activity's fields, and routes
 * clicks on the last two through debouncing listeners to the activity's onClick. The returned
 * InnerUnbinder keeps the clickable views so that unbind can detach their listeners and clear the
 * fields, and it may be called only once.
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

public class ChooseAccountActivity$$ViewBinder<T extends ChooseAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field or method being bound, for the error raised when the
    // view is absent.
    view = finder.findRequiredView(source, R.id.lv_cash, "field 'lvCash'");
    target.lvCash = finder.castView(view, R.id.lv_cash, "field 'lvCash'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // Kept so that unbind can remove this listener later.
    viewBinding.llNoDataView = view;
    // The debouncing listener keeps quick repeated taps from firing onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_account, "method 'onClick'");
    viewBinding.ivAddAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccountActivity> implements Unbinder {
    private T target;

    View llNoDataView;

    View ivAddAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvCash = null;

      llNoDataView.setOnClickListener(null);
      target.llNoData = null;

      ivAddAccountView.setOnClickListener(null);
    }
  }
}
