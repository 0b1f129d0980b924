/*
 * Lets the user change their nickname. The edit field is prefilled from the cached user info, and
 * a clear icon follows whether the field is empty. The title bar's right button checks the trimmed
 * text before posting it to the modifyInfo endpoint. The response callback checks the JSON code;
 * on success it writes the new name into the cached user info and closes the screen with RESULT_OK
 * after two short delays, and the failure paths replace the progress HUD with an error message.
 * ButterKnife.bind has to run before initView, because initView dereferences the bound views.
 */
package com.welvevia.inpark.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.utils.DataUtil;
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

public class AmendNicknameActivity extends BaseActivity {
    @BindView(R.id.et_my_edit_name)
    EditText etMyEditName;
    @BindView(R.id.clear_nikename)
    ImageView clear_nikename;
    /**
     * Progress indicator shown when saving starts; the response callbacks dismiss it or swap it
     * for a result message.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_nickname);
        // Must come before initView, which uses etMyEditName and clear_nikename.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * 初始化UI
     */
    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        String mobile = myApplication.getUserInfo().getMobile();
        // Shows the stored name, or the mobile number when the name is null, empty or only
        // whitespace; e.g. a stored name of "  " shows the mobile number. If the fallback is shown
        // and left unchanged, saving submits the mobile number as the name, because it differs
        // from the stored name.
        etMyEditName.setText(!TextUtils.isEmpty(myApplication.getUserInfo().getName()) && !TextUtils.isEmpty(myApplication.getUserInfo().getName().trim()) ? myApplication.getUserInfo().getName() : mobile);
        // Places the cursor after the prefilled text so typing appends to it.
        etMyEditName.setSelection(etMyEditName.getText().length());
        etMyEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the clear icon whenever the field becomes empty and shows it otherwise.
                // The prefill ran before this listener was added, so the prefill does not set the
                // icon's visibility.
                if (TextUtils.isEmpty(s.toString())) {
                    clear_nikename.setVisibility(View.GONE);
                } else {
                    clear_nikename.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        clear_nikename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires onTextChanged above, which then hides the icon.
                etMyEditName.setText("");
            }
        });
    }

    @Override
    protected View getTopBar() {
        T_Style_2_Factory mTT_style_2_Factory = new T_Style_2_Factory.Builder(this)
                .setCenterString("昵称")
                .setRightString("保存")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        // The trimmed text is tested with DataUtil.isEmpty; when it reports empty,
                        // a hint is shown and nothing is sent.
                        if (DataUtil.isEmpty(etMyEditName.getText().toString().trim())) {
                            showToast("请输入正确的昵称");
                        } else {
                            // Compares the trimmed text with the stored name, so re-saving the
                            // same name sends no request; e.g. stored "Bob" and typed " Bob "
                            // match once trimmed.
                            if (etMyEditName.getText().toString().trim().equals(myApplication.getUserInfo().getName())) {
                                showToast("请修改昵称");
                            } else {
                                // The HUD opened here is closed by the response callbacks below.
                                mSVProgressHUD.showWithStatus("正在提交...");
                                askHttp();
                            }
                        }
                    }
                })
                .build();
        return mTT_style_2_Factory.getTitleView();
    }

    public void askHttp() {
        // With no cached user nothing is sent, and the HUD opened by the save button stays on
        // screen.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("name", etMyEditName.getText().toString().trim());

            // Request tag 0 is the value onSuccess switches on.
            NetWorkStringRequest
                    .getRequestInstance()
                    .AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/user/modifyInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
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
            // Only tag 0 is handled; other tags pass through without touching the HUD.
            switch (what) {
                case 0:
                    try {

                        // The code "00000" means success. getString throws if the key is missing,
                        // and that lands in the catch below without dismissing the HUD.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Reads the field again at response time and stores it in the cached
                            // user info, so the unchanged-name check compares against the new name
                            // from now on.
                            myApplication.getUserInfo().setName(etMyEditName.getText().toString().trim());
                            askSuccess();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            // Shows the server's info message, or a generic server error text when
                            // the body could not be parsed.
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
            // Transport failure: the progress HUD is replaced by a network error message.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int ResponseCode, int what, Response<String> response) {
            // Non-success HTTP status: the progress HUD is replaced by a server error message.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    /**
     * Waits 300 ms, swaps the progress HUD for a success message, then after another 500 ms
     * returns RESULT_OK and closes, about 800 ms after the response arrives.
     */
    private void askSuccess() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                mSVProgressHUD.showSuccessWithStatus("修改成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Intent();
                        // Only the result code is returned to the caller, with no data Intent.
                        setResult(RESULT_OK);
                        finish();
                    }
                },500);
            }
        }, 300);
    }
}
