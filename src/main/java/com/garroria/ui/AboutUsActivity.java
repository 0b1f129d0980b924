/*
 * Screen titled for contacting the service. A tap on the call entry asks for the phone permission
 * and then dials a fixed service number. Taps on the back button and the call entry are handed to
 * RxViewHelper together with this activity, whose call(View) handles them. The permission outcome
 * comes back through isOk or isNo.
 */
package com.garroria.ui;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.other.CheckPhone;

import rx.functions.Action1;

/**
 * Registered under this route path so other screens can open it by path.
 */
@Route(path = "/ui/AboutUsActivity")
public class AboutUsActivity extends BaseActivity implements Action1<View>, CheckPhone.isOKListener {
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
    @BindView(R.id.call_services)
    TextView callServices;
    @BindView(R.id.activity_relative_us)
    LinearLayout activityRelativeUs;

    @Override
    protected int initRootView() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        // Only these two views are handed over, so only they lead to call.
        RxViewHelper.clicks(this, commonBack, callServices);
    }

    @Override
    protected void initView() {
        commonTitle.setText("联系我们");
    }

    @Override
    public void call(View view) {
        // Runs for every tap before the id check, including taps on the back button.
        OnClick.setOnClick(view, mActivity);
        if (view.getId() == R.id.call_services) {
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void isOk() {
        // Reached only after the permission check succeeds, and dials the fixed number.
        CheckPhone.callPhone("40000-12345", mActivity);
    }

    @Override
    public void isNo() {
        Loading.showMessage(mActivity, "请开启电话权限");
    }
}
