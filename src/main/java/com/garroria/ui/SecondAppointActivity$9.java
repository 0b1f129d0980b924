package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.OptionBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same handling as $8, but it never calls checkAppoint, neither on error nor after any response
 * code.
 */
class SecondAppointActivity$9 extends NewChannelSubscriber<Object>
{
    final /* synthetic */ SecondAppointActivity this$0;
    final boolean val$isChange;

    SecondAppointActivity$9(final SecondAppointActivity this$0, final boolean val$isChange) {
        this.this$0 = this$0;
        this.val$isChange = val$isChange;
    }

    @Override
    public void onError(final Throwable t) {
        super.onError(t);
        Loading.dissmiss();
        this.this$0.overRefresh();
        // The empty-state view appears only when no earlier data exists, so a failed reload keeps
        // the current list.
        if (this.this$0.dataList.size() <= 0) {
            this.this$0.parkLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNext(final Object o) {
        Loading.dissmiss();
        this.this$0.overRefresh();
        // This assumes the emitted item is the raw okhttp body. Any other type throws
        // ClassCastException, which is not caught here.
        final ResponseBody responseBody = (ResponseBody)o;
        try {
            // The body is consumed here and cannot be read a second time.
            final JSONObject jsonObject = new JSONObject(responseBody.string());
            if ("00000".equals(jsonObject.getString("code"))) {
                final OptionBean optionBean = new Gson().fromJson(jsonObject.toString(), OptionBean.class);
                this.this$0.setSpaceList(optionBean.getData().getSpaceList(), this.val$isChange);
                // totalList is mirrored from the response only when type is "1".
                if ("1".equals(this.this$0.type)) {
                    this.this$0.totalList.clear();
                    this.this$0.totalList.addAll(optionBean.getData().getSpaceList());
                }
                // isFresh keeps initHannle to the first successful load. Later loads only refresh
                // the list.
                if (!this.this$0.isFresh) {
                    this.this$0.initHannle(optionBean.getData().getSpaceType());
                    this.this$0.isFresh = true;
                }
            }
            else if ("10005".equals(jsonObject.getString("code"))) {
                // session no longer valid: clear login state and offer to log in again
                if (this.this$0.csdDialogwithBtn != null) {
                    this.this$0.csdDialogwithBtn.dismiss();
                }
                // The old dialog was dismissed just above, so replacing the field does not leave
                // it showing.
                Loading.showMessage(this.this$0.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.this$0.mActivity);
                (this.this$0.csdDialogwithBtn = new CSDDialogwithBtn(this.this$0.mActivity, "\u63d0\u793a", jsonObject.getString("info"), "\u53d6\u6d88", "\u91cd\u65b0\u767b\u5f55", true, true, false, false)).setNoListener(() -> {
                    Intent intent = new Intent(this.this$0.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.this$0.startActivity(intent);
                    SharedUtil.putString(this.this$0.mActivity, "isOrder", "");
                    this.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;

                });
                // Only this path passes the "login" extra and cancels push a second time.
                this.this$0.csdDialogwithBtn.setOkListener(()-> {
                    Intent intent = new Intent(this.this$0.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    this.this$0.startActivity(intent);
                    SharedUtil.putString(this.this$0.mActivity, "isOrder", "");
                    this.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(this.this$0.mActivity);
                });
                this.this$0.csdDialogwithBtn.show();
            }
            else {
                this.this$0.parkLl.setVisibility(View.VISIBLE);
                Loading.showMessage(this.this$0.mActivity, jsonObject.getString("info"));
            }
        }
        catch (JSONException ex) {
            // Loading and refresh were already ended above, so a bad body ends silently with no
            // message.
            ex.printStackTrace();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
