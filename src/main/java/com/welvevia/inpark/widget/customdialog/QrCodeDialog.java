/*
 * Shows a QR code built from the order id and, while the dialog is open, polls the order detail
 * endpoint once a second. Each reply is parsed with Gson. When the code is "00000" and the status
 * differs from the orderState passed in, polling stops and the parsed order goes to
 * OnOrderStateChangeListener. Dismissing the dialog cancels the timer and recycles the bitmap. If
 * the QR bitmap cannot be built, only a toast is shown: no polling starts, and neither the close
 * handler nor the dismiss listener is attached.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.customview.CreatQrCode;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>
 * <b>二维码Dialog.</b>
 * <p>
 */

public class QrCodeDialog extends Dialog {
    private Context mContext;
    private ImageView qrcode_close;
    private ImageView iv;
    private String orderId;
    /**
     * Source of the user id and login identifier sent with every poll.
     */
    private MyApplication myApplication;
    /**
     * The status the dialog was opened with. Any different status in a successful reply counts as
     * a change.
     */
    private String orderState;
    /**
     * Non-null only while polling. It is cleared either when a change is seen or when the dialog
     * is dismissed.
     */
    private Timer timer;
    private OnOrderStateChangeListener onOrderStateChangeListener;
    private Bitmap bitmap;

    public QrCodeDialog(Context context, String orderId, String orderState) {
        super(context, R.style.qrcode_style);
        this.mContext = context;
        this.orderId = orderId;
        this.orderState = orderState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_popu_qrcode);
        initView();
        initData();
    }

    private void initData() {
        //通过周围空白部分是否可点击
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // Encodes the order id into a square 120 dp bitmap, converted to pixels for this screen.
        // The decoded app logo drawable is the fourth argument.
        bitmap = CreatQrCode.createQRImage(orderId,
                InparkUtils.dp2px(mContext, 120), InparkUtils.dp2px(mContext, 120),
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo));

        // On failure the close icon gets no listener and no timer runs. The dialog can then be
        // closed only with back, since setCancelable(true) is set above.
        if (bitmap == null) {
            MyToast.show(mContext, mContext.getResources().getString(R.string.failed_to_creat_qrcode));
        } else {
            iv.setImageBitmap(bitmap);
            qrcode_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            /**
             * 每秒轮询一次订单状态
             */
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    getOrderDetail();
                }
            };
            // A first delay of 0 makes the first poll run at once, then every 1000 ms on the
            // Timer's own background thread rather than the UI thread.
            timer.schedule(timerTask, 0, 1000);

            /*
            二维码disMiss的回调
             */
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The timer may already be null if a status change stopped polling before the
                    // dismiss.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            });


        }
    }

    private void initView() {
        myApplication = MyApplication.getInstance();
        qrcode_close = (ImageView) findViewById(R.id.qrcode_close);
        iv = (ImageView) findViewById(R.id.iv_qrcode);
    }

    private void getOrderDetail() {
        // Without a logged-in user no request is sent; the toast is shown instead on each tick
        // while the timer runs.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(mContext, "请先登录");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            NetWorkStringRequest.getRequestInstance()
                    .AddNetWorkStringRequest(mContext, 0, "https://service.parking.example/client_new/easily_parking/pk/order/getDetail", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {

                            Gson gson = new Gson();
                            OrderDeail orderDeail = gson.fromJson(response.get(), OrderDeail.class);
                            // Replies that fail to parse as success, or that carry any other code,
                            // are ignored; the next tick tries again.
                            if (orderDeail != null && "00000".equals(orderDeail.getCode())) {
                                // orderState must be non-null here, since equals is called on it.
                                if (!orderState.equals(orderDeail.getData().getOrderStatus())) {
                                    // The timer is cancelled before notifying, so no further ticks
                                    // are scheduled once a change has been reported.
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                    if (onOrderStateChangeListener != null) {
                                        onOrderStateChangeListener.onOrderStateChange(orderDeail);
                                    }
                                }
                            }

                        }

                        // Network failures and bad response codes are ignored. Polling simply
                        // continues at the next tick.
                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                        }
                    });

        }
    }

    /**
     * 订单状态改变的回调
     */

    public interface OnOrderStateChangeListener {
        void onOrderStateChange(OrderDeail orderDeail);
    }

    /**
     * Read when a reply arrives, so it can be set after the dialog is shown.
     */
    public void setOnOrderStateChangeListener(OnOrderStateChangeListener onOrderStateChangeListener) {
        this.onOrderStateChangeListener = onOrderStateChangeListener;
    }
}
