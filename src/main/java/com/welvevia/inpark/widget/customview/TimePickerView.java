package com.welvevia.inpark.widget.customview;

import android.app.Activity;

/**
 * The date picker sheet: the current app's TimePickerView.
 */
public class TimePickerView extends com.garroria.utils.view.pickview.TimePickerView {

    public TimePickerView(Activity context, Type type) {
        super(context, type);
    }
}
