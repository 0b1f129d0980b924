/*
 * Handles the response to a cancel-order request. It hides the loading indicator, parses the body
 * as JSON and branches on the code field. On 00000 it shows a success message, refreshes the order
 * on this fragment and on the shared TestFragment, stops the timer and reloads parking spots
 * around TestFragment's stored coordinates. Any code other than 00000 or 10005 shows the server's
 * info text and refreshes this fragment's order.
 */
package com.garroria.fragment;

import android.os.Handler;

import com.amap.api.maps.model.LatLng;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class OrderFragment$15 extends NewChannelSubscriber {
    final OrderFragment fragment;

    OrderFragment$15(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ob) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            // getString throws JSONException if code is absent, and the catch below only logs it.
            if (jsonResult.getString("code").equals("00000")) {
                Loading.showMessage(this.fragment.mActivity, "取消订单成功");
                this.fragment.getOrder(false, false, "quxiao ");
                this.fragment.cancleTimer();
                TestFragment.testFragment.checkOrder("quxiao订单");
                // This Handler uses the calling thread's looper. The second TestFragment order
                // refresh therefore runs 300 ms after checkOrder.
                new Handler().postDelayed(() -> {
                    TestFragment.testFragment.getOrder(false, "预约取消", false);
                }, 300);
                TestFragment.testFragment.getParkingPace(new LatLng(TestFragment.testFragment.mLatitude, TestFragment.testFragment.mLongitude), true, "取消", true);
            } else if (!"10005".equals(jsonResult.getString("code"))) {
                Loading.showMessage(this.fragment.mActivity, jsonResult.getString("info"));
                this.fragment.getOrder(true, false, "取消订单失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The parent class handles the error first. The loading indicator is then hidden, just as
        // onNext hides it.
        super.onError(e);
        Loading.dissmiss();
    }
}
