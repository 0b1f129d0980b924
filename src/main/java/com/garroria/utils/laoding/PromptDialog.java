/*
 * One dialog is reused for both states: the constructor builds the box once, and each show method
 * switches between the loader and the check mark inside it. All timing runs through a single
 * main-thread Handler. pendingShow holds a success box that is still waiting, so each new show or
 * dismiss cancels it first. applyBuilder reapplies the builder at every show, so changes made
 * through getDefaultBuilder take effect on the next show.
 */
package com.garroria.utils.laoding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dark box in the middle of the screen: either a spinning loader with a message
 * (showLoading, stays until dismissed) or a check mark with a message (showSuccessDelay, shown
 * after the given delay and gone again after successDuration). The default builder sets how it
 * looks and whether the screen behind can still be touched.
 */
public class PromptDialog extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Builder builder = new Builder();
    private final ProgressBar loadingView;
    private final TextView iconView;
    private final TextView textView;
    private final LinearLayout box;
    private Runnable pendingShow;

    public PromptDialog(Activity context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sizes below are in dp turned into pixels; at density 3 the 16 dp padding becomes 48 px.
        float density = context.getResources().getDisplayMetrics().density;
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        loadingView = new ProgressBar(context);
        box.addView(loadingView, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));
        iconView = new TextView(context);
        iconView.setText("✓");
        iconView.setTextColor(Color.WHITE);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        iconView.setGravity(Gravity.CENTER);
        box.addView(iconView);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        box.addView(textView, textParams);
        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            // A transparent window with no dimming leaves only the rounded dark box visible over
            // the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Applied here too, so a plain show() still gets the builder's look and touch behaviour.
        applyBuilder();
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading(String message) {
        cancelPending();
        // Clearing every queued message also drops an earlier success box's auto-dismiss, which
        // would otherwise close this loading box partway through.
        handler.removeCallbacksAndMessages(null);
        applyBuilder();
        loadingView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.GONE);
        // The spin pivots on the loader's centre and repeats until the success path clears it.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(builder.loadingDuration);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        loadingView.startAnimation(spin);
        textView.setText(message);
        show();
    }

    /**
     * Shows the success box after delay ms; it closes itself successDuration ms later.
     */
    public void showSuccessDelay(String message, long delay) {
        cancelPending();
        // pendingShow is cleared first, because once the runnable runs there is nothing left to
        // cancel.
        pendingShow = () -> {
            pendingShow = null;
            applyBuilder();
            // The spin left over from showLoading is stopped before the loader is hidden.
            loadingView.clearAnimation();
            loadingView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            textView.setText(message);
            show();
            // The auto-dismiss goes on the same handler, so showLoading or dismissImmediately can
            // remove it.
            handler.postDelayed(this::dismiss, builder.successDuration);
        };
        // Even a delay of 0 shows on a later turn of the main loop, not during this call.
        handler.postDelayed(pendingShow, delay);
    }

    /**
     * Closes the box now and drops a success box that was still waiting to show.
     */
    public void dismissImmediately() {
        cancelPending();
        handler.removeCallbacksAndMessages(null);
        dismiss();
    }

    /**
     * Removes only the waiting success show; an auto-dismiss that is already queued stays unless
     * the caller also clears the handler.
     */
    private void cancelPending() {
        if (pendingShow != null) {
            handler.removeCallbacks(pendingShow);
            pendingShow = null;
        }
    }

    private void applyBuilder() {
        GradientDrawable background = new GradientDrawable();
        // Black at about 80% opacity.
        background.setColor(0xCC000000);
        // The dp radius is turned into pixels, so 8 gives 24 px at density 3.
        background.setCornerRadius(builder.round * getContext().getResources().getDisplayMetrics().density);
        box.setBackground(background);
        setCancelable(builder.touchAble);
        // A tap outside never closes the box, while the back key closes it only when touchAble is
        // set.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // A touchable prompt lets touches outside the box reach the screen behind it.
            if (builder.touchAble) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
        }
    }

    public static class Builder {
        /**
         * The defaults are touchable, 8 dp corners, a 1 s loader turn and 1.5 s for the success
         * box.
         */
        private boolean touchAble = true;
        private int round = 8;
        private int loadingDuration = 1000;
        private long successDuration = 1500;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        /**
         * Corner radius of the box, in dp.
         */
        public Builder round(int round) {
            this.round = round;
            return this;
        }

        /**
         * Time of one turn of the loader, in ms.
         */
        public Builder loadingDuration(int loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }
    }
}
