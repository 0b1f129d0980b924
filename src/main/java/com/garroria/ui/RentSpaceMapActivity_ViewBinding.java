/*
 * Binds fifty-one views of a RentSpaceMapActivity's layout to fields of that activity and releases
 * them afterwards. The constructor looks up each id under the given root view, checks that the
 * view has the expected class and assigns it to the target's field of the same name. Besides plain
 * widgets, the bound views include a CustomSpaceMapView, a PersonLayout, a RoundedImageView, a
 * CardView, a RecyclerView and a ScrollView. unbind sets all fifty-one fields back to null and
 * then drops the target. The constructor must run first and unbind may run only once, since the
 * cleared target makes a second call throw.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomSpaceMapView;
import com.garroria.utils.view.PersonLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every bound field is assigned directly on the target, so none of them may be private in
 * RentSpaceMapActivity or its subclasses.
 */
public class RentSpaceMapActivity_ViewBinding<T extends RentSpaceMapActivity> implements Unbinder {
  /**
   * The activity whose fields were filled in; unbind sets it to null, and that null marks the
   * bindings as released.
   */
  protected T target;

  /**
   * Runs on the UI thread after the layout is set. Each of the ids below is required: if one is
   * absent from source, or its view is not an instance of the given class, the lookup throws with
   * the quoted field name in the message.
   */
  @UiThread
  public RentSpaceMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // These seven common_* ids and their types match the ones in RejestCarActivity_ViewBinding, so
    // the layout must provide the same set of views.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The map view is bound under its own class, so the activity can use CustomSpaceMapView's
    // methods on the field without a cast.
    target.spacemapMap = Utils.findRequiredViewAsType(source, R.id.spacemap_map, "field 'spacemapMap'", CustomSpaceMapView.class);
    target.spacemapBg = Utils.findRequiredViewAsType(source, R.id.spacemap_bg, "field 'spacemapBg'", TextView.class);
    target.spacemapType = Utils.findRequiredViewAsType(source, R.id.spacemap_type, "field 'spacemapType'", TextView.class);
    // The RecyclerView is only bound here. Its adapter and layout manager have to be set by the
    // activity before it shows anything.
    target.spacemapFloorRv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorRv, "field 'spacemapFloorRv'", RecyclerView.class);
    // The class argument decides the check, not the field's name. Here the view under
    // spacemap_floorCv must be a LinearLayout or a subclass of it.
    target.spacemapFloorCv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorCv, "field 'spacemapFloorCv'", LinearLayout.class);
    // The sticky_* ids, from here to sticky_ll, are bound one by one in the order they are listed.
    // Order has no effect, since each lookup is independent.
    target.stickyIv = Utils.findRequiredViewAsType(source, R.id.sticky_iv, "field 'stickyIv'", RoundedImageView.class);
    target.stickyName = Utils.findRequiredViewAsType(source, R.id.sticky_name, "field 'stickyName'", TextView.class);
    target.stickyAddress = Utils.findRequiredViewAsType(source, R.id.sticky_address, "field 'stickyAddress'", TextView.class);
    target.stickyBusinesshint = Utils.findRequiredViewAsType(source, R.id.sticky_businesshint, "field 'stickyBusinesshint'", TextView.class);
    target.stickyDiscount = Utils.findRequiredViewAsType(source, R.id.sticky_discount, "field 'stickyDiscount'", TextView.class);
    target.stickyBusinessnum = Utils.findRequiredViewAsType(source, R.id.sticky_businessnum, "field 'stickyBusinessnum'", TextView.class);
    target.stickyDiscountFL = Utils.findRequiredViewAsType(source, R.id.sticky_discountFL, "field 'stickyDiscountFL'", LinearLayout.class);
    target.stickyBusinesshint1 = Utils.findRequiredViewAsType(source, R.id.sticky_businesshint1, "field 'stickyBusinesshint1'", TextView.class);
    target.stickyCount = Utils.findRequiredViewAsType(source, R.id.sticky_count, "field 'stickyCount'", TextView.class);
    target.stickyUnit = Utils.findRequiredViewAsType(source, R.id.sticky_unit, "field 'stickyUnit'", TextView.class);
    target.stickyStatus = Utils.findRequiredViewAsType(source, R.id.sticky_status, "field 'stickyStatus'", TextView.class);
    target.stickyNavi = Utils.findRequiredViewAsType(source, R.id.sticky_navi, "field 'stickyNavi'", ImageView.class);
    target.stickyDiscountLL = Utils.findRequiredViewAsType(source, R.id.sticky_discountLL, "field 'stickyDiscountLL'", FrameLayout.class);
    target.stickyLl = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'stickyLl'", LinearLayout.class);
    // The stickcar_* views are spread over several lines below, mixed with other ids. Each is
    // still a separate required lookup.
    target.stickcarDx = Utils.findRequiredViewAsType(source, R.id.stickcar_dx, "field 'stickcarDx'", TextView.class);
    target.itemHome = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'itemHome'", TextView.class);
    // The empty and status ids have generic names. If more than one view under source carries such
    // an id, the first one found is the one bound.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.appointHint = Utils.findRequiredViewAsType(source, R.id.appoint_hint, "field 'appointHint'", TextView.class);
    target.optionExpandHint = Utils.findRequiredViewAsType(source, R.id.option_expand_hint, "field 'optionExpandHint'", TextView.class);
    target.appointDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_downIv, "field 'appointDownIv'", ImageView.class);
    target.appointDownLl = Utils.findRequiredViewAsType(source, R.id.appoint_downLl, "field 'appointDownLl'", LinearLayout.class);
    target.optionExpandContainer = Utils.findRequiredViewAsType(source, R.id.option_expandContainer, "field 'optionExpandContainer'", LinearLayout.class);
    // PersonLayout is a project view class. Like the map view, it is bound under its own type.
    target.optionExpand = Utils.findRequiredViewAsType(source, R.id.option_expand, "field 'optionExpand'", PersonLayout.class);
    target.stickcarType = Utils.findRequiredViewAsType(source, R.id.stickcar_type, "field 'stickcarType'", TextView.class);
    target.stickcarName = Utils.findRequiredViewAsType(source, R.id.stickcar_name, "field 'stickcarName'", TextView.class);
    target.itemChooseIv = Utils.findRequiredViewAsType(source, R.id.item_chooseIv, "field 'itemChooseIv'", ImageView.class);
    target.spaceComntainer = Utils.findRequiredViewAsType(source, R.id.space_comntainer, "field 'spaceComntainer'", LinearLayout.class);
    target.stickcarTotal = Utils.findRequiredViewAsType(source, R.id.stickcar_total, "field 'stickcarTotal'", TextView.class);
    target.stickcarHint = Utils.findRequiredViewAsType(source, R.id.stickcar_hint, "field 'stickcarHint'", TextView.class);
    target.stickcarBack = Utils.findRequiredViewAsType(source, R.id.stickcar_back, "field 'stickcarBack'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.stickcarHintll = Utils.findRequiredViewAsType(source, R.id.stickcar_hintll, "field 'stickcarHintll'", LinearLayout.class);
    target.stickcarLl = Utils.findRequiredViewAsType(source, R.id.stickcar_ll, "field 'stickcarLl'", LinearLayout.class);
    target.spacemapContentCv = Utils.findRequiredViewAsType(source, R.id.spacemap_contentCv, "field 'spacemapContentCv'", LinearLayout.class);
    target.spacemapCancle = Utils.findRequiredViewAsType(source, R.id.spacemap_cancle, "field 'spacemapCancle'", TextView.class);
    target.spacemapAppoint = Utils.findRequiredViewAsType(source, R.id.spacemap_appoint, "field 'spacemapAppoint'", TextView.class);
    // bottom_cv must be a CardView from the support library, while spacemap_contentCv, despite its
    // similar suffix, must be a LinearLayout.
    target.bottomCv = Utils.findRequiredViewAsType(source, R.id.bottom_cv, "field 'bottomCv'", CardView.class);
    // The ScrollView and the FrameLayout below are the last two lookups. Because they use the same
    // required lookup as the others, one missing view aborts the whole constructor.
    target.spacemapSv = Utils.findRequiredViewAsType(source, R.id.spacemap_sv, "field 'spacemapSv'", ScrollView.class);
    target.spacemapBottomLl = Utils.findRequiredViewAsType(source, R.id.spacemap_bottomLl, "field 'spacemapBottomLl'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call it (CallSuper), or the fields bound above stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, or on any call after the bindings were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the order they were bound, one line per field. Together the lines
    // release all fifty-one references so the old layout can be collected.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    // Releasing the map view here only drops the reference. Any listeners the activity attached to
    // it are not removed by this method.
    target.spacemapMap = null;
    target.spacemapBg = null;
    target.spacemapType = null;
    target.spacemapFloorRv = null;
    target.spacemapFloorCv = null;
    target.stickyIv = null;
    target.stickyName = null;
    target.stickyAddress = null;
    target.stickyBusinesshint = null;
    target.stickyDiscount = null;
    target.stickyBusinessnum = null;
    target.stickyDiscountFL = null;
    target.stickyBusinesshint1 = null;
    target.stickyCount = null;
    target.stickyUnit = null;
    target.stickyStatus = null;
    target.stickyNavi = null;
    target.stickyDiscountLL = null;
    target.stickyLl = null;
    target.stickcarDx = null;
    target.itemHome = null;
    target.empty = null;
    target.appointHint = null;
    target.optionExpandHint = null;
    target.appointDownIv = null;
    target.appointDownLl = null;
    target.optionExpandContainer = null;
    target.optionExpand = null;
    target.stickcarType = null;
    target.stickcarName = null;
    target.itemChooseIv = null;
    target.spaceComntainer = null;
    target.stickcarTotal = null;
    target.stickcarHint = null;
    target.stickcarBack = null;
    target.status = null;
    target.stickcarHintll = null;
    target.stickcarLl = null;
    target.spacemapContentCv = null;
    target.spacemapCancle = null;
    target.spacemapAppoint = null;
    target.bottomCv = null;
    target.spacemapSv = null;
    target.spacemapBottomLl = null;

    // Cleared last, so the check at the top rejects every later call.
    this.target = null;
  }
}
