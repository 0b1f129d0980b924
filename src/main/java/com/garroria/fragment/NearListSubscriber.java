/*
 * Refreshes the map and list of a StopCarFragment from a nearby-list response. Every outcome first
 * ends loading, clears isChange and stops the home marker's animation. A non-empty nearList goes
 * to setOverData with the flag and position captured at request time; an empty one clears dataList
 * and the map, rebinds the adapter and re-adds the location markers. Code "10005" runs the logout
 * dialog, and other codes show the server's info.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HomeBean;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class NearListSubscriber extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;
    /**
     * The flag and position captured when the request was built are handed unchanged to
     * setOverData.
     */
    final boolean isFirstLoc;
    final LatLng latLng;

    NearListSubscriber(StopCarFragment fragment, boolean isFirstLoc, LatLng latLng) {
        this.fragment = fragment;
        this.isFirstLoc = isFirstLoc;
        this.latLng = latLng;
    }

    @Override
    public void onNext(Object s) {
        // These three steps run before parsing, so the loading state ends even when the body
        // cannot be read.
        Loading.dissmiss();
        fragment.isChange = false;
        fragment.homeMarker.stopAnimation();
        ResponseBody responseBody = (ResponseBody) s;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                HomeBean homeBean = new Gson().fromJson(jsonObject.toString(), HomeBean.class);
                // Example: zero entries take the else branch, while one or more go to setOverData.
                if (homeBean.getData().getNearList().size() > 0) {
                    fragment.setOverData(homeBean.getData(), isFirstLoc, latLng);
                } else {
                    // Order matters: aMap.clear() removes every marker, so addLocationMarkers has
                    // to come after it or its markers would be wiped too.
                    fragment.dataList.clear();
                    fragment.aMap.clear();
                    fragment.setAdapter(fragment.dataList);
                    fragment.setVisibity();
                    fragment.addLocationMarkers();
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Any previous dialog in the shared field is dismissed before it is replaced.
                if (fragment.csdDialogwithBtn != null) {
                    fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
                // Push registration is cancelled before either button is pressed.
                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both handlers blank isOrder, USER_ID and LOGIN_IND and null the static login
                // objects; only the OK handler adds the "login" extra and cancels push again.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(fragment.mActivity);
                });
                fragment.csdDialogwithBtn.show();
            } else {
                // Other codes show the server's info and leave the current list and map untouched.
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
            }
            // This runs after every branch above, but it is skipped when parsing throws.
            fragment.setVisibity();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // On failure the map is emptied and only the location markers are re-added, while dataList
        // and the adapter keep their contents.
        super.onError(t);
        Loading.dissmiss();
        fragment.homeMarker.stopAnimation();
        fragment.setVisibity();
        fragment.aMap.clear();
        fragment.addLocationMarkers();
    }
}
