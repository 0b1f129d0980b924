package com.garroria.utils.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical section that folds away: it starts collapsed (zero height), expand opens it to the
 * full height of its children and collapse folds it again, both with a short animation.
 */
public class PersonLayout extends LinearLayout {
    /**
     * Height shown while folded or moving; -1 lets the children decide (fully open).
     */
    private int shownHeight = 0;
    private int naturalHeight;
    private boolean isExpanded;
    private ValueAnimator animator;

    public PersonLayout(Context context) {
        this(context, null);
    }

    public PersonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        naturalHeight = getMeasuredHeight();
        if (shownHeight >= 0) {
            setMeasuredDimension(getMeasuredWidth(), Math.min(shownHeight, naturalHeight));
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void expand() {
        isExpanded = true;
        animateTo(true);
    }

    public void collapse() {
        isExpanded = false;
        animateTo(false);
    }

    private void animateTo(final boolean open) {
        if (animator != null) {
            animator.cancel();
        }
        int from = shownHeight >= 0 ? Math.min(shownHeight, naturalHeight) : naturalHeight;
        animator = ValueAnimator.ofInt(from, open ? naturalHeight : 0);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            shownHeight = (int) animation.getAnimatedValue();
            // Once fully open the height follows the children again, so later changes show.
            if (open && animation.getAnimatedFraction() >= 1f) {
                shownHeight = -1;
            }
            requestLayout();
        });
        animator.start();
    }
}
