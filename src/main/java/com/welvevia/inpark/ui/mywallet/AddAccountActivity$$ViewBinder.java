/*
 * Connects AddAccountActivity to its layout: bind looks up each required view by id, fills five
 * fields and routes clicks on tvPhoneChange and the two ll_deposit containers to target.onClick.
 * The InnerUnbinder keeps the three clicked views so that unbind can detach their listeners and
 * null the target's fields. It refuses to run a second time.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class AddAccountActivity$$ViewBinder<T extends com.welvevia.inpark.ui.mywallet.AddAccountActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the description string names the
   * field or method that needed it, so a layout missing any of these ids fails here rather than
   * later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_choice_zhifubao, "field 'ivChoiceZhifubao'");
    target.ivChoiceZhifubao = finder.castView(view, R.id.iv_choice_zhifubao, "field 'ivChoiceZhifubao'");
    view = finder.findRequiredView(source, R.id.iv_choice_weixin, "field 'ivChoiceWeixin'");
    target.ivChoiceWeixin = finder.castView(view, R.id.iv_choice_weixin, "field 'ivChoiceWeixin'");
    view = finder.findRequiredView(source, R.id.et_edit_name, "field 'etEditName'");
    target.etEditName = finder.castView(view, R.id.et_edit_name, "field 'etEditName'");
    view = finder.findRequiredView(source, R.id.et_edit_account, "field 'etEditAccount'");
    target.etEditAccount = finder.castView(view, R.id.et_edit_account, "field 'etEditAccount'");
    view = finder.findRequiredView(source, R.id.tv_phone_change, "field 'tvPhoneChange' and method 'onClick'");
    target.tvPhoneChange = finder.castView(view, R.id.tv_phone_change, "field 'tvPhoneChange'");
    // Kept in the unbinder because unbind needs all three clicked views to clear their listeners,
    // and for the two container ids the view is held nowhere else.
    unbinder.tvPhoneChangeView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity has no field for this container.
    view = finder.findRequiredView(source, R.id.ll_deposit_zhifubao, "method 'onClick'");
    unbinder.llDepositZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deposit_weixin, "method 'onClick'");
    unbinder.llDepositWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so that a subclass of this binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.mywallet.AddAccountActivity> implements Unbinder {
    private T target;

    View tvPhoneChangeView;

    View llDepositZhifubaoView;

    View llDepositWeixinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a used-once marker: after the first unbind it is null, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivChoiceZhifubao = null;
      target.ivChoiceWeixin = null;
      target.etEditName = null;
      target.etEditAccount = null;
      tvPhoneChangeView.setOnClickListener(null);
      target.tvPhoneChange = null;
      llDepositZhifubaoView.setOnClickListener(null);
      llDepositWeixinView.setOnClickListener(null);
    }
  }
}
