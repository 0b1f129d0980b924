/*
 * Runs the login screen, which signs a user in by phone number plus SMS code, through WeChat via
 * ShareSDK, or through Alipay via AuthTask. Phone login runs sendCode, then login, getLoginInfo,
 * getUserInfo, setUserInfo and getCarNum, which closes the screen through finishLogin. WeChat and
 * Alipay both end in checkOpenId, which either joins that chain at getUserInfo or opens
 * BindPhoneActivity and resumes at getCarNum from onActivityResult. Every request is built in the
 * one shared paramMap, cleared first and signed by DataUtil.getSignMap, and its Subscription is
 * kept in a field that onDestroy unsubscribes. A response code of 10005 from any request shows a
 * dialog whose buttons clear the saved session and return to HomeActivity.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.DefalutCarNo;
import com.garroria.bean.LoginBean;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyCustomer;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.PlatformAuthorizeUserInfoManager;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.laoding.PromptDialog;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Description: 登录界面 <br/>
 */
@Route(path = "/ui/LoginActivity")
public class LoginActivity extends BaseActivity implements Action1<View> {


    /**
     * Close button; call() cancels the code countdown, hides the keyboard and finishes the
     * activity without setting a result.
     */
    @BindView(R2.id.login_close)
    ImageView loginClose;
    /**
     * Phone input. Its text watcher and clear button both recompute the submit state, and
     * getLoginInfo saves its text as PHONE so that initPush can refill it on the next visit.
     */
    @BindView(R2.id.login_phoneEt)
    MyClearEt loginPhoneEt;
    @BindView(R2.id.login_phoneLL)
    LinearLayout loginPhoneLL;
    /**
     * Verification code input; it is passed to MyCustomer together with the code button when a
     * code has been sent successfully.
     */
    @BindView(R2.id.login_codeEt)
    MyClearEt loginCodeEt;
    /**
     * Tapping this text starts sendCode. call() resets it to 获取验证码 when a login is submitted while
     * a countdown object exists.
     */
    @BindView(R2.id.login_codeTv)
    TextView loginCodeTv;
    @BindView(R2.id.login_codecl)
    ConstraintLayout loginCodecl;
    @BindView(R2.id.login_img)
    ImageView loginImg;
    /**
     * Submit button; SubmitBtnBg swaps its background and sets isOk, which call() checks before
     * starting login.
     */
    @BindView(R2.id.login_submit)
    TextView loginSubmit;
    /**
     * WeChat login entry, handled in call() through ShareSDK.
     */
    @BindView(R2.id.login_wx)
    LinearLayout login_wx;
    /**
     * Alipay login entry; call() starts the server-driven chain at getOauth.
     */
    @BindView(R2.id.login_al)
    LinearLayout login_al;


    /**
     * Countdown created after each successful code send. It is cancelled on close, on submit and
     * in onDestroy, and stays null until the first successful sendCode.
     */
    MyCustomer customer;
    /**
     * Shared parameters for every request in this class. Each request method clears it before
     * filling it, because chained calls such as getLoginInfo followed by getUserInfo reuse it one
     * after another. As a TreeMap it hands its keys to DataUtil.getSignMap in sorted order.
     */
    TreeMap<String, String> paramMap = new TreeMap<String, String>();
    @BindView(R2.id.login_logo)
    ImageView loginLogo;
    @BindView(R2.id.login_Line)
    TextView loginLine;
    @BindView(R2.id.login_Line2)
    TextView loginLine2;
    /**
     * Link that call() opens as the user agreement page.
     */
    @BindView(R2.id.login_agreement)
    TextView login_agreement;
    /**
     * Link that call() opens as the privacy page.
     */
    @BindView(R2.id.login_privacy)
    TextView login_privacy;

    /**
     * 微信接口
     */
    IWXAPI api;

    /**
     * Written only by SubmitBtnBg, which is static and can therefore write only static state.
     * call() reads it to decide whether a tap on submit starts login, so its value follows the
     * last text change of either field.
     */
    static boolean isOk;


    /**
     * Cancelled through calce in onDestroy when it is not null.
     */
    private RegiesterPush push;

    /**
     * Holds the 登录成功 prompt created in getLoginInfo.
     */
    private PromptDialog dialog;
    /**
     * The one re-login dialog shared by all response handlers. Each handler dismisses the previous
     * instance before building a new one, so repeated failures do not stack dialogs.
     */
    CSDDialogwithBtn csdDialogwithBtn;



    @Override
    protected int initRootView() {
        // Layout that the base activity inflates for this screen.
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {

    }



    /**
     * Creates the WeChat API handle that call() uses to check that the WeChat client is installed.
     * It also creates the DbManager that getLoginInfo and checkOpenId use to replace the stored
     * user, and then refills the phone field through initPush.
     */
    @Override
    protected void initData() {

        api = WXAPIFactory.createWXAPI(
                this, "YOUR_WECHAT_APP_ID", true);
        // The app is registered under the same id string that was given to createWXAPI.
        api.registerApp("YOUR_WECHAT_APP_ID");
        dbManager = new DbManager(HomeApplication.getInstance());
        initPush();
    }


    /**
     * Refills the phone field with the PHONE value saved after the last successful phone login and
     * moves the cursor to its end. When nothing has been saved, the field is left as it is.
     */
    private void initPush() {
        if (!TextUtils.isEmpty(SharedUtil.getString(mActivity, "PHONE"))) {
            loginPhoneEt.setText(SharedUtil.getString(mActivity, "PHONE"));
            // The selection index equals the saved text length, for example 11 for an 11-digit
            // number, which puts the cursor after the last digit.
            loginPhoneEt.setSelection(SharedUtil.getString(mActivity, "PHONE").length());
        }
    }

    /**
     * Each change to either field, whether by typing or by its clear button, re-runs SubmitBtnBg
     * on the current text of both fields. The submit background and isOk therefore reflect the
     * pair together rather than only the field that changed.
     */
    @Override
    protected void initListener() {

        loginPhoneEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> SubmitBtnBg(loginSubmit, loginPhoneEt.getText().toString()
                , loginCodeEt.getText().toString()
        )));
        loginCodeEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> SubmitBtnBg(loginSubmit, loginPhoneEt.getText().toString()
                , loginCodeEt.getText().toString()
        )));
        // The clear buttons recompute the submit state in the same way as the text watchers do.
        loginPhoneEt.setOnClearClickListener(() -> {
            SubmitBtnBg(loginSubmit, loginPhoneEt.getText().toString()
                    , loginCodeEt.getText().toString()
            );
        });
        loginCodeEt.setOnClearClickListener(() -> {
            SubmitBtnBg(loginSubmit, loginPhoneEt.getText().toString()
                    , loginCodeEt.getText().toString()
            );
        });


        // Routes clicks from these seven views to call(), which this activity implements as
        // Action1<View>.
        RxViewHelper.clicks(this, loginClose, loginCodeTv, loginSubmit, login_wx, login_al, login_agreement, login_privacy);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the superclass onCreate has run.
        ButterKnife.bind(this);


    }


    /**
     * Subscriptions for the Alipay code exchange (subscribe), the Alipay profile request
     * (subscribe1) and the open id check (subscribe2). onDestroy unsubscribes each one that is
     * still active.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    /**
     * Subscription of the send-code request.
     */
    private Subscription subscribe3;

    /**
     * Success prompt of sendCode. Any earlier prompt is dismissed before a new one is shown.
     */
    PromptDialog promptDialog;


    /**
     * @param phone 发送验证码
     */
    private void sendCode(String phone) {
        // Cleared before validation as well, so that no keys from an earlier request stay in the
        // map even when this call sends nothing.
        paramMap.clear();
        // An empty number, or one rejected by DataUtil.isMobileNO, only shows a message; no
        // request is made.
        if (TextUtils.isEmpty(phone)) {

            Loading.showMessage(mActivity, "请输入手机号码");
        } else if (!DataUtil.isMobileNO(phone)) {
            Loading.showMessage(mActivity, "请输入正确的手机号码");
        } else {

            paramMap.put("mobile", phone);
            paramMap.put("type", "0");
            // The signed form of paramMap is sent. The response arrives as a raw ResponseBody and
            // is parsed by hand with JSONObject, as in every request of this class.
            subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getcode(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            JSONObject jsonResult = null;
                            try {
                                jsonResult = new JSONObject(body.string());

                                // Code 00000 is the success branch in every handler here. In this
                                // handler it starts the countdown on the code button and shows a
                                // success prompt.
                                if (jsonResult.getString("code").equals("00000")) {

                                    // MyCustomer receives 60000 and 1000 together with the code
                                    // button and field. Each success replaces the field with a new
                                    // instance, so onDestroy and call() cancel only the latest
                                    // one.
                                    customer = new MyCustomer(60000, 1000, loginCodeTv, loginCodeEt);
                                    customer.start();
                                    // Dismissing the previous prompt first keeps repeated sends
                                    // from stacking prompts.
                                    if (promptDialog != null) {
                                        promptDialog.dismissImmediately();
                                    }

                                    promptDialog = new PromptDialog(mActivity);
                                    promptDialog.showSuccessDelay("验证码发送成功", 500);


                                } else {
                                    // Code 10005 cancels push registration at once, shows the info
                                    // text and opens a two-button dialog; the stored session is
                                    // cleared only when a button is tapped. The same block is
                                    // repeated in every response handler of this class.
                                    if ("10005".equals(jsonResult.getString("code"))) {
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }

                                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                                        RegiesterPush.cancle(mActivity);

                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                                "取消", "重新登录", true, true, false, false);
                                        // The no listener returns to HomeActivity with
                                        // FLAG_ACTIVITY_CLEAR_TOP and wipes isOrder, USER_ID and
                                        // LOGIN_IND, together with the static user objects in
                                        // HomeApplication.
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        });

                                        // The ok listener performs the same cleanup, but also adds
                                        // the extra login=login to the HomeActivity intent and
                                        // cancels push registration a second time.
                                        csdDialogwithBtn.setOkListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        });

                                        csdDialogwithBtn.show();
                                    } else {

                                        // Any other code shows the server's info text and starts
                                        // no countdown.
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

    /**
     * 直接登录
     *
     * @param phone
     * @param code
     */
    private void login(String phone, String code) {
        paramMap.clear();
        // Only an 11-character phone number with a 4-character code goes further. For example, a
        // valid 11-digit number with code 1234 proceeds, while the same number with code 12345
        // returns without any request or message.
        if (phone.length() == 11 && code.length() == 4) {
            if (!DataUtil.isMobileNO(phone)) {
                Loading.showMessage(mActivity, "请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                Loading.showMessage(mActivity, "验证码不能为空");
            } else {

                paramMap.put("mobile", phone);
                paramMap.put("code", code);
                // The saved TOKEN value is sent with fixed tokenType and registerType values and
                // the app version name.
                paramMap.put("tokenId", SharedUtil.getString(mActivity, "TOKEN"));
                paramMap.put("tokenType", "1");
                paramMap.put("registerType", "1");
                paramMap.put("versionNo", DataUtil.getAppVersionName(mActivity));

                // The loading indicator stays up until onNext or onError dismisses it.
                Loading.Loadind(mActivity, "正在登录中...");
                // On success the whole response is mapped to LoginBean with Gson, and the chain
                // continues in getLoginInfo.
                subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .getLogin(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                        .subscribe(new NewChannelSubscriber<Object>() {
                            @Override
                            public void onNext(Object ob) {
                                ResponseBody body = (ResponseBody) ob;
                                Gson gson = new Gson();
                                JSONObject jsonResult = null;
                                try {
                                    jsonResult = new JSONObject(body.string());
                                    if (jsonResult.getString("code").equals("00000")) {
                                        LoginBean loginUserInfo = gson.fromJson(jsonResult.toString(), LoginBean.class);
                                        getLoginInfo(loginUserInfo);


                                    } else {
                                        if ("10005".equals(jsonResult.getString("code"))) {
                                            if (csdDialogwithBtn != null) {
                                                csdDialogwithBtn.dismiss();
                                            }

                                            Loading.showMessage(mActivity, jsonResult.getString("info"));
                                            RegiesterPush.cancle(mActivity);

                                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                                    "取消", "重新登录", true, true, false, false);
                                            csdDialogwithBtn.setNoListener(() -> {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo = null;
                                                HomeApplication.loginIdentifierBean = null;
                                            });

                                            csdDialogwithBtn.setOkListener(() -> {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("login", "login");
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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
                                // Runs after every branch of onNext, including the two caught
                                // parse failures, so the indicator closes once the response has
                                // been handled.
                                Loading.dissmiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Network or stream errors show 登录失败 and close the indicator.
                                Loading.showMessage(mActivity, "登录失败");
                                Loading.dissmiss();
                            }
                        });
            }
        }
    }

    /**
     * Created in initData. It holds the locally stored user, which every successful login
     * replaces.
     */
    DbManager dbManager;

    /**
     * Stores the result of a phone login and starts the profile fetch. With a non-null bean it
     * registers the bean in HomeApplication, saves PHONE, USER_ID and LOGIN_IND, replaces all
     * stored users with this one and calls getUserInfo. In every case it then broadcasts action
     * login and shows 登录成功.
     */
    final void getLoginInfo(LoginBean ob) {

        // Hides the keyboard that the phone field opened before the prompt appears.
        DataUtil.closeKeyBord(mActivity, loginPhoneEt);
        if (ob != null) {

            HomeApplication.getInstance().setLoginIdentifierBean(ob);
            SharedUtil.putString(mActivity, "PHONE", loginPhoneEt.getText().toString());
            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
            // The numeric userId is concatenated with an empty string so that it is stored as
            // text. commit writes synchronously, before the next request of the chain starts.
            sp.edit().putString("USER_ID", ob.getData().getUserId() + "").putString("LOGIN_IND", ob.getData().getLoginIdentifier()).commit();
            // Deleting first leaves only the newly logged-in user in the database.
            dbManager.deleteUserAll();
            dbManager.inseterUser(ob.getData());
            getUserInfo(ob.getData().getUserId() + "", ob.getData().getLoginIdentifier());
        }
        Intent intent = new Intent();
        // Any receiver registered for action login is told that the login went through. The
        // activity itself closes only later, through finishLogin in getCarNum.
        intent.setAction("login");
        sendBroadcast(intent);
        dialog = new PromptDialog(mActivity);
        dialog.showSuccessDelay("登录成功", 500L);


        dialog.dismissImmediately();


    }

    /**
     * Subscription of the profile request in getUserInfo.
     */
    private Subscription subscribe5;

    /**
     * Fetches the profile for the given user id and login identifier; on success setUserInfo
     * stores it and moves on to getCarNum. It is called from getLoginInfo after phone login and
     * from checkOpenId after WeChat or Alipay login.
     */
    final void getUserInfo(String userId, String loginIdentifier) {
        paramMap.clear();
        paramMap.put("userId", userId);
        paramMap.put("loginIdentifier", loginIdentifier);
        subscribe5 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getUserInfo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // The full response is mapped to LoginUserInfo, and setUserInfo
                                // keeps only its data part.
                                LoginUserInfo loginUserInfo = new Gson().fromJson(jsonResult.toString(), LoginUserInfo.class);
                                setUserInfo(loginUserInfo);


                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    /**
     * Publishes the profile as the static HomeApplication.userInfo and then checks for a default
     * car number. ob must not be null, because getData is called on it.
     */
    final void setUserInfo(LoginUserInfo ob) {

        HomeApplication.userInfo = ob.getData();


        getCarNum();
    }

    /**
     * Closes the screen with RESULT_OK after 100 ms, using no enter animation and
     * actionsheet_dialog_out as the exit animation. The no-argument Handler binds to the looper of
     * the calling thread, so that thread must have one.
     */
    private void finishLogin() {
        new Handler().postDelayed(() -> {
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(0, R.anim.actionsheet_dialog_out);
        }, 100L);
    }

    /**
     * Subscription of the default car number request.
     */
    private Subscription subscribe6;

    /**
     * Last step of every login path: it asks for the default car number, opens BindCarNumActivity
     * when there is none, and closes this screen. Unlike getUserInfo it takes no arguments; the
     * user id and login identifier come from Loading helpers.
     */
    private void getCarNum() {
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe6 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getDefaultCarNo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                DefalutCarNo o = new Gson().fromJson(jsonResult.toString(), DefalutCarNo.class);

                                // A success whose data is null opens BindCarNumActivity.
                                // finishLogin still runs, so this screen closes underneath the new
                                // one after 100 ms.
                                if (o.getData() == null) {
                                    ARouter.getInstance().build("/ui/BindCarNumActivity").greenChannel().navigation(mActivity);
                                }
                                finishLogin();

                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });

                                    csdDialogwithBtn.show();
                                } else {

                                    // Unlike the other handlers, a failure code other than 10005
                                    // still finishes the login here, as do parse errors and
                                    // onError. Only the 10005 case keeps the screen open.
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    finishLogin();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishLogin();
                        } catch (IOException e) {
                            e.printStackTrace();
                            finishLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors also close the screen, so the login that has already been
                        // stored is kept.
                        finishLogin();
                    }
                });

    }

    /**
     * Stops the countdown and the push helper, then unsubscribes all eight request subscriptions
     * that are still active, so that their callbacks stop once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (customer != null) {
            customer.cancel();
        }
        if (push != null) {
            push.calce();
        }

        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }

        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
        if (subscribe2 != null && !subscribe2.isUnsubscribed()) {
            subscribe2.unsubscribe();
        }
        if (subscribe3 != null && !subscribe3.isUnsubscribed()) {
            subscribe3.unsubscribe();
        }
        if (subscribe4 != null && !subscribe4.isUnsubscribed()) {

            subscribe4.unsubscribe();
        }
        if (subscribe5 != null && !subscribe5.isUnsubscribed()) {

            subscribe5.unsubscribe();
        }
        if (subscribe6 != null && !subscribe6.isUnsubscribed()) {

            subscribe6.unsubscribe();
        }
        if (subscribe7 != null && !subscribe7.isUnsubscribed()) {

            subscribe7.unsubscribe();
        }

    }


    /**
     * Enables submit only for a non-empty phone longer than 10 characters that passes
     * DataUtil.isMobileNO, together with a code longer than 3 characters. Example: a valid
     * 11-digit number with code 1234 gets changename_bg and isOk true, while the same number with
     * code 123 gets changename_unbg and isOk false.
     */
    public static void SubmitBtnBg(TextView simpleDraweeView, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {

            simpleDraweeView.setBackgroundResource(R.mipmap.changename_unbg);
        } else if (TextUtils.isEmpty(code)) {

            simpleDraweeView.setBackgroundResource(R.mipmap.changename_unbg);
        } else if (code.length() > 3 && (phone.length() > 10) && DataUtil.isMobileNO(phone)) {

            simpleDraweeView.setBackgroundResource(R.mipmap.changename_bg);
            isOk = true;
        } else {
            isOk = false;
            simpleDraweeView.setBackgroundResource(R.mipmap.changename_unbg);

        }
    }

    /**
     * Created on the first WeChat tap and reused on later taps.
     */
    private PlatformAuthorizeUserInfoManager platAuth;

    /**
     * Subscriptions of the phone login request (subscribe4) and the Alipay auth-string request
     * (subscribe7).
     */
    private Subscription subscribe4;
    private Subscription subscribe7;


    /**
     * Click dispatcher for the seven views registered in initListener, matched by view id.
     */
    @Override
    public void call(View view) {
        if (view.getId() == R.id.login_close) {
            if (customer != null) {
                customer.cancel();
            }

            DataUtil.closeKeyBord(mActivity, view);
            finish();
        } else if (view.getId() == R.id.login_codeTv) {
            sendCode(loginPhoneEt.getText().toString());

        } else if (view.getId() == R.id.login_submit) {
            // A tap while isOk is false is ignored without any message.
            if (isOk) {
                login(loginPhoneEt.getText().toString(), loginCodeEt.getText().toString());
                // The code button is reset and the countdown stopped as soon as the request
                // starts, before its response arrives.
                if (customer != null) {
                    loginCodeTv.setText("获取验证码");
                    customer.cancel();
                }
            }


        } else if (view.getId() == R.id.login_wx) {
            // The indicator stays up until one of these dismisses it: checkOpenId's response, a
            // failed or cancelled authorization, or incomplete user data.
            Loading.Loadind(mActivity, "正在加载中");
            // Without the WeChat client installed, the flow stops here with a message and the
            // indicator closes.
            if (!api.isWXAppInstalled()) {
                Loading.showMessage(mActivity, "您的设备未安装微信客户端");
                Loading.dissmiss();
                return;
            } else {
                Platform platform = ShareSDK
                        .getPlatform(Wechat.NAME);

                // The listener is set before doUserInfo starts the authorization, because the
                // result is delivered to it.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        String nickName = "";
                        String imageUrl = "";
                        String openId = "";
                        // Picks openid, nickname and headimgurl out of the returned user map.
                        // Absent keys leave the empty defaults.
                        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {

                            if (entry.getKey().equals("openid")) {
                                openId = entry.getValue().toString();
                            }

                            if (entry.getKey().equals("nickname")) {
                                nickName = entry.getValue().toString();
                            }
                            if (entry.getKey().equals("headimgurl")) {
                                imageUrl = entry.getValue().toString();
                            }
                        }

                            // All three values must be non-empty to continue. The WeChat path
                            // passes type 5, where the Alipay path passes 6, and the open id,
                            // avatar and nickname travel on to BindPhoneActivity if no account
                            // exists.
                            if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(openId)) {
                                checkOpenId(openId, "5", imageUrl, nickName, true);
                            }else {
                                Loading.dissmiss();
                            }

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                        Loading.showMessage(mActivity, "登录失败啦");
                        Loading.dissmiss();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Loading.showMessage(mActivity, "登录取消啦");
                        Loading.dissmiss();
                    }
                });

                if (platAuth == null) {
                    platAuth = new PlatformAuthorizeUserInfoManager(mActivity);
                }
                platAuth.doUserInfo(platform, mActivity);


            }
        } else if (view.getId() == R.id.login_al) {
            // Alipay login starts by asking the server for the authorization string.
            getOauth();
        } else if (view.getId() == R.id.login_agreement) {
            // Both links open the same web view route, told apart by the type and title in the
            // bundle. greenChannel makes ARouter skip its interceptors for this navigation.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 90);
            bundle.putString("title", "用户协议");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (view.getId() == R.id.login_privacy) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 91);
            bundle.putString("title", "隐私条款");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }


    }

    /**
     * First Alipay step: requests, with an empty signed parameter map, the auth string in
     * data.infoStr and hands it to showPay. The indicator is dismissed as soon as a response
     * arrives, before parsing.
     */
    private void getOauth() {
        Loading.Loadind(mActivity, "正在加载中");
        paramMap.clear();
        subscribe7 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAoauth(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult;
                        Loading.dissmiss();
                        try {
                            jsonResult = new JSONObject(body.string());

                            if (jsonResult.getString("code").equals("00000")) {


                                // infoStr is passed unchanged to AuthTask.authV2.
                                showPay(jsonResult.getJSONObject("data").getString("infoStr"));
                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * Runs AuthTask.authV2 on a new thread, because the call waits for the Alipay result, and
     * posts the result map to mHandler as a message with what 1. info is the server-provided
     * string from getOauth.
     */
    final void showPay(String info) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(LoginActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created when the activity is constructed, so it delivers the authorization result on the
     * main thread. From there it parses the result and starts getCode.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    // PayResult wraps the result map so that resultStatus can be read from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”时按授权成功处理
                    if (TextUtils.equals(resultStatus, "9000")) {

                        String map = "";//alipay_open_id

                        String map2 = "";//auth_code

                        // Finds the result entry and splits its value on & into key=value
                        // segments. The value is everything after the key and one separator
                        // character: for a segment auth_code=X the substring starts at 9 + 1 = 10,
                        // and for alipay_open_id=Y at 14 + 1 = 15. Segments that are not present
                        // leave the empty strings.
                        for (Map.Entry<String, String> entry : ((Map<String, String>) msg.obj).entrySet()) {
                            if (entry.getKey().equals("result")) {

                                String[] s = entry.getValue().split("&");
                                for (int i = 0; i < s.length; i++) {
                                    // contains matches the key text anywhere in a segment, so any
                                    // segment that includes it is cut at that key's length.
                                    if (s[i].contains("auth_code")) {

                                        map2 = s[i].substring("auth_code".length() + 1, s[i].toString().length());
                                    }
                                    if (s[i].contains("alipay_open_id")) {

                                        map = s[i].substring("alipay_open_id".length() + 1, s[i].toString().length());
                                    }
                                }

                            }
                        }


                        // The auth code and the open id continue to getCode; either may still be
                        // empty at this point.
                        getCode(map2, map);


                    } else {
                        // Any status other than 9000 ends the flow with 登录失败.
                        Loading.showMessage(mActivity, "登录失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Second Alipay step: exchanges the auth code for data.accessToken and passes it to getToken,
     * together with the open id taken from the result. On the success path, the indicator opened
     * here is dismissed by checkOpenId's response.
     */
    private void getCode(String scode, String useid) {
        Loading.Loadind(mActivity, "正在加载中");
        paramMap.clear();
        paramMap.put("code", scode);

        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAlToken(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult;

                        try {
                            jsonResult = new JSONObject(body.string());

                            if (jsonResult.getString("code").equals("00000")) {


                                getToken(jsonResult.getJSONObject("data").getString("accessToken"), useid);
                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    /**
     * Third Alipay step: fetches the profile for the access token, then calls checkOpenId with the
     * open id, type 6, and the avatar and nickName from data.
     */
    final void getToken(String token, String openId) {
        paramMap.clear();
        paramMap.put("accessToken", token);
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAlInfo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult;
                        try {
                            jsonResult = new JSONObject(body.string());

                            if (jsonResult.getString("code").equals("00000")) {

                                // avatar and nickName must both exist under data; otherwise
                                // getString throws and the catch only logs the exception.
                                checkOpenId(openId, "6", jsonResult.getJSONObject("data").getString("avatar"), jsonResult.getJSONObject("data").getString("nickName"), false);
                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    /**
     * Shared final step of WeChat and Alipay login: asks whether the open id of the given type
     * already has an account. On success the result is stored as in getLoginInfo, without saving
     * PHONE or broadcasting, and the chain continues at getUserInfo. On code 10002,
     * BindPhoneActivity opens for a result with the image url, name, open id and type.
     */
    final void checkOpenId(String openId, String type, String iamgeUrl, String name, boolean isOk) {
        paramMap.clear();
        paramMap.put("versionNo", DataUtil.getAppVersionName(mActivity));
        paramMap.put("openId", openId);
        paramMap.put("type", type);
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkOpenId(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // The indicator is closed first, before any branch runs.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) ob;

                        JSONObject jsonResult;
                        try {
                            jsonResult = new JSONObject(body.string());

                            if (jsonResult.getString("code").equals("00000")) {

                                LoginBean loginBean = new Gson().fromJson(jsonResult.toString(), LoginBean.class);
                                HomeApplication.getInstance().setLoginIdentifierBean(loginBean);
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", loginBean.getData().getUserId() + "").putString("LOGIN_IND", loginBean.getData().getLoginIdentifier()).commit();
                                dbManager.deleteUserAll();
                                dbManager.inseterUser(loginBean.getData());
                                getUserInfo(loginBean.getData().getUserId(), loginBean.getData().getLoginIdentifier());
                            } else {
                                if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }

                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });

                                    csdDialogwithBtn.show();
                                } else if ("10002".equals(jsonResult.getString("code"))) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", iamgeUrl);
                                    bundle.putString("name", name);
                                    // The open id is passed under the key userId.
                                    bundle.putString("userId", openId);
                                    bundle.putString("type", type);
                                    // Request code 100 is the one onActivityResult matches.
                                    ARouter.getInstance().build("/ui/BindPhoneActivity").with(bundle).greenChannel().navigation(mActivity, 100);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors only close the indicator.
                        super.onError(e);

                        Loading.dissmiss();
                    }
                });
    }


    /**
     * A RESULT_OK return from BindPhoneActivity resumes at getCarNum, which then finishes the
     * login. getUserInfo is not called on this path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100&&resultCode==RESULT_OK){
            getCarNum();
        }
    }
}
