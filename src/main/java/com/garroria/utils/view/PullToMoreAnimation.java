/*
 * Inflates a layout with a centre image and, while started, replays a CustomAnimation on that
 * image every 500 ms. A Timer thread sends a message on each tick, and a Handler runs the
 * animation on the thread whose looper it was created on.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garroria.R;

import java.util.Timer;
import java.util.TimerTask;

public class PullToMoreAnimation extends RelativeLayout {
    private Timer timer;
    private CustomAnimation myCamera;
    private ImageView center_image;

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

    public void startAnimation() {
        if (timer == null) {
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    myHandler.sendEmptyMessage(1);
                }
            };
            timer.schedule(timerTask, 0, 500);
        }
    }

    /**
     * A Handler built with no looper binds to the constructing thread's looper, normally the UI
     * thread for a view, which startAnimation on the image requires.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            center_image.startAnimation(myCamera);
        }
    };

    /**
     * Messages queued before the cancel still run once each.
     */
    public void stopAnimation() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
