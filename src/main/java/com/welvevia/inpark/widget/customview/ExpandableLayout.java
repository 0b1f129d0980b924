/*
 * Collapsible section built from a RelativeLayout header as the first child, with the arrow icon
 * as its second child, and a LinearLayout body as the second child. Tapping the header or the body
 * toggles the body. onMeasure records the body's natural height on every pass. open and close
 * animate the body's layout height between 0 and that height over 200 ms and swap the arrow image.
 * The body starts hidden, and isExpand decides which way the next tap goes.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvevia.inpark.R;

public class ExpandableLayout extends LinearLayout {
    private Animation animationDown;
    private Animation animationUp;
    private boolean isExpand;
    private LinearLayout mContentView;
    private RelativeLayout mHandleView;
    private ImageView mIconExpand;
    /**
     * Body height from the latest onMeasure; each animation copies it as its target just before
     * starting.
     */
    int mContentHeight = 0;
	int mTitleHeight = 0;
    private Context mContext;

    public int getmContentHeight() {
        return mContentHeight;
    }

    public void setmContentHeight(int mContentHeight) {
        this.mContentHeight = mContentHeight;
    }

    public ExpandableLayout(Context context,AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// A height spec of 0 is UNSPECIFIED with size 0, so the body reports its full content
    	// height whatever its current animated height is.
    	mContentView.measure(widthMeasureSpec, 0);
        mContentHeight = mContentView.getMeasuredHeight();
		mHandleView.measure(widthMeasureSpec, 0);
		mTitleHeight = mHandleView.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The casts fix the required child layout: a different child type or order throws
        // ClassCastException after inflation.
        mHandleView = ((RelativeLayout) getChildAt(0));
        mContentView = ((LinearLayout) getChildAt(1));
        mIconExpand = ((ImageView) mHandleView.getChildAt(1));
        mHandleView.setOnClickListener(new ExpandListener());
        mContentView.setOnClickListener(new ExpandListener());
        // Starts collapsed, which matches the default false value of isExpand.
        mContentView.setVisibility(View.GONE);
    }

    public void close() {
        isExpand = false;
        // Both animations are built once; their target height is refreshed from mContentHeight
        // on each use.
        if (animationUp == null) {
            animationUp = new DropDownAnim(mContentView, mContentHeight, false);
            animationUp.setDuration(200);
        }
        ((DropDownAnim) animationUp).targetHeight = mContentHeight;
        // The animation is started on this layout, but DropDownAnim changes the body's layout
        // params, so the body shrinks from mContentHeight to 0.
        startAnimation(animationUp);
        mIconExpand.setImageResource(R.drawable.jiantou_down);
    }

    public void open() {
        // The body must be visible before its height grows from 0, or the growth would not be
        // drawn.
        mContentView.setVisibility(View.VISIBLE);
        if (animationDown == null) {
            animationDown = new DropDownAnim(mContentView, mContentHeight,
                    true);
            animationDown.setDuration(200);
        }
        ((DropDownAnim) animationDown).targetHeight = mContentHeight;
        startAnimation(animationDown);
        mContentView.startAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.animalpha));
        mIconExpand.setImageResource(R.drawable.jiantou_up);
        isExpand = true;
    }

    class DropDownAnim extends Animation {
        private boolean down;
        private int targetHeight;
        private View view;

        public DropDownAnim(View targetview, int vieweight, boolean isdown) {
            this.view = targetview;
            this.targetHeight = vieweight;
            this.down = isdown;
        }

        protected void applyTransformation(float interpolatedTime,
                Transformation t) {
            int newHeight;
            if (this.down) {
                // Example: a targetHeight of 300 at interpolatedTime 0.5 gives 150 in both
                // directions; opening ends at 300 and closing ends at 0.
                newHeight = (int) (this.targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (this.targetHeight * (1.0F - interpolatedTime));
            }
            // Setting the height and requesting layout on every frame is what resizes the body,
            // and willChangeBounds returning true reports that bounds change.
            this.view.getLayoutParams().height = newHeight;
            this.view.requestLayout();
        }

        public void initialize(int width, int height, int parentWidth,
                int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        public boolean willChangeBounds() {
            return true;
        }
    }

    private class ExpandListener implements OnClickListener {
        private ExpandListener() {
        }

        public final void onClick(View view) {
            // Drops any animation still attached to this layout before the toggle starts the next
            // one.
            clearAnimation();

            if (!isExpand) {
                open();
            } else {
                close();
            }
        }
    }
}
