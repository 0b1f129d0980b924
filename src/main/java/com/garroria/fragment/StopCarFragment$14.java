/*
 * Handles the reply to an order query and switches the fragment's map screen between order mode
 * and browse mode. Code "00000" parses a GoingOrder, pins the bottom sheet open, hides the slide
 * panel, the homeLukuangLl and homeLimitLl bars and the centre marker, starts the timer and fills
 * the order views. Code "10005" clears the login state behind a re-login dialog. Any other code,
 * and onError, reset the screen to browse mode. The isShow string from the constructor is passed
 * unchanged to setOrderData.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.GoingOrder;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.SlidePaneLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$14 extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;
    final String isShow;

    StopCarFragment$14(StopCarFragment fragment, String isShow) {
        this.fragment = fragment;
        this.isShow = isShow;
    }

    public void onNext(Object o) {
        // The loading indicator is closed before parsing, so it goes away even when the body
        // cannot be read or parsed.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if ("00000".equals(jsonObject.getString("code"))) {
                GoingOrder data = (new Gson()).fromJson(jsonObject.toString(), GoingOrder.class);
                // The sheet may not be hidden while an order runs. One left hidden is expanded so
                // the order details show.
                this.fragment.behavior.setHideable(false);
                if (this.fragment.behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    this.fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                this.fragment.homeSlide.setPanelState(SlidePaneLayout.PanelState.HIDDEN);
                this.fragment.homeLukuangLl.setVisibility(View.GONE);
                this.fragment.homeLimitLl.setVisibility(View.GONE);
                this.fragment.orderBean = data.getData();
                // The in-memory isOrder becomes "0" while the stored "isOrder" below becomes "1";
                // the browse-mode branch sets both to empty.
                this.fragment.isOrder = "0";
                this.fragment.homeMarker.setVisibility(View.GONE);
                this.fragment.initTimer(true);
                // A CarIoStatus of 0 draws the route and hides occCar and occLoacation; any other
                // value shows both and draws no route.
                if (data.getData().getCarIoStatus() == 0) {
                    this.fragment.initRoute();
                    this.fragment.occCar.setVisibility(View.GONE);
                    this.fragment.occLoacation.setVisibility(View.GONE);
                } else {
                    this.fragment.occCar.setVisibility(View.VISIBLE);
                    this.fragment.occLoacation.setVisibility(View.VISIBLE);
                }

                // Runs only after orderBean, isOrder and the timer have been set above.
                this.fragment.setOrderData(this.isShow);
                SharedUtil.putString(this.fragment.mActivity, "isOrder", "1");
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Only one dialog is kept in the shared field, so an older one is closed first.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }

                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                // Push is cancelled as soon as this code arrives, before the user picks a button.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.fragment.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    public void setOnNoListener() {
                        // Cancelling still logs the user out: the steps match the OK action except
                        // for the "login" extra and the second push cancel.
                        Intent mIntent = new Intent(StopCarFragment$14.this.fragment.mActivity, HomeActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        StopCarFragment$14.this.fragment.startActivity(mIntent);
                        SharedUtil.putString(StopCarFragment$14.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences spf = StopCarFragment$14.this.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so both keys are empty on disk before the
                        // static login fields are nulled.
                        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                this.fragment.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    public void setOnOkListener() {
                        Intent mIntent = new Intent(StopCarFragment$14.this.fragment.mActivity, HomeActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // This "login" extra is the only difference from the cancel action's
                        // intent.
                        mIntent.putExtra("login", "login");
                        StopCarFragment$14.this.fragment.startActivity(mIntent);
                        SharedUtil.putString(StopCarFragment$14.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences spf = StopCarFragment$14.this.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(StopCarFragment$14.this.fragment.mActivity);
                    }
                });
                this.fragment.csdDialogwithBtn.show();
            } else {
                // Browse mode: order state is cleared, the marker and both bars are shown again
                // and the map and title are rebuilt.
                SharedUtil.putString(this.fragment.mActivity, "isOrder", "");
                Loading.dissmiss();
                this.fragment.orderBean = null;
                this.fragment.isOrder = "";
                this.fragment.keyWords = "";
                this.fragment.homeMarker.setVisibility(View.VISIBLE);
                this.fragment.isFirstLocation = true;
                // The sheet is made hideable first because BottomSheetBehavior refuses the hidden
                // state otherwise.
                this.fragment.behavior.setHideable(true);
                this.fragment.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                this.fragment.homeLukuangLl.setVisibility(View.VISIBLE);
                this.fragment.homeLimitLl.setVisibility(View.VISIBLE);
                this.fragment.initMap();
                this.fragment.initTitle();
                // The anchor and the delayed setSlid are applied only when the panel is not
                // already expanded; setSlid is posted 400 ms later on a Handler bound to the
                // calling thread's looper.
                if (this.fragment.homeSlide.getPanelState() != SlidePaneLayout.PanelState.EXPANDED) {
                    this.fragment.homeSlide.setAnchorPoint(0.35F);
                    (new Handler()).postDelayed(() -> this.fragment.setSlid(), 400);
                }

                // The timer started in order mode is cancelled after the views have been reset.
                this.fragment.cancleTimer();
            }
        } catch (JSONException e) {
            // Parse failures are only logged, so the screen keeps whatever mode it had.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * A failed request also resets to browse mode, but it leaves orderBean and both isOrder values
     * unchanged. It also starts a parking search at the last mLatitude and mLongitude, and it
     * anchors the panel even when it is expanded.
     */
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        this.fragment.homeLukuangLl.setVisibility(View.VISIBLE);
        this.fragment.homeLimitLl.setVisibility(View.VISIBLE);
        this.fragment.getParkingPace(new LatLng(this.fragment.mLatitude, this.fragment.mLongitude), true, "订单失败");
        this.fragment.behavior.setHideable(true);
        this.fragment.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.fragment.homeSlide.setAnchorPoint(0.35F);
        this.fragment.homeSlide.setPanelState(SlidePaneLayout.PanelState.ANCHORED);
        (new Handler()).postDelayed(() -> this.fragment.setSlid(), 400);
    }
}
