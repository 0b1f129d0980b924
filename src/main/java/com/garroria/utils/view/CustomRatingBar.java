/*
 * Builds a horizontal row of star ImageViews from layout attributes and keeps a selected count
 * that decides which stars show the chosen image. Each star's click handler captures its 1-based
 * position and routes it through setCountSelected, so the value is clamped and the stars are
 * redrawn. It then passes the same number to the listener. When editing is off, the click is
 * swallowed and nothing changes.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garroria.R;

/**
 * A row of count stars (5 by default), the first countSelected of them lit. With canEdit (the
 * default) tapping the n-th star lights stars 1..n and tells the listener n.
 */
public class CustomRatingBar extends LinearLayout {
    /**
     * Read once from attributes and used as the number of star views built; setCountSelected
     * clamps against it.
     */
    private int count;
    private int countSelected;
    private boolean canEdit;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);
        count = a.getInt(R.styleable.CustomRatingBar_count, 5);
        countSelected = a.getInt(R.styleable.CustomRatingBar_countSelected, 0);
        canEdit = a.getBoolean(R.styleable.CustomRatingBar_canEdit, true);
        a.recycle();
        // Only the first star gets no left margin, so at density 2 each later star sits 8 px after
        // the one before it.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            star.setLayoutParams(params);
            // Captured per star so each handler knows its own 1-based rank; the star at index 2
            // reports 3.
            final int number = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!canEdit) {
                        return;
                    }
                    // Selecting before notifying means the listener is told only after the stars
                    // have been redrawn.
                    setCountSelected(number);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onChange(number);
                    }
                }
            });
            addView(star);
        }
        // Gives every star its first image from the count read from attributes.
        showStars();
    }

    /**
     * Values above the star count light every star; zero or less lights none.
     */
    public void setCountSelected(int countSelected) {
        // With 5 stars, 7 becomes 5 and -2 becomes 0.
        this.countSelected = Math.max(0, Math.min(countSelected, count));
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Stars whose index is below countSelected get the chosen image; with countSelected 3, indices
     * 0 to 2 are lit and 3 to 4 are not.
     */
    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < countSelected ? R.drawable.star_choosed : R.drawable.star_unchoosed);
        }
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }
}
