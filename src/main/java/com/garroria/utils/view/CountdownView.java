package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.garroria.R;
import com.garroria.utils.data.Action;

/**
 * The skip button of the ad screen: a round button reading "跳过" with the seconds left, and a ring
 * that shrinks as the time runs out. When the time is up the finish action runs once; cancle stops
 * the count without running it.
 */
public class CountdownView extends View {
    private static final int STEP = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long totalTime;
    private long leftTime;
    private Action onFinishAction;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            leftTime -= STEP;
            if (leftTime <= 0) {
                leftTime = 0;
                invalidate();
                if (onFinishAction != null) {
                    onFinishAction.onAction();
                }
                return;
            }
            invalidate();
            handler.postDelayed(this, STEP);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        totalTime = a.getInt(R.styleable.CountdownView_total_time, 3000);
        a.recycle();
        leftTime = totalTime;
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.WHITE);
        backPaint.setColor(0x66000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Starts counting from the full time again.
     */
    public void start() {
        handler.removeCallbacks(tick);
        leftTime = totalTime;
        invalidate();
        handler.postDelayed(tick, STEP);
    }

    /**
     * The full time in milliseconds that the next start counts down from.
     */
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void cancle() {
        handler.removeCallbacks(tick);
    }

    public void setOnFinishAction(Action onFinishAction) {
        this.onFinishAction = onFinishAction;
    }

    /**
     * Whole seconds left, rounded up, as the button shows them.
     */
    private int getSecondsLeft() {
        return (int) ((leftTime + 999) / 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(ringRect, backPaint);
        float sweep = totalTime == 0 ? 0 : 360f * leftTime / totalTime;
        canvas.drawArc(ringRect, -90, sweep, false, ringPaint);
        float y = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText("跳过 " + getSecondsLeft(), getWidth() / 2f, y, textPaint);
    }
}
