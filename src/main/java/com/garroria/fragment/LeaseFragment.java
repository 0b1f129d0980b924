/*
 * Shows the user's rented spaces in a RecyclerView with pull-to-refresh, or an empty-state panel
 * when there are none. getUserList sends a signed request. A reply with code "00000" is parsed
 * into LeaseBean, its rent list replaces dataList, and setRv builds a fresh LeaseAdapter, while
 * setVisible toggles parkLl on dataList's size. RefreshData triggers onRefresh to reload, and
 * onScrolled allows pulling only while the list is at its top. Tapping the add image opens a route
 * for result.
 */
package com.garroria.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.LeaseAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LeaseBean;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.PullToMoreAnimation;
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

public class LeaseFragment extends BaseFragment implements Action1<View>, OnReshListener, OnRecyviewScrollListener {


    @BindView(R2.id.center_ll)
    LinearLayout commonLl;
    @BindView(R2.id.sharespace_add)
    ImageView sharespaceAdd;
    @BindView(R2.id.header_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.header_tv)
    TextView headTv;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.sharespace_cv)
    CardView sharespaceCv;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;


    Unbinder unbinder;

    /**
     * Replaced in place by setRv and handed to each new adapter; setVisible reads only its size.
     */
    List<LeaseBean.DataBean.RenListBean> dataList = new ArrayList<>();




    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sharespace, container, false);
    }

    @Override
    protected void initArguments(Bundle arguments) {

    }

    @Override
    public void initData() {
        // Swaps the add and empty-state images of the share-space layout this fragment inflates,
        // then runs the first load.
        sharespaceAdd.setImageResource(R.mipmap.addpark);
        parkIv.setImageResource(R.mipmap.stopcar_empty);
        getUserList();
    }



    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, sharespaceAdd);
        // This fragment is the scroll listener, so onScrolled runs as the list moves.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));

        // RefreshData gets the header and footer views and takes this fragment as the
        // OnReshListener whose onRefresh reloads the list.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    /**
     * Stops the refresh spinner; refresh is null after onDestroyView unbinds, and finishRefresh is
     * only called while refreshing is enabled.
     */
    private void overRefresh() {

        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserList();
    }

    /**
     * Load-more does nothing; the whole list comes in one request.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    /**
     * Sends userId and loginIdentifier, sorted by the TreeMap, through DataUtil.getSignMap.
     * overRefresh, setRv and setVisible each check their views for null, so a reply arriving after
     * unbind does not touch cleared fields.
     */
    public void getUserList() {


        TreeMap<String, String> paramMap = new TreeMap<>();

        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));

        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getRentUserSpaceList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {

                    @Override
                    public void onNext(Object ob) {
                        // The spinner is stopped first, so it ends even when parsing below fails.
                        overRefresh();
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Gson gson = new Gson();
                                // Gson parses the same JSON a second time to reach data.renList.
                                LeaseBean bussiness = gson.fromJson(jsonResult.toString(), LeaseBean.class);
                                setRv(bussiness.getData().getRenList());
                                // setRv has already run setVisible; this second call gives the
                                // same result.
                                setVisible();


                            } else {

                                // Code "10005" shows nothing and leaves the empty panel as it was;
                                // other codes show info and update the panel from the current
                                // dataList.
                                if (!"10005".equals(jsonResult.getString("code"))) {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));

                                    setVisible();
                                }
                            }
                        } catch (JSONException e) {
                            // A parse or read failure is only printed; dataList and the panel keep
                            // their previous state.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        // With dataList unchanged, the panel reflects the last successful load.
                        setVisible();
                        overRefresh();
                    }
                });
    }


    /**
     * Replaces the data before the null check, so dataList stays current even when the views are
     * gone.
     */
    private void setRv(List<LeaseBean.DataBean.RenListBean> result) {
        dataList.clear();
        dataList.addAll(result);

        setVisible();
        if (refreshRv == null) {
            return;
        }
        // A new adapter and layout manager are attached on every load instead of updating the
        // previous adapter.
        LeaseAdapter parkLotAdapter = new LeaseAdapter(dataList);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshRv.setAdapter(parkLotAdapter);
        parkLotAdapter.openLoadAnimation(2);

    }


    /**
     * Shows parkLl only when dataList is empty; for example 0 items make it VISIBLE and 4 items
     * make it GONE.
     */
    private void setVisible() {
        if (parkLl != null) {
            if (dataList.size() > 0) {
                parkLl.setVisibility(View.GONE);
            } else {
                parkLl.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Refresh is switched off, then back on only when the list cannot scroll up
     * (canScrollVertically(-1) is false), so pulling down mid-list scrolls instead of refreshing.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // unbinder must be set here because onDestroyView calls unbind on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void call(View view) {
        // Only sharespaceAdd is registered, so every click opens this route. greenChannel skips
        // ARouter's interceptors, and navigation with mActivity and 200 starts it for a result
        // through the host activity.
        ARouter.getInstance().build("/ui/ChooseQuarterActivity").greenChannel().navigation(mActivity, 200);
    }


}
