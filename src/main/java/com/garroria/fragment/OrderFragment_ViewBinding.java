/*
 * Attaches OrderFragment's views to its fields and detaches them again. The constructor looks up
 * each of the 31 view IDs under a source view and stores each match in a field of the target
 * fragment. unbind later sets those same fields to null and then drops the target. Both methods
 * work through the one target reference, which must be non-null on entry to unbind, so the
 * expected order is one construction followed by at most one unbind.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.SlidePaneLayout;

/**
 * The bound on T lets this binding serve OrderFragment or any subclass, with target typed as that
 * subclass, so a subclass binding can extend it.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, then null. unbind relies on that null to reject a
   * second call.
   */
  protected T target;

  /**
   * Runs on the UI thread because it reads the view hierarchy. source is the root to search under,
   * usually the fragment's inflated layout.
   */
  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    // Stored before any lookup, so unbind can reach the fragment whichever fields it has to clear.
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException if the ID is absent under
    // source or the view has a different type. The quoted text names the field in that message.
    // For example, a layout with no bottomsheet_left fails here with a message naming field
    // 'bottomsheetLeft'.
    target.bottomsheetLeft = Utils.findRequiredViewAsType(source, R.id.bottomsheet_left, "field 'bottomsheetLeft'", ImageView.class);
    target.bottomsheetOcc = Utils.findRequiredViewAsType(source, R.id.bottomsheet_occ, "field 'bottomsheetOcc'", ImageView.class);
    target.occCar = Utils.findRequiredViewAsType(source, R.id.occ_car, "field 'occCar'", ImageView.class);
    target.occLocation = Utils.findRequiredViewAsType(source, R.id.occ_location, "field 'occLocation'", ImageView.class);
    target.bottomsheetHintIv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintIv, "field 'bottomsheetHintIv'", ImageView.class);
    target.bottomsheetHintTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintTv, "field 'bottomsheetHintTv'", TextView.class);
    target.bottomsheetTitle = Utils.findRequiredViewAsType(source, R.id.bottomsheet_title, "field 'bottomsheetTitle'", TextView.class);
    target.bottomsheetAddress = Utils.findRequiredViewAsType(source, R.id.bottomsheet_address, "field 'bottomsheetAddress'", TextView.class);
    target.bottomsheetCancle = Utils.findRequiredViewAsType(source, R.id.bottomsheet_cancle, "field 'bottomsheetCancle'", TextView.class);
    target.bottomsheetLine = Utils.findRequiredViewAsType(source, R.id.bottomsheet_line, "field 'bottomsheetLine'", TextView.class);
    target.bottomsheetTime = Utils.findRequiredViewAsType(source, R.id.bottomsheet_time, "field 'bottomsheetTime'", TextView.class);
    target.bottomsheetMoney = Utils.findRequiredViewAsType(source, R.id.bottomsheet_money, "field 'bottomsheetMoney'", TextView.class);
    target.bottomsheetMoneyTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_moneyTv, "field 'bottomsheetMoneyTv'", TextView.class);
    target.bottomsheetMoneyhintTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_moneyhintTv, "field 'bottomsheetMoneyhintTv'", TextView.class);
    target.bottomsheetLine2 = Utils.findRequiredViewAsType(source, R.id.bottomsheet_line2, "field 'bottomsheetLine2'", TextView.class);
    target.bottomsheetVocher = Utils.findRequiredViewAsType(source, R.id.bottomsheet_vocher, "field 'bottomsheetVocher'", TextView.class);
    target.bottomsheetQurLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_qurLl, "field 'bottomsheetQurLl'", LinearLayout.class);
    target.bottomsheetMapIv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapIv, "field 'bottomsheetMapIv'", ImageView.class);
    target.bottomsheetMapTv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapTv, "field 'bottomsheetMapTv'", TextView.class);
    target.bottomsheetMapLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_mapLl, "field 'bottomsheetMapLl'", LinearLayout.class);
    target.bottomsheetLocationLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_locationLl, "field 'bottomsheetLocationLl'", LinearLayout.class);
    target.bottomsheetOrderLl = Utils.findRequiredViewAsType(source, R.id.bottomsheet_orderLl, "field 'bottomsheetOrderLl'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", LinearLayout.class);
    // The expected type here is the app's own SlidePaneLayout, so the layout must declare that
    // class at sliding_layout and not a plain framework layout.
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidePaneLayout.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.order_carll = Utils.findRequiredViewAsType(source, R.id.order_carll, "field 'order_carll'", LinearLayout.class);
    target.order_container = Utils.findRequiredViewAsType(source, R.id.order_container, "field 'order_container'", LinearLayout.class);
    target.order_timecv = Utils.findRequiredViewAsType(source, R.id.order_timecv, "field 'order_timecv'", CardView.class);
    target.bottomsheet_hintCv = Utils.findRequiredViewAsType(source, R.id.bottomsheet_hintCv, "field 'bottomsheet_hintCv'", CardView.class);
    target.order_bgLL = Utils.findRequiredViewAsType(source, R.id.order_bgLL, "field 'order_bgLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and every assignment below use the same reference.
    T target = this.target;
    // A second unbind, or an unbind after the target is cleared, fails at once instead of writing
    // into a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field means the fragment no longer holds views from a layout it has
    // finished with, so that hierarchy can be freed while the fragment object lives on.
    target.bottomsheetLeft = null;
    target.bottomsheetOcc = null;
    target.occCar = null;
    target.occLocation = null;
    target.bottomsheetHintIv = null;
    target.bottomsheetHintTv = null;
    target.bottomsheetTitle = null;
    target.bottomsheetAddress = null;
    target.bottomsheetCancle = null;
    target.bottomsheetLine = null;
    target.bottomsheetTime = null;
    target.bottomsheetMoney = null;
    target.bottomsheetMoneyTv = null;
    target.bottomsheetMoneyhintTv = null;
    target.bottomsheetLine2 = null;
    target.bottomsheetVocher = null;
    target.bottomsheetQurLl = null;
    target.bottomsheetMapIv = null;
    target.bottomsheetMapTv = null;
    target.bottomsheetMapLl = null;
    target.bottomsheetLocationLl = null;
    target.bottomsheetOrderLl = null;
    target.sv = null;
    target.dragView = null;
    target.slidingLayout = null;
    target.order_ll = null;
    target.order_carll = null;
    target.order_container = null;
    target.order_timecv = null;
    target.bottomsheet_hintCv = null;
    target.order_bgLL = null;

    // Cleared last, only after every field is nulled. This is what makes a repeat call hit the
    // check above.
    this.target = null;
  }
}
