/*
 * Screen that lets the signed-in user edit their nickname and send it to the server. On entry it
 * opens the keyboard and prefills the field from the shared HomeApplication.userInfo. A text
 * watcher recomputes the isOk flag on every edit and swaps the submit button's background to
 * match. Tapping submit sends a signed request only while isOk is set. setNameToLocal handles the
 * reply: on success it writes the new name into userInfo and closes the screen, and on code 10005
 * it clears the stored login and offers to sign in again.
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
import com.garroria.listener.onTextChangeListener;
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
 * Registered under this route path so it can be opened by path rather than by class.
 */
@Route(path = "/ui/ChangeNameActivity")
public class ChangeNameActivity extends BaseActivity implements Action1<View>, onTextChangeListener {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.chagename_et)
    MyClearEt chagenameEt;
    @BindView(R.id.change_ll)
    LinearLayout changeLl;
    @BindView(R.id.chagename_btn)
    TextView chagenameBtn;
    /**
     * Whether the current text may be submitted. Only onTextchange sets it and subMitName reads
     * it, so it stays false until the text watcher has run at least once.
     */
    boolean isOk;
    /**
     * Latest name request; onDestroy unsubscribes it so the response callback does not run after
     * the screen is gone.
     */
    private Subscription subscribe;
    /**
     * Kept so that a later relogin prompt dismisses the one already showing instead of stacking on
     * top of it.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_chagename;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        DataUtil.openKeyBord(mActivity, chagenameEt);
        if (HomeApplication.userInfo != null) {
            chagenameEt.setText(HomeApplication.userInfo.getName());
            // Moves the caret to the end of the prefilled name so typing appends to it.
            chagenameEt.setSelection(chagenameEt.getText().length());
        }

    }


    @Override
    protected void initListener() {
        // Clicks on both views are delivered to call(View) below.
        RxViewHelper.clicks(this, commonBack, chagenameBtn);
        // MyTextWatcher forwards edits to onTextchange on this activity. The filters set next
        // apply EmojiFilter and cap the text at 100 characters.
        chagenameEt.addTextChangedListener(new MyTextWatcher(this));
        //添加筛选条件
        chagenameEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
    }

    @Override
    protected void initView() {
        commonTitle.setText("修改昵称");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ChangeNameActivity_ViewBinding; before this call they
        // are null.
        ButterKnife.bind(this);
    }

    /**
     * Sends nothing, and shows no loading indicator, unless DataUtil.startLoginActivity() returns
     * true and isOk is set. The parameters go into a TreeMap, so they are ordered by key
     * (loginIdentifier, name, userId) before DataUtil.getSignMap builds the signed map.
     */
    private void subMitName() {
        if (DataUtil.startLoginActivity()) {
            if (isOk) {
                Loading.Loadind(mActivity, "正在修改中...");
                TreeMap<String, String> paramMap = new TreeMap<>();
                paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                paramMap.put("name", chagenameEt.getText().toString());
                // Each submit replaces the stored subscription with the new one.
                subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .setChangeName(DataUtil.getSignMap(paramMap))
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new NewChannelSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // Only onNext is overridden here; the raw response object is
                                // passed on unchanged.
                                setNameToLocal(o);
                            }
                        });

            }
        }

    }

    /**
     * Dismisses the loading indicator first, so it closes on every path, including read and parse
     * failures. It then branches on the JSON code string: 00000 is success, 10005 forces a relogin
     * prompt, and any other code only shows the server's info text.
     */
    private void setNameToLocal(Object o) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            // body.string() reads the whole body. An IOException or JSONException is caught below
            // and only logged, so the screen stays open with no message.
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                DataUtil.closeKeyBord(mActivity, commonBack);
                // Updates the shared in-memory profile, so code that reads
                // HomeApplication.userInfo sees the new name.
                HomeApplication.userInfo.setName(chagenameEt.getText().toString());

                new PromptDialog(mActivity).showSuccessDelay("修改成功...", 400L);
                // Finishes after 600 ms, shortly after the 400 ms success prompt, so the prompt is
                // visible before the screen closes.
                new Handler().postDelayed(() -> {
                    finish();
                }, 600L);

            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    if (csdDialogwithBtn != null) {
                        csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                    // Push registration is cancelled before the dialog appears, so this happens
                    // whichever button the user picks.
                    RegiesterPush.cancle(mActivity);
                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                    // Cancel button: returns to HomeActivity with CLEAR_TOP and blanks the stored
                    // USER_ID, LOGIN_IND and isOrder values. It also nulls the in-memory user and
                    // login identifier, which leaves the app signed out.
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
                    // Re-login button: does the same clearing as cancel, but also passes the extra
                    // login=login to HomeActivity and cancels push registration a second time.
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
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void call(View view) {
        if (view.getId() == R.id.chagename_btn) {
            subMitName();
        } else if (view == commonBack) {
            finish();
            DataUtil.closeKeyBord(mActivity, view);
        }
    }

    /**
     * Recomputes isOk on each edit. Empty text with no space leaves the flag false. Text
     * containing a space is split on single spaces: an input of only spaces, such as "  ", splits
     * into zero pieces because Java drops trailing empty strings, so the field is cleared and a
     * warning is shown, while "a b" gives 2 pieces and is accepted. Any non-empty text without
     * spaces is accepted.
     */
    @Override
    public void onTextchange(String s, int start, int before, int count) {
        if (TextUtils.isEmpty(chagenameEt.getText().toString())) {
            isOk = false;
        }
        if (chagenameEt.getText().toString().contains(" ")) {
            if (chagenameEt.getText().toString().split(" ").length <= 0) {
                chagenameEt.setText("");
                isOk = false;
                Loading.showMessage(mActivity, "请输入正确的昵称");
            } else {
                isOk = true;
            }
        } else {
            if (!TextUtils.isEmpty(s)) {
                isOk = true;
            }
        }
        // Only the button's look follows isOk; the button still takes taps, and subMitName checks
        // the flag again.
        if (isOk) {
            chagenameBtn.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            chagenameBtn.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request only if one exists and is still active.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

}
