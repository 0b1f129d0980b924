/*
 * Binds MySettingActivity's annotated views: it finds the switch and the version text and stores
 * them in the activity's fields, then gives each of the seven setting rows a debounced click
 * listener that forwards to the activity's onClick. Each row view is kept in the returned
 * InnerUnbinder so that unbind can later clear the fields and detach those listeners.
 * findRequiredView is used throughout, so a layout that lacks any of these ids fails during bind
 * instead of at first use.
 */
package com.welvevia.inpark.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.welvevia.inpark.R;

public class MySettingActivity$$ViewBinder<T extends com.welvevia.inpark.ui.setting.MySettingActivity> implements ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it and call its onClick.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text is used only in the error message raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'");
    target.switchButton = (SwitchButton) finder.castView(view, R.id.switchButton, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.version_code, "field 'versionCode'");
    target.versionCode = (TextView) finder.castView(view, R.id.version_code, "field 'versionCode'");
    view = finder.findRequiredView(source, R.id.ll_setting_problem, "method 'onClick'");
    // The row is saved before its listener is set so that unbind reaches the same view instance;
    // every row below follows this pattern.
    unbinder.problemView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // handled the first, so a quick double tap opens one screen instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_message, "method 'onClick'");
    unbinder.messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_versions, "method 'onClick'");
    unbinder.versionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_contact_us, "method 'onClick'");
    unbinder.contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_opinion, "method 'onClick'");
    unbinder.opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_logout, "method 'onClick'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_fingerpost, "method 'onClick'");
    unbinder.fingerpostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder carrying extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable rows between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.setting.MySettingActivity> implements Unbinder {
    private T target;

    View problemView;

    View messageView;

    View versionsView;

    View contactUsView;

    View opinionView;

    View logoutView;

    View fingerpostView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the first call makes a second unbind throw instead of running
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the two bound fields and removes each row listener, so the views no longer hold
     * listeners that point back at the activity.
     */
    protected void unbind(T target) {
      target.switchButton = null;
      target.versionCode = null;

      problemView.setOnClickListener(null);
      messageView.setOnClickListener(null);
      versionsView.setOnClickListener(null);
      contactUsView.setOnClickListener(null);
      opinionView.setOnClickListener(null);
      logoutView.setOnClickListener(null);
      fingerpostView.setOnClickListener(null);
    }
  }
}
