/*
 * A state machine over touch events. While the state is INIT, onInterceptTouchEvent watches each
 * gesture, and once it passes the touch slop toward an edge the list can't scroll past, it
 * switches to PULLING and takes the events. onTouchEvent then grows the header (positive
 * pullDistance) or the footer (negative) by the damped finger movement. On release it either snaps
 * to the trigger distance and calls the listener, or closes. REFRESHING or LOADING lasts until the
 * matching finish call, which moves to DONE and, after RESULT_SHOW_MILLIS, closes the bar and
 * returns to INIT.
 */
package com.welvevia.inpark.pulltorefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down from its top and loads more when pulled up from its
 * bottom. A pull that goes past the trigger distance calls the OnPullListener; the caller ends it
 * with refreshFinish / loadmoreFinish (0 = succeeded, 1 = failed), whose result shows for a
 * moment before the header or footer closes. The pulled view is the layout's own child when it
 * has one, else a WrapRecyclerView the layout makes (getPullableView).
 */
public class PullToRefreshLayout extends LinearLayout {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** How long a finished refresh or load shows its result. */
    private static final long RESULT_SHOW_MILLIS = 1000;
    /** A pull is damped to this part of the finger's way. */
    private static final float DAMPING = 0.5f;

    private enum State { INIT, PULLING, REFRESHING, LOADING, DONE }

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /**
     * Main-looper handler that runs the delayed close after a finish call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView headView;
    private final TextView footView;
    /**
     * 60dp in pixels, for example 180 px at density 3. A pull must reach this to trigger, and a
     * running refresh or load holds its bar at this height.
     */
    private final int triggerDistance;
    private final int touchSlop;
    private View pullableView;
    private RelativeLayout fixHeadView;
    private OnPullListener onPullListener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private State state = State.INIT;
    /**
     * downY is where the gesture began and feeds the slop test. lastY is the previous event's y
     * and feeds the per-move delta.
     */
    private float downY;
    private float lastY;
    /** Header height when > 0, footer height when < 0. */
    private float pullDistance;
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headView = barView(context);
        footView = barView(context);
    }

    private static TextView barView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Bars start GONE and get a height only through setPullDistance.
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation so that a child given in XML is found as the pulled view.
        ensureViews();
    }

    /** Puts header, pulled view and footer in place, making a WrapRecyclerView if no child was given. */
    private void ensureViews() {
        // Runs only once, because a second pass would add the header and footer again.
        if (pullableView != null) {
            return;
        }
        if (getChildCount() > 0) {
            // Only the first child is pulled. Any other children end up between it and the footer.
            pullableView = getChildAt(0);
        } else {
            WrapRecyclerView list = new WrapRecyclerView(getContext());
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            pullableView = list;
            // Height 0 with weight 1 lets the list take whatever space the bars leave.
            addView(pullableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        // The header goes first and the footer last, both at height 0 until a pull sizes them.
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public View getPullableView() {
        // Builds the views if needed, so this works even when called before inflation has
        // finished, as for a layout built in code.
        ensureViews();
        return pullableView;
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** A header kept above the list (e.g. a sticky month row); it hides while the list is pulled down. */
    public void setFixHeadView(RelativeLayout view) {
        fixHeadView = view;
    }

    /** Opens the header and refreshes, as if the user had pulled. */
    public void autoRefresh() {
        ensureViews();
        // Ignored while a refresh or load runs. From INIT, PULLING or DONE it starts a refresh.
        if (state == State.REFRESHING || state == State.LOADING) {
            return;
        }
        // Opens the header straight to the trigger height, the same height a released pull settles
        // at.
        setPullDistance(triggerDistance);
        startRefresh();
    }

    public void refreshFinish(int refreshResult) {
        // Any value other than SUCCEED shows the failure text, not only FAIL.
        finish(State.REFRESHING, headView, refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadmoreFinish(int refreshResult) {
        finish(State.LOADING, footView, refreshResult == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(State from, TextView bar, String text) {
        // A finish that doesn't match the running action is ignored, such as loadmoreFinish during
        // a refresh or a second refreshFinish after the first.
        if (state != from) {
            return;
        }
        // The intercept test needs INIT, so no new pull can start while the result shows.
        state = State.DONE;
        bar.setText(text);
        // After one second the bar closes and the layout accepts pulls again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPullDistance(0);
                state = State.INIT;
            }
        }, RESULT_SHOW_MILLIS);
    }

    private void startRefresh() {
        // State and text are set before the listener runs, so a listener that calls refreshFinish
        // at once finds REFRESHING and is honoured.
        state = State.REFRESHING;
        headView.setText("正在刷新...");
        if (onPullListener != null) {
            onPullListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        // Set first for the same reason as in startRefresh, so an immediate loadmoreFinish finds
        // LOADING.
        state = State.LOADING;
        footView.setText("正在加载...");
        if (onPullListener != null) {
            onPullListener.onLoadMore(this);
        }
    }

    private void setPullDistance(float distance) {
        pullDistance = distance;
        // The cast drops the fraction, so 45.7 gives 45 px. Zero closes both bars.
        int head = distance > 0 ? (int) distance : 0;
        int foot = distance < 0 ? (int) -distance : 0;
        headView.getLayoutParams().height = head;
        headView.setVisibility(head > 0 ? VISIBLE : GONE);
        footView.getLayoutParams().height = foot;
        footView.setVisibility(foot > 0 ? VISIBLE : GONE);
        if (fixHeadView != null) {
            // The fix head view shows only while the header is closed.
            fixHeadView.setVisibility(head > 0 ? GONE : VISIBLE);
        }
        // The heights were changed on the layout params directly, so nothing would re-measure
        // without this call.
        requestLayout();
    }

    private boolean atTop() {
        // False from canScrollVertically(-1) means the view can't scroll further up, so its
        // content is at the top.
        return !pullableView.canScrollVertically(-1);
    }

    private boolean atBottom() {
        return !pullableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a gesture that begins in INIT is watched. During a refresh, a load or a result
        // display, every event goes to the children.
        if (pullableView == null || state != State.INIT) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dragging is reset so that a new gesture is not taken because of the previous
                // one's flag.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Example with touchSlop 24: a 30 px move down while the list is at its top starts
                // a pull down. A 20 px move, or a move down while the list can still scroll up,
                // leaves the events to the child. lastY is reset so the bar grows from this point
                // rather than from the touch-down.
                if ((dy > touchSlop && pullDownEnable && atTop()) || (dy < -touchSlop && pullUpEnable && atBottom())) {
                    dragging = true;
                    lastY = ev.getY();
                    state = State.PULLING;
                }
                break;
            default:
                break;
        }
        // Returning true takes this and every later event of the gesture away from the child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != State.PULLING) {
            // Outside PULLING the layout handles touches as a plain LinearLayout.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: with pullDistance 40 and the finger moving 30 px down, distance becomes
                // 40 + 30 × 0.5 = 55. Because it is one running sum, a pull can cross from header
                // to footer within a gesture.
                float distance = pullDistance + (ev.getY() - lastY) * DAMPING;
                lastY = ev.getY();
                // A pull in a disabled direction is held at 0, so its bar stays closed.
                if (!pullDownEnable && distance > 0 || !pullUpEnable && distance < 0) {
                    distance = 0;
                }
                setPullDistance(distance);
                // Both bars get text although only one can be visible. At or past the trigger
                // distance the text asks for release; below it, it asks to keep pulling.
                String text = Math.abs(distance) >= triggerDistance ? "释放立即" : (distance > 0 ? "下拉" : "上拉");
                headView.setText(text + "刷新");
                footView.setText(text + "加载");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example with trigger 180: a release at 200 snaps to 180 and refreshes, at -190
                // it snaps to -180 and loads more, and at 120 it closes and returns to INIT.
                if (pullDistance >= triggerDistance) {
                    setPullDistance(triggerDistance);
                    startRefresh();
                } else if (pullDistance <= -triggerDistance) {
                    setPullDistance(-triggerDistance);
                    startLoadMore();
                } else {
                    setPullDistance(0);
                    state = State.INIT;
                }
                return true;
            default:
                // Other actions, such as a second finger, are consumed so that the child gets
                // nothing in the middle of a pull.
                return true;
        }
    }
}
