/*
 * Subscriber that turns a JSON response body into the contents of SendStopCarFragment's
 * spaceRecommandList and branches on the body's "code" field. For "00000", it parses the body with
 * Gson into SpaceRecommand, replaces the list only when the result is non-empty, and calls
 * initSlide. For "10005", it shows a dialog whose two buttons both clear the stored login and
 * return to HomeActivity. Any other code shows the "info" text and still calls initSlide.
 * isSuccess is set before parsing in onNext and again in onError.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.SpaceRecommand;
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

class SendStopCarFragment$11 extends NewChannelSubscriber<Object> {
    final SendStopCarFragment fragment;

    SendStopCarFragment$11(SendStopCarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Loading is dismissed before the cast and parse, so the indicator closes even when the body
     * later fails to parse.
     */
    public void onNext(Object t) {
        Loading.dissmiss();
        ResponseBody mResponse = (ResponseBody) t;
        // Set before parsing, so a body that cannot be read or parsed still leaves isSuccess true.
        this.fragment.isSuccess = true;
        try {
            // string() reads the whole body. A read failure goes to the IOException catch and a
            // malformed body goes to the JSONException catch; both only print the trace, so
            // initSlide is not called on those paths.
            JSONObject object = new JSONObject(mResponse.string());
            if (object.getString("code").equals("00000")) {
                SpaceRecommand recommand = new Gson().fromJson(object.toString(), SpaceRecommand.class);
                // An empty result keeps the previous list. For example, if spaceRecommandList
                // holds 3 items and the response has 0, the 3 stay and initSlide runs with them
                // still in place.
                if (recommand.getData().getResult().size() > 0) {
                    this.fragment.spaceRecommandList.clear();
                    this.fragment.spaceRecommandList.addAll(recommand.getData().getResult());
                }
                this.fragment.initSlide();
            } else if ("10005".equals(object.getString("code"))) {
                // The dialog already held in the shared csdDialogwithBtn field is dismissed before
                // the field is overwritten, so the earlier one is closed before its reference is
                // lost.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, object.getString("info"));
                // Push registration is cancelled as soon as this code arrives, before the user
                // picks either button.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", object.getString("info"), "取消", "重新登录", true, true, false, false);
                // The no button returns to HomeActivity with no extras, empties isOrder and the
                // USER_ID and LOGIN_IND entries of the "Home" preferences, then drops the cached
                // userInfo and loginIdentifierBean.
                this.fragment.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    public void setOnNoListener() {
                        Intent intent = new Intent(SendStopCarFragment$11.this.fragment.mActivity, HomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP, so activities above
                        // HomeActivity are closed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        SendStopCarFragment$11.this.fragment.startActivity(intent);
                        SharedUtil.putString(SendStopCarFragment$11.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences.Editor homeEdit = SendStopCarFragment$11.this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                        // commit writes synchronously, so the emptied values are stored before the
                        // static user fields are nulled.
                        homeEdit.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                // The ok button does the same cleanup, but it adds the extra "login" = "login" to
                // the intent and cancels push registration a second time.
                this.fragment.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    public void setOnOkListener() {
                        Intent intent = new Intent(SendStopCarFragment$11.this.fragment.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        SendStopCarFragment$11.this.fragment.startActivity(intent);
                        SharedUtil.putString(SendStopCarFragment$11.this.fragment.mActivity, "isOrder", "");
                        SharedPreferences.Editor homeEdit = SendStopCarFragment$11.this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
                        homeEdit.putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(SendStopCarFragment$11.this.fragment.mActivity);
                    }
                });
                this.fragment.csdDialogwithBtn.show();
            } else {
                // For any other code, the server's info text is shown and initSlide still runs
                // with whatever list the fragment already holds.
                Loading.showMessage(this.fragment.mActivity, object.getString("info"));
                this.fragment.initSlide();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * A failed request also marks isSuccess and calls initSlide. super.onError runs first, so the
     * base subscriber's own error handling comes before the slide setup.
     */
    public void onError(Throwable e) {
        super.onError(e);
        this.fragment.isSuccess = true;
        this.fragment.initSlide();
    }
}
