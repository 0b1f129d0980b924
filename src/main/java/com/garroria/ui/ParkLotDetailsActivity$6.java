/*
 * Handles a response that decides whether the reservation step goes ahead. onNext hides the
 * loading indicator and branches on the code. On 00000 a TelecomDialog of type 2 or 3 shows the
 * returned star level and message, and only type 2 leads on to a timing check and then showDialog
 * or appoint. Code 10002 shows an empty type 1 dialog, 10005 runs the re-login flow, and anything
 * else shows the info text. Unlike ParkLotDetailsActivity$4 and $5, this subscriber does not call
 * checkAppoint.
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

// 车位预约
class ParkLotDetailsActivity$6 extends NewChannelSubscriber {

    ParkLotDetailsActivity$6(ParkLotDetailsActivity parkLotDetailsActivity) {
        this.activity = parkLotDetailsActivity;
    }

    /**
     * The activity itself serves as the Context in this class, rather than its mActivity field.
     */
    final ParkLotDetailsActivity activity;

    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                // Status 2 selects dialog type 2, whose ok button continues to the timing check.
                // Any other status gets type 3, whose ok button only closes it.
                if ("2".equals(jsonResult.getJSONObject("data").getString("status"))) {
                    // The title is the starLevel value placed between a fixed prefix and suffix. A
                    // missing starLevel or message key throws JSONException, which is caught
                    // below, and no dialog appears.
                    TelecomDialog telecomDialog = new TelecomDialog(activity, 2,
                            "尊敬的电信"
                                    + jsonResult.getJSONObject("data").getString("starLevel")
                                    + "星级用户",
                            jsonResult.getJSONObject("data").getString("message"));
                    telecomDialog.show();
                    telecomDialog.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {

                            telecomDialog.dismiss();
                            //视距离时间差大小判断展示不同方案
                            if (!TextUtils.isEmpty(activity.spaceBean.getSpaceEndTime())) {
                                // Both times come from the server's space data, not the device
                                // clock. Both must match this pattern, or parse throws.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date endTime = null;
                                Date currentTime = null;
                                try {
                                    endTime = simpleDateFormat.parse(activity.spaceBean.getSpaceEndTime());
                                    currentTime = simpleDateFormat.parse(activity.spaceBean.getCurrenTime());
                                    // Only the first two elements of getDatePoor's result are
                                    // compared. For example, {"0","2"} calls showDialog, while
                                    // {"0","4"} or {"1","0"} calls appoint.
                                    String[] time = DataUtil.getDatePoor(endTime, currentTime);
                                    if (Double.parseDouble(time[0]) <= 0 && Double.parseDouble(time[1]) <= 3) {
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
                    });
                } else {
                    TelecomDialog telecomDialog = new TelecomDialog(activity, 3,
                            "尊敬的电信"
                                    + jsonResult.getJSONObject("data").getString("starLevel")
                                    + "星级用户",
                            jsonResult.getJSONObject("data").getString("message"));
                    telecomDialog.show();
                    telecomDialog.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            telecomDialog.dismiss();
                        }
                    });
                }

            } else if ("10002".equals(jsonResult.getString("code"))) {
                // Code 10002 shows type 1 with an empty title and message, and its ok button only
                // dismisses it.
                TelecomDialog telecomDialog = new TelecomDialog(activity, 1, "", "");
                telecomDialog.setOkListener(new DialogOkListener() {
                    @Override
                    public void setOnOkListener() {
                        telecomDialog.dismiss();

                    }
                });
                telecomDialog.show();
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Same re-login flow as in ParkLotDetailsActivity$4 and $5, with the activity
                // itself as the Context.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false,
                        false);
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity, "isOrder", "");
                    SharedPreferences prefer = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    prefer.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity, "isOrder", "");
                    SharedPreferences prefer = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    prefer.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity);

                });
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // After the base handling, shows a fixed network-error message and hides the loading
        // indicator. No dialog or reservation step follows.
        super.onError(throwable);
        Loading.showMessage(activity, "网络错误");
        Loading.dissmiss();
    }
}
