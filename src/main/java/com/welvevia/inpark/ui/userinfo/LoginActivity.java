/*
 * A two-step phone login screen: the user types a mobile number, asks for a code, enters the code,
 * and is then logged in. The "next" button only sends the code request (what 0) once DataUtil
 * accepts the number. On success the screen switches to the code panel and starts a 60-second
 * resend countdown. A complete code triggers the login request (what 1), whose identifiers feed
 * the user-info request (what 2), which stores the user, saves it to SharedPreferences, refreshes
 * push and leaves the screen. Every response comes back through one shared callback and is routed
 * by its what code.
 */
package com.welvevia.inpark.ui.userinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.DataBaseBean;
import com.welvevia.inpark.bean.LoginIdentifierBean;
import com.welvevia.inpark.bean.UserInfo;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.common.push.Push;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.carcardmanager.AddCNLoginActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.StatusBarUtil;
import com.welvevia.inpark.widget.customview.VerficationView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles the five views wired in initView; tvCodeConfirm has no case of its own, so
 * its click falls to the empty default branch.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivClose;
    private RelativeLayout activity_login;
    private LinearLayout llLogin;
    private EditText etLoginPhone;
    private TextView tvPhoneChange;
    private ProgressBar pbDialog;
    /**
     * True only while the phone field holds a number DataUtil.isMobileNO accepts and no code
     * request is in flight; onClick clears it before sending, and each failure path sets it back
     * so the button works again.
     */
    private boolean phoneNum = false;
    private InputMethodManager imm;
    private LinearLayout llLoginCode;
    private TextView tvPhone;
    private TextView tvAgain;
    private VerficationView etLoginCode;
    private TextView tvCodeConfirm;
    private ImageView login_park_bc;
    /**
     * The running resend countdown; a new instance replaces it on each send or resend, and it is
     * cancelled on back and on successful login.
     */
    private TimeCount1 time1;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Filled from the login response and held until the user-info response, which needs
     * loginIdentifier and passes couponGiftList on as an intent extra.
     */
    private List<LoginIdentifierBean.DataBean.CouponGift> couponGiftList;
    private String loginIdentifier;
    private String userId;
    private Push push;
    private boolean loginType;
    /**
     * Copied from the login response; only the value "0" takes the broadcast-and-close path, and
     * every other value opens AddCNLoginActivity.
     */
    private String isRegister = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.StatusBarLightMode(LoginActivity.this);
        StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        mSVProgressHUD = new SVProgressHUD(this);
        // initView must run first because it wires listeners that later use imm and
        // mSVProgressHUD; imm is set just after, before any click can reach it.
        initView();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard to show when the window opens, so the phone field can be
        // typed into at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private  void initView(){

        // Push is created before the IMEI read so it exists to receive the value.
        push = new Push(this);

        // The IMEI is read only when READ_PHONE_STATE is already granted; no permission request is
        // made here, so without it Push never gets an IMEI from this screen.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager TelephonyMgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
            String szImei = TelephonyMgr.getDeviceId();
            push.setSzImei(szImei);
        }
        myApplication = MyApplication.getInstance();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        activity_login = (RelativeLayout) findViewById(R.id.activity_login);
        llLogin = (LinearLayout) findViewById(R.id.ll_login);
        etLoginPhone = (EditText) findViewById(R.id.et_login_phone);
        tvPhoneChange = (TextView) findViewById(R.id.tv_phone_change);
        pbDialog = (ProgressBar) findViewById(R.id.pb_dialog);
        llLoginCode = (LinearLayout) findViewById(R.id.ll_login_code);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        etLoginCode = (VerficationView) findViewById(R.id.et_login_code);
        tvCodeConfirm = (TextView) findViewById(R.id.tv_code_confirm);
        login_park_bc = (ImageView) findViewById(R.id.login_pop_bc);

        ivBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvPhoneChange.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
        tvCodeConfirm.setOnClickListener(this);
        // Login needs no button press: once the code view reports a finished code, the HUD is
        // shown and the login request is sent. Each failure path dismisses the HUD again.
        etLoginCode.addCompleteListener(new VerficationView.CheckCodeCompleteListener() {
            @Override
            public void checkCodeFinish(String content) {
                mSVProgressHUD.showWithStatus("正在登录...");
                askHttpLogin(content);
            }
        });
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text is re-checked on every change, so deleting one digit from a valid
                // number disables the button again by clearing phoneNum.
                if (DataUtil.isMobileNO(s.toString())) {
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                    phoneNum = true;
                } else {
                    tvPhoneChange.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                    phoneNum = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Draws the view onto a white-filled bitmap at the view's current size. v.layout forces its
     * bounds to start at (0,0), and a view that has not been measured yet (width or height 0)
     * makes Bitmap.createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void blur(Bitmap bkg) {
        float radius = 20;

        Bitmap bitmap = small(bkg);
        // A mutable copy with the same size and config is needed as the target of output.copyTo;
        // the input allocation reads from the unscaled-down original.
        Bitmap bitmap1 = bitmap.copy(bitmap.getConfig(), true);

        RenderScript rs = RenderScript.create(this);
        Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap1);

        bitmap1 = big(bitmap1);
        login_park_bc.setImageBitmap(bitmap1);

        // RenderScript is destroyed only after copyTo has moved the pixels into bitmap1, so the
        // displayed image does not depend on the allocations.
        rs.destroy();
    }

    /**
     * Scales by 4 in both directions with filtering on; it reverses small.
     */
    private static Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(4f, 4f);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * Scales by a quarter in both directions with filtering on, so the blur has a sixteenth of the
     * pixels to process.
     */
    private static Bitmap small(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(0.25f, 0.25f);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone_change:
                // Clearing phoneNum before the request keeps repeated taps from sending duplicate
                // code requests. The empty text and visible spinner mark the request as in
                // progress until a response handler resets them.
                if (phoneNum) {
                    phoneNum = false;
                    tvPhoneChange.setText("");
                    pbDialog.setVisibility(View.VISIBLE);
                    /**网络请求验证码*/
                    askHttpSendCode();
                }
                break;
            // Returns from the code panel to the phone panel. The countdown is cancelled so it
            // stops updating tvAgain; phoneNum keeps whatever the send-code success set, so "next"
            // can be pressed again.
            case R.id.iv_back:
                if (time1 != null) {
                    time1.cancel();
                }
                ivBack.setVisibility(View.GONE);
                tvTitle.setText("登录");
                pbDialog.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                llLoginCode.setVisibility(View.GONE);
                tvPhoneChange.setText("下一步");
                break;
            case R.id.iv_close:
                // The keyboard is hidden while the window token is still valid, before finish()
                // closes the activity.
                imm.hideSoftInputFromWindow(etLoginPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                overridePendingTransition(0, R.anim.actionsheet_dialog_out);
                break;
            case R.id.tv_again:
                // The countdown is started here rather than in the response handler, and onTick
                // keeps tvAgain unclickable until onFinish re-enables it.
                askHttpSendCode2();
                time1 = new TimeCount1(60000, 1000);
                time1.start();
                break;
            default:

                break;
        }
    }

    /**
     * Sends the code request as what 0. Offline, it undoes exactly what onClick changed (phoneNum,
     * spinner, button text) so the user can retry.
     */
    private void askHttpSendCode() {
        if (!InparkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络连接");
            phoneNum = true;
            pbDialog.setVisibility(View.GONE);
            tvPhoneChange.setText("下一步");
            return;
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("mobile", etLoginPhone.getText().toString());
            paramMap.put("type", "0");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                    "https://backend.example/client_new/easily_inpark/sys/mobileCode", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    /**
     * Sends the login request as what 1 with the phone field's current text and the entered code.
     * Offline, it dismisses the HUD that the code listener showed.
     */
    private void askHttpLogin(String content) {
        if (!InparkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络连接");
            mSVProgressHUD.dismissImmediately();
            return;
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("mobile", etLoginPhone.getText().toString());
            paramMap.put("code", content);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1,
                    "https://backend.example/client_new/easily_inpark/user/login", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    /**
     * Sends the info request as what 2. It depends on userId and loginIdentifier already having
     * been set by the login response.
     */
    private void askHttpGetInfo() {
        if (!InparkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络连接");
            mSVProgressHUD.dismissImmediately();
            return;
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", userId);
            paramMap.put("loginIdentifier", loginIdentifier);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 2,
                    "https://backend.example/client_new/easily_inpark/user/getInfo", paramMap, RequestMethod.GET, onNetWorkResponse);
        }
    }

    /**
     * Shared by all four requests; the what value picks the branch: 0 send code, 1 login, 2 user
     * info, 3 resend code.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            Gson gson = new Gson();
            // A body that does not parse leaves jsonResult null; each branch then treats it as a
            // failure and shows "服务器异常" instead of the server's info text.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (what) {
                case 0:
                    try {
                        // "00000" in the code field is the only value the branches treat as
                        // success; any other code shows the server's info message.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            pbDialog.setVisibility(View.GONE);
                            tvPhoneChange.setText("发送成功");
                            // The 500 ms delay keeps "发送成功" on the button briefly before the panel
                            // switches to code entry.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    etLoginCode.getEditText().requestFocus();
                                    tvPhone.setText(etLoginPhone.getText());
                                    ivBack.setVisibility(View.VISIBLE);
                                    tvTitle.setText("输入验证码");
                                    llLogin.setVisibility(View.GONE);
                                    llLoginCode.setVisibility(View.VISIBLE);
                                    tvAgain.setText("60秒后重发");
                                    // 60000 ms total with 1000 ms ticks gives the 60-second resend
                                    // lockout whose first label was set just above.
                                    time1 = new TimeCount1(60000, 1000);
                                    time1.start();
                                    // Restored so that going back to the phone panel lets the user
                                    // request a code again.
                                    phoneNum = true;
                                    tvAgain.setBackgroundResource(R.drawable.login_again);
                                    tvAgain.setTextColor(getResources().getColor(R.color.gray));
                                }
                            }, 500);

                        } else {
                            MyToast.show(LoginActivity.this, jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                            pbDialog.setVisibility(View.GONE);

                            phoneNum = true;
                            tvPhoneChange.setText("下一步");
                        }
                    } catch (JSONException e) {
                        phoneNum = true;
                        tvPhoneChange.setText("下一步");
                        MyToast.show(LoginActivity.this, "网络错误");
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Once the code is accepted, the resend countdown is no longer needed.
                            if (time1 != null) {
                                time1.cancel();
                            }
                            // The same body is parsed again with Gson into a typed bean, because
                            // the nested data fields are read as objects rather than through the
                            // JSONObject.
                            LoginIdentifierBean identifierBean = gson.fromJson(response.get(), LoginIdentifierBean.class);
                            if (identifierBean != null) {
                                LoginIdentifierBean.DataBean dataBean = identifierBean.getData();
                                couponGiftList = dataBean.getCouponStatus();
                                loginIdentifier = dataBean.getLoginIdentifier();
                                userId = dataBean.getUserId();
                                myApplication.setZmxyScore(dataBean.getZmxyScore());
                                isRegister = dataBean.getIsRegister();
                                myApplication.setSpaceNo(dataBean.getSpaceNo());
                                myApplication.setActivityCoupons(dataBean.getActivityCoupons());
                                myApplication.setShareCoupons(dataBean.getShareCoupons());

                                // The HUD stays up through this second request; the chain is
                                // login, then user info, then leaving the screen.
                                askHttpGetInfo();
                            }
                        } else {
                            if (null != mSVProgressHUD) {
                                mSVProgressHUD.dismissImmediately();
                            }
                            MyToast.show(LoginActivity.this, jsonResult != null ? jsonResult.getString("info") : "服务器异常");

                            loginType = false;
                            phoneNum = true;
                            pbDialog.setVisibility(View.GONE);
                            tvPhoneChange.setText("下一步");
                        }
                    } catch (JSONException e) {
                        if (null != mSVProgressHUD) {
                            mSVProgressHUD.dismissImmediately();
                        }
                        phoneNum = true;
                        pbDialog.setVisibility(View.GONE);
                        tvPhoneChange.setText("下一步");
                        MyToast.show(LoginActivity.this, "网络错误");
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {

                            DataBaseBean dataBaseBean = gson.fromJson(response.get(), DataBaseBean.class);
                            UserInfo userInfo = dataBaseBean.getData().getUserInfo();
                            myApplication.setUserInfo(userInfo);
                            myApplication.getUserInfo().setLoginIdentifier(loginIdentifier);

                            // The "record" preferences keep user_id and login_identifier; apply()
                            // writes them in the background without blocking the UI thread.
                            SharedPreferences.Editor mEditor2 = getSharedPreferences("record", MODE_PRIVATE).edit();
                            mEditor2.putString("user_id", myApplication.getUserInfo().getUserId());
                            mEditor2.putString("login_identifier", myApplication.getUserInfo().getLoginIdentifier());
                            mEditor2.apply();
                            if (null != push) {
                                // askNum is cleared before getMessageInfo runs, and registration
                                // follows the message fetch.
                                push.askNum = false;
                                push.getMessageInfo();
                                push.rigisterPushService();
                            }
                            // The 800 ms delay gives the push calls a head start before the
                            // success HUD appears and the screen is left.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imm.hideSoftInputFromWindow(etLoginPhone.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showSuccessWithStatus("登录成功", SVProgressHUD.SVProgressHUDMaskType.Black);

                                    Intent mIntent = new Intent("LOGIN_SUCCESS");

                                    // The literal-first comparison also handles a null isRegister,
                                    // which then takes the AddCNLoginActivity path.
                                    if ("0".equals(isRegister)) {
                                        // The cast needs the list object to be Serializable at
                                        // runtime; a List produced by Gson's default handling is
                                        // an ArrayList, which is.
                                        mIntent.putExtra("regisGif", (Serializable) couponGiftList);
                                        sendBroadcast(mIntent);
                                        finish();
                                        overridePendingTransition(0, R.anim.actionsheet_dialog_out);
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, AddCNLoginActivity.class);
                                        intent.putExtra("regisGif", (Serializable) couponGiftList);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 800);

                        } else {
                            // On an info failure the code panel stays open; only phoneNum is
                            // reset.
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                            phoneNum = true;
                        }
                    } catch (JSONException e) {
                        mSVProgressHUD.dismissImmediately();
                        phoneNum = true;
                        pbDialog.setVisibility(View.GONE);
                        tvPhoneChange.setText("下一步");
                        MyToast.show(LoginActivity.this, "网络错误");
                        e.printStackTrace();
                    }
                    break;
                // The resend response only shows a toast, because onClick has already restarted
                // the countdown.
                case 3:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            MyToast.show(LoginActivity.this, "验证码已发送");
                        } else {
                            MyToast.show(LoginActivity.this, jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }

        // Transport failures carry a what value, but the reset is the same for every request: HUD,
        // spinner, button text and phoneNum all return to the phone-entry state.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            phoneNum = true;
            loginType = false;
            pbDialog.setVisibility(View.GONE);
            tvPhoneChange.setText("下一步");
            MyToast.show(LoginActivity.this, "服务器异常");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            phoneNum = true;
            loginType = false;
            pbDialog.setVisibility(View.GONE);
            tvPhoneChange.setText("下一步");
            MyToast.show(LoginActivity.this, "网络异常");
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are passed on unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Inner class, so its callbacks reach the activity's views and its time1 field directly.
     */
    class TimeCount1 extends MyCountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Cancels whichever timer time1 currently points to, then clears the entered code so a
            // fresh code must be typed.
            time1.cancel();
            etLoginCode.clearText();
            tvAgain.setText("重新获取");
            tvAgain.setClickable(true);
            tvAgain.setBackgroundResource(R.drawable.login_code_bg);
            tvAgain.setTextColor(getResources().getColor(R.color.app_base_color));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvAgain.setClickable(false);
            // Integer division rounds down, so 59800 ms left becomes 59 and the label reads
            // "59秒后重发".
            tvAgain.setText((millisUntilFinished / 1000) + "秒后重发");
        }
    }

    /**
     * Same parameters as askHttpSendCode but sent as what 3, so its response only toasts. Offline,
     * it only warns and leaves the phone panel's views untouched.
     */
    private void askHttpSendCode2() {
        if (!InparkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络连接");
            return;
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("mobile", etLoginPhone.getText().toString());
            paramMap.put("type", "0");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 3,
                    "https://backend.example/client_new/easily_inpark/sys/mobileCode", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }
}
