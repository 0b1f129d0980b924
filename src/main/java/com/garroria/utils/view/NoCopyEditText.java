/*
 * Blocks the paste action from the text context menu. A paste shows a message through
 * Loading.showMessage and returns false to report the item unhandled, while every other menu item
 * goes to the normal EditText handling.
 */
package com.garroria.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.garroria.utils.data.Loading;

public class NoCopyEditText extends AppCompatEditText {


    /**
     * Only this menu id is refused, so copy and cut still work.
     */
    private static final int ID_PASTE = android.R.id.paste;

    public NoCopyEditText(Context context) {
        super(context);
    }

    public NoCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoCopyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == ID_PASTE) {//只是去掉粘贴这一个功能
            Loading.showMessage(getContext(), "亲不能粘贴内容，请手动输入！");
            return false;
        } else {
            return super.onTextContextMenuItem(id);
        }
    }
}
