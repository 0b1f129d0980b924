/*
 * Handles a response whose data field, on code 00000, is a URL that is opened in
 * PassWebViewActivity. Code 10005 is treated as a lost login: it dismisses any previous dialog,
 * clears isPassList, cancels push registration and shows a two-button dialog. Both buttons return
 * to HomeActivity and wipe the stored user id, login indicator, isOrder and the static user
 * objects. Any other code shows the server's info text, and read or parse errors are only logged.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class OrderFragment$4 extends NewChannelSubscriber<Object> {
    final OrderFragment fragment;

    OrderFragment$4(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ob) {
        // The loading indicator is hidden before the body is read, so it disappears even when
        // reading or parsing fails.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                Intent intent = new Intent(this.fragment.mActivity, PassWebViewActivity.class);
                intent.putExtra("url", jsonResult.getString("data"));
                this.fragment.startActivity(intent);
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // The field is overwritten below, so an older dialog is dismissed first rather
                // than left showing with no reference to it.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                this.fragment.isPassList = false;
                Loading.showMessage(this.fragment.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // The no-button path returns to HomeActivity without a login extra but clears the
                // same stored and static login state as the OK path.
                this.fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(this.fragment.mActivity, HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.fragment.startActivity(intent);
                    SharedUtil.putString(this.fragment.mActivity, "isOrder", "");
                    SharedPreferences preferences = this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the blank USER_ID and LOGIN_IND are stored
                    // before the static user objects are set to null.
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                this.fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(this.fragment.mActivity, HomeActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // This login extra is the only difference in the Intent between the two
                    // buttons.
                    intent.putExtra("login", "login");
                    this.fragment.startActivity(intent);
                    SharedUtil.putString(this.fragment.mActivity, "isOrder", "");
                    SharedPreferences preferences = this.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    // Push registration is cancelled here again, on top of the cancellation made
                    // when the dialog was built. The no-button path does not repeat it.
                    RegiesterPush.cancle(this.fragment.mActivity);
                });
                this.fragment.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.fragment.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The parent class handles the error first. The loading indicator is then hidden, as it is
        // at the start of onNext.
        super.onError(e);
        Loading.dissmiss();
    }
}
