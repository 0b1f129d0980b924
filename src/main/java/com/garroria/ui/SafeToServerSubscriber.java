/*
 * Handles the server's reply to a submission made through SecondShareCarActivity, hiding the
 * Loading indicator on both success and error. When code is 00000 and stemp is "4", a data.success
 * of "0" closes any open ChooseQuarterActivity, ChooseLocationActivity and ParkLotActivity,
 * broadcasts ASK and finishes; any other success value asks whether to resubmit for manual review
 * and calls back into the activity's safeToServer. For other stemp values it only finishes when
 * isFinish is set. Code 10005 runs the same dialog-driven login reset as the other subscribers.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SafeToServerSubscriber extends NewChannelSubscriber<Object> {
    final  SecondShareCarActivity outer;
    /**
     * stemp selects the success branch, and only "4" checks data.success; flag picks the broadcast
     * type; isFinish is consulted only when stemp is not "4".
     */
    final String stemp;
    final String flag;
    final  boolean isFinish;

    SafeToServerSubscriber(SecondShareCarActivity outer, String stemp, String flag, boolean isFinish) {
        this.outer=outer;
        this.stemp = stemp;
        this.flag = flag;
        this.isFinish = isFinish;
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first; the indicator is hidden afterwards so it does
        // not stay up after a failed request.
        super.onError(e);
        Loading.dissmiss();
    }

    @Override
    public void onNext(Object o) {
        // Dismissed before parsing, so the indicator is hidden even when parsing throws.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                if("4".equals(stemp)){
                    if ("0".equals(jsonResult.getJSONObject("data").getString("success"))) {
                        if ("4".equals(stemp)) {
                            // Each static reference is null-checked because those activities may
                            // not be open; finishing them here means none of them remain after
                            // this one finishes.
                            if (ChooseQuarterActivity.chooseQuarterActivity != null) {
                                ChooseQuarterActivity.chooseQuarterActivity.finish();
                            }
                            if (ChooseLocationActivity.chooseLocationActivity != null) {
                                ChooseLocationActivity.chooseLocationActivity.finish();
                            }
                            if (ParkLotActivity.parkLotActivity != null) {
                                ParkLotActivity.parkLotActivity.finish();
                            }
                            Intent intent = new Intent("ASK");
                            // Example: flag "1" sends type "2"; flag "0", null or any other value
                            // sends type "1".
                            if("1".equals(flag)){
                                intent.putExtra("type", "2");
                            }else{
                                intent.putExtra("type", "1");
                            }
                            outer.sendBroadcast(intent);
                            outer.finish();
                        }
                    } else {
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity,
                                "", "您提交的车位信息与物业登记的信息未匹配成功,是否继续提交人工审核", "取消", "确认");
                        csdDialogwithBtn.setOkListener(() -> {
                            csdDialogwithBtn.dismiss();
                            // Confirming calls safeToServer again with the same stemp, true and
                            // "1".
                            outer.safeToServer(stemp, true, "1");
                        });
                        csdDialogwithBtn.setNoListener(() -> csdDialogwithBtn.dismiss());
                        csdDialogwithBtn.show();
                    }
                }else{
                    // A stemp other than "4" ignores data and only finishes the activity when
                    // isFinish is true.
                    if(isFinish){
                        outer.finish();
                    }
                }
            }else if ("10005".equals(jsonResult.getString("code"))) {
                if (outer.csdDialogwithBtn != null) {
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(outer.mActivity);
                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示", jsonResult.getString("info"), "取消",
                        "重新登录", true, true, false, false);
                outer.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(outer.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences sp = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;

                });
                outer.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(outer.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences sp = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(outer.mActivity);
                });
                outer.csdDialogwithBtn.show();
            }else
                Loading.showMessage(outer.mActivity, jsonResult.getString("info"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
