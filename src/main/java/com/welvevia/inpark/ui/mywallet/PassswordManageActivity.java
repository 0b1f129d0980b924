/*
 * Shows either a set-password row or a change-password row depending on the user's stored password
 * status, plus a find-password row, and opens the matching screen on tap. initView toggles the
 * rows and their dividers; it runs once from onCreate and again when the set-password screen
 * returns RESULT_OK.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;

public class PassswordManageActivity extends BaseActivity {
    @BindView(R.id.ll_password_set)
    LinearLayout llPasswordSet;
    @BindView(R.id.v_password_set)
    View vPasswordSet;
    @BindView(R.id.ll_password_alter)
    LinearLayout llPasswordAlter;
    @BindView(R.id.v_password_alter)
    View vPasswordAlter;

    private MyApplication myApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passsword_manage);
        ButterKnife.bind(this);
        myApplication= MyApplication.getInstance();
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // Any status other than "0", or no user at all, falls to the else branch and shows the
        // change row instead; for example, status "1" hides the set row and its divider and shows
        // the alter row and its divider.
        if (myApplication.getUserInfo() != null
                && "0".equals(myApplication.getUserInfo().getPasswordStatus())) {
            //未设置支付密码
            llPasswordSet.setVisibility(View.VISIBLE);
            vPasswordSet.setVisibility(View.VISIBLE);
            llPasswordAlter.setVisibility(View.GONE);
            vPasswordAlter.setVisibility(View.GONE);
        }else {
            llPasswordSet.setVisibility(View.GONE);
            vPasswordSet.setVisibility(View.GONE);
            llPasswordAlter.setVisibility(View.VISIBLE);
            vPasswordAlter.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected View getTopBar() {
        View titleView = new T_Style_1_Factory.Builder(this)
                .setCenterString("密码管理")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build().getTitleView();

        return titleView;
    }
    /**
     * Left empty, so the base class's reload action does nothing here.
     */
    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.ll_password_set,R.id.ll_password_alter,R.id.ll_password_find})
    public void onClick(View view){
        Intent intent = null;
        switch (view.getId()){
            case R.id.ll_password_set:
                intent = new Intent(this,PasswordSettingActivity.class);
                // Request code 1100 is the only one onActivityResult acts on.
                startActivityForResult(intent,1100);
                break;
            case R.id.ll_password_alter:
                intent = new Intent(this,PasswordChangeActivity.class);
                // 1200 is not handled on return, so coming back from changing a password leaves
                // the rows as they are.
                startActivityForResult(intent,1200);
                break;
            case R.id.ll_password_find:
                intent = new Intent(this,FindPasswordActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class sees every result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 1100:
                // After a successful set, initView reruns and reads passwordStatus again, so the
                // rows swap only if that value on the stored user info has changed.
                if (resultCode == RESULT_OK)
                    initView();
                break;
        }
    }
}
