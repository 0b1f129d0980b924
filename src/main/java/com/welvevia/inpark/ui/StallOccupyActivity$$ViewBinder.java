/*
 * Wires the activity's three views into its fields and sends clicks on the submit view to the
 * activity's onClick, returning an unbinder that undoes exactly that wiring. bind looks up each
 * view by id as a required view, casts it into the target's field, and keeps the clickable view on
 * the unbinder so its listener can be removed later. The returned unbinder works once; a second
 * unbind throws.
 */
package com.welvevia.inpark.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class StallOccupyActivity$$ViewBinder<T extends StallOccupyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the clickable view can be stored on it
        // while binding.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_stall_content, "field 'etStallContent'");
        target.etStallContent = finder.castView(view, R.id.et_stall_content, "field 'etStallContent'");
        view = finder.findRequiredView(source, R.id.tv_stall_, "field 'tvStall' and method 'onClick'");
        target.tvStall = finder.castView(view, R.id.tv_stall_, "field 'tvStall'");
        // Kept on the unbinder so unbind can still reach the view to remove its listener.
        unbinder.tvStallView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a double
        // tap does not start two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends StallOccupyActivity> implements Unbinder {
        private T target;
        View tvStallView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Nulling target after the first call makes a repeat call fail fast instead of writing
            // to fields that are already cleared.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
            target.etStallContent = null;
            this.tvStallView.setOnClickListener(null);
            target.tvStall = null;
        }
    }
}
