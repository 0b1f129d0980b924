/*
 * Connects SpaceMapActivity's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source and writes the cast view straight into the
 * target's field, so those fields must be reachable from this package. unbind() nulls the same
 * fields in the same order and then drops the target, so the constructor must run first and
 * unbind() only once. The ids fall into groups by prefix: common_, spacemap_, sticky_, option_ and
 * appoint_, stickcar_, plus a few others.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
 * T lets a subclass of SpaceMapActivity reuse these bindings, but only fields declared on
 * SpaceMapActivity are touched.
 */
public class SpaceMapActivity_ViewBinding<T extends SpaceMapActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public SpaceMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent from source or the view is not of the given class. Fields assigned before the failing
    // line stay set.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // spacemapMap needs the custom CustomSpaceMapView class, or a subclass of it, in the layout.
    target.spacemapMap = Utils.findRequiredViewAsType(source, R.id.spacemap_map, "field 'spacemapMap'", CustomSpaceMapView.class);
    target.spacemapBg = Utils.findRequiredViewAsType(source, R.id.spacemap_bg, "field 'spacemapBg'", TextView.class);
    target.spacemapType = Utils.findRequiredViewAsType(source, R.id.spacemap_type, "field 'spacemapType'", TextView.class);
    target.spacemapFloorRv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorRv, "field 'spacemapFloorRv'", RecyclerView.class);
    // The declared class must match the layout's view. spacemap_floorCv is bound as a
    // LinearLayout, so changing it to a CardView in the layout would fail here unless the field
    // type changes too.
    target.spacemapFloorCv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorCv, "field 'spacemapFloorCv'", LinearLayout.class);
    target.stickyIv = Utils.findRequiredViewAsType(source, R.id.sticky_iv, "field 'stickyIv'", RoundedImageView.class);
    target.stickyName = Utils.findRequiredViewAsType(source, R.id.sticky_name, "field 'stickyName'", TextView.class);
    target.stickyAddress = Utils.findRequiredViewAsType(source, R.id.sticky_address, "field 'stickyAddress'", TextView.class);
    target.stickyDiscount = Utils.findRequiredViewAsType(source, R.id.sticky_discount, "field 'stickyDiscount'", TextView.class);
    target.stickyCount = Utils.findRequiredViewAsType(source, R.id.sticky_count, "field 'stickyCount'", TextView.class);
    target.stickyUnit = Utils.findRequiredViewAsType(source, R.id.sticky_unit, "field 'stickyUnit'", TextView.class);
    target.stickyNavi = Utils.findRequiredViewAsType(source, R.id.sticky_navi, "field 'stickyNavi'", ImageView.class);
    target.stickyDiscountLL = Utils.findRequiredViewAsType(source, R.id.sticky_discountLL, "field 'stickyDiscountLL'", FrameLayout.class);
    target.stickyLl = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'stickyLl'", LinearLayout.class);
    target.optionExpandHint = Utils.findRequiredViewAsType(source, R.id.option_expand_hint, "field 'optionExpandHint'", TextView.class);
    target.appointDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_downIv, "field 'appointDownIv'", ImageView.class);
    target.appointDownLl = Utils.findRequiredViewAsType(source, R.id.appoint_downLl, "field 'appointDownLl'", LinearLayout.class);
    target.optionExpandContainer = Utils.findRequiredViewAsType(source, R.id.option_expandContainer, "field 'optionExpandContainer'", LinearLayout.class);
    // optionExpand is bound as PersonLayout, so option_expand must use that class or a subclass of
    // it.
    target.optionExpand = Utils.findRequiredViewAsType(source, R.id.option_expand, "field 'optionExpand'", PersonLayout.class);
    target.stickcarDx = Utils.findRequiredViewAsType(source, R.id.stickcar_dx, "field 'stickcarDx'", TextView.class);
    target.stickcarType = Utils.findRequiredViewAsType(source, R.id.stickcar_type, "field 'stickcarType'", TextView.class);
    target.stickcarName = Utils.findRequiredViewAsType(source, R.id.stickcar_name, "field 'stickcarName'", TextView.class);
    target.stickcarTotal = Utils.findRequiredViewAsType(source, R.id.stickcar_total, "field 'stickcarTotal'", TextView.class);
    target.stickcarCube = Utils.findRequiredViewAsType(source, R.id.stickcar_cube, "field 'stickcarCube'", TextView.class);
    target.stickcarHigh = Utils.findRequiredViewAsType(source, R.id.stickcar_high, "field 'stickcarHigh'", TextView.class);
    target.stickcarHint = Utils.findRequiredViewAsType(source, R.id.stickcar_hint, "field 'stickcarHint'", TextView.class);
    target.stickcarBack = Utils.findRequiredViewAsType(source, R.id.stickcar_back, "field 'stickcarBack'", TextView.class);
    target.stickcarMoney = Utils.findRequiredViewAsType(source, R.id.stickcar_money, "field 'stickcarMoney'", TextView.class);
    target.stickcarUnit = Utils.findRequiredViewAsType(source, R.id.stickcar_unit, "field 'stickcarUnit'", TextView.class);
    target.itemChooseIv = Utils.findRequiredViewAsType(source, R.id.item_chooseIv, "field 'itemChooseIv'", ImageView.class);
    target.stickcarLl = Utils.findRequiredViewAsType(source, R.id.stickcar_ll, "field 'stickcarLl'", LinearLayout.class);
    target.spacemapCarnum = Utils.findRequiredViewAsType(source, R.id.spacemap_carnum, "field 'spacemapCarnum'", TextView.class);
    target.spacemapCancle = Utils.findRequiredViewAsType(source, R.id.spacemap_cancle, "field 'spacemapCancle'", TextView.class);
    target.spacemapAppoint = Utils.findRequiredViewAsType(source, R.id.spacemap_appoint, "field 'spacemapAppoint'", TextView.class);
    target.spacemapContentCv = Utils.findRequiredViewAsType(source, R.id.spacemap_contentCv, "field 'spacemapContentCv'", LinearLayout.class);
    target.spacemapBottomLl = Utils.findRequiredViewAsType(source, R.id.spacemap_bottomLl, "field 'spacemapBottomLl'", FrameLayout.class);
    target.carDx = Utils.findRequiredViewAsType(source, R.id.car_dx, "field 'carDx'", TextView.class);
    // The field Line takes the view with id item_home; the name and the id differ, so search by
    // the id when changing the layout.
    target.Line = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'Line'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.spacemap_sv, "field 'sv'", ScrollView.class);
    // bottom_cv is the only CardView binding; spacemapContentCv and spacemapFloorCv are
    // LinearLayouts despite their suffix.
    target.bottom_cv = Utils.findRequiredViewAsType(source, R.id.bottom_cv, "field 'bottom_cv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views and their layout be collected while the activity object
    // lives on. Code that reads these fields after unbind() gets null.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.spacemapMap = null;
    target.spacemapBg = null;
    target.spacemapType = null;
    target.spacemapFloorRv = null;
    target.spacemapFloorCv = null;
    target.stickyIv = null;
    target.stickyName = null;
    target.stickyAddress = null;
    target.stickyDiscount = null;
    target.stickyCount = null;
    target.stickyUnit = null;
    target.stickyNavi = null;
    target.stickyDiscountLL = null;
    target.stickyLl = null;
    target.optionExpandHint = null;
    target.appointDownIv = null;
    target.appointDownLl = null;
    target.optionExpandContainer = null;
    target.optionExpand = null;
    target.stickcarDx = null;
    target.stickcarType = null;
    target.stickcarName = null;
    target.stickcarTotal = null;
    target.stickcarCube = null;
    target.stickcarHigh = null;
    target.stickcarHint = null;
    target.stickcarBack = null;
    target.stickcarMoney = null;
    target.stickcarUnit = null;
    target.itemChooseIv = null;
    target.stickcarLl = null;
    target.spacemapCarnum = null;
    target.spacemapCancle = null;
    target.spacemapAppoint = null;
    target.spacemapContentCv = null;
    target.spacemapBottomLl = null;
    target.carDx = null;
    target.Line = null;
    target.sv = null;
    target.bottom_cv = null;

    // Cleared last, after every field, so the state counts as cleared only once the nulling is
    // done.
    this.target = null;
  }
}
