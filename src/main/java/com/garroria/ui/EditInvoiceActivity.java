/*
 * The views are looked up by id in initView, not bound, and call handles the two taps. Back closes
 * without setting a result, so the caller sees a cancel. Submit returns the trimmed text.
 */
package com.garroria.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

/**
 * 修改发票, opened from the e-invoice details. Only its input (editinvoice_et) and its submit
 * button (editinvoice_submit) are known: the text entered goes back to the caller ("content").
 */
@Route(path = "/ui/EditInvoiceActivity")
public class EditInvoiceActivity extends BaseActivity implements Action1<View> {

    View commonBack;
    TextView commonTitle;
    EditText editinvoiceEt;
    TextView editinvoiceSubmit;

    @Override
    protected int initRootView() {
        return R.layout.activity_editinvoice;
    }

    @Override
    protected void initView() {
        commonBack = findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);
        editinvoiceEt = (EditText) findViewById(R.id.editinvoice_et);
        editinvoiceSubmit = (TextView) findViewById(R.id.editinvoice_submit);
        commonTitle.setText("修改发票");
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, editinvoiceSubmit);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == editinvoiceSubmit) {
            // The text is trimmed first, so input of only spaces counts as empty and is refused
            // with a message, and the screen stays open.
            String content = editinvoiceEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Loading.showMessage(mActivity, "请输入修改内容");
                return;
            }
            // Example: input "  Ltd  " returns content "Ltd" with RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("content", content));
            finish();
        }
    }
}
