/*
 * Handles a response whose JSON "code" decides the outcome. Code 00000 maps the JSON to
 * HomeLongUser and, when data is present, shows a LongUserDialog built with the fragment's
 * latitude and longitude. Code 10005 replaces the fragment's shared csdDialogwithBtn with a cancel
 * or re-login dialog wired to the two static helpers below. Any other code, null data, or a JSON
 * or read failure shows nothing, and onNext starts no further request.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HomeLongUser;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.LongUserDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$11 extends NewChannelSubscriber {
    final StopCarFragment fragment;

    StopCarFragment$11(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        try {
            // ResponseBody.string() consumes the body, so it is read once and Gson reparses from
            // result.toString().
            JSONObject result = new JSONObject(((ResponseBody) t).string());
            String code = result.getString("code");
            if ("00000".equals(code)) {
                HomeLongUser carList = new Gson().fromJson(result.toString(), HomeLongUser.class);
                if (carList.getData() != null) {
                    // Coordinates become strings by concatenation with an empty string, so a
                    // latitude of 31.23 is passed as "31.23". The values are read when the
                    // response arrives.
                    new LongUserDialog(this.fragment.mActivity, carList.getData(), "" + this.fragment.mLatitude, "" + this.fragment.mLongitude).show();
                }
            } else if ("10005".equals(code)) {
                // The previous dialog in the shared field is dismissed before the field is
                // replaced, so it does not stay open without a reference.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, result.getString("info"));
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", result.getString("info"), "取消", "重新登录", true, true, false, false);
                // No runs _lambda$onNext$0 and OK runs _lambda$onNext$1; both clear the same
                // stored login state.
                this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$11$$Lambda$1.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$11$$Lambda$2.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Cancel path. It reopens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, blanks isOrder, USER_ID
     * and LOGIN_IND, and nulls the static user objects on HomeApplication.
     */
    static void _lambda$onNext$0(StopCarFragment$11 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Re-login path. It does the same reset as _lambda$onNext$0, plus a "login" extra on the
     * intent and a second cancellation of push registration.
     */
    static void _lambda$onNext$1(StopCarFragment$11 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(outer.fragment.mActivity);
    }
}
