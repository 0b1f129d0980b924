package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel of rows to pick one from: the current app's WheelView, also told of the picked row
 * through the older screens' OnItemSelectedListener.
 */
public class WheelView extends com.garroria.utils.view.pickview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedListener(final com.welvevia.inpark.interfaces.OnItemSelectedListener onItemSelectedListener) {
        setOnItemSelectedListener(new com.garroria.utils.view.pickview.WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                onItemSelectedListener.onItemSelected(index);
            }
        });
    }
}
