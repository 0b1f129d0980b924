/*
 * Handles the reply to a submission made by ShareCarActivity, with the step, flag and finish
 * switch fixed at construction. Loading.dissmiss runs first in both onNext and onError, so the
 * progress indicator closes on either path. For step "4", a success with data.success "0" closes
 * the open chooser and parking-lot screens, reopens ParkLotActivity through ARouter and finishes
 * the activity. Any other success value instead offers a confirmation dialog that resubmits. Other
 * steps finish only when isFinish is set, and non-success codes take the same login-clearing or
 * message paths as the other ShareCar subscribers.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.launcher.ARouter;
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

 class ShareCarSubmitSubscriber extends NewChannelSubscriber<Object> {
    /**
     * Submission step. Only "4" gets the success check and screen reset, and it is passed on
     * unchanged when the user confirms a resubmit.
     */
    private final String stemp;
    /**
     * When "1", ParkLotActivity is opened with type "2"; any other value, null included, opens it
     * with no extra.
     */
    private final String flag;
    /**
     * Read only for steps other than "4": when true, the activity finishes after a success reply.
     */
    private final boolean isFinish;
    final ShareCarActivity activity;

    ShareCarSubmitSubscriber(ShareCarActivity activity, String stemp, String flag, boolean isFinish) {
        this.activity = activity;
        this.stemp = stemp;
        this.flag = flag;
        this.isFinish = isFinish;
    }

    @Override
    public void onNext(Object ob) {
        // The indicator is dismissed before parsing, so it closes even when the body cannot be
        // read.
        Loading.dissmiss();
        final ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                if ("4".equals(stemp)) {
                    // getJSONObject and getString throw JSONException if "data" or "success" is
                    // missing. That ends in the printed stack trace with the activity left open.
                    if ("0".equals(jsonResult.getJSONObject("data").getString("success"))) {
                        if ("4".equals(stemp)) {
                            // Each static reference is null-checked because those screens may not
                            // be open. All three are finished before ParkLotActivity is opened
                            // again.
                            if (ChooseQuarterActivity.chooseQuarterActivity != null) {
                                ChooseQuarterActivity.chooseQuarterActivity.finish();
                            }
                            if (ChooseLocationActivity.chooseLocationActivity != null) {
                                ChooseLocationActivity.chooseLocationActivity.finish();
                            }
                            if (ParkLotActivity.parkLotActivity != null) {
                                ParkLotActivity.parkLotActivity.finish();
                            }
                            if ("1".equals(flag)) {
                                // greenChannel() makes ARouter skip its interceptors for this
                                // navigation.
                                ARouter.getInstance().build("/ui/ParkLotActivity").withString("type", "2").greenChannel().navigation();
                            } else {
                                ARouter.getInstance().build("/ui/ParkLotActivity").greenChannel().navigation();

                            }
                            activity.finish();
                        }
                    } else {
                        // Any success value other than "0" lands here, e.g. "1". This dialog is
                        // local and not stored in activity.csdDialogwithBtn, so the login-clearing
                        // branch does not dismiss it.
                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "", "您提交的车位信息与物业登记的信息未匹配成功,是否继续提交人工审核", "取消", "确认");
                        // The OK handler comes from ShareCarOnNextDialogOk.create with this
                        // subscriber, the dialog and the step; the cancel button only closes the
                        // dialog.
                        csdDialogwithBtn.setOkListener(ShareCarOnNextDialogOk.create(this, csdDialogwithBtn, stemp));
                        csdDialogwithBtn.setNoListener(() -> {
                            csdDialogwithBtn.dismiss();
                        });
                        csdDialogwithBtn.show();
                    }
                } else {
                    // For other steps a success does nothing unless isFinish was set at
                    // construction.
                    if (isFinish) {
                        activity.finish();
                    }
                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Same login-clearing dialog as the other ShareCar subscribers. It replaces the
                // shared field after dismissing the previous dialog.
                if (activity.csdDialogwithBtn != null) activity.csdDialogwithBtn.dismiss();
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);

                });
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        Loading.dissmiss();
    }

    /**
     * Closes the confirmation dialog, then resubmits the same step through the activity's
     * safeToServer with true and "1". The subscriber is passed in explicitly because the method is
     * static.
     */
    static void _lambda$onNext$0(ShareCarSubmitSubscriber subscriber, CSDDialogwithBtn csdDialogwithBtn, String stemp) {
        csdDialogwithBtn.dismiss();
        subscriber.activity.safeToServer(stemp, true, "1");
    }
}
