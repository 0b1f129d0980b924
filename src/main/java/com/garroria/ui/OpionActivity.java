/*
 * Handles a feedback form: a text field is limited to 100 characters, passed through EmojiFilter,
 * and backed by a live remaining-characters counter. onTextchange keeps the isOk flag and the
 * submit button's background in line with whether the field has text. call submits only when isOk
 * is set and the text is non-empty. submitOpion posts a signed parameter map and then branches on
 * the response "code": "00000" thanks the user and closes the screen, "10005" opens a re-login
 * dialog whose buttons clear the stored session, and any other code shows the server's "info". The
 * request's Subscription is kept so onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.NoCopyEditText;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/OpionActivity")
public class OpionActivity extends BaseActivity implements Action1<View>,onTextChangeListener {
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
    @BindView(R.id.opion_et)
    NoCopyEditText opionEt;
    @BindView(R.id.opion_ll)
    LinearLayout opionLl;
    @BindView(R.id.opion_tv)
    TextView opionTv;
    @BindView(R.id.opion_submit)
    TextView opionSubmit;

    /**
     * Written only by onTextchange and read in call to decide whether a tap on submit does
     * anything.
     */
    boolean isOk  = false;
    /**
     * Kept as a field so that a dialog already showing can be dismissed before a new one replaces
     * it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Holds the in-flight submit request so that onDestroy can unsubscribe it.
     */
    private Subscription subscribe;
List<View> viewList = new ArrayList<>();
    @Override
    protected int initRootView() {
        return R.layout.activity_opion;
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        initKeyBoard();
    }

    /**
     * 初始化键盘
     */
    private void initKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The limit of 100 matches the 100 used by the counter in onTextchange, so the counter
        // never goes below 0 for typed input.
        opionEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    protected void initListener() {
        // Passes this as the onTextChangeListener given to MyTextWatcher, which is how
        // onTextchange comes to be called.
        opionEt.addTextChangedListener(new MyTextWatcher(this));
        RxViewHelper.clicks(this,commonBack,opionSubmit);
    }

    @Override
    protected void initView() {
        commonTitle.setText("意见反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void submitOpion(){
        Loading.Loadind(mActivity,"正在提交中...");
        // A TreeMap hands the parameters to DataUtil.getSignMap in sorted key order: content,
        // loginIdentifier, type, userId.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("content",opionEt.getText().toString());
        paramMap.put("type","2");
        // The Subscription is stored so that onDestroy can cancel the request if the activity goes
        // away first.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .setOpion(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>(){
                    @Override
                    public void onNext(Object response) {
                        // Dismissed before parsing, so the loading view goes away even when
                        // parsing then fails.
                        Loading.dissmiss();
                        // body.string() consumes the response body, so it is read only once, here.
                        ResponseBody body = (ResponseBody)response;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity,"感谢您宝贵的意见");
                                finish();
                            }else if ("10005".equals(jsonResult.getString("code"))){
                                // Only one re-login dialog is kept; an earlier one is dismissed
                                // before a new one is created.
                                if(csdDialogwithBtn!=null){
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(OpionActivity.this.mActivity,"提示",jsonResult.getString("info"),"取消","重新登录",true,true,false,false);
                                // This path returns to HomeActivity and empties the stored
                                // USER_ID, LOGIN_IND and isOrder values and the static user
                                // fields, without asking for login.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
                                        // existing HomeActivity in the task, this one included.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",MODE_PRIVATE); //私有数据
                                        // commit writes synchronously, so the cleared ids are
                                        // stored before the callback returns.
                                        sp.edit().putString("USER_ID","").
                                                putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // The "login" extra is the only difference from the other
                                        // button's intent; it tells HomeActivity to go on to
                                        // login.
                                        intent.putExtra("login","login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",MODE_PRIVATE); //私有数据
                                        sp.edit().putString("USER_ID","").
                                                putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            }else {
                                Loading.showMessage(mActivity,jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged; no message is shown, but
                            // the loading view was already dismissed above.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handler first and then dismisses the loading view, so a
                        // failed request does not leave it showing.
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });
    }
    @Override
    public void call(View view) {
        // Runs for every registered view, commonBack included, before any check; this method has
        // no other branch for commonBack.
        OnClick.setOnClick(view, mActivity);
        if(view.getId() == R.id.opion_submit && isOk){
            // isEmpty is false for whitespace-only text with no spaces, such as a newline; text
            // made only of spaces is already cleared in onTextchange.
            if(TextUtils.isEmpty(opionEt.getText().toString())){
                Loading.showMessage(mActivity,"请说点什么吧");
            }else {
                submitOpion();
                // The keyboard is closed after the request has started.
                DataUtil.closeKeyBord(mActivity,opionSubmit);
            }
        }
    }
    @Override
    public void onTextchange(String s, int start, int before, int count) {
        if (opionEt.getText().toString().contains(" ")) {
            // split drops trailing empty strings, so "   " gives an empty array of length 0 and is
            // cleared with a message, while "a b" gives 2 parts and is kept.
            if (opionEt.getText().toString().split(" ").length <= 0) {
                Loading.showMessage(mActivity, "请输入正确的意见");
                opionEt.setText("");
            }
        }
        // With 12 characters typed, position is 88 and the label reads 您还可以输入88字.
        int position = 100 - opionEt.getText().toString().length();
        opionTv.setText("您还可以输入" + position + "字");
        if (!TextUtils.isEmpty(opionEt.getText().toString())) {
            // The flag and the background change together, so the button's look always matches
            // whether submit will act.
            isOk = true;
            opionSubmit.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isOk = false;
            opionSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops onNext from running against a destroyed activity if the response
        // arrives late.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }




}
