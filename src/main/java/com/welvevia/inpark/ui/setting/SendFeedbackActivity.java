/*
 * Screen where a logged-in user types feedback and sends it to the server. A click on the submit
 * view trims the text and, if it is not empty, shows a progress HUD and calls askHttp. askHttp
 * posts the text with the user's id and login identifier, and onNetWorkResponse then replaces the
 * HUD with a success or error message. On success the screen thanks the user, waits 800 ms and
 * closes. The HUD built in initView is shared by every callback and is dismissed in onDestroy.
 */
package com.welvevia.inpark.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.util.EmojiFilter;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title: SendFeedbackActivity
 * <p>Description: 意见反馈
 */
public class SendFeedbackActivity extends BaseActivity {
    /**
     * Supplies the logged-in user; askHttp sends nothing when it returns no user info.
     */
    private MyApplication myApplication;
    @BindView(R.id.et_edit_content)
    EditText etEditContent;
    private SVProgressHUD mSVProgressHUD;
    private Request<String> request;
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        setViewType(StateViews.TYPE_CONTENT);
        // Asks the window to show the soft keyboard when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initView();
    }

    private void initView() {
        mSVProgressHUD = new SVProgressHUD(SendFeedbackActivity.this);
        // Blocks emoji and caps the content at 100 characters. LengthFilter acts on every change
        // to the text, so the content askHttp reads never exceeds that length.
        etEditContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than forcing it to be shown or
        // hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this).setCenterString("意见反馈")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        // Closes the keyboard tied to the input before the screen finishes.
                        hidenInput(etEditContent);
                        finish();
                    }

                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Shared callback for askHttp's request. The what argument is the request id passed there, and
     * only id 0 is handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {

        @Override
        public void onSuccess(int what, Response<String> response) {
            // 访问完成回调
            JSONObject jsonResult = null;
            try {
                // A body that is not valid JSON leaves jsonResult null, and the branch below then
                // reports it as a server error.
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new Gson();
            switch (what) {
                case 0:
                    try {
                        // Only a code of "00000" counts as success. Any other code shows the
                        // server's info text both in the HUD and as a toast.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            // The progress HUD is dismissed at once. 10 ms later the thanks
                            // message appears, and 800 ms after that the HUD is dismissed, the
                            // keyboard is hidden and the screen finishes, about 810 ms in total.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showSuccessWithStatus("感谢您的意见", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            hidenInput(etEditContent);
                                            finish();
                                        }
                                    }, 800);
                                }
                            }, 10);

                        } else if (jsonResult == null) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            showToast(jsonResult.getString("info"));
                        }
                    } catch (JSONException e) {
                        // If the reply has no code key, the exception lands here before any
                        // dismiss, so the progress HUD stays up.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // 访问失败回调
            mSVProgressHUD.dismissImmediately();
            // A transport failure and an HTTP error code both swap the progress HUD for a fixed
            // error message, and no retry is made.
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // http错误回调
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };


    public void askHttp() {
        // Without user info nothing is sent, and the progress HUD that onClick showed stays on
        // screen.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("content", etEditContent.getText().toString());
            paramMap.put("type", "0");
            // Request id 0 is the value onSuccess switches on. The content comes from the field
            // again here, untrimmed.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SendFeedbackActivity.this,
                    0, "https://api.parking-service.example/client_new/easily_inpark/sys/feedback", paramMap, RequestMethod.POST, onNetWorkResponse);

        }
    }

    @OnClick({R.id.tv_edit_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_content:
                // The trim is used only for the emptiness check. askHttp re-reads the field, so "
                // hi " is sent with its spaces, while "   " sends nothing.
                text = etEditContent.getText().toString().trim();
                if (!DataUtil.isEmpty(text)) {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    askHttp();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any HUD still showing so it does not outlive the activity.
        mSVProgressHUD.dismissImmediately();
        if (request != null) {
            request.cancel();
        }
    }
}
