/*
 * Connects a MyParkingSpaceAdapter.ParingSpaceViewHolder to the views of its row layout and later
 * disconnects them. bind looks up each view by id inside the source, casts it to the field's type
 * and stores it in the holder. It then returns an InnerUnbinder that keeps the holder. Calling
 * unbind on that object sets every bound field back to null and drops the holder reference, so a
 * second call throws.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class MyParkingSpaceAdapter$ParingSpaceViewHolder$$ViewBinder<T extends MyParkingSpaceAdapter.ParingSpaceViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if every lookup below
        // succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a layout missing an id fails here with the quoted field name
        // in the error. The holder's plain View field needs no cast; every later field goes
        // through castView to reach its declared type.
        view = finder.findRequiredView(source, R.id.smContentView, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.swift_iv, "field 'swift_iv'");
        target.swift_iv = finder.castView(view, R.id.swift_iv, "field 'swift_iv'");
        // Here the field names and ids differ: btDelete is bound to the smMenuViewRight id, and
        // swipe_menu further down is bound to parking_space_swipe_menu. The quoted text names the
        // field in any lookup or cast error.
        view = finder.findRequiredView(source, R.id.smMenuViewRight, "field 'btDelete'");
        target.btDelete = finder.castView(view, R.id.smMenuViewRight, "field 'btDelete'");
        view = finder.findRequiredView(source, R.id.space_name, "field 'space_name'");
        target.space_name = finder.castView(view, R.id.space_name, "field 'space_name'");
        view = finder.findRequiredView(source, R.id.space_state, "field 'space_state'");
        target.space_state = finder.castView(view, R.id.space_state, "field 'space_state'");
        view = finder.findRequiredView(source, R.id.space_if_overtime, "field 'space_if_overtime'");
        target.space_if_overtime = finder.castView(view, R.id.space_if_overtime, "field 'space_if_overtime'");
        view = finder.findRequiredView(source, R.id.space_card_number, "field 'space_card_number'");
        target.space_card_number = finder.castView(view, R.id.space_card_number, "field 'space_card_number'");
        view = finder.findRequiredView(source, R.id.space_info, "field 'space_info'");
        target.space_info = finder.castView(view, R.id.space_info, "field 'space_info'");
        view = finder.findRequiredView(source, R.id.car_space_delete, "field 'car_space_delete'");
        target.car_space_delete = finder.castView(view, R.id.car_space_delete, "field 'car_space_delete'");
        view = finder.findRequiredView(source, R.id.go_to_edit, "field 'go_to_edit'");
        target.go_to_edit = finder.castView(view, R.id.go_to_edit, "field 'go_to_edit'");
        view = finder.findRequiredView(source, R.id.iv_delete_cash, "field 'iv_delete_cash'");
        target.iv_delete_cash = finder.castView(view, R.id.iv_delete_cash, "field 'iv_delete_cash'");
        view = finder.findRequiredView(source, R.id.car_space_beizhan, "field 'car_space_beizhan'");
        target.car_space_beizhan = finder.castView(view, R.id.car_space_beizhan, "field 'car_space_beizhan'");
        view = finder.findRequiredView(source, R.id.parking_space_swipe_menu, "field 'swipe_menu'");
        target.swipe_menu = finder.castView(view, R.id.parking_space_swipe_menu, "field 'swipe_menu'");
        view = finder.findRequiredView(source, R.id.istrust, "field 'isTrust'");
        target.isTrust = finder.castView(view, R.id.istrust, "field 'isTrust'");
        view = finder.findRequiredView(source, R.id.go_renewal, "field 'goRenewal'");
        target.goRenewal = finder.castView(view, R.id.go_renewal, "field 'goRenewal'");
        return unbinder;
    }

    /**
     * A separate factory hook, so a subclass can return its own InnerUnbinder subclass with extra
     * cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyParkingSpaceAdapter.ParingSpaceViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is set to null after the first call, this guard throws on any later
            // call, and the bindings are cleared only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets to null each of the fifteen view fields that bind assigned.
         */
        protected void unbind(T target) {
            target.view = null;
            target.swift_iv = null;
            target.btDelete = null;
            target.space_name = null;
            target.space_state = null;
            target.space_if_overtime = null;
            target.space_card_number = null;
            target.space_info = null;
            target.car_space_delete = null;
            target.go_to_edit = null;
            target.iv_delete_cash = null;
            target.car_space_beizhan = null;
            target.swipe_menu = null;
            target.isTrust = null;
            target.goRenewal = null;
        }
    }
}
