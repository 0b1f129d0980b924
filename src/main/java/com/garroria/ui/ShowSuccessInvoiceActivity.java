/*
 * Shows the screen that follows a successful electronic invoice request, sets its title and lets
 * the user leave only through on-screen controls. The list link and the toolbar back button both
 * open InvoiceStraggListActivity with extra "type" set to "1", the other link opens
 * InvoiceActivity, and the hardware back key is swallowed.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;

@Route(path = "/ui/ShowSuccessInvoiceActivity")
public class ShowSuccessInvoiceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.common_back)
    ImageButton commonBack;
    @BindView(R2.id.common_leftTv)
    TextView commonLeftTv;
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
    @BindView(R2.id.show_list)
    TextView showList;
    @BindView(R2.id.show_wallte)
    TextView showWallte;


    @Override
    protected int initRootView() {
        return R.layout.activity_showsuccussinvoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields from this activity's view hierarchy; until it runs they are
        // null, so no title text or listener can be set on them before this.
        ButterKnife.bind(this);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        commonTitle.setText("开具电子发票");
    }

    @Override
    protected void initListener() {
        // All three views share this activity as listener, and onClick tells them apart by object
        // identity.
        showList.setOnClickListener(this);
        showWallte.setOnClickListener(this);
        commonBack.setOnClickListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {
        if (view == showWallte){
            Intent intent = new Intent(mActivity, InvoiceActivity.class);
            // CLEAR_TOP means that if InvoiceActivity is already in the task, everything above it,
            // this screen included, is finished and that instance comes forward instead of a new
            // copy stacking up.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else if (view == showList){
            Intent intent = new Intent(mActivity, InvoiceStraggListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The list screen receives "type" as a String, so it must read it with getStringExtra,
            // not as an int.
            intent.putExtra("type", "1");
            startActivity(intent);
        }else if (view == commonBack){
            // The toolbar back button does not simply finish this screen; it takes exactly the
            // same route as the list link.
            Intent intent = new Intent(mActivity, InvoiceStraggListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Consuming the back key leaves the three buttons as the only exits; other keys return
        // false as unhandled and never reach the superclass.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            return true; // 拦截返回
        }
        return false;
    }
}
