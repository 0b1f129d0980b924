/*
 * Handles a JSON reply for SecondAppointActivity. For code 00000 it reads data.status: 10000 goes
 * on to an end-time check that calls showDialog or appoint, but only when isAppoint is true; 10010
 * calls showOpenDialog with lotId; any other status calls showErrorDialog with data.title and
 * data.content. Code 10005 replaces the activity's csdDialogwithBtn with a two-button dialog that
 * resets stored login state. Any other code shows the info text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 泊位预约
 */
class SecondAppointActivity$19 extends NewChannelSubscriber {
    /**
     * Owning screen. Its dataList, selectorPosition and mActivity are read, and its
     * csdDialogwithBtn is replaced for code 10005.
     */
    final SecondAppointActivity activity;
    /**
     * When false, status 10000 ends with only the loading indicator hidden.
     */
    final boolean isAppoint;
    /**
     * Passed unchanged to showOpenDialog when status is 10010.
     */
    final String lotId;

    SecondAppointActivity$19(SecondAppointActivity activity, boolean isAppoint, String lotId) {
        this.activity = activity;
        this.isAppoint = isAppoint;
        this.lotId = lotId;
    }

    @Override
    public void onNext(Object o) {
        // Hidden before parsing, so a body that fails to parse only prints a trace and leaves no
        // indicator.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                // status is compared as text. A missing data or status throws JSONException, and
                // nothing is shown.
                String status = jsonObject.getJSONObject("data").getString("status");
                if ("10000".equals(status)) {
                    if (isAppoint) {
                        // With no space end time on the selected entry, appoint runs at once.
                        if (!TextUtils.isEmpty(activity.dataList.get(activity.selectorPosition).getSpaceEndTime())) {
                            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date date = myFmt2.parse(activity.dataList.get(activity.selectorPosition).getSpaceEndTime());
                                // Both times come from the entry at selectorPosition; a value not
                                // matching yyyy-MM-dd HH:mm:ss goes to the ParseException catch,
                                // and neither showDialog nor appoint runs.
                                String s[] = DataUtil.getDatePoor(date, myFmt2.parse(activity.dataList.get(activity.selectorPosition).getCurrenTime()));
                                // showDialog needs element 0 at most 0 and element 1 at most 3.
                                // {"0","3"} gives showDialog, while {"0","4"} or {"2","1"} give
                                // appoint.
                                if (Double.parseDouble(s[0]) <= 0 && Double.parseDouble(s[1]) <= 3) {
                                    activity.showDialog();
                                } else {
                                    activity.appoint();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            activity.appoint();
                        }
                    }
                } else if ("10010".equals(status)) {
                    activity.showOpenDialog(lotId);
                } else {
                    // data must hold both title and content, or JSONException ends handling with
                    // no dialog.
                    activity.showErrorDialog(jsonObject.getJSONObject("data").getString("title"), jsonObject.getJSONObject("data").getString("content"));
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Closes any dialog kept from an earlier reply before the field is overwritten.
                if (activity.csdDialogwithBtn != null)
                    activity.csdDialogwithBtn.dismiss();
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(activity.mActivity);//注销
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // No button: returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, blanks isOrder
                // and the Home login preferences, and nulls the HomeApplication login fields.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    // Keys are set to empty strings, not removed. commit() writes synchronously
                    // before the static fields are cleared.
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Ok button: the same reset, plus login=login on the Intent and a second push
                // cancel.
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Only base handling and hiding the loading indicator happen; no message is shown.
        super.onError(throwable);
        Loading.dissmiss();
    }
}
