/*
 * Shows invoice history as a paged list with pull-to-refresh and load-more. initData starts the
 * first request, and getHistoryList posts the page number index and page size count. A successful
 * reply is appended to dataList, which the adapter displays, and setEmpty toggles the empty
 * placeholder from that list's size. RefreshData receives this activity as its listener: onRefresh
 * resets to page 1 and clears the list, and onAddToMore advances the page. onScrolled decides when
 * each gesture is enabled. A reply with code 10005 clears the stored login and shows a dialog
 * whose buttons both lead back to HomeActivity.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.InvoiceHistoryAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.InvoiceHistoryList;
import com.garroria.constant.Constant;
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

import rx.functions.Action1;

/**
 * 开票明细的历史纪录
 */
@Route(path = "/ui/InvoiceHistoryActivity")
public class InvoiceHistoryActivity extends BaseActivity implements Action1<View>, BaseQuickAdapter.OnItemClickListener, OnRecyviewScrollListener, OnReshListener {
    @BindView(com.garroria.R.id.common_back)
    ImageButton commonBack;
    @BindView(com.garroria.R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(com.garroria.R.id.common_title)
    TextView commonTitle;
    @BindView(com.garroria.R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(com.garroria.R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(com.garroria.R.id.common_line)
    TextView commonLine;
    @BindView(com.garroria.R.id.common_fl)
    FrameLayout commonFl;
    @BindView(com.garroria.R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(com.garroria.R.id.head_tv)
    TextView headTv;
    @BindView(com.garroria.R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(com.garroria.R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(com.garroria.R.id.park_iv)
    ImageView parkIv;
    @BindView(com.garroria.R.id.park_ll)
    LinearLayout parkLl;
    @BindView(com.garroria.R.id.common_ll)
    LinearLayout commonLl;
    @BindView(com.garroria.R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(com.garroria.R.id.footer_tv)
    TextView footerTv;
    @BindView(com.garroria.R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(com.garroria.R.id.refresh)
    SmartRefreshLayout refresh;
    InvoiceHistoryAdapter invoiceHistoryAdapter;
    /**
     * Rows from every page loaded since the last refresh, in arrival order. The adapter is built
     * over this list, and setEmpty reads its size.
     */
    List<InvoiceHistoryList.DataBean.BillDetailsListBean> dataList = new ArrayList<>();
    /**
     * Dialog from the last 10005 reply, kept so that a repeated reply can dismiss it before
     * showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Page number sent with each request, starting at 1. onAddToMore raises it before loading, and
     * a failed load lowers it again but never below 1.
     */
    int index = 1;
    /**
     * Page size sent with each request as count.
     */
    int count = 10;

    @Override
    protected int initRootView() {
        return R.layout.activity_invoicehistory;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The placeholder image is set before the first request, so the empty view is ready if no
        // rows arrive.
        parkIv.setImageResource(R.mipmap.invoicehlist_empty);
        getHistoryList();
    }

    private void getHistoryList() {
        // When this returns false, no request is made and no loading indicator is shown.
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在加载中");
            // The TreeMap keeps the parameters ordered by key when they are handed to
            // DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("index", index + "");
            paramMap.put("count", count + "");
            RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getInvoiceHistoryList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The indicator is dismissed before parsing, so every branch of a
                            // delivered reply closes it.
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            JSONObject jsonResult;
                            try {
                                // ResponseBody.string() consumes the body, so it is read once here
                                // and the parsed object serves every field lookup and the Gson
                                // mapping.
                                jsonResult = new JSONObject(body.string());
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    InvoiceHistoryList invoiceHistoryList = new Gson().fromJson(jsonResult.toString(), InvoiceHistoryList.class);
                                    setInvoiceList(invoiceHistoryList);
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Any dialog from an earlier reply is closed first, so only
                                    // one is on screen.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    overRefresh();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            // Cancel returns to HomeActivity with CLEAR_TOP, which
                                            // drops the activities above it. It also empties the
                                            // stored user id and login identifier in the Home
                                            // preferences and nulls the static HomeApplication
                                            // login fields.
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        }
                                    });
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            // Unlike cancel, this path adds the login extra and
                                            // calls RegiesterPush.cancle a second time.
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "")
                                                    .putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // This undoes the page advance from onAddToMore, so the next
                                    // pull asks for the same page. For example, with pages 1 and 2
                                    // shown, index goes to 3 and back to 2, and a retry requests
                                    // page 3 again.
                                    if (index > 1) {
                                        index--;
                                    }
                                    setEmpty();
                                    overRefresh();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                // Read and parse failures are only printed, and the loaded rows
                                // stay as they were.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Loading.dissmiss();
                            // Same step-back as the non-success reply branch: a failed page is
                            // retried on the next pull.
                            if (index > 1) {
                                index--;
                            }
                            setEmpty();
                            overRefresh();
                            Loading.showMessage(mActivity, "加载失败,请重新加载");
                        }
                    });
        }
    }

    /**
     * Finishes the gesture first, then appends the page so that earlier pages stay above it. The
     * placeholder and adapter are then updated from the grown list.
     */
    final void setInvoiceList(InvoiceHistoryList invoiceListBean) {
        overRefresh();
        dataList.addAll(invoiceListBean.getData().getBillDetailsList());
        setEmpty();
        initAdapter();
    }

    private void initAdapter() {
        // The first page builds the adapter and attaches it to the RecyclerView. Later pages pass
        // the same list back through updateDatas.
        if (invoiceHistoryAdapter == null) {
            invoiceHistoryAdapter = new InvoiceHistoryAdapter(dataList);
            setRv(invoiceHistoryAdapter);
        } else {
            invoiceHistoryAdapter.updateDatas(dataList);
        }
        invoiceHistoryAdapter.setOnItemClickListener(this);
    }

    private void setRv(InvoiceHistoryAdapter secondAddCarListAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        secondAddCarListAdapter.openLoadAnimation(2);
        refreshRv.setAdapter(secondAddCarListAdapter);

    }

    final void overRefresh() {
        // Only the modes currently enabled are finished, because onScrolled switches them on and
        // off.
        if (refresh.isEnableRefresh()) {
            refresh.finishRefresh();
        }
        if (refresh.isEnableLoadMore()) {
            refresh.finishLoadMore();
        }
    }

    public void setEmpty() {
        // The placeholder shows only when no row has been loaded since the last refresh.
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // RefreshData is given the header and footer views, and this activity as the listener
        // whose onRefresh and onAddToMore load pages.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // Taps on the back button are delivered to call(View).
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("开票历史");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Clicks are forwarded to OnClick together with this activity.
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position is used as an index into dataList, and the row's order number is sent as billId
        // in string form.
        bundle.putString("billId", dataList.get(position).getOrderNo() + "");
        ARouter.getInstance().build("/ui/InvoiceHistoryDetailsActivity").with(bundle).greenChannel().navigation();

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast relies on the LinearLayoutManager installed in setRv.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is switched on once the last row is on screen. For example, with 10 rows,
        // position 9 must be visible. Nothing here switches it off again.
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
        // Refresh is allowed only while the list sits at its top, where canScrollVertically(-1)
        // returns false.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the list before requesting, so the first page replaces the
        // old rows instead of joining them. The adapter is notified at once so the old rows
        // disappear.
        index = 1;
        dataList.clear();
        if (invoiceHistoryAdapter != null) {
            invoiceHistoryAdapter.notifyDataSetChanged();
        }
        getHistoryList();
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // The page is advanced first, so getHistoryList sends the new index, and a failed load
        // steps it back.
        index++;
        getHistoryList();
    }


}
