/*
 * Shows the signed-in user's collected parking lots in a pull-to-refresh list. initData hides the
 * add card, sets the empty-state image and requests the list. A successful reply is parsed with
 * Gson, copied into collectListBeanList and shown through CarCollectionAdapter, and then the empty
 * placeholder is shown or hidden according to the list size. A pull gesture reruns the same
 * request, refresh is enabled only while the list sits at its top, and tapping a row opens the lot
 * details screen through ARouter with that row's ids.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.CarCollectionAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.constant.Constant;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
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
 * 功能：我的收藏
 */

public class UserCollectionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnReshListener, OnRecyviewScrollListener {

    @BindView(R2.id.sharespace_add)
    ImageView sharespaceAdd;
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
    @BindView(R2.id.sharespace_cv)
    CardView sharespace_cv;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;
    //适配器
    private CarCollectionAdapter carCollectionAdapter;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Owned list behind the adapter: setCollectionRv replaces its contents in place, and
     * onItemClick indexes it by adapter position, so both always read the same items.
     */
    List<MyParkingSpaceBean.DataBean.CollectListBean> collectListBeanList = new ArrayList<MyParkingSpaceBean.DataBean.CollectListBean>();

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_sharespace, container, false);
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void initData() {
        //隐藏车位加号
        sharespace_cv.setVisibility(View.GONE);
        //设置空车位图
        parkIv.setImageResource(R.mipmap.stopcar_empty);
        // The UI setup above runs before the request, so the empty image is already in place if
        // the reply is empty.
        getCollcetionList();
    }

    public void getCollcetionList() {
        // When the login check returns false, the method returns before any request, so no
        // callback below runs and the list stays as it was.
        if (!DataUtil.startLoginActivity()) return;//判断是否登录
        // TreeMap iterates keys in sorted order (loginIdentifier, userId, version) when getSignMap
        // builds the signed parameters.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("userId", Loading.getUserId(getContext()));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        treeMap.put("version", "1");

        // Sends the signed map to getParkLotList; onNext or onError below then finishes the
        // refresh and updates the placeholder.
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getParkLotList(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.<Object>defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object value) {
                        // Runs before parsing, so the refresh header stops even when the body
                        // cannot be read or parsed.
                        overRefresh();
                        // The cast assumes the call emits an okhttp ResponseBody; string() reads
                        // the whole body, and a body can only be read once.
                        ResponseBody response = (ResponseBody) value;
                        JSONObject obj;
                        try {
                            obj = new JSONObject(response.string());
                            // Only code "00000" replaces the list. Any other code, and any
                            // JSONException or IOException caught below, leaves
                            // collectListBeanList as it was.
                            if ("00000".equals(obj.getString("code"))) {
                                Gson gson = new Gson();
                                // Gson parses the whole reply text again into MyParkingSpaceBean
                                // to get the typed collect list.
                                MyParkingSpaceBean myParkingSpaceBean = gson.fromJson(obj.toString(), MyParkingSpaceBean.class);
                                setCollectionRv(myParkingSpaceBean.getData().getCollectList());

                            } else if ("10005".equals(obj.getString("code"))) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try in every outcome of onNext, so the placeholder
                        // matches whatever the list now holds.
                        setVisible();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the list is untouched, but the placeholder and the
                        // refresh header are still updated.
                        super.onError(e);
                        setVisible();
                        overRefresh();
                    }
                });
    }

    /**
     * Copies into the owned list before checking the view, so collectListBeanList is current even
     * when refreshRv is null after unbind. If collectList is null, addAll throws a
     * NullPointerException, and the catches in onNext do not handle that exception.
     */
    private void setCollectionRv(List<MyParkingSpaceBean.DataBean.CollectListBean> collectList) {
        collectListBeanList.clear();
        collectListBeanList.addAll(collectList);
        if (refreshRv == null) return;
        // The first call creates the adapter and layout manager. Later calls keep both and pass
        // the same list instance to updateDatas.
        if (carCollectionAdapter == null) {
            carCollectionAdapter = new CarCollectionAdapter(collectListBeanList, mActivity);

            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(carCollectionAdapter);
        } else {
            carCollectionAdapter.updateDatas(collectListBeanList);
        }
        carCollectionAdapter.openLoadAnimation(2);

        carCollectionAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置缺省面是否可见
     */
    private void setVisible() {
        // Guards against a reply that arrives after unbind, when parkLl is null. For example, 3
        // items hide the placeholder and 0 items show it.
        if (parkLl != null) {
            if (collectListBeanList.size() > 0) {
                parkLl.setVisibility(View.GONE);
            } else {
                parkLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        //滚动
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        //下拉刷新
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which builds the view that the ids are looked up
        // in.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the null checks in setCollectionRv, setVisible
        // and overRefresh cover replies that arrive late.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Each value is turned into a String by concatenation; for example, 42 becomes "42" and a
        // null object becomes "null".
        bundle.putString("id", collectListBeanList.get(position).getId() + "");
        bundle.putString("isOnLine", collectListBeanList.get(position).getIsOnlineDoor() + "");
        bundle.putString("lotId", collectListBeanList.get(position).getLotId() + "");
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance()
                .build("/ui/ParkLotDetailsActivity")
                .with(bundle)
                .greenChannel()
                .navigation();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the whole list. onAddToMore below does nothing, so there is no paging.
        getCollcetionList();
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    /**
     * 结束刷新
     */
    private void overRefresh() {
        // Skips the call when refresh is null after unbind, or while onScrolled has turned
        // refreshing off.
        if (refresh != null && refresh.isEnableRefresh()) {
            refresh.finishRefresh();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int x, int y) {
        // Refresh is turned off on every scroll and turned back on only when
        // canScrollVertically(-1) is false, meaning the list is at its top, so a pull starts a
        // refresh only from there.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }
}
