/*
 * Lets a signed-in user type a licence plate on a custom keyboard and submit it to the server, or
 * skip from the title bar. Each edit reaches onTextchange, which sets the isOk gate and the button
 * look through changeBg once the plate has seven or more characters. Clicks arrive in call, which
 * sends the request through addCarNum only while isOk is true. On the reply, code 00000 finishes
 * the screen, code 10005 clears the stored login and shows a dialog leading back to HomeActivity,
 * and other codes just show the server's info text. The request's Subscription is kept so
 * onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.garroria.utils.data.KeyboardUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CarNumberView;
import com.garroria.utils.view.MyKeyboardView;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/BindCarNumActivity")
public class BindCarNumActivity extends BaseActivity implements Action1<View>, onTextChangeListener {


    @BindView(R.id.bindcarnum_carnum)
    CarNumberView bindcarnumCarnum;
    @BindView(R.id.bindcarnum_submint)
    TextView bindcarnumSubmint;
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
    /**
     * Submit gate: true only while the plate text has seven or more characters; written only by
     * changeBg and read by call.
     */
    boolean isOk = false;
    @BindView(R.id.keyboard_view)
    MyKeyboardView bindcarnumKeyboard;
    /**
     * Created by initKeyBorad and tied to the plate view's EditText; onTextchange calls it, so it
     * has to exist before the first edit.
     */
    private KeyboardUtil keyBordUtils;
    /**
     * Holds the latest add request so onDestroy can cancel it; each submit overwrites the previous
     * one.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {

        return R.layout.activity_bindcarnum;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The most recent login prompt, kept so a repeated 10005 reply can dismiss the old dialog
     * before building a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected void initData() {
        bindcarnumCarnum.setIsBinder(true);
        // With the back arrow hidden, the title-bar skip text is the visible way out other than a
        // successful submit.
        commonBack.setVisibility(View.GONE);
        initKeyBorad();
    }

    private void initKeyBorad() {
        // Only the first call creates the helper; later calls just show the keyboard again.
        if(keyBordUtils==null){
            keyBordUtils=new KeyboardUtil(mActivity, bindcarnumCarnum.getEditText());
        }
       keyBordUtils.showKeyboard();

    }

    @Override
    protected void initListener() {
        // Clicks on both views are delivered to call(View), because this activity implements
        // Action1<View>.
        RxViewHelper.clicks(this, commonRightTv, bindcarnumSubmint);
        // Edits to the plate field are watched by MyTextWatcher, which is given this activity as
        // its listener.
        bindcarnumCarnum.getEditText().addTextChangedListener(new MyTextWatcher(this));
    }

    @Override
    protected void initView() {
        commonTitle.setText("绑定车牌");
        commonRightTv.setText("跳过");
        commonRightTv.setVisibility(View.VISIBLE);
        commonLine.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once the base class onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Skip closes the screen without saving a plate; a submit click does nothing until a long
        // enough plate has set isOk.
        if (view == commonRightTv) {
            finish();
        } else if (view == bindcarnumSubmint) {
            if (isOk)
                addCarNum();
        }
    }

    private void addCarNum() {
        // The TreeMap keeps parameters sorted by key (carNo, loginIdentifier, status, userId)
        // before they are passed to DataUtil.getSignMap.
        TreeMap<String, String> maps = new TreeMap<>();
        maps.put("userId", Loading.getUserId(getApplicationContext()));
        maps.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        maps.put("carNo", bindcarnumCarnum.getEditText().getText().toString());
        maps.put("status", "1");
        // The ApiInterface is built against Constant.base_url, and the returned Subscription is
        // stored so onDestroy can cancel the call.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).addCarNo(DataUtil.getSignMap(maps)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object s) {
                        // The indicator is dismissed first, so it closes even if reading or
                        // parsing below fails.
                        Loading.dissmiss();
                        // The body is read as a raw ResponseBody and parsed by hand; string()
                        // consumes it, so it is read only once.
                        ResponseBody msg = ((ResponseBody) s);
                        try {
                            JSONObject jb = new JSONObject(msg.string());
                            if (jb.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "添加成功");
                                finish();
                            } else if ("10005".equals(jb.getString("code"))) {
                                // Dismisses any earlier prompt so two dialogs never stack when
                                // this reply comes more than once.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jb.getString("info"));
                                RegiesterPush.cancle(mActivity);

                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jb.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel path: returns to HomeActivity with CLEAR_TOP, which
                                // removes activities above it, then blanks the stored user id,
                                // login identifier and static user data, leaving the user signed
                                // out.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit() writes synchronously, so the blanked ids are
                                        // saved before the listener returns.
                                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                // Re-login path: the same sign-out steps as the cancel path, plus
                                // a login extra for HomeActivity and another push cancel.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                Loading.showMessage(mActivity, jb.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first, then the indicator is
                        // dismissed.
                        super.onError(e);
                        Loading.dissmiss();
                    }
                });

    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // Example: 6 characters leave submit disabled and the click image visible; 7 or 8
        // characters enable submit, switch the last-number state on and hide that image.
        if (s.length() > 7) {
            bindcarnumCarnum.changeStatusLastNumber(true);
            bindcarnumCarnum.getIvClick().setVisibility(View.GONE);
            changeBg(true);
        } else if (s.length() > 6) {
            changeBg(true);
            bindcarnumCarnum.changeStatusLastNumber(true);
            bindcarnumCarnum.getIvClick().setVisibility(View.GONE);
        } else {
            bindcarnumCarnum.changeStatusLastNumber(false);
            bindcarnumCarnum.getIvClick().setVisibility(View.VISIBLE);
            changeBg(false);
        }
        // The keyboard mode follows the first character: typing it calls changeKeyBoard(false),
        // and clearing back to empty calls changeKeyBoard(true); other lengths leave the mode as
        // it is.
        if(s.length()==1){
            keyBordUtils.changeKeyBoard(false);
        }else if(s.length()==0){
            keyBordUtils.changeKeyBoard(true); 
        }
    }

    /**
     * Keeps the isOk gate and the button background in step, so the enabled look always matches
     * whether call will submit.
     */
    private void changeBg(boolean isOk) {
        if (isOk) {
            this.isOk = true;
            bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            this.isOk = false;
            bindcarnumSubmint.setBackgroundResource(R.mipmap.changename_unbg);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its callbacks are not delivered to a destroyed
        // activity.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
