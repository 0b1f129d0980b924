/*
 * Builds a PopupWindow from a layout resource through chained setters and shows it against an
 * anchor view. apply inflates the layout, wraps it in a PopupWindow sized to its content and hands
 * the view to the OnViewListener; both show methods call apply first if it has not run. With
 * dimming on, a black overlay at dimValue alpha is added over the hosting Activity's root view
 * before showing, and removed on dismiss before the caller's dismiss listener runs.
 * showAtAnchorView measures the content and turns the gravity pair into drop-down offsets.
 */
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stand-in for EasyPopup (com.zyyoona7.popup, not served by any registry), a small replacement
 * for building and running here: builds a PopupWindow from a layout, lets the OnViewListener set
 * up its views, optionally dims the Activity behind it, and shows it against an anchor view.
 */
public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private Context context;
    private int layoutId;
    private View contentView;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private OnViewListener onViewListener;
    private PopupWindow.OnDismissListener onDismissListener;
    private PopupWindow popupWindow;
    private ViewGroup dimmedView;
    private ColorDrawable dimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        backgroundDimEnable = enable;
        return this;
    }

    /**
     * How dark the dimmed background gets, 0 (clear) to 1 (black).
     */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        onViewListener = listener;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /**
     * Inflates the layout and makes the PopupWindow; call before showing.
     */
    public EasyPopup apply() {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private void applyDim() {
        if (!backgroundDimEnable) {
            return;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return;
        }
        dimmedView = (ViewGroup) ((Activity) c).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, dimmedView.getWidth(), dimmedView.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        dimmedView.getOverlay().add(dimDrawable);
    }

    private void clearDim() {
        if (dimmedView != null) {
            dimmedView.getOverlay().remove(dimDrawable);
            dimmedView = null;
        }
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow == null) {
            apply();
        }
        applyDim();
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * Shows the popup placed against anchor by yGravity (YGravity) and xGravity (XGravity).
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        if (popupWindow == null) {
            apply();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();
        int y;
        switch (yGravity) {
            case YGravity.ABOVE:
                y = -(ah + h);
                break;
            case YGravity.BELOW:
                y = 0;
                break;
            case YGravity.ALIGN_TOP:
                y = -ah;
                break;
            case YGravity.ALIGN_BOTTOM:
                y = -h;
                break;
            default:
                y = -(ah + h) / 2;
                break;
        }
        int x;
        switch (xGravity) {
            case XGravity.LEFT:
                x = -w;
                break;
            case XGravity.RIGHT:
                x = aw;
                break;
            case XGravity.ALIGN_LEFT:
                x = 0;
                break;
            case XGravity.ALIGN_RIGHT:
                x = aw - w;
                break;
            default:
                x = (aw - w) / 2;
                break;
        }
        showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
