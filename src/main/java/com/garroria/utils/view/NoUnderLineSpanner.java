/*
 * A clickable span whose click does nothing and whose text is drawn transparent and without an
 * underline.
 */
package com.garroria.utils.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Description:     去除span的下划线
 */
public class NoUnderLineSpanner extends ClickableSpan {
    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.TRANSPARENT);
        ds.setUnderlineText(false);
    }
}
