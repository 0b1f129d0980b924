/*
 * Collects a buyer's name, phone and address, and enables the confirm button only when all three
 * are filled and the phone passes DataUtil.isMobileNO. Each edit field has a text watcher that
 * updates the label beside it through DataUtil.setVisibe and then calls isOk(). isOk() recomputes
 * the shared isOk flag and swaps the confirm button's background. RxViewHelper sends taps on back,
 * confirm and the three labels to call(View), which reads that flag to gate confirm and moves
 * focus to a field when its label is tapped.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

@Route(path = "/ui/PurchaseUserActivity")
public class PurchaseUserActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.purchase_nameTv)
    TextView purchaseNameTv;
    @BindView(R2.id.purchase_nameEt)
    EditText purchaseNameEt;
    @BindView(R2.id.purchase_nameLL)
    LinearLayout purchaseNameLL;
    @BindView(R2.id.purchase_phoneTv)
    TextView purchasePhoneTv;
    @BindView(R2.id.purchase_phoneEt)
    EditText purchasePhoneEt;
    @BindView(R2.id.purchase_phoneLL)
    LinearLayout purchasePhoneLL;
    @BindView(R2.id.purchase_addressTv)
    TextView purchaseAddressTv;
    @BindView(R2.id.purchase_addressEt)
    EditText purchaseAddressEt;
    @BindView(R2.id.purchase_addressLL)
    LinearLayout purchaseAddressLL;
    @BindView(R2.id.purchase_hint)
    TextView purchaseHint;
    @BindView(R2.id.purchase_ok)
    TextView purchaseOk;
    /**
     * Shared validity flag, written only by isOk() and read by call(). It starts false, so confirm
     * is ignored until an edit produces a valid form.
     */
    boolean isOk = false;

    @Override
    protected int initRootView() {
        return R.layout.activity_purchaseuser;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        DataUtil.openKeyBord(mActivity, purchaseNameEt);
    }

    @Override
    protected void initListener() {
        // All three watchers follow the same pattern: refresh this field's label, then revalidate
        // the whole form, because a change in any one field can flip the overall result.
        purchaseAddressEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            DataUtil.setVisibe(purchaseAddressEt, purchaseAddressTv);
            isOk();
        }));
        purchasePhoneEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            DataUtil.setVisibe(purchasePhoneEt, purchasePhoneTv);
            isOk();
        }));
        purchaseNameEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            DataUtil.setVisibe(purchaseNameEt, purchaseNameTv);
            isOk();
        }));
        // Registers this activity as the click action for these five views, so every tap on them
        // reaches call(View).
        RxViewHelper.clicks(this, commonBack, purchaseOk, purchaseNameTv, purchasePhoneTv, purchaseAddressTv);
    }

    /**
     * Sets the flag and the button background together so they cannot disagree. Because ||
     * short-circuits, isMobileNO runs only when all three fields are non-empty. For example, name
     * "A", phone empty and any address gives false and the unbg background.
     */
    public void isOk() {
        if (TextUtils.isEmpty(purchaseNameEt.getText().toString()) || TextUtils.isEmpty(purchasePhoneEt.getText().toString())
                || TextUtils.isEmpty(purchaseAddressEt.getText().toString()) || !DataUtil.isMobileNO(purchasePhoneEt.getText().toString())) {
            isOk = false;
            purchaseOk.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            isOk = true;
            purchaseOk.setBackgroundResource(R.mipmap.changename_bg);
        }
    }

    @Override
    protected void initView() {
        commonTitle.setText("填写个人信息");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind call fills them from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Every tapped view is passed to OnClick.setOnClick first, whatever its id.
        OnClick.setOnClick(view, mActivity);
        // When the form is invalid, the confirm tap stops here.
        if (view.getId()==R.id.purchase_ok){
            if (!isOk){
                return;
            }

        }else if (view.getId()==R.id.purchase_nameTv){
            // Tapping a label moves focus to its matching input, so the label works as a larger
            // touch target for the field.
            DataUtil.getFocusable(purchaseNameEt, mActivity);

        }else if (view.getId()==R.id.purchase_phoneTv){
            DataUtil.getFocusable(purchasePhoneEt, mActivity);

        }else if (view.getId()==R.id.purchase_addressTv){
            DataUtil.getFocusable(purchaseAddressEt, mActivity);
        }
    }

}
