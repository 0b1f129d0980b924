/*
 * Binds ShareParkingSpaceActivity's view fields to widgets in an inflated layout and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each id under the
 * given source view, casts it to the field's declared type and writes it straight into the
 * target's fields, so those fields must be accessible from this package and the layout must
 * contain every id. unbind() nulls the same fields in the same order and then drops its own target
 * reference, so it may run once; a second call throws IllegalStateException.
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

/**
 * The type parameter lets a binder for a subclass of the activity reuse this class while keeping
 * the target's static type.
 */
public class ShareParkingSpaceActivity_ViewBinding<T extends ShareParkingSpaceActivity> implements Unbinder {
    /**
     * Set by the constructor and held until unbind(); null afterwards, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Must run on the main thread, as the annotation declares, because it reads the view hierarchy
     * under source.
     */
    @UiThread
    public ShareParkingSpaceActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the widget is of another class, and the quoted field text names the field in that
        // message; fields assigned before a failing lookup stay set on the target.
        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
        target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
        target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
        target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
        target.havecarName = Utils.findRequiredViewAsType(source, R.id.havecar_name, "field 'havecarName'", TextView.class);
        // This field and its id are spelled havacar, unlike most neighbours; both the field name
        // and the R.id constant must match their declarations exactly.
        target.havacarMoney = Utils.findRequiredViewAsType(source, R.id.havacar_money, "field 'havacarMoney'", EditText.class);
        target.havecarMoneyLL = Utils.findRequiredViewAsType(source, R.id.havecar_moneyLL, "field 'havecarMoneyLL'", LinearLayout.class);
        target.havecarFloor = Utils.findRequiredViewAsType(source, R.id.havecar_floor, "field 'havecarFloor'", EditText.class);
        target.havecarFloorLL = Utils.findRequiredViewAsType(source, R.id.havecar_floorLL, "field 'havecarFloorLL'", LinearLayout.class);
        // Each yes/no pair binds both buttons plus their RadioGroup, so the activity can read
        // either the checked button or the group's checked id.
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
        // Bound as an EditText although its name ends in Tv, so the layout widget must be an
        // EditText or a subclass for the cast to pass.
        target.havecarLeaseTv = Utils.findRequiredViewAsType(source, R.id.havecar_lease_tv, "field 'havecarLeaseTv'", EditText.class);
        target.havecarLease = Utils.findRequiredViewAsType(source, R.id.havecar_lease, "field 'havecarLease'", LinearLayout.class);
        target.havecarVocher = Utils.findRequiredViewAsType(source, R.id.havecar_vocher, "field 'havecarVocher'", TextView.class);
        // Bound as CustomRecyclerView, so the layout must inflate that class for this id; a plain
        // RecyclerView here fails the cast at bind time.
        target.havecarVocherRv = Utils.findRequiredViewAsType(source, R.id.havecar_vocherRv, "field 'havecarVocherRv'", CustomRecyclerView.class);
        // Uses the support-library ConstraintLayout, so the layout must declare that class and not
        // another ConstraintLayout.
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
        // havecarSencondHint is a separate id and field from havecarSecondHint above; the layout
        // must contain both.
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
        // Unlike the other lists, this one is bound as a plain RecyclerView, so any RecyclerView
        // in the layout, subclasses included, satisfies the cast.
        target.havecarCarRv = Utils.findRequiredViewAsType(source, R.id.havecar_carRv, "field 'havecarCarRv'", RecyclerView.class);
        target.havecarLl = Utils.findRequiredViewAsType(source, R.id.havecar_ll, "field 'havecarLl'", LinearLayout.class);
        target.shareSubmit = Utils.findRequiredViewAsType(source, R.id.share_submit, "field 'shareSubmit'", TextView.class);
        // These last three fields keep the snake_case names of their ids; the quoted text only
        // feeds the error message, the field itself is set by assignment.
        target.floor_line = Utils.findRequiredViewAsType(source, R.id.floor_line, "field 'floor_line'", LinearLayout.class);
        target.price_line = Utils.findRequiredViewAsType(source, R.id.price_line, "field 'price_line'", LinearLayout.class);
        target.lease_line = Utils.findRequiredViewAsType(source, R.id.lease_line, "field 'lease_line'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets every field be cleared through one reference while this.target is
        // nulled only at the very end.
        T target = this.target;
        // A null target means unbind() already ran; the exception makes a double unbind fail at
        // once instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the activity's references to the views so the view tree can be
        // released while the activity object may live on; any later use of these fields in the
        // activity reads null.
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
        target.shareSubmit = null;
        target.floor_line = null;
        target.price_line = null;
        target.lease_line = null;
        // Clearing the target last marks this binder as spent and drops its own reference to the
        // activity.
        this.target = null;
    }
}
