/*
 * Connects EditPhoneActivity's @BindView fields to views for ButterKnife: the constructor looks
 * each id up in source and assigns the view to the target, and unbind() clears the same twelve
 * fields. An instance can be unbound once, because target is dropped at the end and a second call
 * throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.MyClearEt;

/**
 * Typed on T so it takes EditPhoneActivity or a subclass; it writes the activity's package-private
 * fields, which is why it sits in the same package.
 */
public class EditPhoneActivity_ViewBinding<T extends EditPhoneActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EditPhoneActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent from
        // source or the view has another type, so a layout mismatch fails here rather than on
        // first use.
        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
        target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
        target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
        target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
        target.editphoneEtPhone = Utils.findRequiredViewAsType(source, R.id.editphone_et_phone, "field 'editphoneEtPhone'", MyClearEt.class);
        target.editephoneCode = Utils.findRequiredViewAsType(source, R.id.editephone_code, "field 'editephoneCode'", TextView.class);
        target.editphoneNewphone = Utils.findRequiredViewAsType(source, R.id.editphone_newphone, "field 'editphoneNewphone'", LinearLayout.class);
        target.editphoneEtCode = Utils.findRequiredViewAsType(source, R.id.editphone_et_code, "field 'editphoneEtCode'", MyClearEt.class);
        target.editphoneLl = Utils.findRequiredViewAsType(source, R.id.editphone_ll, "field 'editphoneLl'", LinearLayout.class);
        target.editphoneChange = Utils.findRequiredViewAsType(source, R.id.editphone_change, "field 'editphoneChange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling each field drops the activity's references to its views.
        target.commonBack = null;
        target.commonTitle = null;
        target.commonRightIv = null;
        target.commonRightTv = null;
        target.commonLine = null;
        target.commonFl = null;
        target.editphoneEtPhone = null;
        target.editephoneCode = null;
        target.editphoneNewphone = null;
        target.editphoneEtCode = null;
        target.editphoneLl = null;
        target.editphoneChange = null;

        // Marks this binding as cleared for the guard above.
        this.target = null;
    }
}
