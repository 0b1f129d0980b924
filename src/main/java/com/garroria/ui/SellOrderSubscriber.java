/*
 * Handles the server reply to a parking-space sell order for SellSpaceMapActivity: the raw body is
 * read once as JSON and routed by its "code" field. On code 00000 the reply is also mapped with
 * Gson to SellOrder and one of two pay dialogs is opened. The dialog's callbacks either hand
 * payment back to the activity's payWeixin or payByAl, or refresh the activity's space list and
 * map and show success. On code 10005 a two-button dialog, kept in the activity's shared
 * csdDialogwithBtn field, clears stored user values; any other code shows the reply's info text.
 * The activity's sellSpaceDetails must already be set, as SellSpaceDetailsSubscriber does, before
 * a success reply arrives.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.bean.SellOrder;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.NewSellPayDialog;
import com.garroria.utils.view.dialog.SellPayDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SellOrderSubscriber extends NewChannelSubscriber {
    /**
     * Final, so every callback below acts on the same activity's fields and methods.
     */
    final SellSpaceMapActivity  outer;

    SellOrderSubscriber(SellSpaceMapActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        // Called before parsing, so it runs even when reading or parsing the body fails below.
        Loading.dissmiss();
        // Assumes the stream emits a ResponseBody; any other type throws ClassCastException, which
        // this method does not catch.
        ResponseBody body = (ResponseBody) o;

        try {
            // An OkHttp body can be read only once with string(), so this single JSONObject is
            // reused by every branch and captured by the dialog callbacks.
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                // Gson maps the whole reply, not only data, onto SellOrder; the raw jsonObject is
                // still used below for usableBalance and deposit.
                SellOrder sellOrder = new Gson().fromJson(jsonObject.toString(), SellOrder.class);
                // pay types returned: use the dialog that offers them
                if(sellOrder.getData().getPayTypeList() !=null && sellOrder.getData().getPayTypeList().size() >0){
                    // getJSONObject and getString throw JSONException when a key is absent, and
                    // then no dialog is shown. The space sell id comes from
                    // outer.sellSpaceDetails, so that field must be set first, because only JSON
                    // and IO exceptions are caught here.
                    NewSellPayDialog sellPayDialog = new NewSellPayDialog(outer.mActivity, "车位买卖", jsonObject.getJSONObject("data").getString("usableBalance"),
                            jsonObject.getJSONObject("data").getString("deposit"),
                            outer.sellSpaceDetails.getData().getSpaceSellId() + "", sellOrder.getData().getPayTypeList(),outer.lotId);
                    sellPayDialog.setOnItentClick(new NewSellPayDialog.onIntentListener() {
                        @Override
                        public void onIntent(List<PayOrder.DataBean.CouponListBean> couponIds, String money) {

                        }
                        @Override
                        public void onFaile() {
                            try {
                                // Reloads the space list before showing the info text, which is
                                // read from the same success reply captured above.
                                outer.getSpaceList(true);
                                Loading.showMessage(outer.mActivity, jsonObject.getString("info").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void payWx(OrderPay.DataBean wechate) {
                            // The dialog is closed before the activity's payment method is called.
                            sellPayDialog.dismiss();
                            outer.payWeixin(wechate);

                        }

                        @Override
                        public void payAlipay(String out_trade_no) {
                            sellPayDialog.dismiss();
                            outer.payByAl(out_trade_no);
                        }

                        @Override
                        public void onSubmit() {
                            // After a completed payment both the list and the map are reloaded,
                            // then the success view is shown.
                            outer.getSpaceList(true);
                            outer.getSpaceMap();
                            outer.showPaySuccess();
                        }
                    });
                    sellPayDialog.show();
                }else {
                    // Reached when payTypeList is null or empty; for example a reply with
                    // "payTypeList": [] has size 0 and takes this path, and this dialog receives
                    // neither the list nor lotId.
                    SellPayDialog sellPayDialog = new SellPayDialog(outer.mActivity, "车位买卖", jsonObject.getJSONObject("data").getString("usableBalance"),
                            jsonObject.getJSONObject("data").getString("deposit"),
                            outer.sellSpaceDetails.getData().getSpaceSellId() + "");
                    sellPayDialog.setOnItentClick(new SellPayDialog.onIntentListener() {
                        @Override
                        public void onIntent(List<PayOrder.DataBean.CouponListBean> couponIds, String money) {

                        }

                        @Override
                        public void onFaile() {
                            try {
                                outer.getSpaceList(true);
                                Loading.showMessage(outer.mActivity, jsonObject.getString("info").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void payWx(OrderPay.DataBean wechate) {
                            sellPayDialog.dismiss();
                            outer.payWeixin(wechate);

                        }

                        @Override
                        public void payAlipay(String out_trade_no) {
                            sellPayDialog.dismiss();
                            outer.payByAl(out_trade_no);

                        }

                        @Override
                        public void onSubmit() {
                            outer.getSpaceList(true);
                            outer.getSpaceMap();
                            outer.showPaySuccess();
                        }
                    });
                    sellPayDialog.show();
                }

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Only one re-login dialog is tracked in the activity's shared field, so any
                // earlier one is dismissed before being replaced.
                if (outer.csdDialogwithBtn != null) {
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                // Runs as soon as the code is seen, so it happens whichever button the user later
                // picks.
                RegiesterPush.cancle(outer.mActivity);

                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示",
                        jsonObject.getString("info"), "取消",
                        "重新登录", true, true, false, false);
                // No button: returns to HomeActivity without the login extra, resets isOrder,
                // clears USER_ID and LOGIN_IND, and nulls the static HomeApplication fields.
                outer.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    // If HomeActivity is already in the task, CLEAR_TOP finishes the activities
                    // above it, including this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the cleared values are stored before the
                    // static fields are reset.
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Ok button: the same clearing as the No button, plus a "login" extra on the
                // intent and a second RegiesterPush.cancle call.
                outer.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(outer.mActivity);
                });
                outer.csdDialogwithBtn.show();

            } else {
                // Any other code only shows the info text; a reply without "info" throws
                // JSONException, which is printed below.
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }

        } catch (JSONException e) {
            // Read and parse errors are only printed, so the user sees no message;
            // Loading.dissmiss has already run above.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only delegates to NewChannelSubscriber; unlike SellSpaceDetailsSubscriber it does not
        // call Loading.dissmiss here.
        super.onError(e);
    }
}
