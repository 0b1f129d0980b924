/*
 * Shows an invoice menu. It reads a "type" extra from the launching intent and, when the
 * invoice_stragg row is tapped, passes that value in a Bundle to /ui/InvoiceStraggListActivity.
 * The history and rule rows are registered for clicks too, but get only the shared OnClick
 * handling.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

@Route(path = "/ui/InvoiceActivity")
public class InvoiceActivity extends BaseActivity implements Action1<View> {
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
    @BindView(R.id.invoice_stragg)
    LinearLayout invoiceStragg;
    @BindView(R.id.invoice_history)
    LinearLayout invoiceHistory;
    @BindView(R.id.invoice_rule)
    LinearLayout invoiceRule;
    /**
     * Starts as "1", but initData overwrites it with the intent extra, which is null when the
     * caller did not supply "type".
     */
    String type="1";
    @Override
    protected int initRootView() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so the list screen then gets a null
        // "type".
        type = getIntent().getStringExtra("type");
        commonTitle.setText("开具发票");
    }

    @Override
    protected void initListener() {
        // Sends clicks on all four views to call(View).
        RxViewHelper.clicks(this, commonBack, invoiceStragg, invoiceHistory, invoiceRule);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        // Only invoice_stragg is matched by id here; the other views rely on OnClick.setOnClick
        // alone.
        if (view.getId() == R.id.invoice_stragg) {
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            // greenChannel routes past any ARouter interceptors.
            ARouter.getInstance().build("/ui/InvoiceStraggListActivity").with(bundle).greenChannel().navigation();
        }
    }
}
