/*
 * Connects the views of a SellSpaceMapActivity layout to that activity's fields, then disconnects
 * them. The constructor looks up each id under the root view, casts the view to the widget class
 * named beside it and assigns it to the matching target field. unbind nulls those same fields in
 * the same order and then clears the target. The target reference is the only state the two
 * methods share: it is set at construction and nulled by the first unbind, so binding must come
 * first and a second unbind throws.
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
 * Implementing ButterKnife's Unbinder lets the owning code hold this object as a plain Unbinder
 * and release all these views with a single call; the bound type T may be SellSpaceMapActivity or
 * any subclass of it.
 */
public class SellSpaceMapActivity_ViewBinding<T extends SellSpaceMapActivity> implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind tests it to detect a repeated call.
   */
  protected T target;

  /**
   * Meant for the main thread, where Android views may be read and changed; every id looked up
   * below must already exist in the hierarchy under source when this runs.
   */
  @UiThread
  public SellSpaceMapActivity_ViewBinding(T target, View source) {
    // Assigned before any lookup, so a lookup that throws leaves this set while the remaining
    // fields stay unassigned.
    this.target = target;

    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when the id is absent under source or the view is not of the stated class. Here the
    // back control is cast to ImageButton, so the layout must hold an ImageButton or subclass at
    // common_back, and the activity's commonBack field must accept that type for this line to
    // compile.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    // The common_ ids are those SecondTrsustCarActivity_ViewBinding binds plus common_leftTv, so
    // this layout must contain that larger set for binding to succeed.
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // Cast to the project's CustomSpaceMapView; a view of another class at spacemap_map makes this
    // lookup throw with the 'spacemapMap' description.
    target.spacemapMap = Utils.findRequiredViewAsType(source, R.id.spacemap_map, "field 'spacemapMap'", CustomSpaceMapView.class);
    target.spacemapBg = Utils.findRequiredViewAsType(source, R.id.spacemap_bg, "field 'spacemapBg'", TextView.class);
    target.spacemapType = Utils.findRequiredViewAsType(source, R.id.spacemap_type, "field 'spacemapType'", TextView.class);
    target.spacemapFloorRv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorRv, "field 'spacemapFloorRv'", RecyclerView.class);
    // spacemap_floorCv is bound as a LinearLayout, as is spacemap_contentCv further down; the cast
    // class, not the Cv suffix, is what the layout element must match.
    target.spacemapFloorCv = Utils.findRequiredViewAsType(source, R.id.spacemap_floorCv, "field 'spacemapFloorCv'", LinearLayout.class);
    // RoundedImageView comes from the makeramen library imported above, so the element at
    // sticky_iv must be that class or a subclass of it.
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
    // sticky_discountLL is cast to FrameLayout while sticky_discountFL above is cast to
    // LinearLayout, so these two similarly named containers must not be swapped when editing the
    // layout.
    target.stickyDiscountLL = Utils.findRequiredViewAsType(source, R.id.sticky_discountLL, "field 'stickyDiscountLL'", FrameLayout.class);
    target.stickyLl = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'stickyLl'", LinearLayout.class);
    target.itemHome = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'itemHome'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.appointHint = Utils.findRequiredViewAsType(source, R.id.appoint_hint, "field 'appointHint'", TextView.class);
    target.optionExpandHint = Utils.findRequiredViewAsType(source, R.id.option_expand_hint, "field 'optionExpandHint'", TextView.class);
    target.appointDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_downIv, "field 'appointDownIv'", ImageView.class);
    target.appointDownLl = Utils.findRequiredViewAsType(source, R.id.appoint_downLl, "field 'appointDownLl'", LinearLayout.class);
    target.optionExpandContainer = Utils.findRequiredViewAsType(source, R.id.option_expandContainer, "field 'optionExpandContainer'", LinearLayout.class);
    // PersonLayout is the project's own view class; this line only checks that the element at
    // option_expand is of that type.
    target.optionExpand = Utils.findRequiredViewAsType(source, R.id.option_expand, "field 'optionExpand'", PersonLayout.class);
    target.stickcarType = Utils.findRequiredViewAsType(source, R.id.stickcar_type, "field 'stickcarType'", TextView.class);
    target.stickcarName = Utils.findRequiredViewAsType(source, R.id.stickcar_name, "field 'stickcarName'", TextView.class);
    target.stickcarTotal = Utils.findRequiredViewAsType(source, R.id.stickcar_total, "field 'stickcarTotal'", TextView.class);
    target.stickcarMoney = Utils.findRequiredViewAsType(source, R.id.stickcar_money, "field 'stickcarMoney'", TextView.class);
    target.stickcarUnit = Utils.findRequiredViewAsType(source, R.id.stickcar_unit, "field 'stickcarUnit'", TextView.class);
    target.stickcarSellhit = Utils.findRequiredViewAsType(source, R.id.stickcar_sellhit, "field 'stickcarSellhit'", TextView.class);
    target.stickcarSellhitmoney = Utils.findRequiredViewAsType(source, R.id.stickcar_sellhitmoney, "field 'stickcarSellhitmoney'", TextView.class);
    // Short ids such as ll and empty are searched for only within source, so what must hold is
    // that this layout contains a view with that id of the stated class.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.itemChooseIv = Utils.findRequiredViewAsType(source, R.id.item_chooseIv, "field 'itemChooseIv'", ImageView.class);
    target.stickcarCube = Utils.findRequiredViewAsType(source, R.id.stickcar_cube, "field 'stickcarCube'", TextView.class);
    target.stickcarHigh = Utils.findRequiredViewAsType(source, R.id.stickcar_high, "field 'stickcarHigh'", TextView.class);
    target.spaceComntainer = Utils.findRequiredViewAsType(source, R.id.space_comntainer, "field 'spaceComntainer'", LinearLayout.class);
    target.stickcarSellprice = Utils.findRequiredViewAsType(source, R.id.stickcar_sellprice, "field 'stickcarSellprice'", TextView.class);
    target.stickcarSellpricestatus = Utils.findRequiredViewAsType(source, R.id.stickcar_sellpricestatus, "field 'stickcarSellpricestatus'", TextView.class);
    target.stickcarHint = Utils.findRequiredViewAsType(source, R.id.stickcar_hint, "field 'stickcarHint'", TextView.class);
    target.stickcarBack = Utils.findRequiredViewAsType(source, R.id.stickcar_back, "field 'stickcarBack'", TextView.class);
    target.carstatus = Utils.findRequiredViewAsType(source, R.id.carstatus, "field 'carstatus'", TextView.class);
    target.stickcarHintll = Utils.findRequiredViewAsType(source, R.id.stickcar_hintll, "field 'stickcarHintll'", LinearLayout.class);
    target.stickcarStatustime = Utils.findRequiredViewAsType(source, R.id.stickcar_statustime, "field 'stickcarStatustime'", TextView.class);
    target.stickcarStatusnum = Utils.findRequiredViewAsType(source, R.id.stickcar_statusnum, "field 'stickcarStatusnum'", TextView.class);
    target.stickcarStatus = Utils.findRequiredViewAsType(source, R.id.stickcar_status, "field 'stickcarStatus'", TextView.class);
    target.stickcarStatusLL = Utils.findRequiredViewAsType(source, R.id.stickcar_statusLL, "field 'stickcarStatusLL'", LinearLayout.class);
    target.stickcarLl = Utils.findRequiredViewAsType(source, R.id.stickcar_ll, "field 'stickcarLl'", LinearLayout.class);
    target.spacemapContentCv = Utils.findRequiredViewAsType(source, R.id.spacemap_contentCv, "field 'spacemapContentCv'", LinearLayout.class);
    target.spacemapCancle = Utils.findRequiredViewAsType(source, R.id.spacemap_cancle, "field 'spacemapCancle'", TextView.class);
    target.spacemapAppoint = Utils.findRequiredViewAsType(source, R.id.spacemap_appoint, "field 'spacemapAppoint'", TextView.class);
    // bottom_cv is a support-library CardView, unlike the other Cv-named fields, which are bound
    // as LinearLayout.
    target.bottomCv = Utils.findRequiredViewAsType(source, R.id.bottom_cv, "field 'bottomCv'", CardView.class);
    target.spacemapSv = Utils.findRequiredViewAsType(source, R.id.spacemap_sv, "field 'spacemapSv'", ScrollView.class);
    // If every lookup up to here returned, all fields of the target are non-null when the
    // constructor ends.
    target.spacemapBottomLl = Utils.findRequiredViewAsType(source, R.id.spacemap_bottomLl, "field 'spacemapBottomLl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the clearing act on one reference, while
    // this.target is reset only at the very end.
    T target = this.target;
    // A second call finds this.target already null and throws IllegalStateException, so each
    // binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, in the same order; a binding added above needs a
    // matching null assignment here, or that view stays referenced after unbind.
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
    target.stickcarTotal = null;
    target.stickcarMoney = null;
    target.stickcarUnit = null;
    target.stickcarSellhit = null;
    target.stickcarSellhitmoney = null;
    target.ll = null;
    target.itemChooseIv = null;
    target.stickcarCube = null;
    target.stickcarHigh = null;
    target.spaceComntainer = null;
    target.stickcarSellprice = null;
    target.stickcarSellpricestatus = null;
    target.stickcarHint = null;
    target.stickcarBack = null;
    target.carstatus = null;
    target.stickcarHintll = null;
    target.stickcarStatustime = null;
    target.stickcarStatusnum = null;
    target.stickcarStatus = null;
    target.stickcarStatusLL = null;
    target.stickcarLl = null;
    target.spacemapContentCv = null;
    target.spacemapCancle = null;
    target.spacemapAppoint = null;
    target.bottomCv = null;
    target.spacemapSv = null;
    target.spacemapBottomLl = null;

    // Done only after all fields are cleared; from here on the binding cannot be reused, and any
    // further unbind throws.
    this.target = null;
  }
}
