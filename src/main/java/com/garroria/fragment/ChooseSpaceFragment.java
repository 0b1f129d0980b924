/*
 * Fragment that lists parking-space orders fetched from the server page by page and returns the
 * tapped one to its host activity. getOrderList sends a signed request for page number index with
 * pageSize rows. Its callback stops the refresh spinners, then on success passes the page to
 * setData and updates the empty view with setVisible. Pull-to-refresh resets index to 1 and
 * replaces the list, while load-more advances index and appends. onScrolled enables each gesture
 * only at the top or bottom of the list, and onItemClick copies the chosen row of dataList into
 * the activity result.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.garroria.adapter.ChooseOrderSpaceAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CustomerBean;
import com.garroria.bean.SpaceOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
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

public class ChooseSpaceFragment extends BaseFragment implements OnRecyviewScrollListener,
  OnReshListener, BaseQuickAdapter.OnItemClickListener {

  Unbinder unbinder;
  @BindView(R.id.head_iv) PullToMoreAnimation headIv;
  @BindView(R.id.head_tv) TextView headTv;
  @BindView(R.id.refresh_rv) RecyclerView refreshRv;
  @BindView(R.id.park_iv) ImageView parkIv;
  @BindView(R.id.park_ll) LinearLayout parkLl;
  @BindView(R.id.common_ll) LinearLayout commonLl;
  @BindView(R.id.footer_iv) PullToMoreAnimation footerIv;
  @BindView(R.id.footer_tv) TextView footerTv;
  @BindView(R.id.footer_fl) FrameLayout footerFl;
  @BindView(R.id.refresh_fl) FrameLayout refreshFl;
  @BindView(R.id.refresh) SmartRefreshLayout refresh;
  @BindView(R.id.hint) TextView hintTv;

  /**
   * Created by the first setData call and reused afterwards, so the layout manager and load
   * animation are set up only once.
   */
  private ChooseOrderSpaceAdapter parkRecordListAdapter;
  /**
   * Sent as the startTime and endTime request parameters; both start empty.
   */
  private String startTime = "";
  private String endTime = "";
  CSDDialogwithBtn csdDialogwithBtn;


  @Override protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_choosevehivle, container, false);
  }

  @Override protected void initArguments(Bundle bundle) {

  }

  @Override public void initData() {
    parkIv.setBackgroundResource(R.mipmap.balance_empty);
    getOrderList(true);

  }

  /**
   * Page number sent to the server, starting at 1. onRefresh resets it and onAddToMore advances
   * it.
   */
  int index=1;
  int pageSize=10;
  /**
   * Every row loaded so far across pages, in server order. The adapter is built on this list, and
   * onItemClick reads from it by adapter position.
   */
  List<SpaceOrder.DataBean.PaginateBean> dataList=new ArrayList<>();

  /**
   * 获取共享车位订单
   * @param isAdd
   */
  private void getOrderList(final boolean isAdd) {
    // The TreeMap keeps the parameters sorted by key before DataUtil.getSignMap turns them into
    // the request map.
    TreeMap<String, String> paramMap = new TreeMap<>();
    paramMap.put("userId", Loading.getUserId(getContext()));
    paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
    paramMap.put("index", String.valueOf(index));
    paramMap.put("count", String.valueOf(pageSize));
    paramMap.put("startTime", startTime);
    paramMap.put("endTime", endTime);
    RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
      .getParkingSpaceList(DataUtil.getSignMap(paramMap))
      .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber() {
      @Override public void onNext(Object o) {
        ResponseBody body= (ResponseBody) o;
        // The spinners stop before parsing, so they end even if the body cannot be read or parsed.
        overRefresh();
        try {
          JSONObject jsonResult = new JSONObject(body.string());

          if (jsonResult.getString("code").equals("00000")) {

            // On code "00000" the whole JSON is mapped to SpaceOrder, and its paginate list
            // becomes the new page. isAdd true replaces the list and false appends to it.
            SpaceOrder orderList = new Gson().fromJson(jsonResult.toString(),
              SpaceOrder.class);
            //刷新数据
            setData(orderList.getData().getPaginate(),isAdd);

            //数据不为空并且数据达到最大 给出提示
            if ( orderList.getData().getPaginate().size() <= 0&& dataList.size()>0){
              Loading.showMessage(mActivity,"暂无更多数据");
            }
            setVisible();

          }else if("10005".equals(jsonResult.getString("code"))){
            // On code "10005" any earlier dialog is dismissed so only one is shown. The server's
            // info is then displayed, push registration is cancelled and a two-button dialog
            // opens.
            if(csdDialogwithBtn!=null){
              csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(mActivity,jsonResult.getString("info"));

            RegiesterPush.cancle(mActivity);
            csdDialogwithBtn = new CSDDialogwithBtn(mActivity,"提示",jsonResult.getString("info"),
              "取消","重新登录" ,true,true,false,false);
            csdDialogwithBtn.setNoListener(new DialogNoListener() {
              @Override
              public void setOnNoListener() {
                // Both buttons restart HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and wipe the
                // stored session. They blank isOrder, USER_ID and LOGIN_IND and set the cached
                // user objects in HomeApplication to null.
                Intent intent = new Intent(mActivity, HomeActivity.class);
                intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                SharedUtil.putString(mActivity, "isOrder","");

                SharedPreferences sp = getActivity().getSharedPreferences("Home",0);
                sp.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                HomeApplication.userInfo = null;
                HomeApplication.loginIdentifierBean = null;
              }
            });
            csdDialogwithBtn.setOkListener(new DialogOkListener() {
              @Override
              public void setOnOkListener() {

                Intent intent = new Intent(mActivity,HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The ok button differs from the cancel button only by the extra "login" passed to
                // HomeActivity and by cancelling push registration again.
                intent.putExtra("login","login");
                startActivity(intent);

                SharedUtil.putString(mActivity, "isOrder","");
                HomeApplication.userInfo = null;
                HomeApplication.loginIdentifierBean = null;
                SharedPreferences sp = getActivity().getSharedPreferences("Home",0);
                sp.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                RegiesterPush.cancle(mActivity);
              }
            });
            csdDialogwithBtn.show();
          }
          else {
            // Any other code keeps the current rows, recomputes the empty view and shows the
            // server's info text.
            setVisible();
            Loading.showMessage(mActivity,jsonResult.getString("info"));

          }

        } catch (JSONException e) {
          // Read and parse failures are only logged; the spinners were already stopped above.
          e.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      // On a network error the shown rows are kept; the spinners stop, the empty view is
      // recomputed and a failed load-more page number is stepped back.
      @Override public void onError(Throwable e) {
        super.onError(e);
        if (!isAdd) {
          index--;
        }
        overRefresh();
        setVisible();
      }
    });
  }

  /**
   * 刷新数据
   */
  final void setData(List<SpaceOrder.DataBean.PaginateBean> lotListPage,boolean isFresh) {
    // isFresh true replaces all rows, and false appends the new page; for example, 10 rows held
    // plus a page of 10 gives 20.
    if (isFresh){
      dataList.clear();
    }
    dataList.addAll(lotListPage);
    if (parkRecordListAdapter == null) {
      parkRecordListAdapter = new ChooseOrderSpaceAdapter( dataList);
      refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
      refreshRv.setAdapter(parkRecordListAdapter);
      parkRecordListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
    } else {
      // Later calls pass the same dataList instance back to the adapter so it redraws the updated
      // contents.
      parkRecordListAdapter.updateDatas(dataList);
    }
    // The listener is this fragment and is registered again on every call, so clicks reach
    // onItemClick.
    parkRecordListAdapter.setOnItemClickListener(this);

  }

  /**
   * 设置显示隐藏控件
   */
  final void setVisible() {
    // A non-empty list hides the empty placeholder and shows the hint text, and an empty list does
    // the opposite.
    if(dataList.size()>0){
      parkLl.setVisibility(View.GONE);
      hintTv.setVisibility(View.VISIBLE);
    }else {
      parkLl.setVisibility(View.VISIBLE);
      hintTv.setVisibility(View.GONE);
    }
  }

  @Override protected void initListener() {
    // Scroll events go to onScrolled. Pull and load-more gestures reach onRefresh and onAddToMore
    // through RefreshData, which also animates the header and footer views.
    refreshRv.addOnScrollListener(new OnRecyviewScroll(this));
    refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));

  }

  @Override protected void initView(View view) {

  }
  /**
   * Views are bound right after the base class returns the root view, and onDestroyView unbinds
   * them.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView =  super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
  /***
   * 结束刷新
   */
  final void overRefresh() {
    // Each finish call is made only when that gesture is currently enabled.
    if (refresh.isEnableRefresh()) {
      refresh.finishRefresh();
    }
    if (refresh.isEnableLoadMore()) {
      refresh.finishLoadMore();
    }
  }

  /**
   * SmartRefreshLayout 滑动监听
   *
   * @param recyclerView
   * @param dx
   * @param dy
   */
  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Pull-to-refresh is turned off on every scroll and turned back on only when the list cannot
    // scroll further up, that is, at its top.
    refresh.setEnableRefresh(false);
    if (!refreshRv.canScrollVertically(-1)) {//  回到了初始位置
      refresh.setEnableRefresh(true);//  启用下拉
    }
    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
    int totalItemCount = recyclerView.getAdapter().getItemCount();
    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
    int visibleItemCount = recyclerView.getChildCount();
    // Load-more is enabled once the last adapter item is visible; with 20 rows, that is when
    // position 19 is on screen. Nothing here turns it off again.
    if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
      //  列表滑动到底部监听
      refresh.setEnableLoadMore(true);//  启用 上拉记载更多监听
    }
  }

  /**
   * 刷新
   * @param refreshLayout
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Back to page 1 with isAdd true, so the server's first page replaces everything shown.
    index=1;
    getOrderList(true);
  }

  /**
   * 加载更多
   * @param refreshLayout
   */
  @Override public void onAddToMore(RefreshLayout refreshLayout) {
    // The page number advances before the request, e.g. after pages 1 and 2 it asks for index 3.
    // It is stepped back if the request fails with a network error.
    index++;
    getOrderList(false);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    CustomerBean.DataBean.OrderBean orderBean = new CustomerBean.DataBean.OrderBean();
    orderBean.setLotName(dataList.get(position).getLotName());
    // spaceType arrives as a String and is parsed to int, so a non-numeric value throws
    // NumberFormatException here.
    orderBean.setSpaceType(Integer.parseInt(dataList.get(position).getSpaceType()));
    orderBean.setSpaceFloor(dataList.get(position).getSpaceFloor());
    orderBean.setSpaceNo(dataList.get(position).getSpaceNo());
    orderBean.setStartTime(dataList.get(position).getStartTime());
    orderBean.setEndTime(dataList.get(position).getEndTime());
    orderBean.setOrderStatus(dataList.get(position).getOrderStatus());
    orderBean.setOrderType(dataList.get(position).getOrderType());
    orderBean.setId(dataList.get(position).getId());
    orderBean.setPayStatus(dataList.get(position).getPayStatus());
    // The owner's amount gets a plus sign in front; for example, "12.50" becomes "+12.50".
    orderBean.setPayAmount("+"+dataList.get(position).getSpaceOwnerAmount());
    orderBean.setType("2");
    Bundle bundle =new Bundle();
    // The order goes back under key "info" with RESULT_OK, and the host activity closes
    // immediately afterwards.
    bundle.putSerializable("info",orderBean);
    intent.putExtras(bundle);
    mActivity.setResult(Activity.RESULT_OK,intent);
    mActivity.finish();
  }
}
