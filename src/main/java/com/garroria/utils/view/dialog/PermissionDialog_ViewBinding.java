/*
 * Binds PermissionDialog's three hint views and its submit view to the inflated layout, and
 * releases them on unbind. The lookups use the same R.id values as the dialog's annotations, so a
 * renamed id must change in both places.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class PermissionDialog_ViewBinding<T extends PermissionDialog> implements Unbinder {
    protected T target;

    @UiThread
    public PermissionDialog_ViewBinding(T target, View source) {
        this.target = target;
        // The lookup order differs from the field declarations, which does not matter because each
        // lookup is independent and throws if its id is absent.
        target.permissionHint1 = Utils.findRequiredViewAsType(source, R.id.permission_hint1, "field 'permissionHint1'", TextView.class);
        target.permissionHint2 = Utils.findRequiredViewAsType(source, R.id.permission_hint2, "field 'permissionHint2'", TextView.class);
        target.permissionHint3 = Utils.findRequiredViewAsType(source, R.id.permission_hint3, "field 'permissionHint3'", TextView.class);
        target.permisionSubmit = Utils.findRequiredViewAsType(source, R.id.permision_submit, "field 'permisionSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.permissionHint1 = null;
        target.permissionHint2 = null;
        target.permissionHint3 = null;
        target.permisionSubmit = null;

        this.target = null;
    }
}
