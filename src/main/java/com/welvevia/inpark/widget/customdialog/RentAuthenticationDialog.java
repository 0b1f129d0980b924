/*
 * Collects a name, phone number and address for one parking lot and submits them as an application
 * to that lot. Submit runs checkInput, which stops with a toast at the first empty or invalid
 * field. If all fields pass, applyTolotUser posts them with the logged-in user's id and login
 * identifier. While the request is out, the submit button is blank and disabled and a progress bar
 * shows. A success code dismisses the dialog; every other outcome restores the button so the user
 * can retry.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RentAuthenticationDialog extends Dialog {

    private Context context;
    private EditText et_input_name;
    private EditText et_input_phone;
    private EditText et_input_address;
    private Button et_bt_tempory;
    private ProgressBar tempory_progress;
    private ImageView iv_apply_close;
    /**
     * Sent as lotId with each submission; set once by the constructor.
     */
    private String lotId;
    /**
     * Called by the close icon just before the dialog dismisses itself; may be null.
     */
    private View.OnClickListener cancelListener;
    private onSubmitClickListener okListener;

    public void setOkListener(onSubmitClickListener okListener) {
        this.okListener = okListener;
    }

    public RentAuthenticationDialog(Context context, String lotId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.lotId = lotId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_autho_dialog);
        initView();
        initData();
        // Runs after setContentView so the window exists, and widens it to 90% of the display
        // width, e.g. 1080 px gives 972 px.
        final WindowManager m = getWindow().getWindowManager();
        final Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        getWindow().setAttributes(p);
    }

    private void initView() {
        et_input_name = (EditText) findViewById(R.id.et_input_name);
        et_input_phone = (EditText) findViewById(R.id.et_input_phone);
        et_input_address = (EditText) findViewById(R.id.et_input_address);
        et_bt_tempory = (Button) findViewById(R.id.et_bt_tempopry);
        tempory_progress = (ProgressBar) findViewById(R.id.tempopry_progress);
        iv_apply_close = (ImageView) findViewById(R.id.rent_apply_close);
        iv_apply_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        et_bt_tempory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No request is sent unless all three fields pass validation.
                checkInput(2);

            }
        });
        // Reports to the cancel listener, if any, then dismisses. Since initData makes the dialog
        // non-cancelable, this icon and a successful submission are the dialog's own ways of
        // closing.
        iv_apply_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                RentAuthenticationDialog.this.dismiss();
            }
        });
    }

    /**
     * Fields are trimmed first, so input of only spaces counts as empty. Checks run in the order
     * name, phone, address, and only the first failure is shown.
     */
    private void checkInput(int num) {
        String name = et_input_name.getText().toString().trim();
        String phone = et_input_phone.getText().toString().trim();
        String address = et_input_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.show(context, "请填写姓名");
            return;
        }
        // 输入不正确
        if (TextUtils.isEmpty(phone) || !DataUtil.isMobileNO(phone)) {
            MyToast.show(context, "请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            MyToast.show(context, "请填写住址");
            return;
        }

        applyTolotUser(name, phone, address, num);
    }

    private void initData() {
        // Both the back key and outside taps are ignored, so an application cannot be dropped by
        // accident mid-entry.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The context must be an Activity, because it is cast to one for the network check.
     */
    private void applyTolotUser(String et_input_name, String et_input_phone, String et_input_address, int uploadType) {
        // Blanking and disabling the button stops repeat taps from sending duplicate applications
        // while a request is pending. Every path that does not dismiss puts back the label,
        // enables the button and hides the progress bar.
        et_bt_tempory.setText("");
        et_bt_tempory.setEnabled(false);
        tempory_progress.setVisibility(View.VISIBLE);
        if (!NetWorkUtils.isNetworkAvailable((Activity) context)) {
            MyToast.show(context, "请检查网络");
            et_bt_tempory.setText("提交审核");
            et_bt_tempory.setEnabled(true);
            tempory_progress.setVisibility(View.GONE);
        } else {
            String url = "https://service.example/client_new/easily_inpark/pk/lot/applyToLotUser";
            Map<String, String> paramMap = new HashMap<>();
            // Reads the app-wide user info, which is expected to be present. The entered phone
            // number goes out as otherMobile.
            paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
            paramMap.put("loginIdentifier", MyApplication.getInstance().getUserInfo().getLoginIdentifier());
            paramMap.put("lotId", lotId);
            paramMap.put("userName", et_input_name);
            paramMap.put("address", et_input_address);
            paramMap.put("otherMobile", et_input_phone);
            paramMap.put("isTemporary","0");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject js = new JSONObject(response.get());
                        // Only a code of "00000" counts as success: its info text is shown and the
                        // dialog closes without calling either listener.
                        if ("00000".equals(js.getString("code"))) {
                            MyToast.show(context, js.optString("info"));
                            dismiss();
                        }else{
                            et_bt_tempory.setText("提交审核");
                            et_bt_tempory.setEnabled(true);
                            tempory_progress.setVisibility(View.GONE);
                            MyToast.show(context, js.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        et_bt_tempory.setText("提交审核");
                        et_bt_tempory.setEnabled(true);
                        tempory_progress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Transport failures and error response codes show the same failure toast and
                    // both restore the button.
                    MyToast.show(context, "申请失败");
                    et_bt_tempory.setText("提交审核");
                    et_bt_tempory.setEnabled(true);
                    tempory_progress.setVisibility(View.GONE);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    MyToast.show(context, "申请失败");
                    et_bt_tempory.setText("提交审核");
                    et_bt_tempory.setEnabled(true);
                    tempory_progress.setVisibility(View.GONE);
                }

            });
        }
    }


    public interface onSubmitClickListener {
        void onSubmitClickListener(String et_input_name, String et_input_phone, String et_input_address, int uploadType);
    }
}
