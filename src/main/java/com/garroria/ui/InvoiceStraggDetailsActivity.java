/*
 * Lets the user choose the item type for an invoice and passes the choice back to the calling
 * screen. The caller passes the amount under "money" and a code under "goodsName". initData shows
 * the amount and preselects spinner index 1 for code "1", or index 0 for anything else.
 * onItemSelected turns each new pick back into a code (index 0 gives "2", index 1 gives "1"). Both
 * the back button and onKeyDown put the current code into the result before the screen closes.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseActivity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import rx.functions.Action1;

@Route(path = "/ui/InvoiceStraggDetailsActivity")
public class InvoiceStraggDetailsActivity extends BaseActivity implements Action1<View>,View.OnClickListener, AdapterView.OnItemSelectedListener {
    private String goodsName;
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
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
    @BindView(R.id.invoicedetails_money)
    TextView invoicedetailsMoney;
    @BindView(R.id.invoicedetails_sp)
    NiceSpinner invoicedetailsSp;
    @BindView(R.id.invoicedetails_address)
    TextView invoicedetailsAddress;
    @BindView(R.id.invoicedetails_totalMoney)
    TextView invoicedetailsTotalMoney;
    /**
     * The order of these entries matters: it must match the code mapping in initData and
     * onItemSelected.
     */
    List<String> spinnerData = new LinkedList<>(Arrays.asList("车位管理", "停车费"));

    @Override
    protected int initRootView() {
        return R.layout.activity_invoicestraggdetails;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        commonTitle.setText("开具发票");
        goodsName= getIntent().getStringExtra("goodsName");
        invoicedetailsMoney.setText(getIntent().getStringExtra("money"));
        invoicedetailsSp.attachDataSource(spinnerData);
        // Any code other than "1", including null, shows index 0, but goodsName keeps the value
        // passed in until the user picks an item.
        if("1".equals(goodsName)){
            invoicedetailsSp.setSelectedIndex(1);
        }else {
            invoicedetailsSp.setSelectedIndex(0);
        }
        invoicedetailsSp.setTextSize(14);
        // The listener is registered only after the initial selection has been made above.
        invoicedetailsSp.setOnItemSelectedListener(this);
    }
    @Override
    protected void initListener() {
        commonBack.setOnClickListener(this);
    }
    @Override
    protected void initView() {

    }
    @Override
    public void call(View view) {

    }
    @Override
    public void onClick(View v) {
        // Returns the current code with RESULT_OK. For example, if the caller passed "1" and the
        // user then picked index 0, the result carries "2".
        if(v == commonBack){
            Intent intent = new Intent();
            intent.putExtra("goodsName",goodsName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    //跳转到上一个界面回传值
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key and sets the result before the default handling. For the back key
        // that default handling closes the screen, so the caller receives the code on that path
        // too.
        Intent intent = new Intent();
        intent.putExtra("goodsName",goodsName);
        setResult(RESULT_OK, intent);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 maps to "2" and any other position to "1", which reverses the preselection
        // made in initData.
        if(position== 0){
            goodsName = "2";
        }else {
            goodsName = "1";
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
