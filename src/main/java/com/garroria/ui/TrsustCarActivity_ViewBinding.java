/*
 * Binds the views of TrsustCarActivity from a root view and clears them again. The constructor
 * finds each view by id, checks its type and assigns it to the matching field on the target.
 * unbind sets every one of those fields to null and then drops the target, after which a further
 * unbind throws. A field added to the constructor needs a matching null assignment in unbind.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;

public class TrsustCarActivity_ViewBinding<T extends TrsustCarActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that the bindings were
   * already cleared.
   */
  protected T target;

  @UiThread
  public TrsustCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The shared header views come first: back button, title, right icon and text, line and frame.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // Form fields, each paired with the layout that holds it, such as money with havecarMoneyLL
    // and floor with havecarFloorLL.
    target.havecarName = Utils.findRequiredViewAsType(source, R.id.havecar_name, "field 'havecarName'", TextView.class);
    target.havacarMoney = Utils.findRequiredViewAsType(source, R.id.havacar_money, "field 'havacarMoney'", EditText.class);
    target.havecarMoneyLL = Utils.findRequiredViewAsType(source, R.id.havecar_moneyLL, "field 'havecarMoneyLL'", LinearLayout.class);
    target.havecarFloor = Utils.findRequiredViewAsType(source, R.id.havecar_floor, "field 'havecarFloor'", EditText.class);
    target.havecarFloorLL = Utils.findRequiredViewAsType(source, R.id.havecar_floorLL, "field 'havecarFloorLL'", LinearLayout.class);
    // Each yes/no pair of radio buttons is bound along with its RadioGroup, so code can read
    // either the buttons or the group.
    target.havecarDimeNo = Utils.findRequiredViewAsType(source, R.id.havecar_dimeNo, "field 'havecarDimeNo'", RadioButton.class);
    target.havecarDimeYes = Utils.findRequiredViewAsType(source, R.id.havecar_dimeYes, "field 'havecarDimeYes'", RadioButton.class);
    target.havecarDimeRp = Utils.findRequiredViewAsType(source, R.id.havecar_dimeRp, "field 'havecarDimeRp'", RadioGroup.class);
    target.havecarHighNo = Utils.findRequiredViewAsType(source, R.id.havecar_highNo, "field 'havecarHighNo'", RadioButton.class);
    target.havecarHighYes = Utils.findRequiredViewAsType(source, R.id.havecar_highYes, "field 'havecarHighYes'", RadioButton.class);
    target.havecarHighRp = Utils.findRequiredViewAsType(source, R.id.havecar_highRp, "field 'havecarHighRp'", RadioGroup.class);
    target.shareEt = Utils.findRequiredViewAsType(source, R.id.share_et, "field 'shareEt'", EditText.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    target.shareHigh = Utils.findRequiredViewAsType(source, R.id.share_high, "field 'shareHigh'", TextView.class);
    target.havecarBianhao = Utils.findRequiredViewAsType(source, R.id.havecar_bianhao, "field 'havecarBianhao'", EditText.class);
    target.havecarJuriNo = Utils.findRequiredViewAsType(source, R.id.havecar_juriNo, "field 'havecarJuriNo'", RadioButton.class);
    target.havecarJuriYes = Utils.findRequiredViewAsType(source, R.id.havecar_juriYes, "field 'havecarJuriYes'", RadioButton.class);
    target.havecarJuriRp = Utils.findRequiredViewAsType(source, R.id.havecar_juriRp, "field 'havecarJuriRp'", RadioGroup.class);
    target.havecarLeaseTv = Utils.findRequiredViewAsType(source, R.id.havecar_lease_tv, "field 'havecarLeaseTv'", EditText.class);
    target.havecarLease = Utils.findRequiredViewAsType(source, R.id.havecar_lease, "field 'havecarLease'", LinearLayout.class);
    target.havecarVocher = Utils.findRequiredViewAsType(source, R.id.havecar_vocher, "field 'havecarVocher'", TextView.class);
    // Checked against CustomRecyclerView, not RecyclerView, so the layout must use that subclass
    // for this id.
    target.havecarVocherRv = Utils.findRequiredViewAsType(source, R.id.havecar_vocherRv, "field 'havecarVocherRv'", CustomRecyclerView.class);
    target.havecarVocherCl = Utils.findRequiredViewAsType(source, R.id.havecar_vocherCl, "field 'havecarVocherCl'", ConstraintLayout.class);
    target.fist = Utils.findRequiredViewAsType(source, R.id.fist, "field 'fist'", LinearLayout.class);
    target.havacarNameEt = Utils.findRequiredViewAsType(source, R.id.havacar_nameEt, "field 'havacarNameEt'", EditText.class);
    target.havecarPhone = Utils.findRequiredViewAsType(source, R.id.havecar_phone, "field 'havecarPhone'", EditText.class);
    target.havecarThirdPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdPhoneLL, "field 'havecarThirdPhoneLL'", LinearLayout.class);
    target.havecarAddress = Utils.findRequiredViewAsType(source, R.id.havecar_address, "field 'havecarAddress'", EditText.class);
    target.havecatIsphone = Utils.findRequiredViewAsType(source, R.id.havecat_isphone, "field 'havecatIsphone'", ImageView.class);
    target.havecarThirdIsPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdIsPhoneLL, "field 'havecarThirdIsPhoneLL'", LinearLayout.class);
    target.havecarThirdHint = Utils.findRequiredViewAsType(source, R.id.havecar_thirdHint, "field 'havecarThirdHint'", TextView.class);
    target.havecarCarRv = Utils.findRequiredViewAsType(source, R.id.havecar_carRv, "field 'havecarCarRv'", RecyclerView.class);
    target.havecarLl = Utils.findRequiredViewAsType(source, R.id.havecar_ll, "field 'havecarLl'", LinearLayout.class);
    target.havecarSencondeToThird = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeToThird, "field 'havecarSencondeToThird'", TextView.class);
    // These field names keep underscores and must match the activity's fields exactly as written.
    target.floor_line = Utils.findRequiredViewAsType(source, R.id.floor_line, "field 'floor_line'", LinearLayout.class);
    target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", LinearLayout.class);
    target.lease_line = Utils.findRequiredViewAsType(source, R.id.lease_line, "field 'lease_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected once the activity lets go of this binding.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.havecarName = null;
    target.havacarMoney = null;
    target.havecarMoneyLL = null;
    target.havecarFloor = null;
    target.havecarFloorLL = null;
    target.havecarDimeNo = null;
    target.havecarDimeYes = null;
    target.havecarDimeRp = null;
    target.havecarHighNo = null;
    target.havecarHighYes = null;
    target.havecarHighRp = null;
    target.shareEt = null;
    target.shareLl = null;
    target.shareHigh = null;
    target.havecarBianhao = null;
    target.havecarJuriNo = null;
    target.havecarJuriYes = null;
    target.havecarJuriRp = null;
    target.havecarLeaseTv = null;
    target.havecarLease = null;
    target.havecarVocher = null;
    target.havecarVocherRv = null;
    target.havecarVocherCl = null;
    target.fist = null;
    target.havacarNameEt = null;
    target.havecarPhone = null;
    target.havecarThirdPhoneLL = null;
    target.havecarAddress = null;
    target.havecatIsphone = null;
    target.havecarThirdIsPhoneLL = null;
    target.havecarThirdHint = null;
    target.havecarCarRv = null;
    target.havecarLl = null;
    target.havecarSencondeToThird = null;
    target.floor_line = null;
    target.price_line = null;
    target.lease_line = null;

    // Cleared last so that the check at the top rejects any later call.
    this.target = null;
  }
}
