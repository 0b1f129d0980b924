/*
 * Shows a content text, a close icon and two buttons whose click handlers the caller supplies,
 * switching by cancelShow between a two-button form and a one-button form. The six-argument
 * constructor keeps the text and the flags. On first show, onCreate binds the views, applies the
 * form, listeners and cancel flags, then sets the width to 80% of the display width. Listeners are
 * read once in initData, so their setters must run before show.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;

public class ZhiMaUserCreditDialog extends Dialog {
    private Context context;
    private Button user_credit_bt, user_zhima_credit_bt;
    private TextView user_credit_content;
    private String content;
    private boolean cancelShow = true;
    private boolean okShow = true;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private ImageView iv_usercredit_close;

    public ZhiMaUserCreditDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * All four flags default to true when the one-argument constructor is used instead.
     */
    public ZhiMaUserCreditDialog(Context context, String content, boolean cancelShow, boolean okShow, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.cancelShow = cancelShow;
        this.okShow = okShow;
        this.cancelable = cancelable;
        this.content = content;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zhima_user_credit_dialog);
        initView();
        initData();
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        getWindow().setAttributes(p);
    }

    private void initView() {
        user_credit_content = (TextView) findViewById(R.id.user_credit_content);
        user_credit_bt = (Button) findViewById(R.id.user_credit_bt);
        user_zhima_credit_bt = (Button) findViewById(R.id.user_zhima_credit_bt);
        iv_usercredit_close = (ImageView) findViewById(R.id.iv_usercredit_close);
    }

    private void initData() {
        // With cancelShow true, the first button shows, the content is set, and the second button
        // gets Boolean tag true. With false, the first button is gone, content is never set, and
        // the tag is false, so one okListener can branch on the tag.
        if (cancelShow) {
            user_credit_bt.setVisibility(View.VISIBLE);
            user_credit_content.setText(content);
            user_zhima_credit_bt.setText("芝麻信用免认证");
            user_zhima_credit_bt.setTag(true);
        } else {
            user_credit_bt.setVisibility(View.GONE);
            user_zhima_credit_bt.setText("立即停车");
            user_zhima_credit_bt.setTag(false);
        }
        // The close icon always dismisses, independent of the caller's listeners.
        iv_usercredit_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // cancelListener is still attached when the first button is gone, but a GONE view takes no
        // taps.
        user_credit_bt.setOnClickListener(cancelListener);
        user_zhima_credit_bt.setOnClickListener(okListener);
        // Applied last, after both listeners; with the defaults, back and outside touches dismiss.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public View.OnClickListener getOkListener() {
        return okListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

}
