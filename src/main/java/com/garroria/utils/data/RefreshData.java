package com.garroria.utils.data;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.garroria.listener.OnReshListener;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * 刷新监听: shows the pull state in the list's own header and footer (text and animation) and
 * hands refresh and load-more to the screen.
 */
public class RefreshData implements OnMultiPurposeListener {

    private final TextView headTv;
    private final PullToMoreAnimation headIv;
    private final TextView footerTv;
    private final PullToMoreAnimation footerIv;
    private final OnReshListener onReshListener;

    public RefreshData(TextView headTv, PullToMoreAnimation headIv, TextView footerTv, PullToMoreAnimation footerIv, OnReshListener onReshListener) {
        this.headTv = headTv;
        this.headIv = headIv;
        this.footerTv = footerTv;
        this.footerIv = footerIv;
        this.onReshListener = onReshListener;
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // The texts follow the states below, not the distance pulled.
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
        // RefreshReleased in onStateChanged starts the animation.
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
        // RefreshReleased in onStateChanged starts the animation.
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
        // RefreshFinish in onStateChanged stops the animation.
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
        // The texts follow the states below, not the distance pulled.
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
        // LoadReleased in onStateChanged starts the animation.
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
        // LoadReleased in onStateChanged starts the animation.
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        // LoadFinish in onStateChanged stops the animation.
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onReshListener.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onReshListener.onAddToMore(refreshLayout);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                headTv.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                headTv.setText("释放刷新");
                break;
            case Refreshing:
            case RefreshReleased:
                headTv.setText("刷新中");
                headIv.startAnimation();
                break;
            case RefreshFinish:
                headTv.setText("刷新成功");
                headIv.stopAnimation();
                break;
            case PullUpToLoad:
                footerTv.setText("上拉加载");
                break;
            case Loading:
            case LoadReleased:
                // The release text shows first; after 500 ms the loading text and animation.
                if (refreshLayout.isEnableLoadMore()) {
                    footerTv.setText("释放加载");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerTv.setText("加载中...");
                            footerIv.startAnimation();
                        }
                    }, 500);
                }
                break;
            case LoadFinish:
                footerTv.setText("加载成功");
                footerIv.stopAnimation();
                break;
            default:
                break;
        }
    }
}
