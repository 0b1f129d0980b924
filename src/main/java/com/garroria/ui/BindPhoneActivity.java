/*
 * Lets a user bind a mobile number to the profile passed in by the starting Intent, then completes
 * login with the identity the server returns. The extras read in initData travel with the phone
 * and code to the bindPhone request. A matching reply is stored by getLoginInfo, which chains into
 * getUserInfo and setUserInfo; the activity then returns RESULT_OK and finishes. The verification
 * code is requested separately by sendCode. All three requests share paramMap, each clearing it
 * first, and each keeps its Subscription so onDestroy can stop any that is still running.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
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
 * ARouter maps this path to the activity, so callers can start it by path string. The class is
 * also the Action1<View> click handler for the views registered in initListener.
 */
@Route(path = "/ui/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements Action1<View> {
    @Override
    protected int initRootView() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Copies the four Intent extras into fields that login sends: url becomes headImgUrl, name
     * becomes nickName, userId becomes openId and type becomes openIdType. A missing extra yields
     * null, which replaces the empty-string default.
     */
    @Override
    protected void initData() {
        imageUrl = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        openId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
    }

    /**
     * Request parameters shared by login, getUserInfo and sendCode. Each of them clears the map
     * before filling it, so keys from an earlier request never reach the next one. Being a
     * TreeMap, it keeps its keys in sorted order when handed to DataUtil.getSignMap.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();
    /**
     * Written by SubmitBtnBg; call starts login only while this is true.
     */
    public boolean isOk;

    @Override
    protected void initListener() {
        // Any edit of either field re-evaluates the submit button through SubmitBtnBg. The check
        // reads both fields' current text, not the changed string s.
        if (bindphonePhoneEt != null)
            bindphonePhoneEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
                @Override
                public void onTextchange(String s, int start, int before, int count) {
                    SubmitBtnBg(bindphonePhoneEt.getText().toString(),
                            bindphoneCodeEt.getText().toString());
                }
            }));

        if (bindphoneCodeEt != null)
            bindphoneCodeEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
                @Override
                public void onTextchange(String s, int start, int before, int count) {
                    SubmitBtnBg(bindphonePhoneEt.getText().toString(),
                            bindphoneCodeEt.getText().toString());
                }
            }));

        bindphoneCodeEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                SubmitBtnBg(bindphonePhoneEt.getText().toString(),
                        bindphoneCodeEt.getText().toString());
            }
        }));
        // Clearing a field through its clear icon runs the same check, so the button state follows
        // the emptied field.
        bindphonePhoneEt.setOnClearClickListener(new MyClearEt.OnClearClickListener() {
            @Override
            public void onClick() {
                SubmitBtnBg(bindphonePhoneEt.getText().toString(),
                        bindphoneCodeEt.getText().toString());
            }
        });
        bindphoneCodeEt.setOnClearClickListener(new MyClearEt.OnClearClickListener() {
            @Override
            public void onClick() {
                SubmitBtnBg(bindphonePhoneEt.getText().toString(),
                        bindphoneCodeEt.getText().toString());
            }
        });
        // Registers this activity, as Action1<View>, for clicks on the close icon, the code button
        // and the submit button; call tells them apart by view id.
        RxViewHelper.clicks(this, bindphoneClose, loginCodeTv,bindcarnumSubmint);

    }

    /**
     * Chooses the submit button background from the two inputs. An empty phone or an empty code
     * gives changename_unbg. Otherwise it needs a code longer than 3 characters, a phone longer
     * than 10 and DataUtil.isMobileNO(phone). Example: an 11-digit phone accepted by isMobileNO
     * with code "1234" gives changename_bg and isOk true; the same phone with "123" gives
     * changename_unbg and isOk false.
     */
    public void SubmitBtnBg(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            if (TextUtils.isEmpty(code)) {
                bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_unbg);
            } else {
                if (code.length() > 3 && phone.length() > 10 && DataUtil.isMobileNO(phone)) {
                    bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_bg);
                    isOk = true;
                } else {
                    isOk = false;
                    bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_unbg);
                }
            }

        }
    }

    @Override
    protected void initView() {
    }

    String imageUrl = "";
    String name = "";
    String openId = "";
    String type = "";


    @BindView(R.style.AppBaseTheme)
    TextView bindphoneLine;
    @BindView(R.style.AnimBottom)
    ImageView bindphoneClose;
    @BindView(R.style.AlertDialog_AppCompat_Light)
    TextView bindcarnumSubmint;
    @BindView(R.style.Animation_Design_BottomSheetDialog)
    TextView bindphoneHint;
    @BindView(R.style.Animation_AppCompat_Tooltip)
    TextView bindphoneHin2;
    @BindView(R.style.Base_AlertDialog_AppCompat)
    LinearLayout bindphonePhoneLL;
    @BindView(R.style.AppTheme)
    MyClearEt bindphonePhoneEt;
    @BindView(R.style.Animation_AppCompat_Dialog)
    MyClearEt bindphoneCodeEt;
    @BindView(R.style.Animation_AppCompat_DropDownUp)
    ConstraintLayout bindphoneCodecl;
    @BindView(R.id.login_codeTv)
    TextView loginCodeTv;
    @BindView(R.id.login_line2)
    TextView loginLine2;
    @BindView(R.id.login_img)
    ImageView loginImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; those fields stay null until this
        // line runs.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View v) {
        // Close cancels customer if sendCode created one, hides the keyboard and finishes without
        // setting a result.
        if (v.getId() == R.id.bindphone_close) {
            if (customer != null)
                customer.cancel();
            DataUtil.closeKeyBord(mActivity, v);
            finish();
        } else if (v.getId() == R.id.login_codeTv) {
            // The number is checked inside sendCode, which reports an empty or invalid phone
            // itself.
            sendCode(bindphonePhoneEt.getText().toString());
        } else if (v.getId() == R.id.bindcarnum_submint) {
            // Submit acts only when SubmitBtnBg last set isOk; login then applies its own exact
            // length check.
            if (isOk) {
                login(bindphonePhoneEt.getText().toString(), bindphoneCodeEt.getText().toString());
            }
        }
    }

    /**
     * Sends the bind request only when the phone has exactly 11 characters and the code exactly 4.
     * Any other length returns with no message and no request. For example, code "12345" passes
     * SubmitBtnBg because its length is above 3, but stops here. The request carries the Intent
     * profile fields, the stored TOKEN value and the app version name.
     */
    private void login(String phone, String code) {
        paramMap.clear();
        if (phone.length() == 11 && code.length() == 4) {
            if (!DataUtil.isMobileNO(phone)) {
                Loading.showMessage(mActivity, "请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                Loading.showMessage(mActivity, "验证码不能为空");
            } else {
                paramMap.put("mobile", phone);
                paramMap.put("nickName", name);
                paramMap.put("headImgUrl", imageUrl);
                paramMap.put("openId", openId);
                paramMap.put("code", code);
                // TOKEN is read from SharedUtil at request time, so whatever value is stored at
                // that moment is sent.
                paramMap.put("tokenId", SharedUtil.getString(mActivity, "TOKEN"));
                paramMap.put("tokenType", "1");
                paramMap.put("openIdType", type);
                paramMap.put("registerType", "1");
                paramMap.put("versionNo", DataUtil.getAppVersionName(mActivity));
                // Shows the loading indicator; both onNext and onError dismiss it.
                Loading.Loadind(mActivity,"正在绑定中...");
                // Keeps the Subscription so onDestroy can unsubscribe a bind request that is still
                // in flight.
                subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .bindPhone(DataUtil.getSignMap(paramMap))
                        .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                        .subscribe(new NewChannelSubscriber<Object>() {
                            @Override
                            public void onNext(Object o) {
                                // The compose call types the stream as ResponseBody, so the cast
                                // holds. Because responseBody.string() consumes the body, it is
                                // read once into the JSONObject.
                                ResponseBody responseBody = (ResponseBody) o;
                                Gson gson = new Gson();
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody.string());
                                    // Code "00000" goes on to store the login, "10005" offers the
                                    // two-button dialog, and any other code only shows the
                                    // server's info text.
                                    if (jsonObject.getString("code").equals("00000")) {

                                        LoginBean responseObject = gson.fromJson(jsonObject.toString(), LoginBean.class);

                                        // Cancels customer before leaving, as the close button
                                        // does.
                                        if (customer != null)
                                            customer.cancel();
                                        getLoginInfo(responseObject);


                                    } else if ("10005".equals(jsonObject.getString("code"))){
                                        // Dismisses any earlier dialog, so at most one of these
                                        // dialogs is showing.
                                        if (csdDialogwithBtn!=null)
                                            csdDialogwithBtn.dismiss();
                                        Loading.showMessage(mActivity, jsonObject.getString("info"));
                                        // RegiesterPush.cancle runs here before the user picks a
                                        // button, and the confirm button calls it again.
                                        RegiesterPush.cancle(mActivity);

                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                                "取消", "重新登录", true, true, false, false);
                                        // The cancel button returns to HomeActivity;
                                        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
                                        // existing HomeActivity in the task. It then wipes the
                                        // stored session: isOrder, USER_ID, LOGIN_IND and the two
                                        // static fields on HomeApplication.
                                        csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                            @Override
                                            public void setOnNoListener() {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);

                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                // commit writes synchronously, so the cleared values
                                                // are saved before the callback returns.
                                                preferences.edit().
                                                        putString("USER_ID", "")
                                                        .putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo=null;
                                                HomeApplication.loginIdentifierBean=null;
                                            }
                                        });
                                        // The confirm button does the same reset as cancel. It
                                        // also puts the extra login=login on the Intent for
                                        // HomeActivity and cancels push once more.
                                        csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                            @Override
                                            public void setOnOkListener() {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("login", "login");
                                                startActivity(intent);

                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                preferences.edit().
                                                        putString("USER_ID", "")
                                                        .putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo=null;
                                                HomeApplication.loginIdentifierBean=null;

                                                RegiesterPush.cancle(mActivity);

                                            }
                                        });
                                        csdDialogwithBtn.show();
                                    }else {
                                        Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    }
                                } catch (JSONException e) {
                                    // Parse and read failures are only logged; execution falls
                                    // through to dismiss the loading indicator.
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Runs after every branch and after a caught exception, so the
                                // indicator never outlives a delivered response.
                                Loading.dissmiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber's onError runs first, then the loading
                                // indicator is removed.
                                super.onError(e);
                                Loading.dissmiss();

                            }
                        });
            }
        }
    }

    /**
     * Hides the keyboard, then stores the bind result in three places before fetching the profile:
     * HomeApplication's login identifier bean, the "Home" SharedPreferences (USER_ID and
     * LOGIN_IND) and the user table through DbManager. A null responseObject skips all of this,
     * including getUserInfo, so the activity stays open.
     */
    final void getLoginInfo(LoginBean responseObject) {
        DataUtil.closeKeyBord(mActivity,bindphonePhoneEt);
        if (responseObject != null) {
            HomeApplication.getInstance().setLoginIdentifierBean(responseObject);
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
            // userId is concatenated with "" so it is stored as a string.
            preferences.edit().
                    putString("USER_ID", responseObject.getData().getUserId() + "")
                    .putString("LOGIN_IND", responseObject.getData().getLoginIdentifier())
                    .commit();

            DbManager manager = new DbManager(HomeApplication.getInstance());
            // Whatever deleteUserAll removes is removed before the new record from
            // responseObject.getData() is inserted, so the insert is not undone by the clear.
            manager.deleteUserAll();
            manager.inseterUser(responseObject.getData());
            // Chains the second request with the userId and loginIdentifier that were just saved.
            getUserInfo(responseObject.getData().getUserId(), responseObject.getData().getLoginIdentifier());
        }
    }

    /**
     * Fetches the profile for the new login, reusing paramMap after clearing the bind parameters.
     * A "00000" reply hands the parsed LoginUserInfo to setUserInfo. A "10005" reply builds the
     * same two-button dialog as login, and any other code shows info. This request shows no
     * loading indicator of its own.
     */
    private void getUserInfo(String userId, String loginId) {
        paramMap.clear();
        paramMap.put("userId", userId);
        paramMap.put("loginIdentifier", loginId);
        userSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getUserInfo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody responseBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                LoginUserInfo responseObject = gson.fromJson(jsonObject.toString(), LoginUserInfo.class);
                                setUserInfo(responseObject);

                            } else if ("10005".equals(jsonObject.getString("code"))){
                                if (csdDialogwithBtn!=null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                                RegiesterPush.cancle(mActivity);

                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().
                                                putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);

                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().
                                                putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo=null;
                                        HomeApplication.loginIdentifierBean=null;

                                        RegiesterPush.cancle(mActivity);

                                    }
                                });
                                csdDialogwithBtn.show();
                            }else {
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Publishes the profile on HomeApplication, returns RESULT_OK to the caller and closes. This
     * is the only place that sets a result, so closing early or a failed request leaves the caller
     * with the default RESULT_CANCELED.
     */
    final void setUserInfo(LoginUserInfo responseObject) {
        HomeApplication.userInfo = responseObject.getData();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Created by sendCode after a successful send, and cancelled on close, on bind success and in
     * onDestroy. It is null until the first code is sent, hence the null checks.
     */
    MyCustomer customer;

    /**
     * Requests a verification code for the phone with type "0". An empty or invalid number gets a
     * message and no request. Unlike the other two handlers, a reply that is neither "00000" nor
     * "10005" shows a fixed failure message instead of the server's info.
     */
    private void sendCode(String phone) {
        paramMap.clear();
        if (TextUtils.isEmpty(phone)) {
            Loading.showMessage(mActivity, "请输入手机号码");
        } else if (!DataUtil.isMobileNO(phone)) {
            Loading.showMessage(mActivity, "请输入正确的手机号码");
        } else {
            paramMap.put("mobile", phone);
            paramMap.put("type", "0");
            codeSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getcode(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.getString("code").equals("00000")) {
                                    // The reference is replaced on each successful send; close,
                                    // bind success and onDestroy cancel whichever instance it
                                    // holds at that time.
                                    customer = new MyCustomer(60000, 1000, loginCodeTv, bindphoneCodeEt);
                                    customer.start();
                                    // Removes the previous success prompt at once, so repeated
                                    // sends do not stack prompts.
                                    if (promptDialog != null)
                                        promptDialog.dismissImmediately();
                                    promptDialog = new PromptDialog(mActivity);
                                    promptDialog.showSuccessDelay("验证码发送成功", 500);
                                } else if ("10005".equals(jsonObject.getString("code"))){
                                    if (csdDialogwithBtn!=null)
                                        csdDialogwithBtn.dismiss();
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);

                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            preferences.edit().
                                                    putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo=null;
                                            HomeApplication.loginIdentifierBean=null;
                                        }
                                    });
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);

                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            preferences.edit().
                                                    putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo=null;
                                            HomeApplication.loginIdentifierBean=null;

                                            RegiesterPush.cancle(mActivity);

                                        }
                                    });
                                    csdDialogwithBtn.show();
                                }else {
                                    Loading.showMessage(mActivity, "验证码发送失败");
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

    /**
     * One Subscription per request type, so onDestroy can stop each one independently.
     */
    private Subscription codeSubscription;
    private Subscription userSubscription;
    private Subscription subscribe;
    /**
     * Holds the latest logout dialog; each new one dismisses the previous one first.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    @Override
    protected void onDestroy() {
        // Cancels customer and unsubscribes every request still active, so no response callback
        // runs against this destroyed activity.
        super.onDestroy();
        if (customer != null)
            customer.cancel();
        if (subscribe!=null&&!subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        if (userSubscription!=null&&!userSubscription.isUnsubscribed())
            userSubscription.unsubscribe();
        if (codeSubscription!=null&&!codeSubscription.isUnsubscribed())
            codeSubscription.unsubscribe();
    }

    /**
     * Reused by sendCode and dismissed immediately before a new prompt is shown.
     */
    PromptDialog promptDialog;
}
