/*
 * Shows a popup with a QR code built from an order's id and a hint text picked by the order's
 * status, over a dimmed overlay added to the activity's content view. The constructor inflates the
 * layout, finds its views, fills the QR image and hint, and wires the share and close buttons. The
 * fluent setters then adjust size, colors, durations and placement before show() is called. show()
 * adds the overlay and popup, and once the popup has a size it animates it out of the origin
 * view's bounds. close() plays the reverse animation and removes both views. The overlay field
 * doubles as the open flag read by show, close, canClose and isOpened.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.garroria.R;
import com.garroria.bean.GoingOrder;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.DurX;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.ShareHelper;
import com.garroria.utils.image.CreatQrCode;

import java.util.HashMap;
import java.util.Timer;


public class MaryPopup implements View.OnClickListener {
    final Activity activity;
    final ViewGroup activityView;
    View viewOrigin;
    @Nullable
    ViewGroup popupView;
    @Nullable
    View blackOverlay;

    Integer popupBackgroundColor;
    /**
     * Default dim color for the overlay; blackOverlayColor() must change it before show(), because
     * show reads it only when it creates the overlay.
     */
    int blackOverlayColor = Color.parseColor("#CC333333");
    boolean cancellable;
    // negative width/height leave the inflated layout params untouched
    int height = ViewGroup.LayoutParams.MATCH_PARENT, width = ViewGroup.LayoutParams.MATCH_PARENT;
    long openDuration = 200, closeDuration = 200;
    boolean center = false;
    boolean inlineMove = true;
    boolean shadow = true;
    /**
     * Turned true only when the open animation ends and false again in show and close, so overlay
     * taps during either animation are ignored.
     */
    boolean handleClick = false;
    /**
     * True from the start of close() until its end callback has removed both views.
     */
    boolean isAnimating = false;
    View contentLayout;

    /**
     * Offsets and scale ratios that map the popup onto the origin view; show computes them and
     * close reuses them to shrink back to the same place.
     */
    float differenceTranslationX;
    float differenceTranslationY;
    float differenceScaleX;
    float differenceScaleY;
    private TextView hintTv;
    GoingOrder.DataBean orderBean;
    private String name;
    private int isShow;
    ImageView qurIv;
    ImageView wxIv;
    ImageView closeIv;
    private Bitmap bitmap;
    LinearLayout ll_invitation;
    private Timer timer;

    /**
     * The popup is inflated against the content view with attachToRoot false, so it gets that
     * parent's layout params but is only attached in show(). initView must run before initData and
     * initListener, since both use the views it finds.
     */
    MaryPopup(Activity activity, GoingOrder.DataBean orderBean, String name, int isShow) {
        this.activity = activity;
        this.activityView = (ViewGroup) activity.findViewById(android.R.id.content);
        this.popupView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_popu_qrcode, activityView, false);
        this.orderBean = orderBean;
        this.name = name;
        this.isShow = isShow;
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        wxIv.setOnClickListener(v -> {
            startShare();
        });
        closeIv.setOnClickListener(v -> {
            close();
        });
    }

    private void startShare() {
        Bitmap mBitmap = loadBitmapFromView(ll_invitation);
        // Each share outcome (complete, error, cancel) shows its own short message on the
        // activity.
        ShareHelper.shareWXImage(mBitmap, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Loading.showMessage(activity, "分享成功啦");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Loading.showMessage(activity, "分享失败啦");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Loading.showMessage(activity, "分享取消啦");
            }
        });
    }

    private void initView() {
        assert popupView != null;
        hintTv = (TextView) popupView.findViewById(R.id.qrcode_hint);
        qurIv = (ImageView) popupView.findViewById(R.id.qrcode_img);
        wxIv = (ImageView) popupView.findViewById(R.id.qrcode_wx);
        closeIv = (ImageView) popupView.findViewById(R.id.qrcode_close);
        ll_invitation = (LinearLayout) popupView.findViewById(R.id.ll_invitation);
    }

    /**
     * 把控件保存为图片
     */
    private Bitmap loadBitmapFromView(View v) {
        // Renders the view at its current size onto a white ARGB_8888 bitmap. The view must
        // already be laid out, because a zero width or height makes Bitmap.createBitmap throw.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h); // 显示的位置
        v.draw(c); // 绘制
        return bmp;
    }

    private void initData() {
        // The QR content is the order id as text, and the image is a 170dp square converted to
        // pixels (for example 510 px at density 3).
        Bitmap qrBitmap = CreatQrCode.createQRImage(orderBean.getId() + "", DataUtil.dp2px(activity, 170), DataUtil.dp2px(activity, 170), null, false);
        if (qrBitmap != null) {
            qurIv.setImageBitmap(qrBitmap);
            // Both status values are turned into text and parsed back to int, so a value whose
            // text is not an integer, such as null, makes parseInt throw. If either value is 0 the
            // first hint is used, otherwise the second.
            if (Integer.parseInt(orderBean.getStatus() + "") == 0 || Integer.parseInt(orderBean.getCarIoStatus() + "") == 0) {
                hintTv.setText(name + " 业主允许该客人临时使用车位,请物业放行");
            } else {
                hintTv.setText(name + " 已使用完毕,请物业放行");
            }
        } else {
            // On QR failure the hint keeps its layout text and only a message is shown.
            Loading.showMessage(activity, "二维码生成失败");
        }
    }

    public static MaryPopup with(Activity activity, GoingOrder.DataBean orderBean, String name, int isShow) {
        return new MaryPopup(activity, orderBean, name, isShow);
    }

    /**
     * The popup grows out of this view's bounds and shrinks back into them; show() runs the open
     * animation only when this has been set.
     */
    public MaryPopup from(View viewOrigin) {
        this.viewOrigin = viewOrigin;
        return this;
    }

    /**
     * Inflates with popupView as parent only to get matching layout params; the view is not
     * attached.
     */
    public MaryPopup content(@LayoutRes int contentLayoutId) {
        final View contentView = LayoutInflater.from(activity).inflate(contentLayoutId, popupView, false);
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

    public MaryPopup inlineMove(boolean useDefaultAnimation) {
        this.inlineMove = useDefaultAnimation;
        return this;
    }

    public MaryPopup openDuration(long openDuration) {
        this.openDuration = openDuration;
        return this;
    }

    public MaryPopup closeDuration(long closeDuration) {
        this.closeDuration = closeDuration;
        return this;
    }

    public MaryPopup shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public void show() {
        // A null overlay means the popup is closed, so calling show() again while it is open does
        // nothing.
        if (blackOverlay == null) {
            handleClick = false;
            blackOverlay = new View(activity);
            blackOverlay.setBackgroundColor(blackOverlayColor);
            // The overlay is added before the popup, so the popup is stacked above it and gets its
            // taps first.
            activityView.addView(blackOverlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            DurX.putOn(blackOverlay).animate().alpha(0, 1);
            blackOverlay.setOnClickListener(this);
            if (popupView != null) {
                if (width >= 0) {
                    // The layout params exist here because the popup was inflated with the content
                    // view as its parent.
                    ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                    layoutParams.width = width;
                    popupView.setLayoutParams(layoutParams);
                }
                if (height >= 0) {
                    ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
                    layoutParams.height = height;
                    popupView.setLayoutParams(layoutParams);
                }
                // consume clicks on the popup so they do not reach the overlay
                popupView.setOnClickListener(v -> {
                });
                // Without a shadow only the background color is set; with one, elevation 6 is
                // applied in pixels.
                if (!shadow) {
                    popupView.setBackgroundColor(popupBackgroundColor);
                } else {
                    ViewCompat.setElevation(popupView, 6);
                }

                // Pivot at the top-left so scaling keeps that corner fixed while the translation
                // moves it. The popup stays invisible until the callback, which divides by the
                // popup's width and height.
                DurX.putOn(popupView).pivotX(0).pivotY(0).invisible().waitForSize(durx -> {

                    if (viewOrigin != null) {
                        // Example: an origin of 100x50 and a popup of 400x200 give start scales of
                        // 0.25 and 0.25, growing to 1.
                        differenceScaleX = viewOrigin.getWidth() * 1f / popupView.getWidth();
                        differenceScaleY = viewOrigin.getHeight() * 1f / popupView.getHeight();

                        float realTranslationX, realTranslationY;
                        // Centered mode starts at the origin's on-screen position and ends
                        // centered using integer division. Example: content 1080 wide, popup 400
                        // wide gives 540 - 200 = 340.
                        if (center) {
                            differenceTranslationX = getX(viewOrigin);
                            differenceTranslationY = getY(viewOrigin);
                            realTranslationX = activityView.getWidth() / 2 - popupView.getWidth() / 2;
                            realTranslationY = activityView.getHeight() / 2 - popupView.getHeight() / 2;
                        } else {
                            // Otherwise the popup ends horizontally centered over the origin, with
                            // its top at the origin's top minus the status-bar offset. Example:
                            // origin x 200 and width 100, popup width 400 gives 200 - 150 = 50.
                            differenceTranslationX = getX(viewOrigin) - getX(popupView);
                            differenceTranslationY = getY(viewOrigin) - getY(popupView);
                            realTranslationX = getX(viewOrigin) - (popupView.getWidth() - viewOrigin.getWidth()) / 2f;
                            realTranslationY = (getY(viewOrigin) - getStatusBarHeight());
                        }

                        // The popup is first placed at the origin offsets, then scale and
                        // translation animate to their final values. When that animation ends,
                        // overlay taps are allowed.
                        DurX.putOn(popupView)
                                .translationX(differenceTranslationX)
                                .translationY(differenceTranslationY)
                                .visible()
                                .animate().scaleX(differenceScaleX, 1)
                                .scaleY(differenceScaleY, 1)
                                .translationX(differenceTranslationX, realTranslationX)
                                .translationY(differenceTranslationY, realTranslationY)
                                .duration(openDuration)
                                .end(() -> {
                                    blackOverlay.setClickable(true);
                                    handleClick = true;
                                })
                                .pullOut().andPutOn(null)
                                .visible().animate().startDelay(openDuration - 100).alpha(0, 1);
                    }
                });

                // The popup is added last, on top of the overlay.
                activityView.addView(popupView);
            }

        }

    }

    /**
     * Reports the same open state as isOpened(): true from show() until the close animation
     * finishes.
     */
    public boolean canClose() {
        return blackOverlay != null;
    }

    public boolean isOpened() {
        return blackOverlay != null;
    }

    /**
     * Returns false when the popup is already closed, and true once the close animation has
     * started. The views and fields are cleared only in the end callback, so isOpened() stays true
     * during the animation.
     */
    public boolean close() {
        if (blackOverlay != null) {
            handleClick = false;
            isAnimating = true;
            float realTranslationX, realTranslationY;
            if (center) {
                assert popupView != null;
                realTranslationX = activityView.getWidth() / 2 - popupView.getWidth() / 2;
                realTranslationY = activityView.getHeight() / 2 - popupView.getHeight() / 2;
            } else {
                assert popupView != null;
                // The non-centered close starts from the current translation, shifted up by the
                // status-bar offset.
                realTranslationX = ViewCompat.getTranslationX(popupView);
                realTranslationY = (ViewCompat.getTranslationY(popupView) - getStatusBarHeight());
            }
            DurX.putOn(popupView).animate()
                    .andAnimate(popupView).scaleX(1f, differenceScaleX)
                    .scaleY(1, differenceScaleY)
                    .alpha(0)
                    .translationX(realTranslationX, differenceTranslationX)
                    .translationY(realTranslationY, differenceTranslationY)
                    .duration(closeDuration)
                    .end(() -> {
                        // Nulling both views here is what marks the popup as closed for show() and
                        // isOpened().
                        activityView.removeView(blackOverlay);
                        blackOverlay = null;
                        activityView.removeView(popupView);
                        popupView = null;
                        isAnimating = false;

                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    });
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // A tap on the overlay closes the popup only when it is cancellable and the open animation
        // has finished.
        if (cancellable) {
            if (handleClick) {
                close();
            }
        }
    }

    public MaryPopup center(boolean center) {
        this.center = center;
        return this;
    }

    /**
     * Uses the content view's top on screen as the status-bar height; for example, content
     * starting at y 72 gives 72.
     */
    public float getStatusBarHeight() {
        return getY(activityView);
    }

    /**
     * Returns the top of the view's visible rect on screen. When that is 0 or less, for example at
     * the screen top or with an empty rect, it falls back to ViewCompat.getY, which is relative to
     * the parent.
     */
    float getY(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        float y = rect.top;
        if (y <= 0) {
            y = ViewCompat.getY(view);
        }
        return y;
    }

    /**
     * Same rule as getY, applied to the left edge.
     */
    float getX(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        float x = rect.left;
        if (x <= 0) {
            x = ViewCompat.getX(view);
        }
        return x;
    }
}
