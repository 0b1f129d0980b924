/*
 * Handles a JSON reply for SecondAppointActivity by showing a TelecomDialog whose title embeds the
 * returned star level. For status 2, its OK button goes on to an end-time check that leads to
 * showDialog or appoint; any other status gives a dialog that only closes. Code 10002 shows a
 * TelecomDialog with empty texts, and code 10005 replaces the activity's csdDialogwithBtn with a
 * two-button dialog that resets login state. Any other code shows the info text. onError shows a
 * network error message and hides the loading indicator.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.TelecomDialog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SecondAppointActivity$18 extends NewChannelSubscriber {
    /**
     * Owning screen. The handlers read its dataList, selectorPosition and mActivity and overwrite
     * its csdDialogwithBtn field.
     */
    final SecondAppointActivity activity;

    SecondAppointActivity$18(SecondAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Hidden first, so a body that fails to parse leaves no loading indicator. Such failures
        // only print a trace.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                // Only the exact text 2 takes this path. A missing data or status throws
                // JSONException, which is caught below, so no dialog appears.
                if ("2".equals(jsonObject.getJSONObject("data").getString("status"))) {
                    // The int argument is 2 here, 3 in the else branch and 1 for code 10002. A
                    // starLevel of 5 gives the title 尊敬的电信5星级用户.
                    final TelecomDialog dialog = new TelecomDialog(activity.mActivity, 2,
                            "尊敬的电信" + jsonObject.getJSONObject("data").getString("starLevel") + "星级用户",
                            jsonObject.getJSONObject("data").getString("message"));
                    dialog.show();
                    dialog.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            dialog.dismiss();
                            // The selected entry is read again when OK is pressed. With no space
                            // end time, appoint runs directly; otherwise the end time and current
                            // time are parsed with the same pattern.
                            if (!TextUtils.isEmpty(activity.dataList.get(activity.selectorPosition).getSpaceEndTime())) {
                                SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date date=myFmt2.parse(activity.dataList.get(activity.selectorPosition).getSpaceEndTime());
                                    // getDatePoor receives the end time first and the current time
                                    // second. Only its first two elements are used, each parsed as
                                    // a number.
                                    String s[] = DataUtil.getDatePoor(date, myFmt2.parse(activity.dataList.get(activity.selectorPosition).getCurrenTime()));
                                    // showDialog runs only when element 0 is at most 0 and element
                                    // 1 is at most 3. {"0","2"} gives showDialog, while {"1","0"}
                                    // or {"0","4"} give appoint.
                                    if (Double.parseDouble(s[0]) <= 0 && Double.parseDouble(s[1]) <= 3) {
                                        activity.showDialog();
                                    } else {
                                        activity.appoint();
                                    }
                                } catch (ParseException e) {
                                    // A time not matching yyyy-MM-dd HH:mm:ss ends here, so
                                    // neither showDialog nor appoint is called after the dialog
                                    // closes.
                                    e.printStackTrace();
                                }

                            } else {
                                activity.appoint();
                            }
                        }
                    });
                } else {
                    // Any status other than 2 shows the type 3 dialog, whose OK handler only
                    // dismisses it.
                    final TelecomDialog dialog = new TelecomDialog(activity.mActivity, 3,
                            "尊敬的电信" + jsonObject.getJSONObject("data").getString("starLevel") + "星级用户",
                            jsonObject.getJSONObject("data").getString("message"));
                    dialog.show();
                    dialog.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            dialog.dismiss();
                        }
                    });
                }
            } else if ("10002".equals(jsonObject.getString("code"))) {
                // This branch ignores the data object and passes an empty title and message.
                final TelecomDialog dialog = new TelecomDialog(activity.mActivity, 1, "", "");
                dialog.setOkListener(new DialogOkListener() {
                    @Override
                    public void setOnOkListener() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Closes a dialog left from an earlier reply so it is not left open when the field
                // is overwritten.
                if (activity.csdDialogwithBtn != null)
                    activity.csdDialogwithBtn.dismiss();
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(activity.mActivity);//注销
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // No button: returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, blanks isOrder
                // and the USER_ID and LOGIN_IND Home preferences, and nulls the login fields
                // shared through HomeApplication.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    // Values become empty strings, not removed keys. commit() stores them
                    // synchronously before the static fields are cleared.
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Ok button: the same reset, plus login=login on the Intent and a second push
                // cancel after the one done when the dialog was built.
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
    public void onError(Throwable t) {
        // A fixed network error text is shown before the loading indicator is hidden.
        super.onError(t);
        Loading.showMessage(activity.mActivity, "网络错误");
        Loading.dissmiss();
    }

}
