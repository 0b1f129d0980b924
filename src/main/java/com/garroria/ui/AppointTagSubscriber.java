/*
 * Reads the tag response for SecondAppointActivity as JSON and branches on its code field. Code
 * 00000 maps the body to AppointTag and copies its homeTags and tags into the activity's topList
 * and bottomList. Code 10005 swaps the activity's shared dialog for one whose buttons reach
 * logoutToHome or reloginToHome, and any other code shows the info text. Each of these branches,
 * and onError, ends by calling activity.checkTag.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.AppointTag;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class AppointTagSubscriber extends NewChannelSubscriber<Object> {
    private final SecondAppointActivity activity;
    AppointTagSubscriber(SecondAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody value = (ResponseBody) ob;
        try {
            // string() consumes the body in one read. A read failure throws IOException, and bad
            // JSON or a missing code key throws JSONException; both are only printed below, so
            // checkTag is not reached on those paths.
            JSONObject jsonResult = new JSONObject(value.string());
            if ("00000".equals(jsonResult.getString("code"))) {
                AppointTag tagBean = new Gson().fromJson(jsonResult.toString(), AppointTag.class);
                // The lists are replaced only when at least one is non-empty: 0 home tags and 3
                // tags empties topList and puts 3 items in bottomList, while 0 and 0 keeps the
                // previous contents.
                if (tagBean.getData().getHomeTags().size() > 0 || tagBean.getData().getTags().size() > 0) {
                    activity.topList.clear();
                    activity.topList.addAll(tagBean.getData().getHomeTags());
                    activity.bottomList.clear();
                    activity.bottomList.addAll(tagBean.getData().getTags());
                }
                activity.checkTag();
            } else if ("10005".equals(jsonResult.getString("code"))) {
                activity.checkTag();
                // The old dialog is dismissed before the shared field is overwritten, otherwise it
                // would stay on screen with nothing referencing it.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                        true, true, false, false);
                // Inside the lambda, this is the subscriber, which the static helpers use to reach
                // the activity.
                activity.csdDialogwithBtn.setNoListener(() -> {
                            logoutToHome(this);                        }
                );
                activity.csdDialogwithBtn.setOkListener(() -> {
                    reloginToHome(this);
                });
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                activity.checkTag();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing HomeActivity in the task.
     * The login values are then blanked in preferences, with commit writing synchronously, and the
     * static user fields are set to null.
     */
    private static void logoutToHome(AppointTagSubscriber subscriber) {

        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Performs the same reset as logoutToHome, plus a login extra for HomeActivity and a second
     * push cancel after the one in onNext.
     */
    private static void reloginToHome(AppointTagSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);

    }

    /**
     * A failed request still reaches checkTag once the base class has handled the error.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.checkTag();
    }
}
