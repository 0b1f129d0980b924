/*
 * Builds a vertical, centred pair of an icon and a title from layout attributes, and switches both
 * between a normal look and a selected look. selected and unSelected each set the icon, the title
 * colour and the view's own selected flag together, so callers should use them rather than
 * setSelected alone. The constructor applies one of them from the tab_selected attribute, so the
 * tab is drawn in the right state from the start.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.R;

/**
 * One tab of the home screen's bottom bar: an icon over a title. selected shows the selected icon
 * and title colour, unSelected the normal ones. (The animated icon of the original tab is a still
 * icon here.)
 */
public class LottieTabView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private Drawable iconNormal;
    private Drawable iconSelected;
    private int textNormalColor;
    private int textSelectedColor;

    public LottieTabView(Context context) {
        this(context, null);
    }

    public LottieTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView);
        iconNormal = a.getDrawable(R.styleable.LottieTabView_icon_normal);
        iconSelected = a.getDrawable(R.styleable.LottieTabView_icon_selected);
        String name = a.getString(R.styleable.LottieTabView_tab_name);
        // When the attributes are missing, both colours fall back to the app's tab colour
        // resources.
        textNormalColor = a.getColor(R.styleable.LottieTabView_text_normal_color, ContextCompat.getColor(context, R.color.tab_color_false));
        textSelectedColor = a.getColor(R.styleable.LottieTabView_text_selected_color, ContextCompat.getColor(context, R.color.tab_color_true));
        // Read as a pixel dimension, defaulting to 11 sp converted to pixels, and later applied as
        // pixels so it is not scaled twice.
        float textSize = a.getDimension(R.styleable.LottieTabView_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        boolean selected = a.getBoolean(R.styleable.LottieTabView_tab_selected, false);
        a.recycle();
        // Without a selected icon the tab shows the normal icon in both states, and only the title
        // colour changes.
        if (iconSelected == null) {
            iconSelected = iconNormal;
        }
        // The icon box is fixed at 24 dp square whatever the drawable's own size.
        int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setText(name);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (selected) {
            selected();
        } else {
            unSelected();
        }
    }

    public void selected() {
        iconView.setImageDrawable(iconSelected);
        titleView.setTextColor(textSelectedColor);
        // Also sets the View selected flag, which is passed on to the children so state-based
        // drawables follow.
        setSelected(true);
    }

    public void unSelected() {
        iconView.setImageDrawable(iconNormal);
        titleView.setTextColor(textNormalColor);
        setSelected(false);
    }
}
