/*
 * Binds StopCarFragment's view fields from an inflated layout and later clears them. The
 * constructor looks up each id under source and assigns the view, cast to the listed type, into
 * the matching field of target. unbind() sets the same fields back to null and forgets target. The
 * fragment must therefore keep the returned Unbinder, read these fields only between construction
 * and unbind(), and call unbind() at most once.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garroria.R;
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.horizontal.MyHorizontalView;

/**
 * The type parameter lets a subclass of StopCarFragment reuse these bindings; none of the bound
 * fields can be private, since this class assigns them directly.
 */
public class StopCarFragment_ViewBinding<T extends StopCarFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind(); it is null afterwards, which is how a repeat unbind() is
     * detected.
     */
    protected T target;

    /**
     * Called on the main thread with source as the root view that contains every id below.
     */
    @UiThread
    public StopCarFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given class, and the quoted text names the field in that message. A throw
        // leaves the earlier fields already assigned.
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.homeMarker = Utils.findRequiredViewAsType(source, R.id.home_marker, "field 'homeMarker'", CustomPinAnimation.class);
        target.homeLimit1 = Utils.findRequiredViewAsType(source, R.id.home_limit1, "field 'homeLimit1'", TextView.class);
        target.homeLimit2 = Utils.findRequiredViewAsType(source, R.id.home_limit2, "field 'homeLimit2'", TextView.class);
        target.homeLukuangIv = Utils.findRequiredViewAsType(source, R.id.home_lukuangIv, "field 'homeLukuangIv'", ImageView.class);
        target.homeDingweiIv = Utils.findRequiredViewAsType(source, R.id.home_dingweiIv, "field 'homeDingweiIv'", ImageView.class);
        target.homeLukuangLl = Utils.findRequiredViewAsType(source, R.id.home_lukuangLl, "field 'homeLukuangLl'", LinearLayout.class);
        target.homeSlidesearchEt = Utils.findRequiredViewAsType(source, R.id.home_slidesearchEt, "field 'homeSlidesearchEt'", MyClearEt.class);
        target.homeSlidesearchIv = Utils.findRequiredViewAsType(source, R.id.home_slidesearchIv, "field 'homeSlidesearchIv'", ImageView.class);
        target.homeSlidesearchLl = Utils.findRequiredViewAsType(source, R.id.home_slidesearchLl, "field 'homeSlidesearchLl'", LinearLayout.class);
        // The view only needs to be an instance of the given class, so a subclass in the layout
        // also binds.
        target.homeSlidesearchHv = Utils.findRequiredViewAsType(source, R.id.home_slidesearchHv, "field 'homeSlidesearchHv'", MyHorizontalView.class);
        target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
        target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
        target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
        target.homeSlideLl = Utils.findRequiredViewAsType(source, R.id.home_slideLl, "field 'homeSlideLl'", LinearLayout.class);
        target.bottomsheetOcc = Utils.findRequiredViewAsType(source, R.id.bottomsheet_occ, "field 'bottomsheetOcc'", ImageView.class);
        target.bottomsheetHintTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintTv, "field 'bottomsheetHintTv'", TextView.class);
        target.bottomsheetHintCv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintCv, "field 'bottomsheetHintCv'", CardView.class);
        target.bottomsheetTitle = Utils.findRequiredViewAsType(source, R.id.bottomsheet_title, "field 'bottomsheetTitle'", TextView.class);
        target.bottomsheetAddress = Utils.findRequiredViewAsType(source, R.id.bottomsheet_address, "field 'bottomsheetAddress'", TextView.class);
        target.bottomsheetCancle = Utils.findRequiredViewAsType(source, R.id.bottomsheet_cancle, "field 'bottomsheetCancle'", TextView.class);
        target.bottomsheetLine = Utils.findRequiredViewAsType(source, R.id.bottomsheet_line, "field 'bottomsheetLine'", TextView.class);
        target.bottomsheetTime = Utils.findRequiredViewAsType(source, R.id.bottomsheet_time, "field 'bottomsheetTime'", TextView.class);
        target.bottomsheetMoney = Utils.findRequiredViewAsType(source, R.id.bottomsheet_money, "field 'bottomsheetMoney'", TextView.class);
        target.bottomsheetMoneyTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_moneyTv, "field 'bottomsheetMoneyTv'", TextView.class);
        target.bottomsheetLine2 = Utils.findRequiredViewAsType(source, R.id.bottomsheet_line2, "field 'bottomsheetLine2'", TextView.class);
        target.bottomsheetVocher = Utils.findRequiredViewAsType(source, R.id.bottomsheet_vocher, "field 'bottomsheetVocher'", TextView.class);
        target.bottomsheetQurLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_qurLl, "field 'bottomsheetQurLl'", LinearLayout.class);
        target.bottomsheetMapLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapLl, "field 'bottomsheetMapLl'", LinearLayout.class);
        target.bottomsheetLocationLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_locationLl, "field 'bottomsheetLocationLl'", LinearLayout.class);
        target.bottomsheetOrderLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_orderLl, "field 'bottomsheetOrderLl'", LinearLayout.class);
        // The bottom sheet container and the sliding pane are looked up like the rest; nothing
        // here configures their behaviour.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
        target.homeSlide = Utils.findRequiredViewAsType(source, R.id.home_slide, "field 'homeSlide'", SlidePaneLayout.class);
        target.homeLimitLl = Utils.findRequiredViewAsType(source, R.id.home_limitLl, "field 'homeLimitLl'", LinearLayout.class);
        // stop_ll is bound as a TextView, so the layout element with this id must be a TextView or
        // a subclass, whatever the name suggests.
        target.stop_ll = Utils.findRequiredViewAsType(source, R.id.stop_ll, "field 'stop_ll'", TextView.class);
        target.homeAddIv = Utils.findRequiredViewAsType(source, R.id.home_addIv, "field 'homeAddIv'", ImageView.class);
        target.bottomsheet_mapIv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapIv, "field 'bottomsheet_mapIv'", ImageView.class);
        target.bottomsheet_mapTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapTv, "field 'bottomsheet_mapTv'", TextView.class);
        target.bottomsheet_left = Utils.findRequiredViewAsType(source, R.id.bottomsheet_left, "field 'bottomsheet_left'", ImageView.class);
        target.occCar = Utils.findRequiredViewAsType(source, R.id.occ_car, "field 'occCar'", ImageView.class);
        // The field name occLoacation is paired with the id occ_location; the description string
        // uses the field name.
        target.occLoacation = Utils.findRequiredViewAsType(source, R.id.occ_location, "field 'occLoacation'", ImageView.class);
        // This is the last lookup; adding a field means adding a line here and a matching null
        // assignment in unbind().
        target.bottomsheet_hintIv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintIv, "field 'bottomsheet_hintIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing drops only the fragment's references; no view is removed, destroyed or paused,
        // so MapView lifecycle calls stay with the fragment.
        target.mapview = null;
        target.homeMarker = null;
        target.homeLimit1 = null;
        target.homeLimit2 = null;
        target.homeLukuangIv = null;
        target.homeDingweiIv = null;
        target.homeLukuangLl = null;
        target.homeSlidesearchEt = null;
        target.homeSlidesearchIv = null;
        target.homeSlidesearchLl = null;
        target.homeSlidesearchHv = null;
        target.refreshRv = null;
        target.parkIv = null;
        target.parkLl = null;
        target.homeSlideLl = null;
        target.bottomsheetOcc = null;
        target.bottomsheetHintTv = null;
        target.bottomsheetHintCv = null;
        target.bottomsheetTitle = null;
        target.bottomsheetAddress = null;
        target.bottomsheetCancle = null;
        target.bottomsheetLine = null;
        target.bottomsheetTime = null;
        target.bottomsheetMoney = null;
        target.bottomsheetMoneyTv = null;
        target.bottomsheetLine2 = null;
        target.bottomsheetVocher = null;
        target.bottomsheetQurLl = null;
        target.bottomsheetMapLl = null;
        target.bottomsheetLocationLl = null;
        target.bottomsheetOrderLl = null;
        target.bottomSheet = null;
        target.homeSlide = null;
        target.homeLimitLl = null;
        target.stop_ll = null;
        target.homeAddIv = null;
        target.bottomsheet_mapIv = null;
        target.bottomsheet_mapTv = null;
        target.bottomsheet_left = null;
        target.occCar = null;
        target.occLoacation = null;
        // Each field assigned in the constructor is nulled here, in the same order.
        target.bottomsheet_hintIv = null;

        // Cleared last so the guard above fires on any later call.
        this.target = null;
    }
}
