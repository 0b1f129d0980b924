/*
 * Drives a screen for adding a payout account (real name plus account number), editing one, or
 * deleting one. The intent extra "type" picks the mode: "1" means add, and any other value means
 * edit with prefilled fields. getIntentValue sets up the mode and the default-account toggle. Text
 * watchers keep the isok flag in step with the two fields. call() sends each click to submit,
 * delete, back or toggle. Each request puts the session ids and form values into a TreeMap, signs
 * it with DataUtil.getSignMap, sends it through RfManage, and branches on the JSON "code",
 * finishing on "00000" or showing a re-login dialog on "10005". onDestroy cancels any request
 * still running.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.laoding.PromptDialog;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements Action1<View> so that RxViewHelper.clicks in initListener can deliver clicks on the
 * four registered views to call().
 */
@Route(path = "/ui/ChangeForwardActivity")
public class ChangeForwardActivity extends BaseActivity implements Action1<View> {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.changeforward_nameLL)
    LinearLayout changeforwardNameLL;
    @BindView(R.id.changeforward_phoneET)
    MyClearEt changeforwardPhoneET;
    @BindView(R.id.changeforward_submit)
    TextView changeforwardSubmit;
    @BindView(R.id.changeforward_ll)
    LinearLayout changeforwardLl;
    @BindView(R.id.changeforward_nameET)
    MyClearEt changeforwardNameET;
    @BindView(R.id.changeforward_phoneLL)
    LinearLayout changeforwardPhoneLL;
    /**
     * Shared request parameters for editUser and okUser; each clears it before filling it, and the
     * TreeMap's key-sorted order is the map handed to DataUtil.getSignMap.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();
    @BindView(R.id.changeforward_info)
    TextView changeforwardInfo;
    @BindView(R.id.changeforward_type)
    TextView changeforwardType;
    @BindView(R.id.changeforward_defineLl)
    LinearLayout changeforwardDefineLl;
    @BindView(R.id.changeforward_defineIv)
    ImageView changeforwardDefineIv;
    /**
     * Mode read from the "type" extra: "1" selects add, and anything else, including a missing
     * extra, selects edit.
     */
    private String type;
    /**
     * Submit-enabled flag; getIntentValue sets it and the text watchers change it, and subMitUser
     * does nothing while it is false.
     */
    boolean isok = false;
    /**
     * Checked state of the default toggle image; call() flips it together with status.
     */
    boolean isdefine = false;
    /**
     * Value sent as the "status" parameter, always "1" or "0" once getIntentValue has run;
     * getIntentValue and the toggle in call() both overwrite it.
     */
    String status = "";
    /**
     * Held so that onDestroy can unsubscribe a request that is still in flight.
     */
    private Subscription addSubscription;
    private Subscription editSubscription;
    private Subscription deleteSubscription;

    @Override
    protected int initRootView() {
        return R.layout.activity_changeforward;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        getIntentValue();
        // Opens the soft keyboard on the name field once the mode and fields are set up.
        DataUtil.openKeyBord(mActivity, changeforwardNameET);
    }

    /**
     * Decides whether the default toggle row is shown. In add mode it comes from the "havecount"
     * extra (default false); in edit mode it is always true.
     */
    boolean haveCount;
    /**
     * Read from the "size" extra only in edit mode; the toggle row is shown in edit mode only when
     * this is above 1.
     */
    int carSize = 0;

    /**
     * Sets the title, button text and field contents for the mode, then derives isok, status, the
     * toggle row's visibility and the toggle icon, in that order, because the later steps read
     * flags set by the earlier ones.
     */
    private void getIntentValue() {
        type = getIntent().getStringExtra("type");
        // The right-hand title text serves as the delete button; it is hidden in add mode, so
        // deleteNo can only be reached while editing.
        commonRightTv.setText("删除");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        if ("1".equals(type)) {
            changeforwardNameET.setText("");
            changeforwardPhoneET.setText("");
            commonTitle.setText("添加账户");
            commonRightTv.setVisibility(View.GONE);
            changeforwardSubmit.setText("确认添加");
            haveCount = getIntent().getBooleanExtra("havecount", false);
            isok = false;
            isdefine = false;
        } else {
            commonRightTv.setVisibility(View.VISIBLE);
            changeforwardNameET.setText(getIntent().getStringExtra("name"));
            changeforwardPhoneET.setText(getIntent().getStringExtra("phone"));
            // Moves each cursor to the end of the prefilled text; this relies on the "name" and
            // "phone" extras being present in edit mode.
            changeforwardNameET.setSelection(getIntent().getStringExtra("name").length());
            changeforwardPhoneET.setSelection(getIntent().getStringExtra("phone").length());

            // This local holds the "status" extra and hides the field of the same name only inside
            // this block; the later check on "2" reads the field, which is the mode.
            String type = getIntent().getStringExtra("status");
            carSize = getIntent().getIntExtra("size", 0);
            // A "status" extra of "1" marks the account as default, so isdefine starts true and
            // status starts as "1"; any other value, or none, gives false and "0".
            if ("1".equals(type)) {
                isdefine = true;
                status = "1";
            } else {
                isdefine = false;
                status = "0";
            }
            changeforwardSubmit.setText("确认修改");
            commonTitle.setText("修改账户");
            // Edit mode starts with submit enabled because both fields are already filled.
            isok = true;
            haveCount = true;
        }
        if (isok) {
            changeforwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            changeforwardSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        }

        // Worked cases: add with havecount true shows the row with status "0"; add with havecount
        // false hides the row and forces status "1"; edit with type "2" and size 3 shows the row
        // and keeps the extra's status; size 1 hides it; edit with any type other than "2" shows
        // the row but resets status to "0".
        if (haveCount) {
            if ("2".equals(type)) {
                if (carSize > 1) {
                    changeforwardDefineLl.setVisibility(View.VISIBLE);
                } else {
                    changeforwardDefineLl.setVisibility(View.GONE);
                }
            } else {
                status = "0";
                changeforwardDefineLl.setVisibility(View.VISIBLE);
            }
        } else {
            status = "1";

            changeforwardDefineLl.setVisibility(View.GONE);
        }

        // The icon follows isdefine, not status. In add mode with no existing accounts, status is
        // "1" while the icon shows unchecked, but that row is hidden.
        if (isdefine) {
            changeforwardDefineIv.setImageResource(R.mipmap.parklot_selector);
        } else {
            changeforwardDefineIv.setImageResource(R.mipmap.parklot_unselector);
        }

    }

    @Override
    protected void initListener() {
        // Enables submit only when the name is non-empty and the account field holds at least 5
        // characters. For example, name "A" with account "abcd" disables it, and "abcde" enables
        // it. Every keystroke in either field re-runs the check.
        changeforwardNameET.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(changeforwardPhoneET.getText().toString()) && changeforwardPhoneET.getText().toString().length() >= 5) {
                isok = true;
                changeforwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isok = false;
                changeforwardSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }));
        // The same rule checked from the account field's side; here s is the account text itself,
        // so its length test also covers the non-empty test.
        changeforwardPhoneET.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(changeforwardNameET.getText().toString()) && changeforwardPhoneET.getText().toString().length() >= 5) {
                isok = true;
                changeforwardSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isok = false;
                changeforwardSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }));

        // Both fields drop characters that EmojiFilter rejects and stop at 100 characters.
        changeforwardNameET.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});

        changeforwardPhoneET.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});

        // Registers the submit, back, delete and toggle views so their clicks reach call().
        RxViewHelper.clicks(this, changeforwardSubmit, commonBack, commonRightTv, changeforwardDefineIv);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field after the base activity has been created.
        ButterKnife.bind(this);

    }


    /**
     * Goes further only when DataUtil.startLoginActivity() returns true and isok is set. It then
     * checks, in this order, for an empty name, an empty account, and an account shorter than 6
     * characters, showing a message for the first one that fails. A 5-character account enables
     * the button but still gets the length message here.
     */
    private void subMitUser() {
        if (DataUtil.startLoginActivity()) {
            if (isok) {
                if (TextUtils.isEmpty(changeforwardNameET.getText().toString())) {
                    Loading.showMessage(mActivity, "请输入您的真实姓名");
                } else if (TextUtils.isEmpty(changeforwardPhoneET.getText().toString())) {
                    Loading.showMessage(mActivity, "请输入您的支付宝账户");
                } else if (changeforwardPhoneET.getText().toString().length() < 6) {
                    Loading.showMessage(mActivity, "请输入正确的支付宝账户");
                } else {
                    // Add mode posts through okUser; every other mode updates through editUser.
                    if ("1".equals(type)) {
                        okUser();
                    } else {
                        editUser();
                    }
                }
            }

        }
    }


    /**
     * 修改zhanghao
     */
    private void editUser() {
        // Clearing first means that no key from an earlier request on this screen is sent again.
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("accountNo", changeforwardPhoneET.getText().toString());
        paramMap.put("name", changeforwardNameET.getText().toString());
        // The record to change is identified by the "id" extra that the caller passed in.
        paramMap.put("id", getIntent().getStringExtra("id"));
        paramMap.put("status", status);
        // The request goes through TransformUtils.defaultSchedulers, and the reply arrives in
        // onNext as a raw ResponseBody that is parsed by hand.
        editSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .modifyUser(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // body.string() consumes the stream, so the body is read once into the
                        // JSONObject and every branch below works from that object.
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // On "00000" the success prompt is shown with a 500 ms delay, and the
                            // screen closes 600 ms after the post, once the prompt has had time to
                            // appear.
                            if (jsonResult.getString("code").equals("00000")) {
                                new PromptDialog(mActivity).showSuccessDelay("修改账户成功", 500);
                                new Handler().postDelayed(() -> {
                                    finish();
                                }, 600);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // The dialog is kept in one shared field, so any earlier one is
                                // dismissed before the field is pointed at a new one.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                                RegiesterPush.cancle(mActivity);

                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit() writes the blanked ids synchronously, before the
                                    // static user fields are cleared.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });

                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();

                            } else {
                                // Any other code just shows the server's "info" text and leaves
                                // the screen open.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go to NewChannelSubscriber's own handling.
                        super.onError(e);
                    }
                });
    }

    /**
     * The re-login dialog shared by the edit, add and delete handlers, so a newer one replaces and
     * dismisses an older one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Same flow as editUser, but it calls addUser and sends no "id", because the record does not
     * exist yet.
     */
    private void okUser() {
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("accountNo", changeforwardPhoneET.getText().toString());
        paramMap.put("name", changeforwardNameET.getText().toString());
        paramMap.put("status", status);
        addSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .addUser(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // Same delayed prompt-then-finish timing as the edit path: 500 ms
                                // for the prompt and 600 ms before finishing.
                                new PromptDialog(mActivity).showSuccessDelay("添加账户成功", 500);
                                new Handler().postDelayed(() -> {
                                    finish();
                                }, 600);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                                RegiesterPush.cancle(mActivity);

                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });

                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });

                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Asks for confirmation first; only the confirming button leads to delete(), and the other
     * button just closes the dialog.
     */
    private void deleteNo() {
        CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否删除账户", "否", "是");
        dialogwithBtn.setOkListener(() -> delete(dialogwithBtn));
        dialogwithBtn.show();
    }

    /**
     * Dismisses the confirmation dialog before doing anything else. It then builds its own local
     * parameter map, which hides the shared field, so a delete never changes paramMap.
     */
    private void delete(CSDDialogwithBtn dialogwithBtn) {
        dialogwithBtn.dismiss();
        TreeMap<String, String> paramMap = new TreeMap<>();
        // The delete is skipped when DataUtil.startLoginActivity() returns false.
        if (DataUtil.startLoginActivity()) {
            paramMap.clear();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            // Deletes the record named by the same "id" extra that editUser uses.
            paramMap.put("id", getIntent().getStringExtra("id"));
            deleteSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .deleteUser(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    // Unlike add and edit, a successful delete shows a short
                                    // message and finishes at once, with no delay.
                                    Loading.showMessage(mActivity, "删除成功");
                                    finish();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));

                                    RegiesterPush.cancle(mActivity);

                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                // Read and parse failures are only logged here too.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * Handles clicks for the four views registered in initListener, matched by view id.
     */
    @Override
    public void call(View view) {
        if (view.getId() == R.id.common_rightTv) {
            deleteNo();
        } else if (view.getId() == R.id.changeforward_defineIv) {
            // Flips the toggle so that the icon, isdefine and status change together; for example,
            // checked becomes unchecked with status "0". The new value is sent on the next submit.
            if (isdefine) {
                changeforwardDefineIv.setImageResource(R.mipmap.parklot_unselector);
                isdefine = false;
                status = "0";
            } else {
                changeforwardDefineIv.setImageResource(R.mipmap.parklot_selector);
                isdefine = true;
                status = "1";
            }
        } else if (view.getId() == R.id.common_back) {
            // Back closes the screen without saving.
            finish();
        } else if (view.getId() == R.id.changeforward_submit) {
            subMitUser();
        }
    }

    /**
     * Unsubscribes each request that is still pending, so its onNext no longer runs against a
     * destroyed activity. A subscription that is null or already finished is skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (addSubscription != null && !addSubscription.isUnsubscribed()) {
            addSubscription.unsubscribe();
        }

        if (editSubscription != null && !editSubscription.isUnsubscribed()) {
            editSubscription.unsubscribe();
        }

        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }
    }
}
