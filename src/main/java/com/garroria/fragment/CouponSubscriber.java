/*
 * Handles the coupon response for StopCarFragment, the step after the ad check. A successful
 * response with at least one coupon opens the coupon dialog. A success without coupons, any
 * unlisted code or a failed request moves on to fragment.getCarList(). Code 10005 shows the same
 * re-login prompt as AdInfoSubscriber in the shared csdDialogwithBtn field. JSON or read failures
 * are only logged, so the car list is not requested.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HomeCoupon;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class CouponSubscriber extends NewChannelSubscriber {

    final StopCarFragment fragment;

    CouponSubscriber(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody responseBody = (ResponseBody) o;
        try {
            final JSONObject result = new JSONObject(responseBody.string());
            if ("00000".equals(result.getString("code"))) {

                HomeCoupon homeCoupon = new Gson().fromJson(result.toString(), HomeCoupon.class);
                // Null data or an empty coupon list both skip the dialog and go on to the car
                // list.
                if (homeCoupon.getData() != null && homeCoupon.getData().getCouponInfo().size() > 0) {
                    // This class does not request the car list on this branch; only the branches
                    // that skip the dialog call getCarList().
                    fragment.showCouponDiaog(homeCoupon.getData().getCouponInfo());
                } else {
                    fragment.getCarList();
                }
            } else if ("10005".equals(result.getString("code"))) {
                if (fragment.csdDialogwithBtn != null)
                    fragment.csdDialogwithBtn.dismiss();
                Loading.showMessage(fragment.mActivity, result.getString("info"));

                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", result.getString("info"), "取消", "重新登录", true, true, false, false);
                // Title "提示" with the server's info text and button labels "取消" and "重新登录"; both
                // listeners navigate to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent i = new Intent(fragment.mActivity, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(i);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sp = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the emptied USER_ID and LOGIN_IND are
                    // stored before the static user fields are cleared.
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent i = new Intent(fragment.mActivity, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This extra and the repeated push cancel are all that set this listener apart
                    // from the cancel one.
                    i.putExtra("login", "login");
                    fragment.startActivity(i);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sp = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(fragment.mActivity);
                });
                fragment.csdDialogwithBtn.show();
            } else {
                fragment.getCarList();
            }

        } catch (JSONException e) {
            // Logged only; neither the dialog nor getCarList() runs, so the chain stops here.
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Network errors continue the chain to the car list after the base class handles them.
        fragment.getCarList();
    }
}
