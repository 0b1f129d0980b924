/*
 * Shows the refuel coupons that can be used and returns the one the user picks to the calling
 * screen. initData reads a serialized coupon data object from the intent extra "couponList", and
 * initCouponList copies its usable-coupon list into couponList and attaches an adapter to the
 * recycler view. Either a row click or the adapter's addDefineCarNo callback sets RESULT_OK with
 * the chosen coupon's id and maximum discount, then finishes. Pull-to-refresh is switched off, and
 * the refresh, load-more, delete and item listener callbacks do nothing.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.adapter.RefuelCouponAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.RefuelCoupon;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Route(path = "/ui/RefuelCouponActivity")
public class RefuelCouponActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, OnReshListener, OnRecyviewScrollListener, CarListListener {

    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Coupon data handed over by the caller; initCouponList reads it, so initData must set it
     * first.
     */
    private RefuelCoupon.DataBean info;
    /**
     * Backing list given to the adapter; positions from the adapter callbacks index into it, so it
     * must keep the order the adapter shows.
     */
    List<RefuelCoupon.DataBean.CanUseCouponListBean> couponList = new ArrayList<>();
    RefuelCouponAdapter refuelCouponAdapter;

    @Override
    protected int initRootView() {
        return R.layout.activity_refuelcoupon;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        info = (RefuelCoupon.DataBean) getIntent().getSerializableExtra("couponList");
        initCouponList();
    }

    //加油券列表数据设置
    private void initCouponList() {
        // Refresh is disabled because the whole list arrives with the intent and nothing here
        // reloads it.
        refresh.setEnableRefresh(false);
        // Clearing first keeps rows from doubling if initCouponList runs again; for example, two
        // calls with three coupons still leave three rows.
        couponList.clear();
        couponList.addAll(info.getCanUseCouponList());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//这里用线性显示 类似于listview
        refreshRv.setLayoutManager(linearLayoutManager);
        refuelCouponAdapter = new RefuelCouponAdapter(couponList, mActivity);
        refreshRv.setAdapter(refuelCouponAdapter);
        // This activity receives both plain row clicks and the adapter's car-list callbacks, and
        // addDefineCarNo also selects a coupon.
        refuelCouponAdapter.setOnItemClickListener(this);
        refuelCouponAdapter.setCarListener(this);
    }

    @Override
    protected void initListener() {
        //刷新控件
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // The scroll wrapper is given this activity as its OnRecyviewScrollListener, which is how
        // onScrolled is reached.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // Taps on the back button reach call(View) through this activity's Action1 implementation.
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("加油券");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The result carries the coupon id under "couponId" and its maximum discount amount under
        // "count"; the caller reads both from the returned intent after RESULT_OK.
        intent.putExtra("couponId", couponList.get(position).getCouponId());
        intent.putExtra("count", couponList.get(position).getDiscountMaxMoney());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    public void onAddToMore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is kept disabled on every scroll, whether or not the list is at its top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(false);
        }
    }

    @Override
    public void deleteCarNo(int position) {

    }

    @Override
    public void addDefineCarNo(int position) {
        // Returns the same result as onItemClick, so choosing through this adapter callback gives
        // the caller the same couponId and count as a row click.
        Intent intent = new Intent();
        intent.putExtra("couponId", couponList.get(position).getCouponId());
        intent.putExtra("count", couponList.get(position).getDiscountMaxMoney());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onitemClickListener(int position) {

    }
}
