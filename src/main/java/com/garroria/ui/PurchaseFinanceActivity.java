/*
 * A screen for one purchasable item: initView fills the title and the fixed picture, and
 * initListener sends taps on back and buy to call, which either finishes the screen or opens a
 * PurchaseDialog.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.PurchaseDialog;

import rx.functions.Action1;

/**
 * A parking-space finance product of the list in CarLifeFinanceActivity: its picture and the buy
 * button, which opens the purchase dialog (as PurchaseStraggActivity does). The route's "name"
 * extra, when given, is the title.
 */
@Route(path = "/ui/PurchaseFinanceActivity")
public class PurchaseFinanceActivity extends BaseActivity implements Action1<View> {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    ImageView purchaseImg;
    TextView purchaseSubmit;

    @Override
    protected int initRootView() {
        return R.layout.activity_purchasefinance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        // When the extra is missing, the layout's own title stays; an empty string still replaces
        // it with blank text.
        if (name != null) {
            commonTitle.setText(name);
        }
        purchaseImg.setImageResource(R.mipmap.bussiness);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // call compares against only these two views, so any view added here also needs a branch
        // there.
        RxViewHelper.clicks(this, commonBack, purchaseSubmit);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == purchaseSubmit) {
            // A fresh dialog is built on every tap, and nothing from this screen is passed to it.
            new PurchaseDialog(mActivity).show();
        }
    }
}
