/*
 * Binds ChooseCarNumberActivity's views for ButterKnife: bind looks up each required view in
 * source, casts it into the activity's fields and wires the add-card button to target.onClick
 * through a debouncing listener. The returned InnerUnbinder keeps that button so that unbind can
 * clear its listener and null the three fields, and it can do this once per bind.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class ChooseCarNumberActivity$$ViewBinder<T extends com.welvevia.inpark.ui.carcardmanager.ChooseCarNumberActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The layout id lv_card_manager resolves to the pull-to-refresh container, not the list;
        // the activity later takes the list from it through getPullableView.
        view = finder.findRequiredView(source, R.id.lv_card_manager, "field 'ptr'");
        target.ptr = (PullToRefreshLayout) finder.castView(view, R.id.lv_card_manager, "field 'ptr'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
        view = finder.findRequiredView(source, R.id.choose_carnumber_notice, "field 'chooseCarNumberNotice'");
        target.chooseCarNumberNotice = (TextView) finder.castView(view, R.id.choose_carnumber_notice, "field 'chooseCarNumberNotice'");
        view = finder.findRequiredView(source, R.id.iv_add_card, "method 'onClick'");
        // Kept on the unbinder because no field of the activity holds this button, and unbind
        // needs it to remove the listener.
        unbinder.addCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.carcardmanager.ChooseCarNumberActivity> implements Unbinder {
        private T target;
        View addCardView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws, since the first call cleared it.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.ptr = null;
            target.empty_view = null;
            target.chooseCarNumberNotice = null;

            addCardView.setOnClickListener(null);
        }
    }
}
