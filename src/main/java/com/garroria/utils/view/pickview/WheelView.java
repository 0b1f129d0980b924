/*
 * Draws a vertical wheel of adapter rows and turns it by touch. The turn lives in scrollOffset,
 * measured in pixels from currentItem. onDraw splits that offset into whole rows plus a remainder.
 * On release, onTouchEvent passes a fling target to settle, which animates to a whole row and then
 * calls land. land folds the offset into currentItem and notifies the listener. Callers that
 * change currentItem or the offset call stopSettling first, so a running animation cannot
 * overwrite the new values.
 */
package com.garroria.utils.view.pickview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.garroria.R;

/**
 * A scroll wheel of rows. The row on the centre line (between two divider lines) is the current
 * item. Dragging or flinging turns the wheel; when it comes to rest on a row, that row becomes
 * current and the OnItemSelectedListener is told its index. setCurrentItem moves the wheel
 * without telling the listener. Not cyclic, the wheel stops at the first and last rows; cyclic, it
 * runs round.
 */
public class WheelView extends View {
    /**
     * This sets the measured height (seven rows) and, through half = 4 in onDraw, draws rows -4..4
     * around the centre, so rows partly scrolled in at the edges are painted too.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem;
    /**
     * How far the wheel is turned from currentItem, in pixels; positive moves later rows up.
     */
    private float scrollOffset;
    private float itemHeight;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_center));
        outPaint.setTextSize(textSize);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_out));
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.pickerview_wheelview_textcolor_divider));
        // The row height follows the text size; for example, 17sp at 34px gives rows of 74.8px.
        itemHeight = textSize * 2.2f;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopSettling();
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        stopSettling();
        this.currentItem = currentItem;
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        // Wide enough for the adapter's longest row, with a character to spare each side.
        int chars = adapter == null ? 0 : adapter.getMaximumLength() + 2;
        // The width is one text size per character; for example, a longest row of 4 characters
        // gives 6 × 34 = 204px before resolveSize applies the parent's spec.
        int width = (int) (chars * centerPaint.getTextSize());
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        int count = count();
        if (count == 0) {
            return;
        }
        // floor, rather than a cast, keeps negative offsets correct. With offset -30 and row
        // height 74.8, shift is -1 and rest is 44.8, so i = 1 (currentItem) is drawn at centre +
        // 30, below the centre line.
        int shift = (int) Math.floor(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (isLoop) {
                // The double modulo maps negative indices into range; for example, -1 with 10 rows
                // gives (-1 + 10) % 10 = 9.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - rest;
            // A row is drawn in the centre colour while its middle lies within half a row of the
            // centre line.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outPaint;
            // ascent is negative, so subtracting half of ascent + descent puts the text's vertical
            // middle on y.
            float baseline = y - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(adapter.getItemText(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, touches are not consumed and no tracker is obtained.
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                lastY = event.getY();
                // This keeps a parent from taking over the vertical drag once it has started on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive distance, which turns later rows up
                // towards the centre.
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 makes the velocity pixels per second; for example, an upward fling at -1500
                // px/s sets the target 500px past the current offset.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                // The tracker is released at the end of each gesture, and the next event obtains a
                // fresh one.
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling turns the wheel on by about a third of a second of its speed.
                settle(scrollOffset - velocity / 3);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Turns the wheel by distance pixels, held at the ends when not cyclic.
     */
    private void scrollBy(float distance) {
        scrollOffset += distance;
        if (!isLoop) {
            // The bounds are the offsets that put row 0 or the last row on the centre line; for
            // currentItem 2 of 5 rows, that is -2 and +2 row heights.
            float min = -currentItem * itemHeight;
            float max = (count() - 1 - currentItem) * itemHeight;
            scrollOffset = Math.max(min, Math.min(max, scrollOffset));
        }
        invalidate();
    }

    /**
     * Rolls to the row nearest the target offset, then makes it current.
     */
    private void settle(float targetOffset) {
        // The target is rounded to the nearest row; for example, 520 / 74.8 = 6.95 gives 7 steps,
        // which is then clamped to the rows that exist when the wheel is not cyclic.
        int steps = Math.round(targetOffset / itemHeight);
        if (!isLoop) {
            steps = Math.max(-currentItem, Math.min(count() - 1 - currentItem, steps));
        }
        final int finalSteps = steps;
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, steps * itemHeight);
        settleAnimator.setDuration(200);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
            // land runs only from the final frame. stopSettling removes this listener before
            // cancelling, so an interrupted settle never changes currentItem.
            if (animation.getAnimatedFraction() >= 1f) {
                settleAnimator = null;
                land(finalSteps);
            }
        });
        settleAnimator.start();
    }

    private void land(int steps) {
        int count = count();
        // When not cyclic, steps was already clamped in settle, so the index stays between 0 and
        // count - 1.
        int index = currentItem + steps;
        if (isLoop) {
            index = ((index % count) + count) % count;
        }
        currentItem = index;
        // Resetting the offset together with moving currentItem leaves the drawn wheel where the
        // animation ended.
        scrollOffset = 0;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            // The field is cleared before cancel, so nothing that cancel triggers sees a running
            // settle.
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
