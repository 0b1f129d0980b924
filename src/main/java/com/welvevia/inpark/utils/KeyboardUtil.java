/*
 * Runs a custom on-screen keyboard for typing into one EditText, with two layouts, one holding the
 * province abbreviations at codes 0..36. The constructor finds the activity's keyboard view, shows
 * the second layout first and attaches the key listener. Every key press is handled in onKey,
 * which edits the text or swaps the layout; text is always inserted or deleted at the end of the
 * field, not at the cursor. showKeyboard and hideKeyboard slide the view in and out, and the view
 * is set to GONE only when the hide animation ends.
 */
package com.welvevia.inpark.utils;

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

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.MyKeyboardView;

public class KeyboardUtil {
    /**
     * Tracks the visible layout: false while k2 is shown, true while k1 is shown; onKey and
     * changeKeyBoard keep it in step with setKeyboard.
     */
    public boolean isChinese = false;
    private Activity act;
    private Keyboard k1;

    public MyKeyboardView getKeyboardView() {
        return keyboardView;
    }

    private Keyboard k2;
    private MyKeyboardView keyboardView;
    private EditText ed;

    // 键码 0..36 对应的车牌省份简称
    private final String[] chineseCode = new String[]{"京", "津", "渝", "沪", "冀", "晋", "辽", "吉", "黑", "苏", "浙", "皖", "闽", "赣", "鲁", "豫", "鄂", "湘", "粤", "琼", "川", "贵", "云", "陕", "甘", "青", "蒙", "桂", "宁", "新", "藏", "使", "领", "警", "学", "港", "澳"};

    /**
     * The activity's layout must hold a view with id keyboard_view that is a MyKeyboardView, or
     * the cast or the calls after it fail.
     */
    public KeyboardUtil(Activity act, EditText edit) {
        this.act = act;
        ed = edit;
        k1 = new Keyboard(act, R.xml.qwerty);
        k2 = new Keyboard(act, R.xml.symbols);
        keyboardView = (MyKeyboardView) act.findViewById(R.id.keyboard_view);//自定义
        keyboardView.setKeyboard(k2);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(true);
        // The listener field is created by its initializer before this constructor body runs, so
        // it is not null here even though it is declared further down.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // start is the text length, or 0 when the text is empty, so every insert and delete
            // below works at the end of the field.
            Editable editable = ed.getText();
            int start = 0;
            if (!TextUtils.isEmpty(editable)) {
                start = editable.length();
            }

            // 不接受 I 和 O
            if (primaryCode == 73 || primaryCode == 79) {
                return;
            }

            Log.d("start", start + "....");
            // Delete removes only the last character; "ab" becomes "a", and an empty field is left
            // as it is.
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
            } else if (primaryCode == 57419) {// go left
                if (start > 0) {
                    ed.setSelection(start - 1);
                }

            } else if (primaryCode == 57421) {// go right
                if (start < ed.length()) {
                    ed.setSelection(start + 1);
                }
            } else if (primaryCode >= 0 && primaryCode <= 36) {
                editable.insert(start, chineseCode[primaryCode]);
            } else {
                editable.insert(start, Character.toString((char) primaryCode));

            }
        }
    };


    /**
     * Sets the view visible before sliding it up; startBottomAnimation sets it visible again.
     */
    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
        startBottomAnimation();
    }

    /**
     * Animates only if the view is visible, so a second call while it is already hidden does
     * nothing.
     */
    public void hideKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            closeBottomAnimation();
        }
    }

    /**
     * 判断键盘是否在显示
     *
     * @return true 显示 false 不显示
     */
    public boolean IskeyBoardShow() {
        // Still returns true while the hide animation runs, because GONE is set only when that
        // animation ends.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) return true;
        return false;
    }


    /**
     * Passing true shows k2 with isChinese false; false shows k1 with isChinese true, matching the
     * -2 key in onKey.
     */
    public void changeKeyBoard(boolean tag) {
        if (tag) {
            isChinese = false;
            keyboardView.setKeyboard(k2);
        } else {
            isChinese = true;
            keyboardView.setKeyboard(k1);
        }
    }


    /**
     * the method of translation animation from bottom to up
     */
    private void startBottomAnimation() {
        keyboardView.setVisibility(View.VISIBLE);
        // Slides the view from 1000 pixels below its place up to 0 over 600 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(keyboardView, "translationY", 1000, 0);
        animator.setDuration(600);
        animator.start();
    }

    /**
     * the method of translation animation from up to bottom
     */
    private void closeBottomAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(keyboardView, "translationY", 0, 1000);
        animator.setDuration(600);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is hidden only here, once it has slid 1000 pixels down.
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
}
