/*
 * Lays out the first child at the padded top-left and places the second at a top computed from
 * slideOffset. The same offset drives layout, drag clamping and settling. A ViewDragHelper moves
 * the panel: onViewPositionChanged turns each new top back into slideOffset and notifies
 * listeners, and onViewDragStateChanged maps the resting offset to a state. Before the first
 * layout, setPanelState only records state and offset, which onLayout then applies; after it, the
 * helper settles the panel frame by frame through computeScroll. dispatchTouchEvent records move,
 * direction and sideways flags for every gesture before the helper sees it.
 */
package com.garroria.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.garroria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel that slides up over the page. The first child is the page, the second the panel. The
 * panel rests COLLAPSED (only panelHeight of it showing), ANCHORED (anchorPoint of its travel
 * up), EXPANDED (fully up) or HIDDEN (below the bottom); it is DRAGGING while the finger or a
 * settle moves it. The slide offset is 0 when collapsed and 1 when expanded.
 */
public class SlidePaneLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING
    }

    private final ViewDragHelper dragHelper;
    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final Paint fadePaint = new Paint();
    private final int touchSlop;
    private View mainView;
    private View slideableView;
    private int panelHeight;
    /**
     * anchorPoint is a fraction of slideRange in (0, 1]. At 1 there is no separate anchor stop,
     * which onViewReleased checks with hasAnchor.
     */
    private float anchorPoint = 1.0f;
    private PanelState panelState = PanelState.COLLAPSED;
    /**
     * slideOffset is (collapsedTop - top) / slideRange. It is negative when the panel sits below
     * its collapsed place.
     */
    private float slideOffset;
    /**
     * slideRange is the distance between the collapsed and expanded tops: the panel's measured
     * height minus panelHeight, never below 0.
     */
    private int slideRange;
    private boolean touchEnabled = true;
    private boolean isAlpha;
    /**
     * firstLayout stays true until the first onLayout finishes. Until then no slideRange is known,
     * so offsets are only stored.
     */
    private boolean firstLayout = true;
    private boolean isMove;
    private boolean isUp;
    /**
     * sideReported allows at most one left or right report per gesture.
     */
    private boolean sideReported;
    private float downX;
    private float downY;
    private float lastY;
    private getDefaultListener defaultListener;
    private onLayoutFinishListener layoutFinishListener;
    private onLeftListener leftListener;
    /**
     * reportedTop and reportedBottom start at -1 so that the first layout always reports.
     */
    private int reportedTop = -1;
    private int reportedBottom = -1;

    public SlidePaneLayout(Context context) {
        this(context, null);
    }

    public SlidePaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidePaneLayout);
        // The default panel height is 68dp, for example 204px at density 3.
        panelHeight = a.getDimensionPixelSize(R.styleable.SlidePaneLayout_panelHeight, (int) (68 * density));
        anchorPoint = a.getFloat(R.styleable.SlidePaneLayout_anchorPoint, 1.0f);
        // The default fade colour is black with alpha 0x99.
        fadePaint.setColor(a.getColor(R.styleable.SlidePaneLayout_fadeColor, 0x99000000));
        int initial = a.getInt(R.styleable.SlidePaneLayout_initialState, PanelState.COLLAPSED.ordinal());
        a.recycle();
        // The initialState attribute is read as an ordinal of PanelState, so its values follow the
        // enum order EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING.
        panelState = PanelState.values()[initial];
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragHelperCallback());
        // Flings slower than 400dp per second count as a plain release.
        dragHelper.setMinVelocity(400 * density);
        // Clears the ViewGroup default that marks the view as not drawing itself.
        setWillNotDraw(false);
    }

    // ---- settings -------------------------------------------------------------------------

    public void setPanelHeight(int height) {
        // The same height is ignored.
        if (panelHeight == height) {
            return;
        }
        panelHeight = height;
        // Before the first layout no relayout is requested, because the coming measure pass reads
        // panelHeight anyway.
        if (!firstLayout) {
            requestLayout();
        }
    }

    public void setAnchorPoint(float anchorPoint) {
        // Values outside (0, 1], such as 0 or 1.5, are ignored and the old anchor stays.
        if (anchorPoint > 0 && anchorPoint <= 1) {
            this.anchorPoint = anchorPoint;
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * With alpha on, the page under the panel darkens as the panel rises.
     */
    public void setIsAlpha(boolean isAlpha) {
        this.isAlpha = isAlpha;
        invalidate();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        // The list does not filter duplicates, so a listener added twice is told twice.
        panelSlideListeners.add(listener);
    }

    public void setDefalutListener(getDefaultListener listener) {
        defaultListener = listener;
    }

    public void setOnLayoutFinishListener(onLayoutFinishListener listener) {
        layoutFinishListener = listener;
    }

    public void setOnLeftListener(onLeftListener listener) {
        leftListener = listener;
    }

    // ---- state ----------------------------------------------------------------------------

    public PanelState getPanelState() {
        return panelState;
    }

    public boolean getIsExpand() {
        return panelState == PanelState.EXPANDED;
    }

    /**
     * True when the last touch moved further than a tap, so a click it ends can be ignored.
     */
    public boolean getIsMove() {
        return isMove;
    }

    /**
     * True when the finger last moved the panel upwards.
     */
    public boolean getIsUp() {
        return isUp;
    }

    /**
     * Moves the panel to the state with a settle animation (at once before the first layout).
     * DRAGGING can't be asked for.
     */
    public void setPanelState(PanelState state) {
        // a panel set in place tells its listener again on the next layout
        reportedTop = -1;
        // reportedTop is reset before this check, so even an ignored call makes the next layout
        // report to the default listener.
        if (state == null || state == PanelState.DRAGGING) {
            return;
        }
        // Listeners hear the state change at once, but the panel moves only when onLayout turns
        // the stored offset into a top. Before measuring, the listener gets a null panel.
        if (firstLayout || slideableView == null) {
            setPanelStateInternal(state);
            slideOffset = offsetFor(state);
            return;
        }
        if (state == panelState) {
            return;
        }
        // smoothSlideTo returns false when no movement is needed. The state is then set directly,
        // skipping DRAGGING. When it returns true, the state passes through DRAGGING, and the
        // final state comes from the resting offset in onViewDragStateChanged.
        if (!smoothSlideTo(offsetFor(state))) {
            slideOffset = offsetFor(state);
            setPanelStateInternal(state);
            requestLayout();
        }
    }

    private float offsetFor(PanelState state) {
        switch (state) {
            case EXPANDED:
                return 1.0f;
            case ANCHORED:
                return anchorPoint;
            case HIDDEN:
                // HIDDEN lowers the top by exactly panelHeight below collapsed: with slideRange
                // 1000 and panelHeight 200 the offset is -0.2, and topFor gives collapsedTop +
                // 200, the bottom padding edge.
                return slideRange == 0 ? -1 : -(float) panelHeight / slideRange;
            default:
                // COLLAPSED and DRAGGING both map to 0.
                return 0;
        }
    }

    private void setPanelStateInternal(PanelState state) {
        // Listeners hear only real changes, so the many position changes of one drag report
        // DRAGGING once.
        if (panelState == state) {
            return;
        }
        PanelState old = panelState;
        panelState = state;
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(slideableView, old, state);
        }
    }

    // ---- layout ---------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Only the first two children are laid out; any further child is measured here but never
        // placed.
        mainView = getChildCount() > 0 ? getChildAt(0) : null;
        slideableView = getChildCount() > 1 ? getChildAt(1) : null;
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT widths both get exactly the inner width.
            int childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                // A WRAP_CONTENT height may grow up to the inner height.
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
        if (slideableView != null) {
            // For example, a 900px panel with a panelHeight of 200 gives a range of 700.
            slideRange = Math.max(0, slideableView.getMeasuredHeight() - panelHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstLayout) {
            // The stored state becomes an offset only now, when slideRange is known: ANCHORED at
            // 0.5 with range 700 puts the top 350px above collapsedTop.
            slideOffset = offsetFor(panelState);
        }
        if (mainView != null) {
            mainView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mainView.getMeasuredWidth(),
                    getPaddingTop() + mainView.getMeasuredHeight());
        }
        if (slideableView != null) {
            int top = topFor(slideOffset);
            slideableView.layout(getPaddingLeft(), top, getPaddingLeft() + slideableView.getMeasuredWidth(),
                    top + slideableView.getMeasuredHeight());
            reportDefault(top);
        }
        firstLayout = false;
    }

    /** Tells the listener the panel's place when it has changed, not on each layout. */
    private void reportDefault(int top) {
        // bottom is the height from the panel's top down to this layout's bottom edge, padding
        // included.
        int bottom = getMeasuredHeight() - top;
        if (defaultListener != null && (top != reportedTop || bottom != reportedBottom)) {
            reportedTop = top;
            reportedBottom = bottom;
            defaultListener.setDefault(top, bottom);
        }
    }

    private int collapsedTop() {
        // For example, a height of 2000, no bottom padding and a panelHeight of 200 give 1800.
        return getMeasuredHeight() - getPaddingBottom() - panelHeight;
    }

    private int topFor(float offset) {
        // The int cast truncates, so offsets that are not whole pixels lose their fraction.
        return (int) (collapsedTop() - offset * slideRange);
    }

    private float offsetForTop(int top) {
        // This is the inverse of topFor: top 1450 with collapsedTop 1800 and range 700 gives 0.5.
        // A zero range gives 0, avoiding a division by zero.
        return slideRange == 0 ? 0 : (float) (collapsedTop() - top) / slideRange;
    }

    // ---- dragging -------------------------------------------------------------------------

    private boolean smoothSlideTo(float offset) {
        if (slideableView == null) {
            return false;
        }
        // The helper returns true when there is a distance to cover. Each later frame is advanced
        // by computeScroll.
        if (dragHelper.smoothSlideViewTo(slideableView, slideableView.getLeft(), topFor(offset))) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // With deferCallbacks true, the change to idle and its onViewDragStateChanged call are
        // posted to run later, not called inside drawing.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled || slideableView == null) {
            // abort ends any capture or settle, so turning touch off mid-drag leaves no gesture
            // half-handled.
            dragHelper.abort();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || slideableView == null) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the remaining events of the gesture coming to the drag helper.
        return true;
    }

    /**
     * Notes whether the gesture moved, which way it moved, and reports the first clear sideways
     * move to the left/right listener.
     */
    private void trackGesture(MotionEvent ev) {
        // Only DOWN and MOVE are tracked, so isMove and isUp keep their values after the finger
        // lifts and can be read by a click handler.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isMove = false;
                sideReported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Passing the slop on either axis marks the gesture as a move.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    isMove = true;
                }
                // Direction is taken against the previous move event, not the down point, so it
                // reflects the latest motion. A move with no vertical change keeps the old value.
                if (ev.getY() != lastY) {
                    isUp = ev.getY() < lastY;
                    lastY = ev.getY();
                }
                // The move must pass the slop horizontally and be more horizontal than vertical:
                // with a slop of 24, dx -30 and dy 10 call onLeft once.
                if (!sideReported && leftListener != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sideReported = true;
                    if (dx < 0) {
                        leftListener.onLeft();
                    } else {
                        leftListener.onRight();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracking runs before dispatch, so the flags are updated even when a child consumes the
        // event or the drag helper intercepts it.
        trackGesture(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // Only the main view is darkened, and only while the panel is above collapsed; a hidden
        // panel's negative offset adds no shade.
        if (isAlpha && child == mainView && slideOffset > 0) {
            // The alpha scales the configured colour's own alpha: 0x99 is 153, so at offset 0.5
            // the shade draws at 76.
            int baseAlpha = fadePaint.getColor() >>> 24;
            int saved = fadePaint.getAlpha();
            fadePaint.setAlpha((int) (baseAlpha * Math.min(1f, slideOffset)));
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), fadePaint);
            // Restoring the alpha keeps the configured colour intact; otherwise each frame would
            // scale an already reduced alpha.
            fadePaint.setAlpha(saved);
        }
        return result;
    }

    private class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be grabbed, and only while touch is on; the main view is never
            // dragged.
            return touchEnabled && child == slideableView;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && slideableView != null) {
                // The offset is taken from where the panel actually stopped, not from the target
                // it was sent to.
                slideOffset = offsetForTop(slideableView.getTop());
                // Any offset strictly between 0 and 1 becomes ANCHORED, even if it is not at
                // anchorPoint.
                if (slideOffset >= 1f) {
                    setPanelStateInternal(PanelState.EXPANDED);
                } else if (slideOffset == 0) {
                    setPanelStateInternal(PanelState.COLLAPSED);
                } else if (slideOffset < 0) {
                    setPanelStateInternal(PanelState.HIDDEN);
                } else {
                    setPanelStateInternal(PanelState.ANCHORED);
                }
                // a panel taken off its window (its page is gone) tells no one
                if (layoutFinishListener != null && isAttachedToWindow()) {
                    layoutFinishListener.onLayoutFinish();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // This runs for settle frames as well as finger moves, so animated moves also pass
            // through DRAGGING.
            slideOffset = offsetForTop(top);
            setPanelStateInternal(PanelState.DRAGGING);
            for (PanelSlideListener listener : panelSlideListeners) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            reportDefault(top);
            invalidate();
        }

        /**
         * An upward fling goes to the next stop up (anchor, then expanded), a downward one to the
         * next stop down; a slow release goes to the nearest stop.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float offset = slideOffset;
            float target;
            boolean hasAnchor = anchorPoint < 1f;
            if (yvel < 0) {
                // With an anchor at 0.5, an upward fling from 0.3 stops at the anchor, and one
                // from 0.7 goes to expanded.
                target = hasAnchor && offset < anchorPoint ? anchorPoint : 1f;
            } else if (yvel > 0) {
                target = hasAnchor && offset > anchorPoint ? anchorPoint : 0f;
            } else if (hasAnchor) {
                // With an anchor at 0.5 and no fling, 0.8 settles expanded (at or above 0.75), 0.3
                // at the anchor (at or above 0.25) and 0.2 collapsed. No release ever targets
                // HIDDEN.
                if (offset >= (1f + anchorPoint) / 2) {
                    target = 1f;
                } else if (offset >= anchorPoint / 2) {
                    target = anchorPoint;
                } else {
                    target = 0f;
                }
            } else {
                target = offset >= 0.5f ? 1f : 0f;
            }
            // The settle uses the release velocity; invalidate starts the computeScroll frames
            // that carry it on.
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topFor(target));
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A nonzero range tells the helper the panel can be dragged vertically; a zero range
            // when the panel is no taller than panelHeight makes it undraggable.
            return slideRange;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            int expandedTop = topFor(1f);
            int collapsed = collapsedTop();
            // The top stays between expanded and collapsed, so a finger can never drag the panel
            // into HIDDEN. With collapsed at 1800 and range 700 the top is kept within 1100 to
            // 1800.
            return Math.min(Math.max(top, expandedTop), collapsed);
        }
    }

    public interface PanelSlideListener {
        /**
         * offset runs from 0 (collapsed) to 1 (expanded); it is negative while hidden.
         */
        void onPanelSlide(View panel, float slideOffset);

        /**
         * Called only on a real change. The panel is null when the state is set before the first
         * measure.
         */
        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    /**
     * Told the panel's top edge (in this layout's coordinates) and the height below it after each
     * layout and move.
     */
    public interface getDefaultListener {
        /**
         * hight is the panel's top edge and bottom is this layout's measured height minus that
         * top; the pair is sent only when it differs from the last pair reported.
         */
        void setDefault(int hight, int bottom);
    }

    /**
     * Told when the panel comes to rest after a drag or settle, while it is on a window.
     */
    public interface onLayoutFinishListener {
        void onLayoutFinish();
    }

    /**
     * Told when a gesture first moves clearly sideways: onLeft for a move to the left, onRight for
     * a move to the right.
     */
    public interface onLeftListener {
        void onLeft();

        void onRight();
    }
}
