/*
 * Shows a read-only list of invoice order entries passed in by the caller, under a title bar whose
 * back button closes the screen. ButterKnife fills the view fields in onCreate. initData copies
 * the entries from the "list" extra into dataList and hands that list to an InvoiceListAdapter on
 * the RecyclerView. initListener turns off pull-to-refresh and load-more, since nothing is ever
 * reloaded.
 */
package com.garroria.ui;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.adapter.InvoiceListAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.InvoiceDetails;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/ui/InvoiceListActivity")
public class InvoiceListActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Backing list for the adapter, emptied and refilled in initData.
     */
    List<InvoiceDetails.DataBean.OrderBillInfosListBean> dataList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_invoicelist;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // The caller must put a serialized InvoiceDetails under "list". If the extra is absent,
        // getSerializableExtra returns null and the getData call below throws.
        InvoiceDetails invoiceDetails = (InvoiceDetails) getIntent().getSerializableExtra("list");
        // Clearing first keeps entries from an earlier call out of the list.
        dataList.clear();
        dataList.addAll(invoiceDetails.getData().getOrderBillInfosList());

        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        InvoiceListAdapter invoiceListAdapter = new InvoiceListAdapter(dataList,"3",mActivity);
        refreshRv.setAdapter(invoiceListAdapter);
    }

    @Override
    protected void initListener() {
        // With both gestures off, the SmartRefreshLayout serves only as a container for the list.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        commonBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        commonTitle.setText("停车详情");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout, so any code that uses those fields
        // has to run after this call.
        ButterKnife.bind(this);
    }
    /**
     * Only commonBack registers this listener, so any click that arrives here means back.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

}
