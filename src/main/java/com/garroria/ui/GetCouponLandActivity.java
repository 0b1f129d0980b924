/*
 * Runs a coupon claim by QR scan. Once the camera permission is granted, it puts a CaptureFragment
 * into getcoupon_conter, and a decoded text is sent as "random" in a signed getCoupon request,
 * along with the stored user id and login identifier. The reply code decides what happens next:
 * "00000" closes the screen, "10005" opens a dialog that clears the stored login and returns to
 * HomeActivity, and any other code counts a failure and routes to /ui/GetCouponActivity. ErrorNum
 * and isLocked carry state between scan callbacks to refuse repeated attempts. The light button
 * toggles the flash, and leaving multi-window mode hands off to /ui/GetCouponActivity.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/GetCouponLandActivity")
public class GetCouponLandActivity extends BaseActivity implements Action1<View>, CodeUtils.AnalyzeCallback {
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
    @BindView(R.id.getcoupon_conter)
    FrameLayout getcouponConter;
    @BindView(R.id.getcoupon_light)
    ImageView getcouponLight;
    @BindView(R.id.getcoupon_ll)
    LinearLayout getcouponLl;
    /**
     * Stays null until the camera permission is granted and initZing runs.
     */
    CaptureFragment captureFragment;
    /**
     * Mirrors the flash state last set through CodeUtils.isLightEnable. It starts false, so the
     * first tap turns the light on.
     */
    boolean isLight = false;
    /**
     * Holds only the latest coupon request, so onDestroy can cancel it. Each new scan overwrites
     * it, and an earlier request is left running.
     */
    private Subscription subscribe;
    /**
     * Counts replies whose code is neither "00000" nor "10005". It starts at 0, and once it
     * reaches 3 the next scan is refused instead of sent.
     */
    int ErrorNum;
    /**
     * Set when the failure limit is hit. While it is set, a scan schedules a reset of isLocked and
     * ErrorNum.
     */
    boolean isLocked;
    /**
     * Keeps at most one re-login dialog on screen: a previous one is dismissed before a new one
     * replaces it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    @Override
    protected int initRootView() {
        return R.layout.activity_getcouponland;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Only asks for the permission here; the scanner is built later, from the permission
        // callback.
        initPerssion();
    }
    /**
     * On grant, sets up the scanner. On denial, finishes and shows a message asking for the camera
     * permission, so the screen never runs without the camera.
     */
    private void initPerssion() {
        CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                initZing();
            }

            @Override
            public void isNo() {
                finish();
                Loading.showMessage(mActivity,"请打开相机权限");
            }
        }, Manifest.permission.CAMERA);
    }
    /**
     * Builds the scanner with the custom my_cameraland layout and puts it in place of the
     * getcoupon_conter container.
     */
    private void initZing() {
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_cameraland);

        // Decode results reach onAnalyzeSuccess and onAnalyzeFailed only because this activity is
        // the registered callback, and it is set before the fragment is committed.
        captureFragment.setAnalyzeCallback(this);

        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.getcoupon_conter, captureFragment).commit();

    }

    @Override
    protected void initListener() {
        // Sends clicks on the back and light views to call(View), which this activity implements
        // as an Action1<View>.
        RxViewHelper.clicks(this, commonBack, getcouponLight);
    }

    @Override
    protected void initView() {
        commonTitle.setText("获取优惠券");
    }

    @Override
    public void call(View view) {
        // Shared click handling runs for every view. commonBack has no branch of its own here, so
        // whatever it does comes from OnClick.setOnClick.
        OnClick.setOnClick(view, mActivity);
        if (view == getcouponLight) {
            // Toggles the flash. Example: isLight false enables the light and sets true; the next
            // tap disables it and sets false.
            if (!isLight) {
                CodeUtils.isLightEnable(true);
                isLight = true;
            } else {
                CodeUtils.isLightEnable(false);
                isLight = false;
            }
        }
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        if (isLocked) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLocked = false;
                    ErrorNum = 1;
                    ARouter.getInstance().build("/ui/GetCouponActivity").navigation( mActivity);
                }
            }, 500);
        } else {
            if (ErrorNum >= 3) {
                isLocked = true;
                Loading.showMessage(mActivity, "您的操作太过于频繁请稍后重试");
                finish();
                return;
            }
        }
        // TreeMap keeps the parameters in key order (loginIdentifier, random, userId) before
        // DataUtil.getSignMap builds the signed map.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("random", result);
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // The Subscription is kept so onDestroy can cancel it. onNext expects the payload to be a
        // ResponseBody and casts it.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getCoupon(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            // The body is read once as a string. A read failure lands in the
                            // IOException catch, and a missing "code" or "info" key makes
                            // getString throw JSONException.
                            JSONObject jsonResult = new JSONObject(body.string());
                            // On success the screen closes, and ErrorNum is left as it is.
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "优惠券获取成功");
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn!=null){
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel goes back to HomeActivity with CLEAR_TOP, empties isOrder
                                // and the USER_ID and LOGIN_IND entries in the "Home" preferences
                                // (committed at once), and nulls the user data kept in
                                // HomeApplication.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp_ = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp_.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                // Re-login does the same clearing, but also adds the "login" extra
                                // to the HomeActivity intent and cancels push registration again.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp_ = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp_.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code counts a failure: the third such reply brings
                                // ErrorNum to 3, so the next scan is refused. The server's info is
                                // shown and GetCouponActivity is opened, while this screen stays
                                // open.
                                ErrorNum++;
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                ARouter.getInstance().build("/ui/GetCouponActivity").navigation( mActivity);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onAnalyzeFailed() {
        // A failed decode only shows a message; ErrorNum and isLocked stay untouched.
        Loading.showMessage(mActivity, "扫描失败");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Sets a translucent pixel format on the window, right after the @BindView fields are
        // filled.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Only leaving multi-window mode acts: it routes to GetCouponActivity through
        // greenChannel, which skips ARouter interceptors, and closes this screen. Entering the
        // mode does nothing.
        if (!isInMultiWindowMode) {
            ARouter.getInstance().build("/ui/GetCouponActivity").greenChannel().navigation();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending coupon request, so its onNext cannot run after the activity is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
