/*
 * Shows a message list fetched for the stored userId and loginIdentifier in a pull-to-refresh
 * RecyclerView. getMessageList sends the request, replaces dataList with the reply, then either
 * builds the MessageAdapter or passes the new rows to it, and setVisible switches the empty-state
 * layout. The adapter calls back into this activity for deletes and item taps. A delete is
 * confirmed in a dialog, calls the delete endpoint and on success reloads the whole list through
 * getMessageList. The list and delete replies handle the "10005" code the same way, and both
 * Subscriptions are kept so onDestroy can cancel any request still pending.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.MessageAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MessageList;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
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
 * Registers this screen under the ARouter path "/ui/MessageActivity". It implements the refresh,
 * scroll, click and adapter callback interfaces so it can be handed to each helper as the
 * listener.
 */
@Route(path = "/ui/MessageActivity")
public class MessageActivity extends BaseActivity implements OnReshListener, OnRecyviewScrollListener, Action1<View>, CarListListener {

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
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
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
    /**
     * Kept only so onDestroy can cancel an unfinished list request; each getMessageList call
     * overwrites it.
     */
    private Subscription subscribe;//获取消息列表的请求
    MessageAdapter messageAdapter;//消息列表的adapter
    /**
     * Same role for the request started by deleteMessage.
     */
    private Subscription deleteSubscribe;//删除
    /**
     * The adapter is built on this same list. getMessageList replaces its contents when a reply
     * succeeds.
     */
    List<MessageList.DataBean.MessageInfoListBean> dataList = new ArrayList<>();

    /**
     * Shared by the list and delete replies: any earlier instance is dismissed before a new one
     * replaces it. deleteCarNo declares a local of the same name, which hides this field inside
     * that method.
     */
    CSDDialogwithBtn csdDialogwithBtn;//重复登录的dialog

    @Override
    protected int initRootView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Starts the first load. The empty-state image is set here, but whether parkLl shows it is
     * decided later by setVisible.
     */
    @Override
    protected void initData() {
        getMessageList();
        parkIv.setImageResource(R.mipmap.message_bg);
    }
    // 获取消息列表
    final void getMessageList() {
        // The request, loading dialog and list update only happen when
        // DataUtil.startLoginActivity() returns true. Otherwise only the refresh indicator is
        // finished.
        if (DataUtil.startLoginActivity()) {
            // Shows the loading dialog; onNext and onError both dismiss it.
            Loading.Loadind(mActivity, "正在加载中");
            // A TreeMap keeps its keys sorted, here loginIdentifier before userId, in whatever
            // DataUtil.getSignMap builds from them.
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getApplicationContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));

            // The client for Constant.base_url is built per call and the schedulers from
            // TransformUtils are applied before subscribing. The result is stored so onDestroy can
            // cancel it.
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getMessageList(DataUtil.getSignMap(map))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            // Called before parsing so the pull header or footer stops even when
                            // body.string() or the JSON parse throws.
                            overRefresh();
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only "00000" counts as success. getString throws JSONException
                                // when the reply has no code field; that lands in the catch below
                                // and leaves the list and empty view unchanged.
                                if (jsonResult.getString("code").equals("00000")) {
                                    // Gson maps the whole reply into MessageList, and only
                                    // getData().getMessageInfoList() is used from it.
                                    MessageList messageList = new Gson().fromJson(jsonResult.toString(), MessageList.class);
                                    // The reply replaces the current rows, and the adapter is
                                    // told right after.
                                    dataList.clear();
                                    dataList.addAll(messageList.getData().getMessageInfoList());
                                    initAdapter();
                                    // Runs after the swap so the empty layout follows the new row
                                    // count; for example, a reply with zero messages shows parkLl.
                                    setVisible();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Any dialog left by an earlier reply is dismissed before the
                                    // field is replaced, so two such dialogs never stack.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    // Push registration is cancelled as soon as this reply
                                    // arrives, before the user picks either button.
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    // Both buttons go back to HomeActivity with
                                    // FLAG_ACTIVITY_CLEAR_TOP and wipe the same stored state: the
                                    // isOrder value, USER_ID and LOGIN_IND in the "Home"
                                    // preferences, and the two static HomeApplication fields.
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp2 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            // commit() writes synchronously, so the cleared ids
                                            // are saved before this callback returns.
                                            sp2.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        }
                                    });
                                    // Differs from the no-listener only by the "login" extra on
                                    // the Intent and a second RegiesterPush.cancle call.
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp2 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp2.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // Any other code keeps the previous rows, re-checks the empty
                                    // view and shows the reply's info text.
                                    setVisible();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                // A malformed body or read failure is only logged. The dialog and
                                // refresh indicator were already dismissed above, but dataList and
                                // the empty view stay as they were.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // super.onError runs first so NewChannelSubscriber's own handling
                            // still applies. The loading dialog and refresh state are then
                            // cleared, and the empty view is re-checked against the rows already
                            // held.
                            super.onError(throwable);
                            Loading.dissmiss();
                            overRefresh();
                            setVisible();
                        }
                    });
        } else {
            // With no request sent, only the pull-to-refresh indicator is finished so it does not
            // keep spinning.
            overRefresh();
        }
    }

    // 消息列表
    final void initAdapter() {
        // The adapter is created once, built on dataList itself; later calls pass the same list to
        // updateDatas.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(dataList, mActivity);
            setRecyAdapter(messageAdapter);
        } else {
            messageAdapter.updateDatas(dataList);
        }
        // Set on every call, for both a new and a reused adapter, so delete and item taps reach
        // this activity.
        messageAdapter.setCarListener(this);
    }

    // 设置消息列表的adapter
    private void setRecyAdapter(MessageAdapter adapter) {
        // Runs only when the adapter is first made; the vertical LinearLayoutManager gives one row
        // per message.
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));//1列
        refreshRv.setAdapter(adapter);
        adapter.openLoadAnimation(2);
    }

    /**
     * RefreshData gets the header and footer views plus this activity as its OnReshListener, which
     * implements onRefresh and onAddToMore. OnRecyviewScroll gets this activity for onScrolled,
     * and RxViewHelper.clicks gets it as the Action1 whose call handles the back button.
     */
    @Override
    protected void initListener() {
        //下拉刷新和上拉加载的接口
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        //recyclerview滑动的监听
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        //返回键
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonLine.setVisibility(View.VISIBLE);
        commonLine.setBackgroundColor(getResources().getColor(R.color.appe6));
        commonTitle.setText("消息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after super.onCreate; the bound fields stay null until this line
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // getMessageList replaces dataList when the reply arrives.
        getMessageList();
    }

    /**
     * Left empty: getMessageList sends no page parameter and no page state is kept, so there is
     * nothing further to fetch.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
    }

    /**
     * Shows parkLl only when dataList has no rows. The null check covers calls made while the view
     * fields are null, such as after unbind.
     */
    final void setVisible() {
        if (parkLl != null) {
            if (dataList.size() > 0) {
                parkLl.setVisibility(View.GONE);
            } else {
                parkLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends whichever of refresh or load-more is enabled. onScrolled turns refresh off while the
     * list is not at the top, so this check follows that state.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
            if (refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only at the top of the list. canScrollVertically(-1) is false
     * there, so a list scrolled down by any amount keeps refresh disabled until it is back at the
     * top.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }

    @Override
    public void call(View view) {
        // Receives the clicks set up by RxViewHelper.clicks, which here is wired only to
        // commonBack, and hands the view to OnClick.setOnClick.
        OnClick.setOnClick(view, mActivity);
    }

    // 删除的时候用到
    @Override
    public void deleteCarNo(int position) {
        // This local hides the field of the same name, so the listener below dismisses this
        // confirm dialog, not the one stored on the activity.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity,
                "提示", "是否要删除消息", "取消", "确定", true, true);
        csdDialogwithBtn.setOkListener(new DialogOkListener() {
            @Override
            public void setOnOkListener() {
                csdDialogwithBtn.dismiss();
                //调用删除消息的接口
                deleteMessage(position);
            }
        });
        csdDialogwithBtn.show();
    }

    // 删除消息列表
    private void deleteMessage(int position) {
        // The message is named by its type and, when not empty, its lotId, both read from dataList
        // at the tapped position. That position must still be valid when the user confirms.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // Concatenating with "" gives the type's string form; for example, a type of 3 gives "3".
        map.put("type", "" + dataList.get(position).getType());
        if (!TextUtils.isEmpty(dataList.get(position).getLotId())) {
            map.put("lotId", dataList.get(position).getLotId());
        }

        // Only onNext is overridden, so failures are left to NewChannelSubscriber. No loading
        // dialog is shown for a delete.
        deleteSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .deleteMessage(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        // Finishes any pull indicator, as in getMessageList.
                        overRefresh();
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                // On success the row is not removed locally; the full list is
                                // fetched again and replaces dataList.
                                getMessageList();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Here the name refers to the activity field, so a dialog stored
                                // by getMessageList's "10005" branch is dismissed too.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Same two-button handling as in getMessageList.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp2 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp2.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp2 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp2.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Other codes leave the list as it is and only show the info text.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 新增按钮点击事件
    @Override
    public void addDefineCarNo(int position) {

    }

    // 消息详情
    @Override
    public void onitemClickListener(int position) {
        // Builds the extras for MessageDetailsActivity. name and type are always sent. Types "1"
        // and "2" get an empty lotId, and other types carry lotId only when it is non-empty; for
        // example, type 3 with no lotId sends no lotId key at all.
        Bundle bundle = new Bundle();
        bundle.putString("name", dataList.get(position).getName());
        bundle.putString("type", "" + dataList.get(position).getType());
        if(("1").equals("" + dataList.get(position).getType()) || ("2").equals("" + dataList.get(position).getType())){
            bundle.putString("lotId", "");
        }else {
            if (!TextUtils.isEmpty(dataList.get(position).getLotId())) {
                bundle.putString("lotId", dataList.get(position).getLotId());
            }
        }
        // greenChannel skips ARouter interceptors for this navigation.
        ARouter.getInstance().build("/ui/MessageDetailsActivity").with(bundle).greenChannel().navigation();
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever request is still running so its callbacks do not touch this finished
        // activity.
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (deleteSubscribe != null && !deleteSubscribe.isUnsubscribed()) {
            deleteSubscribe.unsubscribe();
        }
    }

}
