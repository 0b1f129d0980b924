/*
 * Success and error show their text with the spinner hidden and no status icon, unlike the
 * library, which shows a success or error image above the text.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for SVProgressHUD (com.bigkoo.svprogresshud, not served by any registry), a small
 * replacement for building and running here: a box laid over the Activity's content that shows a
 * spinner with a status text until dismissed, or a success/error text that goes away by itself
 * after a second. The Black mask darkens the screen behind it; while shown it takes all touches.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        None,
        Clear,
        Black
    }

    private static final long DISMISS_DELAY = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout overlay;
    private ProgressBar progressBar;
    private TextView statusView;
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissImmediately();
        }
    };

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void build() {
        if (overlay != null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(context);
        overlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6FFFFFF);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        progressBar = new ProgressBar(context);
        box.addView(progressBar);
        statusView = new TextView(context);
        statusView.setTextColor(Color.BLACK);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statusView.setGravity(Gravity.CENTER);
        box.addView(statusView);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void show(String status, boolean spinning, SVProgressHUDMaskType maskType) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        handler.removeCallbacks(dismissRunnable);
        build();
        progressBar.setVisibility(spinning ? View.VISIBLE : View.GONE);
        statusView.setText(status);
        statusView.setVisibility(status == null || status.isEmpty() ? View.GONE : View.VISIBLE);
        overlay.setBackgroundColor(maskType == SVProgressHUDMaskType.Black ? 0x66000000 : Color.TRANSPARENT);
        if (overlay.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.bringToFront();
    }

    public void showWithStatus(String status) {
        show(status, true, SVProgressHUDMaskType.None);
    }

    public void showSuccessWithStatus(String status) {
        showSuccessWithStatus(status, SVProgressHUDMaskType.None);
    }

    public void showSuccessWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, false, maskType);
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public void showErrorWithStatus(String status) {
        showErrorWithStatus(status, SVProgressHUDMaskType.None);
    }

    public void showErrorWithStatus(String status, SVProgressHUDMaskType maskType) {
        show(status, false, maskType);
        handler.postDelayed(dismissRunnable, DISMISS_DELAY);
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    /**
     * Takes the HUD away at once.
     */
    public void dismissImmediately() {
        handler.removeCallbacks(dismissRunnable);
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
