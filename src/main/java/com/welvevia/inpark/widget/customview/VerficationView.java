/*
 * Shows a fixed-length numeric code as a row of separate boxes, while an invisible, cursorless
 * EditText laid over them receives the typing. After each edit a text watcher copies the field's
 * characters into the boxes, one per box, and blanks the rest. When the field holds exactly
 * CODE_LENGTH characters, the listener receives the whole code. clearText empties the field, which
 * the same watcher turns into empty boxes.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The SMS code input: one box per digit over an invisible text field that takes the typing. When
 * all CODE_LENGTH digits are in, the listeners get the code.
 */
public class VerficationView extends FrameLayout {

    /** The server's SMS codes have four digits. */
    public static final int CODE_LENGTH = 4;

    public interface CheckCodeCompleteListener {
        void checkCodeFinish(String content);
    }

    private final EditText editText;
    /**
     * Box i shows the field's character at index i, or nothing once the text is shorter.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private CheckCodeCompleteListener completeListener;

    public VerficationView(Context context) {
        this(context, null);
    }

    public VerficationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            // Width 0 with weight 1 splits the row evenly among the boxes.
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the field at CODE_LENGTH characters, so extra typed or pasted input is cut off
        // instead of having no box to show in.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Added after the row, so it lies on top and takes the touches that bring up the keyboard;
        // its transparent text and background leave the boxes visible beneath.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on every edit that leaves the field full: with CODE_LENGTH 4, typing 1, 2,
                // 3, 4 calls back once with 1234, and deleting then retyping the last digit calls
                // back again.
                if (s.length() == CODE_LENGTH && completeListener != null) {
                    completeListener.checkCodeFinish(s.toString());
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void clearText() {
        editText.setText("");
    }

    /**
     * Keeps only one listener; each call replaces the one before.
     */
    public void addCompleteListener(CheckCodeCompleteListener listener) {
        completeListener = listener;
    }
}
