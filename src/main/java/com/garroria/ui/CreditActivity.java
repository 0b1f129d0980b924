/*
 * Shows the user's credit score and a two-column list of lot entries fetched from the server, and
 * asks the server for a URL when the user taps submit. initData starts the lot-list and score
 * requests, onResume repeats the score request, and a click on credit_submit starts the URL
 * request. Before each request, the shared paramMap is cleared and refilled with the user id and
 * login identifier. Replies arrive through NewChannelSubscriber and are applied in setCreditNum,
 * setPaceList and startshow, which switch views on the server code "00000".
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garroria.R2;
import com.garroria.adapter.CreditAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Credit;
import com.garroria.bean.CreditNum;
import com.garroria.bean.CreditUrl;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.RecyclerStraggDivider;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

/***
 * 芝麻信用
 **/
@Route(path = "/ui/CreditActivity")
public class CreditActivity extends BaseActivity implements Action1<View> {
    /**
     * Filled by CreditActivity_ViewBinding when ButterKnife.bind runs in onCreate; the common_ ids
     * recur in every binding of this package.
     */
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
    @BindView(R2.id.credit_submit)
    ImageView creditSubmit;
    @BindView(R2.id.credit_code)
    TextView creditCode;
    @BindView(R2.id.credit_hit)
    ImageView creditHit;
    @BindView(R2.id.credit_rv)
    RecyclerView creditRv;
    @BindView(R2.id.credit_empty)
    LinearLayout creditEmpty;
    /**
     * Stays null until the first non-empty lot list arrives; initAdapter uses null to decide
     * between creating the adapter and updating it.
     */
    CreditAdapter adapter;
    /**
     * Backing list handed to CreditAdapter; setPaceList only appends to it.
     */
    List<Credit.DataBean.LotListBean> dataList = new ArrayList<>();
    /**
     * Shared by all three requests. A TreeMap keeps the keys sorted, so loginIdentifier always
     * comes before userId.
     */
    TreeMap<String, String> paramMap = new TreeMap<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        getCreditPlaceList();
        getCreditNum();
    }

    private void getCreditNum() {
        // Clearing first drops entries left by whichever request ran before.
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getCreditNum(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<CreditNum>() {
            @Override
            public void onNext(CreditNum o) {
                setCreditNum(o);
            }
        });
    }

    private void setCreditNum(CreditNum creditNum) {
        // "00000" means a score exists: the score and its hint are shown, and the submit view is
        // hidden. Any other code reverses this, so the user can request the URL.
        if (creditNum.getCode().equals("00000")) {
            creditHit.setVisibility(View.VISIBLE);
            creditCode.setVisibility(View.VISIBLE);
            creditSubmit.setVisibility(View.GONE);
            // Reached only on the success code, where data is expected to carry the score text.
            creditCode.setText(creditNum.getData().getScore());
        } else {
            creditHit.setVisibility(View.GONE);
            creditCode.setVisibility(View.GONE);
            creditSubmit.setVisibility(View.VISIBLE);
        }
    }

    //提交芝麻信用请求链接
    private void getCreditUrl() {
        // Opens the loading dialog; it is closed in startshow on success and in onError on
        // failure, so each path closes it once.
        Loading.Loadind(mActivity, "加载中...");
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getCreditUrl(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<CreditUrl>() {
            @Override
            public void onNext(CreditUrl o) {
                startshow(o);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the dialog is closed so a failed request does
                // not leave it on screen.
                super.onError(e);
                Loading.dissmiss();
            }
        });
    }

    private void startshow(CreditUrl creditUrl) {
        // A non-empty info string is taken as the URL and passed to /ui/CreditDetailsActivity as
        // the "url" extra.
        if (!TextUtils.isEmpty(creditUrl.getInfo())) {
            ARouter.getInstance().build("/ui/CreditDetailsActivity").withString("url", creditUrl.getInfo()).greenChannel().navigation();
        } else {
            Loading.showMessage(mActivity, creditUrl.getInfo());
        }
        // Runs after either branch so the dialog opened in getCreditUrl is always closed on
        // success.
        Loading.dissmiss();
    }

    //获取车位列表
    private void getCreditPlaceList() {
        paramMap.clear();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getCreditList(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Credit>() {
            @Override
            public void onNext(Credit o) {
                setPaceList(o);
            }
        });
    }

    private void setPaceList(Credit o) {
        // Replies with any other code leave both the list and the empty view untouched.
        if (o.getCode().equals("00000")) {
            // A null or empty lot list shows the empty placeholder. Otherwise the lots are
            // appended and shown, so two replies of 3 lots each would list 6.
            if (o.getData().getLotList() != null && o.getData().getLotList().size() > 0) {
                dataList.addAll(o.getData().getLotList());
                initAdapter();
            } else {
                creditEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initAdapter() {
        // The empty view is hidden only when there is at least one entry.
        if (dataList.size() > 0) {
            creditEmpty.setVisibility(View.GONE);
            // The RecyclerView is configured only on first use; later lists go through updateDatas
            // instead.
            if (adapter == null) {
                adapter = new CreditAdapter(dataList);
                setRecyAdapter(adapter);
            } else {
                adapter.updateDatas(dataList);
            }
        } else {
            creditEmpty.setVisibility(View.VISIBLE);
        }
    }


    private void setRecyAdapter(CreditAdapter adapter) {
        // Two columns, so for example 5 lots fill three rows, with one cell left empty in the last
        // row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        // Runs only once per adapter, because each call adds another decoration on top of those
        // already there.
        creditRv.addItemDecoration(new RecyclerStraggDivider(20));
        creditRv.setLayoutManager(manager);
        creditRv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Passes this activity, an Action1<View>, as the click handler for the back and submit
        // views; call below receives those clicks.
        RxViewHelper.clicks(this, commonBack, creditSubmit);
    }

    @Override
    protected void initView() {
        commonTitle.setText("芝麻信用");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since binding looks up every @BindView id in views that
        // already exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the score each time the screen returns to the foreground, for example after
        // coming back from the details screen.
        getCreditNum();
    }


    @Override
    public void call(View view) {
        // Only the submit view has its own action here.
        if (view.getId() == R.id.credit_submit) {
            getCreditUrl();
        }
        // Every clicked view, including submit, is also handed to OnClick.setOnClick.
        OnClick.setOnClick(view, mActivity);
    }
}
