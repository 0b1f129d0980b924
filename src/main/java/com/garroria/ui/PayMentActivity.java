/*
 * Payment-password settings screen where a logged-in user sets or resets the payment password,
 * turns fingerprint payment on or off, and turns small-amount password-free balance payment on or
 * off. initData fetches the password-free amount limit into cpaMoney, paints the balance switch
 * from HomeApplication.userInfo, builds the fingerprint and lock-screen helpers plus the local
 * DbManager, then shows or hides the rows. Clicks reach call(View): the fingerprint row opens an
 * enable or disable dialog, and its success paths write a Finger record keyed by userId and
 * repaint the rows. The balance row either sends a disable request at once or asks for the
 * password before sending an enable request. Both network calls treat code 00000 as success, and
 * on code 10005 they wipe the saved login and offer a way back to HomeActivity.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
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
import com.garroria.bean.Finger;
import com.garroria.bean.PassMoney;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.FingerprintCore;
import com.garroria.utils.data.FingerprintUtil;
import com.garroria.utils.data.KeyguardLockScreenManager;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.PassWordDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 支付密码
 */
@Route(path = "/ui/PayMentActivity")
public class PayMentActivity extends BaseActivity implements Action1<View> {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.payment_ll)
    LinearLayout paymentLl;
    @BindView(R.id.payment_figer)
    LinearLayout paymentFiger;
    @BindView(R.id.payment_figerIv)
    ImageView paymentFigerIv;
    private DbManager dbManager;
    /**
     * Dialog fields are kept so that their listeners can dismiss the same instance they belong to.
     */
    CSDDialogwithBtn closeDialog;
    CSDDialogwithBtn openDialog;
    private FingerprintCore mFingerprintCore;
    private KeyguardLockScreenManager mKeyguardLockScreenManager;
    /**
     * Counts fingerprint errors in the current enable attempt; openDialog resets it to 0 and
     * onAuthenticateError raises it.
     */
    int ErrorNum;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Password-free amount limit as text, filled by getMoney and shown inside the showCreditDialog
     * message; it stays empty until the request succeeds.
     */
    String cpaMoney = "";
    @BindView(R.id.payment_passTv)
    TextView paymentPassTv;
    List<View> viewList = new ArrayList();
    @BindView(R.id.payment_balanceLl)
    LinearLayout paymentBalanceLl;
    @BindView(R.id.payment_balanceIv)
    ImageView paymentBalanceIv;
    private String userId;

    @Override
    protected int initRootView() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Order matters: initFinger must run before setLayoutVisibity, because that method reads
     * dbManager and userId. getMoney only starts an asynchronous request, so cpaMoney is filled
     * later.
     */
    @Override
    protected void initData() {
        getMoney();
        setData();
        initFinger();
        setLayoutVisibity();
    }

    /**
     * A NeedPayPassword of "1" shows the on image, and any other value, including null, shows the
     * off image. setPass calls this again after each successful change so the switch follows the
     * in-memory flag.
     */
    final void setData() {
        if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
            paymentBalanceIv.setImageResource(R.drawable.switch_parkingspace);
        } else {
            paymentBalanceIv.setImageResource(R.drawable.swift_off);
        }
    }

    /**
     * Runs only when DataUtil.startLoginActivity() returns true. The raw body is parsed by hand as
     * a JSONObject, and codes other than 00000 and 10005 only show the server's info text. JSON or
     * read errors are just printed, which leaves cpaMoney empty.
     */
    private void getMoney() {
        if (DataUtil.startLoginActivity()) {
            // TreeMap keeps the keys in sorted order (loginIdentifier, userId) when the map is
            // handed to DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPassMoney(DataUtil.getSignMap(paramMap)).compose(TransformUtils.<Object>defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    ResponseBody responseBody = (ResponseBody) o;
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // On success the same JSON is parsed again with Gson into PassMoney, and
                        // the confidential amount is turned into a string by concatenation.
                        if (jsonObject.getString("code").equals("00000")) {
                            PassMoney passMoney = new Gson().fromJson(jsonObject.toString(), PassMoney.class);
                            cpaMoney = "" + passMoney.getData().getConfidentialAmount();
                        } else if ("10005".equals(jsonObject.getString("code"))) {
                            if (csdDialogwithBtn != null) {
                                csdDialogwithBtn.dismiss();
                            }
                            Loading.showMessage(mActivity, jsonObject.getString("info"));
                            RegiesterPush.cancle(mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                            // Both buttons return to HomeActivity with CLEAR_TOP and clear the
                            // stored login. Only the OK button adds the "login" extra and cancels
                            // push registration a second time.
                            csdDialogwithBtn.setNoListener(() -> {
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                // commit() writes synchronously, so the cleared USER_ID and
                                // LOGIN_IND are on disk before the static user objects are set to
                                // null.
                                sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                            });
                            csdDialogwithBtn.setOkListener(() -> {
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("login", "login");
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                                RegiesterPush.cancle(mActivity);
                            });
                            csdDialogwithBtn.show();
                        } else {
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
    }

    /**
     * Both subscriptions are held so onDestroy can unsubscribe them once the activity is gone.
     */
    private Subscription subscribe, subscribe1;

    /**
     * mResultListener is a field initializer, so it is already set when the constructor finishes
     * and is not null when passed here. userId is read once and is the key for every Finger lookup
     * and write.
     */
    private void initFinger() {
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
        mKeyguardLockScreenManager = new KeyguardLockScreenManager(this);
        userId = Loading.getUserId(getApplicationContext());
        dbManager = new DbManager(mActivity);
    }

    /**
     * Does nothing when userInfo is null. PasswordStatus "0" hides the fingerprint row and labels
     * the password row "set". Any other value labels it "reset" and shows the fingerprint row,
     * whose icon is selected only when the stored record's isFinger is "1". call() later reads
     * this label text to pick the verification type.
     */
    private void setLayoutVisibity() {
        if (HomeApplication.userInfo != null) {
            if ("0".equals(HomeApplication.userInfo.getPasswordStatus())) {
                paymentFiger.setVisibility(View.GONE);
                paymentLl.setVisibility(View.VISIBLE);
                paymentPassTv.setText("设置支付密码");

            } else {
                paymentPassTv.setText("重置支付密码");
                paymentFiger.setVisibility(View.VISIBLE);
                paymentLl.setVisibility(View.VISIBLE);
                // A record whose userId is null counts as "no record", so the icon falls back to
                // unselected.
                if (dbManager.queryFingers(userId).getUserId() != null) {
                    if ("1".equals(dbManager.queryFingers(userId).getIsFinger())) {
                        paymentFigerIv.setImageResource(R.mipmap.parklot_selector);
                    } else {
                        paymentFigerIv.setImageResource(R.mipmap.parklot_unselector);
                    }
                } else {
                    paymentFigerIv.setImageResource(R.mipmap.parklot_unselector);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // The activity itself is passed as the Action1 that receives clicks for these four views,
        // which all end up in call(View).
        RxViewHelper.clicks(this, commonBack, paymentFiger, paymentLl, paymentBalanceLl);
    }

    @Override
    protected void initView() {
        commonTitle.setText("支付密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ErrorNum is reset so each enable attempt allows a fresh run of errors. "Enable" hands off to
     * startFingerprintRecognition, which dismisses this dialog itself. "Don't enable" dismisses it
     * and stops any running authentication.
     */
    private void openDialog() {
        ErrorNum = 0;
        openDialog = new CSDDialogwithBtn(mActivity, "是否开启指纹支付?", "inpark需要访问您的TouchID,以便您正常使用TouchID功能", "不开启", "开启");
        openDialog.setOkListener(() -> startFingerprintRecognition());
        openDialog.setNoListener(() -> {
            openDialog.dismiss();
            cancelFingerprintRecognition();
        });
        openDialog.show();
    }

    // 关闭指纹识别
    private void cancelFingerprintRecognition() {
        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
    }

    /**
     * Receives results from FingerprintCore.startAuthenticate. Success marks fingerprint payment
     * as on for userId, and errors are counted toward the lock-screen fallback.
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        @Override
        public void onAuthenticateSuccess() {
            // If a record already has isFinger "1", it returns with no message. Otherwise it
            // updates an existing record or inserts a new one with "1", then shows the success
            // toast and repaints the rows.
            if (dbManager.queryFingers(userId).getUserId() != null) {
                if ("1".equals(dbManager.queryFingers(userId).getIsFinger())) {
                    return;
                } else {
                    dbManager.updateFinger(new Finger(userId, "1"));
                }
            } else {
                dbManager.inseterFinger(new Finger(userId, "1"));
            }
            Loading.showMessage(mActivity, "指纹开启成功");
            setLayoutVisibity();
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            // ErrorNum is raised only by onAuthenticateError, so this retry prompt shows until a
            // fourth error has been counted.
            if (ErrorNum <= 3) {
                Loading.showMessage(mActivity, "请重新识别指纹");
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            // Example: the first three errors leave ErrorNum at 1, 2 and 3 and show the failure
            // toast. The fourth makes it 4, which is greater than 3, so the lock-screen fallback
            // starts.
            ErrorNum++;
            if (ErrorNum > 3) {
                startFingerprintRecognitionUnlockScreen();
            } else
                Loading.showMessage(mActivity, "指纹识别失败");
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {

        }
    };

    /**
     * Reached from chooseDialog only when the stored flag is "1", so a record exists and an update
     * with "0" is enough; no insert is needed.
     */
    private void closeDialog() {
        closeDialog = new CSDDialogwithBtn(mActivity, "", "是否关闭指纹", "取消", "关闭");
        closeDialog.setOkListener(() -> {
            dbManager.updateFinger(new Finger(userId, "0"));
            setLayoutVisibity();
            Loading.showMessage(mActivity, "关闭指纹成功");
            closeDialog.dismiss();
        });
        closeDialog.show();
    }

    // 开启指纹识别
    final void startFingerprintRecognition() {
        openDialog.dismiss();
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                Loading.showMessage(mActivity, "您还没有录制指纹，请录入！");
                new Handler().postDelayed(() -> FingerprintUtil.openFingerPrintSettingPage(mActivity), 1000);
            } else {
                Loading.showMessage(mActivity, "请验证指纹");
                if (mFingerprintCore.isAuthenticating()) {
                    Loading.showMessage(mActivity, "指纹授权已开启,请校验指纹");
                } else {
                    mFingerprintCore.startAuthenticate();
                }
            }
        } else {
            Loading.showMessage(mActivity, "此设备不支持指纹解锁");
        }
    }

    /**
     * Repaints the rows each time the screen returns, for example after the verification or
     * settings pages. This relies on initFinger having set dbManager and userId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLayoutVisibity();
    }

    /**
     * Used after more than three errors. Without a lock-screen password it opens the fingerprint
     * settings page; with one it shows the system authentication screen.
     */
    private void startFingerprintRecognitionUnlockScreen() {
        if (mKeyguardLockScreenManager != null) {
            if (!mKeyguardLockScreenManager.isOpenLockScreenPwd()) {
                FingerprintUtil.openFingerPrintSettingPage(this);
            } else {
                mKeyguardLockScreenManager.showAuthenticationScreen(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 with RESULT_OK enables fingerprint payment exactly as
        // onAuthenticateSuccess does, including the early return when the flag is already "1".
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {

                if (dbManager.queryFingers(userId).getUserId() != null) {
                    if ("1".equals(dbManager.queryFingers(userId).getIsFinger())) {
                        return;
                    } else {
                        dbManager.updateFinger(new Finger(userId, "1"));
                    }
                } else {
                    dbManager.inseterFinger(new Finger(userId, "1"));
                }
                Loading.showMessage(mActivity, "指纹开启成功");
                setLayoutVisibity();
            }
        }
    }

    /**
     * This local dialog shadows the csdDialogwithBtn field, so the 10005 handling in setPass does
     * not dismiss it; the OK listener dismisses it instead. The message embeds cpaMoney, which is
     * empty if getMoney has not succeeded.
     */
    private void showCreditDialog() {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "余额小额免密支付", "支付金额小于" + cpaMoney + "元时,余额支付无需输入支付密码;未支付离场后,直接从余额中自动扣费", "不开启", "开启");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            // With PasswordStatus "1" the password is asked for right here. Otherwise the user
            // goes to phone verification with type "1", the same type call() uses for first-time
            // setup.
            if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                initPass();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, mActivity);
            }
        });
        csdDialogwithBtn.show();
    }

    /**
     * The submitted password is sent with needPayPassword "1". When the dialog is dismissed, for
     * any reason, the soft keyboard is closed.
     */
    private void initPass() {
        PassWordDialog inputDialg = new PassWordDialog(this);
        inputDialg.show();
        inputDialg.submitListener((String pass) -> {
            setPass(pass, "1", inputDialg);
        });
        inputDialg.setOnDismissListener((DialogInterface dialog1) -> {
            DataUtil.closeKeyBord(mActivity, paymentBalanceLl);
        });
    }

    /**
     * needPayPassword "1" enables password-free balance payment and "0" disables it. inputDialg is
     * null when disabling from call(), so the success and generic-error paths touch it only when
     * enabling, and the 10005 path checks it for null.
     */
    private void setPass(String pass, String needPayPassword, PassWordDialog inputDialg) {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("payPassword", pass);
            // Keys sort as loginIdentifier, needPayPassword, payPassword, userId in the TreeMap
            // passed to getSignMap.
            paramMap.put("needPayPassword", needPayPassword);
            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).setPayPass(DataUtil.getSignMap(paramMap)).compose(TransformUtils.<Object>defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    ResponseBody responseBody = (ResponseBody) o;
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        // Success updates only the in-memory userInfo flag and the switch image.
                        // Enabling also closes the keyboard and the password dialog.
                        if (jsonObject.getString("code").equals("00000")) {
                            if ("1".equals(needPayPassword)) {
                                HomeApplication.userInfo.setNeedPayPassword("1");
                                Loading.showMessage(mActivity, "开启成功");
                                DataUtil.closeKeyBord(mActivity, paymentBalanceLl);
                                inputDialg.dismiss();
                                setData();
                            } else {
                                HomeApplication.userInfo.setNeedPayPassword("0");
                                setData();
                                Loading.showMessage(mActivity, "关闭成功");
                            }
                        } else if ("10005".equals(jsonObject.getString("code"))) {
                            if (csdDialogwithBtn != null) {
                                csdDialogwithBtn.dismiss();
                            }
                            if (inputDialg != null) {
                                inputDialg.dismiss();
                            }
                            Loading.showMessage(mActivity, jsonObject.getString("info"));
                            RegiesterPush.cancle(mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                            csdDialogwithBtn.setNoListener(() -> {
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                            });
                            csdDialogwithBtn.setOkListener(() -> {
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("login", "login");
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                                RegiesterPush.cancle(mActivity);
                            });
                            csdDialogwithBtn.show();
                        } else {
                            // On failure while enabling, the password dialog stays open, setText
                            // is called on it and the server's info text is shown. On failure
                            // while disabling, only the message is shown.
                            if ("1".equals(needPayPassword)) {
                                inputDialg.setText();
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
                            } else {
                                Loading.showMessage(mActivity, jsonObject.getString("info"));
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
     * A stored isFinger of "1" offers to turn fingerprint payment off. Any other value, or no
     * record, offers to turn it on.
     */
    private void chooseDialog() {
        if (dbManager.queryFingers(userId) != null) {
            if ("1".equals(dbManager.queryFingers(userId).getIsFinger())) {
                closeDialog();
            } else {
                openDialog();
            }
        } else {
            openDialog();
        }
    }

    /**
     * The fingerprint and keyguard helpers are released and the listener is dropped. Both network
     * subscriptions are then unsubscribed so their onNext callbacks cannot reach this destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (mFingerprintCore != null) {
            mFingerprintCore.onDestroy();
            mFingerprintCore = null;
        }

        if (mKeyguardLockScreenManager != null) {
            mKeyguardLockScreenManager.onDestroy();
            mKeyguardLockScreenManager = null;
        }

        mResultListener = null;
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
    }

    /**
     * OnClick.setOnClick is given every click before the id checks below.
     */
    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        if (view.getId() == R.id.payment_figer) {
            chooseDialog();
        } else if (view.getId() == R.id.payment_ll) {
            Bundle bundle = new Bundle();
            // The label set in setLayoutVisibity decides the type: "1" when it reads "set payment
            // password", "2" otherwise.
            if (paymentPassTv.getText().toString().equals("设置支付密码")) {
                bundle.putString("type", "1");
            } else
                bundle.putString("type", "2");

            Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, mActivity);
        } else if (view.getId() == R.id.payment_balanceLl) {
            // If password-free payment is on, it is turned off at once with an empty password and
            // no prompt. If it is off, the confirmation dialog opens first.
            if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
                setPass("", "0", null);
            } else {
                showCreditDialog();
            }
        }
    }
}
