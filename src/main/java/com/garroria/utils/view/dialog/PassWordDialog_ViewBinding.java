/*
 * Binds the PassWordDialog's back icon and grid password field to views in source, and releases
 * both on unbind. Both ids must exist in the layout, and unbind may run only once because it nulls
 * the target.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PassWordDialog_ViewBinding<T extends PassWordDialog> implements Unbinder {
    protected T target;

    @UiThread
    public PassWordDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.passBack = Utils.findRequiredViewAsType(source, R.id.pass_back, "field 'passBack'", ImageView.class);
        target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", GridPasswordView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is null only after an earlier unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.passBack = null;
        target.passEt = null;
        this.target = null;
    }
}
