/*
 * Screen that shows the user's phone number and whether it may be changed now. The number is read
 * from HomeApplication.userInfo. A signed server query, sent from initData and again on every
 * onResume, sets the state of the change button. On code 00000 the button is enabled with the
 * normal hint; on 10005 the stored login is cleared and a relogin dialog appears; on any other
 * code the button is disabled and a once-in-three-months hint is shown. Clicks on back and on the
 * change button are passed to OnClick.setOnClick.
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
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/ChangePhoneActivity")
public class ChangePhoneActivity extends BaseActivity implements Action1<View> {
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
    @BindView(R.id.chagephone_img)
    ImageView chagephoneImg;
    @BindView(R.id.changephone_hint)
    TextView changephoneHint;
    @BindView(R.id.changephone_hint1)
    TextView changephoneHint1;
    @BindView(R.id.changephone_phone)
    TextView changephonePhone;
    @BindView(R.id.changephone_name)
    TextView changephoneName;
    @BindView(R.id.changephone_change)
    TextView changephoneChange;
    private Subscription subscribe;
    /**
     * Kept so that a later relogin prompt dismisses the one already showing instead of stacking on
     * top of it.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_chage_phone;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

        getPhone();
        //查看手机号多久未修改
        getPhoneIsChange();

    }

    /**
     * Runs only when DataUtil.startLoginActivity() returns true. It reads userInfo.getMobile()
     * directly, so HomeApplication.userInfo must be non-null by then.
     */
    private void getPhoneIsChange() {
        if (DataUtil.startLoginActivity()) {
            // The TreeMap orders the keys as loginIdentifier, mobile, userId before
            // DataUtil.getSignMap builds the signed map.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            //设置map
            paramMap.put("mobile", HomeApplication.userInfo.getMobile());
            // Each call replaces the stored subscription, and onDestroy cancels only the one
            // stored last.
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getPhoneIsChange(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            setPhoneInfo(o);
                        }
                    });
        }
    }

    /**
     * Parses the raw ResponseBody as JSON and branches on its code string. Read and parse failures
     * are only logged, which leaves the hint and button as they were.
     */
    private void setPhoneInfo(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                changephoneHint.setText(getResources().getString(R.string.changephone_hint));
                changephoneHint1.setVisibility(View.VISIBLE);
                changephoneHint.setTextColor(getResources().getColor(R.color.home_tv_color));
                // A non-clickable view does not deliver taps, so this setting decides whether the
                // change button reaches call(View). The text and background change with it so the
                // look matches.
                changephoneChange.setClickable(true);
                changephoneChange.setText("更换手机号");
                changephoneChange.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    if (csdDialogwithBtn != null) {
                        csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(mActivity, jsonResult.getString("info"));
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
                    // Re-login button: does the same clearing as cancel, but also passes
                    // login=login to HomeActivity and cancels push registration again.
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
                    // Any code other than 00000 or 10005 locks the button and hides the second
                    // hint line.
                    changephoneHint1.setVisibility(View.GONE);
                    changephoneHint.setText("三个月内允许更换一次手机");
                    changephoneHint.setTextColor(getResources().getColor(R.color.appf5));
                    changephoneChange.setClickable(false);
                    changephoneChange.setText("不可更改手机号");
                    changephoneChange.setBackgroundResource(R.mipmap.changename_unbg);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getPhone() {
        // Leaves the layout's text in place when no user is loaded.
        if (HomeApplication.userInfo != null) {
            changephonePhone.setText(HomeApplication.userInfo.getMobile());
        }
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, changephoneChange);
    }

    @Override
    protected void initView() {
        commonTitle.setText("手机号");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries again and refreshes the shown number each time the screen comes back to the
        // front.
        getPhoneIsChange();
        getPhone();
    }

    @Override
    public void call(View view) {
        // Both back and the change button are handled by OnClick.setOnClick with this activity as
        // context.
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending query only if one exists and is still active.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }


}
