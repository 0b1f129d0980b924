/*
 * Lets a logged-in user change the account's mobile number by asking for a verification code and
 * then submitting the number with that code. Two text watchers keep the isOk flag and the button
 * background in step with the inputs, and call() routes taps to sendCode(), submit() or finish().
 * Both requests share paramMap, which each clears before filling, and send it through
 * DataUtil.getSignMap. Each reads the ResponseBody as JSON with code and info fields: 00000 is
 * success, 10005 clears the stored login and shows a dialog leading back to HomeActivity, and any
 * other code shows info as a message. onDestroy releases myCustomer and both subscriptions.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyCustomer;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.laoding.PromptDialog;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered with ARouter under this path so other screens can open it by path; implementing
 * Action1 of View lets RxViewHelper.clicks deliver taps to call().
 */
@Route(path = "/ui/EditPhoneActivity")
public class EditPhoneActivity extends BaseActivity implements Action1<android.view.View> {

    /**
     * Request parameters shared by sendCode() and submit(); a TreeMap yields keys in sorted order,
     * and each request clears it first so keys from the other request are not carried over.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();
    @BindView(R.id.editphone_et_phone)
    MyClearEt editphoneEtPhone;
    @BindView(R.id.editephone_code)
    TextView editephoneCode;
    @BindView(R.id.editphone_newphone)
    LinearLayout editphoneNewphone;
    @BindView(R.id.editphone_et_code)
    MyClearEt editphoneEtCode;
    @BindView(R.id.editphone_ll)
    LinearLayout editphoneLl;
    @BindView(R.id.editphone_change)
    TextView editphoneChange;
    /**
     * Created anew on each valid code request with 60000, 1000, the code button and the code
     * field, started at once and cancelled in onDestroy.
     */
    MyCustomer myCustomer;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * True only while both fields are non-empty and the phone text passes DataUtil.isMobileNO;
     * written by both text watchers and read by submit().
     */
    boolean isOk = false;
    private PromptDialog mStatusDialog;
    /**
     * Change-number request, unsubscribed in onDestroy if still active.
     */
    private Subscription subscribe;
    /**
     * Verification-code request, unsubscribed in onDestroy if still active.
     */
    private Subscription codeSubscription;

    @Override
    protected int initRootView() {
        return R.layout.activity_editphone;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // Opens the keyboard on the phone field when the screen's data is set up.
        DataUtil.openKeyBord(mActivity, editphoneEtPhone);
    }

    @Override
    protected void initListener() {
        // Each watcher re-checks both fields, since a change to either can complete or break the
        // pair; for example, typing the first code character after a valid number is in place sets
        // isOk to true and swaps in the active background.
        editphoneEtPhone.addTextChangedListener(new MyTextWatcher((text, start, before, count) -> {
            // The new phone text comes in as text, while the code field is read live.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editphoneEtCode.getText().toString()) && DataUtil.isMobileNO(text)) {
                isOk = true;
                editphoneChange.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isOk = false;
                editphoneChange.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }));
        editphoneEtCode.addTextChangedListener(new MyTextWatcher((text, start, before, count) -> {
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(editphoneEtPhone.getText().toString()) && DataUtil.isMobileNO(editphoneEtPhone.getText().toString())) {
                isOk = true;
                editphoneChange.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isOk = false;
                editphoneChange.setBackgroundResource(R.mipmap.changename_unbg);

            }
        }));
        // Sends taps on back, the code button and the change button to call().
        RxViewHelper.clicks(this, commonBack, editephoneCode, editphoneChange);

        // Caps the code at 4 characters and the phone at 11, with EmojiFilter applied to both
        // fields.
        editphoneEtCode.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(4)});
        editphoneEtPhone.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void initView() {
        commonTitle.setText("更换手机号");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through EditPhoneActivity_ViewBinding after the base class
        // has run onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Submits the new number and code; returns at once when DataUtil.startLoginActivity() is
     * false, and sends nothing while isOk is false, although paramMap is still cleared.
     */
    private void submit() {


        if (!DataUtil.startLoginActivity()) {

            return;
        }
        paramMap.clear();
        if (isOk) {

            // userId and loginIdentifier from Loading go with mobile and code in the signed
            // request.
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("mobile", editphoneEtPhone.getText().toString());
            paramMap.put("code", editphoneEtCode.getText().toString());

            // This loading indicator is dismissed either in setNameToLocal or in onError, so every
            // outcome removes it.
            Loading.Loadind(mActivity, "正在修改中...");
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).setChangePhone(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The raw response is handed on; setNameToLocal dismisses the loading
                            // indicator itself.
                            setNameToLocal(o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber's own error handling runs first, then the
                            // indicator is removed.
                            super.onError(e);
                            Loading.dissmiss();
                        }
                    });
        }

    }

    /**
     * Handles the change-number response: o is cast to ResponseBody and read once with string();
     * JSON or IO failures are only printed, which leaves the screen open with the loading
     * indicator already gone.
     */
    private void setNameToLocal(Object o) {
        Loading.dissmiss();
        mStatusDialog = new PromptDialog(mActivity);
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            // getString throws JSONException when code is absent, which lands in the catch below.
            if (jsonResult.getString("code").equals("00000")) {
                DataUtil.closeKeyBord(mActivity, editphoneEtPhone);
                mStatusDialog.showSuccessDelay("修改成功...", 500);
                // Stores the phone field's number in the shared HomeApplication.userInfo.
                HomeApplication.userInfo.setMobile(editphoneEtPhone.getText().toString());
                // Closes the screen 600 ms later, after the 500 passed to showSuccessDelay; the
                // no-argument Handler posts to the looper of the thread running onNext.
                new Handler().postDelayed(() -> {
                    finish();
                }, 600);
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    // Dismisses any earlier dialog before the field is replaced, so only one is
                    // left showing.
                    if (csdDialogwithBtn != null) {
                        csdDialogwithBtn.dismiss();
                    }
                    // 退出登录
                    Loading.showMessage(mActivity, jsonResult.getString("info"));

                    // Push is cancelled as soon as 10005 arrives, before the user picks a button.
                    RegiesterPush.cancle(mActivity);
                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                    // Both listeners return to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which
                    // finishes activities above an existing HomeActivity in the task. Both also
                    // empty isOrder, USER_ID and LOGIN_IND and null the static user objects.
                    csdDialogwithBtn.setNoListener(() -> {
                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        SharedUtil.putString(mActivity, "isOrder", "");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                        // commit() writes synchronously, unlike apply(), so the cleared IDs are
                        // saved before the listener returns.
                        sp.edit().putString("USER_ID", "")
                                .putString("LOGIN_IND", "")
                                .commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    });
                    csdDialogwithBtn.setOkListener(() -> {

                        Intent intent = new Intent(mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Only this listener adds the login extra and cancels push a second time.
                        intent.putExtra("login", "login");
                        startActivity(intent);
                        SharedUtil.putString(mActivity, "isOrder", "");
                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "")
                                .putString("LOGIN_IND", "")
                                .commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(mActivity);

                    });
                    csdDialogwithBtn.show();
                } else {
                    // Any code other than 00000 and 10005 just shows the server's info text.
                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a verification code for the phone field; repeats the empty and isMobileNO checks
     * from call(), then starts myCustomer before the request is sent, so it starts whatever the
     * response turns out to be.
     */
    private void sendCode() {
		paramMap.clear();
        if (TextUtils.isEmpty(editphoneEtPhone.getText().toString())) {
            Loading.showMessage(mActivity, "请输入手机号码");
        } else if (!DataUtil.isMobileNO(editphoneEtPhone.getText().toString())) {
            Loading.showMessage(mActivity, "请输入正确的手机号码");
        } else {
            myCustomer = new MyCustomer(60000, 1000, editephoneCode, editphoneEtCode);
            myCustomer.start();


            paramMap.put("mobile", editphoneEtPhone.getText().toString());
            // type is sent as the literal string "2" alongside the number.
            paramMap.put("type", "2");
            codeSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getcode(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    new PromptDialog(mActivity).showSuccessDelay("验证码发送成功", 500);
                                } else {
                                    // Same 10005 handling as in setNameToLocal: clear the login,
                                    // cancel push and offer the two-button dialog.
                                    if ("10005".equals(jsonResult.getString("code"))) {
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                        // 退出登录
                                        Loading.showMessage(mActivity, jsonResult.getString("info"));

                                        RegiesterPush.cancle(mActivity);
                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "")
                                                    .commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        });
                                        csdDialogwithBtn.setOkListener(() -> {

                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "")
                                                    .commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);

                                        });
                                        csdDialogwithBtn.show();
                                    } else {
                                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if no valid code request was made.
        if (myCustomer != null) {
            myCustomer.cancel();
        }
        // Unsubscribing stops onNext from touching views after the activity is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (codeSubscription != null && !codeSubscription.isUnsubscribed()) {
            codeSubscription.unsubscribe();
        }
    }

    @Override
    public void call(android.view.View view) {
        // Tap targets are told apart by view id, with the back button compared by reference below.
        if (view.getId() == R.id.editephone_code) {//发送验证码
            if (TextUtils.isEmpty(editphoneEtPhone.getText().toString())) {
                Loading.showMessage(mActivity, "请输入手机号码");
            } else if (!DataUtil.isMobileNO(editphoneEtPhone.getText().toString())) {
                Loading.showMessage(mActivity, "请输入正确的手机号码");
            } else {
                sendCode();
            }
        } else if (view.getId() == R.id.editphone_change) {//更换手机号
            submit();
        } else if (view == commonBack) {
            finish();
            // finish() only schedules closing, so the keyboard can still be hidden through this
            // view.
            DataUtil.closeKeyBord(mActivity, view);
        }
    }
}
