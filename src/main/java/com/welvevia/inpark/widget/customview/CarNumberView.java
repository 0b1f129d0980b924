/*
 * Shows a licence plate entry as eight single-character cells that are fed from one EditText, with
 * the system soft keyboard kept from showing for that edit. init inflates the layout, collects the
 * cells in display order into codeViews and attaches textWatcher to the edit. Each change to the
 * edit rewrites every cell from the edit's text and moves the focus background to the next empty
 * cell, or to the last cell once the text is full. changeStatusLastNumber switches the eighth cell
 * and the edit's length limit between 8 and 7. The complete listener fires when the text fills the
 * visible cells.
 */
package com.welvevia.inpark.widget.customview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 自定义的手动输入车牌view
 */
public class CarNumberView extends LinearLayout{

    private EditText checkCodeEdit;
    private LinearLayout checkCodeLinear;
    /**
     * Cells in display order: index j shows character j of the edit's text, so textWatcher and
     * changeStatusLastNumber rely on this order matching code1 to code8.
     */
    private ArrayList<TextView> codeViews = new ArrayList<TextView>();
    /**
     * Only one listener is kept: a later addCompleteListener call replaces the earlier one, and
     * null means no callback.
     */
    private CheckCodeCompleteListener listener;
    private TextView code1;
    private TextView code2;
    private TextView code3;
    private TextView code4;
    private TextView code5;
    private TextView code6;
    private TextView code7;
    /**
     * code8 is the optional eighth cell; its visibility decides whether seven or eight characters
     * count as a full entry.
     */
    private TextView code8;

    public CarNumberView(Context context)
    {
        super(context);
        init();
    }

    public CarNumberView(Context context,AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CarNumberView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CarNumberView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Must run before any text change, because it fills codeViews and wires textWatcher, and both
     * watchers index into that list.
     */
    private void init()
    {
        inflate(getContext(), R.layout.car_number_layout, this);

        checkCodeLinear = (LinearLayout)this.findViewById(R.id.checkcode_linear);

        checkCodeEdit = (EditText)this.findViewById(R.id.car_number_checkcode_edit);
        code1 = (TextView)this.findViewById(R.id.codeOne2);
        code2 = (TextView)this.findViewById(R.id.codeTow2);
        code3 = (TextView)this.findViewById(R.id.codeThree2);
        code4 = (TextView)this.findViewById(R.id.codeFour2);
        code5 = (TextView)this.findViewById(R.id.codeFive2);
        code6 = (TextView)this.findViewById(R.id.codeSix2);
        code7 = (TextView)this.findViewById(R.id.codeSeven2);
        code8 = (TextView)this.findViewById(R.id.codeEight2);
        codeViews.clear();
        codeViews.add(code1);
        codeViews.add(code2);
        codeViews.add(code3);
        codeViews.add(code4);
        codeViews.add(code5);
        codeViews.add(code6);
        codeViews.add(code7);
        codeViews.add(code8);
        checkCodeEdit.addTextChangedListener(textWatcher);

        // Each cell gets its own watcher. Because textWatcher sets backgrounds after it fills the
        // cells, the focus background it picks is not overwritten by these watchers.
        code1.addTextChangedListener(new TextWatcher2(code1));
        code2.addTextChangedListener(new TextWatcher2(code2));
        code3.addTextChangedListener(new TextWatcher2(code3));
        code4.addTextChangedListener(new TextWatcher2(code4));
        code5.addTextChangedListener(new TextWatcher2(code5));
        code6.addTextChangedListener(new TextWatcher2(code6));
        code7.addTextChangedListener(new TextWatcher2(code7));
        code8.addTextChangedListener(new TextWatcher2(code8));
        // On API 10 and below the edit gets no input type, which keeps a soft keyboard from
        // opening. Newer versions instead hide the keyboard for the whole window, and that path
        // casts the view's context to Activity, so the view must live in an Activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            checkCodeEdit.setInputType(InputType.TYPE_NULL);
        }else {
            ((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Keep the system keyboard from popping up when the edit gets focus
            try {
                // setShowSoftInputOnFocus is looked up by reflection. If the lookup or the call
                // fails, the exception is only printed and the edit keeps its default focus
                // behaviour.
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(checkCodeEdit, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Watches a single cell and gives that cell the normal background once its text becomes
     * exactly one character; an empty cell keeps whatever background it had.
     */
    public class TextWatcher2 implements TextWatcher{

        public TextView textView;

        public TextWatcher2(TextView textView){
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 1){
                textView.setBackgroundResource(R.drawable.car_number_bg_normal);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Empties only the cells, not the edit, so getText still returns the old text and the next
     * edit change refills the cells from it.
     */
    public void clearText(){
        for (TextView tv : codeViews){
            tv.setText("");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // All cells are blanked first, so characters deleted from the edit do not linger in
            // cells past the new length.
            int j ;
            int size = codeViews.size();
            for (j = 0 ; j < size ; j++)
            {
                codeViews.get(j).setText("");
            }
            // Copies at most size characters. Example: the text "AB1" fills cells 0 to 2, and
            // cells 3 to 7 stay empty.
            for (j = 0 ; j < s.length() && j < size;j++)
            {
                codeViews.get(j).setText(s.charAt(j)+"");
            }
            // With eight cells visible, the cell at index length gets the focus background, which
            // marks the next slot to fill. At length 8 the focus stays on the last cell, index 7.
            // Example: length 3 focuses cell 3 and sets the other seven to normal.
            if(code8.getVisibility() == View.VISIBLE){
                if (s.length() < size){
                    codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (j = 0;j<size;j++)
                    {
                        if(j!=s.length())
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                } else if (s.length() == size){
                    codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (j = 0;j<size;j++)
                    {
                        if(j!=s.length()-1)
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            }else {
                // With code8 hidden the same rule covers seven cells: lengths 0 to 6 focus the
                // cell at index length, and length 7 keeps focus on cell 6.
                if (s.length() < size - 1){
                    codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (j = 0;j<size;j++)
                    {
                        if(j!=s.length())
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }else if (s.length() == size - 1){
                    codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                    for (j = 0;j<size;j++)
                    {
                        if(j!=s.length()-1)
                            codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                    }
                }
            }
            // This fires only when the text fills the visible cells: eight, or seven when code8 is
            // hidden.
            if (codeViews.size()>0 && (s.length() == (code8.getVisibility() == View.VISIBLE ? size : size - 1)) && listener!=null){
                listener.checkCodeFinish(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns the edit's text, which is the source the cells are drawn from.
     */
    public String getText(){
        return checkCodeEdit.getText().toString();
    }

    /**
     * Text set on this edit by callers reaches the cells through textWatcher.
     */
    public EditText getEditText(){
        return checkCodeEdit;
    }

    public void addCompleteListener(CheckCodeCompleteListener listener){
        this.listener = listener;
    }

    public interface CheckCodeCompleteListener{
        public void checkCodeFinish(String checkCode);
    }

    /**
     * 显示软键盘
     */
    private void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this, 0);
        imm.viewClicked(this);
    }

    /**
     * 改变最后一位车牌的状态
     * @param isShow 是否显示最后一位车牌
     */
    public void changeStatusLastNumber(boolean isShow){
        if (isShow){
            code8.setVisibility(View.VISIBLE);
            // Raising the limit leaves the text unchanged, so only the backgrounds are redrawn
            // here, using the eight-cell rule from textWatcher.
            checkCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            Editable s = checkCodeEdit.getText();
            int size = codeViews.size();
            if (s.length() < size){
                codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0;j<size;j++)
                {
                    if(j!=s.length())
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                }
            } else if (s.length() == size){
                codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0;j<size;j++)
                {
                    if(j!=s.length()-1)
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                }
            }
        }else {
            code8.setVisibility(View.GONE);
            // The code below trims an eight-character text itself rather than relying on this
            // filter.
            checkCodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

            Editable s = checkCodeEdit.getText();
            int size = codeViews.size();
            // At length 8 neither branch here matches, so the backgrounds for that case are left
            // to textWatcher, which runs when the trim below replaces the text.
            if (s.length() < size - 1){
                codeViews.get(s.length()).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0;j<size;j++)
                {
                    if(j!=s.length())
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                }
            }else if (s.length() == size - 1){
                codeViews.get(s.length() - 1).setBackgroundResource(R.drawable.car_number_bg_focus);
                for (int j = 0;j<size;j++)
                {
                    if(j!=s.length()-1)
                        codeViews.get(j).setBackgroundResource(R.drawable.car_number_bg_normal);
                }
            }
            // An eight-character text is cut to its first seven. setText then triggers
            // textWatcher, which refills the cells, focuses cell 6 and, because seven characters
            // now fill the visible cells, calls the complete listener.
            if (s.length() == 8){
                checkCodeEdit.setText(s.subSequence(0, s.length() - 1));
            }
        }
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the soft keyboard only when the clicked view has the same id as
            // checkCodeLinear.
            if (v.getId() == checkCodeLinear.getId())
            {
                InputMethodManager imm =
                        (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

}
