/*
 * Parses the JSON response for the restriction strip of a StopCarFragment and shows or hides that
 * strip. The outer "code" is checked first, then the nested "data.errorCode", and the typed
 * xxweihao list fills up to two labels. Code "10005" instead clears stored login values through a
 * two-button dialog kept in the fragment's shared csdDialogwithBtn field. Any other code, a
 * non-"0" errorCode, an empty list or a stream error hides the strip.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.CityLimit;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one fragment and writes straight into its view and dialog fields; the result is cast to an
 * OkHttp ResponseBody without a type check.
 */
class CityLimitSubscriber extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;

    CityLimitSubscriber(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        ResponseBody responseBody = (ResponseBody) result;
        try {
            // string() reads the whole body once, and the JSON is parsed twice: here for the code
            // checks and again by Gson below for typed access.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            // If "code" is missing, getString throws a JSONException, which is caught below, so
            // the strip keeps its current state.
            if (jsonObject.getString("code").equals("00000")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // The nested errorCode is compared as the string "0"; any other value hides the
                // strip.
                if (data.getString("errorCode").equals("0")) {
                    CityLimit cityLimit;
                    cityLimit = new Gson().fromJson(jsonObject.toString(), CityLimit.class);
                    List<Integer> xxweihao = cityLimit.getData().getResult().getXxweihao();
                    // Example: [3, 8] shows 3 and 8, [5] shows 5 and blanks the second label, and
                    // [] hides the strip. Entries after the second are never shown.
                    if (xxweihao.size() > 0) {
                        fragment.homeLimitLl.setVisibility(View.VISIBLE);
                        // String.valueOf turns the Integer into text so that setText takes the
                        // CharSequence overload, not the int overload that looks up a string
                        // resource.
                        fragment.homeLimit1.setText(""+String.valueOf(xxweihao.get(0)));
                        // The second label is set to empty when only one number exists, so no
                        // value from an earlier response stays on screen.
                        fragment.homeLimit2.setText(xxweihao.size() > 1 ? ""+String.valueOf(xxweihao.get(1)) : "");
                    } else {
                        fragment.homeLimitLl.setVisibility(View.GONE);
                    }
                }else {
                    fragment.homeLimitLl.setVisibility(View.GONE);
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Any dialog already in the shared field is dismissed before the field is
                // replaced, so the old instance is not left showing.
                if (fragment.csdDialogwithBtn != null) {
                    fragment. csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
                // Push registration is cancelled as soon as this response arrives, before the user
                // picks a button.
                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both handlers return to HomeActivity with CLEAR_TOP, blank isOrder, USER_ID and
                // LOGIN_IND, and null the login objects kept statically on HomeApplication; this
                // one adds no extra.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the blanked values are stored before the
                    // static fields are nulled.
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The "login" extra is the only intent difference from the other button, and
                    // this handler also cancels push a second time.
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
                // Unrecognised codes hide the strip without showing any message.
                fragment.homeLimitLl.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable exception) {
        // The base class handling runs first; the null check skips hiding when the strip view
        // field is unset.
        super.onError(exception);
        if (fragment.homeLimitLl != null) {
            fragment.homeLimitLl.setVisibility(View.GONE);
        }
    }
}
