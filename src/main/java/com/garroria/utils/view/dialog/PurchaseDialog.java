/*
 * Shows a full-width dialog pinned to the bottom of the screen; its only behavior is to close when
 * the close icon is tapped. onCreate inflates the layout, binds the title, close icon and line
 * view, resizes the window and then wires the close click.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;

/**
 * 描述: 购买弹框
 */
public class PurchaseDialog extends Dialog {
        //        标题
    @BindView(R.id.pay_hint)
    TextView payHint;
    @BindView(R.id.pay_close)
    ImageView payClose;
    @BindView(R.id.purchase_line)
    TextView purchaseLine;


    public PurchaseDialog(@NonNull Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_dialog);
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        getWindow().setGravity(Gravity.BOTTOM); //设置窗口显示的位置
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值
        // Width equals the display width in pixels, for example 1080, so the dialog spans edge to
        // edge.
        p.width = (int) (d.getWidth());    //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
        // Must run after binding, since payClose is null until ButterKnife.bind fills it.
        initView();
    }

    private void initView() {
        payClose.setOnClickListener(view -> {
            dismiss();
        });
    }
}
