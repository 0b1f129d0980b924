/*
 * Shows a payment-password dialog built around a PswInputView. When input completes, it hides the
 * soft keyboard and passes the entered text to an optional listener. onCreate binds the views,
 * wires the close icon and password callback, applies the cancel flags, and then sets the width.
 * clearData lets the caller reset the input, for example after a wrong password.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.utils.view.PswInputView;

public class InputDialogwithBtn extends Dialog {
    @BindView(R.id.with_draw_close)
    ImageView withDrawClose;
    @BindView(R.id.with_draw_title)
    TextView withDrawTitle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.with_draw_content)
    TextView withDrawContent;
    @BindView(R.id.with_draw_password)
    PswInputView withDrawPassword;
    private String title;
    private String content;
    /**
     * Defaults used by the one-argument constructor. They are applied in initData during onCreate.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private OnInputOverListener onInputOverListener;
    private Context context;

    public InputDialogwithBtn(Context context) {
        super(context, R.style.MineMyDialogStyleBottom1);
        this.context = context;
    }

    public InputDialogwithBtn(Context context, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.with_draw_dialog);
        ButterKnife.bind(this);
        // initView needs the bound views, so it must follow ButterKnife.bind.
        initView();
        initData();

        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
        getWindow().setAttributes(p); //设置生效
    }

    private void initView() {
        // The title is set here and then replaced by the fixed prompt a few lines below, so the
        // passed title is not what ends up shown.
        withDrawTitle.setText(title);
        withDrawContent.setText(content);
        withDrawClose.setOnClickListener(v -> dismiss());
        withDrawPassword.setVisibility(View.VISIBLE);
        withDrawTitle.setText("请输入支付密码");
        // Focus goes to the password view so that typing lands there without an extra tap.
        withDrawPassword.requestFocus();
        withDrawPassword.setFocusable(true);
        // The keyboard is hidden before the listener runs. If no listener is set, the result is
        // dropped and only the keyboard closes.
        withDrawPassword.setInputCallBack(result -> {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(withDrawPassword.getWindowToken(), 0);

            //密码回调给监听者
            if (onInputOverListener != null)
                onInputOverListener.onInputOverlistener(result);
        });
    }

    /**
     * Only applies the two cancel flags kept by the constructor.
     */
    private void initData() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnInputOverListener(OnInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }

    /***
     * 提供密码输入完成后回调接口
     */
    public interface OnInputOverListener {
        public void onInputOverlistener(String inputPassword);
    }

    /***
     * 清除输入结果
     */
    public void clearData() {
        // Works only after onCreate has bound withDrawPassword.
        withDrawPassword.clearResult();
    }

}
