/*
 * Looks up the five views of ComplaintActivity in a source by resource id, casts each to its field
 * type and stores it on the target, then returns an unbinder that nulls those same fields. bind
 * has to run before any of the fields are read. The returned unbinder may be used once; a second
 * unbind throws.
 */
package com.welvevia.inpark.ui.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.MyKeyboardView;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target, so the fields set below are the ones
        // it clears later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is followed by a cast; the quoted field description is what the Finder
        // reports if the id is absent or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.complaint_car_card, "field 'complaint_car_card'");
        target.complaint_car_card = (EditText) finder.castView(view, R.id.complaint_car_card, "field 'complaint_car_card'");
        view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
        target.keyboardView = (MyKeyboardView) finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
        view = finder.findRequiredView(source, R.id.complaint_recyclerView, "field 'complaint_recyclerView'");
        target.complaint_recyclerView = (RecyclerView) finder.castView(view, R.id.complaint_recyclerView, "field 'complaint_recyclerView'");
        view = finder.findRequiredView(source, R.id.complaint_bt, "field 'complaint_bt'");
        target.complaint_bt = (Button) finder.castView(view, R.id.complaint_bt, "field 'complaint_bt'");
        view = finder.findRequiredView(source, R.id.car_space_number, "field 'car_space_number'");
        target.car_space_number = (TextView) finder.castView(view, R.id.car_space_number, "field 'car_space_number'");
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return an unbinder that also clears its own
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ComplaintActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings as already cleared, which makes unbind usable only
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields bind set; a subclass overriding this adds its own fields.
         */
        protected void unbind(T target) {
            target.complaint_car_card = null;
            target.keyboardView = null;
            target.complaint_recyclerView = null;
            target.complaint_bt = null;
            target.car_space_number = null;
        }
    }
}
