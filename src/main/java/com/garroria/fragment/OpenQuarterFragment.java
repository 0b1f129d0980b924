/*
 * Loads a paged, keyword-filtered list of parking lots near the host activity's coordinates and
 * shows it in a RecyclerView with pull-to-refresh and load-more. getOPenList sends a signed
 * request and passes a success result to myCallBack, which either replaces or appends to dataList
 * and then pushes that list to the adapter through initAdapter. The field index is the shared page
 * counter: refresh resets it, load-more raises it, and a failed load-more lowers it again. Tapping
 * a row calls checkIsOpenPark, which re-queries that lot and opens one of two screens depending on
 * the returned status. onScrolled decides when pull-to-refresh and load-more are enabled.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.LocationAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.NearQuarterBean;
import com.garroria.bean.OpenQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.listener.MyCallBack;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.ui.ChooseQuarterActivity;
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

/**
 * Registered with ARouter under this path; the fragment itself is the item-click, refresh and
 * scroll listener that the helpers set up in initListener receive.
 */
@Route(path = "/ui/OpenQuarterFragment")
public class OpenQuarterFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener, OnReshListener, OnRecyviewScrollListener {

    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;

    /**
     * Page counter, starting at 1; getOPenList takes its page as a parameter, so this field only
     * tracks what the next load-more should ask for.
     */
    int index = 1;

    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    String keyWords = "";//关键字模糊搜索

    /**
     * Rows shown by the adapter, cleared and refilled in place; checkIsOpenPark reads it by
     * adapter position, so it must stay in step with what the adapter displays.
     */
    List<OpenQuarterBean.DataBean.LotListBean> dataList = new ArrayList<>();
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;


    /**
     * Holds the current re-login dialog; a new one is created only after the old one is dismissed,
     * so no more than one is held here.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Coordinates sent with every list request, read once from the host activity when attaching.
     */
    String lat,lng;

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a ChooseQuarterActivity, or the casts below throw ClassCastException;
        // later coordinate changes in the activity are not picked up here.
        super.onAttach(activity);
        lat = ((ChooseQuarterActivity)activity).getLat();
        lng = ((ChooseQuarterActivity)activity).getLng();
    }

    @Override
    public void initData() {
        // Nothing is requested unless DataUtil.startLoginActivity() returns true; otherwise the
        // list stays empty.
        if (DataUtil.startLoginActivity()) {
            refreshFl.setBackgroundResource(R.color.white);
            footerFl.setBackgroundResource(R.color.white);
            parkIv.setImageResource(R.mipmap.coupon_empty);
            // First load: page 1 of 10 with the current keyword, sent as a refresh so the result
            // replaces the list.
            getOPenList(1, 10, keyWords, true, myCallBack);
        }

    }

    /**
     * 获取地址列表
     */
    private void getOPenList(int index, int pagesize, String keyWords, boolean isFresh, MyCallBack myCallBack) {
        // A TreeMap keeps the keys sorted, so the map given to DataUtil.getSignMap is iterated in
        // a fixed key order.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("keyword", keyWords);
        paramMap.put("lat", lat);
        paramMap.put("lng", lng);
        // The page parameter goes into the request, not the field of the same name.
        paramMap.put("index", String.valueOf(index));
        paramMap.put("count", String.valueOf(pagesize));


        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLotList(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // The body can be read only once, so its text is parsed into one
                        // JSONObject and reused below.
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // "00000" is the success code; a missing "code" field throws
                            // JSONException, which the catch below only prints.
                            if (jsonResult.getString("code").equals("00000")) {
                                OpenQuarterBean mOpenQuarterBean = new Gson().fromJson(jsonResult.toString(), OpenQuarterBean.class);
                                // A null or empty lot list becomes a fresh empty list, so the
                                // callback always receives a non-null list.
                                if (mOpenQuarterBean.getData().getLotList()==null||mOpenQuarterBean.getData().getLotList().size() == 0) {

                                    List<OpenQuarterBean.DataBean.LotListBean> list = new ArrayList<>();
                                    myCallBack.onSuccessList(isFresh, list);
                                } else {
                                    myCallBack.onSuccessList(isFresh, mOpenQuarterBean.getData().getLotList());
                                }
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {

                                    csdDialogwithBtn.dismiss();
                                }
                                overRefresh();

                                // This is the request's page parameter, so only a page-1 request
                                // drops the rows already shown.
                                if (index == 1) {
                                    dataList.clear();
                                }

                                if (dataList.size() <= 0) {
                                    parkLl.setVisibility(View.VISIBLE);

                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // Title, the server's "info" text and the two button labels, then
                                // four flags passed as they stand.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);

                                // The cancel button returns to HomeActivity with CLEAR_TOP, then
                                // blanks the stored USER_ID and LOGIN_IND and the static user
                                // fields on HomeApplication.
                                csdDialogwithBtn.setNoListener(() -> {

                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // The re-login button does the same as cancel but adds the "login"
                                // extra and cancels push registration again.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);

                                });

                                csdDialogwithBtn.show();

                            } else {
                                // Any other code also stops the indicator, and on page 1 it
                                // empties the list. It then refreshes the adapter so the rows
                                // match dataList before showing the server message.
                                overRefresh();

                                if (index == 1) {
                                    dataList.clear();

                                }

                                if (dataList.size() <= 0) {
                                    parkLl.setVisibility(View.VISIBLE);

                                }
                                if (adapter != null) {
                                    adapter.updateDatas(dataList);
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // Only a load-more (isFresh false) lowers the counter, and never
                                // below 1. For example, if page 3 fails, index goes back to 2, so
                                // the next load-more asks for page 3 again.
                                if (!isFresh && OpenQuarterFragment.this.index > 1) {
                                    OpenQuarterFragment.this.index -= 1;
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The same rollback is applied when the request itself errors, after the
                        // base subscriber's handling.
                        if (!isFresh && OpenQuarterFragment.this.index > 1) {
                            OpenQuarterFragment.this.index -= 1;
                        }
                    }
                });

    }

    @Override
    protected void initListener() {
        // The header and footer text and animation views go to RefreshData along with this
        // fragment, which is its OnReshListener for onRefresh and onAddToMore.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        // This fragment is passed as the scroll listener so scroll events reach onScrolled.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));

    }

    @Override
    protected void initView(View v) {

    }

    LocationAdapter adapter;
    /**
     * Receives successful list pages. A refresh replaces dataList; a load-more appends to it.
     */
    MyCallBack myCallBack = new MyCallBack() {


        @Override
        public void onSuccessList(boolean isRefresh, List results) {
            if (isRefresh) {

                // The counter goes back to page 1, and load-more is switched off until onScrolled
                // sees the last row on screen.
                index = 1;
                refresh.setEnableLoadMore(false);

                // For example, 7 results hide the empty placeholder and leave dataList holding
                // exactly those 7 rows.
                if (results.size() != 0) {
                    parkLl.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(results);

                    initAdapter(dataList);

                    overRefresh();
                } else {
                    parkLl.setVisibility(View.VISIBLE);
                    dataList.clear();
                    initAdapter(dataList);
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    overRefresh();
                }


            } else {
                // Appending: a full second page of 10 after the first 10 makes 20 rows. An empty
                // page only shows the toast and leaves the list unchanged.
                if (results.size() > 0) {
                    dataList.addAll(results);

                } else {
                    Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                // Called even when nothing was added, so the adapter is refreshed and the click
                // listener set again either way.
                initAdapter(dataList);

                overRefresh();

            }
        }


    };

    /**
     * The first call creates the adapter and attaches it to the RecyclerView. Later calls only
     * pass the list to updateDatas.
     */
    private void initAdapter(List<OpenQuarterBean.DataBean.LotListBean> dataList) {

        if (dataList == null) {
             Toast.makeText(mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            if (adapter == null) {

                adapter = new LocationAdapter(dataList);
                setRecyAdapter(adapter);

            } else {
                adapter.updateDatas(dataList);
            }

        }
        // Setting the click listener on each call replaces the previous one with this same
        // fragment.
        adapter.setOnItemClickListener(this);

    }

    private void setRecyAdapter(LocationAdapter adapter) {

        // A vertical, non-reversed list; the adapter uses BaseQuickAdapter's scale-in animation as
        // rows appear.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        refreshRv.setLayoutManager(manager);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        refreshRv.setAdapter(adapter);
    }

    /**
     * Ends whichever of refresh and load-more is currently enabled. The null check covers
     * callbacks that arrive after ButterKnife has cleared the bound views in onDestroyView.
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

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The assert runs only when assertions are enabled; binding must happen here before any
        // @BindView field is touched.
        assert rootView != null;
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the container attaches the view itself.
        return inflater.inflate(R.layout.fragment_openquarter, container, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is passed on and used as an index into dataList.
        checkIsOpenPark(position);// 重新验证车位是否开放
    }

    /**
     * 跳转到公开停车或者分享顺序
     */
    private void checkIsOpenPark(int position) {
        // The request is built from the tapped row; position must be a valid index into dataList.
        TreeMap<String, String> paramMap = new TreeMap<String, String>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("lat", dataList.get(position).getLat());
        paramMap.put("lng", dataList.get(position).getLng());
        paramMap.put("uid", dataList.get(position).getUid());
        paramMap.put("address", dataList.get(position).getAddress());
        paramMap.put("name", dataList.get(position).getName());
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getIsOpenPark(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;

                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                NearQuarterBean nearQuarterBean = new Gson().fromJson(jsonResult.toString(), NearQuarterBean.class);
                                Bundle mBundle = new Bundle();
                                // The lot data travels to the next screen under the "CARINFO" key
                                // as a Serializable.
                                mBundle.putSerializable("CARINFO", nearQuarterBean.getData());
                                // A status of "1" opens SecondShareCarActivity; any other value,
                                // including null, opens OpenQuarterActivity.
                                if ("1".equals(nearQuarterBean.getData().getStatus())) {

                                    Loading.jumpActivity("/ui/SecondShareCarActivity", mBundle, 0, mActivity);
                                } else {
                                    Loading.jumpActivity("/ui/OpenQuarterActivity", mBundle, 0, mActivity);
                                }

                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {


                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "")
                                            .putString("LOGIN_IND", "")
                                            .commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);

                                });

                                csdDialogwithBtn.show();

                            } else {
                                // Any other code only shows the server's message.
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

    /**
     * Routes from an already parsed result: a status of "1" goes to ShareCarActivity and anything
     * else to OpenQuarterActivity. A null bean or a non-"00000" code does nothing.
     */
    private void setIsOpen(NearQuarterBean nearQuarterBean) {

        if (nearQuarterBean != null) {
            if ("00000".equals(nearQuarterBean.getCode())) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("CARINFO", nearQuarterBean.getData());
                if ("1".equals(nearQuarterBean.getData().getStatus())) {

                    Loading.jumpActivity("/ui/ShareCarActivity", mBundle, 0, mActivity);
                } else {
                    Loading.jumpActivity("/ui/OpenQuarterActivity", mBundle, 0, mActivity);
                }

            }

        }
    }

    /**
     * 执行搜索
     */
    public void setKeyWords(String keyWords) {
        // The keyword is stored so later refreshes and load-mores reuse it. The counter is not
        // reset here, but onSuccessList sets it to 1 once the page-1 result arrives.
        this.keyWords = keyWords;
        getOPenList(1, 10, keyWords, true, myCallBack);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; ButterKnife then clears the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Reset before the request as well as in the callback, so a load-more started before the
        // response arrives counts from page 1.
        index = 1;
        getOPenList(1, 10, keyWords, true, myCallBack);

    }

    @Override
    public void onAddToMore(RefreshLayout refreshlayout) {

        // The page number is raised before the request and taken back if it fails; with 10 per
        // page, page 3 asks for items 21 to 30.
        index += 1;
        getOPenList(index, 10, keyWords, false, myCallBack);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Refresh is turned on only when the list cannot scroll further up, that is, when its top
        // is showing.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }

        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();//获取总条目个数
        //获取最后一个可见view的位置
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
//获取可见的view个数
        int visibleItemCount = recyclerView.getChildCount();

        // Load-more is turned on once the last adapter row is visible. For example, with 10 rows,
        // a last visible position of 9 enables it. It stays on until a successful refresh turns it
        // off.
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }


}
