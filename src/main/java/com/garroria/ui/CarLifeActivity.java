/*
 * Shows a list screen whose RecyclerView gets ten empty-string rows from CarLifeAdapter, and a
 * click on any row opens the detail route. Views are bound by ButterKnife through the generated
 * CarLifeActivity_ViewBinding when onCreate calls bind. Scrolling drives the same enable rules for
 * pull-to-refresh and load-more as BuyOrderActivity, and the back button's click goes to the
 * shared OnClick helper.
 */
package com.garroria.ui;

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
import com.garroria.adapter.CarLifeAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.Loading;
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

@Route(path = "/ui/CarLifeActivity")
public class CarLifeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, OnReshListener, OnRecyviewScrollListener {
    /**
     * The annotations use R2 ids, and the generated binding class fills these fields from the
     * matching R ids when ButterKnife.bind runs.
     */
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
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
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;

    /**
     * Created once in initRecy and given dataList as its rows.
     */
    private CarLifeAdapter carLifeAdapter;
    /**
     * Backing list for the adapter; initRecy fills it with ten empty strings.
     */
    List<String>dataList=new ArrayList<>();



    @Override
    protected int initRootView() {
        return R.layout.activity_carlife;
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initData() {
        initRecy();

    }


    private void initRecy() {
        // Adds ten empty strings, and each becomes one row of CarLifeAdapter.
        for (int i = 0; i <10; i++) {
            dataList.add("");

        }
        carLifeAdapter =new CarLifeAdapter(dataList);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshRv.setAdapter(carLifeAdapter);
        // Row clicks go to onItemClick on this activity.
        carLifeAdapter.setOnItemClickListener(this);


    }

    @Override
    protected void initListener() {
       // RefreshData and OnRecyviewScroll both call back into this activity; the back button's
       // clicks reach call(View).
       refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
       refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
       RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        // Uses the bound commonTitle, so ButterKnife.bind must have run before initView.
        commonTitle.setText("车友圈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Every row opens the same route with no extras, and the position is not passed on.
            Loading.jumpActivity("/ui/CarLifeDetailsActivity", null, 0, mActivity);
    }

    /*
     *点击事件
     * */
    @Override
    public void call(View view) {
        // Clicks registered in initListener, here only the back button, are handled by the shared
        // OnClick.setOnClick helper.
        OnClick.setOnClick(view,mActivity);

    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {


    }

    /**
     * 下拉控件滚动监听
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is enabled only while the list is at its top; load-more is switched on when the
        // last adapter position is visible and is never switched off here.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }

    }
}
