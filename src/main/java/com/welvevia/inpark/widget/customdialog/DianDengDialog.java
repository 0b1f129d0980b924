/*
 * Shows a form dialog, 90% of the screen wide, where the user enters a name, phone and address to
 * apply for long-term or temporary access to the lot given by lotId. The caller's type string
 * picks which score notices and links appear. Either submit button runs checkInput, which
 * validates the fields and passes them to applyTolotUser. That method shows a spinner on the
 * pressed button and posts the form; on a success code it dismisses and notifies okListener,
 * otherwise it restores the button. Back and outside touches can't close the dialog.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.ZhiMaCreditActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DianDengDialog extends Dialog {

    private EditText et_input_name, et_input_phone, et_input_address;
    private Button et_bt_apply, et_bt_tempory;
    private ImageView iv_apply_close;
    /**
     * Run by the close icon; with none set the icon does nothing, and because the dialog can't be
     * cancelled it then stays open.
     */
    private View.OnClickListener cancelListener;
    private Context context;
    private ProgressBar apply_progress, tempory_progress;
    private String lotId;
    private TextView zhima_notice, zhima_score_notice, zhima_return_last, xiaoqu_only_used;
    private Button zhima_credit_apply;
    /**
     * type selects the notice layout, "1" to "5", and any other value keeps the layout defaults;
     * zmxyScore is read only for type "2".
     */
    private String type, zmxyScore;

    public void setOkListener(onSubmitClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * Called after a successful submission with three empty strings and the int from checkInput: 1
     * for the long-term button, 2 for the temporary one.
     */
    public interface onSubmitClickListener {
        void onSubmitClickListener(String name, String mobile, String address,int type);
    }

    /**
     * Must be set before a submission can succeed, since the success path calls it directly.
     */
    private DianDengDialog.onSubmitClickListener okListener;

    public DianDengDialog(Context context, String lotId, String type, String zmxyScore) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.lotId = lotId;
        this.type = type;
        this.zmxyScore = zmxyScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.diandeng_dialog);
        initView();
        initData();
        WindowManager windowManager = getWindow().getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 90% of the display truncated to an int, e.g. 1080 pixels gives 972; the
        // height stays as the style and layout define it.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        getWindow().setAttributes(lp);
    }

    private void initView() {
        et_input_name = (EditText) findViewById(R.id.et_input_name);
        et_input_phone = (EditText) findViewById(R.id.et_input_phone);
        et_input_address = (EditText) findViewById(R.id.et_input_address);
        et_bt_apply = (Button) findViewById(R.id.et_bt_apply);
        iv_apply_close = (ImageView) findViewById(R.id.iv_apply_close);
        apply_progress = (ProgressBar) findViewById(R.id.apply_progress);
        zhima_credit_apply = (Button) findViewById(R.id.zhima_credit_apply);
        zhima_score_notice = (TextView) findViewById(R.id.zhima_score_notice);
        zhima_return_last = (TextView) findViewById(R.id.zhima_return_last);
        zhima_notice = (TextView) findViewById(R.id.zhima_notice);
        xiaoqu_only_used = (TextView) findViewById(R.id.xiaoqu_only_used);
        et_bt_tempory = (Button) findViewById(R.id.et_bt_tempopry);
        tempory_progress = (ProgressBar) findViewById(R.id.tempopry_progress);

        // Each branch changes only the views it names, e.g. type "4" hides zhima_notice and leaves
        // both score notices at their layout visibility.
        if ("1".equals(type)) {
            zhima_score_notice.setVisibility(View.VISIBLE);
            zhima_score_notice.setText("暂未开通芝麻信用免认证功能");
        } else if ("2".equals(type)) {
            zhima_score_notice.setVisibility(View.VISIBLE);
            zhima_score_notice.setText("您的芝麻信用分低于" + zmxyScore + "分,需要业主身份认证");
            xiaoqu_only_used.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            zhima_return_last.setVisibility(View.VISIBLE);
            xiaoqu_only_used.setVisibility(View.GONE);
            // The return link only dismisses; okListener is not notified.
            zhima_return_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else if ("4".equals(type)) {
            zhima_notice.setVisibility(View.GONE);
        } else if ("5".equals(type)) {
            zhima_score_notice.setVisibility(View.VISIBLE);
            zhima_score_notice.setText("芝麻信用已认证");
        }


        iv_apply_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        TextView tv_1 = (TextView) findViewById(R.id.tv_1);
        TextView tv_2 = (TextView) findViewById(R.id.tv_2);
        // The first seven characters of each notice string are recoloured with text_color, so each
        // string must be at least seven characters long or setSpan throws.
        SpannableString spanableString = new SpannableString(context.getResources().getString(R.string.long_user_id_notice));
        spanableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_1.setText(spanableString);
        SpannableString spanableString1 = new SpannableString(context.getResources().getString(R.string.short_user_id_notice));
        spanableString1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_color)), 0, 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_2.setText(spanableString1);

        et_bt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 here and the 2 below pass through checkInput into applyTolotUser, where
                // they choose the button that shows the spinner and the isTemporary value.
                checkInput(1);
            }
        });
        et_bt_tempory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInput(2);
            }
        });

        zhima_credit_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens ZhiMaCreditActivity with the dialog's context.
                dismiss();
                Intent intent = new Intent(context, ZhiMaCreditActivity.class);
                context.startActivity(intent);

            }
        });
    }

    /**
     * The int parameter hides the String field type. The checks run in order and stop at the first
     * failure, each showing one toast: empty name, then an empty phone or one DataUtil.isMobileNO
     * rejects, then an empty address. A request is sent only when all of them pass.
     */
    private void checkInput(int type) {
        String name = et_input_name.getText().toString().trim();
        String phone = et_input_phone.getText().toString().trim();
        String address = et_input_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.show(context, "请填写姓名");
        } else if (TextUtils.isEmpty(phone) || !DataUtil.isMobileNO(phone)) {
            MyToast.show(context, "请填写正确的手机号");
        } else if (TextUtils.isEmpty(address)) {
            MyToast.show(context, "请填写住址");
        } else {
            applyTolotUser(name, phone, address, type);
        }
    }

    private void initData() {
        // Back presses and outside touches don't close the dialog, so it closes only through
        // dismiss calls or the close icon's listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    private void applyTolotUser(String name, String mobile, String address, int type) {
        // The pressed button is blanked and disabled so it can't be submitted twice while the
        // request is pending; each failing outcome below restores the same button's label, enabled
        // state and spinner.
        if (type == 1) {
            et_bt_apply.setText("");
            et_bt_apply.setEnabled(false);
            apply_progress.setVisibility(View.VISIBLE);
        } else {
            et_bt_tempory.setText("");
            et_bt_tempory.setEnabled(false);
            tempory_progress.setVisibility(View.VISIBLE);
        }
        // context must be an Activity here, or the cast throws ClassCastException.
        if (!NetWorkUtils.isNetworkAvailable((Activity) context)) {
            MyToast.show(context, "请检查网络");
            if (type == 1) {
                et_bt_apply.setText("长期身份认证");
                et_bt_apply.setEnabled(true);
                apply_progress.setVisibility(View.GONE);
            } else {
                et_bt_tempory.setText("临时身份认证");
                et_bt_tempory.setEnabled(true);
                tempory_progress.setVisibility(View.GONE);
            }
        } else {
            String url = "https://service.example/client_new/easily_inpark/pk/lot/applyToLotUser";
            // The user id and login identifier come from the application's stored user info;
            // isTemporary is "0" for the long-term button (type 1) and "1" otherwise.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
            paramMap.put("loginIdentifier", MyApplication.getInstance().getUserInfo().getLoginIdentifier());
            paramMap.put("lotId", lotId);
            paramMap.put("userName", name);
            paramMap.put("address", address);
            paramMap.put("otherMobile", mobile);
            paramMap.put("isTemporary",type == 1 ? "0" : "1");
            // The callbacks capture the int type, so whichever one runs restores the button that
            // was disabled above.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject js = new JSONObject(response.get());
                        // Only the code "00000" counts as success; any other code re-enables the
                        // button and shows the server's info text.
                        if ("00000".equals(js.getString("code"))) {
                            MyToast.show(context, js.optString("info"));
                            dismiss();
                            okListener.onSubmitClickListener("", "", "",type);
                        } else {
                            if (type == 1) {
                                et_bt_apply.setText("长期身份认证");
                                et_bt_apply.setEnabled(true);
                                apply_progress.setVisibility(View.GONE);
                            } else {
                                et_bt_tempory.setText("临时身份认证");
                                et_bt_tempory.setEnabled(true);
                                tempory_progress.setVisibility(View.GONE);
                            }
                            MyToast.show(context, js.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (type == 1) {
                            et_bt_apply.setText("长期身份认证");
                            et_bt_apply.setEnabled(true);
                            apply_progress.setVisibility(View.GONE);
                        } else {
                            et_bt_tempory.setText("临时身份认证");
                            et_bt_tempory.setEnabled(true);
                            tempory_progress.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    MyToast.show(context, "申请失败");
                    if (type == 1) {
                        et_bt_apply.setText("长期身份认证");
                        et_bt_apply.setEnabled(true);
                        apply_progress.setVisibility(View.GONE);
                    } else {
                        et_bt_tempory.setText("临时身份认证");
                        et_bt_tempory.setEnabled(true);
                        tempory_progress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    MyToast.show(context, "申请失败");
                    if (type == 1) {
                        et_bt_apply.setText("长期身份认证");
                        et_bt_apply.setEnabled(true);
                        apply_progress.setVisibility(View.GONE);
                    } else {
                        et_bt_tempory.setText("临时身份认证");
                        et_bt_tempory.setEnabled(true);
                        tempory_progress.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
