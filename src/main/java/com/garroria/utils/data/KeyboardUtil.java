/*
 * Drives an on-screen keyboard for one EditText, switching between two key layouts and editing the
 * field's text from key codes. The constructor finds the keyboard view in the activity, so that
 * view must already be in the activity's layout. Show and hide slide the view vertically with a
 * 600 ms animation. The listener appends characters or province names at the end of the text,
 * deletes the last character, and toggles layouts, sharing the isChinese flag with changeKeyBoard.
 */
package com.garroria.utils.data;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.garroria.R;
import com.garroria.utils.view.MyKeyboardView;

/**
 * 自定义键盘
 */

public class KeyboardUtil {
    private Activity act;
    private EditText ed;
    private MyKeyboardView keyboardView;
    private Keyboard k1;
    private Keyboard k2;
    /**
     * Tracks which layout is showing: true means qwerty (k1), false means symbols (k2).
     */
    public boolean isChinese = false; //显示中文还是英文

    public KeyboardUtil(Activity act, EditText ed) {
        this.act = act;
        this.ed = ed;
        k1 = new Keyboard(act,R.xml.qwerty);
        k2 = new Keyboard(act, R.xml.symbols);
        keyboardView =
                (MyKeyboardView) act.findViewById(R.id.keyboard_view);
        // Starts on the symbols layout, matching isChinese being false.
        keyboardView.setKeyboard(k2);
        keyboardView.setEnabled(false);
        keyboardView.setPreviewEnabled(false);
        // The listener and chineseCode fields are initialised before this constructor body runs,
        // so the listener is not null here.
        keyboardView.setOnKeyboardActionListener(listener);   //实现键盘的点击事件
    }

    public MyKeyboardView getKeyboardView(){
        return keyboardView;
    }

    public void showKeyboard(){
        keyboardView.setVisibility(View.VISIBLE);
        startBottomAnimation();
    }

    public void hideKeyboard(){
        int visibility = keyboardView.getVisibility();
        // Only a visible keyboard is animated out. The view becomes GONE only once the slide
        // finishes.
        if (visibility == View.VISIBLE) {
            closeBottomAnimation();
        }
    }

    public boolean IskeyBoardShow(){
        int visibility = keyboardView.getVisibility();
        return visibility == View.VISIBLE;
    }

    /**
     * Reads the argument as the current state and switches away from it. Passing true shows
     * symbols and sets the flag false, and passing false shows qwerty and sets it true.
     */
    public void changeKeyBoard(boolean isChinese){
        if (isChinese) {
            this.isChinese = false;
            keyboardView.setKeyboard(k2);
        } else {
            this.isChinese = true;
            keyboardView.setKeyboard(k1);
        }
    }

    private void startBottomAnimation() {
        keyboardView.setVisibility(View.VISIBLE);
        // Slides from 1000 px below into place. Visibility is set before the animation starts, so
        // the motion can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(keyboardView,
                "translationY",
                1000, 0);
        animator.setDuration(600);
        animator.start();
    }

    private void closeBottomAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(keyboardView,
                "translationY", 0f,1000f);
        animator.setDuration(600);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                keyboardView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // start is the text length, so every insert and delete acts at the end of the text
            // rather than at the cursor.
            Editable editable = ed.getText();
            int start = 0;
            if (!TextUtils.isEmpty(editable)) {
                start = editable.length();
            }
            // Codes 73 and 79 are ignored entirely.
            if (primaryCode == 73 || primaryCode == 79) {
            } else {
                Log.d("start", start + "....");
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (editable != null && editable.length() > 0) {
                        if (start > 0) {
                            editable.delete(start - 1, start);
                        }
                    }
                } else if (primaryCode == -2) {
                    if (isChinese) {
                        isChinese = false;
                        keyboardView.setKeyboard(k2);
                    } else {
                        isChinese = true;
                        keyboardView.setKeyboard(k1);
                    }
                } else if (primaryCode == 57419) {
                    if (start > 0) {
                        ed.setSelection(start - 1);
                    }
                } else if (primaryCode == 57421) {
                    if (start < ed.length()) {
                        ed.setSelection(start + 1);
                    }
                } else {
                    // Codes 0 to 36 index chineseCode, which has 37 entries. For example, 0
                    // inserts "京" and 36 inserts "澳". Any other code is inserted as its char, so
                    // 65 appends "A".
                    if (primaryCode >= 0 && primaryCode <= 36) {
                        editable.insert(start, chineseCode[primaryCode]);
                    } else {
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                }
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    private final String[] chineseCode = new String[]{
            "京","津","渝","沪","冀","晋","辽","吉","黑",
            "苏","浙","皖","闽","赣","鲁","豫","鄂","湘",
            "粤","琼","川","贵","云","陕","甘","青","蒙",
            "桂","宁","新","藏","使","领","警","学","港",
            "澳"
    };
}
