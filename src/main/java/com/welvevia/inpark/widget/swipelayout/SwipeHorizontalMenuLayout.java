package com.welvevia.inpark.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose content slides sideways to show its menus: the first child is the content
 * (given an elevation in the layout, so that it lies over the menus and takes the touches on them
 * while closed), a child with layout_gravity "end" (or "right") is the end menu, uncovered by a
 * swipe to the left, and one with "start" (or "left") the begin menu, uncovered by a swipe to the
 * right. A swipe past half a menu's width opens it, a shorter one closes again.
 * setSwipeEnable(false) keeps the row closed to swipes; the smooth* calls still open and close it.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {

    private static final long ANIMATION_MILLIS = 200;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** The menu child on that side (Gravity.END or Gravity.START), or null. */
    private View menu(int side) {
        int wanted = Gravity.getAbsoluteGravity(side, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity == -1) {
                continue;
            }
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == wanted) {
                return child;
            }
        }
        return null;
    }

    private int menuWidth(int side) {
        View menu = menu(side);
        return menu == null ? 0 : menu.getWidth();
    }

    private void smoothTo(float translation) {
        View content = content();
        if (content != null) {
            content.animate().translationX(translation).setDuration(ANIMATION_MILLIS).start();
        }
    }

    public void smoothOpenEndMenu() {
        smoothTo(-menuWidth(Gravity.END));
    }

    public void smoothCloseEndMenu() {
        smoothTo(0);
    }

    public void smoothOpenBeginMenu() {
        smoothTo(menuWidth(Gravity.START));
    }

    public void smoothCloseBeginMenu() {
        smoothTo(0);
    }

    /** Opens the end menu, or the begin menu when the row has no end menu. */
    public void smoothOpenMenu() {
        if (menu(Gravity.END) != null) {
            smoothOpenEndMenu();
        } else {
            smoothOpenBeginMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = content().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Once no child took the down, the moves come here without onInterceptTouchEvent, so the
        // swipe starts here too; the down is kept even where no click wants it, else no move comes.
        if (!swipeEnable || !dragging && !onInterceptTouchEvent(ev)) {
            return super.onTouchEvent(ev) || swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        View content = content();
        float translation = startTranslation + ev.getX() - downX;
        translation = Math.max(-menuWidth(Gravity.END), Math.min(menuWidth(Gravity.START), translation));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (translation < 0 && -translation > menuWidth(Gravity.END) / 2f) {
                    smoothOpenEndMenu();
                } else if (translation > 0 && translation > menuWidth(Gravity.START) / 2f) {
                    smoothOpenBeginMenu();
                } else {
                    smoothTo(0);
                }
                return true;
            default:
                return true;
        }
    }
}
