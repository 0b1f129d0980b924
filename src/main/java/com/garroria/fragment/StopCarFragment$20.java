/*
 * Handles a reply parsed as a LotType. Code "00000" hands the type list to the fragment's setData;
 * code "10005" shows the message, cancels push and replaces the shared dialog with a re-login
 * dialog. Any other code hides homeLimitLl. Both dialog listeners go back to HomeActivity with
 * CLEAR_TOP and clear "isOrder", the stored USER_ID and LOGIN_IND, and both static HomeApplication
 * login fields; only OK adds the "login" extra and cancels push again.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.LotType;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$20 extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;

    StopCarFragment$20(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Object o) {
        // The item must be a ResponseBody; any other type fails the cast, and neither catch below
        // handles that.
        ResponseBody body = (ResponseBody) o;
        try {
            // string() consumes the body, so the JSON object is the only copy read below.
            JSONObject jsonObject = new JSONObject(body.string());
            // A reply without "code" throws JSONException, which is caught below, so nothing
            // changes on screen.
            if (jsonObject.getString("code").equals("00000")) {
                // Gson parses the same JSON a second time to reach the typed list.
                LotType data = (new Gson()).fromJson(jsonObject.toString(), LotType.class);
                this.fragment.setData(data.getData().getTypeList());
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The fragment keeps one dialog in a shared field, so an older one is closed
                // before being replaced.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }

                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                // Push is cancelled right away, whichever button the user later picks.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.fragment.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    public void setOnNoListener() {
                        // Cancelling still logs the user out; it only skips the "login" extra and
                        // the second push cancel.
                        Intent mIntent = new Intent(StopCarFragment$20.this.fragment.mActivity, HomeActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        StopCarFragment$20.this.fragment.startActivity(mIntent);
                        SharedUtil.putString(StopCarFragment$20.this.fragment.mActivity, "isOrder", "");
                        // USER_ID and LOGIN_IND are blanked together in one edit.
                        SharedPreferences spf = StopCarFragment$20.this.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so the blanked values are on disk before
                        // the static fields are nulled.
                        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                this.fragment.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    public void setOnOkListener() {
                        Intent mIntent = new Intent(StopCarFragment$20.this.fragment.mActivity, HomeActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The "login" extra on this intent is the only thing the cancel action
                        // does not add.
                        mIntent.putExtra("login", "login");
                        StopCarFragment$20.this.fragment.startActivity(mIntent);
                        SharedUtil.putString(StopCarFragment$20.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences spf = StopCarFragment$20.this.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        // This is the second push cancel; the first ran when the dialog was built.
                        RegiesterPush.cancle(StopCarFragment$20.this.fragment.mActivity);
                    }
                });
                this.fragment.csdDialogwithBtn.show();
            } else {
                // Any other code hides the limit bar, and setData is not called.
                this.fragment.homeLimitLl.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Failures are only logged, and the limit bar keeps its current visibility.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
