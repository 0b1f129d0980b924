/*
 * Shows the messages of one type, fetched from the server, and fetches the whole list again each
 * time the user pulls up. getMessageDetails builds a signed request from the stored user id, the
 * login identifier and the intent's "type" and "lotId". Its subscriber replaces dataList, then
 * initAdapter and setVisible redraw the screen. overRefresh runs on every answer, success or
 * error, to hide the spinner and end the pull-up gesture. The running request is kept in subscribe
 * so that onDestroy can cancel it.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.MessageDetailsAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MessagDetails;
import com.garroria.constant.Constant;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Description: 消息详情 <br/>
 * 消息列表按 "name"（标题）、"type" 和 "lotId" 打开这里，显示这一类消息（user/msg/getMsgList）。
 * 上拉重新获取。
 */
@Route(path = "/ui/MessageDetailsActivity")
public class MessageDetailsActivity extends BaseActivity implements OnReshListener, Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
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
    @BindView(R.id.message_pb)
    FrameLayout messagePb;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private Subscription subscribe;//获取消息详情的请求
    MessageDetailsAdapter messageDetailsAdapter;
    List<MessagDetails.DataBean.MessageInfoListBean> dataList = new ArrayList<>();
    CSDDialogwithBtn csdDialogwithBtn;//重复登录的dialog

    @Override
    protected int initRootView() {
        return R.layout.activity_messagedetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        commonLine.setVisibility(View.VISIBLE);
        commonLine.setBackgroundColor(getResources().getColor(R.color.appe6));
        // The title comes from the "name" extra the caller passes.
        commonTitle.setText(getIntent().getStringExtra("name"));
        parkIv.setImageResource(R.mipmap.message_bg);
        // 只有上拉
        refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        getMessageDetails();
    }

    // 获取消息详情
    final void getMessageDetails() {
        // TreeMap keeps its keys sorted by name, so the map handed to DataUtil.getSignMap iterates
        // in key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // A missing "type" extra is sent as the text "null", because string concatenation turns a
        // null into that word.
        map.put("type", "" + getIntent().getStringExtra("type"));
        // A missing or empty "lotId" extra is sent as an empty string.
        map.put("lotId", TextUtils.isEmpty(getIntent().getStringExtra("lotId")) ? "" : getIntent().getStringExtra("lotId"));
        // The spinner stays up until overRefresh hides it in onNext or onError.
        messagePb.setVisibility(View.VISIBLE);
        // Each call overwrites the field, so onDestroy cancels only the latest request.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getMessageDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // This runs before parsing, so the spinner and the pull-up end even when
                        // the body fails to parse.
                        overRefresh();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                MessagDetails details = new Gson().fromJson(jsonResult.toString(), MessagDetails.class);
                                // The answer replaces the list instead of appending to it, so a
                                // pull-up shows the full list again, not a next page.
                                dataList.clear();
                                dataList.addAll(details.getData().getMessageInfoList());
                                initAdapter();
                                setVisible();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Only one re-login dialog is kept, so an earlier one is closed
                                // before the field is overwritten.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> finish());
                                csdDialogwithBtn.setOkListener(() -> Loading.reLogin(mActivity));
                                csdDialogwithBtn.show();
                            } else {
                                // For any other code, the empty view follows whatever dataList
                                // still holds from an earlier success.
                                setVisible();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base error handling, the spinner is hidden and the placeholder
                        // is shown if no messages were ever loaded.
                        super.onError(throwable);
                        overRefresh();
                        setVisible();
                    }
                });
    }

    final void initAdapter() {
        // The adapter and layout manager are created on the first answer only. Later answers pass
        // the refreshed list to updateDatas.
        if (messageDetailsAdapter == null) {
            messageDetailsAdapter = new MessageDetailsAdapter(dataList, mActivity);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(messageDetailsAdapter);
        } else {
            messageDetailsAdapter.updateDatas(dataList);
        }
        // 最新的一条在最下面
        if (dataList.size() > 0) {
            // This jumps to the last index, so with 5 messages position 4 is shown.
            refreshRv.scrollToPosition(dataList.size() - 1);
        }
    }

    final void setVisible() {
        if (parkLl != null) {
            // An empty list shows the placeholder: 0 items gives VISIBLE and 3 items gives GONE.
            parkLl.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    final void overRefresh() {
        if (messagePb != null) {
            messagePb.setVisibility(View.GONE);
        }
        // Only load-more needs ending, because pull-down was switched off in initView.
        if (refresh != null && refresh.isEnableLoadMore()) {
            refresh.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        // The header views are null because pull-down is off. The footer views animate the
        // pull-up, and this activity receives onAddToMore.
        refresh.setOnMultiPurposeListener(new RefreshData(null, null, footerTv, footerIv, this));
        // Taps on the back arrow are delivered to call.
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // A pull-up repeats the same request and replaces the list.
        getMessageDetails();
    }

    @Override
    public void call(View view) {
        // OnClick.setOnClick handles the tap; the back arrow is the only view registered.
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late answer from touching this finished screen.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
