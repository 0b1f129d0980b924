/*
 * Draws a filled white circle at the view's centre. startAnimation uses a Timer to grow the radius
 * by one pixel every 20 ms, from 0 up to 12 dp, and then restart from 0. stopAnimation cancels the
 * timer and restores the resting 4 dp radius.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garroria.R;
import com.garroria.utils.data.DataUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CustomCircleView extends View {
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private int inRadius = DataUtil.dip2px(getContext(), 4);
    private Paint inPaint;                                            // 内圆画笔
    private Timer timer;

    public CustomCircleView(Context context) {
        this(context, null);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inPaint = new Paint();
        inPaint.setAntiAlias(true);
        inPaint.setColor(context.getResources().getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centreX = getWidth() / 2;
        int centreY = getHeight() / 2;
        canvas.drawCircle(centreX, centreY, inRadius, inPaint);
    }

    public void startAnimation() {

        // While a timer is running, repeat calls do nothing.
        if (timer == null) {
            timer = new Timer();
            inRadius = 0;
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    if (inRadius < DataUtil.dip2px(getContext(), 12)) {
                        inRadius++;
                    } else if (inRadius == DataUtil.dip2px(getContext(), 12)) {
                        inRadius = 0;
                    }
                    // The task runs on the timer thread, so it must use postInvalidate rather than
                    // invalidate.
                    postInvalidate();
                }
            };
            timer.schedule(timerTask, 0, 20);
        }
    }

    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        inRadius = DataUtil.dip2px(getContext(), 4);
        invalidate();
    }
}
