/*
 * Shows one of several layouts chosen by a type string, with a content text, a main button whose
 * click handler the caller supplies, and a close icon that dismisses. On first show, onCreate
 * binds the views, picks the layout, applies the cancel flags and the listener, then sets the
 * width to 80% of the display. The main button's tag records the chosen mode, so one shared
 * okListener can tell the modes apart. Because the listener is attached in onCreate, setOkListener
 * must be called before show.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;

public class ZhiMaCreditDialog extends Dialog {
    private Context context;
    private String content_condition;
    private Button credit_zhima_bt;
    private LinearLayout credit_zhima_tvll, credit_zhima_success_ll;
    private TextView user_user_condition, zhima_credit_return;
    private String type;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private ImageView iv_zhima_credit_close;

    public ZhiMaCreditDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * The argument order differs from the field order: content is the third argument and type the
     * last.
     */
    public ZhiMaCreditDialog(Context context, boolean cancelable, String content, boolean canceledOnTouchOutside, String type) {
        this(context);
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.type = type;
        this.content_condition = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zhima_credit_dialog);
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
        credit_zhima_bt = (Button) findViewById(R.id.zhime_credit_immebt);
        credit_zhima_tvll = (LinearLayout) findViewById(R.id.credit_zhima_tv_ll);
        credit_zhima_success_ll = (LinearLayout) findViewById(R.id.credit_success_ll);
        iv_zhima_credit_close = (ImageView) findViewById(R.id.iv_zhima_credit_close);
        user_user_condition = (TextView) findViewById(R.id.user_user_condition);
        zhima_credit_return = (TextView) findViewById(R.id.zhima_credit_return);
    }

    private void initData() {
        user_user_condition.setText(content_condition);
        // For example, type "2" makes credit_zhima_success_ll visible, hides credit_zhima_tvll and
        // the return link, and tags the button "2"; "3" differs from "2" only in label and tag;
        // "1" shows the text block with tag "1".
        if ("1".equals(type)) {
            credit_zhima_tvll.setVisibility(View.VISIBLE);
            credit_zhima_success_ll.setVisibility(View.GONE);
            zhima_credit_return.setVisibility(View.GONE);
            credit_zhima_bt.setText("立即授权");
            credit_zhima_bt.setTag("1");
        } else if ("2".equals(type)) {
            credit_zhima_tvll.setVisibility(View.GONE);
            credit_zhima_success_ll.setVisibility(View.VISIBLE);
            zhima_credit_return.setVisibility(View.GONE);
            credit_zhima_bt.setText("下一步");
            credit_zhima_bt.setTag("2");
        } else if ("3".equals(type)) {
            credit_zhima_tvll.setVisibility(View.GONE);
            credit_zhima_success_ll.setVisibility(View.VISIBLE);
            zhima_credit_return.setVisibility(View.GONE);
            credit_zhima_bt.setText("立即停车");
            credit_zhima_bt.setTag("3");
        } else {
            credit_zhima_tvll.setVisibility(View.VISIBLE);
            credit_zhima_success_ll.setVisibility(View.GONE);
            zhima_credit_return.setVisibility(View.VISIBLE);
            credit_zhima_bt.setText("立即授权");
            credit_zhima_bt.setTag("1");
            zhima_credit_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        // Flags are applied after the layout choice; with the defaults of true, back and outside
        // touches dismiss.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The close icon always dismisses, whatever the type or the caller's listener.
        iv_zhima_credit_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        credit_zhima_bt.setOnClickListener(okListener);
    }

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

}
