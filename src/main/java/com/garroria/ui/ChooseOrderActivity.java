/*
 * Shows an order-picking screen with two tabs, vehicle and parking space, each backed by a
 * fragment in a ViewPager. initFragment builds the pager adapter and the tab strip in the same
 * index order. The activity then registers itself as listener on both, so choosing a tab moves the
 * pager and swiping the pager highlights the tab. The title bar shows a fixed title with its line
 * hidden, and the back view closes the activity.
 */
package com.garroria.ui;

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
import com.garroria.fragment.ChooseSpaceFragment;
import com.garroria.fragment.ChooseVehicleFragment;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Registered under this ARouter path, so other screens can open it by the path string rather than
 * by class.
 */
@Route(path = "/ui/ChooseOrderActivity")
public class ChooseOrderActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, Action1<View> {
  @BindView(R2.id.common_back) ImageView commonBack;              // 左侧返回
  @BindView(R2.id.common_leftTv) TextView commonLeftTv;           // 左侧标题
  @BindView(R2.id.common_title) TextView commonTitle;             // 中间标题
  @BindView(R2.id.common_rightIv) ImageView commonRightIv;        // 右侧图像
  @BindView(R2.id.common_rightTv) TextView commonRightTv;         // 右侧标题
  @BindView(R2.id.common_line) TextView commonLine;               // 下方线段
  @BindView(R2.id.common_fl) FrameLayout commonFl;                // 自定义有内容

  /**
   * The tab strip and the pager must stay in step; the two listeners set in initListener keep
   * their positions equal.
   */
  @BindView(R2.id.chooseorder_tab) CommonTabLayout chooseorderTab;
  @BindView(R2.id.chooseorder_vp) ViewPager chooseorderVp;

  // 填充的fragment:2个
  ArrayList<Fragment> fragmentList = new ArrayList<>();

  // 填充tab
  private String[] mTitles = {"车辆", "车位"};

  /**
   * Both icon arrays are read by the same index as mTitles, so each needs at least mTitles.length
   * entries. Index 0 goes with the vehicle tab and index 1 with the space tab.
   */
  private int[] mIconUnselectIds = {
      R.mipmap.home_unfirst, R.mipmap.home_untwo};
  private int[] mIconSelectIds = {
      R.mipmap.home_first, R.mipmap.home_two};

  /**
   * Appended to on every initFragment call, so a second call would add a duplicate set of tabs.
   */
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

  @Override
  protected int initRootView() {
    return R.layout.activity_chooseorder;
  }

  /**
   * Left empty; the title text is set in initView instead.
   */
  @Override
  protected void initTitle() {
  }

  @Override
  protected void initData() {
    initFragment();
  }

  /**
   * Order matters, because fragment i is the page for tab i. For example, tapping tab 1 (车位)
   * selects page 1, which is ChooseSpaceFragment.
   */
  private void initFragment(){
    fragmentList.add(new ChooseVehicleFragment());
    fragmentList.add(new ChooseSpaceFragment());
    // The same mTitles array feeds the adapter here and the tab entities below, so page and tab
    // labels come from one source.
    TabAdapter adapter = new TabAdapter(getSupportFragmentManager(), fragmentList, mTitles);
    chooseorderVp.setAdapter(adapter);

    for (int i = 0; i < mTitles.length; i++) {
      // Each entity pairs title i with its selected and unselected icon ids.
      mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
    }
    chooseorderTab.setTabData(mTabEntities);
  }

  @Override
  protected void initListener() {
    chooseorderTab.setOnTabSelectListener(this);
    // With both listeners set, a tab tap calls setCurrentItem, which fires onPageSelected, which
    // sets the tab to that same position again.
    chooseorderVp.setOnPageChangeListener(this);
    // 返回
    RxViewHelper.clicks(this,commonBack);
  }

  @Override
  protected void initView() {
    commonTitle.setText("选择订单");
    commonLine.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields from the activity's window, so it runs after
    // super.onCreate.
    ButterKnife.bind(this);
  }

  @Override
  public void onTabSelect(int position) {
    // Moves the pager to match the tapped tab. An index outside the two pages is not checked here.
    chooseorderVp.setCurrentItem(position);
  }

  @Override
  public void onTabReselect(int position) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Mirrors a swipe onto the tab strip, so the highlighted tab follows the visible page.
    chooseorderTab.setCurrentTab(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * The activity is passed as itself to RxViewHelper.clicks for the back view; this handler closes
   * the screen without setting a result.
   */
  @Override
  public void call(View view) {
    finish();
  }
}
