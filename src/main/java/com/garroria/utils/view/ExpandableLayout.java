/*
 * Collapses and expands its second child below a clickable first child. onFinishInflate takes the
 * two LinearLayout children, hides the content and wires clicks on either child to toggle, while
 * onMeasure records the content's natural height on every pass. open makes the content visible,
 * animates its height from 0 to that height while fading it in, and flips the arrow icon. close
 * animates the height back to 0 and flips the icon back.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garroria.R;

public class ExpandableLayout extends LinearLayout {

    private boolean isExpand;
    private LinearLayout mHandleView;
    private LinearLayout mContentView;
    private ImageView mIconExpand;
    private Context mContext;
    private Animation animationUp;
    private Animation animationDown;
    int mContentHeight = 0;
    int mTitleHeight = 0;

    public int getmContentHeight() {
        return mContentHeight;
    }

    public void setmContentHeight(int mContentHeight) {
        this.mContentHeight = mContentHeight;
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is UNSPECIFIED mode, so the content reports its full natural height
        // even while collapsed or GONE.
        mContentView.measure(widthMeasureSpec, 0);
        mContentHeight = mContentView.getMeasuredHeight();

        mHandleView.measure(widthMeasureSpec, 0);
        mTitleHeight = mHandleView.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Requires the layout to come from XML, with a LinearLayout header holding an ImageView at
        // index 1, followed by a LinearLayout content; other child types throw ClassCastException
        // here.
        mHandleView = (LinearLayout) getChildAt(0);
        mContentView = (LinearLayout) getChildAt(1);
        mIconExpand = (ImageView) mHandleView.getChildAt(1);

        mHandleView.setOnClickListener(new ExpandListener());
        mContentView.setOnClickListener(new ExpandListener());
        mContentView.setVisibility(View.GONE);

    }

    private class ExpandListener implements OnClickListener {

        public final void onClick(View view) {
            // Stops any running height animation before starting the opposite one.
            clearAnimation();
            if (!isExpand) {
                open();
            } else {
                close();
            }
        }
    }

    class DropDownAnim extends Animation {
        private boolean down;
        private View view;
        private int targetHeight;

        public DropDownAnim(View targetView, int height, boolean down) {
            this.view = targetView;
            this.targetHeight = height;
            this.down = down;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            int newHeight = 0;
            if (down) {
                // With a target of 300 px and an interpolated time of 0.5, opening sets 150 px and
                // closing sets 300 × (1 − 0.5) = 150 px.
                newHeight = (int) (targetHeight * interpolatedTime);

            } else {
                newHeight = (int) (targetHeight * (1 - interpolatedTime));
            }
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public void close() {
        isExpand = false;
        // Each animation is built once and keeps the content height measured at that moment, so
        // later height changes do not change its target.
        if (animationUp == null) {
            animationUp = new DropDownAnim(mContentView, mContentHeight, false);
            animationUp.setDuration(200);
        }
        // Runs on this layout, not on the content; only the height written by applyTransformation
        // affects the content. Close leaves the content VISIBLE at height 0.
        startAnimation(animationUp);
        mIconExpand.setImageResource(R.drawable.jiantou_down);
    }

    public void open() {
        mContentView.setVisibility(VISIBLE);

        if (animationDown == null) {
            animationDown = new DropDownAnim(mContentView, mContentHeight, true);
            animationDown.setDuration(200);
        }
        startAnimation(animationDown);
        mContentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animalpha));
        mIconExpand.setImageResource(R.drawable.jiantou_up);
        isExpand = true;
    }

    public void changeHeight() {
        mContentView.requestLayout();
        mContentView.invalidate();
    }
}
