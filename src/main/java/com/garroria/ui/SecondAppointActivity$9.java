/*
 * Handles a space-list reply for SecondAppointActivity much as SecondAppointActivity$8 does,
 * except that it never calls checkAppoint, on success or error. Loading and refresh end first,
 * then the body is parsed as JSON and "code" picks the branch. "00000" updates the space lists and
 * runs initHannle while isFresh is false, "10005" clears stored login data behind a dialog, and
 * anything else shows parkLl and the "info" message. The dialog's two listeners are inline lambdas
 * that capture this subscriber.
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

class SecondAppointActivity$9 extends NewChannelSubscriber<Object>
{
    final SecondAppointActivity activity;
    /**
     * Forwarded unchanged to setSpaceList for every successful reply.
     */
    final boolean isChange;

    SecondAppointActivity$9(final SecondAppointActivity activity, final boolean isChange) {
        this.activity = activity;
        this.isChange = isChange;
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        Loading.dissmiss();
        this.activity.overRefresh();
        // parkLl appears only when dataList is empty, so existing rows survive a failed refresh.
        if (this.activity.dataList.size() <= 0) {
            this.activity.parkLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNext(final Object o) {
        Loading.dissmiss();
        this.activity.overRefresh();
        final ResponseBody responseBody = (ResponseBody)o;
        try {
            // string() reads the whole body once; a read failure lands in the IOException catch
            // with nothing shown to the user.
            final JSONObject jsonObject = new JSONObject(responseBody.string());
            // A missing "code" throws JSONException and skips all branches, after the indicator
            // has already been dismissed.
            if ("00000".equals(jsonObject.getString("code"))) {
                final OptionBean optionBean = new Gson().fromJson(jsonObject.toString(), OptionBean.class);
                this.activity.setSpaceList(optionBean.getData().getSpaceList(), this.isChange);
                // Type "1" makes totalList hold just this reply: 8 spaces received leaves exactly
                // those 8.
                if ("1".equals(this.activity.type)) {
                    this.activity.totalList.clear();
                    this.activity.totalList.addAll(optionBean.getData().getSpaceList());
                }
                // initHannle sees only the first successful reply's space types; setting isFresh
                // makes later replies leave it alone.
                if (!this.activity.isFresh) {
                    this.activity.initHannle(optionBean.getData().getSpaceType());
                    this.activity.isFresh = true;
                }
            }
            else if ("10005".equals(jsonObject.getString("code"))) {
                // session no longer valid: clear login state and offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // Dismissed before replacement, so only the newest dialog stays referenced and
                    // on screen.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                (this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "\u63d0\u793a", jsonObject.getString("info"), "\u53d6\u6d88", "\u91cd\u65b0\u767b\u5f55", true, true, false, false)).setNoListener(() -> {
                    // The no-listener returns to HomeActivity with CLEAR_TOP, finishing the
                    // activities above an existing HomeActivity, then clears the stored session.
                    Intent intent = new Intent(this.activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.activity.startActivity(intent);
                    SharedUtil.putString(this.activity.mActivity, "isOrder", "");
                    // commit writes synchronously, so the blank USER_ID and LOGIN_IND are stored
                    // before the static user objects are dropped.
                    this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;

                });
                this.activity.csdDialogwithBtn.setOkListener(()-> {
                    Intent intent = new Intent(this.activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Unlike the no-listener, the ok-listener adds the "login" extra and cancels
                    // push registration again, although it was already cancelled when the dialog
                    // opened.
                    intent.putExtra("login", "login");
                    this.activity.startActivity(intent);
                    SharedUtil.putString(this.activity.mActivity, "isOrder", "");
                    this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(this.activity.mActivity);
                });
                this.activity.csdDialogwithBtn.show();
            }
            else {
                // Shown before "info" is read, so a missing "info" still leaves the panel visible.
                this.activity.parkLl.setVisibility(View.VISIBLE);
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
            }
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
