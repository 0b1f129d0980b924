/*
 * Collects an application from a property company or an owners' committee, chosen by the "type"
 * extra. initView relabels the form by type, initData loads that type's answer list through
 * ApplyLot.getAnswers, and the submit click validates the form and sends it. The chosen answer's
 * id and any typed text are held in reasonId and reason: the adapter's callbacks set them and
 * submit reads them. Any type other than "5", null included, takes the committee labels and
 * request type "3".
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.AnswerAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.AnswerListBean;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.NoCopyEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

/**
 * Asks for a lot that is not open for sharing to be opened, as its property company (type "5")
 * or its owners' committee (type "6"): company or property name, a contact phone and a reason
 * from the lot's answer list (the last one needs typed text).
 */
@Route(path = "/ui/KarmaActivity")
public class KarmaActivity extends BaseActivity implements Action1<View> {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    TextView karmaName;
    NoCopyEditText karmaNameEt;
    TextView applyNumberLeft;
    NoCopyEditText karmaPhoneEt;
    RecyclerView karmaRv;
    TextView immeApplyParkingspace;
    TextView karmaNum;

    String lotId;
    String type;
    final List<AnswerListBean.DataBean.AnsversBean> dataList = new ArrayList<>();
    AnswerAdapter mAdapter;
    /**
     * Stays empty until an answer is tapped; reasonId and reason go to ApplyLot.reasonOk and
     * ApplyLot.params on submit.
     */
    String reasonId = "";
    String reason = "";

    @Override
    protected int initRootView() {
        return R.layout.activity_karma;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        lotId = getIntent().getStringExtra("lotId");
        type = getIntent().getStringExtra("type");
        if ("5".equals(type)) {
            commonTitle.setText("我是物业");
            karmaName.setText("公司名称");
            karmaNameEt.setHint("输入公司名称");
        } else {
            commonTitle.setText("我是业委会");
            karmaName.setText("所属物业");
            karmaNameEt.setHint("输入物业名称");
        }
        applyNumberLeft.setText("联系方式");
        karmaRv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        ApplyLot.getAnswers(this, type, answers -> {
            dataList.clear();
            dataList.addAll(answers);
            // A new adapter is built each time answers arrive, and it shares dataList with the
            // click handler below.
            mAdapter = new AnswerAdapter(dataList, "2", mActivity);
            karmaRv.setAdapter(mAdapter);
            // Tapping an answer records its id and clears every item's mark before setting the
            // tapped one, so one answer shows as chosen.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                reasonId = "" + dataList.get(position).getId();
                for (AnswerListBean.DataBean.AnsversBean bean : dataList) {
                    bean.setChoose(false);
                }
                dataList.get(position).setChoose(true);
                mAdapter.updateDatas(dataList);
            });
            // Typed text is stored whichever answer is chosen; ApplyLot.reasonOk decides at submit
            // whether it is needed.
            mAdapter.setTextListener(text -> reason = text);
        });
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, immeApplyParkingspace);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == immeApplyParkingspace) {
            // The checks stop at the first one that fails.
            String name = karmaNameEt.getText().toString().trim();
            String phone = karmaPhoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                // The message names a company for type "5" and a property otherwise, matching the
                // label set in initView.
                Loading.showMessage(mActivity, "5".equals(type) ? "请填写公司名称" : "请填写物业名称");
            } else if (!DataUtil.isMobileNO(phone)) {
                Loading.showMessage(mActivity, "请填写正确的联系方式");
            } else if (ApplyLot.reasonOk(mActivity, dataList, reasonId, reason)) {
                // Type "5" is sent as request type "2" and anything else as "3". The phone goes
                // under connection and the name under company.
                TreeMap<String, String> map = ApplyLot.params(mActivity, lotId, "5".equals(type) ? "2" : "3", reasonId, reason);
                map.put("connection", phone);
                map.put("company", name);
                ApplyLot.send(this, map, immeApplyParkingspace);
            }
        }
    }
}
