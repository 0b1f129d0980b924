/*
 * Works as a form screen: it loads a list of answer options through ApplyLot.getAnswers into a
 * RecyclerView and records which one the user taps, plus any typed reason. Two pairs of rows set
 * lotType and isHost. Submit checks that both pairs are answered, lets ApplyLot.reasonOk judge the
 * reason, and then hands ApplyLot.send the common parameters with lotType and isHost added.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.AnswerAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.AnswerListBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

/**
 * "I want to park here": asks for a lot that is not open for sharing to be opened. The user says
 * what the lot is (business or residential), whether the property is in charge, and why.
 */
@Route(path = "/ui/StopCarActivity")
public class StopCarActivity extends BaseActivity implements Action1<View> {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    CheckBox stopcarBussinessCb;
    RelativeLayout stopcarBussiness;
    CheckBox stopcarParklotCb;
    RelativeLayout stopcarParklot;
    CheckBox stopcarUseYCb;
    RelativeLayout stopcarUseY;
    CheckBox stopcarUseNCb;
    RelativeLayout stopcarUseN;
    RecyclerView stopcarRv;
    TextView stopcarSubmit;

    /**
     * Read from the "lotId" extra in initView and passed as it stands to ApplyLot.params, so it is
     * null when the extra is absent.
     */
    String lotId;
    /**
     * lotType: "1" business, "2" residential; isHost: "1" the property is in charge, "0" not.
     */
    String lotType = "";
    String isHost = "";
    /**
     * Final and refilled in place, so the adapter, the row click listener and reasonOk all read
     * this same list.
     */
    final List<AnswerListBean.DataBean.AnsversBean> dataList = new ArrayList<>();
    AnswerAdapter mAdapter;
    /**
     * Empty until a row is tapped. reason then holds whatever the adapter's text listener last
     * reported.
     */
    String reasonId = "";
    String reason = "";

    @Override
    protected int initRootView() {
        return R.layout.activity_stopcar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        commonTitle.setText("我想停这里");
        lotId = getIntent().getStringExtra("lotId");
        stopcarRv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Each callback clears and refills the list, then builds a new adapter with fresh
        // listeners.
        ApplyLot.getAnswers(this, "3", answers -> {
            dataList.clear();
            dataList.addAll(answers);
            mAdapter = new AnswerAdapter(dataList, "2", mActivity);
            stopcarRv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Every choose flag is cleared before the tapped row is set, so at most one row is
                // marked. For example, tapping row 2 after row 0 leaves only row 2 chosen, and
                // reasonId becomes row 2's id.
                reasonId = "" + dataList.get(position).getId();
                for (AnswerListBean.DataBean.AnsversBean bean : dataList) {
                    bean.setChoose(false);
                }
                dataList.get(position).setChoose(true);
                mAdapter.updateDatas(dataList);
            });
            mAdapter.setTextListener(text -> reason = text);
        });
    }

    @Override
    protected void initListener() {
        // Clicks on these six views arrive in call(View), because this class is the Action1 passed
        // here.
        RxViewHelper.clicks(this, commonBack, stopcarBussiness, stopcarParklot, stopcarUseY, stopcarUseN, stopcarSubmit);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == stopcarBussiness || view == stopcarParklot) {
            // One choice of each pair.
            lotType = view == stopcarBussiness ? "1" : "2";
            // A click checks its own box and unchecks its partner, so for example tapping business
            // gives lotType "1" with only stopcarBussinessCb checked.
            stopcarBussinessCb.setChecked(view == stopcarBussiness);
            stopcarParklotCb.setChecked(view == stopcarParklot);
        } else if (view == stopcarUseY || view == stopcarUseN) {
            isHost = view == stopcarUseY ? "1" : "0";
            stopcarUseYCb.setChecked(view == stopcarUseY);
            stopcarUseNCb.setChecked(view == stopcarUseN);
        } else if (view == stopcarSubmit) {
            // An empty string means that pair was never tapped. Both pairs are required before the
            // reason is checked.
            if (lotType.isEmpty() || isHost.isEmpty()) {
                Loading.showMessage(mActivity, "请填写完整");
            } else if (ApplyLot.reasonOk(mActivity, dataList, reasonId, reason)) {
                TreeMap<String, String> map = ApplyLot.params(mActivity, lotId, "0", reasonId, reason);
                map.put("lotType", lotType);
                map.put("isHost", isHost);
                ApplyLot.send(this, map, stopcarSubmit);
            }
        }
    }
}
