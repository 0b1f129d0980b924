/*
 * Collects a six-digit numeric password without an EditText. A tap focuses the view and raises the
 * soft keyboard, and onCreateInputConnection asks for a numeric password keyboard. Digits then
 * arrive as key events in onKeyDown, which edits the shared result buffer. onDraw paints that
 * buffer as one dot per filled box. The buffer is the view's only input state, and clearResult
 * empties it and redraws.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Six boxes for a numeric payment password. Digits fill the boxes one by one (shown as dots), the
 * delete key empties the last filled box, and when the sixth digit goes in the whole password is
 * handed to the InputCallBack. Further digits are ignored until clearResult.
 */
public class PswInputView extends View {
    private static final int LENGTH = 6;

    /**
     * Holds the digits typed so far, never more than LENGTH characters.
     */
    private final StringBuilder result = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputCallBack inputCallBack;

    public PswInputView(Context context) {
        this(context, null);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable in touch mode lets requestFocus in onTouchEvent succeed while the device is in
        // touch mode, so the keyboard is tied to this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density-independent pixel wide, for example 3px on a density-3 screen.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearResult() {
        result.setLength(0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_FORCED raises the keyboard even though the request comes from code rather
                // than from a text field.
                imm.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            }
        }
        // Every touch is consumed, so the view keeps getting the rest of the gesture.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Declaring itself a text editor lets the input method attach to this view when
        // showSoftInput is called.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // With fullEditor false the connection keeps no Editable of its own, so text committed by
        // the keyboard is sent to the view as key events.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // A delete on an empty buffer is still consumed and changes nothing.
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
                invalidate();
            }
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (result.length() < LENGTH) {
                // The key codes for 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7,
                // and '0' + 7 is '7'.
                result.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                // The callback fires only at the moment the length reaches six. It fires again
                // only after a delete or clearResult lets the buffer fill once more.
                if (result.length() == LENGTH && inputCallBack != null) {
                    inputCallBack.onInputFinish(result.toString());
                }
            }
            return true;
        }
        // Other keys, such as back, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box is a sixth of the width: at 600px the boxes are 100px wide and the dividers
        // fall at 100 to 500.
        float box = getWidth() / (float) LENGTH;
        // The outer border is inset by half the stroke so that its outer half is not clipped at
        // the view's edges.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(box * i, 0, box * i, getHeight(), borderPaint);
        }
        // The dot radius is an eighth of the smaller of box width and height: with 100px boxes and
        // an 80px height it is 10px.
        float radius = Math.min(box, getHeight()) / 8;
        for (int i = 0; i < result.length(); i++) {
            // Dot i is centred in box i, so with 100px boxes the third dot sits at x = 250.
            canvas.drawCircle(box * i + box / 2, getHeight() / 2f, radius, dotPaint);
        }
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
