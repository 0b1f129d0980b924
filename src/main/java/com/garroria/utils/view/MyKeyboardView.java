/*
 * Lets KeyboardView draw the keys, then strokes a one-pixel light grey rectangle along each key's
 * bounds so neighbouring keys are set apart.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * The plate-number keyboard. Keys are drawn by KeyboardView; this adds a thin frame around each
 * key so the keys stay apart on the plain background.
 */
public class MyKeyboardView extends KeyboardView {
    private final Paint framePaint = new Paint();

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFDDDDDD);
        framePaint.setStrokeWidth(1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        // No keyboard set means there are no keys to frame.
        if (keyboard == null) {
            return;
        }
        List<Keyboard.Key> keys = keyboard.getKeys();
        for (Keyboard.Key key : keys) {
            // Key positions are relative to the content area, so the view's padding is added; a
            // key at x 0 with left padding 8 is framed from x 8 to 8 plus its width.
            canvas.drawRect(key.x + getPaddingLeft(), key.y + getPaddingTop(),
                    key.x + getPaddingLeft() + key.width, key.y + getPaddingTop() + key.height, framePaint);
        }
    }
}
