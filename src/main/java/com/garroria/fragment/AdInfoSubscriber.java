/*
 * Turns the ad-info response for StopCarFragment into the next UI step; it is the first link of a
 * chain that goes on to the coupon request. A successful response with an ad image opens the ad
 * dialog, unless the same ad id was stored as shown within the last day, in which case it goes
 * straight to fragment.getCouponList(). Code 10005 replaces the fragment's shared dialog with a
 * re-login prompt whose two buttons both wipe the stored login and reopen HomeActivity. Other
 * codes and request errors also continue to getCouponList().
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.AdInfo;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class AdInfoSubscriber extends NewChannelSubscriber {

    final StopCarFragment fragment;

    AdInfoSubscriber(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {


        // The cast expects a response body; the catch blocks below cover only JSON and read
        // errors.
        ResponseBody responseBody = (ResponseBody) o;
        try {
            final JSONObject result = new JSONObject(responseBody.string());
            // A missing "code" key throws JSONException, which is only logged, so no later step is
            // requested.
            if ("00000".equals(result.getString("code"))) {
                AdInfo adInfo = new Gson().fromJson(result.toString(), AdInfo.class);
                if (adInfo.getData().getAd() != null && !TextUtils.isEmpty(adInfo.getData().getAd().getImgUrl())) {

                    // An ad is skipped only when "record" holds both a time and the same id; the
                    // defaults -1 and "0" mean a first run always shows it.
                    SharedPreferences sharedPreferences = fragment.mActivity.getSharedPreferences("record", Context.MODE_PRIVATE);
                    Long sharetime = sharedPreferences.getLong("showAdTime", -1);
                    String shareid = sharedPreferences.getString("adId", "0");
                    // The same ad is not shown again within one day
                    if (sharetime != -1 && System.currentTimeMillis() - sharetime <= 1 * 24 * 60 * 60 * 1000 && shareid.equals("" + adInfo.getData().getAd().getId())) {
                        // Example: stored at T with id 7, a response with id 7 at T+23h gives
                        // 82,800,000 ms, within 86,400,000, so the dialog is skipped; at T+25h it
                        // shows.
                        fragment.getCouponList();
                    } else {
                        fragment.showAdDialog(adInfo.getData().getAd());
                    }
                } else {
                    fragment.getCouponList();
                }
            } else if ("10005".equals(result.getString("code"))) {
                // Dismissed first because CouponSubscriber writes the same field, so an older
                // prompt is not left open underneath.
                if (fragment.csdDialogwithBtn != null)
                    fragment.csdDialogwithBtn.dismiss();
                Loading.showMessage(fragment.mActivity, result.getString("info"));

                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", result.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel button: returns to HomeActivity with the activities above it cleared,
                // then empties the stored user id, login flag, isOrder and the static user fields.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent i = new Intent(fragment.mActivity, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(i);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sp = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Re-login button: the same cleanup, plus a "login" extra and a second push
                // cancel.
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent i = new Intent(fragment.mActivity, HomeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
                fragment.getCouponList();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed request still moves the chain on to the coupon step.
        fragment.getCouponList();
    }
}
