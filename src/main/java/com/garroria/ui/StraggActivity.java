/*
 * Shows a list screen with a single-choice NiceSpinner and a RecyclerView whose rows each open
 * StraggDetailsActivity. It fills BaseActivity's hooks: initRootView supplies the layout, initView
 * sets the title, initData fills the spinner and the list, and initListener routes back-button
 * clicks into call. Views come from ButterKnife.bind in onCreate. A spinner choice only recolors
 * the spinner text, and the selected position is not read.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.StraggAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.MyClearEt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import rx.functions.Action1;

@Route(path = "/ui/StraggActivity")
public class StraggActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View>, AdapterView.OnItemSelectedListener {
    StraggAdapter adapter;
    /**
     * Row data for the adapter. initData appends to it without clearing, so each run adds ten more
     * empty rows.
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Wrapped in a LinkedList because Arrays.asList returns a fixed-size list. The three labels
     * sit at spinner positions 0, 1 and 2.
     */
    List<String> spinnerData = new LinkedList<>(Arrays.asList(new String[]{"全部", "时段", "全天"}));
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
    @BindView(R2.id.stragg_et)
    MyClearEt straggEt;
    @BindView(R2.id.stragg_sp)
    NiceSpinner straggSp;
    @BindView(R2.id.stragg_rv)
    RecyclerView straggRv;

    @Override
    protected int initRootView() {
        return R.layout.activity_stragg;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        initSpinner();
        // Ten empty strings give the adapter ten rows.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        manager = new LinearLayoutManager(mActivity);
        straggRv.setLayoutManager(manager);
        // Each call adds another divider decoration, so this belongs in a path that runs once per
        // view.
        straggRv.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        adapter = new StraggAdapter(dataList);
        straggRv.setAdapter(adapter);
        // Row clicks come back to this activity's onItemClick.
        adapter.setOnItemClickListener(this);
    }

    private void initSpinner() {
        //nicespinner单选
        straggSp.attachDataSource(spinnerData);
        straggSp.setTextSize(14);
        straggSp.setOnItemSelectedListener(this);
    }


    @Override
    protected void initListener() {
        // Passes the activity as the Action1 for commonBack's clicks; call then hands each clicked
        // view to OnClick.setOnClick.
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("错峰产品");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this line fills them through
        // StraggActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position is ignored: every row opens the same details screen with an Intent that carries
        // no extras.
        startActivity(new Intent(mActivity, StraggDetailsActivity.class));
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any selection, including position 0, sets the text color to app_base. Nothing resets it,
        // because onNothingSelected is empty.
        straggSp.setTextColor(getResources().getColor(R.color.app_base));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
