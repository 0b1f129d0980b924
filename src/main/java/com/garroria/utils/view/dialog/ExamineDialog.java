/*
 * Shows a bottom-styled dialog, sized to 80% of the screen width, that collects a name, phone and
 * address for the lot it was built with and submits them to the saveUser endpoint. Each of the two
 * submit buttons runs the same validation in check, which differs only in the isTemporary value
 * sent. The request runs under TransformUtils.defaultSchedulers, and its result is read in onNext.
 * A success dismisses the dialog and calls the RefreshListener with the lot id. Response code
 * 10005 clears the stored login and offers a way back to HomeActivity.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound views are filled by ButterKnife.bind in onCreate, so they are null until the dialog is
 * first shown.
 */
public class ExamineDialog extends Dialog {

    @BindView(R2.id.examine_close)
    ImageView examineClose;
    @BindView(R2.id.examine_title)
    TextView examineTitle;
    @BindView(R2.id.examine_hint)
    TextView examineHint;
    @BindView(R2.id.examine_name)
    EditText examineName;
    @BindView(R2.id.examine_line)
    TextView examineLine;
    @BindView(R2.id.examine_phone)
    EditText examinePhone;
    @BindView(R2.id.examine_line1)
    TextView examineLine1;
    @BindView(R2.id.examine_address)
    EditText examineAddress;
    @BindView(R2.id.examine_line2)
    TextView examineLine2;
    @BindView(R2.id.examine_all)
    TextView examineAll;
    @BindView(R2.id.examine_temporary)
    TextView examineTemporary;
    @BindView(R2.id.examine_hint2)
    TextView examineHint2;
    @BindView(R2.id.examine_hint4)
    TextView examineHint4;
    @BindView(R2.id.examine_cl)
    ConstraintLayout examineCl;
    @BindView(R2.id.examine_iv)
    ImageView examineIv;


    boolean isAll;

    /**
     * Lot id given at construction; it is sent with the request and handed back to
     * RefreshListener.refresh after a success.
     */
    String lotId;
    /**
     * Kept for toasts, SharedPreferences and starting HomeActivity from the network callback.
     */
    Context context;

    public ExamineDialog(@NonNull Context context, String lotId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.lotId = lotId;
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, which looks the views up in the dialog's
        // window.
        setContentView(R.layout.examine_dialog);
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参值
        // Only the width is overridden, for example a 1080 px wide display gives 864 px, and the
        // height keeps the style's value.
        p.width = (int) (d.getWidth() * 0.8);   //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效
        // Runs after binding, because initView reads and styles the bound views.
        initView();
    }


    private void initView() {
        SpannableString spannableString = new SpannableString(examineHint2.getText().toString());
        // Colours characters 0 to 5 of the hint, so the hint text must be at least 6 characters
        // long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        examineHint2.setText(spannableString);


        spannableString = new SpannableString(examineHint4.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        examineHint4.setText(spannableString);

        // The two buttons differ only in the isTemporary flag: "0" here and "1" for
        // examineTemporary.
        examineAll.setOnClickListener(view -> {
            check("0");
        });
        examineClose.setOnClickListener(view -> {
            dismiss();
        });
        examineTemporary.setOnClickListener(view -> {
            check("1");
        });

        // Runs on both focus gain and loss, ignoring hasFocus. The underline of the field whose
        // focus changed takes app_bg and the other two take appe1; the phone and address listeners
        // below mirror this.
        examineName.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            examineLine.setBackgroundResource(R.color.app_bg);
            examineLine1.setBackgroundResource(R.color.appe1);
            examineLine2.setBackgroundResource(R.color.appe1);
        });

        examinePhone.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            examineLine1.setBackgroundResource(R.color.app_bg);
            examineLine.setBackgroundResource(R.color.appe1);
            examineLine2.setBackgroundResource(R.color.appe1);
        });
        examineAddress.setOnFocusChangeListener((View v, boolean hasFocus) -> {

            examineLine2.setBackgroundResource(R.color.app_bg);
            examineLine.setBackgroundResource(R.color.appe1);
            examineLine1.setBackgroundResource(R.color.appe1);
        });

        examineName.addTextChangedListener(new MyTextWatcher((String s, int start, int before, int count) -> {
            // split drops trailing empty strings, so the length is 0 only when the text is nothing
            // but spaces. For "  " the field is cleared with a message, while " a" splits to 2
            // parts and is kept.
            if (examineName.getText().toString().contains(" ")) {
                if (!(examineName.getText().toString().split(" ").length > 0)) {
                    // Loading.showMessage is used for every validation and server message in this
                    // dialog.
                    Loading.showMessage(context, "请输入正确的姓名");
                    examineName.setText("");
                }
            }
        }));


        examinePhone.addTextChangedListener(new MyTextWatcher((String s, int start, int before, int count) -> {
            if (examinePhone.getText().toString().contains(" ")) {
                if (!(examinePhone.getText().toString().split(" ").length > 0)) {
                    Loading.showMessage(context, "请输入正确的电话");
                    examinePhone.setText("");
                }
            }
        }));

        examineAddress.addTextChangedListener(new MyTextWatcher((String s, int start, int before, int count) -> {
            if (examineAddress.getText().toString().contains(" ")) {
                if (!(examineAddress.getText().toString().split(" ").length > 0)) {
                    Loading.showMessage(context, "请输入正确的地址");
                    examineAddress.setText("");
                }
            }
        }));
    }

    /**
     * Checks run in order (name empty, phone empty, phone format by DataUtil.isMobileNO, address
     * empty), and only the first failure is shown. Nothing is sent until all pass.
     */
    private void check(String type) {
        //判断姓名
        if (TextUtils.isEmpty(examineName.getText().toString())) {

            Loading.showMessage(context, "请输入名字");
        }
        //判断电话号码
        else if (TextUtils.isEmpty(examinePhone.getText().toString())) {

            Loading.showMessage(context, "请输入电话号码");
        } else if (!DataUtil.isMobileNO(examinePhone.getText().toString())) {

            Loading.showMessage(context, "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(examineAddress.getText().toString())) {
            Loading.showMessage(context, "请输入联系地址");
        } else {
            // TreeMap keeps the keys in sorted order when the map is passed to
            // DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();
            // The user id and login identifier come from Loading helpers, not from the form.
            paramMap.put("userId", Loading.getUserId(context));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(context));
            paramMap.put("lotId", lotId);
            paramMap.put("userName", examineName.getText().toString());
            paramMap.put("isTemporary", type);
            paramMap.put("otherMobile", examinePhone.getText().toString());
            paramMap.put("address", examineAddress.getText().toString());
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class).saveUser(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The cast assumes saveUser emits an okhttp ResponseBody, and string()
                            // reads the whole body.
                            ResponseBody responseBody = (ResponseBody) o;
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody.string());
                                // getString throws JSONException if "code" is absent; that case,
                                // like a body read failure, is only printed and leaves the dialog
                                // open.
                                if (jsonObject.getString("code").equals("00000")) {

                                    Loading.showMessage(context, "申请成功");
                                    dismiss();
                                    // refreshListener is called without a null check, so
                                    // setOnRefresh must have been called before a submission can
                                    // succeed.
                                    refreshListener.refresh(lotId);
                                } else if ("10005".equals(jsonObject.getString("code"))) {
                                    Loading.showMessage(context, jsonObject.getString("info"));
                                    RegiesterPush.cancle(context);
                                    CSDDialogwithBtn dialog = new CSDDialogwithBtn(context, "提示",
                                            jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                                    // This handler returns to HomeActivity with CLEAR_TOP and then
                                    // wipes the stored user id, login identifier, isOrder flag and
                                    // the cached HomeApplication user fields.
                                    dialog.setNoListener(() -> {
                                        Intent i = new Intent(context, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(i);

                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    // Same reset as the no handler, but the "login" extra is added
                                    // to the Intent and push registration is cancelled again.
                                    dialog.setOkListener(() -> {

                                        Intent i = new Intent(context, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("login", "login");
                                        context.startActivity(i);
                                        SharedUtil.putString(context, "isOrder", "");
                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(context);

                                    });
                                    dialog.show();
                                } else {
                                    // Any other code only shows the server's info text, and the
                                    // dialog stays open for another try.
                                    Loading.showMessage(context, jsonObject.getString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }


    /**
     * Must be called before a successful submission, because onNext uses the listener directly.
     */
    public void setOnRefresh(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    RefreshListener refreshListener;


    /**
     * Callback that receives the dialog's lot id once saveUser reports code 00000.
     */
    public interface RefreshListener {
        void refresh(String lotId);
    }

}
