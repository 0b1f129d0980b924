/*
 * Subscriber that fills SendStopCarFragment's iconList from a JSON response body, branching on its
 * "code" field. For "00000", it parses the body with Gson into IconList, replaces the list's
 * contents, and returns without calling setVisibity. For "10005", it shows a dialog whose two
 * buttons both clear the stored login and return to HomeActivity. Any other code shows the "info"
 * text. setVisibity runs on the "10005" path, on other codes and in onError, but not on "00000" or
 * when parsing fails.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.IconList;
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

class SendStopCarFragment$12 extends NewChannelSubscriber<Object> {
    final SendStopCarFragment fragment;

    SendStopCarFragment$12(SendStopCarFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Object t) {
        // Loading is dismissed first, so the indicator closes even when the body cannot be read or
        // parsed below.
        Loading.dissmiss();
        ResponseBody mResponse = (ResponseBody) t;
        try {
            JSONObject object = new JSONObject(mResponse.string());
            if (object.getString("code").equals("00000")) {
                IconList lotType = new Gson().fromJson(object.toString(), IconList.class);
                // Unlike spaceRecommandList in SendStopCarFragment$11, iconList is cleared
                // unconditionally, so an empty list from the server leaves it empty.
                this.fragment.iconList.clear();
                this.fragment.iconList.addAll(lotType.getData().getList());
                // Returning here skips the setVisibity call that the other response codes make.
                return;
            }
            if ("10005".equals(object.getString("code"))) {
                // The dialog already held in the shared csdDialogwithBtn field is closed before
                // the field points at the new one.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, object.getString("info"));
                // Push registration is cancelled on arrival of this code, before either button is
                // pressed.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", object.getString("info"), "取消", "重新登录", true, true, false, false);
                // The no button returns to HomeActivity with no extras, empties isOrder, USER_ID
                // and LOGIN_IND, and nulls the cached userInfo and loginIdentifierBean.
                this.fragment.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    public void setOnNoListener() {
                        Intent intent = new Intent(SendStopCarFragment$12.this.fragment.mActivity, HomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP, so activities above
                        // HomeActivity are closed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SendStopCarFragment$12.this.fragment.startActivity(intent);
                        SharedUtil.putString(SendStopCarFragment$12.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences.Editor homeEdit = SendStopCarFragment$12.this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                        homeEdit.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                // The ok button repeats that cleanup, adds the extra "login" = "login", and
                // cancels push registration again.
                this.fragment.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    public void setOnOkListener() {
                        Intent intent = new Intent(SendStopCarFragment$12.this.fragment.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        SendStopCarFragment$12.this.fragment.startActivity(intent);
                        SharedUtil.putString(SendStopCarFragment$12.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences.Editor homeEdit = SendStopCarFragment$12.this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                        homeEdit.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(SendStopCarFragment$12.this.fragment.mActivity);
                    }
                });
                this.fragment.csdDialogwithBtn.show();
                // setVisibity runs right after show, without waiting for a button press.
                this.fragment.setVisibity();
                return;
            }
            // Any other code shows the info text and still updates visibility.
            Loading.showMessage(this.fragment.mActivity, object.getString("info"));
            this.fragment.setVisibity();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * On failure, super.onError runs first, then Loading is dismissed and setVisibity is called,
     * so visibility is updated even when no response arrives.
     */
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        this.fragment.setVisibity();
    }
}
