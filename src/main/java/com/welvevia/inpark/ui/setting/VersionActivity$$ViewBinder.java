/*
 * Binds VersionActivity's views. bind looks up the version, title, icon and new-version views and
 * stores them on the target. It then looks up five clickable views and routes their clicks to the
 * target's single onClick through debouncing listeners. Each clickable view is kept on
 * InnerUnbinder, because the target has no field for it, so unbind can clear its listener. unbind
 * nulls the four target fields, drops the five listeners, and throws if called a second time.
 */
package com.welvevia.inpark.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class VersionActivity$$ViewBinder<T extends VersionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the binding if the layout lacks this id. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tev_banben, "field 'tevBanben'");
    target.tevBanben = finder.castView(view, R.id.tev_banben, "field 'tevBanben'");
    view = finder.findRequiredView(source, R.id.tev_title, "field 'tevTitle'");
    target.tevTitle = finder.castView(view, R.id.tev_title, "field 'tevTitle'");
    view = finder.findRequiredView(source, R.id.img_tubiao, "field 'imgTubiao'");
    target.imgTubiao = finder.castView(view, R.id.img_tubiao, "field 'imgTubiao'");
    view = finder.findRequiredView(source, R.id.version_code, "field 'versinCode'");
    target.versinCode = finder.castView(view, R.id.version_code, "field 'versinCode'");
    view = finder.findRequiredView(source, R.id.ly_problem, "method 'onClick'");
    unbinder.problemView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_intro, "method 'onClick'");
    unbinder.introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_find_us, "method 'onClick'");
    unbinder.findUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tev_yonghu, "method 'onClick'");
    unbinder.yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version_update, "method 'onClick'");
    unbinder.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VersionActivity> implements Unbinder {
    private T target;

    View problemView;

    View introView;

    View findUsView;

    View yonghuView;

    View updateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is nulled after the first unbind, so a repeat call
      // throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook. The final unbind() above calls it once, while target is still set.
     */
    protected void unbind(T target) {
      target.tevBanben = null;
      target.tevTitle = null;
      target.imgTubiao = null;
      target.versinCode = null;

      problemView.setOnClickListener(null);

      introView.setOnClickListener(null);

      findUsView.setOnClickListener(null);

      yonghuView.setOnClickListener(null);

      updateView.setOnClickListener(null);
    }
  }
}
