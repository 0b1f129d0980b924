/*
 * Handles a space-list response for SecondAppointActivity: onNext ends loading and refresh, parses
 * the body as JSON, and branches on its "code" string. Code "00000" maps it to OptionBean, hands
 * the space list to the activity and builds the type bar once; "10005" shows the server message,
 * cancels push registration and opens a dialog whose two buttons both clear stored login state and
 * return to HomeActivity; other codes reveal parkLl with the message. onError also ends loading
 * and reveals parkLl when the list is empty.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

class SecondAppointActivity$10 extends NewChannelSubscriber<Object> {
    final SecondAppointActivity activity;

    /**
     * Forwarded unchanged to setRentSpaceList with each successful list; nothing else here reads
     * it.
     */
    final boolean isChange;

    SecondAppointActivity$10(SecondAppointActivity activity, boolean isChange) {
        this.activity = activity;
        this.isChange = isChange;
    }

    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        this.activity.overRefresh();
        // The cast sits outside the try, so a non-ResponseBody item throws ClassCastException
        // rather than being logged.
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject result = new JSONObject(body.string());
            if ("00000".equals(result.getString("code"))) {
                OptionBean bean = new Gson().fromJson(result.toString(), OptionBean.class);
                this.activity.setRentSpaceList(bean.getData().getSpaceList(), this.isChange);
                // isFresh lets initHannle run only for the first successful response; later
                // responses just replace the list.
                if (!this.activity.isFresh) {
                    this.activity.initHannle(bean.getData().getSpaceType());
                    this.activity.isFresh = true;
                }
            } else if ("10005".equals(result.getString("code"))) {
                // Offers the user to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, result.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                // The earlier dialog was dismissed above, so csdDialogwithBtn holds at most one
                // visible re-login prompt.
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", result.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(SecondAppointActivity$10$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(SecondAppointActivity$10$$Lambda$2.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.show();
            } else {
                this.activity.parkLl.setVisibility(View.VISIBLE);
                Loading.showMessage(this.activity.mActivity, result.getString("info"));
            }
        } catch (JSONException e) {
            // A malformed body or failed read is only logged; loading is already dismissed but
            // parkLl stays as it was.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel action: opens HomeActivity, clears "isOrder", USER_ID, LOGIN_IND and the cached user
     * objects.
     */
    static void _lambda$onNext$0(SecondAppointActivity$10 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing home screen
        // are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same clearing as _lambda$onNext$0, plus the "login" extra and a second push cancellation.
     */
    static void _lambda$onNext$1(SecondAppointActivity$10 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        this.activity.overRefresh();
        // parkLl appears only when no data is shown; an existing list stays visible after a
        // failure.
        if (this.activity.dataList.size() <= 0) {
            this.activity.parkLl.setVisibility(View.VISIBLE);
        }
    }
}
