package com.lzy.imagepicker1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the (renamed, modified) ImagePicker's CropImageView (com.lzy.imagepicker1, not
 * served by any registry), a small replacement for building and running here: an ImageView with
 * the crop frame's shape.
 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE,
        CIRCLE
    }

    private Style style = Style.RECTANGLE;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusStyle(Style style) {
        this.style = style;
    }

    public Style getFocusStyle() {
        return style;
    }
}
