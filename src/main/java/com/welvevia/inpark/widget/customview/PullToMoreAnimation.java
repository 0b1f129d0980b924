/*
 * Replays a CustomAnimation on a centered image every 500 ms while started. startAnimation()
 * starts a Timer whose task sends a message to a Handler, and the Handler restarts the animation
 * on the image; stopAnimation() cancels the Timer.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvevia.inpark.R;
import com.welvevia.inpark.utils.CustomAnimation;

import java.util.Timer;
import java.util.TimerTask;

public class PullToMoreAnimation extends RelativeLayout {
    private CustomAnimation myCamera;
    private ImageView center_image;
    private Timer timer;

    public PullToMoreAnimation(Context context) {
        this(context, null);
    }

    public PullToMoreAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gif_head_foot, this);
        initView();
    }

    private void initView() {
        center_image = (ImageView) findViewById(R.id.center_iv);
        myCamera = new CustomAnimation(true);
    }
    /**
     * Created on the thread that builds the view, normally the UI thread, so startAnimation() runs
     * there even though the Timer's thread sends the message.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            center_image.startAnimation(myCamera);
        };
    };
    public void startAnimation() {
        // The null check makes repeated calls harmless: only one Timer runs at a time.
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    myHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timerTask, 0, 500);
        }
    }
    /**
     * Resets the field to null so a later startAnimation() can start a new Timer.
     */
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
