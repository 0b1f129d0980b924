/*
 * Settings screen that, on load, fetches the latest version from the server and shows settingCode
 * only when that version is newer than the installed one, and that logs the user out through a
 * confirmation dialog followed by a logout request. The activity is itself the Action1<View> that
 * RxViewHelper feeds clicks to, and it is also the OK listener of the confirm dialog, so the
 * logout button leads to call, then loginOut, then setOnOkListener, then setLoginOut. Both
 * requests read a JSON body whose "code" picks the branch: "00000" is success, and "10005" opens a
 * re-login dialog held in csdDialogwithBtn. Logging out clears the "Home" preferences, the
 * HomeApplication user statics and push registration. The two Subscription fields are cancelled in
 * onDestroy.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garroria.bean.VersionBean;
import com.garroria.constant.Constant;
import com.garroria.db.DbManager;
import com.garroria.fragment.OrderFragment;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/SettingActivity")
public class SettingActivity extends BaseActivity implements DialogOkListener, Action1<View> {

    TextView settingBtn;
    LinearLayout settingAbout, settingOpion, settingVersion;
    /**
     * Starts with whatever visibility the layout gives it; the version check sets it VISIBLE only
     * when the server version is higher, and sets it GONE in every other case it reaches,
     * including network errors.
     */
    TextView settingCode;
    LinearLayout settingProblem, settingUser;
    TextView commonLine, commonTitle;
    ImageView commonBack;
    FrameLayout commonFl;
    ImageView commonRightIv;
    TextView commonRightTv;
    /**
     * Holds the re-login dialog shared by both requests, so a new one can dismiss any earlier one
     * and only one is on screen at a time.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Logout confirmation dialog, created in loginOut; setLoginOut dismisses it, so setLoginOut
     * must only run after loginOut has assigned it.
     */
    private CSDDialogwithBtn dialog;
    /**
     * subscribe tracks the version request and subscribe1 the logout request; keeping them lets
     * onDestroy cancel callbacks that would otherwise touch views of a destroyed activity.
     */
    private Subscription subscribe, subscribe1;

    @Override
    protected int initRootView() {
        return R.layout.activity_seting;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Runs the version check each time the base class calls initData; there is no caching, so each
     * such call makes a new request.
     */
    @Override
    protected void initData() {
        getVersionToNet();
    }

    private void getVersionToNet() {
        // TreeMap keeps its keys sorted, so the map given to DataUtil.getSignMap always iterates
        // in key order, here "type" before "versionType", whatever order the puts are in.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("versionType", "1");
        map.put("type", "0");

        // The result is stored in subscribe so onDestroy can cancel it; the scheduler transform
        // decides which threads the request and onNext run on.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getVersion(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // body.string() reads the whole response once, and an IOException while
                        // reading it is caught below.
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject object = new JSONObject(body.string());
                            // getString throws JSONException when "code" is missing; that is
                            // caught and printed below, and settingCode then keeps its current
                            // visibility.
                            if (object.getString("code").equals("00000")) {
                                VersionBean versionBean = new Gson().fromJson(object.toString(), VersionBean.class);
                                // A null data block, a null versionNo or an empty versionNo all
                                // fall to the else branch and hide settingCode, so nothing is
                                // parsed as a number in those cases.
                                if (versionBean.getData() != null && versionBean.getData().getVersionNo() != null && !versionBean.getData().getVersionNo().equals("")) {
                                    // The installed version of package com.welvevia.inpark is
                                    // compared as an integer with the server's versionNo. For
                                    // example, installed 12 and server "13" shows settingCode,
                                    // while 13 against "13" hides it.
                                    if (DataUtil.getAppVersionInt(mActivity, "com.welvevia.inpark") < Integer.parseInt(versionBean.getData().getVersionNo())) {
                                        settingCode.setVisibility(View.VISIBLE);
                                    } else {
                                        settingCode.setVisibility(View.GONE);
                                    }
                                } else {
                                    settingCode.setVisibility(View.GONE);
                                }
                            } else if ("10005".equals(object.getString("code"))) {

                                // Dismissing first keeps an earlier re-login dialog from staying
                                // under the new one when this branch runs more than once.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, object.getString("info"));

                                //取消注册
                                RegiesterPush.cancle(mActivity);

                                // Both buttons clear the same login state; they differ in that
                                // "重新登录" adds the extra "login" to the HomeActivity intent and
                                // cancels push registration a second time.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        object.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {

                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity
                                        // to the front and removes the activities above it in the
                                        // task, this one included.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        // commit() writes USER_ID and LOGIN_IND synchronously, so
                                        // both are empty on disk before the listener returns.
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();

                                        // These are cleared together with the preferences, so
                                        // in-memory and stored login state stay in step.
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
                                        sp.edit().putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;


                                        RegiesterPush.cancle(mActivity);

                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any code other than "00000" or "10005" hides the update marker.
                                settingCode.setVisibility(View.GONE);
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
                        // A failed request hides settingCode, so an unknown version is never shown
                        // as available.
                        settingCode.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener() {

        // Registers this activity as the Action1 for these views, so their clicks arrive in
        // call(View); the fields must already be assigned by initView.
        RxViewHelper.clicks(SettingActivity.this, commonBack, settingBtn,
                settingProblem, settingUser, settingVersion, settingOpion, settingAbout);

    }

    @Override
    protected void initView() {
        // Views are looked up by id here even though ButterKnife.bind also runs in onCreate; the
        // fields carry no binding annotations.
        settingBtn = (TextView) findViewById(R.id.setting_btn);
        settingAbout = (LinearLayout) findViewById(R.id.setting_about);

        settingOpion = (LinearLayout) findViewById(R.id.setting_opion);
        settingVersion = (LinearLayout) findViewById(R.id.setting_version);
        settingCode = (TextView) findViewById(R.id.setting_code);

        settingProblem = (LinearLayout) findViewById(R.id.setting_problem);

        settingUser = (LinearLayout) findViewById(R.id.setting_user);

        commonTitle = (TextView) findViewById(R.id.common_title);
        commonBack = (ImageView) findViewById(R.id.common_back);
        commonTitle.setText("设置");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void loginOut() {

        // The activity is passed as the OK listener, so pressing "确定" reaches setOnOkListener
        // below.
        dialog = new CSDDialogwithBtn(mActivity, "提示", "确定退出登录吗?", "取消", "确定");
        dialog.setOkListener(this);
        dialog.show();
    }

    @Override
    public void setOnOkListener() {
        // Only the logout confirmation dialog registers this activity as its OK listener.
        setLoginOut();
    }

    private void setLoginOut() {

        // The loading indicator is dismissed in onNext or onError, whichever the subscription
        // delivers.
        Loading.Loadind(mActivity, "正在退出中...");
        dialog.dismiss();
        TreeMap<String, String> map = new TreeMap<>();
        // The current user id and login identifier come from Loading helpers that read the stored
        // session; the TreeMap sorts the keys as "loginIdentifier" then "userId".
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));

        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).setLoginOut(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject object = new JSONObject(body.string());
                            // On success the local session is torn down fully: back to
                            // HomeActivity, finish this screen, clear statics, push registration
                            // and stored user rows, finish the map activity, stop the order timer
                            // and clear the preferences.
                            if (object.getString("code").equals("00000")) {

                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                SharedUtil.putString(mActivity, "isOrder", "");
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;


                                RegiesterPush.cancle(mActivity);

                                DbManager manager = new DbManager(getApplicationContext());
                                manager.deleteUserAll();
                                HomeActivity.mapActivity.finish();
                                // The fragment's timer is cancelled before its static reference is
                                // dropped, so it stops rather than running on after it can no
                                // longer be reached.
                                if (OrderFragment.orderFragment != null) {
                                    OrderFragment.orderFragment.cancleTimer();
                                    OrderFragment.orderFragment = null;
                                }
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "")
                                        .putString("LOGIN_IND", "").commit();

                            } else if ("10005".equals(object.getString("code"))) {

                                // Same re-login dialog as in the version check, except that its OK
                                // button also deletes stored user rows through DbManager.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, object.getString("info"));
                                RegiesterPush.cancle(mActivity);

                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        object.getString("info"), "取消", "重新登录",
                                        true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {

                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;

                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();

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
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;


                                        RegiesterPush.cancle(mActivity);

                                        // Reads the "Home" preferences through mActivity instead
                                        // of the application context; both give the same named
                                        // preferences file.
                                        SharedPreferences sp = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "")
                                                .putString("LOGIN_IND", "").commit();
                                        // Uses the HomeApplication instance as context.
                                        DbManager manager = new DbManager(HomeApplication.getInstance());
                                        manager.deleteUserAll();
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any code other than "00000" and "10005" still logs out locally
                                // with the same clean-up as success, then shows the server's
                                // "info" text; a server-side refusal does not keep the user signed
                                // in.
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                SharedUtil.putString(mActivity, "isOrder", "");
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;

                                //取消注册
                                RegiesterPush.cancle(mActivity);

                                DbManager manager = new DbManager(getApplicationContext());
                                manager.deleteUserAll();
                                HomeActivity.mapActivity.finish();
                                if (OrderFragment.orderFragment != null) {
                                    OrderFragment.orderFragment.cancleTimer();
                                    OrderFragment.orderFragment = null;
                                }
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "")
                                        .putString("LOGIN_IND", "").commit();

                                // This runs after finish(), so the message relies on mActivity
                                // still being usable as a context at that point.
                                Loading.showMessage(mActivity, object.getString("info"));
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
                        // On a network error only the loading indicator is dismissed; no local
                        // logout happens, so the user stays signed in.
                        Loading.dissmiss();

                    }
                });

    }

    List<View> viewList = new ArrayList<>();

    @Override
    public void call(View v) {
        // Every registered click goes to OnClick.setOnClick first; only setting_btn gets extra
        // handling here.
        OnClick.setOnClick(v, mActivity);

        if (v.getId() == R.id.setting_btn) {
            // Only shows the confirmation; the logout request waits until the dialog's OK is
            // pressed.
            loginOut();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checks skip null fields, for requests that never started, and subscriptions that
        // have already ended.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
    }
}
