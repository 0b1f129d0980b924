/*
 * Shows a details screen whose rows come from CarLifeDetailsAdapter. ButterKnife fills the
 * @BindView fields. initData attaches a layout manager and the adapter to carlifedetailsRv, so
 * that field must already be bound when it runs. initListener routes clicks from three views to
 * call, which opens a KeyDailog comment box when the content text is tapped.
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
import com.garroria.R;
import com.garroria.adapter.CarLifeDetailsAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.KeyDailog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The path string is the key ARouter uses to reach this screen, so it must stay in step with any
 * code that navigates by it.
 */
@Route(path = "/ui/CarLifeDetailsActivity")
public class CarLifeDetailsActivity extends BaseActivity implements Action1<View> {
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
    @BindView(R.id.carlifedetails_iv)
    ImageView carlifedetailsIv;
    @BindView(R.id.carlifedetails_space)
    TextView carlifedetailsSpace;
    @BindView(R.id.carlifedetails_fabIv)
    ImageView carlifedetailsFabIv;
    @BindView(R.id.carlifedetails_fabTV)
    TextView carlifedetailsFabTV;
    @BindView(R.id.carlifedetails_contentIv)
    ImageView carlifedetailsContentIv;
    @BindView(R.id.carlifedetails_contentTv)
    TextView carlifedetailsContentTv;
    @BindView(R.id.carlifedetails_rv)
    RecyclerView carlifedetailsRv;
    private CarLifeDetailsAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Row data for the adapter. initData appends ten empty strings each time it runs and never
     * clears the list, so a second call would leave twenty.
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Holds the most recent comment dialog; each tap on the content text replaces it with a new
     * instance.
     */
    private KeyDailog dailog;

    @Override
    protected int initRootView() {
        return R.layout.activity_carlifedetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Ten empty entries give the list ten rows; this method puts no text into them.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }
        manager = new LinearLayoutManager(mActivity);
        adapter = new CarLifeDetailsAdapter(dataList);
        carlifedetailsRv.setLayoutManager(manager);
        carlifedetailsRv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Registers this activity, as the Action1<View>, for clicks from the back button, the fab
        // image and the content text. Views not listed here, such as carlifedetailsFabTV, never
        // reach call through this registration.
        RxViewHelper.clicks(this, commonBack, carlifedetailsFabIv, carlifedetailsContentTv);
    }

    @Override
    protected void initView() {
        commonTitle.setText("详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; any of those fields read before
        // this line returns is still null.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Every click, whatever its view, is passed to OnClick.setOnClick first, before the id
        // checks below.
        OnClick.setOnClick(view, mActivity);
        if (view.getId() == R.id.carlifedetails_fabIv) {

        } else if (view.getId() == R.id.carlifedetails_contentTv) {
            // A new dialog is built on each tap, with this hint text, and shown under the tag
            // "dialog".
            dailog = new KeyDailog("评论...");
            dailog.show(getSupportFragmentManager(), "dialog");
        }
    }
}
