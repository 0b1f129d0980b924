package com.garroria.utils.view.horizontal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of a HorizontalBar: its title over a short underline. In the channel style the checked
 * tab shows green text and the underline; in the appointment style (setAppiont(true)) the checked
 * tab is a filled green pill with white text and the others a grey outline.
 */
public class HorizontaItemView extends LinearLayout {
    private static final int GREEN = Color.parseColor("#31DCAD");
    private static final int TEXT = Color.parseColor("#333333");

    private final TextView titleView;
    private final View underline;
    private boolean isAppiont;
    private boolean checked;

    public HorizontaItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        int padH = (int) (12 * density);
        int padV = (int) (4 * density);
        titleView.setPadding(padH, padV, padH, padV);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        underline = new View(context);
        underline.setBackgroundColor(GREEN);
        LayoutParams lineParams = new LayoutParams((int) (20 * density), (int) (2 * density));
        lineParams.topMargin = (int) (2 * density);
        addView(underline, lineParams);
        show();
    }

    public void setAppiont(boolean isAppiont) {
        this.isAppiont = isAppiont;
        show();
    }

    public void setChannelTitle(String title) {
        titleView.setText(title);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    private void show() {
        if (isAppiont) {
            GradientDrawable pill = new GradientDrawable();
            pill.setCornerRadius(100);
            float density = getResources().getDisplayMetrics().density;
            if (checked) {
                pill.setColor(GREEN);
                titleView.setTextColor(Color.WHITE);
            } else {
                pill.setColor(Color.WHITE);
                pill.setStroke((int) density, Color.parseColor("#DDDDDD"));
                titleView.setTextColor(TEXT);
            }
            titleView.setBackground(pill);
            underline.setVisibility(GONE);
        } else {
            titleView.setBackground(null);
            titleView.setTextColor(checked ? GREEN : TEXT);
            underline.setVisibility(checked ? VISIBLE : INVISIBLE);
        }
    }
}
