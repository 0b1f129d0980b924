package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating of the evaluation dialog: the current app's CustomRatingBar.
 */
public class CustomRatingBar extends com.garroria.utils.view.CustomRatingBar {

    public CustomRatingBar(Context context) {
        super(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
