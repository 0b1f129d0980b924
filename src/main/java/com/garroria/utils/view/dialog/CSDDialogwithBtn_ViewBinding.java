/*
 * Copies seven views from the inflated source into the target's fields when constructed. unbind
 * sets those fields back to null and drops the target, so the dialog stops referring to the views.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Binds the title row, content, buttons and divider of a CSDDialogwithBtn.
 * A missing id or wrong view class in the layout makes construction throw.
 */
public class CSDDialogwithBtn_ViewBinding<T extends CSDDialogwithBtn> implements Unbinder {
    protected T target;

    @UiThread
    public CSDDialogwithBtn_ViewBinding(T target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // ivShuxian is looked up without a type check, so any View class is accepted.
        target.ivShuxian = Utils.findRequiredView(source, R.id.iv_shuxian, "field 'ivShuxian'");
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.customLl = Utils.findRequiredViewAsType(source, R.id.custom_ll, "field 'customLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.ivShuxian = null;
        target.tvOk = null;
        target.llTitle = null;
        target.customLl = null;
        // Cleared so that a repeated unbind hits the check above.
        this.target = null;
    }
}
