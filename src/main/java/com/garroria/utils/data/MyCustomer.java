/*
 * Runs a resend countdown on a text view. Each tick blocks clicks and shows the whole seconds
 * left; when it ends, it clears the paired input and makes the view clickable again with a "get
 * again" label.
 */
package com.garroria.utils.data;

import android.widget.TextView;

import com.garroria.utils.view.MyClearEt;

public class MyCustomer extends MyCountDownTimer {
    TextView textView;
    MyClearEt editText;

    public MyCustomer(long millisInFuture, long countDownInterval, TextView textView, MyClearEt editText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onFinish() {

        // 取消
        cancel();

        editText.setText("");
        textView.setText("重新获取");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        textView.setClickable(false);
        // Integer division drops the remainder, so 59800 ms left shows 59 seconds.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");

    }

}
