/*
 * Shows a string typed into a hidden-keyboard EditText as one character per box across eight
 * TextViews, or seven when the eighth box is hidden. The EditText's TextWatcher clears and refills
 * every box on each change. It then gives the box at the next typing position a focus background
 * and every other box a normal one, while per-box TextWatcher2 instances also reset a box's
 * background when it gets a character. changeStatusLastNumber switches between the eight-box and
 * seven-box modes by changing visibility and the length filter, and the registered listener
 * receives the full text once every visible box is filled.
 */
package com.garroria.utils.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class CarNumberView extends LinearLayout {
    private LinearLayout checkCodeLinear;
    private EditText checkCodeEdit;
    private TextView code1;
    private TextView code2;
    private TextView code3;
    private TextView code4;
    private TextView code5;
    private TextView code6;
    private TextView code7;
    private TextView code8;
    ImageView iv;
    boolean isBinder = false;
    /**
     * Box order is character order: index i shows character i of the EditText text. Index 7 must
     * be code8, because the highlight logic checks code8's visibility to decide whether the last
     * index counts.
     */
    private ArrayList<TextView> codeViews = new ArrayList<>();
    private CheckCodeCompleteListener listener;

    public CarNumberView(Context context) {
        super(context);
        init();
    }

    public CarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public CarNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CarNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Called by every constructor; it inflates the layout into this view, so the fields below are
     * set only after it returns.
     */
    private void init() {
        inflate(getContext(), R.layout.car_number_layout, this);
        checkCodeLinear = (LinearLayout) findViewById(R.id.checkcode_linear);
        checkCodeEdit = (EditText) findViewById(R.id.car_number_checkcode_edit);
        code1 = (TextView) findViewById(R.id.codeOne2);
        code2 = (TextView) findViewById(R.id.codeTow2);
        code3 = (TextView) findViewById(R.id.codeThree2);
        code4 = (TextView) findViewById(R.id.codeFour2);
        code5 = (TextView) findViewById(R.id.codeFive2);
        code6 = (TextView) findViewById(R.id.codeSix2);
        code7 = (TextView) findViewById(R.id.codeSeven2);
        code8 = (TextView) findViewById(R.id.codeEight2);
        iv = (ImageView) findViewById(R.id.iv);
        // Clearing first keeps the list at exactly eight entries in box order.
        codeViews.clear();//清空集合
        codeViews.add(code1);
        codeViews.add(code2);
        codeViews.add(code3);
        codeViews.add(code4);
        codeViews.add(code5);
        codeViews.add(code6);
        codeViews.add(code7);
        codeViews.add(code8);
        // This watcher is the only path from typed text to the boxes; the boxes are never edited
        // directly.
        checkCodeEdit.addTextChangedListener(textWatcher);
        // Each box gets its own watcher, which runs synchronously inside setText, so in
        // onTextChanged the later background loops overwrite whatever it sets.
        code1.addTextChangedListener(new TextWatcher2(code1));
        code2.addTextChangedListener(new TextWatcher2(code2));
        code3.addTextChangedListener(new TextWatcher2(code3));
        code4.addTextChangedListener(new TextWatcher2(code4));
        code5.addTextChangedListener(new TextWatcher2(code5));
        code6.addTextChangedListener(new TextWatcher2(code6));
        code7.addTextChangedListener(new TextWatcher2(code7));
        code8.addTextChangedListener(new TextWatcher2(code8));

        // 不弹出系统软键盘
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            checkCodeEdit.setInputType(InputType.TYPE_NULL);
        } else {
            if (getContext() instanceof Activity) {
                ((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                try {
                    Class<EditText> cls = EditText.class;
                    Method setShowSoftInputOnFocus;
                    // The method is looked up by name at runtime; if the platform lacks it, the
                    // exception is printed and the EditText keeps its default keyboard behaviour.
                    setShowSoftInputOnFocus = cls.getMethod(
                            "setShowSoftInputOnFocus", boolean.class);
                    setShowSoftInputOnFocus.setAccessible(true);
                    setShowSoftInputOnFocus.invoke(checkCodeEdit, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only blanks the boxes. The EditText keeps its text, so getText still returns the old value
     * and the next edit refills every box.
     */
    public void clearText() {
        Iterator<TextView> it = codeViews.iterator();
        while (it.hasNext()) {
            it.next().setText("");
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Blanking all boxes first makes deleted characters disappear; for example, going from
            // "AB12" to "AB1" leaves box 3 empty instead of still showing "2".
            int size = codeViews.size();
            for (int j = 0; j < size; j++) {
                codeViews.get(j).setText("");
            }
            // The i < size bound keeps text longer than eight characters from indexing past the
            // list.
            for (int i = 0; i < s.length() && i < size; i++) {
                codeViews.get(i).setText(s.charAt(i) + "");
            }
            // In eight-box mode the box at index s.length() is where the next character goes, so
            // it gets the focus background. With 3 characters, box 3 is focused and boxes 0–2 and
            // 4–7 are normal. At 8 characters box 7 stays focused, and longer text changes no
            // background.
            if (code8.getVisibility() == View.VISIBLE) {
                if (s.length() < size) {
                    codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (int j = 0; j < size; j++) {
                        if (j != s.length()) {
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                        }
                    }
                } else if (s.length() == size) {//如果等于最大值
                    codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (int j = 0; j < size; j++) {
                        if (j != s.length() - 1) {
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                        }
                    }
                }
            } else {//7
                if (s.length() < size - 1) {
                    codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (int j = 0; j < size; j++) {
                        if (j != s.length()) {
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                        }
                    }
                } else if (s.length() == size - 1) {//size-1
                    codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (int j = 0; j < size; j++) {
                        if (j != s.length() - 1) {
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                        }
                    }
                }
            }

            // Fires only when the text fills the visible boxes: 8 characters, or 7 when the eighth
            // box is hidden. It fires again on any change that leaves the length there.
            int full = code8.getVisibility() == View.VISIBLE ? codeViews.size() : codeViews.size() - 1;
            if (codeViews.size() > 0 && s.length() == full) {
                if (listener != null) {
                    listener.checkCodeFinish(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns the EditText's text, not the box contents, so clearText does not affect it.
     */
    public String getText() {
        return checkCodeEdit.getText().toString();
    }

    /**
     * Text set through this EditText passes through the watcher, so the boxes and the listener
     * stay in step.
     */
    public EditText getEditText() {
        return checkCodeEdit;

    }

    public ImageView getIvClick() {
        return iv;
    }

    public interface CheckCodeCompleteListener {
        void checkCodeFinish(String code);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns notification
     * off.
     */
    public void addCompleteListener(CheckCodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Restores a box's normal background when its text becomes exactly one character; clearing the
     * box to an empty string leaves its background unchanged.
     */
    public class TextWatcher2 implements TextWatcher {
        public TextWatcher2(TextView textView) {
            this.textView = textView;
        }

        public TextView textView;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1) {
                textView.setBackgroundResource(R.drawable.car_number_bg_normal);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Asks the input method to show the keyboard for this view and reports a click to it; the
     * assert only runs when assertions are enabled.
     */
    private void showKeyboard() {
        InputMethodManager inputmethodmanager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        assert inputmethodmanager != null;
        inputmethodmanager.showSoftInput(this, 0);
        inputmethodmanager.viewClicked(this);
    }

    /**
     * The new length filter limits later input only and does not trigger the text watcher. The
     * highlight is therefore recomputed here from the current text, using the same rules as
     * onTextChanged.
     */
    public void changeStatusLastNumber(boolean show) {
        if (show) {
            code8.setVisibility(View.VISIBLE);
            checkCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            Editable s = checkCodeEdit.getText();
            int size = codeViews.size();
            if (s.length() < size) {
                codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0; j < size; j++) {
                    if (j != s.length()) {
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            } else if (s.length() == size) {//如果等于最大值
                codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0; j < size; j++) {
                    if (j != s.length() - 1) {
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            }
        } else {

            code8.setVisibility(View.GONE);
            checkCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            Editable s = checkCodeEdit.getText();
            int size = codeViews.size();
            if (s.length() < size - 1) {
                codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0; j < size; j++) {
                    if (j != s.length()) {
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            } else if (s.length() == size - 1) {//size-1
                codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0; j < size; j++) {
                    if (j != s.length() - 1) {
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            }
            // The filter does not cut existing text, so an 8-character string is trimmed here. For
            // "ABCDEFGH" the EditText becomes "ABCDEFG", the watcher redraws seven boxes with box
            // 6 focused, and the listener fires with the seven characters.
            if (s.length() == 8) {//将最后一个字符删除
                checkCodeEdit.setText(s.subSequence(0, s.length() - 1));
            }
        }
    }

    /**
     * Makes each box's current background drawable fully transparent; it does not change which
     * resource the box uses.
     */
    public void setBack() {
        for (int i = 0; i < codeViews.size(); i++) {
            codeViews.get(i).getBackground().setAlpha(0);
        }
    }

    /**
     * Centres the row of boxes when true; otherwise aligns the row to the left and centres it
     * vertically.
     */
    public void setIsBinder(boolean b) {
        isBinder = b;
        if (isBinder) {
            checkCodeLinear.setGravity(Gravity.CENTER);
        } else {
            checkCodeLinear.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Toggles the soft keyboard when the clicked view has the same id as the row container.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == checkCodeLinear.getId()) {
                InputMethodManager inputmethodmanager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmethodmanager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
}
