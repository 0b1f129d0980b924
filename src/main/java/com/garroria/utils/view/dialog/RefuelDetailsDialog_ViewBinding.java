package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Binds the texts, lines and buttons of a RefuelDetailsDialog.
 * A missing id or wrong view class in the layout makes construction throw.
 */
public class RefuelDetailsDialog_ViewBinding<T extends RefuelDetailsDialog> implements Unbinder {
    protected T target;

    @UiThread
    public RefuelDetailsDialog_ViewBinding(T target, View source) {
        this.target = target;
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.navi = Utils.findRequiredViewAsType(source, R.id.navi, "field 'navi'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.hint = null;
        target.content = null;
        target.line = null;
        target.location = null;
        target.line1 = null;
        target.navi = null;
        target.submit = null;
        target.line2 = null;
        // Cleared so that a repeated unbind hits the check above.
        this.target = null;
    }
}
