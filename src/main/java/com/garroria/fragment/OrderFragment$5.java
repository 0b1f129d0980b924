/*
 * Loads the ongoing order and updates OrderFragment and the shared TestFragment map from it. On
 * 00000 it marks an order as present, stores the parsed data and, depending on carIoStatus, draws
 * a route or shows the car view and may reload parking spots. It then refreshes the order views.
 * Code 10005 only hides loading. Any other code resets the order state and asks TestFragment to
 * recheck. Errors stop the timer and redraw the route for a stored status-0 order.
 */
package com.garroria.fragment;

import android.os.Handler;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.GoingOrder;
import com.garroria.utils.data.Loading;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class OrderFragment$5 extends NewChannelSubscriber<Object> {
    final OrderFragment fragment;

    OrderFragment$5(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if ("00000".equals(jsonResult.getString("code"))) {
                this.fragment.isOrder = true;
                // On every successful response, cancelTimer runs before initTimer(true) below.
                this.fragment.cancleTimer();
                // The whole response, not only data, is mapped to GoingOrder. getData then yields
                // the bean that is kept on the fragment.
                GoingOrder order = new Gson().fromJson(jsonResult.toString(), GoingOrder.class);
                this.fragment.orderBean = order.getData();
                // The route is drawn only when all four conditions hold: the fragment is attached,
                // carIoStatus is 0, TestFragment exists and its position is 1. aMap is cleared
                // first so earlier overlays are removed.
                if (this.fragment.isAdded() && order.getData().getCarIoStatus() == 0 && TestFragment.testFragment != null && TestFragment.testFragment.position == 1) {
                    TestFragment.testFragment.aMap.clear();
                    this.fragment.initRoute();
                }
                this.fragment.initTimer(true);
                // Status 0 hides occCar and shows occLocation, and any other status shows both.
                // Each view is null-checked because either may be unset when the response arrives.
                if (order.getData().getCarIoStatus() == 0) {
                    if (this.fragment.occCar != null) {
                        this.fragment.occCar.setVisibility(View.GONE);
                    }
                    if (this.fragment.occLocation != null) {
                        this.fragment.occLocation.setVisibility(View.VISIBLE);
                    }
                } else {
                    Loading.dissmiss();
                    if (this.fragment.occCar != null) {
                        this.fragment.occCar.setVisibility(View.VISIBLE);
                    }
                    if (this.fragment.occLocation != null) {
                        this.fragment.occLocation.setVisibility(View.VISIBLE);
                    }
                    // isCarIos makes the parking-spot reload happen once: it is reset right after,
                    // and only the no-order branch below sets it true again.
                    if (this.fragment.isCarIos) {
                        TestFragment.testFragment.aMap.clear();
                        TestFragment.testFragment.isSector = true;
                        TestFragment.testFragment.getParkingPace(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), true, "进场", false);
                        this.fragment.isCarIos = false;
                    }
                }
                this.fragment.setOrderData(this.fragment.isShowQr);
                this.fragment.setVisibleTimeCv();
                this.fragment.setSliding();
            } else if ("10005".equals(jsonResult.getString("code"))) {
                Loading.dissmiss();
            } else {
                // Any other code is treated as no ongoing order, and the background is reset to
                // order_bg.
                if (this.fragment.order_bgLL != null) {
                    this.fragment.order_bgLL.setBackgroundResource(R.drawable.order_bg);
                }
                this.fragment.isOrder = false;
                this.fragment.orderBean = null;
                // Arms the one-time parking-spot reload for the next response that reports a
                // nonzero carIoStatus.
                this.fragment.isCarIos = true;
                TestFragment.testFragment.checkOrder("orderyemia没失败");
                // TestFragment's order refresh is delayed 300 ms after checkOrder, using a Handler
                // on the calling thread's looper.
                new Handler().postDelayed(() -> {
                    TestFragment.testFragment.getOrder(false, "取消订单", false);
                }, 300);
                this.fragment.cancleTimer();
                this.fragment.setVisibleTimeCv();
                this.fragment.setSliding();
                Loading.dissmiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        this.fragment.cancleTimer();
        // orderBean is not cleared on error. A previously stored status-0 order therefore has its
        // route drawn again from the last known data.
        if (this.fragment.orderBean != null && this.fragment.orderBean.getCarIoStatus() == 0) {
            this.fragment.initRoute();
        }
        if (this.fragment.order_bgLL != null) {
            this.fragment.order_bgLL.setBackgroundResource(R.drawable.order_bg);
        }
    }
}
