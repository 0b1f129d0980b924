package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a reply whose data is a URL, which is opened in PassWebViewActivity. "10005" starts the
 * re-login dialog, and any other code only shows the server's info.
 */
class OrderFragment$4 extends NewChannelSubscriber<Object> {
    final OrderFragment this$0;

    OrderFragment$4(OrderFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onNext(Object ob) {
        // Dismissed before parsing, so the indicator closes even when parsing fails.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                Intent intent = new Intent(this.this$0.mActivity, PassWebViewActivity.class);
                // getString throws JSONException if "data" is absent, and then no activity is
                // started.
                intent.putExtra("url", jsonResult.getString("data"));
                this.this$0.startActivity(intent);
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // An earlier dialog is dismissed before the field is replaced, so it is not left
                // open.
                if (this.this$0.csdDialogwithBtn != null) {
                    this.this$0.csdDialogwithBtn.dismiss();
                }
                this.this$0.isPassList = false;
                Loading.showMessage(this.this$0.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(this.this$0.mActivity);
                // Both buttons clear the stored session: isOrder, USER_ID, LOGIN_IND and the
                // static user objects. Only the OK button adds the "login" extra.
                this.this$0.csdDialogwithBtn = new CSDDialogwithBtn(this.this$0.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                this.this$0.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(this.this$0.mActivity, HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.this$0.startActivity(intent);
                    SharedUtil.putString(this.this$0.mActivity, "isOrder", "");
                    // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously on the calling
                    // thread.
                    SharedPreferences preferences = this.this$0.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                this.this$0.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(this.this$0.mActivity, HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    this.this$0.startActivity(intent);
                    SharedUtil.putString(this.this$0.mActivity, "isOrder", "");
                    SharedPreferences preferences = this.this$0.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(this.this$0.mActivity);
                });
                this.this$0.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.this$0.mActivity, jsonResult.getString("info"));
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
    }
}
