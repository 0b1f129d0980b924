package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Binds the buttons, content, divider, title and top picture of a CustomNewDialog.
 * A missing id or wrong view class in the layout makes construction throw.
 */
public class CustomNewDialog_ViewBinding<T extends CustomNewDialog> implements Unbinder {
    protected T target;

    @UiThread
    public CustomNewDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.ivShuxian = Utils.findRequiredView(source, R.id.iv_shuxian, "field 'ivShuxian'");
        target.newdialogTitle = Utils.findRequiredViewAsType(source, R.id.newdialog_title, "field 'newdialogTitle'", TextView.class);
        target.newdialogTop = Utils.findRequiredViewAsType(source, R.id.newdialog_top, "field 'newdialogTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvCancel = null;
        target.tvContent = null;
        target.tvOk = null;
        target.ivShuxian = null;
        target.newdialogTitle = null;
        target.newdialogTop = null;
        // Cleared so that a repeated unbind hits the check above.
        this.target = null;
    }
}
