/*
 * Fragment registered with ARouter under "/ui/CarLifeFragment". It inflates fragment_carlife,
 * binds its views with ButterKnife, sets a white status bar with light-mode icons and routes taps
 * on its three entry rows to OnClick.setOnClick. It receives those taps itself, as an Action1
 * callback. Views are bound after the base class builds the root view and unbound when that view
 * is destroyed.
 */
package com.garroria.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseFragment;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

@Route(path = "/ui/CarLifeFragment")
public class CarLifeFragment extends BaseFragment implements Action1<View> {


  Unbinder unbinder;
  @BindView(R.id.appbar_title) TextView appbarTitle;
  @BindView(R.id.appbar_message) ImageView appbarMessage;
  @BindView(R.id.carlife_friend) LinearLayout carlifeFriend;
  @BindView(R.id.carlife_stragg) LinearLayout carlifeStragg;
  @BindView(R.id.carlife_finace) LinearLayout carlifeFinace;
  @BindView(R.id.carlife_coor) CoordinatorLayout carlifeCoor;

  @Override protected void initArguments(Bundle arguments) {

  }

  @Override public void initData() {

    StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
    StatusBarUtils.StatusBarLightMode(mActivity);

  }

  @Override protected void initListener() {

    // The fragment is passed as the Action1 that receives clicks, so every tap on these three rows
    // arrives in call.
    RxViewHelper.clicks(this, carlifeFriend, carlifeStragg, carlifeFinace);
  }

  @Override protected void initView(View view) {

    appbarTitle.setText("发现");
    // The message icon from the app-bar layout is hidden on this screen; only the title is shown.
    appbarMessage.setVisibility(View.GONE);
  }

  @Override protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_carlife, container, false);
  }

  @Override public void call(View view) {
    // The tapped view and the host activity are handed over, and OnClick decides what each row
    // opens.
    OnClick.setOnClick(view, mActivity);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView =  super.onCreateView(inflater, container, savedInstanceState);
       assert rootView != null;
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // unbind runs after super and sets the bound fields to null.
    // CarLifeFragment_ViewBinding.unbind throws if it runs twice for the same binding.
    unbinder.unbind();
  }
}
