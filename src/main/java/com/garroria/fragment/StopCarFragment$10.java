/*
 * Handles one response by parsing its body as JSON and branching on the "code" string. Code 00000
 * maps the JSON to HomeCarList. If spaceApply has entries, a CarDialog is shown and its dismissal
 * triggers fragment.getLongUser; otherwise getLongUser runs at once. Code 10005 replaces the
 * fragment's shared csdDialogwithBtn with a cancel or re-login dialog whose listeners call the two
 * static helpers below. Other codes and onError also lead to getLongUser, while a JSON or read
 * failure only prints a stack trace.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HomeCarList;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CarDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$10 extends NewChannelSubscriber {
    final StopCarFragment fragment;

    StopCarFragment$10(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object t) {
        try {
            // ResponseBody.string() consumes the body, so it is read once here and Gson later
            // reparses from result.toString().
            JSONObject result = new JSONObject(((ResponseBody) t).string());
            String code = result.getString("code");
            if ("00000".equals(code)) {
                HomeCarList carList = new Gson().fromJson(result.toString(), HomeCarList.class);
                // A non-empty spaceApply list returns early and leaves getLongUser to the dismiss
                // listener, so this path does not call it twice.
                if (carList.getData().getSpaceApply().size() > 0) {
                    CarDialog carDialog = new CarDialog(this.fragment.mActivity, carList.getData().getSpaceApply());
                    carDialog.setOnDismissListener(new StopCarFragment$10$1(this));
                    carDialog.show();
                    return;
                }
                this.fragment.getLongUser();
            } else if ("10005".equals(code)) {
                // Any dialog already held in the shared field is dismissed before the field is
                // overwritten, so the old one is not left open without a reference.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, result.getString("info"));
                // Push registration is cancelled as soon as code 10005 arrives, before the user
                // chooses either button.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", result.getString("info"), "取消", "重新登录", true, true, false, false);
                // No leads to _lambda$onNext$0 and OK to _lambda$onNext$1; both reset the same
                // stored login state.
                this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$10$$Lambda$1.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$10$$Lambda$2.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.show();
            } else {
                this.fragment.getLongUser();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Cancel path. It starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing
     * HomeActivity in the task is brought forward with the activities above it closed. It then
     * blanks isOrder, USER_ID and LOGIN_IND and nulls the static user objects on HomeApplication.
     */
    static void _lambda$onNext$0(StopCarFragment$10 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        // commit() writes synchronously, so the cleared IDs are saved before the static fields are
        // nulled.
        outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Re-login path. It does the same reset as _lambda$onNext$0, adds a "login" extra to the
     * intent, and cancels push registration once more.
     */
    static void _lambda$onNext$1(StopCarFragment$10 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(outer.fragment.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // Runs the base error handling first, then still requests getLongUser, so a failed request
        // does not block that follow-up.
        super.onError(e);
        this.fragment.getLongUser();
    }
}
