/*
 * Runs the wallet screen: it requests the user's balance and coupon count, the small-payment
 * amount and the user profile, and turns the replies into view text, a visibility switch and
 * follow-up dialogs. Each of the four requests takes the same path: a TreeMap holding userId and
 * loginIdentifier goes through DataUtil.getSignMap and is sent on an ApiInterface built by
 * RfManage, and the raw ResponseBody is parsed as JSON whose "code" picks the branch. The shared
 * csdDialogwithBtn field, the four Subscription fields and the static HomeApplication.userInfo are
 * state touched by several handlers. getMoney must have succeeded for cpaMoney to hold an amount
 * when onActivityResult builds its dialog, and getPass leans on getUserInfo to fill userInfo.
 * onDestroy cancels whichever stored subscriptions are still running.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.garroria.bean.LoginUserInfo;
import com.garroria.bean.PassMoney;
import com.garroria.bean.UserBalanceInfo;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.garroria.utils.view.dialog.PassWordDialog;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/***
 *
 * 钱包
 */

@Route(path = "/ui/WallteActivity")
public class WallteActivity extends BaseActivity implements Action1<View> {

    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;


    @Override
    protected int initRootView() {
        return R.layout.activity_wallte;
    }

    /**
     * Left empty; the title bar is filled in initView instead.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Starts the balance request and the small-payment amount request. Both run asynchronously, so
     * neither result is ready when this returns, and cpaMoney stays empty until getMoney's reply
     * arrives.
     */
    @Override
    protected void initData() {
        getWallteInfo();
        getMoney();

    }

    /**
     * Fetches the small-payment amount and stores it as text in cpaMoney, which onActivityResult
     * later puts into its dialog. This method never shows the amount itself.
     */
    private void getMoney() {
        // The request runs only when DataUtil.startLoginActivity() returns true. Otherwise the
        // method does nothing and no subscription is stored.
        if (DataUtil.startLoginActivity()) {
            // A TreeMap keeps its keys in sorted order, so the parameters reach getSignMap as
            // loginIdentifier then userId, whatever order they are put in.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPassMoney(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())//通过compose操作符将变化Observer
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                // The API yields raw OkHttp bodies. string() reads the whole body
                                // once and closes it, so the body must not be read a second time.
                                JSONObject jsonResult = new JSONObject(body.string());
                                // "00000" is the only branch that parses the data with Gson. A
                                // missing "code" key throws JSONException, which is caught below
                                // and only printed.
                                if (jsonResult.getString("code").equals("00000")) {
                                    PassMoney o = new Gson().fromJson(jsonResult.toString(), PassMoney.class);
                                    // Concatenating with an empty string turns the amount into
                                    // text. For example, an amount of 5 gives "5", which the
                                    // dialog in onActivityResult shows as 支付金额小于5元时.
                                    cpaMoney = o.getData().getConfidentialAmount() + "";
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Only one dialog is kept in the shared field, so the previous
                                    // one is dismissed before the field is overwritten. Otherwise
                                    // it would stay on screen with no reference left to close it.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info")
                                            , "取消", "重新登录",
                                            true, true, false, false);
                                    // The no-listener returns to HomeActivity without the login
                                    // extra and clears the stored login state.
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities
                                            // above an existing HomeActivity in the task, this one
                                            // included.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);

                                            // Empties the isOrder value kept through SharedUtil.
                                            SharedUtil.putString(mActivity, "isOrder", "");

                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            // commit() writes the emptied USER_ID and LOGIN_IND to
                                            // the "Home" preferences synchronously. startActivity
                                            // above only queues the launch, so these writes and
                                            // the nulling of the static user fields finish before
                                            // HomeActivity is created.
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            // With userInfo null, the next getPass call here sends
                                            // getUserInfo instead of reading the cached flag.
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        }
                                    });
                                    // The ok-listener does the same clearing, but it also passes
                                    // the extra "login" = "login" to HomeActivity and calls
                                    // RegiesterPush.cancle a second time after clearing.
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // Any other code shows the server's info text and leaves
                                    // cpaMoney unchanged.
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }

                            } catch (JSONException e) {
                                // Parse and read failures are only printed; no message reaches the
                                // user, and cpaMoney keeps its previous value.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }

    /**
     * Shows wallteOpenpass only when the cached user's needPayPassword is "1" and hides it for any
     * other value, null included. With no cached user it fetches one instead, and getUserInfo
     * calls back into this method after storing it.
     */
    final void getPass() {
        if (DataUtil.startLoginActivity()) {
            if (HomeApplication.userInfo != null) {
                if ("1".equals(HomeApplication.userInfo.getNeedPayPassword())) {
                    wallteOpenpass.setVisibility(View.VISIBLE);
                } else {
                    wallteOpenpass.setVisibility(View.GONE);
                }
            } else {
                // This is the only path in this class that fills userInfo. The visibility is set
                // later, when the reply calls getPass again.
                getUserInfo();
            }
        }
    }

    /**
     * Loads the profile into the static HomeApplication.userInfo and keeps the request in
     * subscribe1. It is called from getPass when nothing is cached, and from the dialog built in
     * onActivityResult.
     */
    public void getUserInfo() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(mActivity));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getUserInfo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())//通过compose操作符将变化Observer
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    LoginUserInfo loginUserInfo = new Gson().fromJson(jsonResult.toString(), LoginUserInfo.class);
                                    // Stores getData() of the parsed reply, then re-enters getPass
                                    // so that wallteOpenpass matches the fresh needPayPassword
                                    // value.
                                    HomeApplication.userInfo = loginUserInfo.getData();
                                    getPass();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info")
                                            , "取消", "重新登录",
                                            true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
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
                                            SharedPreferences sp = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        // Only defers to NewChannelSubscriber's own error handling; no field here
                        // changes on failure.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Loads the balance and coupon count into wallteMoney and wallteCoupon. It runs from initData
     * and again on every onResume, so returning to this screen refreshes both values.
     */
    private void getWallteInfo() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getWallteInfo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())//通过compose操作符将变化Observer
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    UserBalanceInfo ob = new Gson().fromJson(jsonResult.toString(), UserBalanceInfo.class);
                                    // The balance goes through DataUtil.getForMateMoney before
                                    // display, so its text form depends on that helper rather than
                                    // on the raw value.
                                    wallteMoney.setText(DataUtil.getForMateMoney(ob.getData().getUserBalance()));
                                    // The coupon count is framed by the literal text. For example,
                                    // a count of 3 gives "停车券3张".
                                    wallteCoupon.setText("停车券" + ob.getData().getCouponCount() + "张");

                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info")
                                            , "取消", "重新登录",
                                            true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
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
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // Other codes only show the server's info text, leaving the
                                    // previous balance and coupon text on screen.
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
                        }
                    });
        }
    }

    /**
     * Hands this activity, which handles clicks in call(View) as the Action1<View>, to
     * RxViewHelper.clicks together with the listed views.
     */
    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, commonRightTv, wallteRecharge, wallteForword,
                wallteGetCouponLl, wallteCouponLL, wallteForwordmanager, walltePass, wallteInvoice, wallteOpenpass, wallte_problem);
    }

    /**
     * Fills the shared title bar with the title text and a visible right-hand text in the app_base
     * colour.
     */
    @Override
    protected void initView() {
        commonTitle.setText("钱包");
        commonRightTv.setText("余额明细");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        commonRightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Text of the small-payment amount, written by getMoney. It starts empty, so a dialog built in
     * onActivityResult before getMoney succeeds shows nothing between 小于 and 元.
     */
    String cpaMoney = "";

    /**
     * Refreshes on each return to the screen. getPass updates the openpass row and may start
     * getUserInfo, and getWallteInfo reloads the balance and coupons. getMoney is not repeated
     * here, so cpaMoney keeps the value from initData's call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPass();
        getWallteInfo();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills every @BindView field, so code that touches those
        // views must run after this line.
        ButterKnife.bind(this);
    }

    /**
     * Handles results only for request code 100, the code call(View) uses when it opens
     * GetCouponActivity; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // RESULT_OK with a non-null Intent offers the small-payment dialog, whose text is
            // built from cpaMoney. RESULT_OK without data falls into neither branch.
            if (resultCode == RESULT_OK && data != null) {
                // This local variable shadows the csdDialogwithBtn field, so the "10005" handlers
                // neither see nor dismiss this dialog; its listener closes it itself.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "余额小额免密支付", "支付金额小于" + cpaMoney + "元时,余额支付无需输入支付密码;未支付离场后,直接从余额中自动扣费", "不开启", "开启");
                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    @Override
                    public void setOnOkListener() {
                        csdDialogwithBtn.dismiss();
                        // The ok-listener picks one of three paths. With no cached user, it only
                        // fetches the profile and goes no further. With getPasswordStatus() equal
                        // to "1", it asks for the password through initPass. With any other
                        // status, it opens /ui/VerificationPhoneActivity with type "1".
                        if (HomeApplication.userInfo == null) {
                            getUserInfo();
                        } else if ("1".equals(HomeApplication.userInfo.getPasswordStatus())) {
                            initPass();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            Loading.jumpActivity("/ui/VerificationPhoneActivity", bundle, 0, mActivity);
                        }
                    }
                });
                csdDialogwithBtn.show();
            } else if (resultCode == 300) {
                final CustomNewDialog customNewDialog = new CustomNewDialog(mActivity, "预计提现将在3-7个工作日到账,如果信息填写错误,导致提现失败,资金将自动退还到您的余额内.", R.mipmap.forward_dialog
                        , "取消", "我知道了", false, true, true, true);
                customNewDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customNewDialog.dismiss();
                    }
                });
                customNewDialog.show();
            }
        }

    }

    /**
     * Opens the password dialog and sends the entered password to setPass with needPayPassword
     * "1". The dialog object is passed along so that setPass can close it, or call setText() on
     * it, depending on the reply.
     */
    private void initPass() {
        final PassWordDialog inputDialg = new PassWordDialog(this);
        inputDialg.show();
        inputDialg.submitListener(new PassWordDialog.submitListener() {
            @Override
            public void submit(String pass) {
                setPass(pass, "1", inputDialg);

            }
        });
        // Every dismissal of the dialog, whether by setPass or by the user, runs
        // DataUtil.closeKeyBord with wallteRecharge as the view.
        inputDialg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                DataUtil.closeKeyBord(mActivity, wallteRecharge);
            }
        });
    }

    /**
     * Sends the payment password together with the needPayPassword flag; the only caller here
     * passes "1". On success with "1", it marks the cached user as needing a password, which makes
     * the next getPass show wallteOpenpass.
     */
    private void setPass(final String pass, final String needPayPassword, final PassWordDialog inputDialg) {
        if (DataUtil.startLoginActivity()) {
            // With four keys, the TreeMap orders them loginIdentifier, needPayPassword,
            // payPassword, userId before getSignMap receives them.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("payPassword", pass);
            paramMap.put("needPayPassword", needPayPassword);
            subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .setPayPass(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())//通过compose操作符将变化Observer
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    if ("1".equals(needPayPassword)) {
                                        // Requires HomeApplication.userInfo to be non-null.
                                        // onActivityResult only reaches initPass after checking
                                        // that.
                                        HomeApplication.userInfo.setNeedPayPassword("1");
                                        Loading.showMessage(mActivity, "开启成功");
                                        DataUtil.closeKeyBord(mActivity, wallteRecharge);
                                        inputDialg.dismiss();
                                    }
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    // Besides the shared steps, this copy also closes the password
                                    // dialog before the re-login dialog is shown.
                                    if (inputDialg != null) {
                                        inputDialg.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info")
                                            , "取消", "重新登录",
                                            true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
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
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // For the "1" flag, a failure only calls setText() on the
                                    // password dialog, which stays open; the info text is shown
                                    // only for other flags.
                                    if ("1".equals(needPayPassword)) {
                                        inputDialg.setText();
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

    /**
     * One Subscription for each request method: getMoney, getUserInfo, getWallteInfo and setPass,
     * in that order. Each new call overwrites its field, so onDestroy cancels only the most recent
     * request of each kind.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    /**
     * Views of the wallet body. Besides the clicks wired in initListener, wallteMoney and
     * wallteCoupon receive reply text, getPass shows or hides wallteOpenpass, and wallteRecharge
     * is the view passed when closing the keyboard.
     */
    @BindView(R.id.wallte_balance)
    TextView wallteBalance;
    @BindView(R.id.wallte_money)
    TextView wallteMoney;
    @BindView(R.id.wallte_recharge)
    ImageView wallteRecharge;
    @BindView(R.id.wallte_fl)
    FrameLayout wallteFl;
    @BindView(R.id.wallte_forword)
    ImageView wallteForword;
    @BindView(R.id.wallte_getCoupon_ll)
    FrameLayout wallteGetCouponLl;
    @BindView(R.id.wallte_userCounponLl)
    FrameLayout wallteUserCounponLl;
    @BindView(R.id.wallte_coupon)
    TextView wallteCoupon;
    @BindView(R.id.wallte_coupon_ll)
    LinearLayout wallteCouponLL;
    @BindView(R.id.wallte_forwordmanager)
    TextView wallteForwordmanager;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.walltePass)
    TextView walltePass;
    @BindView(R.id.wallte_invoice)
    TextView wallteInvoice;
    @BindView(R.id.wallte_openpass)
    TextView wallteOpenpass;
    @BindView(R.id.wallte_problem)
    TextView wallte_problem;
    /**
     * The one re-login dialog shared by the four reply handlers; each handler replaces it after
     * dismissing the old one. It stays null until a handler first receives code "10005".
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Hides the soft keyboard only when the input method is active and the window has a focused
     * view with a window token; otherwise it does nothing.
     */
    public void hintKeyBoard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Runs for each click wired in initListener. OnClick.setOnClick receives every view first,
     * then three views get extra navigation here; the others get nothing more in this method.
     */
    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        // The coupon row opens GetCouponActivity with request code 100, which routes its result
        // into onActivityResult.
        if (view == wallteGetCouponLl) {
            ARouter.getInstance()
                    .build("/ui/GetCouponActivity")
                    .greenChannel().navigation(mActivity, 100);
        } else if (view == wallte_problem) {
            // The problem row passes type as the int 5 plus a title, while the invoice row below
            // passes type as the string "1".
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            bundle.putString("title", "常见问题");
            ARouter.getInstance()
                    .build("/ui/WebViewActivity")
                    .with(bundle)
                    .greenChannel().navigation();
        } else if (view == wallteInvoice) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            ARouter.getInstance()
                    .build("/ui/InvoiceActivity")
                    .with(bundle)
                    .greenChannel().navigation();
        }
    }

    /**
     * Cancels each stored request that is still running, so late replies no longer reach onNext
     * after the activity is gone. The null checks cover requests never started because
     * startLoginActivity() returned false.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    }
}
