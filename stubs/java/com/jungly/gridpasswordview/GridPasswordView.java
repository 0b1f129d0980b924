package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for GridPasswordView (com.jungly.gridpasswordview, not served by any registry), a
 * small replacement for building and running here: a row of six boxes for a numeric password,
 * each typed digit shown as a dot. Typing goes into a hidden field that takes focus when the row
 * is tapped; the listener hears every change and, once all six digits are in, the finished
 * password.
 */
public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * The length is fixed at six and the AttributeSet is never read, unlike the library, which
     * takes the password length, colours and grid lines from its gpv* attributes.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final EditText input;
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.setAlpha(0f);
        input.setCursorVisible(false);
        addView(input, new LayoutParams(1, 1));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            border.setColor(Color.WHITE);
            box.setBackground(border);
            boxes[i] = box;
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    boxes[i].setText(i < psw.length() ? "\u25CF" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    /**
     * Puts password in as if typed (cut to six digits).
     */
    public void setPassword(String password) {
        input.setText(password);
    }

    public void clearPassword() {
        input.setText("");
    }
}
