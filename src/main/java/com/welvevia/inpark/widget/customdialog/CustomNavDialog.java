/*
 * Offers a choice of navigation app in a full-width dialog at the bottom of the screen. Each of
 * the two app rows calls its method on OnNavClickListener if one is set and then dismisses the
 * dialog, while cancel only dismisses it. The listener may be set before or after the dialog is
 * shown, since it is read at click time.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.welvevia.inpark.R;

/**
 * 导航软件回调
 *
 */

public class CustomNavDialog extends Dialog{

    private RelativeLayout nav_baidu, nav_self, nav_cancel;
    private Context mContext;
    private OnNavClickListener onNavClickListener;

    public CustomNavDialog(Context context) {
        super(context, R.style.choose_card_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nav_dialog);
        initView();
        initData();
        // The window is set up after the content so that the bottom gravity and width apply to the
        // dialog's view.
        Window dialogWindow = this.getWindow();
        Display display = dialogWindow.getWindowManager().getDefaultDisplay();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the dialog's width to the full display width.
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
    }

    private void initData() {
        nav_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        nav_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, the tap only closes the dialog.
                if (onNavClickListener != null) {
                    onNavClickListener.onBaiduNavClickListener();
                }
                dismiss();
            }
        });
        nav_self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavClickListener != null) {
                    onNavClickListener.onSelfNavClickListener();
                }
                dismiss();
            }
        });
    }

    private void initView() {
        nav_baidu = (RelativeLayout) findViewById(R.id.nav_baidu);
        nav_self = (RelativeLayout) findViewById(R.id.nav_self);
        nav_cancel=(RelativeLayout)findViewById(R.id.nav_cancel);
    }

    /**
     * May be called at any time before a tap, because the click handlers read this field when the
     * tap happens.
     */
    public void setOnNavClickListener(OnNavClickListener onNavClickListener) {
        this.onNavClickListener = onNavClickListener;
    }

    /**
     * click the dialog with listener
     */
    public interface OnNavClickListener {
        void onBaiduNavClickListener();

        void onSelfNavClickListener();
    }

}
