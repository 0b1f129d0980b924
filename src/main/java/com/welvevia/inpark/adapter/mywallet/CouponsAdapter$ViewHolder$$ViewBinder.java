/*
 * Looks up each view of a coupon row by id in the source, casts it to its field's type and stores
 * it on the target holder. It returns an unbinder that later sets all ten fields back to null.
 * bind must run before the holder's fields are read. The unbinder drops its target after the first
 * unbind, so a second unbind throws.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

public class CouponsAdapter$ViewHolder$$ViewBinder<T extends CouponsAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so it refers to the same target whose fields are filled
        // below. A subclass can override createUnbinder to return a subtype.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each step pairs findRequiredView with castView on the same id. The quoted field name
        // only feeds the error raised when the view is missing or has the wrong type, so it should
        // match the field it names.
        View view = (View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view = (View) finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
        target.tvAttention = (TextView) finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
        view = (View) finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
        target.tvValidity = (TextView) finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
        view = (View) finder.findRequiredView(source, R.id.iv_yiguoqi, "field 'ivYiguoqi'");
        target.ivYiguoqi = (ImageView) finder.castView(view, R.id.iv_yiguoqi, "field 'ivYiguoqi'");
        // The swipe_menu_card id is stored in rlBg, so the field name and the layout id differ
        // here; renaming either one means updating this pair.
        view = (View) finder.findRequiredView(source, R.id.swipe_menu_card, "field 'rlBg'");
        target.rlBg = (SwipeHorizontalMenuLayout) finder.castView(view, R.id.swipe_menu_card, "field 'rlBg'");
        view = (View) finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'");
        target.smContentView = (RelativeLayout) finder.castView(view, R.id.smContentView, "field 'smContentView'");
        view = (View) finder.findRequiredView(source, R.id.coupons_type, "field 'coupons_type'");
        target.coupons_type = (TextView) finder.castView(view, R.id.coupons_type, "field 'coupons_type'");
        view = (View) finder.findRequiredView(source, R.id.smMenuViewLeft, "field 'smMenuViewLeft'");
        target.smMenuViewLeft = (LinearLayout) finder.castView(view, R.id.smMenuViewLeft, "field 'smMenuViewLeft'");
        view = (View) finder.findRequiredView(source, R.id.counp_checked_img, "field 'counp_checked_img'");
        target.counp_checked_img = (ImageView) finder.castView(view, R.id.counp_checked_img, "field 'counp_checked_img'");
        return unbinder;
    }

    /**
     * Default factory that just wraps the target; a subclass can override it to clear extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target between bind and unbind; a null target marks bindings that were already
     * cleared.
     */
    protected static class InnerUnbinder<T extends CouponsAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes unbind one-shot: the first call clears the fields and nulls
            // target, and any later call throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference stops this unbinder from keeping the holder and its views
            // reachable.
            target = null;
        }

        /**
         * Must clear exactly the fields set in bind, or a view stays referenced after unbinding.
         */
        protected void unbind(T target) {
            target.tvNumber = null;
            target.tvUnit = null;
            target.tvAttention = null;
            target.tvValidity = null;
            target.ivYiguoqi = null;
            target.rlBg = null;
            target.smContentView = null;
            target.coupons_type = null;
            target.smMenuViewLeft = null;
            target.counp_checked_img = null;
        }
    }
}
