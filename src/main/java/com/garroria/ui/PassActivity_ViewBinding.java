/*
 * Looks up each view of PassActivity's layout by id, checks its type and stores it in the matching
 * field of the target, then clears those fields again on unbind.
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

public class PassActivity_ViewBinding<T extends PassActivity> implements Unbinder {

    protected T target;

    /**
     * Every id is required: Utils.findRequiredViewAsType throws when a view is missing or of
     * another type, naming the field in its message.
     */
    @UiThread
    public PassActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
        target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
        target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
        target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
        target.passLl = Utils.findRequiredViewAsType(source, R.id.pass_ll, "field 'passLl'", LinearLayout.class);
        target.passOpenIv = Utils.findRequiredViewAsType(source, R.id.pass_openIv, "field 'passOpenIv'", ImageView.class);
        target.passFiger = Utils.findRequiredViewAsType(source, R.id.pass_figer, "field 'passFiger'", LinearLayout.class);
    }

    /**
     * May run only once; a second call finds target null and throws IllegalStateException. Nulling
     * the fields and target drops the references to the views, so the activity and binding no
     * longer hold them after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonBack = null;
        target.commonTitle = null;
        target.commonRightIv = null;
        target.commonRightTv = null;
        target.commonLine = null;
        target.commonFl = null;
        target.passLl = null;
        target.passOpenIv = null;
        target.passFiger = null;

        this.target = null;
    }
}
