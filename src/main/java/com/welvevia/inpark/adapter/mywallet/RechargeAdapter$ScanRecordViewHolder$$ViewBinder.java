/*
 * Binds a recharge row holder by looking up three views by id, casting each to its field type and
 * storing it. It returns an unbinder that nulls those fields once; a second unbind throws.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class RechargeAdapter$ScanRecordViewHolder$$ViewBinder<T extends RechargeAdapter.ScanRecordViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before the lookups so it refers to the same target being filled.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // A missing id or a view of another type makes the lookup fail, with the quoted field name
        // in the error.
        View view = (View) finder.findRequiredView(source, R.id.choose_money_bc, "field 'choose_money_bc'");
        target.choose_money_bc = (LinearLayout) finder.castView(view, R.id.choose_money_bc, "field 'choose_money_bc'");
        view = (View) finder.findRequiredView(source, R.id.choose_money_money, "field 'choose_money_money'");
        target.choose_money_money = (TextView) finder.castView(view, R.id.choose_money_money, "field 'choose_money_money'");
        view = (View) finder.findRequiredView(source, R.id.give_money, "field 'give_money'");
        target.give_money = (TextView) finder.castView(view, R.id.give_money, "field 'give_money'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RechargeAdapter.ScanRecordViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were already cleared, which makes unbind one-shot.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind sets.
         */
        protected void unbind(T target) {
            target.choose_money_bc = null;
            target.choose_money_money = null;
            target.give_money = null;
        }
    }
}
