/*
 * Shows a screen with two tabs, each backed by a fragment in a ViewPager, and keeps the
 * CommonTabLayout and the pager in step in both directions. The field position holds the index of
 * the page on screen. Tab taps and page swipes both update it, and onActivityResult uses it to
 * pass results on to either the vehicle fragment or the parking-space fragment. The title bar's
 * right text opens the invoice route with type "1", and the back view finishes the activity.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.TabAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.TabEntity;
import com.garroria.fragment.ParkingSpaceFragment;
import com.garroria.fragment.VehicleFragment;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The route path is the string other screens pass to open this activity through ARouter, so
 * changing it breaks callers that jump by path.
 */
@Route(path = "/ui/PersonOrderActivity")
public class PersonOrderActivity extends BaseActivity implements Action1<View>, OnTabSelectListener, ViewPager.OnPageChangeListener {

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

    @BindView(R2.id.person_tab)
    CommonTabLayout personTab;
    @BindView(R2.id.person_vp)
    ViewPager personVp;
    /**
     * Filled once in initVp, with one TabEntity per title in title order, then handed to the tab
     * layout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"车辆", "车位"};
    /**
     * Index-aligned with mTitles and mIconSelectIds. The loop in initVp reads index i from all
     * three arrays, so these must be at least as long as mTitles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.home_unfirst, R.mipmap.home_untwo};
    private int[] mIconSelectIds = {
            R.mipmap.home_first, R.mipmap.home_two};
    VehicleFragment vehicleFragment;
    ParkingSpaceFragment parkingpaceFragment;
    List<String> dataList = new ArrayList<>();
    /**
     * 0 means the vehicle fragment is showing; any other value means the parking-space fragment.
     */
    int position = 0;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_personorder;
    }

    @Override
    protected void initTitle() {
    }


    @Override
    protected void initData() {
        initVp();
    }

    private void initVp() {
        commonRightTv.setText("开发票");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        commonRightTv.setVisibility(View.VISIBLE);
        vehicleFragment = new VehicleFragment();
        parkingpaceFragment = new ParkingSpaceFragment();
        // The adding order fixes the page indices: vehicle is page 0 and parking space is page 1.
        // This matches the title order and the branch in onActivityResult.
        fragmentList.add(vehicleFragment);
        fragmentList.add(parkingpaceFragment);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        personVp.setAdapter(adapter);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        personTab.setTabData(mTabEntities);
    }

    @Override
    protected void initListener() {
        personTab.setOnTabSelectListener(this);
        // call() below tells these two views apart by reference, so only these two views are
        // expected to reach it.
        RxViewHelper.clicks(this, commonBack, commonRightTv);
        personVp.setOnPageChangeListener(this);
    }

    @Override
    protected void initView() {
        commonTitle.setText("预约订单");
        commonLine.setVisibility(View.GONE);
    }

    @Override
    public void call(final View view) {
        if (view == commonRightTv) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            Loading.jumpActivity("/ui/InvoiceActivity", bundle, 0, mActivity);


        } else if (view == commonBack) {
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so anything that touches them must run
        // after it.
        ButterKnife.bind(this);
    }


    @Override
    public void onTabSelect(int position) {
        this.position = position;
        // When the page actually changes, moving the pager also fires onPageSelected. That records
        // the same index again and sets the tab.
        personVp.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, after the second tab is tapped, position is 1, so the result goes to
        // parkingpaceFragment. Results are forwarded only to the fragment that is currently
        // showing.
        if (position == 0) {
            vehicleFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            parkingpaceFragment.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab indicator and position in line when the user swipes instead of tapping a
        // tab.
        this.position = position;
        personTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
