/*
 * Keeps one list of withdrawal accounts, dataList, which the adapter shares. onResume fetches it
 * again each time the screen shows, and setList refills that same list in place. The adapter calls
 * back into the three list callbacks by row index, and each callback reads its account from
 * dataList at that index. Every request starts from the user parameters in userMap, and the latest
 * subscription is held in subscribe so onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.adapter.ForWardAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ForWardList;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 提现账户: the user's Alipay accounts for withdrawing. Extra "type" "1" (from ForWardActivity)
 * picks the account to withdraw to: the tapped one becomes the default and the screen closes;
 * any other type (from the wallet) manages them: a row opens it for editing, swiping deletes it.
 * The add button opens ChangeForwardActivity.
 */
@Route(path = "/ui/AddForwardActivity")
public class AddForwardActivity extends BaseActivity implements Action1<View>, CarListListener {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    ImageView addforwardIv;
    RecyclerView refreshRv;
    ImageView parkIv;
    LinearLayout parkLl;
    LinearLayout commonLl;

    CSDDialogwithBtn csdDialogwithBtn;
    ForWardAdapter adapter;
    ArrayList<ForWardList.DataBean.AccountListBean> dataList = new ArrayList<>();
    String type;
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_addforward;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        commonTitle.setText("提现账户");
        commonLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Any extra other than "1", including a missing one, becomes "0", so the adapter only ever
        // gets one of these two values.
        type = "1".equals(getIntent().getStringExtra("type")) ? "1" : "0";
    }

    @Override
    protected void initListener() {
        // The back and add views are handed to RxViewHelper together with this activity, whose
        // call method tells the two taps apart.
        RxViewHelper.clicks(this, commonBack, addforwardIv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches the list again each time the screen
        // returns, for example after an add or edit screen closes.
        getForwardList();
    }

    /**
     * Base parameters of every request on this screen. The TreeMap keeps the keys in alphabetical
     * order before DataUtil.getSignMap is applied.
     */
    private TreeMap<String, String> userMap() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        return paramMap;
    }

    private void getForwardList() {
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getForwardList(DataUtil.getSignMap(userMap()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            // The body is read into a string once and used twice: first for the
                            // code check, then for Gson to map the whole reply.
                            String body = ((ResponseBody) ob).string();
                            JSONObject jsonResult = new JSONObject(body);
                            // Code "00000" fills the list. "10005" shows the server's info and
                            // sends the user to log in again. Any other code only shows the info.
                            // JSON or read errors are printed and leave the list as it was.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                setList(new Gson().fromJson(body, ForWardList.class));
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                Loading.reLogin(mActivity);
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.showMessage(mActivity, "加载失败,请重新加载");
                    }
                });
    }

    final void setList(ForWardList list) {
        // dataList is the very list the adapter was built with, so it is cleared and refilled
        // rather than replaced. A reply without data or without accountList leaves it empty and
        // shows the empty panel parkLl.
        dataList.clear();
        if (list.getData() != null && list.getData().getAccountList() != null) {
            dataList.addAll(list.getData().getAccountList());
        }
        parkLl.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter, its callback and the layout manager are set up on the first reply only.
        // Later replies just pass the refilled list to updateDatas.
        if (adapter == null) {
            adapter = new ForWardAdapter(dataList, type);
            adapter.setCarListener(this);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == addforwardIv) {
            Intent intent = new Intent(mActivity, ChangeForwardActivity.class);
            intent.putExtra("type", "1");
            // havecount tells the add screen whether any account exists yet, judged from the last
            // loaded list.
            intent.putExtra("havecount", !dataList.isEmpty());
            startActivity(intent);
        }
    }

    /**
     * Asks, then deletes the account and loads the list again.
     */
    @Override
    public void deleteCarNo(int i) {
        // The account is taken before the dialog opens, so the id sent is that of the tapped row
        // even if the list is refilled while the dialog is up.
        ForWardList.DataBean.AccountListBean bean = dataList.get(i);
        // A dialog still open from an earlier swipe is dismissed first, so at most one
        // confirmation shows.
        if (csdDialogwithBtn != null) {
            csdDialogwithBtn.dismiss();
        }
        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "确定删除账户" + bean.getAccountNo() + "？", "取消", "删除", true, true, false, false);
        csdDialogwithBtn.setNoListener(() -> csdDialogwithBtn.dismiss());
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            TreeMap<String, String> paramMap = userMap();
            // The delete request is the user parameters plus the account id. getForwardList is
            // passed to AddCarActivity.send along with the success text.
            paramMap.put("id", bean.getId());
            AddCarActivity.send(this, RfManage.createInterRupt(Constant.base_url, ApiInterface.class).deleteUser(DataUtil.getSignMap(paramMap)), "删除成功", this::getForwardList);
        });
        csdDialogwithBtn.show();
    }

    /**
     * Picking mode: the tapped account becomes the default one; AddForwardSubscriber closes the
     * screen so ForWardActivity shows it.
     */
    @Override
    public void addDefineCarNo(int i) {
        ForWardList.DataBean.AccountListBean bean = dataList.get(i);
        // All fields are the account's current values, so the only change requested is status "1".
        TreeMap<String, String> paramMap = userMap();
        paramMap.put("id", bean.getId());
        paramMap.put("accountNo", bean.getAccountNo());
        paramMap.put("name", bean.getName());
        paramMap.put("status", "1");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .modifyUser(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new AddForwardSubscriber(this));
    }

    @Override
    public void onitemClickListener(int i) {
        ForWardList.DataBean.AccountListBean bean = dataList.get(i);
        Intent intent = new Intent(mActivity, ChangeForwardActivity.class);
        // Type "0" opens the form for editing. The account number goes under the extra "phone",
        // and size passes how many accounts the list holds.
        intent.putExtra("type", "0");
        intent.putExtra("id", bean.getId());
        intent.putExtra("name", bean.getName());
        intent.putExtra("phone", bean.getAccountNo());
        intent.putExtra("status", bean.getStatus());
        intent.putExtra("size", dataList.size());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request kept in subscribe is cancelled here.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
