/*
 * A bottom-styled dialog that shows a title and message with a confirm button and a close icon,
 * then turns into a password prompt. Tapping confirm hides the button, shows the PswInputView and
 * changes the title. When that view reports a finished entry, the soft keyboard is hidden and the
 * string goes to the registered OnInputOverListener. The constructors only store values. onCreate
 * inflates the layout, wires the views, applies the cancel flags and widens the window to 90% of
 * the display.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.PswInputView;

/**
 * <p>
 * <b>提现Dialog.</b>
 * <p>
 */

public class InputDialogwithBtn extends Dialog {
    /**
     * Kept so the input callback can reach the input method service to hide the keyboard.
     */
    private Context context;
    private TextView with_draw_content;
    private TextView with_draw_title;
    private ImageView with_draw_cancel;
    /**
     * Title and content stay null with the one-argument constructor. initView passes them to the
     * TextViews as they are.
     */
    private String content;
    private String title;
    /**
     * Both flags default to true and are changed only by the five-argument constructor. initData
     * applies them in onCreate.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private Button with_draw_ok;
    private PswInputView with_draw_input;

    /**
     * Read when input finishes, not when the views are wired, so it may be registered before or
     * after the dialog is shown.
     */
    private OnInputOverListener onInputOverListener;

    public InputDialogwithBtn(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    public InputDialogwithBtn(Context context, String title, String content,
                              boolean cancelable, boolean canceledOnTouchOutside) {
        // Delegating here means the dialog style and context are always set the same way.
        this(context);
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById returns the views only
        // once they exist.
        setContentView(R.layout.with_draw_dialog);
        initView();
        initData();
        //获取对话框所在的窗体
        Window dialogWindow = getWindow();
        //获取屏幕尺寸
        WindowManager m = dialogWindow.getWindowManager();
        // The window width is 90% of the display width, truncated to int. For example, a 1080 px
        // wide display gives 972 px. Height keeps whatever the window attributes already hold.
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //宽度
        p.width = (int) (d.getWidth() * 0.9);
        //将以上属性添加到对话框
        dialogWindow.setAttributes(p);
    }


    private void initView() {
        with_draw_title = (TextView) findViewById(R.id.with_draw_title);
        with_draw_content = (TextView) findViewById(R.id.with_draw_content);
        with_draw_cancel = (ImageView) findViewById(R.id.with_draw_close);
        with_draw_ok = (Button) findViewById(R.id.with_draw_ok);
        with_draw_input = (PswInputView) findViewById(R.id.with_draw_password);
        with_draw_title.setText(title);
        with_draw_content.setText(content);
        with_draw_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The swap is one way. Nothing in this class shows the button again or hides the input
        // once it has been revealed.
        with_draw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                with_draw_ok.setVisibility(View.GONE);
                with_draw_input.setVisibility(View.VISIBLE);
                with_draw_title.setText("请输入支付密码");
                with_draw_input.requestFocus();
                // Focus is requested so the password view takes the keyboard input without the
                // user tapping it first.
                with_draw_input.setFocusable(true);
            }
        });

        // PswInputView calls this with the full entry. The keyboard is hidden using the input's
        // window token before the result is passed on.
        with_draw_input.setInputCallBack(new PswInputView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                //软键盘隐藏
                InputMethodManager imm = (InputMethodManager)
                        context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(with_draw_input.getWindowToken(),0);

                // With no listener registered, the entry is dropped after the keyboard closes.
                if (onInputOverListener != null) {
                    onInputOverListener.onInputOverlistener(result);
                }

            }
        });

    }

    private void initData() {
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);

    }


    /**
     * 输入完成接口
     */
    public interface OnInputOverListener {
        void onInputOverlistener(String result);
    }

    /**
     * 设置输入完成监听
     *
     * @param onInputOverListener
     */
    public void setOnInputOverListener(OnInputOverListener onInputOverListener) {
        this.onInputOverListener = onInputOverListener;
    }
}
