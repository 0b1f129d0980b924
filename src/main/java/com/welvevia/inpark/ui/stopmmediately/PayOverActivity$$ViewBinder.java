/*
 * ButterKnife view binder for the pay-over screen. bind looks up each required view by id, casts
 * it and stores it in the matching activity field. Three of those views also get a click listener
 * that forwards to the activity's onClick. Those three views are kept in an InnerUnbinder so that
 * unbind can detach the listeners and null the fields. unbind works only once, so the returned
 * Unbinder must be released exactly one time.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class PayOverActivity$$ViewBinder<T extends com.welvevia.inpark.ui.stopmmediately.PayOverActivity>
		implements ViewBinder<T> {

	/**
	 * Every view is required. The description string passed with each lookup names the field, and
	 * that name goes into the error ButterKnife raises when the id is not in the inflated layout.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.payover_parking_info, "field 'payover_parking_info'");
		target.payover_parking_info = (TextView) finder.castView(view, R.id.payover_parking_info, "field 'payover_parking_info'");
		view = finder.findRequiredView(source, R.id.payover_parking_name, "field 'payover_parking_name'");
		target.payover_parking_name = (TextView) finder.castView(view, R.id.payover_parking_name, "field 'payover_parking_name'");
		view = finder.findRequiredView(source, R.id.payover_parking_style, "field 'payover_parking_style'");
		target.payover_parking_style = (ImageView) finder.castView(view, R.id.payover_parking_style, "field 'payover_parking_style'");
		view = finder.findRequiredView(source, R.id.payover_parking_times, "field 'payover_parking_times'");
		target.payover_parking_times = (TextView) finder.castView(view, R.id.payover_parking_times, "field 'payover_parking_times'");
		view = finder.findRequiredView(source, R.id.pay_over_money, "field 'pay_over_money'");
		target.pay_over_money = (TextView) finder.castView(view, R.id.pay_over_money, "field 'pay_over_money'");
		// The description names both the field and the onClick method because this view is
		// assigned to a field and also gets a listener.
		view = finder.findRequiredView(source, R.id.change_parking_place, "field 'change_parking_place' and method 'onClick'");
		target.change_parking_place = (TextView) finder.castView(view, R.id.change_parking_place, "field 'change_parking_place'");
		// The view is kept in the unbinder, not read back from the activity, so unbind can still
		// reach it to remove the listener.
		unbinder.changeParkingPlaceView = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks, so one tap calls the
		// activity's onClick at most once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.change_parkingspace, "field 'change_parkingspace' and method 'onClick'");
		target.change_parkingspace = (Button) finder.castView(view, R.id.change_parkingspace, "field 'change_parkingspace'");
		unbinder.changeParkingspaceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.finish_order, "field 'finish_order' and method 'onClick'");
		target.finish_order = (Button) finder.castView(view, R.id.finish_order, "field 'finish_order'");
		unbinder.finishOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		return unbinder;
	}

	/**
	 * Overridable hook: a subclass of this binder can return an extended unbinder that clears more
	 * bindings.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the target and the clickable views until unbind; target becomes null after the first
	 * unbind.
	 */
	protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.stopmmediately.PayOverActivity>
			implements Unbinder {
		private T target;

		View changeParkingPlaceView;

		View changeParkingspaceView;

		View finishOrderView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		/**
		 * Final entry point: because target is nulled at the end, a second call throws instead of
		 * clearing twice.
		 */
		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * For each clickable view the listener is removed before the field is nulled, so no
		 * callback can reach a half-cleared activity.
		 */
		protected void unbind(T target) {
			target.payover_parking_info = null;
			target.payover_parking_name = null;
			target.payover_parking_style = null;
			target.payover_parking_times = null;
			target.pay_over_money = null;
			changeParkingPlaceView.setOnClickListener(null);
			target.change_parking_place = null;
			changeParkingspaceView.setOnClickListener(null);
			target.change_parkingspace = null;
			finishOrderView.setOnClickListener(null);
			target.finish_order = null;
		}
	}
}
