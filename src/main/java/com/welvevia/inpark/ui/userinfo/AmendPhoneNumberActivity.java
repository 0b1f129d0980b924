/*
 * Shows the user's current mobile number and, when the change button is tapped, asks the
 * verifyMobile endpoint whether a change may go ahead. The request sends the cached user id, login
 * identifier and mobile. A "00000" code opens ChangePhoneNumberActivity for a result, and any
 * other outcome replaces the progress HUD with an error. When a RESULT_OK comes back, this screen
 * passes RESULT_OK on to its own caller and closes.
 */
package com.welvevia.inpark.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.tv_phone_phonenumber)
    TextView tvPhonePhonenumber;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_phone_number);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    @Override
    protected void reLoad() {

    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // Unlike askHttp, this reads getUserInfo() without a null check.
        tvPhonePhonenumber.setText(myApplication.getUserInfo().getMobile());
    }

    /**
     * 顶部导航
     */
    @Override
    protected View getTopBar() {
        T_Style_1_Factory mT_style_1_Factory = new T_Style_1_Factory.Builder(this)
                .setCenterString("手机号")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build();
        return mT_style_1_Factory.getTitleView();

    }

    @OnClick(R.id.tv_phone_change)
    public void onClick() {
        // The HUD is closed by the response callbacks; if there is no cached user, askHttp sends
        // nothing and the HUD stays up.
        mSVProgressHUD.showWithStatus("正在提交...");
        askHttp();
    }

    public void askHttp() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("mobile", myApplication.getUserInfo().getMobile());

            // Sent as GET with tag 0, the only tag onSuccess handles.
            NetWorkStringRequest
                    .getRequestInstance()
                    .AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/user/verifyMobile", paramMap, RequestMethod.GET, onNetWorkResponse);
        }
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(final int what, Response<String> response) {
            JSONObject jsonResult = null;
            try {
                // An unparseable body leaves jsonResult null, which case 0 reports as a generic
                // server error.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {

                        // On "00000" the HUD is dismissed with no success message and the change
                        // screen opens. Its request code 1020 is not checked in onActivityResult.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            Intent intent = new Intent(getApplication(), ChangePhoneNumberActivity.class);
                            startActivityForResult(intent, 1020);

                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // Shows the server's info message, or a generic server error text when
                            // the body could not be parsed.
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (JSONException e) {
                        // A missing "code" or "info" key ends up here, and the HUD is left
                        // showing.
                        e.printStackTrace();
                    }
                    break;


            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int ResponseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is inspected, so a RESULT_OK from any activity started for a result
        // closes this screen. Other codes, such as a cancel, leave it open.
        switch (resultCode) {
            case ChangePhoneNumberActivity.RESULT_OK:
                // Passes success on so this screen's caller learns the number change finished.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
