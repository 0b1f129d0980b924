/*
 * Wires the views of EditDataActivity for ButterKnife. bind looks up three display views and
 * stores them in the activity's fields. It also finds three clickable rows and routes their clicks
 * to the activity's onClick. The rows are kept in an InnerUnbinder, which is created first and
 * returned, so unbind can later null the fields and detach the listeners; it works only once.
 */
package com.welvevia.inpark.ui.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class EditDataActivity$$ViewBinder<T extends EditDataActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView throws with the given description when the id is absent from the source,
   * so a missing view fails at bind time rather than as a null field later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_edit_head, "field 'ivEditHead'");
    target.ivEditHead = finder.castView(view, R.id.iv_edit_head, "field 'ivEditHead'");
    view = finder.findRequiredView(source, R.id.tv_edit_nickname, "field 'tvEditNickname'");
    target.tvEditNickname = finder.castView(view, R.id.tv_edit_nickname, "field 'tvEditNickname'");
    view = finder.findRequiredView(source, R.id.tv_edit_phone, "field 'tvEditPhone'");
    target.tvEditPhone = finder.castView(view, R.id.tv_edit_phone, "field 'tvEditPhone'");
    view = finder.findRequiredView(source, R.id.ll_edit_head, "method 'onClick'");
    unbinder.llEditHead = view;
    // DebouncingOnClickListener drops rapid repeat taps. All three rows forward to the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_nickname, "method 'onClick'");
    unbinder.llEditNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_edit_phone, "method 'onClick'");
    unbinder.llEditPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EditDataActivity> implements Unbinder {
    private T target;

    View llEditHead;

    View llEditNickname;

    View llEditPhone;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null afterwards makes a second call throw instead of touching a released
     * activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the injected fields. It also removes the listeners from the rows saved during bind,
     * since those anonymous listeners hold the target.
     */
    protected void unbind(T target) {
      target.ivEditHead = null;
      target.tvEditNickname = null;
      target.tvEditPhone = null;
      llEditHead.setOnClickListener(null);
      llEditNickname.setOnClickListener(null);
      llEditPhone.setOnClickListener(null);
    }
  }
}
