package com.garroria.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * The map's centre pin. While a search runs it hops up and down; startAnimation starts the hops,
 * stopAnimation drops the pin at once and endAnimatin lets the running hop land first.
 */
public class CustomPinAnimation extends ImageView {
    private TranslateAnimation jump;
    private boolean running;

    public CustomPinAnimation(Context context) {
        super(context);
    }

    public CustomPinAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPinAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Repeated calls while hopping are ignored.
     */
    public void startAnimation() {
        if (running) {
            return;
        }
        running = true;
        float height = getResources().getDisplayMetrics().density * 15;
        jump = new TranslateAnimation(0, 0, 0, -height);
        jump.setDuration(300);
        jump.setRepeatMode(Animation.REVERSE);
        jump.setRepeatCount(Animation.INFINITE);
        startAnimation(jump);
    }

    public void stopAnimation() {
        running = false;
        if (jump != null) {
            jump.cancel();
            jump = null;
        }
        clearAnimation();
    }

    /**
     * The hop that is under way goes down to the ground and then stops.
     */
    public void endAnimatin() {
        running = false;
        if (jump != null) {
            final TranslateAnimation last = jump;
            jump = null;
            last.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (getAnimation() == last) {
                        clearAnimation();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // The pin is back on the ground after an odd number of halves.
                    last.cancel();
                }
            });
        }
    }

}
