/*
 * Decides, after a version query, whether the owning fragment offers an update or continues to
 * getAdInfo. On code "00000" the reply is mapped to VersionBean with Gson. setUpDate is called
 * only when versionNo is present and greater than the installed version from
 * DataUtil.getAppVersionInt; otherwise getAdInfo runs. Code "10005" shows the re-login dialog
 * whose buttons clear the stored session, while other codes and stream errors go to getAdInfo.
 * Neither onNext nor onError dismisses the loading indicator.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.VersionBean;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$3 extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;

    StopCarFragment$3(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                // Gson maps the whole reply text, code included, into VersionBean by
                // re-serialising the parsed object.
                VersionBean versionBean = new Gson().fromJson(jsonObject.toString(), VersionBean.class);
                // The checks short-circuit left to right, so getVersionNo is never called on null
                // data and equals("") runs only on a non-null value.
                if (versionBean.getData() == null || versionBean.getData().getVersionNo() == null || versionBean.getData().getVersionNo().equals("")) {
                    this.fragment.getAdInfo();
                } else if (DataUtil.getAppVersionInt(this.fragment.mActivity, "com.welvevia.inpark") < Integer.parseInt(versionBean.getData().getVersionNo())) {
                    this.fragment.setUpDate(versionBean.getData());
                } else {
                    this.fragment.getAdInfo();
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$3$$Lambda$1.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$3$$Lambda$2.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.show();
            } else {
                // Any other code still continues to getAdInfo, as if no update were found.
                this.fragment.getAdInfo();
            }
        } catch (JSONException e) {
            // A malformed or unreadable reply is only logged here, so getAdInfo is not called on
            // this path.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No-button path: clears the stored session and returns to HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, without a login request.
     */
    static void _lambda$onNext$0(StopCarFragment$3 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences sp = outer.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Ok-button path: clears the same stored values as the no-button path, adds a "login" extra
     * and cancels push registration again.
     */
    static void _lambda$onNext$1(StopCarFragment$3 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences sp = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(outer.fragment.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request still continues to getAdInfo after the parent's error handling.
        super.onError(e);
        this.fragment.getAdInfo();
    }
}
