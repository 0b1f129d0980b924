package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeBackLayout's SwipeBackActivity (me.imid.swipebacklayout, not served by any
 * registry), a small replacement for building and running here: an AppCompatActivity whose
 * content can be dragged right from the left edge; let go past a third of the width, the
 * Activity finishes, otherwise the content slides back.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private boolean swipeBackEnable = true;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof EdgeLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        EdgeLayout edge = new EdgeLayout();
        edge.addView(content);
        decor.addView(edge);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    private class EdgeLayout extends FrameLayout {

        private final int edgeSize;
        private final int touchSlop;
        private float downX;
        private boolean fromEdge;
        private boolean dragging;

        EdgeLayout() {
            super(SwipeBackActivity.this);
            edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        private View content() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    // Only the left edge starts a drag here; SwipeBackLayout can also track the
                    // right and bottom edges.
                    fromEdge = swipeBackEnable && ev.getX() <= edgeSize;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (fromEdge && ev.getX() - downX > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return fromEdge;
                case MotionEvent.ACTION_MOVE:
                    if (fromEdge) {
                        dragging = true;
                        content().setTranslationX(Math.max(0, ev.getX() - downX));
                    }
                    return fromEdge;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Finishes at once with no closing animation, whereas SwipeBackLayout first
                    // slides the page fully off screen.
                    if (dragging && content().getTranslationX() > getWidth() / 3f) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        content().animate().translationX(0).setDuration(200).start();
                    }
                    dragging = false;
                    fromEdge = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
