/*
 * Connects a ShareCarActivity to the views of its inflated layout and later disconnects it. The
 * constructor takes the activity and a root view. It looks up each layout id under that root with
 * ButterKnife's Utils.findRequiredViewAsType and writes the result straight into a field of the
 * activity, so the activity's code can use those fields once construction returns. unbind reverses
 * this by nulling the same fields and dropping the stored activity reference. The two calls are
 * meant to run in that order and only once each, because unbind on an already cleared binding
 * throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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

/**
 * Implements ButterKnife's Unbinder so the owner can keep the returned object and release the
 * views later through unbind. The bound T may be ShareCarActivity or any subclass of it. Because
 * the fields are assigned directly from this class, none of them may be private in
 * ShareCarActivity.
 */
public class ShareCarActivity_ViewBinding<T extends ShareCarActivity> implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind and is null afterwards, which is how
   * unbind detects a second call. It is protected so a subclass binding can reach the same
   * activity.
   */
  protected T target;

  /**
   * Must run on the main thread, as the UiThread annotation states, because it reads the view
   * hierarchy. source is the root to search. Each lookup throws IllegalStateException when an id
   * is missing under it or the found view is not of the requested class, and the quoted field
   * description goes into that message.
   */
  @UiThread
  public ShareCarActivity_ViewBinding(T target, View source) {
    // Stored before any lookup. If a lookup throws partway through, the binding already references
    // the activity, the fields assigned before the failing line stay set, and the later ones keep
    // their previous values.
    this.target = target;

    // Each line names one id and the class expected there. The lookup checks the cast, so changing
    // a view's type in the layout without changing the class here fails at bind time rather than
    // at first use.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.havecarFirst = Utils.findRequiredViewAsType(source, R.id.havecar_first, "field 'havecarFirst'", TextView.class);
    target.havecarInfo = Utils.findRequiredViewAsType(source, R.id.havecar_info, "field 'havecarInfo'", TextView.class);
    target.havecarLine = Utils.findRequiredViewAsType(source, R.id.havecar_line, "field 'havecarLine'", TextView.class);
    target.havecarSecond = Utils.findRequiredViewAsType(source, R.id.havecar_second, "field 'havecarSecond'", TextView.class);
    target.havecarTime = Utils.findRequiredViewAsType(source, R.id.havecar_time, "field 'havecarTime'", TextView.class);
    target.havecarUser = Utils.findRequiredViewAsType(source, R.id.havecar_user, "field 'havecarUser'", TextView.class);
    target.havecarThird = Utils.findRequiredViewAsType(source, R.id.havecar_third, "field 'havecarThird'", TextView.class);
    target.havecarLine2 = Utils.findRequiredViewAsType(source, R.id.havecar_line2, "field 'havecarLine2'", TextView.class);
    target.havecarName = Utils.findRequiredViewAsType(source, R.id.havecar_name, "field 'havecarName'", TextView.class);
    // The money and floor inputs are EditText, so the activity can read user text from them. The
    // LinearLayout bound next to each one is a separate view with its own id, not a parent derived
    // from the input.
    target.havacarMoney = Utils.findRequiredViewAsType(source, R.id.havacar_money, "field 'havacarMoney'", EditText.class);
    target.havecarMoneyLL = Utils.findRequiredViewAsType(source, R.id.havecar_moneyLL, "field 'havecarMoneyLL'", LinearLayout.class);
    target.havecarFloor = Utils.findRequiredViewAsType(source, R.id.havecar_floor, "field 'havecarFloor'", EditText.class);
    target.havecarFloorLL = Utils.findRequiredViewAsType(source, R.id.havecar_floorLL, "field 'havecarFloorLL'", LinearLayout.class);
    target.havecarDimeNo = Utils.findRequiredViewAsType(source, R.id.havecar_dimeNo, "field 'havecarDimeNo'", RadioButton.class);
    target.havecarDimeYes = Utils.findRequiredViewAsType(source, R.id.havecar_dimeYes, "field 'havecarDimeYes'", RadioButton.class);
    // Each radio button and its RadioGroup is bound individually. The group's checked id can
    // therefore be compared against the ids of the two buttons bound just above it.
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
    // CustomRecyclerView is requested by its own class, so the lookup accepts only a view that is
    // an instance of it, and a different view class at this id fails binding.
    target.havecarVocherRv = Utils.findRequiredViewAsType(source, R.id.havecar_vocherRv, "field 'havecarVocherRv'", CustomRecyclerView.class);
    target.havecarVocherCl = Utils.findRequiredViewAsType(source, R.id.havecar_vocherCl, "field 'havecarVocherCl'", ConstraintLayout.class);
    target.fist = Utils.findRequiredViewAsType(source, R.id.fist, "field 'fist'", LinearLayout.class);
    target.havecarSharetime = Utils.findRequiredViewAsType(source, R.id.havecar_sharetime, "field 'havecarSharetime'", TextView.class);
    target.sharecarChangeTv = Utils.findRequiredViewAsType(source, R.id.sharecar_changeTv, "field 'sharecarChangeTv'", TextView.class);
    target.sharecarAllshareTv = Utils.findRequiredViewAsType(source, R.id.sharecar_allshareTv, "field 'sharecarAllshareTv'", TextView.class);
    target.havecarLine4 = Utils.findRequiredViewAsType(source, R.id.havecar_line4, "field 'havecarLine4'", TextView.class);
    target.havecarTimeRv = Utils.findRequiredViewAsType(source, R.id.havecar_timeRv, "field 'havecarTimeRv'", CustomRecyclerView.class);
    target.havecarSecondHint = Utils.findRequiredViewAsType(source, R.id.havecar_secondHint, "field 'havecarSecondHint'", TextView.class);
    target.havecarCarnumAll = Utils.findRequiredViewAsType(source, R.id.havecar_carnumAll, "field 'havecarCarnumAll'", TextView.class);
    target.havacarCp = Utils.findRequiredViewAsType(source, R.id.havacar_cp, "field 'havacarCp'", LinearLayout.class);
    target.havecarSencondHint = Utils.findRequiredViewAsType(source, R.id.havecar_sencondHint, "field 'havecarSencondHint'", TextView.class);
    target.havecarTrust = Utils.findRequiredViewAsType(source, R.id.havecar_trust, "field 'havecarTrust'", ImageView.class);
    target.havecarTg = Utils.findRequiredViewAsType(source, R.id.havecar_tg, "field 'havecarTg'", LinearLayout.class);
    target.haveHint = Utils.findRequiredViewAsType(source, R.id.have_hint, "field 'haveHint'", TextView.class);
    target.havecarCl = Utils.findRequiredViewAsType(source, R.id.havecar_cl, "field 'havecarCl'", ConstraintLayout.class);
    target.havacarNameEt = Utils.findRequiredViewAsType(source, R.id.havacar_nameEt, "field 'havacarNameEt'", EditText.class);
    target.havecarPhone = Utils.findRequiredViewAsType(source, R.id.havecar_phone, "field 'havecarPhone'", EditText.class);
    target.havecarThirdPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdPhoneLL, "field 'havecarThirdPhoneLL'", LinearLayout.class);
    target.havecarAddress = Utils.findRequiredViewAsType(source, R.id.havecar_address, "field 'havecarAddress'", EditText.class);
    target.havecatIsphone = Utils.findRequiredViewAsType(source, R.id.havecat_isphone, "field 'havecatIsphone'", ImageView.class);
    target.havecarThirdIsPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdIsPhoneLL, "field 'havecarThirdIsPhoneLL'", LinearLayout.class);
    target.havecarThirdHint = Utils.findRequiredViewAsType(source, R.id.havecar_thirdHint, "field 'havecarThirdHint'", TextView.class);
    // This list and sharecar_rv are bound as plain RecyclerView, which any RecyclerView subclass
    // placed at that id also satisfies.
    target.havecarCarRv = Utils.findRequiredViewAsType(source, R.id.havecar_carRv, "field 'havecarCarRv'", RecyclerView.class);
    target.havecarLl = Utils.findRequiredViewAsType(source, R.id.havecar_ll, "field 'havecarLl'", LinearLayout.class);
    target.havecarSubmit = Utils.findRequiredViewAsType(source, R.id.havecar_submit, "field 'havecarSubmit'", TextView.class);
    target.havecarSencondeToFisrt = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeToFisrt, "field 'havecarSencondeToFisrt'", ImageView.class);
    target.havecarSencondeToThird = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeToThird, "field 'havecarSencondeToThird'", TextView.class);
    target.havecarSencondeLL = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeLL, "field 'havecarSencondeLL'", LinearLayout.class);
    target.havecarThirdToSeconde = Utils.findRequiredViewAsType(source, R.id.havecar_thirdToSeconde, "field 'havecarThirdToSeconde'", ImageView.class);
    target.havecarShareCb = Utils.findRequiredViewAsType(source, R.id.havecar_share_cb, "field 'havecarShareCb'", CheckBox.class);
    target.havecarShareagreement = Utils.findRequiredViewAsType(source, R.id.havecar_shareagreement, "field 'havecarShareagreement'", TextView.class);
    target.havecarAttention = Utils.findRequiredViewAsType(source, R.id.havecar_attention, "field 'havecarAttention'", LinearLayout.class);
    target.havecarThirdOk = Utils.findRequiredViewAsType(source, R.id.havecar_thirdOk, "field 'havecarThirdOk'", TextView.class);
    target.havecarThirdLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdLL, "field 'havecarThirdLL'", LinearLayout.class);
    // The scroll container is bound like any other view: it is whatever NestedScrollView sits at
    // havacar_sv, not necessarily the layout's root.
    target.havacarSv = Utils.findRequiredViewAsType(source, R.id.havacar_sv, "field 'havacarSv'", NestedScrollView.class);
    // Fields with underscores are assigned the same way, and the description string repeats the
    // field name exactly as declared.
    target.sharecar_cv = Utils.findRequiredViewAsType(source, R.id.sharecar_cv, "field 'sharecar_cv'", CardView.class);
    target.sharecar_rv = Utils.findRequiredViewAsType(source, R.id.sharecar_rv, "field 'sharecar_rv'", RecyclerView.class);
    target.floor_line = Utils.findRequiredViewAsType(source, R.id.floor_line, "field 'floor_line'", LinearLayout.class);
    target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", LinearLayout.class);
    target.lease_line = Utils.findRequiredViewAsType(source, R.id.lease_line, "field 'lease_line'", LinearLayout.class);
  }

  /**
   * Releases the views held by the activity. CallSuper requires any subclass that overrides this
   * to call it, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the assignments below work on one reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same fields the constructor set, in the same order, so the activity stops
    // referencing views from the old hierarchy. Later reads of these fields see null.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.havecarFirst = null;
    target.havecarInfo = null;
    target.havecarLine = null;
    target.havecarSecond = null;
    target.havecarTime = null;
    target.havecarUser = null;
    target.havecarThird = null;
    target.havecarLine2 = null;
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
    target.havecarSharetime = null;
    target.sharecarChangeTv = null;
    target.sharecarAllshareTv = null;
    target.havecarLine4 = null;
    target.havecarTimeRv = null;
    target.havecarSecondHint = null;
    target.havecarCarnumAll = null;
    target.havacarCp = null;
    target.havecarSencondHint = null;
    target.havecarTrust = null;
    target.havecarTg = null;
    target.haveHint = null;
    target.havecarCl = null;
    target.havacarNameEt = null;
    target.havecarPhone = null;
    target.havecarThirdPhoneLL = null;
    target.havecarAddress = null;
    target.havecatIsphone = null;
    target.havecarThirdIsPhoneLL = null;
    target.havecarThirdHint = null;
    target.havecarCarRv = null;
    target.havecarLl = null;
    target.havecarSubmit = null;
    target.havecarSencondeToFisrt = null;
    target.havecarSencondeToThird = null;
    target.havecarSencondeLL = null;
    target.havecarThirdToSeconde = null;
    target.havecarShareCb = null;
    target.havecarShareagreement = null;
    target.havecarAttention = null;
    target.havecarThirdOk = null;
    target.havecarThirdLL = null;
    target.havacarSv = null;
    target.sharecar_cv = null;
    target.sharecar_rv = null;
    target.floor_line = null;
    target.price_line = null;
    target.lease_line = null;

    // Cleared last, after every field, so the binding no longer keeps the activity reachable and
    // the check above rejects any further call.
    this.target = null;
  }
}
