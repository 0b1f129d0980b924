package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.OptionBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the space-list response. Unlike the $9 handler, it calls checkAppoint after every server
 * code and after a network error; only a body that can't be read or parsed skips it.
 */
class SecondAppointActivity$8 extends NewChannelSubscriber<Object>
{
    final /* synthetic */ SecondAppointActivity this$0;
    final boolean val$isChange;

    SecondAppointActivity$8(final SecondAppointActivity this$0, final boolean val$isChange) {
        this.this$0 = this$0;
        this.val$isChange = val$isChange;
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        Loading.dissmiss();
        this.this$0.overRefresh();
        // The empty-state view appears only when nothing was loaded before, so a failed refresh
        // keeps the list already on screen.
        if (this.this$0.dataList.size() <= 0) {
            this.this$0.parkLl.setVisibility(View.VISIBLE);
        }
        this.this$0.checkAppoint();
    }

    @Override
    public void onNext(final Object o) {
        Loading.dissmiss();
        this.this$0.overRefresh();
        // The cast assumes the stream emits the raw okhttp body. Anything else throws
        // ClassCastException, which neither catch clause handles.
        final ResponseBody responseBody = (ResponseBody)o;
        try {
            // string() consumes the body, so it can be read only once.
            final JSONObject jsonObject = new JSONObject(responseBody.string());
            if ("00000".equals(jsonObject.getString("code"))) {
                final OptionBean optionBean = new Gson().fromJson(jsonObject.toString(), OptionBean.class);
                this.this$0.setSpaceList(optionBean.getData().getSpaceList(), this.val$isChange);
                // totalList is replaced only when type is "1". For other types it keeps its
                // earlier contents.
                if ("1".equals(this.this$0.type)) {
                    this.this$0.totalList.clear();
                    this.this$0.totalList.addAll(optionBean.getData().getSpaceList());
                }
                // isFresh makes initHannle run once per activity. Later refreshes update the list
                // but never rebuild from getSpaceType.
                if (!this.this$0.isFresh) {
                    this.this$0.initHannle(optionBean.getData().getSpaceType());
                    this.this$0.isFresh = true;
                }
            }
            else if ("10005".equals(jsonObject.getString("code"))) {
                // session no longer valid: clear login state and offer to log in again
                if (this.this$0.csdDialogwithBtn != null) {
                    this.this$0.csdDialogwithBtn.dismiss();
                }
                // Any earlier dialog is dismissed before the field is reassigned, so a repeated
                // 10005 response leaves only one dialog open.
                Loading.showMessage(this.this$0.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.this$0.mActivity);
                (this.this$0.csdDialogwithBtn = new CSDDialogwithBtn(this.this$0.mActivity, "\u63d0\u793a", jsonObject.getString("info"), "\u53d6\u6d88", "\u91cd\u65b0\u767b\u5f55", true, true, false, false)).setNoListener(SecondAppointActivity$8$$Lambda$1.lambdaFactory$(this));
                // Unlike the No path, this path adds the "login" extra and cancels push again
                // after clearing the stored user.
                this.this$0.csdDialogwithBtn.setOkListener(SecondAppointActivity$8$$Lambda$2.lambdaFactory$(this));
                this.this$0.csdDialogwithBtn.show();
            }
            else {
                this.this$0.parkLl.setVisibility(View.VISIBLE);
                Loading.showMessage(this.this$0.mActivity, jsonObject.getString("info"));
            }
            // This runs for every server code. A read or parse failure jumps to the catch blocks
            // and skips it.
            this.this$0.checkAppoint();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    static void _lambda$onNext$0(SecondAppointActivity$8 subscriber) {
        Intent intent = new Intent(subscriber.this$0.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.this$0.startActivity(intent);
        SharedUtil.putString(subscriber.this$0.mActivity, "isOrder", "");
        subscriber.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void _lambda$onNext$1(SecondAppointActivity$8 subscriber) {
        Intent intent = new Intent(subscriber.this$0.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.this$0.startActivity(intent);
        SharedUtil.putString(subscriber.this$0.mActivity, "isOrder", "");
        subscriber.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.this$0.mActivity);
    }
}
