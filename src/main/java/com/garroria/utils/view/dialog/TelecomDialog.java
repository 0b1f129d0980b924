/*
 * Shows a dialog sized to 70% of the screen width and 60% of its height, whose set of visible text
 * rows and buttons depends on a mode number passed to the constructor. onCreate inflates the
 * layout, binds the annotated fields with ButterKnife, sizes the window, and then sets up the
 * views and click handlers, in that order, because both of the last steps need the bound fields.
 * The cancel view dismisses the dialog. The submit view only calls the ok listener, so
 * setOkListener must be called before the user taps submit.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;

public class TelecomDialog extends Dialog {

    DialogNoListener noListener;
    DialogOkListener okListener;
    /**
     * Mode taken from the constructor's type argument: 1, 2 and 3 each show a different set of
     * views, and any other value leaves the layout as inflated.
     */
    int cancleType;
    /**
     * title and content are written into telecomStart and telecomScore in modes 2 and 3 only; mode
     * 1 ignores them.
     */
    String title;
    String content;
    @BindView(R2.id.telecom_start)
    TextView telecomStart;
    @BindView(R2.id.telecom_score)
    TextView telecomScore;
    @BindView(R2.id.telecom_num)
    TextView telecomNum;
    @BindView(R2.id.telecom_cancle)
    TextView telecomCancle;
    @BindView(R2.id.telecom_submit)
    TextView telecomSubmit;
    @BindView(R2.id.telecom_line)
    View telecom_line;


    /**
     * Only stores the arguments, because the views do not exist until onCreate.
     */
    public TelecomDialog(@NonNull Context context,int type,String title,String content) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.cancleType=type;
        this.title=title;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telecom_dialog);
        // Binding must come before initView and initListener, which both use these fields.
        ButterKnife.bind(this);
        final android.view.WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Example: on a 1080 by 1920 display the window becomes 756 wide and 1152 tall; the int
        // casts drop any fraction.
        p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7
        getWindow().setAttributes(p);     //设置生效

        initView();
        initListener();
    }

    private void initView() {
        // Mode 1 shows only telecomNum and the submit view; cancel, its divider and both text rows
        // are hidden.
        if (1 == cancleType) {
            telecomCancle.setVisibility(View.GONE);
            telecom_line.setVisibility(View.GONE);
            telecomSubmit.setText("确定");
            telecomNum.setVisibility(View.VISIBLE);
            telecomStart.setVisibility(View.GONE);
            telecomScore.setVisibility(View.GONE);
        }else if (2 == cancleType) {//显示取消，确定，开始预约时间，费用
            telecomNum.setVisibility(View.GONE);
            telecomCancle.setVisibility(View.VISIBLE);
            telecom_line.setVisibility(View.VISIBLE);
            telecomStart.setVisibility(View.VISIBLE);
            telecomScore.setVisibility(View.VISIBLE);
            telecomSubmit.setText("确定预约");
            telecomStart.setText(title);
            telecomScore.setText(content);

        } else if (3 == cancleType) {//显示我知道了，开始预约时间，费用
            telecomNum.setVisibility(View.GONE);
            telecomCancle.setVisibility(View.GONE);
            telecom_line.setVisibility(View.GONE);
            telecomStart.setVisibility(View.VISIBLE);
            telecomScore.setVisibility(View.VISIBLE);
            telecomSubmit.setText("我知道了");
            telecomStart.setText(title);
            telecomScore.setText(content);
        }
    }

    private void initListener() {
        telecomCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        telecomSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit does not dismiss the dialog; closing it is left to the listener.
                okListener.setOnOkListener();
            }
        });
    }

    public void setOkListener(DialogOkListener okListener) {
        this.okListener = okListener;
    }

    public void setNoListener(DialogNoListener noListener) {
        this.noListener = noListener;
    }
}
