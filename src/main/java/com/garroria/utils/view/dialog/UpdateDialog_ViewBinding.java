/*
 * Wires an UpdateDialog's four view fields to views found by id under a given root view, and
 * clears them again on unbind. Construction must happen on the UI thread after the layout is in
 * place, since each lookup fails when a view is missing or has the wrong type.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
    protected T target;

    @UiThread
    public UpdateDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.updateCode = Utils.findRequiredViewAsType(source, R.id.update_code, "field 'updateCode'", TextView.class);
        target.updateRv = Utils.findRequiredViewAsType(source, R.id.update_rv, "field 'updateRv'", RecyclerView.class);
        target.updateNo = Utils.findRequiredViewAsType(source, R.id.update_no, "field 'updateNo'", TextView.class);
        target.updateYes = Utils.findRequiredViewAsType(source, R.id.update_yes, "field 'updateYes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding works once; a second call throws because the first one sets target to null at
        // its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.updateCode = null;
        target.updateRv = null;
        target.updateNo = null;
        target.updateYes = null;

        this.target = null;
    }
}
