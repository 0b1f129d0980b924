/*
 * Opens a camera scanner, sends the scanned text to the server to claim a parking coupon, and
 * reacts to the reply. initData asks for the camera permission, and only once it is granted does
 * initZing put a CaptureFragment into the getcoupon_conter container, with this activity as its
 * analyze callback. Each successful decode calls onAnalyzeSuccess, which builds a signed request
 * and handles the JSON reply. Success finishes the screen, code 10005 clears the stored login and
 * offers a dialog that returns home, and other codes count a failure and reopen this route.
 * ErrorNum and isLocked gate repeated scans, and the Rx subscription is released in onDestroy.
 */
package com.garroria.ui;

import android.Manifest;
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

/**
 * 扫一扫获取停车券
 */
@Route(path = "/ui/GetCouponActivity")
public class GetCouponActivity extends BaseActivity implements Action1<View>, CodeUtils.AnalyzeCallback {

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
    /**
     * Created only after the camera permission is granted, so it stays null until then.
     */
    CaptureFragment captureFragment;
    @BindView(R.id.getcoupon_light)
    ImageView getcouponLight;
    @BindView(R.id.getcoupon_ll)
    LinearLayout getcouponLl;
    /**
     * Mirrors the torch state set through CodeUtils.isLightEnable; it starts off.
     */
    boolean isLight=false;
    /**
     * Kept so that a dialog from an earlier reply can be dismissed before a new one is shown.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * The latest coupon request; it is replaced on every scan and unsubscribed in onDestroy.
     */
    private Subscription subscribe;
    /**
     * Counts the rejected replies seen by this instance; at 3 or more, the next scan locks and
     * closes the screen.
     */
    int ErrorNum;
    /**
     * Set when the failure limit is reached; while it is set, a scan schedules a reset 500 ms
     * later.
     */
    boolean isLocked;

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initRootView() {
        return R.layout.activity_getcoupon;
    }

    @Override
    protected void initData() {
        initPerssion();
    }

    private void initPerssion() {
        CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                initZing();
            }

            @Override
            public void isNo() {
                // If the permission is refused, the screen closes and a toast asks for camera
                // permission, and nothing is scanned.
                finish();
                Loading.showMessage(mActivity,  "请打开相机权限");
            }
        }, Manifest.permission.CAMERA);

    }

    private void initZing() {
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Decode results come back to this activity's onAnalyzeSuccess and onAnalyzeFailed.
        captureFragment.setAnalyzeCallback(this);
        // commitAllowingStateLoss lets the fragment swap go through even if the activity state was
        // already saved, at the cost of the transaction not being kept in that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.getcoupon_conter, captureFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {
        // Clicks on both views arrive in call(View) through this activity's Action1
        // implementation.
        RxViewHelper.clicks(this,commonBack,getcouponLight);
    }

    @Override
    protected void initView() {
        commonTitle.setText("获取停车券");
    }



    @Override
    public void call(View view) {
        // Every click first goes to the shared OnClick handler, and only the torch icon is handled
        // further here.
        OnClick.setOnClick(view,mActivity);
        if(view==getcouponLight){
            // Toggles the torch: the first tap turns it on and the second turns it off, with
            // isLight tracking which way to switch.
            if(!isLight){
                CodeUtils.isLightEnable(true);
                isLight=true;
            }else{
                CodeUtils.isLightEnable(false);
                isLight=false;
            }

        }
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
        // Example: after three rejected replies ErrorNum is 3, so the next scan sets isLocked,
        // shows the too-frequent message, finishes and returns without sending a request.
        if(!isLocked){
            if(ErrorNum>=3){
                isLocked=true;
                Loading.showMessage(mActivity,"您的操作太过于频繁请稍后重试");
                finish();
                return;
            }
        }else{
            // When already locked, this posts a reset to ErrorNum 1 and a reopening of this route
            // for 500 ms later, and execution then continues to the request below.
            new Handler().postDelayed(()-> {
                isLocked=false;
                ErrorNum=1;
                ARouter.getInstance()
                        .build("/ui/GetCouponActivity")
                        .navigation(mActivity);

            },500);
        }
        // A TreeMap keeps the three keys in sorted order (loginIdentifier, random, userId) before
        // DataUtil.getSignMap builds the signed parameters; random carries the decoded text.
        TreeMap<String,String> map=new TreeMap<>();
        map.put("userId",Loading.getUserId(getApplicationContext()));
        map.put("random",result);
        map.put("loginIdentifier",Loading.getLoginIndenty(getApplicationContext()));
        // The subscription is stored so that onDestroy can cancel it, and the call runs under the
        // project's default schedulers from TransformUtils.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCoupon(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The reply arrives as a raw ResponseBody, and body.string() consumes it,
                        // so it is parsed once into jsonResult.
                        ResponseBody body= (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // A missing code or info field throws JSONException, which is only
                            // printed, leaving the screen open with no message.
                            if(jsonResult.getString("code").equals("00000")){
                                Loading.showMessage(mActivity,"优惠券获取成功");
                                finish();
                            }else if("10005".equals(jsonResult.getString("code"))){
                                // Any earlier dialog is dismissed first, so at most one is on
                                // screen.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true,
                                        false, false);
                                // Both dialog listeners open HomeActivity with CLEAR_TOP and wipe
                                // the saved login. They empty isOrder, USER_ID and LOGIN_IND (the
                                // last two with a synchronous commit) and null the static user
                                // fields in HomeApplication.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    prefs.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // Only this listener adds the login extra and cancels the push
                                    // registration again after the call above.
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    prefs.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            }else{
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
                                // Any other code counts as a rejection toward the limit of three
                                // and reopens this route, so scanning starts over.
                                ErrorNum++;
                                ARouter.getInstance().build("/ui/GetCouponActivity").navigation(mActivity);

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
        // A failed decode only shows a toast and does not count toward ErrorNum.
        Loading.showMessage(mActivity,"扫描失败");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The window is given a translucent pixel format right after the views are bound.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            // Entering multi-window mode switches to the GetCouponLandActivity route, with
            // greenChannel so that ARouter skips its interceptors, and then closes this screen.
            ARouter.getInstance().build("/ui/GetCouponLandActivity").greenChannel().navigation();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still in progress is cancelled, so its onNext cannot run against a destroyed
        // activity.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
    }
}
