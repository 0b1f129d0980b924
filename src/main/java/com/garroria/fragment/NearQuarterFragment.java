/*
 * Lists residential places found by an AMap search near coordinates from the host
 * ChooseQuarterActivity, and when a row is tapped it asks the server about that place and opens a
 * follow-up screen. initData, setKeyWords, onRefresh and onAddToMore each start initPoiSearch, and
 * the asynchronous reply arrives in onPoiSearched. onPoiSearched turns PoiItems into LotListBean
 * rows in dataList, which initAdapter hands to the LocationAdapter. isFresh decides whether a
 * reply replaces or extends dataList, and index holds the page number. onScrolled enables
 * pull-to-refresh only at the list top and enables load-more once the last row shows.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.LocationAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.NearQuarterBean;
import com.garroria.bean.OpenQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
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
 * 附近小区Fragment
 */

@Route(path = "/ui/NearQuarterFragment")
public class NearQuarterFragment extends BaseFragment implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, OnReshListener, OnRecyviewScrollListener {
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The query of the latest search; onPoiSearched compares each reply's query with this one to
     * drop replies to older searches.
     */
    private PoiSearch.Query query;
    /**
     * Rebuilt for every page request, including load-more.
     */
    private PoiSearch poiSearch;
    private List<PoiItem> poiItems;

    /**
     * The rows on screen; the adapter is built on this same list, and checkIsOpenPark reads the
     * tapped position from it, so it must match what the list shows.
     */
    List<OpenQuarterBean.DataBean.LotListBean> dataList = new ArrayList<>();
    /**
     * Kept as strings from the host activity; a search runs only when both are non-empty, and each
     * search parses them with Double.parseDouble.
     */
    String lat;
    String lng;
    /**
     * When non-empty it is both the search keyword and a filter: only results whose title or
     * address contains it are kept.
     */
    String keyWords;
    /**
     * True for page-1 searches (first load, refresh, new keyword), so the reply replaces dataList;
     * onAddToMore sets it false so the reply is appended.
     */
    boolean isFresh = true;

    Unbinder unbinder;
    /**
     * Created on the first reply and reused after that.
     */
    LocationAdapter adapter;
    /**
     * Held so an older prompt can be dismissed before a new one is shown.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Page number of the last requested page. It starts at 1 and is reset by onRefresh and
     * setKeyWords.
     */
    int index = 1;

    public NearQuarterFragment() {
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    /**
     * The cast means this fragment can only attach to a ChooseQuarterActivity; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lat = ((ChooseQuarterActivity) activity).getLat();
        lng = ((ChooseQuarterActivity) activity).getLng();
    }

    /**
     * Runs the first search (page 1, 20 per page) only when both coordinates are present;
     * otherwise nothing is searched and the list stays empty.
     */
    @Override
    public void initData() {


        refreshFl.setBackgroundResource(R.color.white);
        footerFl.setBackgroundResource(R.color.white);
        parkIv.setImageResource(R.mipmap.coupon_empty);

        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            initPoiSearch(1, 20, Double.parseDouble(lat), Double.parseDouble(lng));
        }

    }

    /**
     * Builds a new Query and PoiSearch for one page and starts an asynchronous search whose result
     * comes back through onPoiSearched. The index parameter hides the field of the same name, so
     * callers pass the page they want. An empty keyword searches by the type argument alone.
     */
    private void initPoiSearch(int index, int pageSize, double lat, double lng) {
        if (TextUtils.isEmpty(keyWords)) {
            query = new PoiSearch.Query("", "小区", "");
        } else {
            query = new PoiSearch.Query(keyWords, "小区", "");
        }

        //设置每页最多返回多少条poiItem
        query.setPageSize(pageSize);
        //设置查询页码
        query.setPageNum(index);

        LatLonPoint lp = new LatLonPoint(lat, lng);

        poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a circle of 5000 metres around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, false));
        poiSearch.searchPOIAsyn();

    }

    /**
     * RefreshData receives this fragment as its OnReshListener, whose onRefresh and onAddToMore
     * start the searches; OnRecyviewScroll forwards scrolling to onScrolled.
     */
    @Override
    protected void initListener() {
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        assert rootView != null;
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_openquarter, container, false);
    }

    /**
     * Each row needs a non-empty snippet, which becomes its address; with a keyword the title or
     * snippet must also contain it, case-sensitively. Example with keyword "Lake": "West Lake
     * Court" is kept, "Hill Court" with snippet "Lake Rd" is kept, and any item with an empty
     * snippet is dropped. Every path past the two early returns ends in initAdapter, which also
     * stops the refresh or load-more animation.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // The views are null once unbound in onDestroyView, and a reply can still arrive after that.
        if (parkLl == null) {
            return;
        }
        // A reply to an older search is dropped before it can clear the rows the adapter shows.
        if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(query)) {
            return;
        }

        // Replacing searches start from an empty list; load-more keeps earlier pages and appends
        // to them.
        if (isFresh) {
            dataList.clear();
        }

        if (!TextUtils.isEmpty(keyWords) && isFresh) {
            dataList.clear();
        }

        // On a non-success code, or a result with no query, the list is shown as it stands, the
        // empty view appears and a message is shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    poiItems = poiResult.getPois();// 取得poiitem数据

                    if (poiItems != null && poiItems.size() > 0) {


                        for (int j = 0; j < poiItems.size(); j++) {

                            if (!TextUtils.isEmpty(keyWords)) {
                                if ((!TextUtils.isEmpty(poiItems.get(j).getSnippet())) && (poiItems.get(j).getTitle().contains(keyWords) || poiItems.get(j).getSnippet().contains(keyWords))) {
                                    OpenQuarterBean.DataBean.LotListBean dataBean = new OpenQuarterBean.DataBean.LotListBean();
                                    dataBean.setName(poiItems.get(j).getTitle());
                                    dataBean.setAddress(poiItems.get(j).getSnippet());
                                    // Stored as strings; checkIsOpenPark later sends lat, lng and
                                    // uid as request parameters.
                                    dataBean.setLat("" + poiItems.get(j).getLatLonPoint().getLatitude());
                                    dataBean.setLng("" + poiItems.get(j).getLatLonPoint().getLongitude());
                                    dataBean.setUid("" + poiItems.get(j).getPoiId());
                                    dataList.add(dataBean);
                                }
                            } else {
                                if (!TextUtils.isEmpty(poiItems.get(j).getSnippet())) {
                                    OpenQuarterBean.DataBean.LotListBean dataBean = new OpenQuarterBean.DataBean.LotListBean();
                                    dataBean.setName(poiItems.get(j).getTitle());
                                    dataBean.setAddress(poiItems.get(j).getSnippet());
                                    dataBean.setLat("" + poiItems.get(j).getLatLonPoint().getLatitude());
                                    dataBean.setLng("" + poiItems.get(j).getLatLonPoint().getLongitude());
                                    dataBean.setUid("" + poiItems.get(j).getPoiId());
                                    dataList.add(dataBean);
                                }

                            }

                        }

                        // The empty view is hidden when any row exists, including rows kept from
                        // earlier pages during load-more.
                        if (dataList.size() > 0) {
                            parkLl.setVisibility(View.GONE);
                        } else {
                            parkLl.setVisibility(View.VISIBLE);
                            dataList.clear();
                        }

                        initAdapter();

                    } else {
                        // An empty page: on load-more the earlier rows stay visible, on a
                        // replacing search the empty view shows; the message appears either way.
                        if (dataList.size() > 0) {
                            parkLl.setVisibility(View.GONE);
                        } else {
                            parkLl.setVisibility(View.VISIBLE);
                            dataList.clear();
                        }

                        initAdapter();
                        Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");

                    }
                }
            } else {
                initAdapter();
                parkLl.setVisibility(View.VISIBLE);

                Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");

            }


        } else {

            initAdapter();
            parkLl.setVisibility(View.VISIBLE);

            Loading.showMessage(mActivity, "对不起，没有搜索到相关数据");

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * The first call builds the adapter on dataList and attaches it to the RecyclerView; later
     * calls pass dataList to updateDatas. Either way it then ends any running refresh or load-more
     * and sets this fragment as the item click listener.
     */
    private void initAdapter() {

        if (adapter == null) {
            adapter = new LocationAdapter(dataList);
            setRecyAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
        overRefresh();
        adapter.setOnItemClickListener(this);

    }

    /**
     * Sets a LinearLayoutManager, which onScrolled relies on when it casts the layout manager.
     */
    private void setRecyAdapter(LocationAdapter adapter) {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(mLayoutManager);
        adapter.openLoadAnimation(2);
        refreshRv.setAdapter(adapter);


    }

    /**
     * The null check covers calls made after the views are unbound; each finish call is made only
     * while that mode is enabled.
     */
    private void overRefresh() {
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
     * A new keyword always restarts with a replacing search of page 1. Without both coordinates
     * no search runs, as in initData.
     */
    public void setKeyWords(String keyWords) {

        this.keyWords = keyWords;
        isFresh = true;
        index = 1;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            initPoiSearch(1, 20, Double.parseDouble(lat), Double.parseDouble(lng));
        }

    }


    /**
     * 跳转到停车界面
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        checkIsOpenPark(position);

    }

    /**
     * The user's ids and the tapped row's coordinates, uid, address and name go into a TreeMap, so
     * the keys are in sorted order, and pass through DataUtil.getSignMap before the request. The
     * reply is read as raw JSON and its code chooses the branch.
     */
    private void checkIsOpenPark(int position) {

        TreeMap<String, String> paramMap = new TreeMap();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));

        paramMap.put("lat", dataList.get(position).getLat());
        paramMap.put("lng", dataList.get(position).getLng());
        paramMap.put("uid", dataList.get(position).getUid());
        paramMap.put("address", dataList.get(position).getAddress());
        paramMap.put("name", dataList.get(position).getName());

        ApiInterface apiInterface = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
        apiInterface.getIsOpenPark(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.<Object>defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
            @Override
            public void onNext(Object ob) {

                // The subscriber's element is cast to ResponseBody, and body.string() reads it
                // once.
                ResponseBody body = (ResponseBody) ob;

                try {
                    JSONObject jsonResult = new JSONObject(body.string());
                    // On code 00000 the reply's data goes into the bundle under CARINFO; status
                    // "1" opens SecondShareCarActivity, and any other status, including null,
                    // opens OpenQuarterActivity.
                    if (jsonResult.getString("code").equals("00000")) {

                        NearQuarterBean nearQuarterBean = new Gson().fromJson(jsonResult.toString(), NearQuarterBean.class);
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("CARINFO", nearQuarterBean.getData());

                        if ("1".equals(nearQuarterBean.getData().getStatus())) {
                            Loading.jumpActivity("/ui/SecondShareCarActivity", bundle, 0, mActivity);
                        } else {
                            Loading.jumpActivity("/ui/OpenQuarterActivity", bundle, 0, mActivity);
                        }


                    } else if ("10005".equals(jsonResult.getString("code"))) {
                        if (csdDialogwithBtn != null) {
                            csdDialogwithBtn.dismiss();
                        }
                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                        RegiesterPush.cancle(mActivity);
                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true,
                                true, false, false);
                        csdDialogwithBtn.setNoListener(new DialogNoListener() {
                            @Override
                            public void setOnNoListener() {
                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                // CLEAR_TOP brings an existing HomeActivity to the front and
                                // finishes the activities above it in the task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                SharedUtil.putString(mActivity, "isOrder", "");
                                //退出登录
                                SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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
                                //退出登录
                                SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;

                                RegiesterPush.cancle(mActivity);

                            }
                        });
                        csdDialogwithBtn.show();

                    } else {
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
     * After unbind the view fields are null; onPoiSearched and overRefresh check for that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Starts over at page 1 and asks for a result that replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isFresh = true;
        index = 1;
        // Without both coordinates nothing is searched, so the pull just ends.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            initPoiSearch(1, 20, Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            overRefresh();
        }
    }

    /**
     * index grows before the search, so the first load-more asks for page 2. Example: after two
     * load-mores index is 3, and a refresh or new keyword sets it back to 1.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshlayout) {

        isFresh = false;
        index++;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            initPoiSearch(index, 20, Double.parseDouble(lat), Double.parseDouble(lng));
        } else {
            overRefresh();
        }

    }

    /**
     * Refresh is allowed only while the list is at its top, where canScrollVertically(-1) is
     * false. Load-more is turned on once the last adapter row is visible and the list has
     * children; this class never turns it off again.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }


        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 20 rows and last visible position 19, which equals 20 - 1, load-more is
        // enabled.
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();

        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }

}
