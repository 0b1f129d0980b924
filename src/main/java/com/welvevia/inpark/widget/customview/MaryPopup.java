/*
 * Shows an order's QR code in a popup laid over the activity's content view with a dimmed overlay
 * behind it, and animates it growing out of an origin view. The constructor inflates the layout,
 * wires the share and call buttons, fills the text and QR image from the order, and starts polling
 * the order's details. Builder-style setters configure the popup before show(), which adds the
 * overlay and popup and stores scale and translation offsets that close() later animates back to.
 * blackOverlay being non-null means shown, and the end of the close animation removes both views,
 * recycles the QR bitmap and cancels polling. When a poll finds the order moved to status 1, 3 or
 * 9, the popup closes and the listener gets the new details 400 ms later.
 */
package com.welvevia.inpark.widget.customview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.utils.data.DurX;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.common.other.ShareUtil;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MaryPopup implements View.OnClickListener {
    // Convenience
    public static MaryPopup with(Activity activity, String orderId, String orderState, String name, String versionType, int isShow) {
        return new MaryPopup(activity, orderId, orderState, name, versionType, isShow);
    }

    /**
     * Created in initData() only when the QR bitmap was built; cancelled and set back to null at
     * the end of the close animation.
     */
    private Timer timer;
    private OnOrderStateChangeListener onOrderStateChangeListener;
    public void setOnOrderStateChangeListener(OnOrderStateChangeListener onOrderStateChangeListener) {
        this.onOrderStateChangeListener = onOrderStateChangeListener;
    }
    /**
     * onOrderStateChange comes from the polling result in getOrderDetail(); onQrcodeClickListener
     * comes from the call button when isShow is not 0.
     */
    public interface OnOrderStateChangeListener {
        void onOrderStateChange(OrderDeail orderDeail);

        void onQrcodeClickListener();
    }

    // Helper fields
    final Activity activity;
    /**
     * The android.R.id.content container: overlay and popup are added to it as children, and its
     * global top is used as the status bar height.
     */
    final ViewGroup activityView;
    /**
     * Set to null when the close animation ends, so a show() after close() only adds the overlay.
     */
    @Nullable ViewGroup popupView;
    @Nullable View blackOverlay;
    View contentLayout;
    View viewOrigin;

    //view
    private TextView qrcode_parkingname;
    private ImageView qrcode_close, iv;
    private LinearLayout ll_invitation;
    private MyApplication myApplication;

    private String orderId;
    private String orderState;

    private String name;
    private String versionType;
    private int isShow;//是否有联系车主方式

    /**
     * The layout is inflated with activityView as parent but not attached, so popupView gets
     * LayoutParams that show() can read and change. initView() must run before initData(), which
     * uses the views it looks up.
     */
    MaryPopup(Activity activity, String orderId, String orderState, String name, String versionType, int isShow) {
        this.activity = activity;
        activityView = (ViewGroup) activity.findViewById(android.R.id.content);
        popupView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_popu_qrcode, activityView, false);
        this.orderId = orderId;
        this.orderState = orderState;
        this.name = name;
        this.versionType = versionType;
        this.isShow = isShow;
        initView();
        initData();
    }

    /**
     * All three share entries call the same startShare(); nothing passed to it tells which entry
     * was tapped.
     */
    private void initView() {
        myApplication = MyApplication.getInstance();
        qrcode_close = popupView.findViewById(R.id.qrcode_close);
        qrcode_parkingname = popupView.findViewById(R.id.qrcode_parkingname);
        iv = popupView.findViewById(R.id.iv_qrcode);
        ImageView qrcode_call_phone = popupView.findViewById(R.id.qrcode_calle_phone);
        LinearLayout ll_byWeixin = popupView.findViewById(R.id.ll_byWeixin);
        LinearLayout ll_byWeixinPengyou = popupView.findViewById(R.id.ll_byWeixinPengyou);
        LinearLayout ll_byQQ = popupView.findViewById(R.id.ll_byQQ);
        ll_invitation = popupView.findViewById(R.id.ll_invitation);
        ll_byWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });
        ll_byWeixinPengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });
        ll_byQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare();
            }
        });

        // The call button is only set up when versionType is "1" and the order state is neither 1
        // nor 2; for example versionType "1" with orderState "0" shows it, and orderState "2"
        // leaves it as inflated. orderState is parsed only when versionType is "1", and a
        // non-numeric value throws NumberFormatException.
        if ("1".equals(versionType) && 1 != Integer.parseInt(orderState) && 2 != Integer.parseInt(orderState)) {
            qrcode_call_phone.setVisibility(View.VISIBLE);
            // isShow 0 gives a gray icon, and a tap then opens an info dialog with a single
            // confirm button instead of calling the listener.
            if (isShow == 0) {
                qrcode_call_phone.setImageResource(R.drawable.phone_gray);
            }
            qrcode_call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow == 0) {
                        //没有联系车主方式
                        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(activity, "",
                                "车位主暂没有留下联系方式", "", "确定",
                                false, true, false, true);
                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                csdDialogwithBtn.dismiss();
                            }
                        });
                        csdDialogwithBtn.show();
                    } else {
                        if (onOrderStateChangeListener != null) {
                            onOrderStateChangeListener.onQrcodeClickListener();
                        }
                    }
                }
            });
        }
    }

    /**
     * Renders the current look of ll_invitation into a bitmap and hands it to ShareUtil as a
     * UMImage.
     */
    private void startShare() {
        ShareUtil shareUtil = new ShareUtil(activity);
        UMImage image = new UMImage(activity, loadBitmapFromView(ll_invitation));
        shareUtil.setUmImage(image);
        shareUtil.shareImage();
    }

    /**
     * Uses the view's current size, so it must already be laid out; Bitmap.createBitmap throws
     * IllegalArgumentException for a width or height of 0. ARGB_8888 takes 4 bytes per pixel, so a
     * 600 by 800 view needs 1,920,000 bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private Bitmap bitmap;

    /**
     * orderState is parsed here for every order, so it must be numeric. States 0 and 8 get the
     * text allowing temporary use; every other state gets the text saying use has finished.
     */
    private void initData() {
        if (Integer.parseInt(orderState) == 0 || 8 == Integer.parseInt(orderState)) {
            qrcode_parkingname.setText(name + " 业主允许该客人临时使用车位,请物业放行");
        } else {
            qrcode_parkingname.setText(name + " 已使用完毕,请物业放行");
        }
        // The QR code encodes orderId at 120 by 120 dp and is given the app logo bitmap. A null
        // result only shows a toast: no close listener is set and no polling starts.
        bitmap = CreatQrCode.createQRImage(orderId, InparkUtils.dp2px(activity, 120), InparkUtils.dp2px(activity, 120), BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_logo));
        if (bitmap == null) {
            MyToast.show(activity, activity.getResources().getString(R.string.failed_to_creat_qrcode));
        } else {
            iv.setImageBitmap(bitmap);
            qrcode_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            // Polling starts only when the QR code was built. The first fetch is immediate, then
            // one every 20000 ms on the Timer's own thread, until close() finishes or the activity
            // is finishing or destroyed.
            timer = new Timer();
            // A final local copy lets the task cancel its own Timer even after close() has set the
            // field to null.
            final Timer pollTimer = timer;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Activity.isDestroyed() needs API level 17 or higher.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        pollTimer.cancel();
                        return;
                    }
                    getOrderDetail();
                }
            };
            timer.schedule(timerTask, 0, 20000);
        }
    }

    //Settings fields
    Integer popupBackgroundColor;
    /**
     * The alpha byte CC is 204 of 255, so the overlay is about 80% opaque.
     */
    int blackOverlayColor = Color.parseColor("#CC333333");
    /**
     * -1 keeps the inflated size; show() only overrides a dimension when the value is 0 or more.
     */
    int height = -1, width = -1;
    boolean cancellable;
    boolean inlineMove = true;
    boolean shadow = true;
    /**
     * Set to true only by the open animation's end listener and back to false at the start of
     * close(), so overlay taps are ignored while either animation runs.
     */
    boolean handleClick = false; // open或close动画进行中，不处理点击事件
    boolean isAnimating = false; // 是否正在播放close动画

    public MaryPopup from(View viewOrigin) {
        this.viewOrigin = viewOrigin;
        return this;
    }

    /**
     * Inflates against popupView only for layout params; popupView must still be non-null, so this
     * has to happen before close() ends.
     */
    public MaryPopup content(int contentLayoutId) {
        View contentView = LayoutInflater.from(activity).inflate(contentLayoutId, popupView, false);
        content(contentView);
        return this;
    }

    public MaryPopup content(View view) {
        contentLayout = view;
        return this;
    }

    public MaryPopup width(int width) {
        this.width = width;
        return this;
    }

    public MaryPopup height(int height) {
        this.height = height;
        return this;
    }

    public MaryPopup blackOverlayColor(int blackOverlayColor) {
        this.blackOverlayColor = blackOverlayColor;
        return this;
    }

    public MaryPopup backgroundColor(Integer popupBackgroundColor) {
        this.popupBackgroundColor = popupBackgroundColor;
        return this;
    }

    public MaryPopup cancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    public MaryPopup inlineMove(boolean inlineMove) {
        this.inlineMove = inlineMove;
        return this;
    }

    /**
     * Durations in milliseconds, passed to the open and close animations.
     */
    long openDuration = 200;
    long closeDuration = 200;

    public MaryPopup openDuration(long duration) {
        this.openDuration = duration;
        return this;
    }

    public MaryPopup closeDuration(long duration) {
        this.closeDuration = duration;
        return this;
    }

    public MaryPopup shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    /**
     * Computed in show() once the popup has a size, then used by close() as the end point of the
     * reverse animation. For example, an origin 60 px wide and a popup 300 px wide give
     * differenceScaleX 0.2, so the popup opens from scale 0.2 to 1 and closes back to 0.2.
     */
    float differenceScaleX, differenceScaleY, differenceTranslationX, differenceTranslationY;
    boolean center = false;


    public void show() {
        // A second show() while the overlay exists does nothing.
        if (blackOverlay != null) return;
        handleClick = false;
        blackOverlay = new View(activity);
        blackOverlay.setBackgroundColor(blackOverlayColor);
        // -1 for width and height is MATCH_PARENT, so the overlay covers the whole content view.
        activityView.addView(blackOverlay, -1, -1);
        //fade in
        DurX.putOn(blackOverlay).animate().alpha(0, 1);
        // Overlay taps reach onClick(), which closes only when cancellable and handleClick are
        // both true.
        blackOverlay.setOnClickListener(this);

        if (popupView != null) {

            // setting width/height if needed
            if (width >= 0) {
                // Not null because popupView was inflated with activityView as its parent.
                ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                layoutParams.width = width;
                popupView.setLayoutParams(layoutParams);
            }
            if (height >= 0) {
                ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                layoutParams.height = height;
                popupView.setLayoutParams(layoutParams);
            }

            // stop click bubble to blackOverlay
            popupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //do nothing;
                }
            });


            // setElevation takes pixels. When shadow is false, backgroundColor() must have been
            // called, because the Integer is unboxed here.
            if (shadow) {
                ViewCompat.setElevation(popupView, 6f);
            } else {
                popupView.setBackgroundColor(popupBackgroundColor);
            }

            {
                // A pivot of 0,0 makes scaling grow from the popup's top-left corner, the same
                // point the translation starts from.
                DurX.putOn(popupView)
                        .pivotX(0)
                        .pivotY(0)
                        .invisible()
                        .waitForSize(new DurX.Listeners.Size() {
                            @Override
                            public void onSize(DurX durX) {
                                // Without an origin view no open animation is set up, so
                                // handleClick never becomes true and the overlay never closes the
                                // popup on tap.
                                if (viewOrigin != null) {
                                    differenceScaleX = 1f * viewOrigin.getWidth() / popupView.getWidth();
                                    differenceScaleY = 1f * viewOrigin.getHeight() / popupView.getHeight();

                                    float dstX, dstY;
                                    // In center mode the popup ends centered in activityView, with
                                    // integer division: a 1080 px wide content view and a 601 px
                                    // popup give dstX = 540 - 300 = 240.
                                    if (center) {
                                        differenceTranslationX = getX(viewOrigin);
                                        differenceTranslationY = getY(viewOrigin);
                                        dstX = activityView.getWidth() / 2 - popupView.getWidth() / 2;
                                        dstY = activityView.getHeight() / 2 - popupView.getHeight() / 2;
                                    } else {
                                        // The popup starts at the origin's position, then ends
                                        // centered horizontally over the origin with its top at
                                        // the origin's top, less the status bar height. For
                                        // example, origin x 100 and width 60 with popup width 300
                                        // give dstX = 100 - 120 = -20.
                                        differenceTranslationX = getX(viewOrigin) - getX(popupView);
                                        differenceTranslationY = getY(viewOrigin) - getY(popupView);
                                        dstX = getX(viewOrigin) - (popupView.getWidth() - viewOrigin.getWidth()) / 2f;
                                        dstY = getY(viewOrigin) - getStatusBarHeight();
                                    }
                                    // A second fade-in starts after openDuration - 100 ms, which
                                    // is 100 ms with the default 200.
                                    DurX.putOn(popupView)
                                            .translationX(differenceTranslationX)
                                            .translationY(differenceTranslationY)
                                            .visible()
                                            .animate()
                                            .scaleX(differenceScaleX, 1).scaleY(differenceScaleY, 1)
                                            .translationX(differenceTranslationX, dstX)
                                            .translationY(differenceTranslationY, dstY)
                                            .duration(openDuration)
                                            .end(new DurX.Listeners.End() {
                                                @Override
                                                public void onEnd() {
                                                    // Overlay taps are enabled only after the popup has
                                                    // fully opened.
                                                    blackOverlay.setClickable(true);
                                                    handleClick = true;
                                                }
                                            })
                                            .pullOut()
                                            .andPutOn(null)
                                            .visible()
                                            .animate()
                                            .startDelay(openDuration - 100)
                                            .alpha(0, 1);
                                }
                            }
                        });
            }
            activityView.addView(popupView);
        }
    }

    /**
     * Same test as isOpened(). The overlay stays non-null during the close animation, so both
     * return true until it ends.
     */
    public boolean canClose() {
        return this.blackOverlay != null;
    }

    public boolean isOpened() {
        return this.blackOverlay != null;
    }

    @SuppressWarnings("all")
    public boolean close() {
        // Returns false when the popup was never shown or has already been removed.
        if (blackOverlay == null) return false;

        // Local copy because the end callback sets the field to null.
        final View popupView = this.popupView;

        handleClick = false;
        isAnimating = true;
        {
            float dstX, dstY;
            // Runs the open animation backwards, from the popup's current spot back to the stored
            // scale and translation offsets while fading out.
            if (center) {
                dstX = activityView.getWidth() / 2 - popupView.getWidth() / 2;
                dstY = activityView.getHeight() / 2 - popupView.getHeight() / 2;
            } else {
                dstX = ViewCompat.getTranslationX(popupView);
                dstY = ViewCompat.getTranslationY(popupView) - getStatusBarHeight();
            }
            DurX.putOn(popupView)
                    .animate()
                    .andAnimate(popupView)
                    .scaleX(1, differenceScaleX)
                    .scaleY(1, differenceScaleY)
                    .alpha(0)
                    .translationX(dstX, differenceTranslationX)
                    .translationY(dstY, differenceTranslationY)
                    .duration(closeDuration)
                    .end(new DurX.Listeners.End() {
                        @Override
                        public void onEnd() {
                            {
                                activityView.removeView(MaryPopup.this.blackOverlay);
                                MaryPopup.this.blackOverlay = null;
                            }
                            {
                                activityView.removeView(MaryPopup.this.popupView);
                                MaryPopup.this.popupView = null;
                                MaryPopup.this.isAnimating = false;
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    });
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (cancellable && handleClick) {
            close();
        }
    }


    public MaryPopup center(boolean center) {
        this.center = center;
        return this;
    }

    /**
     * The content view's global top, so it covers any space above the content view, not only the
     * status bar.
     */
    public float getStatusBarHeight() {
        return getY(activityView);
    }

    /**
     * Uses the global on-screen top. When that is 0 or less, it falls back to ViewCompat.getY,
     * which is relative to the view's parent. getX below does the same for the left edge.
     */
    float getY(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        float y = rect.top;
        if (y <= 0) y = ViewCompat.getY(view);
        return y;
    }

    float getX(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        float x = rect.left;
        if (x <= 0) x = ViewCompat.getX(view);
        return x;
    }

    /**
     * Called from the Timer's thread. Failures and error codes are ignored, so the next poll
     * simply tries again.
     */
    public void getOrderDetail() {
        if (myApplication.getUserInfo() == null) {
            MyToast.show(activity, "请先登录");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("orderId", orderId);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(activity, 0, "https://api.carbay.example/client_new/easily_carbay/pk/order/getDetail", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    Gson gson = new Gson();
                    final OrderDeail orderDeail = gson.fromJson(response.get(), OrderDeail.class);
                    // Compares against the orderState given to the constructor, which never
                    // changes. For example, starting state "0" with a response status of "3"
                    // closes the popup, while "0" or "2" does nothing. getData() must be non-null
                    // whenever the code is "00000".
                    if (orderDeail != null && "00000".equals(orderDeail.getCode())
                            && !orderState.equals(orderDeail.getData().getOrderStatus())
                            && ("1".equals(orderDeail.getData().getOrderStatus())
                            || "3".equals(orderDeail.getData().getOrderStatus())
                            || "9".equals(orderDeail.getData().getOrderStatus()))) {
                        close();
                        // Handler() binds to the looper of the thread running this callback. The
                        // 400 ms delay is longer than the default 200 ms close animation.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (onOrderStateChangeListener != null) {
                                    onOrderStateChangeListener.onOrderStateChange(orderDeail);
                                }
                            }
                        }, 400);
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {

                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                }
            });
        }
    }
}
