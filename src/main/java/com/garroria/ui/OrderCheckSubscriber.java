/*
 * Handles the reply to a submit made from ParkLotDetailsActivity and routes the user on by the
 * reply's "code". Code "00000" stores an order flag, opens HomeActivity and finishes the details
 * screen. Codes "10002" and "10003" hand "info" to goOrderDetails, and "10005" resets the stored
 * login behind a two-button dialog. Code "10013" offers a dialog that opens one of two
 * temporary-order screens. Any other code only shows "info". The loading indicator is dismissed on
 * both the reply path and the error path.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.TemparyDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared with the raw NewChannelSubscriber type, so onNext receives a plain Object.
 */
class OrderCheckSubscriber extends NewChannelSubscriber {
    public OrderCheckSubscriber(final ParkLotDetailsActivity parkLotDetailsActivity) {
        super();
        this.parkLotDetailsActivity = parkLotDetailsActivity;
    }

    /**
     * The screen whose fields and methods each branch uses, such as mActivity, isOnLine, dataBean
     * and lotId.
     */
    final ParkLotDetailsActivity parkLotDetailsActivity;

    public void onNext(Object o) {
        // Dismissing first hides the indicator for every reply, including ones that later fail to
        // read or parse.
        Loading.dissmiss();
        JSONObject jsonObject;
        ResponseBody responseBody = (ResponseBody) o;
        try {
            jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                Loading.showMessage(parkLotDetailsActivity.mActivity, "预约成功");
                Intent intent = new Intent(parkLotDetailsActivity.mActivity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Maps isOnLine to the intent extra. For example, "1" gives isOrder "0", while
                // "0", another value, null or empty gives "1".
                if (!TextUtils.isEmpty(parkLotDetailsActivity.isOnLine)) {
                    if ("1".equals(parkLotDetailsActivity.isOnLine)) {
                        intent.putExtra("isOrder", "0");
                    } else {
                        intent.putExtra("isOrder", "1");
                    }
                } else {
                    intent.putExtra("isOrder", "1");

                }
                // The stored isOrder value is "1" whatever extra was put on the intent above.
                SharedUtil.putString(parkLotDetailsActivity.mActivity, "isOrder", "1");
                parkLotDetailsActivity.startActivity(intent);
                // Finishing removes the details screen, so going back from HomeActivity does not
                // return to it.
                parkLotDetailsActivity.finish();
            } else if ("10002".equals(jsonObject.getString("code")) || "10003".equals(jsonObject.getString("code"))) {
                parkLotDetailsActivity.goOrderDetails(jsonObject.getString("info"));
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The old dialog is closed before the field is overwritten with a new one.
                if (null != parkLotDetailsActivity.csdDialogwithBtn) {
                    parkLotDetailsActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(parkLotDetailsActivity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(parkLotDetailsActivity.mActivity);
                parkLotDetailsActivity.csdDialogwithBtn = new CSDDialogwithBtn(parkLotDetailsActivity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel clears the stored user and order state and returns to HomeActivity with
                // no extra.
                parkLotDetailsActivity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent1 = new Intent(parkLotDetailsActivity.mActivity, HomeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    parkLotDetailsActivity.startActivity(intent1);
                    SharedUtil.putString(parkLotDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Re-login does the same reset, adds the "login" extra and cancels push a second
                // time.
                parkLotDetailsActivity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent1 = new Intent(parkLotDetailsActivity.mActivity, HomeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent1.putExtra("login", "login");
                    parkLotDetailsActivity.startActivity(intent1);
                    SharedUtil.putString(parkLotDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(parkLotDetailsActivity.mActivity);
                });
                parkLotDetailsActivity.csdDialogwithBtn.show();
            } else if ("10013".equals(jsonObject.get("code"))) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                // wkType arrives as a string and is parsed to an int. For example, "2" takes the
                // first dialog, and "1" or "0" takes the second.
                int wkType = Integer.parseInt(jsonObject1.getString("wkType"));
                if (wkType > 1) {
                    TemparyDialog temparyDialog = new TemparyDialog(parkLotDetailsActivity.mActivity, "您有待支付的临停订单,请前往查看", "去查看");
                    temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
                        @Override
                        public void onSubmit() {
                            temparyDialog.dismiss();
                            Bundle bundle = new Bundle();
                            // dataBean is read when the button is tapped, so it must be set by
                            // then.
                            bundle.putString("carNo", parkLotDetailsActivity.dataBean.getCarNo());

                            // greenChannel makes ARouter skip its interceptors. Request code 400
                            // sends the result back to the details activity.
                            ARouter.getInstance().build("/ui/CheckTempOrderActivity").with(bundle).greenChannel().navigation(parkLotDetailsActivity.mActivity, 400);
                        }
                    });
                    temparyDialog.show();
                } else {
                    // Both keys are read before the dialog is built, so a missing key throws
                    // JSONException and no dialog appears.
                    String orderId = jsonObject1.getString("orderWkId");
                    String orderCode = jsonObject1.getString("orderWkCode");
                    TemparyDialog temparyDialog = new TemparyDialog(parkLotDetailsActivity.mActivity, "您有一个待支付的临停订单,请前往查看", "去支付");
                    temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
                        @Override
                        public void onSubmit() {
                            temparyDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", orderId);
                            bundle.putString("orderCode", orderCode);
                            // The stored coordinates are read at tap time, not when the reply
                            // arrives.
                            bundle.putString("lat", SharedUtil.getString(parkLotDetailsActivity.mActivity, "LAT"));
                            bundle.putString("lng", SharedUtil.getString(parkLotDetailsActivity.mActivity, "LON"));
                            bundle.putString("lotId", parkLotDetailsActivity.lotId);

                            ARouter.getInstance().build("/ui/TempOrderDetailsActivity").with(bundle).greenChannel().navigation(parkLotDetailsActivity.mActivity, 400);
                        }
                    });
                    temparyDialog.show();
                }
            } else {
                Loading.showMessage(parkLotDetailsActivity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, then the indicator is hidden so a failed request does not
        // leave it on screen.
        super.onError(e);
        Loading.dissmiss();
    }
}
