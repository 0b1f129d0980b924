/*
 * Handles the reply to one space-list request and writes the result back into
 * SecondAppointActivity's shared lists, flags and views. Both callbacks first end the loading
 * indicator and the refresh. onNext then reads the body as JSON and branches on "code": "00000"
 * feeds the space list to the activity, "10005" clears stored login data behind a dialog, and any
 * other code shows parkLl and the "info" text. checkAppoint runs after each handled reply and
 * after an error.
 */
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

class SecondAppointActivity$8 extends NewChannelSubscriber<Object>
{
    final SecondAppointActivity activity;
    /**
     * Captured at creation and passed unchanged to setSpaceList with every successful reply.
     */
    final boolean isChange;

    SecondAppointActivity$8(final SecondAppointActivity activity, final boolean isChange) {
        this.activity = activity;
        this.isChange = isChange;
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        Loading.dissmiss();
        this.activity.overRefresh();
        // Only an empty dataList reveals parkLl, so rows already shown stay in place after a
        // failed reload.
        if (this.activity.dataList.size() <= 0) {
            this.activity.parkLl.setVisibility(View.VISIBLE);
        }
        // Runs on failure as well, so checkAppoint follows every finished request, not only
        // successful ones.
        this.activity.checkAppoint();
    }

    @Override
    public void onNext(final Object o) {
        // Both end before parsing, so they stop even when the body cannot be read or parsed.
        Loading.dissmiss();
        this.activity.overRefresh();
        final ResponseBody responseBody = (ResponseBody)o;
        try {
            // string() reads the whole body and can be called only once per response; a read
            // failure jumps to the IOException catch.
            final JSONObject jsonObject = new JSONObject(responseBody.string());
            // A missing "code" makes getString throw JSONException, which skips every branch and
            // checkAppoint and only prints the stack trace.
            if ("00000".equals(jsonObject.getString("code"))) {
                final OptionBean optionBean = new Gson().fromJson(jsonObject.toString(), OptionBean.class);
                this.activity.setSpaceList(optionBean.getData().getSpaceList(), this.isChange);
                // For type "1", totalList is replaced with this reply's list: 12 spaces received
                // leaves exactly those 12.
                if ("1".equals(this.activity.type)) {
                    this.activity.totalList.clear();
                    this.activity.totalList.addAll(optionBean.getData().getSpaceList());
                }
                // Only the first successful reply's space types reach initHannle; once isFresh is
                // set, later replies skip it.
                if (!this.activity.isFresh) {
                    this.activity.initHannle(optionBean.getData().getSpaceType());
                    this.activity.isFresh = true;
                }
            }
            else if ("10005".equals(jsonObject.getString("code"))) {
                // session no longer valid: clear login state and offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // Dismissed before the field is overwritten, so an earlier dialog is not left
                    // on screen with no reference to it.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                (this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "\u63d0\u793a", jsonObject.getString("info"), "\u53d6\u6d88", "\u91cd\u65b0\u767b\u5f55", true, true, false, false)).setNoListener(SecondAppointActivity$8$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(SecondAppointActivity$8$$Lambda$2.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.show();
            }
            else {
                // Shown before "info" is read, so the panel stays visible even if getString
                // throws.
                this.activity.parkLl.setVisibility(View.VISIBLE);
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
            }
            // Inside the try, so a read or parse failure skips checkAppoint, unlike onError.
            this.activity.checkAppoint();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns to HomeActivity with CLEAR_TOP, which finishes the activities above an existing
     * HomeActivity. Empties "isOrder" and blanks USER_ID and LOGIN_IND with commit, which writes
     * synchronously. Then drops the static userInfo and loginIdentifierBean.
     */
    static void _lambda$onNext$0(SecondAppointActivity$8 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as _lambda$onNext$0, but adds the "login" extra to the intent and cancels push
     * registration a second time after clearing the session.
     */
    static void _lambda$onNext$1(SecondAppointActivity$8 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
