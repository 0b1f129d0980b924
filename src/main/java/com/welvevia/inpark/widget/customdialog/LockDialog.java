/*
 * A non-cancelable dialog about a parking lock whose text, background, buttons and callbacks are
 * all chosen by the integer type given to the three-argument constructor. Types 1 to 7 each set up
 * a different screen: Bluetooth notice, confirm leaving, connection retry, two lock-fault screens,
 * a pay prompt and a network error. Several listener fields are shared across types, so one setter
 * can drive different buttons depending on the type. Type and blueTooth are read once in onCreate,
 * so they must be fixed before the dialog is shown. The listeners are read at click time.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;

/**
 * <p>
 * <b>自定义Dialog.</b>
 * <p>
 */

public class LockDialog extends Dialog {

    private Context context;
    private RelativeLayout lock_dialog_bc;
    private ImageView lock_close_ic;
    private TextView lock_tv1, lock_tv2, lock_tv3;
    private Button lock_bt1, lock_bt2;
    private int type;
    /**
     * Only read by type 1. It picks the single button's label; the click behaviour is the same
     * either way.
     */
    private Boolean blueTooth;
    private OnPayClickListener onPayClickListener;
    /**
     * Used by the first button in both type 2 and type 7, after the dialog has dismissed itself.
     * The clicked view is passed through.
     */
    private View.OnClickListener onNotLeaveListener;
    /**
     * Called from the close icon only in types 2 and 7. Other types keep the plain dismiss set in
     * initView.
     */
    private View.OnClickListener onCloselistener;
    /**
     * Receives the dialog's own type, 4 or 5, so one listener can tell the two fault screens
     * apart.
     */
    private OnLockDestoryListener onLockDestoryListener;
    /**
     * Used by the second button in types 2 and 7.
     */
    private OnLeaveLockListener onLeaveLockListener;
    private OnConnectAgainListener onConnectAgainListener;

    public LockDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * The int and boolean chosen here select the branch in initData. The one-argument constructor
     * leaves type at 0, which matches no branch, so the layout's default texts and buttons stay as
     * inflated.
     */
    public LockDialog(Context context, int type, boolean blueTooth) {
        this(context);
        this.type = type;
        this.blueTooth = blueTooth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_dialog);
        // initView must run first: it finds the views initData fills, and it sets the default
        // close handler that types 2 and 7 then replace.
        initView();
        initData();
    }

    private void initData() {
        // Type 1 hides the second button and the third line in both cases. blueTooth only changes
        // the first button's label.
        if (type == 1) {
            lock_bt2.setVisibility(View.GONE);//去除第二个按钮的布局
            if (blueTooth) {
                lock_tv3.setVisibility(View.GONE);
                lock_bt1.setText("我知道了");
            } else {
                lock_tv3.setVisibility(View.GONE);
                lock_bt1.setText("去设置");
            }
            lock_tv1.setText(context.getResources().getString(R.string.bluetooth_tv1));
            lock_tv1.setTextSize(14);
            lock_tv2.setText(context.getResources().getString(R.string.bluetooth_tv2));
            lock_tv2.setTextSize(17);
            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every path through this switch just dismisses. No listener is told about the
                    // tap.
                    switch (type) {
                        case 1:
                            if (blueTooth) {
                                dismiss();
                            } else {
                                dismiss();
                            }
                            break;
                    }

                }
            });

        } else if (type == 2) {
            // Type 2 asks whether the car has left the space, with two buttons: not left (first)
            // and left (second).
            lock_dialog_bc.setBackgroundResource(R.drawable.lock_dialog_bc2);
            lock_tv1.setText("确认您的爱车已离开车位");
            lock_tv1.setTextSize(17);
            lock_tv2.setText(context.getResources().getString(R.string.lock_leave_notic));
            lock_tv2.setTextSize(14);
            lock_bt1.setText("未离开");
            lock_bt2.setText("已离开");
            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the caller is notified, so the callback runs
                    // with the dialog already closing.
                    dismiss();
                    if (onNotLeaveListener != null) {
                        onNotLeaveListener.onClick(v);
                    }
                }
            });
            lock_bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here dismissal happens only when a listener is registered. Without one,
                    // tapping the second button leaves the dialog open.
                    if (onLeaveLockListener != null) {
                        dismiss();
                        onLeaveLockListener.onLeaveLock();
                    }
                }
            });
            // Overrides the close handler from initView so that closing also reaches
            // onCloselistener.
            lock_close_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onCloselistener != null) {
                        onCloselistener.onClick(v);
                    }
                }
            });
        } else if (type == 3) {
            // Type 3 shows a failed connection with one retry button. The button dismisses first,
            // then calls onConnectAgainListener.
            lock_dialog_bc.setBackgroundResource(R.drawable.lock_dialog_bc3);
            lock_tv1.setText(context.getResources().getString(R.string.lock_failed));
            lock_tv1.setTextSize(17);
            lock_tv2.setText("距离不是问题,请再靠近一点点");
            lock_tv2.setTextSize(14);
            lock_bt1.setText("重试");
            lock_bt2.setVisibility(View.GONE);
            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onConnectAgainListener != null) {
                        onConnectAgainListener.onConnectAgainLock();
                    }
                }
            });

        } else if (type == 4) {
            lock_dialog_bc.setBackgroundResource(R.drawable.lock_dialog_bc4);
            lock_tv1.setText("很抱歉该地锁故障");
            lock_tv1.setTextSize(19);
            lock_tv2.setText("请切换附近的其他停车位");
            lock_tv2.setTextSize(14);
            lock_bt1.setText("切换车位");
            lock_bt2.setVisibility(View.GONE);

            // Types 4 and 5 do not dismiss on tap. Closing the dialog is left to the listener or
            // to the close icon.
            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLockDestoryListener != null) {
                        onLockDestoryListener.onLockDestory(4);
                    }
                }
            });

        } else if (type == 5) {
            lock_dialog_bc.setBackgroundResource(R.drawable.lock_dialog_bc4);
            lock_tv1.setText("很抱歉该地锁故障");
            lock_tv1.setTextSize(19);
            lock_tv2.setText("请手动结束停车");
            lock_tv2.setTextSize(14);
            lock_bt1.setText("结束停车");
            lock_bt2.setVisibility(View.GONE);

            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLockDestoryListener != null) {
                        onLockDestoryListener.onLockDestory(5);
                    }
                }
            });

        } else if (type == 6) {
            // Type 6 asks for payment before switching spaces. Like types 4 and 5, the button does
            // not dismiss; it only calls onPayClickListener.
            lock_dialog_bc.setBackgroundResource(R.drawable.lock_dialog_bc5);
            lock_tv1.setText("当前订单预约超时已产生费用");
            lock_tv1.setTextSize(17);
            lock_tv2.setText("请先支付,再切换车位");
            lock_tv2.setTextSize(17);
            lock_bt1.setText("确认支付");
            lock_bt2.setVisibility(View.GONE);

            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPayClickListener != null) {
                        onPayClickListener.onPayMoneyClickListener();
                    }
                }
            });

        } else if (type == 7) {
            // Type 7 reuses the type 2 listener wiring: cancel goes to onNotLeaveListener and
            // retry to onLeaveLockListener.
            lock_dialog_bc.setBackgroundResource(R.drawable.ic_lock_neterror);
            lock_tv1.setText("网络不给力");
            lock_tv1.setTextSize(17);
            lock_tv2.setText("请检查网络设置,或稍后重试");
            lock_tv2.setTextSize(17);
            lock_bt1.setText("取消");
            // The two buttons' backgrounds and text colours are swapped in emphasis, so retry
            // (second) looks like the primary action.
            lock_bt1.setBackgroundResource(R.drawable.splash_confirm_btn_bg);
            lock_bt1.setTextColor(ContextCompat.getColor(context, R.color.app_base_color));

            lock_bt2.setText("重试");
            lock_bt2.setBackgroundResource(R.drawable.parking_selected);
            lock_bt2.setTextColor(ContextCompat.getColor(context, R.color.white));

            lock_bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onNotLeaveListener != null) {
                        onNotLeaveListener.onClick(v);
                    }
                }
            });
            lock_bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLeaveLockListener != null) {
                        dismiss();
                        onLeaveLockListener.onLeaveLock();
                    }
                }
            });
            lock_close_ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onCloselistener != null) {
                        onCloselistener.onClick(v);
                    }
                }
            });

        }
    }

    private void initView() {
        lock_dialog_bc = (RelativeLayout) findViewById(R.id.lock_dialog_bc);
        lock_close_ic = (ImageView) findViewById(R.id.lock_close_pic);
        lock_tv1 = (TextView) findViewById(R.id.lock_dialog_tv1);
        lock_tv2 = (TextView) findViewById(R.id.lock_dialog_tv2);
        lock_tv3 = (TextView) findViewById(R.id.lock_dialog_tv3);
        lock_bt1 = (Button) findViewById(R.id.lock_dialog_bt1);
        lock_bt2 = (Button) findViewById(R.id.lock_dialog_bt2);

        // Default close behaviour for every type. Types 2 and 7 replace it in initData.
        lock_close_ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Back presses and outside touches never close this dialog. It goes away only through its
        // buttons or the close icon.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }


    /**
     * 预约支付金额
     */
    public interface OnPayClickListener {
        void onPayMoneyClickListener();
    }

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    /**
     * 未离开监听
     */
    public void setOnNotLeaveListener(View.OnClickListener onNotLeaveListener) {
        this.onNotLeaveListener = onNotLeaveListener;
    }

    /**
     * 关闭监听
     */
    public void setOnCloselistener(View.OnClickListener onCloselistener) {
        this.onCloselistener = onCloselistener;
    }


    /**
     * 车位销毁所需要切换地锁的监听
     */

    public interface OnLockDestoryListener {
        /**
         * LockState receives 4 or 5, the type of the dialog that raised it.
         */
        void onLockDestory(int LockState);
    }


    public void setOnLockDestoryListener(OnLockDestoryListener onLockDestoryListener) {
        this.onLockDestoryListener = onLockDestoryListener;
    }


    /**
     * 手动离开车位的监听
     */
    public interface OnLeaveLockListener {
        void onLeaveLock();
    }

    public void setOnLeaveLockListener(OnLeaveLockListener onLeaveLockListener) {
        this.onLeaveLockListener = onLeaveLockListener;
    }


    /**
     * 连接失败重连
     */
    public interface OnConnectAgainListener {
        void onConnectAgainLock();
    }

    /**
     * The setter name differs from the interface name, but it fills the field used by type 3's
     * retry button.
     */
    public void setConnectedAgainListener(OnConnectAgainListener onConnectAgainListener) {
        this.onConnectAgainListener = onConnectAgainListener;
    }

}
