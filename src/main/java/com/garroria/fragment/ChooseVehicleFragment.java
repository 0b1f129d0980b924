/*
 * Shows the user's orders as a paged, pull-to-refresh list and hands the tapped one back to the
 * host activity as its result. initData loads page 1, onRefresh resets to page 1 and onAddToMore
 * advances the page; all three go through getOrderList, whose response handler feeds setData,
 * setVisible and overRefresh. dataList is the single store shared by the adapter, the empty-state
 * toggle and the click handler. index is the page counter that a failed load-more rolls back. A
 * response with code 10005 clears the stored login and offers, through a dialog, a return to
 * HomeActivity.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.ChooseOrderVehicleAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CustomerBean;
import com.garroria.bean.PersonOrderList;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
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

public class ChooseVehicleFragment extends BaseFragment implements OnRecyviewScrollListener, OnReshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. The views below
     * are null before binding and after unbind, which is why several methods check them.
     */
    Unbinder unbinder;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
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
    @BindView(R2.id.hint)
    TextView hintTv;
    /**
     * Created by the first setData call that finds refreshRv bound, then reused. It is handed
     * dataList itself, so the list and the adapter share the same rows.
     */
    private ChooseOrderVehicleAdapter parkRecordListAdapter;
    /**
     * Sent as the startTime and endTime request parameters. Nothing in this class sets them to
     * anything but empty.
     */
    private String startTime = "";
    private String endTime = "";
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    /**
     * Kept so that a repeated 10005 response can dismiss the dialog already showing before it
     * builds a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected void initArguments(Bundle bundle) {
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choosevehivle, container, false);
        return view;
    }

    @Override
    protected void initListener() {
        // Both the scroll helper and RefreshData receive this fragment, which implements the
        // listener interfaces they take. onScrolled, onRefresh and onAddToMore are its side of
        // those contracts.
        refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * index is the 1-based page number sent as index, and pageSize is the page length sent as
     * count. onRefresh resets index to 1, onAddToMore increments it, and a failed load-more
     * decrements it again. dataList collects the rows of every page loaded since the last fresh
     * load.
     */
    int index = 1, pageSize = 10;
    //定义数据源
    List<PersonOrderList.DataBean.LotListPageBean> dataList=new ArrayList<>();

    @Override
    public void initData() {
        // Sets the image shown inside parkLl when setVisible finds no rows, then loads page 1,
        // replacing the list.
        parkIv.setBackgroundResource(R.mipmap.balance_empty);
        getOrderList(true);
    }

    /**
     * isAdd is true for a fresh load that replaces the list and false for a load-more that
     * appends. It is passed to setData as isFresh, and it also decides whether a failure rolls
     * index back.
     */
    private void getOrderList(final boolean isAdd) {
        Loading.Loadind(mActivity, "正在加载中");
        // A TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the
        // request map from them. Their order therefore does not depend on the order of the put
        // calls.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(pageSize));
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getOrderList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody roomRecord = (ResponseBody) o;
                        JSONObject object = null;
                        // The loading indicator and refresh animations are stopped before parsing,
                        // so they end even when the body cannot be parsed and the exception is
                        // only printed below.
                        overRefresh();
                        try {
                            object = new JSONObject(roomRecord.string());
                            if (object.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                PersonOrderList personOrderList = gson.fromJson(object.toString(), PersonOrderList.class);
                                //刷新数据
                                setData(personOrderList.getData().getLotListPage(), isAdd);
                                // These are braceless nested ifs. The no-more-data message appears
                                // only when this page came back empty while earlier rows are still
                                // listed, so an empty first load shows just the empty state.
                                if (personOrderList.getData().getLotListPage().size() <= 0)
                                    if (dataList.size() > 0)
                                        Loading.showMessage(mActivity, "暂无更多数据");
                                // Runs after setData so that visibility reflects the updated
                                // dataList.
                                setVisible();
                            } else if ("10005".equals(object.getString("code"))) {
                                // For code 10005, any open dialog is replaced and push
                                // registration is cancelled. Both dialog listeners then clear
                                // isOrder, USER_ID and LOGIN_IND in the Home preferences and the
                                // HomeApplication login fields, and open HomeActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP.
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, object.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", object.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intents = new Intent(mActivity, HomeActivity.class);
                                    intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intents);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // Differs from the listener above only by adding the login extra
                                // for HomeActivity and cancelling push registration a second time.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // For any other code, a failed load-more rolls index back so the
                                // next attempt asks for the same page. For example, at page 2 a
                                // load-more asks for page 3, fails, and index returns to 2.
                                if (!isAdd)
                                    index--;
                                setVisible();
                                Loading.showMessage(mActivity, object.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or stream errors take the same rollback as a non-success code.
                        // setVisible still runs so the empty state matches whatever rows remain.
                        super.onError(e);
                        Loading.dissmiss();
                        if (!isAdd)
                            index--;
                        overRefresh();
                        setVisible();
                    }
                });
    }

    /**
     * When isFresh is true, dataList is cleared before the page is added. If refreshRv is not
     * bound, the rows are still stored but no adapter is made, so a later call with the view bound
     * creates it with every row gathered so far. Otherwise the existing adapter is given dataList
     * again.
     */
    final void setData(List<PersonOrderList.DataBean.LotListPageBean> lotListPageBeanList, boolean isFresh) {
        if (isFresh) {
            dataList.clear();
        }
        dataList.addAll(lotListPageBeanList);
        if (parkRecordListAdapter == null) {
            if (refreshRv == null)
                return;
            parkRecordListAdapter = new ChooseOrderVehicleAdapter(dataList);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(parkRecordListAdapter);
            parkRecordListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);//打开动画
        } else {
            parkRecordListAdapter.updateDatas(dataList);
        }
        // Set on every call, whichever branch ran, so clicks reach onItemClick.
        parkRecordListAdapter.setOnItemClickListener(this);
    }

    /**
     * Shows parkLl, the empty state, when dataList is empty and hintTv otherwise. The null check
     * skips this when a response arrives after unbind has cleared the views.
     */
    final void setVisible() {
        if (parkLl == null || hintTv == null)
            return;
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
            hintTv.setVisibility(View.VISIBLE);
        } else {
            parkLl.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by BaseFragment's onCreateView and keeps
        // the Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The null checks in setData, setVisible and overRefresh cover
        // network callbacks that land after this.
        unbinder.unbind();
    }

    /**
     * Ends only the animations whose feature is currently enabled, since onScrolled switches
     * refresh and load-more on and off.
     */
    final void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh())
                refresh.finishRefresh();
            if (refresh.isEnableLoadMore())
                refresh.finishLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is allowed only while the list cannot scroll further up, that is, while
        // it sits at the top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        // The cast relies on the LinearLayoutManager that setData installs.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

        // 拿到当前页面的item总数
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        // 拿到最后一个可见item的索引
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        //判断是否滚动到底部
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and replaces the list.
        index = 1;
        getOrderList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and getOrderList takes it back if the request
        // fails.
        index++;
        getOrderList(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Copies the tapped row of dataList, which is the adapter's own list, into an OrderBean
        // with type 1. It stores the bean under info and ends the host activity with RESULT_OK, so
        // that activity's caller receives the chosen order.
        Intent intent = new Intent();
        CustomerBean.DataBean.OrderBean personOrderBean = new CustomerBean.DataBean.OrderBean();
        personOrderBean.setLotName(dataList.get(position).getLotName());//车场名称
        personOrderBean.setSpaceType(dataList.get(position).getSpaceType());//车位类型
        personOrderBean.setSpaceFloor(dataList.get(position).getSpaceFloor());//楼层号
        personOrderBean.setSpaceNo(dataList.get(position).getSpaceNo());//车位号
        personOrderBean.setStartTime(dataList.get(position).getStartTime());//开始时间
        personOrderBean.setEndTime(dataList.get(position).getEndTime());//结束时间
        personOrderBean.setOrderStatus(dataList.get(position).getOrderStatus());//订单状态
        personOrderBean.setOrderType(dataList.get(position).getType());//订单类型
        personOrderBean.setId(dataList.get(position).getId());
        personOrderBean.setPayStatus(dataList.get(position).getPayStatus());//支付状态
        // payAmount becomes a string through concatenation with an empty string.
        personOrderBean.setPayAmount(dataList.get(position).getPayAmount()+"");//支付金额
        personOrderBean.setType("1");
        Bundle b = new Bundle();
        b.putSerializable("info", personOrderBean);
        intent.putExtras(b);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }


}
