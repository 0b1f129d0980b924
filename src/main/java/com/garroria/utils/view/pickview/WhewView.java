/*
 * Draws a filled circle at the view's centre that grows and fades. start() schedules a timer task
 * every 30 ms that adds 2 px to the radius and takes 6 from the alpha, until the radius reaches
 * the dip2px limit. At that point stopAnimation() cancels the timer and resets. The timer thread
 * changes the fields and asks for a redraw, and onDraw() paints them.
 */
package com.garroria.utils.view.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garroria.R;
import com.garroria.utils.data.DataUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Draws a circle that grows from the centre while fading out.
 */
public class WhewView extends View{

    private Paint paint;
    private int inRadius = 0;
    private int alpha = 255;
    private boolean isInAnimate = false;

    public boolean isInAnimate() {
        return isInAnimate;
    }

    public WhewView(Context context) {
        super(context);
        init();
    }

    public WhewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.ding_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAlpha(alpha);
        canvas.drawCircle(getWidth()/2, getHeight()/2, inRadius, paint);
    }

    private Timer timer;
    public void start(){
        isInAnimate = true;
        alpha = 255;
        // While a timer exists, calling start() again only resets alpha to 255; the radius keeps
        // growing from where it is.
        if(timer==null){
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    if(inRadius<DataUtil.dip2px(getContext(), 30.0)){
                        inRadius+=2;
                        alpha-=6;
                        // Alpha falls 255, 249, …, 3, and the next tick gives -3, which is clamped
                        // to 0.
                        if(alpha<0){
                            alpha=0;
                        }
                        // postInvalidate is used because this runs on the timer thread.
                        postInvalidate();
                    }else{
                        isInAnimate = false;
                        stopAnimation();
                    }
                }
            };
            timer.schedule(timerTask, 0, 30);
        }
    }

    // 停止动画
    public void stopAnimation(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        inRadius = 0;
        // With alpha 0, the redraw paints nothing visible.
        alpha = 0;
        postInvalidate();
    }
}
