/*
 * Runs the withdrawal screen: it loads the withdrawal limits and the user's balance and payout
 * account from the server, fetches the fee and received amount as the user types, and submits a
 * withdrawal once the amount is in range and a payment password or fingerprint has been given. The
 * limit request fills maxForward and the account request fills dataBean. The two can answer in
 * either order, so both success paths call setForwardInfo, which draws the limit-dependent parts
 * only once maxForward has arrived. All requests share paramMap, which is cleared and refilled
 * before each call, and each request keeps its Subscription so onDestroy can cancel it.
 * Fingerprint checks run in two modes chosen by isFiger: paying with a fingerprint, or turning
 * fingerprint payment on right after a payment password is set. Any response with code 10005
 * clears the stored login and the global user info and offers a way back to HomeActivity.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Finger;
import com.garroria.bean.ForWardBean;
import com.garroria.bean.Free;
import com.garroria.bean.MaxForward;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.FingerprintCore;
import com.garroria.utils.data.FingerprintUtil;
import com.garroria.utils.data.KeyguardLockScreenManager;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.NumDoubleFilter;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.NoCopyEditText;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.FigerDialog;
import com.garroria.utils.view.dialog.InputDialogwithBtn;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Routed under /ui/ForWardActivity so other screens open it through ARouter. The activity is its
 * own TextWatcher for the amount field, its own click action through Action1<View>, and the
 * FigerDialog listener that switches to the password dialog.
 */
@Route(path = "/ui/ForWardActivity")
public class ForWardActivity extends BaseActivity implements TextWatcher, FigerDialog.openNumDialogListener, Action1<View> {

    /**
     * Withdrawal amount field. Its text is parsed as a double for the range checks, formatted for
     * the password dialog and sent as the withdrawal amount.
     */
    @BindView(R.id.forward_et)
    NoCopyEditText forwardEt;
    /**
     * Request parameters shared by every API call here. Each request clears and refills the map
     * before signing it, and TreeMap keeps the keys in name order.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();
    /**
     * Row for adding a payout account. setForwardInfo shows it when the account response carries
     * no data, and clicking it opens the add-account screen.
     */
    @BindView(R.id.forward_addLl)
    LinearLayout forwardAddLl;
    @BindView(R.id.forward_ll)
    LinearLayout forwardLl;
    @BindView(R.id.forward_cb)
    ImageView forwardCb;
    /**
     * Submit button. Its background is its only visible state, switched between changename_bg and
     * changename_unbg, and SubmitForward checks all conditions again itself.
     */
    @BindView(R.id.forward_submit)
    TextView forwardSubmit;
    @BindView(R.id.forward_name)
    TextView forwardName;
    @BindView(R.id.forward_phone)
    TextView forwardPhone;
    @BindView(R.id.forward_type)
    TextView forwardType;
    /**
     * Card showing the saved payout account. SubmitForward and the button checks require it to be
     * VISIBLE, so an account must have loaded before a withdrawal can start.
     */
    @BindView(R.id.forward_cl)
    ConstraintLayout forwardCl;
    /**
     * Withdraw-all link. setForwardInfo makes it clickable only when the balance reaches the
     * minimum amount.
     */
    @BindView(R.id.forward_allMoney)
    TextView forwardAllMoney;
    @BindView(R.id.forward_totalMoney)
    TextView forwardTotalMoney;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.forward_img)
    ImageView forwardImg;
    @BindView(R.id.forward_money)
    TextView forwardMoney;
    /**
     * Received-amount line, filled by getFree and shown only while the typed amount is in range.
     */
    @BindView(R.id.forward_moneyTv)
    TextView forwardMoneyTv;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    /**
     * Minimum-amount hint. It is swapped with the fee line and the received-amount line as the
     * typed amount moves in and out of range.
     */
    @BindView(R.id.forward_introduce)
    TextView forwardIntoduce;
    /**
     * Fee line, filled by getFree.
     */
    @BindView(R.id.forward_produce)
    TextView forwardProduce;


    /**
     * Re-login dialog shared by all request callbacks. Any older one is dismissed before a new one
     * is built, so only one is shown at a time.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Balance and payout-account data from the account request. It is null until that request
     * succeeds and is refreshed on each onResume.
     */
    ForWardBean dataBean;
    /**
     * Limit data, meaning the minimum amount and the fee-free threshold. It is null until the
     * limit request succeeds.
     */
    MaxForward maxForward;
    private DbManager dbManager;
    /**
     * Handles to the four requests, kept so onDestroy can unsubscribe any that are still running.
     */
    private Subscription maxSubscription, userSubscription, freesubscription, applySubscription;
    /**
     * Set once in initFiger. applyForward sends these ids and fingerprint records are saved under
     * them, while other calls read the ids fresh from Loading.
     */
    String userId;
    String longinId;
    /**
     * Formats the amount shown in the password dialog to two decimals. For example, 5 becomes 5.00
     * and 12.5 becomes 12.50.
     */
    private DecimalFormat df;

    //指纹验证
    private FingerprintCore mFingerprintCore;
    /**
     * Used only when enabling fingerprint payment fails repeatedly, to fall back to the
     * lock-screen check.
     */
    private KeyguardLockScreenManager mKeyguardLockScreenManager;
    /**
     * Prompt to set a payment password. startFingerprintRecognition dismisses it if it is still
     * open.
     */
    CSDDialogwithBtn openDialog;
    /**
     * Fingerprint dialog shown when paying. onAuthenticateSuccess pays only while this dialog is
     * still showing.
     */
    FigerDialog dialog;
    /**
     * Selects the fingerprint mode. It is true when a scan authorizes a payment, and false when a
     * scan turns fingerprint payment on after a password was set.
     */
    boolean isFiger;


    @Override
    protected int initRootView() {
        return R.layout.activity_forward;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // The limit and account requests are asynchronous and may answer in either order.
        // setForwardInfo handles the case where the limits are still missing.
        getMaxForward();
        initFiger();
        initUserCount();
        // Reads HomeApplication.userInfo, which must be non-null at this point.
        getIsPass();
    }

    /**
     * 获取提现额限制
     */
    private void getMaxForward() {
        // Asks the server only when DataUtil.startLoginActivity returns true. Otherwise no limits
        // are loaded and maxForward stays null.
        if (DataUtil.startLoginActivity()) {
            paramMap.clear();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            // The call runs on the schedulers from TransformUtils.defaultSchedulers. Its result
            // arrives in onNext as a ResponseBody that is parsed by hand.
            maxSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getMaxForward(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // Code 00000 is the only branch that stores the limits. Any other
                                // code except 10005 just shows the server's info text.
                                if (jsonObject.getString("code").equals("00000")) {
                                    MaxForward bean = new Gson().fromJson(jsonObject.toString(), MaxForward.class);
                                    maxForward = bean;

                                    forwardIntoduce.setText("提现最低金额" + bean.getData().getMinAmount() + "元");
                                    // If the account data came back first, it is drawn again here.
                                    // setForwardInfo skipped the limit checks and the account card
                                    // while maxForward was null.
                                    if (dataBean != null) {
                                        setForwardInfo(dataBean);
                                    }
                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                            "取消", "重新登录", true, true, false, false);


                                    // Cancel still resets the login state, but it returns to
                                    // HomeActivity without the login extra.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit writes the emptied USER_ID and LOGIN_IND values
                                        // synchronously.
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    // Re-login adds the login extra for HomeActivity and also
                                    // unregisters push again.
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        notificationIntent.putExtra("login", "login");
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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
     * 初始化指纹验证信息
     */
    private void initFiger() {
        userId = Loading.getUserId(getApplicationContext());
        longinId = Loading.getLoginIndenty(getApplicationContext());
        df = new DecimalFormat("######0.00");


        mFingerprintCore = new FingerprintCore(this);
        // Registers mResultListener, so every scan result lands in the callbacks defined further
        // down.
        mFingerprintCore.setFingerprintManager(mResultListener);
        mKeyguardLockScreenManager = new KeyguardLockScreenManager(this);
    }

    /**
     * 初始化用户信息
     */
    private void initUserCount() {
        // Unlike getMaxForward, this clears the shared map before the login check, so the map is
        // left empty even when no request is sent.
        paramMap.clear();
        if (DataUtil.startLoginActivity()) {
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));

            userSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getForwardInfo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.getString("code").equals("00000")) {
                                    ForWardBean bean = new Gson().fromJson(jsonObject.toString(), ForWardBean.class);

                                    // The new bean is passed in directly, so drawing works even
                                    // though dataBean is assigned only on the next line.
                                    setForwardInfo(bean);
                                    dataBean = bean;

                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                            "取消", "重新登录", true, true, false, false);


                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        notificationIntent.putExtra("login", "login");
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

                        // Errors are handled only by NewChannelSubscriber, and the previous
                        // dataBean stays in place.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * 设置所需数据
     *
     * @param bean
     */
    final void setForwardInfo(ForWardBean bean) {
        // With data, the balance is shown and, once the limits are known, the withdraw-all state
        // and the account card are set. Without data, the add-account row is shown and the card is
        // hidden.
        if (bean.getData() != null) {
            forwardTotalMoney.setText("余额共" + bean.getData().getBalance() + "元");

            if (maxForward != null && maxForward.getData() != null) {
                // Both values are strings parsed as doubles. For example, a balance of 120.5
                // against a minimum of 100 enables withdraw-all, while a balance of 80 greys it
                // out and makes it unclickable.
                if (Double.parseDouble("" + bean.getData().getBalance()) >= Double.parseDouble(maxForward.getData().getMinAmount())) {
                    forwardAllMoney.setText("全部提现");
                    forwardAllMoney.setTextColor(getResources().getColor(R.color.app_base));
                    forwardAllMoney.setClickable(true);
                } else {
                    forwardAllMoney.setClickable(false);
                    forwardAllMoney.setText("不可提现");
                    forwardAllMoney.setTextColor(getResources().getColor(R.color.app_e7));
                }

                // The card replaces the add-account row only when the account has a name.
                // Otherwise both views keep their current visibility.
                if (bean.getData().getUserWithdraw() != null && bean.getData().getUserWithdraw().getName() != null) {
                    forwardAddLl.setVisibility(View.GONE);
                    forwardCl.setVisibility(View.VISIBLE);
                    forwardName.setText(bean.getData().getUserWithdraw().getName());
                    forwardPhone.setText(bean.getData().getUserWithdraw().getAccountNo());
                }
            }
        } else {
            forwardAddLl.setVisibility(View.VISIBLE);
            forwardCl.setVisibility(View.GONE);
        }


    }


    @Override
    protected void initListener() {
        // The activity watches its own amount field, so onTextChanged runs on every edit,
        // including the setText calls made from this class.
        forwardEt.addTextChangedListener(this);
        forwardEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
        forwardEt.setFilters(new InputFilter[]{new NumDoubleFilter()});

        // Registers this activity as the click action for six views. call then dispatches on the
        // view id.
        RxViewHelper.clicks(this, commonBack, commonRightTv, forwardCl, forwardSubmit, forwardAllMoney, forwardAddLl);

    }


    @Override
    protected void initView() {
        commonTitle.setText("提现");
        // The right-hand title text becomes the rules link handled in call.
        commonRightTv.setVisibility(View.VISIBLE);
        commonRightTv.setText("规则");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));


        // Local store of per-user fingerprint settings. It is read when submitting and written
        // when fingerprint payment is enabled.
        dbManager = new DbManager(mActivity);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    private void startAct() {
        //添加提现账户
        Bundle bundle = new Bundle();
        // Type 1 marks the request to the add-account screen. It is used both from the add row and
        // from the account card.
        bundle.putString("type", "1");

        Loading.jumpActivity("/ui/AddForwardActivity", bundle, 0, mActivity);
    }


    /**
     * 提交信息
     */
    private void SubmitForward() {
        /**
         * 如果账户信息为空不让提交
         * 提现金额为空不让提交
         * 提现金额小于最低金额不让提交
         * 提现金额大于余额不让提交
         */
        if (forwardCl.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(forwardEt.getText().toString())
                && dataBean != null
                && maxForward.getData() != null
                && Double.parseDouble(forwardEt.getText().toString()) >= Double.parseDouble(maxForward.getData().getMinAmount())
                && Double.parseDouble(forwardEt.getText().toString()) <= Double.parseDouble("" + dataBean.getData().getBalance())) {
            // Every condition above must hold: the account card is visible, an amount is typed,
            // the account data and limits are loaded, and the amount lies between the minimum and
            // the balance. For example, with a minimum of 100 and a balance of 120.5, amounts from
            // 100 to 120.5 are accepted. The authorization path is then chosen: a password prompt
            // if no password is set, a fingerprint if this user's record has isFinger "1", and
            // otherwise the password dialog.
            forwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
            //判断是否设置了密码
            if (!isPass) {
                //如果没有密码 提示设置密码
                openPassDialog();
            } else {
                //如果设置了 开启指纹则弹指纹框 否则弹输入密码框
                if (dbManager.queryFingers(userId).getUserId() != null) {
                    // A missing row (null user id) or any value other than "1" leads to the
                    // password dialog.
                    if ("1".equals(dbManager.queryFingers(userId).getIsFinger())) {
                        //弹指纹框
                        onpenFingerDialog();
                    } else {
                        openNumDialog();
                    }
                } else {
                    openNumDialog();
                }

            }


        }
    }

    //弹出密码输入框
    private void openNumDialog() {
        // Shows the amount to two decimals, for example 50 as ￥50.00. This relies on the amount
        // text parsing as a double.
        InputDialogwithBtn dialog = new InputDialogwithBtn(this, "请输入密码",
                "￥" + df.format(Double.parseDouble(forwardEt.getText().toString())), true, false);
        // The typed password is not compared here. A non-empty stored pay password only decides
        // whether the request is sent, and the server judges the entered value.
        dialog.setOnInputOverListener(result -> {
            //查看是否设置了密码
            if (!TextUtils.isEmpty(HomeApplication.userInfo.getPayPassword())) {
                // 输入的密码交给服务器校验, 错误时提示服务器返回的信息
                applyForward(result);
                // The dialog closes right after the request starts. The outcome is reported by
                // applyForward's callbacks.
                dialog.dismiss();
            } else {
                Loading.showMessage(mActivity, "请设置支付密码");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 申请提现
     *
     * @param payPassword
     */
    private void applyForward(String payPassword) {
        // The payout account id is read from dataBean, so the account data must be present.
        // SubmitForward's visible-card check means an account name was loaded.
        if (dataBean != null) {

            // The loading indicator is closed at the end of onNext on every branch, and in
            // onError.
            Loading.Loadind(mActivity, "请稍后...");

            paramMap.clear();

            paramMap.put("userId", userId);
            paramMap.put("loginIdentifier", longinId);
            paramMap.put("withdrawId", "" + dataBean.getData().getUserWithdraw().getId());
            // Sends the field text exactly as typed, not the two-decimal form shown in the dialog.
            paramMap.put("withdrawTotalAmount", forwardEt.getText().toString());
            paramMap.put("payPassword", payPassword);

            applySubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .applyForWard(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // On success, result code 300 is returned to the calling screen
                                // and this screen closes.
                                if (jsonObject.getString("code").equals("00000")) {
                                    Loading.showMessage(mActivity, "提现申请成功...");

                                    Intent intent = new Intent();
                                    setResult(300, intent);
                                    finish();
                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                            "取消", "重新登录", true, true, false, false);


                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        notificationIntent.putExtra("login", "login");
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

                            // This sits outside the try, so it runs after success, after the
                            // re-login branch and after parse failures alike.
                            Loading.dissmiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Loading.dissmiss();
                        }
                    });


        }
    }

    private void onpenFingerDialog() {
        // Each new payment fingerprint prompt starts with a fresh error count.
        ErrorNum = 0;
        dialog = new FigerDialog(this, "请输入密码", "请验证指纹", true, false);
        // The dialog's switch action falls back to the password dialog.
        dialog.setListener(() -> {
            openNumDialog();
            dialog.dismiss();
        });
        dialog.show();
        Handler handler = new Handler();
        // The sensor starts 500 ms after the dialog is shown, while the mode flag below is set at
        // once.
        handler.postDelayed(() -> startFingerprintRecognition(), 500);
        // Puts the result listener in payment mode.
        isFiger = true;
    }

    /**
     * 输入全部提现额
     */
    private void setAllMoney() {
        // Fills the field with the full balance and moves the cursor to its end. setText also
        // triggers onTextChanged.
        forwardEt.setText("" + dataBean.getData().getBalance());
        forwardEt.setSelection(String.valueOf(dataBean.getData().getBalance()).length());
        // Requests the fee for the full balance.
        getFree("" + dataBean.getData().getBalance());

        // Same range check as SubmitForward, but here it only updates the button background.
        if (forwardCl.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(forwardEt.getText().toString())
                && maxForward != null
                && Double.parseDouble(forwardEt.getText().toString()) >= Double.parseDouble(maxForward.getData().getMinAmount())
                && Double.parseDouble(forwardEt.getText().toString()) <= Double.parseDouble("" + dataBean.getData().getBalance())) {
            forwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }

    }

    /**
     * Whether a payment password is set. It is boxed, so it stays null until getIsPass runs.
     */
    Boolean isPass;

    /**
     * A password status of "0" sets isPass to false, and any other value sets it to true. This
     * runs from initData and from every onResume, so a password set on another screen is picked
     * up.
     */
    private void getIsPass() {
        if (HomeApplication.userInfo.getPasswordStatus().equals("0")) {
            isPass = false;
        } else {
            isPass = true;
        }
    }


    private void openPassDialog() {
        // Offers to go and set a payment password. The verification screen is opened with 100, the
        // value onActivityResult checks before offering fingerprint payment.
        openDialog = new CSDDialogwithBtn(mActivity, "", "您还未设置支付密码", "取消", "去设置");
        openDialog.setOkListener(() -> {
            //跳去设置密码
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 100, mActivity);
            openDialog.dismiss();
        });
        openDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the password screen returns RESULT_OK, the listener switches to enable mode and
        // fingerprint payment is offered.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            isFiger = false;
            openFigerDialog();

        }

        // On request 0 with RESULT_OK, any fingerprint dialog is closed and fingerprint payment is
        // marked on for the current user. An existing row is updated if it is not already "1", and
        // a new row is inserted if none exists.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // A null user id from the query means there is no row yet.
            if (dbManager.queryFingers(Loading.getUserId(getApplicationContext())).getUserId() != null) {
                if (!"1".equals(dbManager.queryFingers(Loading.getUserId(getApplicationContext())).getIsFinger())) {
                    dbManager.updateFinger(new Finger(Loading.getUserId(getApplicationContext()), "1"));
                }
            } else {
                dbManager.inseterFinger(new Finger(Loading.getUserId(getApplicationContext()), "1"));
            }

            Loading.showMessage(mActivity, "指纹开启成功");
        }
    }

    /**
     * Prompt to enable fingerprint payment, offered after a payment password has been set.
     */
    private CSDDialogwithBtn figerDialog;

    private void openFigerDialog() {
        // Asks whether to turn on fingerprint payment. Accepting starts a scan, and a successful
        // scan in enable mode stores the setting.
        figerDialog = new CSDDialogwithBtn(mActivity, "是否开启指纹支付?", "inpark需要访问您的TouchID,以便您正常使用TouchID功能", "不开启", "开启");
        figerDialog.setOkListener(() -> {
            startFingerprintRecognition();

            figerDialog.dismiss();
        });
        // Declining stops any scan that is in progress.
        figerDialog.setNoListener(() -> {
            //可能cancel了  此处关闭
            cancelFingerprintRecognition();

            figerDialog.dismiss();
        });
        figerDialog.show();
    }

    //取消指纹识别

    private void cancelFingerprintRecognition() {
        // Cancels only when a scan is actually running.
        if (mFingerprintCore.isAuthenticating()) {
            mFingerprintCore.cancelAuthenticate();
        }
    }

    /**
     * Dismisses the password prompt, then checks device support, enrolled fingerprints and whether
     * a scan is already running before starting one. Each failing check shows a message, and with
     * no enrolled fingerprints the system fingerprint settings open.
     */
    final void startFingerprintRecognition() {
        if (openDialog != null) {
            openDialog.dismiss();
        }
        if (mFingerprintCore.isSupport()) {
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                Loading.showMessage(mActivity, "您还没有录制指纹，请录入！");
                FingerprintUtil.openFingerPrintSettingPage(this);
            } else {
                Loading.showMessage(mActivity, "请验证指纹");
                // Avoids a second startAuthenticate while one is active, and tells the user to use
                // the scan that is already running.
                if (mFingerprintCore.isAuthenticating()) {
                    Loading.showMessage(mActivity,  "指纹授权已开启,请校验指纹");
                } else {
                    mFingerprintCore.startAuthenticate();
                }
            }
        } else {
            Loading.showMessage(mActivity, "此设备不支持指纹解锁");
        }

    }

    /**
     * Fallback after repeated errors in enable mode. Without a lock-screen password, fingerprint
     * settings open; with one, the device credential screen is shown.
     */
    private void startFingerprintRecognitionUnlockScreen() {
        if (mKeyguardLockScreenManager != null) {
            if (!mKeyguardLockScreenManager.isOpenLockScreenPwd()) {
                FingerprintUtil.openFingerPrintSettingPage(this);
            } else {
                //调出锁屏验证界面
                mKeyguardLockScreenManager.showAuthenticationScreen(this);
            }
        }

    }


    /**
     * 指纹监听回调
     */
    private FingerprintCore.IFingerprintResultListener mResultListener =
            new FingerprintCore.IFingerprintResultListener() {
                // In payment mode, the withdrawal goes ahead only if the fingerprint dialog is
                // still on screen, passing the stored pay password through DataUtil.decrypt as the
                // password. In enable mode, fingerprint payment is recorded for the user.
                @Override
                public void onAuthenticateSuccess() {
                    ErrorNum = 0;
                    if (isFiger) {
                        // 指纹框已关闭(取消)时不再提现
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            Loading.showMessage(mActivity, "指纹验证成功");
                            applyForward(DataUtil.decrypt(HomeApplication.userInfo.getPayPassword()));
                        }
                    } else {
                        // Same insert-or-update as onActivityResult, but the new row is keyed by
                        // the cached userId.
                        if (dbManager.queryFingers(Loading.getUserId(getApplicationContext())).getUserId() != null) {
                            if (!"1".equals(dbManager.queryFingers(Loading.getUserId(getApplicationContext())).getIsFinger())) {
                                dbManager.updateFinger(new Finger(userId, "1"));
                            }
                        } else {
                            dbManager.inseterFinger(new Finger(userId, "1"));
                        }

                        Loading.showMessage(mActivity, "指纹开启成功");
                    }


                }

                @Override
                public void onAuthenticateFailed(int helpId) {
                    // A non-matching finger only shows a retry message and does not count toward
                    // ErrorNum.
                    Loading.showMessage(mActivity, "请重新验证");
                }

                @Override
                public void onAuthenticateError(int errMsgId) {
                    // Counts errors. For example, the third error makes ErrorNum 3, which passes
                    // the greater-than-2 check below and triggers the fallback.
                    ErrorNum++;
                    if (dialog != null) {
                        dialog.setHintText("再试一次");
                    }

                    if (ErrorNum > 2) {
                        // In payment mode the fallback is the password dialog; in enable mode it
                        // is the lock-screen check.
                        if (isFiger) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            openNumDialog();
                        } else {
                            startFingerprintRecognitionUnlockScreen();
                        }
                    }

                }

                @Override
                public void onStartAuthenticateResult(boolean isSuccess) {
                }
            };

    /**
     * Error count for the current fingerprint attempt. It is reset by a new payment prompt and by
     * a successful scan.
     */
    int ErrorNum;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // Empty text resets the idle state: the button is inactive, the minimum hint is shown, and
        // the fee and received-amount lines are hidden.
        if (s.length() > 0) {
            // Any amount starting with 0 is cleared, so values such as 0.5 cannot be entered. The
            // setText call re-enters this method with empty text.
            if (s.toString().startsWith("0")) {
                forwardEt.setText("");
            } else if (dataBean != null && maxForward != null) {
                // Both the amount and the balance must be at or above the minimum. For example,
                // with a minimum of 100 and a balance of 120.5, typing 110 shows the fee for 110,
                // while typing 90 shows the minimum hint and dims the button.
                if (Double.parseDouble(s.toString()) >= Double.parseDouble(maxForward.getData().getMinAmount())
                        && Double.parseDouble(dataBean.getData().getBalance()) >= Double.parseDouble(maxForward.getData().getMinAmount())) {
                    // An amount over the balance, such as 150 against 120.5, fetches the fee for
                    // the balance, shows a warning and rewrites the field to the balance. The
                    // rewrite re-enters this method on the in-range path.
                    if (Double.parseDouble(s.toString()) > Double.parseDouble("" + dataBean.getData().getBalance())) {
                        getFree("" + dataBean.getData().getBalance());
                        forwardIntoduce.setVisibility(View.GONE);
                        forwardProduce.setVisibility(View.VISIBLE);
                        forwardMoneyTv.setVisibility(View.VISIBLE);
                        Loading.showMessage(mActivity, "提现金额不能超过账户余额");

                        forwardEt.setText("" + dataBean.getData().getBalance());
                        forwardEt.setSelection(String.valueOf(dataBean.getData().getBalance()).length());

                    } else {
                        forwardIntoduce.setVisibility(View.GONE);
                        forwardProduce.setVisibility(View.VISIBLE);
                        forwardMoneyTv.setVisibility(View.VISIBLE);
                        // Fetches the fee for the typed amount, so each in-range edit sends one
                        // fee request.
                        getFree(forwardEt.getText().toString());


                    }
                } else {
                    forwardIntoduce.setVisibility(View.VISIBLE);
                    forwardProduce.setVisibility(View.GONE);
                    forwardMoneyTv.setVisibility(View.GONE);
                    forwardSubmit.setBackgroundResource(R.mipmap.changename_unbg);

                }
            }
        } else {
            forwardSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            forwardIntoduce.setVisibility(View.VISIBLE);
            forwardProduce.setVisibility(View.GONE);
            forwardMoneyTv.setVisibility(View.GONE);

        }


        // Runs after the branches above on the field's current text, which a setText above may
        // have changed. It makes the button active again when the account card is showing and the
        // amount is in range.
        if (forwardCl.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(forwardEt.getText().toString())
                && Double.parseDouble(forwardEt.getText().toString()) >= Double.parseDouble(maxForward.getData().getMinAmount())
                && Double.parseDouble(forwardEt.getText().toString()) <= Double.parseDouble("" + dataBean.getData().getBalance())) {
            forwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }

    }

    /**
     * Received amount from the latest fee response, set only in getFree.
     */
    Double totalMoney;

    /**
     * 获取手续费  实际到账
     *
     * @param t
     */
    private void getFree(String t) {
        // Sends the amount as a string. The reply carries the fee and the amount actually
        // received.
        if (DataUtil.startLoginActivity()) {
            paramMap.clear();

            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));

            paramMap.put("amount", t);

            freesubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getFree(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                if (jsonObject.getString("code").equals("00000")) {

                                    Free bean = new Gson().fromJson(jsonObject.toString(), Free.class);

                                    // Parsed from the string form of the received amount in the
                                    // reply.
                                    totalMoney = Double.parseDouble("" + bean.getData().getActualAmount());

                                    //小于等于0
                                    if (Double.parseDouble(bean.getData().getFee()) <= 0) {
                                        forwardProduce.setText("提现到支付宝满" + maxForward.getData().getFreeAmount() + "免手续费");

                                    } else {
                                        forwardProduce.setText("提现到支付宝需要手续费" + bean.getData().getFee() + "元");
                                    }


                                    forwardMoneyTv.setText("实际到账金额" + bean.getData().getActualAmount() + "元");

                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonObject.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonObject.getString("info"),
                                            "取消", "重新登录", true, true, false, false);


                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent notificationIntent = new Intent(mActivity, HomeActivity.class);
                                        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        notificationIntent.putExtra("login", "login");
                                        startActivity(notificationIntent);
                                        SharedUtil.putString(mActivity, "isOrder", "");

                                        SharedPreferences preferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onResume() {
        // Refreshes the password status and the account data each time the screen returns to the
        // front, for example after adding an account or setting a password.
        super.onResume();

        //判断是否设置了密码
        getIsPass();

        //重新加载用户信息
        initUserCount();

    }

    //从指纹弹窗切换到密码输入
    @Override
    public void openDialog() {
        // Closes the enable-fingerprint prompt if one was created, then opens the password dialog.
        if (figerDialog != null) {
            figerDialog.dismiss();
        }
        openNumDialog();
    }

    @Override
    protected void onDestroy() {

        // Releases the fingerprint and lock-screen helpers and drops the listener before the base
        // class teardown.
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


        // Cancels any requests still running, so their callbacks no longer update this screen's
        // views.
        if (maxSubscription != null && !maxSubscription.isUnsubscribed()) {
            maxSubscription.unsubscribe();
        }
        if (userSubscription != null && !userSubscription.isUnsubscribed()) {
            userSubscription.unsubscribe();
        }
        if (freesubscription != null && !freesubscription.isUnsubscribed()) {
            freesubscription.unsubscribe();
        }
        if (applySubscription != null && !applySubscription.isUnsubscribed()) {
            applySubscription.unsubscribe();
        }
    }

    @Override
    public void call(View view) {
        // Dispatches the clicks registered in initListener by view id.
        if (view.getId() == R.id.common_rightTv) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            bundle.putString("title", "提现规则");
            // Opens the rules page with type 6 and a title, using greenChannel to skip ARouter
            // interceptors.
            ARouter.getInstance().build("/ui/WebViewActivity")
                    .with(bundle)
                    .greenChannel()
                    .navigation();

        } else if (view.getId() == R.id.forward_submit) {
            SubmitForward();
        } else if (view.getId() == R.id.forward_allMoney) {
            if (dataBean != null) {
                // Fills in the full balance only when the field is empty or holds a different
                // amount, so a repeat tap does not send the fee request again.
                if (TextUtils.isEmpty(forwardEt.getText().toString()) || Double.parseDouble(dataBean.getData().getBalance()) != Double.parseDouble(forwardEt.getText().toString())) {
                    setAllMoney();
                }
            }

        } else if (view.getId() == R.id.forward_addLl) {
            //添加账户信息
            startAct();

        } else if (view.getId() == R.id.forward_cl) {
            // Tapping the saved account card also opens the account screen, with the same type 1
            // bundle.
            startAct();
        } else if (view.getId() == R.id.common_back) {
            finish();
        }

    }
}
