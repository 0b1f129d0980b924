/*
 * Lets the user gift one or more coupons to another person by phone number. initData reads the
 * coupon id string from the launching intent and shows on the button how many coupons will be
 * sent. Every edit to the phone field re-runs checkIsOk, whose isOk flag gates the submit click.
 * The click handler either redirects to phone verification, sends at once, or first collects a
 * payment password in a dialog, and every send goes through sendPass, which posts the request and
 * acts on the returned code. The active request subscription is kept so onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.PassWordDialog;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 优惠券转赠页面
 */
@Route(path = "/ui/SendCouponActivity")
public class SendCouponActivity extends BaseActivity implements onTextChangeListener, Action1<View> {
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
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

    /**
     * Holds the latest send request so onDestroy can cancel it; each sendPass call overwrites it.
     */
    private Subscription subscribe;

    @BindView(R.id.send_et)
    EditText sendEt;
    @BindView(R.id.send_submit)
    TextView sendSubmit;
    /**
     * Reused for every send and cleared first; as a TreeMap it keeps its keys in sorted order when
     * handed to DataUtil.getSignMap.
     */
    TreeMap<String, String> paramMap = new TreeMap<>(); // 接口所需的集合
    /**
     * True only while the phone field holds text that DataUtil.isMobileNO accepts; it starts
     * false, so submit does nothing until valid input is typed.
     */
    boolean isOk;
    private String couponId;
    CSDDialogwithBtn csdDialogwithBtn;  // 弹框

    @Override
    protected int initRootView() {
        return R.layout.activity_sendcoupon;
    }


    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        commonTitle.setText("我要赠送给好友");
        couponId = getIntent().getStringExtra("couponId");  // 优惠券id
        // The extra may hold several ids joined by commas, and the button shows the number of
        // parts, e.g. "a,b,c" gives 3 and the label 确认赠送(3张); String.split drops trailing empty
        // parts, so "a,b," counts 2.
        if (couponId.contains(",")) {
            String[] split = couponId.split(",");
            sendSubmit.setText("确认赠送(" + split.length + "张)");
        } else {
            sendSubmit.setText("确认赠送(1张)");
        }

    }

    @Override
    protected void initListener() {
        // MyTextWatcher reports each edit back through onTextchange, which re-validates the phone
        // number.
        sendEt.addTextChangedListener(new MyTextWatcher(this));
        // RxViewHelper routes clicks on these two views to this activity's call(View).
        RxViewHelper.clicks(this, commonBack, sendSubmit);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        checkIsOk();
    }

    /**
     * 检测输入的手机号是否合法
     */
    private void checkIsOk() {
        // Empty text fails first; otherwise the number must pass DataUtil.isMobileNO, and the
        // background swap is the only visual cue of the result.
        if (TextUtils.isEmpty(sendEt.getText().toString()) || !DataUtil.isMobileNO(sendEt.getText().toString())) {
            isOk = false;
            sendSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            isOk = true;
            sendSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        if (view == commonBack) {
            finish();
        } else if (view == sendSubmit && isOk) {
            // A password status of "0" sends the user to VerificationPhoneActivity with type "1"
            // instead of sending anything.
            if ("0".equals(HomeApplication.userInfo.getPasswordStatus())) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "1");
                Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle1, 0, mActivity);
            } else {
                // When NeedPayPassword is "1" the send goes out with an empty password, which
                // sendPass leaves out of the request; any other value asks for the password first.
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
                    sendPass("");
                } else {   // 验证支付密码
                    PassWordDialog passWordDialog = new PassWordDialog(mActivity);
                    // The dialog is closed before the request starts, and the typed password is
                    // passed straight to sendPass.
                    passWordDialog.submitListener(pass -> {
                                passWordDialog.dismiss();
                                sendPass(pass);
                            }
                    );
                    passWordDialog.show();
                }

            }
        }

    }

    /**
     * 转赠优惠券
     *
     * @param pass 支付密码，为空时不传
     */
    private void sendPass(String pass) {
        // Shows a loading indicator that both onNext and onError dismiss.
        Loading.Loadind(mActivity, "加载中");
        // Clearing first keeps a paymentPassword from an earlier attempt out of a send that needs
        // none.
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(mActivity));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        paramMap.put("couponIds", couponId);
        // The phone number is read at send time, so it is the text current when the request is
        // made.
        paramMap.put("mobile", sendEt.getText().toString());
        if (!TextUtils.isEmpty(pass)) {
            paramMap.put("paymentPassword", pass);
        }
        // Builds the service for Constant.base_url, sends the parameters after DataUtil.getSignMap
        // processes them, and applies TransformUtils.defaultSchedulers before subscribing.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                sendnewCoupon(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        Loading.dissmiss();
                        // The body is read as raw JSON text; the cast relies on sendnewCoupon
                        // emitting a ResponseBody.
                        ResponseBody fileRespons = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(fileRespons.string());
                            // Code "00000" means success: RESULT_OK goes back to the caller and
                            // the page closes. Codes other than this, 10005 and 10002 produce
                            // nothing once the loading indicator is gone.
                            if (jsonResult.getString("code").equals("00000")) {
                                setResult(RESULT_OK);
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {//退出登录
                                //账号异常弹框
                                if (null != csdDialogwithBtn) {
                                    // A dialog left from an earlier 10005 response is closed
                                    // before the field is replaced by a new one.
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                //停止注册
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Both buttons return to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP
                                // and wipe the stored USER_ID and LOGIN_IND plus the static user
                                // info; this cancel button does so without the login extra.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The "login" extra is what sets this path apart from the
                                    // cancel button; push registration is cancelled again at its
                                    // end.
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else if ("10002".equals(jsonResult.getString("code"))) {

                                // Code 10002 only shows the server's info message, and the page
                                // stays open.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                            }
                        } catch (JSONException e) {
                            // A malformed body or a read failure is only logged, leaving the user
                            // on the page with no message.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the superclass handling, the loading indicator is closed so it
                        // does not stay on screen after a failed request.
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling an unfinished request keeps onNext from finishing the page or showing dialogs
        // after the activity is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
