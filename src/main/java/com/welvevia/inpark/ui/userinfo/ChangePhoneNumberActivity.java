/*
 * Lets a logged-in user switch to a new phone number: they enter the number, request a
 * verification code, then submit the number and code together. Both POST requests share one
 * response callback and are told apart by the request id, 0 for sending a code and 1 for the
 * profile change. Requesting a code starts a 60-second countdown on the code button, and a failed
 * send cancels it and restores the button. A successful change writes the new number into the
 * application's user info, shows a success message, and after short delays returns RESULT_OK and
 * finishes. The countdown field is shared by the click handler, the response callback and the
 * timer.
 */
package com.welvevia.inpark.ui.userinfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.et_change_phone)
    EditText etChangePhone;
    @BindView(R.id.et_change_code)
    EditText etChangeCode;
    @BindView(R.id.tv_phone_affirm)
    TextView tvPhoneAffirm;
    @BindView(R.id.tv_Getyanzheng)
    TextView tvGetyanzheng;
    /**
     * A new countdown is created for each code request, and the field is nulled when the send
     * fails.
     */
    private TimeCount1 time1;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        // Binding must come before initView, because the text watcher reads the bound views.
        ButterKnife.bind(this);

        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        etChangeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm stays enabled only while the code field has text; deleting the last
                // character turns it off again.
                if (TextUtils.isEmpty(s.toString())) {
                    tvPhoneAffirm.setEnabled(false);
                } else {
                    tvPhoneAffirm.setEnabled(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Request id 0 sends the response to the code branch of the shared callback, and type is sent
     * as the fixed value "2".
     */
    public void obtainCode() {
        // When offline, only a toast is shown and no request is sent.
        if (!isNetworkAvailable(this)) {
            MyToast.show(getApplication(), "请检查网络连接");
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("mobile", etChangePhone.getText().toString());
            paramMap.put("type", "2");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.service.example/client_new/app/sys/mobileCode", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    /**
     * Request id 1 carries the user id, login identifier, new number and code; nothing is sent
     * when no user info is held.
     */
    public void askHttp() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("mobile", etChangePhone.getText().toString());
            paramMap.put("code", etChangeCode.getText().toString());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 1, "https://api.service.example/client_new/app/user/modifyInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("更改手机号")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    /**
     * The what argument is the id passed to AddNetWorkStringRequest: 0 for the code request and 1
     * for the profile change.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject jsonResult = null;
            // If the body is not valid JSON, jsonResult stays null, and both branches treat that
            // as a failure with a generic server error message.
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://验证码
                    try {
                        // The string "00000" is the only code taken as success; any other value,
                        // or a missing body, goes to the error path.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            showToast("验证码已发送");
                        } else {
                            // On a failed send, the countdown stops and the button is made
                            // clickable and restored, so the user can ask for another code at
                            // once.
                            time1.cancel();
                            time1 = null;
                            tvGetyanzheng.setEnabled(true);
                            tvGetyanzheng.setClickable(true);
                            tvGetyanzheng.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                            tvGetyanzheng.setText("验证");
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // The trimmed number is stored in the shared user info, so other
                            // screens read the new number without another fetch.
                            myApplication.getUserInfo().setMobile(etChangePhone.getText().toString().trim());
                            askSuccess1();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Both failure callbacks hide the spinner and show an error, whichever request failed.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    private void askSuccess1() {
        // The success message appears 300 ms after the reply, and the screen closes with RESULT_OK
        // 500 ms after that, about 800 ms in total.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showSuccessWithStatus("更换成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 500);
            }
        }, 300);
    }

    /**
     * 重新加载
     */
    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.tv_Getyanzheng, R.id.tv_phone_affirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Getyanzheng:
                // The button is disabled for one second on every tap, even if validation fails, to
                // block rapid repeat taps; the countdown blocks it for longer through its
                // clickable flag.
                tvGetyanzheng.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvGetyanzheng.setEnabled(true);
                    }
                }, 1000);
                if (inputValidate1()) {
                    tvGetyanzheng.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                    // The countdown runs 60000 ms in 1000 ms ticks; for example, with 45200 ms
                    // left the label reads 45 followed by the seconds suffix.
                    time1 = new TimeCount1(60000, 1000);
                    time1.start();
                    obtainCode();
                }
                break;
            case R.id.tv_phone_affirm:
                // The spinner is shown before the request; the success delay or the error paths
                // dismiss it.
                if (inputValidate()) {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askHttp();
                }
                break;
        }
    }

    /**
     * Requesting a code checks only the number: it must be non-empty and pass isMobileNO.
     */
    private boolean inputValidate1() {
        boolean valid = true;
        if (DataUtil.isEmpty(etChangePhone.getText().toString()) || !DataUtil.isMobileNO(etChangePhone.getText().toString())) {
            showToast("请输入正确的手机号");
            valid = false;
        }
        return valid;
    }

    /**
     * The checks run in order, and only the first failure shows a notice. For example, with both
     * fields empty only the phone prompt appears, and a code such as "123" is rejected for being
     * under 4 characters.
     */
    private boolean inputValidate() {
        boolean valid = true;
        if (DataUtil.isEmpty(etChangePhone.getText().toString())) {
            MyToast.getToast(this).systemNotice("请输入手机号");
            valid = false;
        } else if (DataUtil.isEmpty(etChangeCode.getText().toString())) {
            MyToast.getToast(this).systemNotice("请输入验证码");
            valid = false;
        } else if (!DataUtil.isMobileNO(etChangePhone.getText().toString())) {
            MyToast.getToast(this).systemNotice("请输入正确的手机号");
            valid = false;
        } else if (etChangeCode.getText().toString().length() < 4) {
            MyToast.getToast(this).systemNotice("验证码不能少于4位");
            valid = false;
        }
        return valid;
    }

    /**
     * As an inner class, the timer can update the code button directly. It toggles clickable
     * rather than enabled, so the one-second enable toggle in onClick does not cut the countdown
     * short.
     */
    class TimeCount1 extends MyCountDownTimer {

        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets its active background, a resend label, and
            // becomes clickable again.
            tvGetyanzheng.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
            tvGetyanzheng.setText("重发");
            tvGetyanzheng.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is reset on every tick, so the button stays blocked even if something
            // turns it back on in the middle of the countdown.
            tvGetyanzheng.setClickable(false);
            tvGetyanzheng.setText(millisUntilFinished / 1000 + "秒");

        }
    }
}
