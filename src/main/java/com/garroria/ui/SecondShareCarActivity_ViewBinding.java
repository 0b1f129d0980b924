/*
 * Binds the views of SecondShareCarActivity's layout to the activity's fields, and later releases
 * them. The constructor stores the activity, then finds each view by its resource id under the
 * given root view, checks its class and writes it into the matching field on the activity.
 * unbind() sets every one of those fields back to null and drops the stored activity, so each
 * binding object can be cleared once. Callers must construct on the UI thread after the layout is
 * in place and call unbind() at most once, typically when the screen is torn down.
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
 * Implements Butterknife's Unbinder for any SecondShareCarActivity or subclass of it, so the same
 * field assignments work on a subclass instance; the fields it writes must be reachable from this
 * package.
 */
public class SecondShareCarActivity_ViewBinding<T extends SecondShareCarActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); a null value marks a binding that
   * has already been cleared, and unbind() checks for it.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads the view tree; source is the view under which
   * every id is searched, so all 78 ids below must exist in the currently inflated layout or the
   * lookup that misses throws.
   */
  @UiThread
  public SecondShareCarActivity_ViewBinding(T target, View source) {
    // Stored before any lookup so that unbind() later knows which object to clear; if a lookup
    // below throws, the constructor never returns, and fields already assigned stay set on the
    // activity.
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class; if the id is absent it throws IllegalStateException whose message includes the
    // description string, here "field 'commonBack'", and if the found view is not an ImageView it
    // also throws, naming the field and the expected class.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The havecar* lookups run in the same way; each class argument must match the widget declared
    // in the layout for that id, since a TextView id bound here as another type fails the cast at
    // this point.
    target.havecarFirst = Utils.findRequiredViewAsType(source, R.id.havecar_first, "field 'havecarFirst'", TextView.class);
    target.havecarInfo = Utils.findRequiredViewAsType(source, R.id.havecar_info, "field 'havecarInfo'", TextView.class);
    target.havecarLine = Utils.findRequiredViewAsType(source, R.id.havecar_line, "field 'havecarLine'", TextView.class);
    target.havecarSecond = Utils.findRequiredViewAsType(source, R.id.havecar_second, "field 'havecarSecond'", TextView.class);
    target.havecarTime = Utils.findRequiredViewAsType(source, R.id.havecar_time, "field 'havecarTime'", TextView.class);
    target.havecarUser = Utils.findRequiredViewAsType(source, R.id.havecar_user, "field 'havecarUser'", TextView.class);
    target.havecarThird = Utils.findRequiredViewAsType(source, R.id.havecar_third, "field 'havecarThird'", TextView.class);
    target.havecarLine2 = Utils.findRequiredViewAsType(source, R.id.havecar_line2, "field 'havecarLine2'", TextView.class);
    target.havecarName = Utils.findRequiredViewAsType(source, R.id.havecar_name, "field 'havecarName'", TextView.class);
    // This field expects an EditText, so the layout element with id havacar_money must be an
    // EditText or a subclass; a plain TextView there would make construction throw.
    target.havacarMoney = Utils.findRequiredViewAsType(source, R.id.havacar_money, "field 'havacarMoney'", EditText.class);
    target.havecarMoneyLL = Utils.findRequiredViewAsType(source, R.id.havecar_moneyLL, "field 'havecarMoneyLL'", LinearLayout.class);
    target.havecarFloor = Utils.findRequiredViewAsType(source, R.id.havecar_floor, "field 'havecarFloor'", EditText.class);
    target.havecarFloorLL = Utils.findRequiredViewAsType(source, R.id.havecar_floorLL, "field 'havecarFloorLL'", LinearLayout.class);
    // Each radio button and its RadioGroup are looked up separately, so the buttons and the group
    // must all carry their own ids; the same holds for the High and Juri groups below.
    target.havecarDimeNo = Utils.findRequiredViewAsType(source, R.id.havecar_dimeNo, "field 'havecarDimeNo'", RadioButton.class);
    target.havecarDimeYes = Utils.findRequiredViewAsType(source, R.id.havecar_dimeYes, "field 'havecarDimeYes'", RadioButton.class);
    target.havecarDimeRp = Utils.findRequiredViewAsType(source, R.id.havecar_dimeRp, "field 'havecarDimeRp'", RadioGroup.class);
    target.havecarHighNo = Utils.findRequiredViewAsType(source, R.id.havecar_highNo, "field 'havecarHighNo'", RadioButton.class);
    target.havecarHighYes = Utils.findRequiredViewAsType(source, R.id.havecar_highYes, "field 'havecarHighYes'", RadioButton.class);
    target.havecarHighRp = Utils.findRequiredViewAsType(source, R.id.havecar_highRp, "field 'havecarHighRp'", RadioGroup.class);
    // Looked up under the same source root even though its name starts with share rather than
    // havecar, so it must still be in this screen's view tree.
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
    // Requires the project's CustomRecyclerView class or a subclass at this id; a standard
    // RecyclerView in the layout would fail the type check, while havecarCarRv further down
    // accepts any RecyclerView.
    target.havecarVocherRv = Utils.findRequiredViewAsType(source, R.id.havecar_vocherRv, "field 'havecarVocherRv'", CustomRecyclerView.class);
    target.havecarVocherCl = Utils.findRequiredViewAsType(source, R.id.havecar_vocherCl, "field 'havecarVocherCl'", ConstraintLayout.class);
    target.fist = Utils.findRequiredViewAsType(source, R.id.fist, "field 'fist'", LinearLayout.class);
    target.havecarSharetime = Utils.findRequiredViewAsType(source, R.id.havecar_sharetime, "field 'havecarSharetime'", TextView.class);
    target.sharecarChangeTv = Utils.findRequiredViewAsType(source, R.id.sharecar_changeTv, "field 'sharecarChangeTv'", TextView.class);
    target.sharecarAllshareTv = Utils.findRequiredViewAsType(source, R.id.sharecar_allshareTv, "field 'sharecarAllshareTv'", TextView.class);
    target.havecarLine4 = Utils.findRequiredViewAsType(source, R.id.havecar_line4, "field 'havecarLine4'", TextView.class);
    // Same CustomRecyclerView requirement as havecarVocherRv, applied to the id havecar_timeRv.
    target.havecarTimeRv = Utils.findRequiredViewAsType(source, R.id.havecar_timeRv, "field 'havecarTimeRv'", CustomRecyclerView.class);
    target.havecarSecondHint = Utils.findRequiredViewAsType(source, R.id.havecar_secondHint, "field 'havecarSecondHint'", TextView.class);
    target.havecarCarnumAll = Utils.findRequiredViewAsType(source, R.id.havecar_carnumAll, "field 'havecarCarnumAll'", TextView.class);
    target.havacarCp = Utils.findRequiredViewAsType(source, R.id.havacar_cp, "field 'havacarCp'", LinearLayout.class);
    target.havecarSencondHint = Utils.findRequiredViewAsType(source, R.id.havecar_sencondHint, "field 'havecarSencondHint'", TextView.class);
    target.havecarTrust = Utils.findRequiredViewAsType(source, R.id.havecar_trust, "field 'havecarTrust'", ImageView.class);
    target.havecarTg = Utils.findRequiredViewAsType(source, R.id.havecar_tg, "field 'havecarTg'", LinearLayout.class);
    target.haveHint = Utils.findRequiredViewAsType(source, R.id.have_hint, "field 'haveHint'", TextView.class);
    target.havecarCl = Utils.findRequiredViewAsType(source, R.id.havecar_cl, "field 'havecarCl'", ConstraintLayout.class);
    // Several input fields follow; each must be an EditText, and the bound references let the
    // activity read their text directly.
    target.havacarNameEt = Utils.findRequiredViewAsType(source, R.id.havacar_nameEt, "field 'havacarNameEt'", EditText.class);
    target.havecarPhone = Utils.findRequiredViewAsType(source, R.id.havecar_phone, "field 'havecarPhone'", EditText.class);
    target.havecarThirdPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdPhoneLL, "field 'havecarThirdPhoneLL'", LinearLayout.class);
    target.havecarAddress = Utils.findRequiredViewAsType(source, R.id.havecar_address, "field 'havecarAddress'", EditText.class);
    // Bound as an ImageView although nearby LinearLayout fields share similar names; the class
    // argument alone decides what the cast accepts.
    target.havecatIsphone = Utils.findRequiredViewAsType(source, R.id.havecat_isphone, "field 'havecatIsphone'", ImageView.class);
    target.havecarThirdIsPhoneLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdIsPhoneLL, "field 'havecarThirdIsPhoneLL'", LinearLayout.class);
    target.havecarThirdHint = Utils.findRequiredViewAsType(source, R.id.havecar_thirdHint, "field 'havecarThirdHint'", TextView.class);
    target.havecarCarRv = Utils.findRequiredViewAsType(source, R.id.havecar_carRv, "field 'havecarCarRv'", RecyclerView.class);
    target.havecarLl = Utils.findRequiredViewAsType(source, R.id.havecar_ll, "field 'havecarLl'", LinearLayout.class);
    target.havecarSubmit = Utils.findRequiredViewAsType(source, R.id.havecar_submit, "field 'havecarSubmit'", TextView.class);
    target.havecarSencondeToFisrt = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeToFisrt, "field 'havecarSencondeToFisrt'", ImageView.class);
    target.havecarSencondeToThird = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeToThird, "field 'havecarSencondeToThird'", TextView.class);
    target.havecarSencondeLL = Utils.findRequiredViewAsType(source, R.id.havecar_sencondeLL, "field 'havecarSencondeLL'", LinearLayout.class);
    target.havecarThirdToSeconde = Utils.findRequiredViewAsType(source, R.id.havecar_thirdToSeconde, "field 'havecarThirdToSeconde'", ImageView.class);
    // The CheckBox binding gives the activity direct access to the checked state of the id
    // havecar_share_cb.
    target.havecarShareCb = Utils.findRequiredViewAsType(source, R.id.havecar_share_cb, "field 'havecarShareCb'", CheckBox.class);
    target.havecarShareagreement = Utils.findRequiredViewAsType(source, R.id.havecar_shareagreement, "field 'havecarShareagreement'", TextView.class);
    target.havecarAttention = Utils.findRequiredViewAsType(source, R.id.havecar_attention, "field 'havecarAttention'", LinearLayout.class);
    target.havecarThirdOk = Utils.findRequiredViewAsType(source, R.id.havecar_thirdOk, "field 'havecarThirdOk'", TextView.class);
    target.havecarThirdLL = Utils.findRequiredViewAsType(source, R.id.havecar_thirdLL, "field 'havecarThirdLL'", LinearLayout.class);
    // The scrolling container is bound as a support-library NestedScrollView, so the layout must
    // use that class or a subclass at havacar_sv.
    target.havacarSv = Utils.findRequiredViewAsType(source, R.id.havacar_sv, "field 'havacarSv'", NestedScrollView.class);
    // The underscore-named fields that follow use the same lookup; the description strings repeat
    // the field names exactly, so an error message points straight at the field to check.
    target.sharecar_cv = Utils.findRequiredViewAsType(source, R.id.sharecar_cv, "field 'sharecar_cv'", CardView.class);
    target.sharecar_rv = Utils.findRequiredViewAsType(source, R.id.sharecar_rv, "field 'sharecar_rv'", RecyclerView.class);
    target.floor_line = Utils.findRequiredViewAsType(source, R.id.floor_line, "field 'floor_line'", LinearLayout.class);
    target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", LinearLayout.class);
    target.lease_line = Utils.findRequiredViewAsType(source, R.id.lease_line, "field 'lease_line'", LinearLayout.class);
    target.havecar_tagRv = Utils.findRequiredViewAsType(source, R.id.havecar_tagRv, "field 'havecar_tagRv'", RecyclerView.class);
    // Last lookup; once it returns, every field listed in this constructor holds a non-null view
    // of the expected class.
    target.havecar_tagLl = Utils.findRequiredViewAsType(source, R.id.havecar_tagLl, "field 'havecar_tagLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below all act on the same
    // reference.
    T target = this.target;
    // A second call, or a call after this binding was already cleared, fails here with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field removes the activity's references to its views, so view access after
    // unbind() meets null rather than a detached view.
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
    // Clears the underscore-named fields in the same order they were bound, which keeps this list
    // easy to check against the constructor.
    target.sharecar_cv = null;
    target.sharecar_rv = null;
    target.floor_line = null;
    target.price_line = null;
    target.lease_line = null;
    target.havecar_tagRv = null;
    // Last field cleared; the list here must cover every field assigned in the constructor, or
    // that view stays referenced after unbind().
    target.havecar_tagLl = null;

    // Dropping the activity reference makes this object single-use: any later unbind() call hits
    // the null check above and throws.
    this.target = null;
  }
}
