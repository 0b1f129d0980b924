/*
 * Draws a white filled circle centred in the view and can pulse it. startAnimation runs a Timer
 * that grows the radius by one pixel every 20 ms, from 0 up to 12 dp, and then restarts it at 0.
 * stopAnimation cancels the timer and restores the 4 dp resting radius.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welvevia.inpark.utils.InparkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomCircleView extends View {

    private Paint inPaint;
    private int inRadius = InparkUtils.dp2px(getContext(), 4);
    /**
     * Non-null only while the pulse runs; startAnimation checks it so that a second call does not
     * start another timer.
     */
    private Timer timer;

    public CustomCircleView(Context context) {
        this(context, null);
    }

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inPaint = new Paint();
        inPaint.setAntiAlias(true);
        inPaint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int inX = getWidth()/2;
        int inY = getHeight()/2;
        canvas.drawCircle(inX,inY,inRadius,inPaint);
    }

    public void startAnimation(){
        if (timer == null){
            timer = new Timer();
            inRadius = 0;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread, so the redraw is requested with postInvalidate
                    // instead of invalidate.
                    if(inRadius < InparkUtils.dp2px(getContext(), 12)){
                        inRadius ++;
                    }else if (inRadius == InparkUtils.dp2px(getContext(), 12)){
                        inRadius = 0;
                    }
                    postInvalidate();
                }
            };
            timer.schedule(task,0,20);
        }
    }

    public void stopAnimation(){
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        inRadius = InparkUtils.dp2px(getContext(), 4);
        invalidate();
    }
}
