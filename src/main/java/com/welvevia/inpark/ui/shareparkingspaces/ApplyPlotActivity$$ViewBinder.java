/*
 * Connects an ApplyPlotActivity to its layout. bind looks up three views by id and assigns them to
 * the activity's fields, then attaches click listeners to four buttons that all forward to the
 * activity's onClick. It returns an InnerUnbinder that keeps the four button views, so unbind can
 * later null the fields and detach those listeners. unbind may run only once per bind.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Typed on T, so subclasses of the activity reuse the same bindings.
 */
public class ApplyPlotActivity$$ViewBinder<T extends ApplyPlotActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each button view can be recorded on it as soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a missing id fails here, and the description string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.apply_plot_alreadyNum_1, "field 'apply_plot_alreadyNum_1'");
    target.apply_plot_alreadyNum_1 = (TextView) finder.castView(view, R.id.apply_plot_alreadyNum_1, "field 'apply_plot_alreadyNum_1'");
    view = finder.findRequiredView(source, R.id.apply_plot_alreadyNum_2, "field 'apply_plot_alreadyNum_2'");
    target.apply_plot_alreadyNum_2 = (TextView) finder.castView(view, R.id.apply_plot_alreadyNum_2, "field 'apply_plot_alreadyNum_2'");
    view = finder.findRequiredView(source, R.id.imme_apply_plot, "field 'imme_apply_plot'");
    target.imme_apply_plot = (Button) finder.castView(view, R.id.imme_apply_plot, "field 'imme_apply_plot'");
    view = finder.findRequiredView(source, R.id.want_stopheae_bt, "method 'onClick'");
    // Kept on the unbinder because the activity has no field for this button, and unbind needs the
    // view to clear its listener.
    unbinder.wantStopheaeBtView = view;
    // The debouncing wrapper drops a rapid repeat tap before it reaches onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.have_parkingspace_bt, "method 'onClick'");
    unbinder.haveParkingspaceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.is_commit_bt, "method 'onClick'");
    unbinder.isCommitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.is_estate_bt, "method 'onClick'");
    unbinder.isEstateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ApplyPlotActivity> implements Unbinder {
    private T target;

    View wantStopheaeBtView;

    View haveParkingspaceBtView;

    View isCommitBtView;

    View isEstateBtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the three fields and detaches all four button listeners. The button views are set in
     * bind, so this must follow a completed bind.
     */
    protected void unbind(T target) {
      target.apply_plot_alreadyNum_1 = null;
      target.apply_plot_alreadyNum_2 = null;
      target.imme_apply_plot = null;

      wantStopheaeBtView.setOnClickListener(null);

      haveParkingspaceBtView.setOnClickListener(null);

      isCommitBtView.setOnClickListener(null);

      isEstateBtView.setOnClickListener(null);
    }
  }
}
