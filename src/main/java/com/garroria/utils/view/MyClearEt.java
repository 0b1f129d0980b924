/*
 * Extends AppCompatEditText and acts as its own focus listener and text watcher. Focus changes and
 * edits both decide again whether the right-hand compound drawable is the clear icon or empty.
 * hasFocus keeps the last focus event, and onTextChanged reads it because the text watcher gets no
 * focus information. A tap released over that drawable's area clears the text, tells the listener
 * and consumes the event.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garroria.R;

/**
 * An edit box with a clear icon at its right end. The icon shows while the box has focus and
 * holds text; tapping it empties the box and then tells the OnClearClickListener.
 */
public class MyClearEt extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;
    private boolean hasFocus;
    private OnClearClickListener onClearClickListener;

    public MyClearEt(Context context) {
        this(context, null);
    }

    public MyClearEt(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MyClearEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout becomes the clear icon; otherwise the app's default
        // icon is loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.my_clear_et_icon);
        }
        // Bounds are needed because setCompoundDrawables draws the drawables with the bounds they
        // already have.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden, since the box has no focus yet.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts, and only while the icon is shown, so the area of a hidden
        // icon behaves as normal text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon's tap area runs from its left edge to the right end of the box.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
            // With width 300, total right padding 60 and plain right padding 12, a tap counts for
            // x between 240 and 288.
            if (onIcon) {
                setText("");
                if (onClearClickListener != null) {
                    onClearClickListener.onClick();
                }
                // Returning here skips the base class's handling of this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Gaining focus shows the icon only if there is already text; losing focus always hides
        // it.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right drawable is replaced; the left, top and bottom ones are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (clearDrawable != null) {
            // Typing the first character while focused shows the icon, and deleting the last one
            // hides it.
            setClearIconVisible(hasFocus && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnClearClickListener {
        void onClick();
    }
}
