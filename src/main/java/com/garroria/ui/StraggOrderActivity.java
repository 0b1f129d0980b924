/*
 * Shows a scrollable list of 错峰 orders inside a pull-to-refresh layout, and opens the details
 * screen when a row is tapped. initData builds the list from dataList through StraggOrderAdapter.
 * initListener hooks the refresh layout, the scroll listener and the back button's clicks back to
 * this activity. The activity then answers through its interface methods: onItemClick for rows,
 * call for clicks, onRefresh and onAddToMore for refresh events, and onScrolled for switching
 * refresh and load-more on and off. The @BindView fields are null until ButterKnife.bind in
 * onCreate has run.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.StraggOrderAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 错峰订单
 */
@Route(path = "/ui/StraggOrderActivity")
public class StraggOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, OnReshListener, OnRecyviewScrollListener {
    /**
     * The header and footer indicator views are passed to RefreshData in initListener; refresh is
     * the SmartRefreshLayout whose refresh and load-more switches onScrolled toggles.
     */
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;
    private LinearLayoutManager manager;
    private StraggOrderAdapter adapter;
    /**
     * Backing list given to StraggOrderAdapter; the adapter receives this same list object, so its
     * row count follows the list's size.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_straggorder;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Adds ten empty strings, so the adapter has ten entries to show with no text data behind
        // them.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        adapter = new StraggOrderAdapter(dataList);
        refreshRv.setAdapter(adapter);
        // Row taps come back to onItemClick on this activity.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // RefreshData gets the header and footer text and animation views plus this activity,
        // which implements OnReshListener through onRefresh and onAddToMore below.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // OnRecyviewScroll gets this activity as its OnRecyviewScrollListener; onScrolled below
        // decides when refresh and load-more are allowed.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // This activity is passed as the Action1<View>, so back-button clicks reach call(View).
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("错峰订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; ButterKnife looks views up in the activity's window,
        // so the layout must already be set by then.
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same details screen; position is not read and no extras are put on
        // the Intent.
        startActivity(new Intent(mActivity, StraggOrderDetailsActivity.class));
    }

    @Override
    public void call(View view) {
        // Clicks routed here (only commonBack on this screen) go to the shared OnClick helper
        // together with the activity.
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is turned off on every scroll event and back on only when the list cannot scroll
        // further up, meaning its first row is at the top, so a pull-to-refresh can start only
        // from there.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        // Load-more is switched on when the last visible position is the last adapter index and
        // the list has child views. For example, with the ten initial rows,
        // lastVisibleItemPosition 9 equals 10 - 1. This method never switches load-more off again.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }
}
