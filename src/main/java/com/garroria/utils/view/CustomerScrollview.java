/*
 * Forwards each scroll position change of a ScrollView to one optional listener, after the
 * framework's own handling has run; passing null to the setter stops the reports.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.garroria.listener.onScrollViewChangeListener;

/**
 * A ScrollView that reports every scroll (new x, new y, old x, old y) to its listener.
 */
public class CustomerScrollview extends ScrollView {
    private onScrollViewChangeListener scrollViewChangeListener;

    public CustomerScrollview(Context context) {
        super(context);
    }

    public CustomerScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollViewChangeListener(onScrollViewChangeListener listener) {
        this.scrollViewChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs before the listener is told, and the view itself is passed so one
        // listener can serve several scroll views.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewChangeListener != null) {
            scrollViewChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
