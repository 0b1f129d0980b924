/*
 * Both constructors need an AttributeSet, so this view is meant to be inflated from layout XML
 * rather than built in code.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The licence plate keyboard: the current app's MyKeyboardView.
 */
public class MyKeyboardView extends com.garroria.utils.view.MyKeyboardView {

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
