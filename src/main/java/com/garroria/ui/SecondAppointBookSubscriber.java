/*
 * Handles the server reply to a booking request sent from SecondAppointActivity. It parses the
 * body as JSON and branches on its "code" field. On "00000" it shows a success message, stores
 * "isOrder" and returns to HomeActivity with an "isOrder" extra taken from the chosen option's
 * online-door flag, then closes the booking screen. Codes 10002 and 10003 open order details, and
 * 10005 shows a relogin dialog that clears stored login state. Code 10013 offers a dialog leading
 * to a temporary-parking order screen, and any other code shows the server's info text. The
 * handler reads the activity's fields and replaces its shared csdDialogwithBtn slot.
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

class SecondAppointBookSubscriber extends NewChannelSubscriber {
    /**
     * Screen whose fields (mActivity, optionBean, dataBean, lotId, csdDialogwithBtn) the reply
     * handler reads and updates.
     */
    private final SecondAppointActivity secondAppointActivity;

    SecondAppointBookSubscriber(SecondAppointActivity secondAppointActivity) {
        this.secondAppointActivity = secondAppointActivity;
    }

    @Override
    public void onNext(Object o) {
        // Hides the loading indicator first, so it also goes away when the body later fails to
        // parse.
        Loading.dissmiss();
        // The cast assumes the stream emits raw OkHttp bodies. ResponseBody.string() consumes the
        // body, so it is read exactly once here.
        ResponseBody responseBody = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            // getString throws JSONException when "code" is missing, which lands in the catch
            // below with no message shown.
            if (jsonObject.getString("code").equals("00000")) {
                Loading.showMessage(secondAppointActivity.mActivity, "预约成功");
                Intent intent = new Intent(secondAppointActivity.mActivity, HomeActivity.class);
                // With CLEAR_TOP, activities above an existing HomeActivity in the task are
                // removed, so the booking screens do not stay on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                // The extra is "0" only when the flag prints as "1". Example: a flag of 0 or 2
                // gives "1", and a null flag concatenates to "null", which also gives "1".
                if (!TextUtils.isEmpty("" + secondAppointActivity.optionBean.getIsOnlineDoor())) {
                    if ("1".equals("" + secondAppointActivity.optionBean.getIsOnlineDoor())) {
                        intent.putExtra("isOrder", "0");
                    } else {
                        intent.putExtra("isOrder", "1");
                    }
                } else {
                    intent.putExtra("isOrder", "1");
                }
                // The stored preference is set to "1" whatever extra was chosen above.
                SharedUtil.putString(secondAppointActivity.mActivity, "isOrder", "1");
                secondAppointActivity.startActivity(intent);
                secondAppointActivity.finish();
            } else {
                // Codes 10002 and 10003 hand the reply's "info" string to the activity's
                // goOrderDetails.
                if ("10002".equals(jsonObject.getString("code")) || "10003".equals(jsonObject.getString("code"))) {
                    secondAppointActivity.goOrderDetails(jsonObject.getString("info"));
                } else if ("10005".equals(jsonObject.getString("code"))) {
                    // Dismisses any dialog already held in the shared slot before replacing it, so
                    // two relogin dialogs are not stacked.
                    if (secondAppointActivity.csdDialogwithBtn != null) {
                        secondAppointActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(secondAppointActivity.mActivity, jsonObject.getString("info"));
                    // Push registration is cancelled at once, before the user picks either button.
                    RegiesterPush.cancle(secondAppointActivity.mActivity);
                    secondAppointActivity.csdDialogwithBtn = new CSDDialogwithBtn(secondAppointActivity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                    // The cancel button goes home and clears login state: "isOrder", USER_ID and
                    // LOGIN_IND in the "Home" preferences, and both static user objects on
                    // HomeApplication.
                    secondAppointActivity.csdDialogwithBtn.setNoListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity, "isOrder", "");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so the cleared values are on disk before
                        // the user can act on the home screen.
                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    });
                    // The relogin button clears the same state but adds the "login" extra for
                    // HomeActivity and cancels push again.
                    secondAppointActivity.csdDialogwithBtn.setOkListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity, "isOrder", "");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(secondAppointActivity.mActivity);
                    });
                    secondAppointActivity.csdDialogwithBtn.show();
                } else if ("10013".equals(jsonObject.get("code"))) {
                    // data.wkType picks the route. Above 1 opens the order list for the car, while
                    // 1 or less opens the single order named in data. A non-numeric wkType throws
                    // NumberFormatException, which neither catch below handles.
                    if (Integer.parseInt(jsonObject.getJSONObject("data").getString("wkType")) > 1) {
                        TemparyDialog temparyDialog = new TemparyDialog(secondAppointActivity.mActivity, "您有待支付的临停订单,请前往查看", "去查看");
                        temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
                            @Override
                            public void onSubmit() {
                                temparyDialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("carNo", secondAppointActivity.dataBean.getCarNo());
                                // greenChannel() skips ARouter interceptors. Request code 400
                                // sends the result back to the activity's onActivityResult.
                                ARouter.getInstance().build("/ui/CheckTempOrderActivity").with(bundle).greenChannel().navigation(secondAppointActivity.mActivity, 400);
                            }
                        });
                        temparyDialog.show();
                    } else {
                        // The order id and code are read before the dialog is built, so a missing
                        // field fails here and no dialog appears.
                        String orderId = jsonObject.getJSONObject("data").getString("orderWkId");
                        String orderCode = jsonObject.getJSONObject("data").getString("orderWkCode");
                        final TemparyDialog temparyDialog = new TemparyDialog(secondAppointActivity.mActivity, "您有一个待支付的临停订单,请前往查看", "去支付");
                        temparyDialog.setOnSubmitListener(new TemparyDialog.onSubmitListener() {
                            @Override
                            public void onSubmit() {
                                temparyDialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", orderId);
                                bundle.putString("orderCode", orderCode);
                                // Location comes from the stored "LAT" and "LON" preferences, not
                                // from a fresh fix.
                                bundle.putString("lat", SharedUtil.getString(secondAppointActivity.mActivity, "LAT"));
                                bundle.putString("lng", SharedUtil.getString(secondAppointActivity.mActivity, "LON"));
                                bundle.putString("lotId", secondAppointActivity.lotId);
                                ARouter.getInstance().build("/ui/TempOrderDetailsActivity").with(bundle).greenChannel().navigation(secondAppointActivity.mActivity, 400);
                            }
                        });
                        temparyDialog.show();
                    }
                } else {
                    // Any other error code only shows the server's info text.
                    Loading.showMessage(secondAppointActivity.mActivity, jsonObject.getString("info"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t) {
        // The base class handles the error before the loading indicator is hidden.
        super.onError(t);
        Loading.dissmiss();
    }
}
