/*
 * Collapsible section with a header and a body, where the body is the third child, at index 2. It
 * has no arrow icon and no click wiring, so callers open and close it through the public methods
 * and can read the public isExpand. onMeasure stores the body's unconstrained height. DropDownAnim
 * reads that height each time it is initialized, so every run animates the body's layout height
 * between 0 and the latest measured value over 200 ms.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.welvevia.inpark.R;

public class ExpandableLayoutNew extends LinearLayout {
    private Animation animationDown;
    private Animation animationUp;
    /**
     * Public so that callers can choose between open and close; only those two methods change it.
     */
    public boolean isExpand;
    private LinearLayout mContentView;
    private LinearLayout mHandleView;
    int mContentHeight = 0;
	int mTitleHeight = 0;
    private Context mContext;

    public int getmContentHeight() {
        return mContentHeight;
    }

    public void setmContentHeight(int mContentHeight) {
        this.mContentHeight = mContentHeight;
    }

    public ExpandableLayoutNew(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
    	// A height spec of 0 is UNSPECIFIED, so the body reports its full content height even
    	// while it is collapsed to a smaller layout height.
    	mContentView.measure(widthMeasureSpec, 0);
        mContentHeight = mContentView.getMeasuredHeight();
		mHandleView.measure(widthMeasureSpec, 0);
		mTitleHeight = mHandleView.getMeasuredHeight();
		
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mHandleView = ((LinearLayout) getChildAt(0));
        // Child 1 is skipped and the body is read from index 2; both casts require LinearLayout
        // children.
        mContentView = ((LinearLayout) getChildAt(2));
        mContentView.setVisibility(View.GONE);
    }

    public void close() {
        isExpand = false;
        // Built once; each start takes the height of the latest measure pass.
        if (animationUp == null) {
            animationUp = new DropDownAnim(mContentView, mContentHeight, false);
            animationUp.setDuration(200);
        }
        startAnimation(animationUp);
    }

    public void open() {
        mContentView.setVisibility(View.VISIBLE);
        if (animationDown == null) {
            animationDown = new DropDownAnim(mContentView, mContentHeight,
                    true);
            animationDown.setDuration(200);
        }
        startAnimation(animationDown);
        // A fade from R.anim.animalpha runs on the body while the height animation runs on this
        // layout.
        mContentView.startAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.animalpha));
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
                newHeight = (int) (this.targetHeight * interpolatedTime);
            } else {
                newHeight = (int) (this.targetHeight * (1.0F - interpolatedTime));
            }
            // Example: with mContentHeight at 200, halfway through close the body's height is set
            // to 100.
            this.view.getLayoutParams().height = newHeight;
            this.view.requestLayout();
        }

        public void initialize(int width, int height, int parentWidth,
                int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // initialize runs as each start begins, so the value passed to the constructor is
            // overwritten, and a body remeasured since the last run animates to its new height.
            this.targetHeight = mContentHeight;
        }

        public boolean willChangeBounds() {
            return true;
        }
    }


}
