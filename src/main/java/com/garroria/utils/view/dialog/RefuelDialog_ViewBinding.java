package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Binds the close icon, texts, check box and submit button of a RefuelDialog.
 * A missing id or wrong view class in the layout makes construction throw.
 */
public class RefuelDialog_ViewBinding<T extends RefuelDialog> implements Unbinder {
    protected T target;

    @UiThread
    public RefuelDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.close = null;
        target.line = null;
        target.hint = null;
        target.cb = null;
        target.submit = null;
        target.content = null;
        target.ll = null;
        // Cleared so that a repeated unbind hits the check above.
        this.target = null;
    }
}
