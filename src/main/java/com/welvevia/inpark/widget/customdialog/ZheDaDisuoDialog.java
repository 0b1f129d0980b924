/*
 * Shows a free-time text and a charge text passed in by the caller, with OK and cancel buttons
 * whose click handlers the caller supplies. The five-argument constructor stores the texts and the
 * two cancel flags. On first show, onCreate binds the views, copies texts, flags and listeners
 * onto them, then sets the width to 80% of the display width. Listeners are read only at that
 * point, so setOkListener and setCancelListener must run before show. Neither button dismisses the
 * dialog by itself.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvevia.inpark.R;

public class ZheDaDisuoDialog extends Dialog {
    private Context context;
    private String disuoFreeTime;
    private String disuoChange;
    private TextView disuoOk, disuo_freeTimeTv, disuoChargeTv, disuoCancel;
    /**
     * Both flags default to true for the one-argument constructor and are applied in initData.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public ZheDaDisuoDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * The disuoCharge argument is kept in disuoChange and shown in disuoChargeTv.
     */
    public ZheDaDisuoDialog(Context context, String disuo_freeTime, String disuoCharge, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context);
        this.disuoFreeTime = disuo_freeTime;
        this.disuoChange = disuoCharge;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zheda_disuo_dialog);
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
        disuo_freeTimeTv = (TextView) findViewById(R.id.disuo_free_time);
        disuoChargeTv = (TextView) findViewById(R.id.disuo_charge);
        disuoOk = (TextView) findViewById(R.id.disuo_tv_ok);
        disuoCancel = (TextView) findViewById(R.id.disuo_tv_cancel);
    }

    private void initData() {
        disuoChargeTv.setText(disuoChange);
        disuo_freeTimeTv.setText(disuoFreeTime);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Goes through the getters, so whatever they return at create time becomes the click
        // handler; a null leaves the button with no handler.
        disuoOk.setOnClickListener(getOkListener());
        disuoCancel.setOnClickListener(getCancelListener());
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
