/*
 * Builds a full-width action sheet pinned to the bottom of the screen for an order. onCreate
 * inflates the layout, initView looks up the action rows and shows or hides some of them based on
 * the order state string, and initData wires the cancel row to close the dialog. The rows are
 * exposed through getters so the caller can attach its own click handlers. Because the views are
 * looked up only in onCreate, which Dialog runs on first show or create, the getters return null
 * and the visibility setters fail until then.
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
import android.widget.TextView;

import com.welvevia.inpark.R;

public class CustomOrderDetailDialog extends Dialog {

    public RelativeLayout getCar_out_creatMoney_ll() {
        return car_out_creatMoney_ll;
    }

    /**
     * Row looked up from car_out_creatMoneyll; its setter takes a visibility int rather than a
     * view.
     */
    private RelativeLayout car_out_creatMoney_ll;

    public RelativeLayout getCar_beizan() {
        return car_beizan;
    }

    public void setCar_beizan(RelativeLayout car_beizan) {
        this.car_beizan = car_beizan;
    }

    private RelativeLayout car_beizan;

    public RelativeLayout getSend_to_friend() {
        return send_to_friend;
    }

    public void setSend_to_friend(RelativeLayout send_to_friend) {
        this.send_to_friend = send_to_friend;
    }

    private RelativeLayout send_to_friend;

    public RelativeLayout getRelative_wuye() {
        return relative_wuye;
    }

    public void setRelative_wuye(RelativeLayout relative_wuye) {
        this.relative_wuye = relative_wuye;
    }

    public RelativeLayout getRelative_custom() {
        return relative_custom;
    }

    public void setRelative_custom(RelativeLayout relative_custom) {
        this.relative_custom = relative_custom;
    }

    public RelativeLayout getCancel() {
        return cancel;
    }

    public void setCancel(RelativeLayout cancel) {
        this.cancel = cancel;
    }

    public TextView getTv_dialog_detail() {
        return tv_dialog_detail;
    }

    public void setTv_dialog_detail(TextView tv_dialog_detail) {
        this.tv_dialog_detail = tv_dialog_detail;
    }

    public RelativeLayout getRl_share() {
        return rl_share;
    }

    public void setRl_share(RelativeLayout rl_share) {
        this.rl_share = rl_share;
    }

    private RelativeLayout relative_wuye, relative_custom;
    private RelativeLayout cancel;

    private TextView tv_dialog_detail;
    private RelativeLayout rl_share;
    private Context mContext;
    /**
     * Order state as a decimal integer string; initView parses it, so null or non-numeric text
     * throws NumberFormatException when the dialog is created.
     */
    private String orderState;


    public CustomOrderDetailDialog(Context context, String orderState) {
        super(context, R.style.choose_card_dialog);
        mContext = context;
        this.orderState = orderState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.order_detail_dialog);
        initView();
        initData();
        // Window attributes are set after setContentView, once the window holds the layout; the
        // width becomes the full display width, e.g. a 1080-pixel-wide screen gives a
        // 1080-pixel-wide sheet.
        Window dialogWindow = this.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = d.getWidth(); //设置宽度
        dialogWindow.setAttributes(lp);
    }

    private void initData() {

        // Only cancel gets a listener here, and it only dismisses; the other rows react to clicks
        // only if the caller attaches handlers through the getters.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void initView() {
        // These lookups replace any view the caller passed to a setter before the dialog was
        // created.
        car_beizan = (RelativeLayout) findViewById(R.id.car_beizhan);
        send_to_friend = (RelativeLayout) findViewById(R.id.send_to_friend);
        relative_wuye = (RelativeLayout) findViewById(R.id.relative_wuye);
        relative_custom = (RelativeLayout) findViewById(R.id.relative_custom);
        cancel = (RelativeLayout) findViewById(R.id.cancel_order);
        rl_share = (RelativeLayout) findViewById(R.id.rl_share);
        tv_dialog_detail = (TextView) findViewById(R.id.tv_dialog_detail);
        car_out_creatMoney_ll = (RelativeLayout) findViewById(R.id.car_out_creatMoneyll);
        // State 100 hides car_beizan, 3 shows it, and any other number hides it; only the exact
        // text "98" also hides relative_wuye, and every other row keeps its layout visibility.
        if (Integer.parseInt(orderState) == 100) {
            car_beizan.setVisibility(View.GONE);
        } else if (Integer.parseInt(orderState) == 3) {
            car_beizan.setVisibility(View.VISIBLE);
        } else {
            car_beizan.setVisibility(View.GONE);
            if ("98".equals(orderState)) {
                relative_wuye.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; call only after the dialog has been created, since
     * relative_wuye is null before initView.
     */
    public void setWuYeVisisbily(int Visisibily) {
        relative_wuye.setVisibility(Visisibily);
    }

    public void setCar_out_creatMoney_ll(int Visisibily) {
        car_out_creatMoney_ll.setVisibility(Visisibily);
    }

}
