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
    final SecondAppointActivity this$0;
    final boolean val$isAppoint;
    final String val$lotId;

    SecondAppointActivity$19(SecondAppointActivity this$0, boolean val$isAppoint, String val$lotId) {
        this.this$0 = this$0;
        this.val$isAppoint = val$isAppoint;
        this.val$lotId = val$lotId;
    }

    /**
     * Handles the berth booking check. data.status "10000" continues to booking, "10010" asks to
     * open lotId, and anything else shows the server's title and content.
     */
    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                String status = jsonObject.getJSONObject("data").getString("status");
                if ("10000".equals(status)) {
                    // When isAppoint is false, a "10000" reply does nothing more, since the
                    // loading indicator is already closed.
                    if (val$isAppoint) {
                        // This uses the same end-time rule as the telecom check. An empty end time
                        // books directly; otherwise the first two values from getDatePoor decide
                        // between showDialog() and appoint().
                        if (!TextUtils.isEmpty(this$0.dataList.get(this$0.selectorPosition).getSpaceEndTime())) {
                            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date date = myFmt2.parse(this$0.dataList.get(this$0.selectorPosition).getSpaceEndTime());
                                String s[] = DataUtil.getDatePoor(date, myFmt2.parse(this$0.dataList.get(this$0.selectorPosition).getCurrenTime()));
                                if (Double.parseDouble(s[0]) <= 0 && Double.parseDouble(s[1]) <= 3) {
                                    this$0.showDialog();
                                } else {
                                    this$0.appoint();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        } else {
                            this$0.appoint();
                        }
                    }
                } else if ("10010".equals(status)) {
                    this$0.showOpenDialog(val$lotId);
                } else {
                    this$0.showErrorDialog(jsonObject.getJSONObject("data").getString("title"), jsonObject.getJSONObject("data").getString("content"));
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Only one logout dialog is kept on the activity, so the old one is closed before
                // it is replaced.
                if (this$0.csdDialogwithBtn != null)
                    this$0.csdDialogwithBtn.dismiss();
                Loading.showMessage(this$0.mActivity, jsonObject.getString("info"));
                // Push is cancelled immediately, and the OK button cancels it again after clearing
                // the login.
                RegiesterPush.cancle(this$0.mActivity);//注销
                this$0.csdDialogwithBtn = new CSDDialogwithBtn(this$0.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both buttons clear USER_ID, LOGIN_IND, isOrder and the static user state. Only
                // OK adds the "login" extra.
                this$0.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(this$0.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this$0.startActivity(intent);
                    SharedUtil.putString(this$0.mActivity, "isOrder", "");
                    SharedPreferences preferences = this$0.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                this$0.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(this$0.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    this$0.startActivity(intent);
                    SharedUtil.putString(this$0.mActivity, "isOrder", "");
                    SharedPreferences preferences = this$0.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(this$0.mActivity);
                });
                this$0.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this$0.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // No message is shown on failure here; only the loading indicator is closed.
        super.onError(throwable);
        Loading.dissmiss();
    }
}
