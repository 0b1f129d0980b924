package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay password boxes: the current app's PswInputView.
 */
public class PswInputView extends com.garroria.utils.view.PswInputView {

    public PswInputView(Context context) {
        super(context);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
