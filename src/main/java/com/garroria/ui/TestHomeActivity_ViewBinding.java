/*
 * Butter Knife binding for TestHomeActivity, with the same five fields as the home screen's
 * binding. The constructor fills them from the source view in order, container first, and unbind
 * empties them again. Each binding can be unbound only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.LottieTabView;

/**
 * Binds the fragment container, the bottom tabs and the tab bar card of TestHomeActivity.
 * A missing id or wrong view class in the layout makes construction throw.
 */
public class TestHomeActivity_ViewBinding<T extends TestHomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestHomeActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LottieTabView.class);
        target.stopcar = Utils.findRequiredViewAsType(source, R.id.stopcar, "field 'stopcar'", LottieTabView.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", LottieTabView.class);
        target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls this.target at its end, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.container = null;
        target.home = null;
        target.stopcar = null;
        target.mine = null;
        target.tabLl = null;
        // Dropping the reference lets the activity be garbage-collected even while this binding
        // object is still referenced.
        this.target = null;
    }
}
