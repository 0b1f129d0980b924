/*
 * Lets the user send a written reason for revoking the order passed in the "order_id" extra. The
 * submit button is enabled only while the reason field holds text. A click posts the user id,
 * login identifier, order id and reason, and a progress overlay stays up until a reply or failure
 * arrives. On the success code the screen reports RESULT_OK to its caller and closes; otherwise
 * the server's info message is shown and the screen stays open.
 */
package com.welvevia.inpark.ui.nevagationrecord;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RevocationActivity extends BaseActivity {
    private String orderId;
    private EditText revocationReason;
    private Button revocationSubmit;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revocation);
        setViewType(StateViews.TYPE_CONTENT);
        // Read once here and sent unchanged with each submit.
        orderId = getIntent().getStringExtra("order_id");
        initView();
    }

    private void initView() {
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        revocationReason = (EditText) findViewById(R.id.revocation_reason);
        revocationSubmit = (Button) findViewById(R.id.revocation_submit);
        // Checked on every edit: deleting the last character disables submit again, while a lone
        // space still counts as text and enables it.
        revocationReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() <= 0) {
                    revocationSubmit.setEnabled(false);
                } else {
                    revocationSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        revocationSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                revocation();
            }
        });
    }

    private void revocation() {
        // With no logged-in user the click does nothing: no overlay, no request and no message.
        if (myApplication.getUserInfo() != null) {
            mSVProgressHUD.showWithStatus("提交中...");
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", myApplication.getUserInfo().getUserId());
            params.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            params.put("orderId", orderId);
            params.put("content", revocationReason.getText().toString());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/pk/lot/revokeRecord", params, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    // Each callback dismisses the overlay first, so it closes whatever the
                    // outcome.
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // Success means code "00000". The info text is toasted in both branches,
                        // and only success sets RESULT_OK, which a caller that started this screen
                        // for a result receives.
                        if (json != null && "00000".equals(json.optString("code"))) {
                            MyToast.show(RevocationActivity.this, json.optString("info"));
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            MyToast.show(RevocationActivity.this, json.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Network and response-code errors only close the overlay; the typed reason
                    // stays so the user can submit again.
                    mSVProgressHUD.dismissImmediately();
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                }
            });
        }
    }

    @Override
    protected View getTopBar() {
        // Title bar whose left icon closes the screen without setting a result; no right image is
        // set.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("人工撤销")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {

                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }
}
