/*
 * Moves the header, content and footer instantly by setting translationY, with no animation, and
 * calls every listener method synchronously. A release or autoRefresh therefore goes straight to
 * Refreshing and calls onRefresh before it returns. The library animates those steps, so its
 * callbacks come later.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry), a
 * small replacement for building and running here. Its children are, in XML order, header,
 * content and footer (one child: content only; two: header and content). Pulling the content down
 * while it is at its top shows the header and, released past the header's height, refreshes;
 * pulling up at its bottom loads more the same way. autoRefresh/autoLoadMore start them from
 * code. The listener hears each move, state change, refresh and load-more; finishRefresh and
 * finishLoadMore end them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final long FINISH_DELAY = 300;

    private View headerView;
    private View contentView;
    private View footerView;
    private RefreshHeader header;
    private RefreshFooter footer;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshState state = RefreshState.None;
    private OnMultiPurposeListener listener;

    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        if (count == 1) {
            contentView = getChildAt(0);
        } else if (count >= 2) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            if (count >= 3) {
                footerView = getChildAt(2);
            }
        }
        if (headerView != null) {
            // The library's RefreshHeader also receives moving and finish callbacks, but this
            // stub's interface has only getView. A header here is never told of moves or finish,
            // and only the listener hears them.
            header = headerView instanceof RefreshHeader ? (RefreshHeader) headerView : new RefreshHeader() {
                @Override
                public View getView() {
                    return headerView;
                }
            };
        }
        if (footerView != null) {
            footer = footerView instanceof RefreshFooter ? (RefreshFooter) footerView : new RefreshFooter() {
                @Override
                public View getView() {
                    return footerView;
                }
            };
        }
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (listener != null) {
            listener.onStateChanged(this, old, newState);
        }
    }

    private int headerHeight() {
        int h = headerView == null ? 0 : headerView.getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int h = footerView == null ? 0 : footerView.getMeasuredHeight();
        return h > 0 ? h : DensityUtil.dp2px(60);
    }

    /**
     * Moves header, content and footer by offset pixels (positive: pulled down).
     */
    private void moveSpinner(int offset, boolean isDragging) {
        for (View v : new View[]{headerView, contentView, footerView}) {
            if (v != null) {
                v.setTranslationY(offset);
            }
        }
        if (listener == null) {
            return;
        }
        if (offset >= 0 && header != null) {
            int h = headerHeight();
            // extendHeight is passed as the header height itself, whereas the library derives it
            // from its maximum drag rate.
            listener.onHeaderMoving(header, isDragging, offset / (float) h, offset, h, h);
        }
        if (offset <= 0 && footer != null) {
            int h = footerHeight();
            listener.onFooterMoving(footer, isDragging, -offset / (float) h, -offset, h, h);
        }
    }

    private void startRefresh() {
        int h = headerHeight();
        setState(RefreshState.RefreshReleased);
        if (listener != null && header != null) {
            listener.onHeaderReleased(header, h, h);
            listener.onHeaderStartAnimator(header, h, h);
        }
        moveSpinner(headerView == null ? 0 : h, false);
        setState(RefreshState.Refreshing);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int h = footerHeight();
        setState(RefreshState.LoadReleased);
        if (listener != null && footer != null) {
            listener.onFooterReleased(footer, h, h);
            listener.onFooterStartAnimator(footer, h, h);
        }
        moveSpinner(footerView == null ? 0 : -h, false);
        setState(RefreshState.Loading);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.RefreshReleased) {
            setState(RefreshState.RefreshFinish);
            if (listener != null && header != null) {
                listener.onHeaderFinish(header, true);
            }
            // A fixed 300 ms pause replaces the finish delay that the library gets back from the
            // header's onFinish. The spinner then jumps back to 0 instead of sliding.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.RefreshFinish) {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                }
            }, FINISH_DELAY);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading || state == RefreshState.LoadReleased) {
            setState(RefreshState.LoadFinish);
            if (listener != null && footer != null) {
                listener.onFooterFinish(footer, true);
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state == RefreshState.LoadFinish) {
                        moveSpinner(0, false);
                        setState(RefreshState.None);
                    }
                }
            }, FINISH_DELAY);
        }
        return this;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !canScroll(contentView, -1)) {
                        dragging = true;
                    } else if (dy < 0 && enableLoadMore && !canScroll(contentView, 1)) {
                        dragging = true;
                    }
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
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return true;
                }
                // The offset is plainly half the finger travel with no upper limit, so a 200 px
                // pull gives 100 px. The library's pull meets rising resistance toward a maximum.
                int offset = (int) ((ev.getY() - downY) * 0.5f);
                if (offset > 0 && enableRefresh) {
                    moveSpinner(offset, true);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && enableLoadMore) {
                    moveSpinner(offset, true);
                    setState(-offset >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    if (state == RefreshState.PullDownToRefresh) {
                        setState(RefreshState.PullDownCanceled);
                    } else if (state == RefreshState.PullUpToLoad) {
                        setState(RefreshState.PullUpCanceled);
                    }
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == contentView) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int wanted = contentHeight + getPaddingTop() + getPaddingBottom();
            height = mode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && contentView != null) {
            width = contentView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        if (contentView != null && contentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            contentView.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + contentView.getMeasuredWidth(),
                    top + lp.topMargin + contentView.getMeasuredHeight());
        }
        if (headerView != null && headerView.getVisibility() != GONE) {
            headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null && footerView.getVisibility() != GONE) {
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
