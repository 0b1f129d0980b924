/*
 * Lets the signed-in user set a six-digit pay password after confirming their phone. initData
 * takes the phone number from HomeApplication.userInfo and shows it masked. The code button sends
 * a type "1" verification code to that number, and the submit button checks the inputs and posts
 * the code and the password. On success, getUserInfo reloads the user into
 * HomeApplication.userInfo, then returns RESULT_OK and finishes. All three requests share
 * paramMap, which each one clears and refills before signing, and onDestroy cancels the timer and
 * both subscriptions.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyCustomer;
import com.garroria.utils.data.RxViewHelper;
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
 * Description: 验证手机号，设置支付密码 <br/>
 * 钱包、转出和各个支付弹窗在还没有支付密码时以 type "1" 打开这里：
 * 给当前账号的手机号发验证码，填验证码和两次六位密码后提交 user/account/setPayPassword，
 * 成功后返回 RESULT_OK。
 */
@Route(path = "/ui/VerificationPhoneActivity")
public class VerificationPhoneActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.payment_phone)
    TextView paymentPhone;
    @BindView(R.id.payment_code)
    TextView paymentCode;
    @BindView(R.id.payment_codeET)
    MyClearEt paymentCodeET;
    @BindView(R.id.payment_passET)
    MyClearEt paymentPassET;
    @BindView(R.id.payment_newpassET)
    MyClearEt paymentNewpassET;
    @BindView(R.id.payment_submit)
    TextView paymentSubmit;
    @BindView(R.id.payment_allLl)
    LinearLayout paymentAllLl;

    /**
     * Stays "" when no user or no number is stored; sendCode then refuses to send a request, and
     * initData shows an empty line.
     */
    String mobile = "";
    /**
     * Created only after a code has been sent successfully; onDestroy cancels it when it is set.
     */
    MyCustomer customer;
    /**
     * At most one re-login dialog is kept, because a new 10005 answer dismisses the old dialog
     * before replacing it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Reused by every request. This works because getSignMap copies the pairs into a new map when
     * the request is built, so clearing this map later does not change a request already sent.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();
    private Subscription codeSubscription;
    /**
     * Holds the submit request and is then overwritten by the user-info request, so onDestroy
     * unsubscribes whichever of the two is current.
     */
    private Subscription passSubscription;

    @Override
    protected int initRootView() {
        return R.layout.activity_verificationphone;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        commonTitle.setText("设置支付密码");
        commonLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (HomeApplication.userInfo != null && !TextUtils.isEmpty(HomeApplication.userInfo.getMobile())) {
            mobile = HomeApplication.userInfo.getMobile();
        }
        // 中间四位隐藏，如 138****0000
        if (mobile.length() == 11) {
            // An 11-character number such as 13812345678 shows as 138****5678: the first three
            // characters, four stars, then everything from index 7.
            paymentPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            // Any other length, including the empty default, is shown as it is.
            paymentPhone.setText(mobile);
        }
    }

    @Override
    protected void initListener() {
        // Only these three views get clicks, and call dispatches each one by its id.
        RxViewHelper.clicks(this, commonBack, paymentCode, paymentSubmit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        if (view.getId() == R.id.common_back) {
            // Closes any open keyboard, then finishes without setting a result, which an opener
            // waiting for one receives as RESULT_CANCELED.
            DataUtil.closeKeyBord(mActivity, view);
            finish();
        } else if (view.getId() == R.id.payment_code) {
            sendCode();
        } else if (view.getId() == R.id.payment_submit) {
            submit(paymentCodeET.getText().toString(), paymentPassET.getText().toString(),
                    paymentNewpassET.getText().toString());
        }
    }

    /**
     * 给当前账号的手机号发验证码
     */
    private void sendCode() {
        // Without a known number no request goes out, and the user only sees the message.
        if (TextUtils.isEmpty(mobile)) {
            Loading.showMessage(mActivity, "未获取到手机号码");
            return;
        }
        paramMap.clear();
        paramMap.put("mobile", mobile);
        paramMap.put("type", "1");
        // No loading dialog is shown for this request, and errors are left to NewChannelSubscriber
        // because onError is not overridden here.
        codeSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getcode(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // Started only on a "00000" answer, with 60000 and 1000, the code
                                // button and the code field; a failed send does not touch the
                                // button.
                                customer = new MyCustomer(60000, 1000, paymentCode, paymentCodeET);
                                customer.start();
                                Loading.showMessage(mActivity, "验证码发送成功");
                            } else {
                                // A missing "code" or "info" key throws JSONException, which is
                                // only logged, so no message appears.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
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
     * 校验输入后提交新的支付密码
     *
     * @param code    验证码
     * @param pass    支付密码
     * @param newPass 再次输入的支付密码
     */
    final void submit(String code, String pass, String newPass) {
        // The checks run in order and stop at the first failure: empty code, then password format,
        // then the repeated password. For example, "12345a" fails the digit test and "12345" fails
        // the length test; an empty password already fails on length, since TextUtils.isDigitsOnly
        // is true for "".
        if (TextUtils.isEmpty(code)) {
            Loading.showMessage(mActivity, "验证码不能为空");
        } else if (pass.length() != 6 || !TextUtils.isDigitsOnly(pass)) {
            Loading.showMessage(mActivity, "请输入6位数字支付密码");
        } else if (!pass.equals(newPass)) {
            // For example, "123456" and "123465" stop here, and nothing is sent.
            Loading.showMessage(mActivity, "两次输入的密码不一致");
        } else {
            paramMap.clear();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("mobile", mobile);
            paramMap.put("code", code);
            paramMap.put("payPassword", pass);
            // The loading dialog opened here is closed in both onNext and onError.
            Loading.Loadind(mActivity, "正在提交中...");
            passSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .setPass(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            // Dismissed first, so the dialog closes even when the body cannot be
                            // read or parsed.
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    Loading.showMessage(mActivity, "支付密码设置成功");
                                    // No result is set here; the screen stays open until
                                    // getUserInfo gets its answer.
                                    getUserInfo();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    // Cancel finishes this screen without RESULT_OK, and the other
                                    // button hands over to Loading.reLogin.
                                    csdDialogwithBtn.setNoListener(() -> finish());
                                    csdDialogwithBtn.setOkListener(() -> Loading.reLogin(mActivity));
                                    csdDialogwithBtn.show();
                                } else {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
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
    }

    /**
     * 重新取当前用户放进 HomeApplication.userInfo（支付设置、钱包、转出和支付弹窗从它读支付密码的状态），
     * 取到后返回 RESULT_OK
     */
    private void getUserInfo() {
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        passSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getUserInfo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            // The body is read once and parsed straight into LoginUserInfo; a code
                            // other than "00000" keeps the old userInfo.
                            LoginUserInfo info = new Gson().fromJson(((ResponseBody) ob).string(), LoginUserInfo.class);
                            if ("00000".equals(info.getCode())) {
                                HomeApplication.userInfo = info.getData();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Reached after any answer, even a failed read, because the password was
                        // already set; an opener that checks RESULT_OK then reads whatever
                        // userInfo now holds.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions are unsubscribed so their onNext callbacks cannot touch views or call
        // finish on a destroyed screen, and the timer is cancelled as well.
        if (customer != null) {
            customer.cancel();
        }
        if (codeSubscription != null && !codeSubscription.isUnsubscribed()) {
            codeSubscription.unsubscribe();
        }
        if (passSubscription != null && !passSubscription.isUnsubscribed()) {
            passSubscription.unsubscribe();
        }
    }
}
