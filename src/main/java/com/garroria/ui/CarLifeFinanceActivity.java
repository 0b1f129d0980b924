/*
 * Shows a list screen in which every row opens "/ui/PurchaseFinanceActivity". initRecy builds the
 * RecyclerView with a CarFinanceAdapter over ten empty entries and registers this activity as the
 * item click listener. Clicks on the back button go through RxViewHelper to call, which forwards
 * them to OnClick.setOnClick.
 */
package com.garroria.ui;

import android.os.Bundle;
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
import com.garroria.adapter.CarFinanceAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Route(path = "/ui/CarLifeFinanceActivity")
public class CarLifeFinanceActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View> {
    @BindView(R.id.common_back)
    ImageView commonBack;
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
    @BindView(R.id.user_recy)
    RecyclerView userRecy;
    private CarFinanceAdapter adapter;
    /**
     * Filled with ten empty strings by initRecy. It is never cleared, so each repeated call grows
     * it by ten.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected int initRootView() {
        // Inflates activity_user, so that layout must contain user_recy and the common_* ids that
        // the binding class looks up.
        return R.layout.activity_user;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        initRecy();
    }

    private void initRecy() {
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        // The click listener call below depends on adapter having been assigned just before it.
        userRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CarFinanceAdapter(dataList);
        userRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("车位金融");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is not read, so every row opens the same screen.
        Loading.jumpActivity("/ui/PurchaseFinanceActivity", null, 0, mActivity);
    }

    @Override
    public void call(View view) {
        // Only commonBack is registered in initListener, so this receives only back-button clicks.
        OnClick.setOnClick(view, mActivity);
    }
}
