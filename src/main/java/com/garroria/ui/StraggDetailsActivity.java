/*
 * Shows a details screen, opened from StraggActivity's rows, whose own list rows each open
 * PurchaseStraggActivity. It fills BaseActivity's hooks: the layout comes from initRootView, a
 * fixed title is set in initView, three list rows are built in initData, and back-button clicks
 * are routed through call. Views are injected by ButterKnife.bind in onCreate.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.StraggProductorAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Route(path = "/ui/StraggDetailsActivity")
public class StraggDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View> {
    /**
     * initData appends to this list and never clears it, so each run adds three more empty rows.
     */
    List<String> dataList = new ArrayList<>();
    private StraggProductorAdapter adapter;
    private LinearLayoutManager manager;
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
    @BindView(R2.id.stragg_carnum)
    TextView straggCarnum;
    @BindView(R2.id.stragg_distance)
    TextView straggDistance;
    @BindView(R2.id.straggdetails_img)
    ImageView straggdetailsImg;
    @BindView(R2.id.straggdetails_name)
    TextView straggdetailsName;
    @BindView(R2.id.straggdetails_address)
    TextView straggdetailsAddress;
    @BindView(R2.id.straggdetails_no)
    TextView straggdetailsNo;
    @BindView(R2.id.straggdetails_hint)
    TextView straggdetailsHint;
    @BindView(R2.id.straggdetails_time_hint)
    TextView straggdetailsTimeHint;
    @BindView(R2.id.straggdetails_time_tv)
    TextView straggdetailsTimeTv;
    @BindView(R2.id.straggdetails_cycle_hint)
    TextView straggdetailsCycleHint;
    @BindView(R2.id.straggdetails_cycle_tv)
    TextView straggdetailsCycleTv;
    @BindView(R2.id.straggdetails_location_hint)
    TextView straggdetailsLocationHint;
    @BindView(R2.id.straggdetails_location_tv)
    TextView straggdetailsLocationTv;
    @BindView(R2.id.straggdetails_timeCl)
    ConstraintLayout straggdetailsTimeCl;
    @BindView(R2.id.straggdetails_productor)
    TextView straggdetailsProductor;
    @BindView(R2.id.straggdetails_cl)
    ConstraintLayout straggdetailsCl;
    @BindView(R2.id.stragg_rv)
    RecyclerView straggRv;

    @Override
    protected int initRootView() {
        return R.layout.activity_straggdetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Three empty strings give the adapter three rows.
        for (int i = 0; i < 3; i++) {
            dataList.add("");
        }
        manager = new LinearLayoutManager(mActivity);
        straggRv.setLayoutManager(manager);
        // Draws a vertical divider between rows. A repeated initData would stack a second
        // decoration.
        straggRv.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        adapter = new StraggProductorAdapter(dataList);
        straggRv.setAdapter(adapter);
        // Row clicks come back to this activity's onItemClick.
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void initListener() {
        // The activity is the Action1 that receives commonBack's clicks in call.
        RxViewHelper.clicks(this, commonBack);

    }

    @Override
    protected void initView() {
        // The title is a fixed literal, not read from the Intent that StraggActivity sends, which
        // carries no extras.
        commonTitle.setText("深蓝广场");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through StraggDetailsActivity_ViewBinding; until then every
        // one of them is null.
        ButterKnife.bind(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the purchase screen with no extras, whatever its position.
        startActivity(new Intent(mActivity, PurchaseStraggActivity.class));
    }

    @Override
    public void call(View view) {
        // Forwards the clicked view and this activity to OnClick.setOnClick.
        OnClick.setOnClick(view, mActivity);
    }
}
