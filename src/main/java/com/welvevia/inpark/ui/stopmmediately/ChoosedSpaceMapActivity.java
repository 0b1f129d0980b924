/*
 * Shows a parking lot's floor list beside a CustomSpaceView that draws the space map of the
 * selected floor, given the space number from the intent. On first start it fetches the floor
 * names for lotId, then picks the floor passed in, or the first one, and fetches that floor's map.
 * Tapping a floor makes it the only chosen row and fetches its map again, and the arrow button
 * brings the row three below the first visible one to the top. The floor list, chosen floor, map
 * data and space number are saved on recreation, so a restored screen can redraw without fetching
 * the map again. getParkingDetail looks up one space and hands it back as the activity result.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.stopimmediate.ChooseSpaceAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.SpaceFloorBean;
import com.welvevia.inpark.bean.SpaceInfoBean;
import com.welvevia.inpark.bean.orderbean.ParkingBean;
import com.welvevia.inpark.bean.orderbean.ParkingMapBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customview.CustomSpaceView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosedSpaceMapActivity extends BaseActivity implements CustomSpaceView.OnChooseSpaceListener {
    @BindView(R.id.custom_spaceview)
    CustomSpaceView customSpaceView;
    @BindView(R.id.scroll_jiantou)
    RelativeLayout scroll_jiantou;//滚动箭头
    @BindView(R.id.choose_space_rv)
    RecyclerView choose_space_rv;//选择车位楼层

    private ChooseSpaceAdapter chooseSpaceMapAdapter;

    private MyApplication mMyApplication;

    /**
     * Floor rows shown by the list. The adapter shares this same ArrayList, so it is only cleared
     * and refilled, never replaced. Being an ArrayList is also what lets onSaveInstanceState store
     * it as Serializable.
     */
    private List<SpaceFloorBean.DataBean> list;

    private ParkingBean.CarportsBean choosedSpace;//选中的车位
    private SpaceFloorBean.DataBean choosedFloorbean;//选中楼层

    /**
     * Adapter position that smoothMoveToPosition wants at the top of the list. move is set when
     * that row is still below the screen, and RecyclerViewListener clears it once it has finished
     * the alignment.
     */
    private int mIndex;//滑动的下标
    private boolean move = false;
    private LinearLayoutManager mLinearLayoutManager;
    private SVProgressHUD mSVProgressHUD;
    private Gson gson;
    /**
     * Map data of the floor last loaded by initData. When it is non-null, setRvData draws it
     * directly instead of requesting it again.
     */
    private ParkingBean spaceBean1;

    private String lotId;//停车场id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosed_space_map);
        ButterKnife.bind(this);
        mMyApplication=MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        gson=new Gson();
        setViewType(StateViews.TYPE_CONTENT);
        customSpaceView = (CustomSpaceView) findViewById(R.id.custom_spaceview);

        Intent intent=getIntent();
        lotId=intent.getStringExtra("lotId");
        String spaceFloor=intent.getStringExtra("spaceFloor");
        // spaceNum is read from the intent here but is replaced by the saved value on restore.
        spaceNum = intent.getStringExtra("spaceNo");

        // initView has to run before either branch because it creates list and the adapter that
        // both branches fill.
        initView();
        // A fresh start fetches the floor list, and the map request then follows through
        // setRvData. A restore rebuilds from the bundle and fetches floors again only when the
        // saved list is empty.
        if (savedInstanceState==null){
            getSpaceFloor(spaceFloor);
        }else {
            list.clear();
            list.addAll((List<SpaceFloorBean.DataBean>) savedInstanceState.getSerializable("spaceList"));
            spaceBean1 = (ParkingBean) savedInstanceState.getSerializable("SpaceBean");
            choosedSpace = (ParkingBean.CarportsBean) savedInstanceState.getSerializable("chooseSpace");
            choosedFloorbean = (SpaceFloorBean.DataBean) savedInstanceState.getSerializable("chooseFloorBean");
            spaceNum = savedInstanceState.getString("spaceNum");
            // setRvData applies the restored selection. It redraws the saved map if spaceBean1
            // survived, and otherwise requests the chosen floor's map.
            setRvData(spaceFloor);
            if (list.isEmpty()) {
                getSpaceFloor(spaceFloor);
            }
        }
    }

    /**
     * Requests the map of one floor of lotId. Without network it only shows a toast, and without a
     * logged-in user it sends nothing. Network failures and bad response codes leave the screen as
     * it is.
     */
    private void initData(String floor) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            if (mMyApplication.getUserInfo() != null) {
                String url = "https://api.lotservice.example/client_new/easily_inpark/sys/getMapData";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("lotId", "" + lotId);
                paramMap.put("floorName", floor);
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        ParkingMapBean parkingMapBean=gson.fromJson(response.get(),ParkingMapBean.class);
                        // Only code "00000" counts as success. A null parse result, which Gson
                        // returns for an empty body, also falls to the no-data branch.
                        if (parkingMapBean!=null&&"00000".equals(parkingMapBean.getCode())){
                            setViewType(StateViews.TYPE_CONTENT);
                            // The new floor's map replaces spaceBean1, so a later save or restore
                            // keeps the floor shown last.
                            spaceBean1=parkingMapBean.getData();
                            customSpaceView.setData(spaceBean1, spaceNum);
                        }else {
                            setErrorContent("暂无车位图信息");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                    }
                });
            }
        }

    }

    /**
     * Wires the floor list: a vertical LinearLayoutManager, the adapter over list, the scroll
     * listener that completes arrow-driven scrolls, and the row and arrow click handlers.
     */
    private void initView() {
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        choose_space_rv.setLayoutManager(mLinearLayoutManager);
        chooseSpaceMapAdapter = new ChooseSpaceAdapter(list, this);
        choose_space_rv.setAdapter(chooseSpaceMapAdapter);
        choose_space_rv.addOnScrollListener(new RecyclerViewListener());
        chooseSpaceMapAdapter.setOnItemClickListener(new ChooseSpaceAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Exactly one row ends up chosen: the clicked one is set and every other row is
                // cleared. The adapter then redraws a single selection before the map for that
                // floor is requested.
                choosedFloorbean = list.get(position);
                for (int x = 0; x < list.size(); x++) {
                    if (position == x) {
                        list.get(x).setChoosed(true);
                    } else {
                        list.get(x).setChoosed(false);
                    }
                }
                chooseSpaceMapAdapter.notifyDataSetChanged();
                initData(list.get(position).getFloorName());
            }
        });

        scroll_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothMoveToPosition();
            }
        });
    }

    /**
     * Finishes a scroll started by smoothMoveToPosition when the target row was below the screen.
     * Once the row is attached, the list is scrolled by that row's top offset so the row sits at
     * the top.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Whichever of the two callbacks sees move first clears it, so the correction runs
            // once per arrow tap.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                // n is the target's index among the attached children. For example, mIndex 7 with
                // first visible 2 gives n 5, which is used only if at least six children are
                // attached; otherwise the correction is skipped.
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < choose_space_rv.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = choose_space_rv.getChildAt(n).getTop();
                    //最后的移动
                    choose_space_rv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                // Here the offset is applied at once with scrollBy rather than smoothly.
                move = false;//找到y对应的pos的子项并滚动
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < choose_space_rv.getChildCount()) {
                    //获取要置顶的项顶部离RecyclerView顶部的距离
                    int top = choose_space_rv.getChildAt(n).getTop();
                    //最后的移动
                    choose_space_rv.scrollBy(0, top);
                }
            }
        }
    }

    /**
     * Brings the row three below the first visible one to the top. With rows 2 to 6 visible,
     * mIndex is 5 and is on screen, so the list scrolls by the top of child 3. With rows 2 to 4
     * visible, mIndex 5 is past the last row, so the list first scrolls to it and sets move for
     * the listener to finish.
     */
    private void smoothMoveToPosition() {
        // Stopping a running scroll first makes the visible positions read next match the settled
        // layout.
        choose_space_rv.stopScroll();

        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        //然后区分情况
        //当要置顶的项在当前显示的第一个项的前面时
        mIndex = firstItem + 3;
        if (mIndex <= firstItem) {
            choose_space_rv.smoothScrollToPosition(mIndex);
        }
        else if (mIndex <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = choose_space_rv.getChildAt(mIndex - firstItem).getTop();
            choose_space_rv.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            //先滚动到该位置，再在RecyclerViewListener中完成置顶
            choose_space_rv.smoothScrollToPosition(mIndex);
            move = true;
        }
    }

    /**
     * Fetches the details of one space of lotId while a progress HUD is shown, and the HUD is
     * dismissed on every path. On a "00000" response with data, the space is marked checked and
     * returned as the parkingInfo extra with RESULT_OK, and then the activity finishes; otherwise
     * an error message is shown.
     */
    private void getParkingDetail(String spaceId) {
        mSVProgressHUD.showWithStatus("处理中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else if (mMyApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.lotservice.example/client_new/easily_inpark/pk/lot/getSpaceInfo";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("spaceId", spaceId);
            paramMap.put("lotId", lotId);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson = new Gson();
                    SpaceInfoBean parkingSpace = gson.fromJson(response.get(), SpaceInfoBean.class);
                    if (parkingSpace != null && "00000".equals(parkingSpace.getCode()) && parkingSpace.getData() != null) {
                        parkingSpace.getData().setChecked(true);
                        Intent intent = new Intent();
                        intent.putExtra("parkingInfo", parkingSpace.getData());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Both failure callbacks wait 800 ms before swapping the progress HUD for the
                    // error message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 800L);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 800L);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onChooseSpace(ParkingBean.CarportsBean space) {

    }

    /**
     * Fetches the floor names of lotId. On a "00000" response with data, the list is refilled in
     * place and setRvData picks the floor named spaceFloor and loads its map; other responses
     * switch to the no-data state. Without network it only toasts, and without a logged-in user it
     * sends nothing.
     */
    public void getSpaceFloor(String spaceFloor) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
        } else {
            if (mMyApplication.getUserInfo() != null) {
                String url = "https://api.lotservice.example/client_new/easily_inpark/sys/getFloorName";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("lotId", "" + lotId);
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        SpaceFloorBean spaceFloorBean=gson.fromJson(response.get(),SpaceFloorBean.class);
                        if (spaceFloorBean!=null&&"00000".equals(spaceFloorBean.getCode())&&spaceFloorBean.getData()!=null){
                            setViewType(StateViews.TYPE_CONTENT);
                            list.clear();
                            list.addAll(spaceFloorBean.getData());
                            setRvData(spaceFloor);
                        }else{
                            setErrorContent("暂无车位图信息");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                    }
                });
            }
        }
    }

    /**
     * Space number from the intent, passed with the map data to customSpaceView and kept across
     * recreation.
     */
    private String spaceNum;//车位信息

    /**
     * Chooses the selected floor, shows its map and sizes the floor list. An existing
     * choosedFloorbean is kept, matched against the rows by reference. Otherwise the floor whose
     * name equals spaceFloor is taken, or the first floor when spaceFloor is empty.
     */
    private void setRvData(String spaceFloor) {
        if (list != null && list.size() > 0) {
            if (choosedFloorbean == null) {
                if (TextUtils.isEmpty(spaceFloor)) {//没有进行过车位选择
                    choosedFloorbean = list.get(0);
                    list.get(0).setChoosed(true);
                } else {
                    // If no name matches, every row is cleared and choosedFloorbean stays null, so
                    // the map request below falls back to the first floor's name.
                    for (SpaceFloorBean.DataBean dataBean : list) {
                        if (dataBean.getFloorName().equals(spaceFloor)) {
                            choosedFloorbean = dataBean;
                            dataBean.setChoosed(true);
                        }else {
                            dataBean.setChoosed(false);
                        }
                    }
                }
            }else {
                for (SpaceFloorBean.DataBean dataBean : list) {
                    if (dataBean == choosedFloorbean) {
                        dataBean.setChoosed(true);
                    }else {
                        dataBean.setChoosed(false);
                    }
                }
            }
            // A map kept from before recreation is drawn directly; otherwise it is requested for
            // the chosen floor.
            if (spaceBean1 == null) {
                if (choosedFloorbean == null) {
                    initData(list.get(0).getFloorName());
                }else
                    initData(choosedFloorbean.getFloorName());
            } else {
                customSpaceView.setData(spaceBean1,spaceNum);
            }
        }
        // The cast requires the list to sit in a LinearLayout. Rows are 40dp tall, so up to three
        // floors get their exact height with the arrow hidden: two floors give 80dp and none gives
        // 0. More floors are capped at 120dp, with the arrow shown for scrolling the rest.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) choose_space_rv.getLayoutParams();
        if (list.size() > 3) {
            layoutParams.height = InparkUtils.dp2px(this, 40 * 3);
            scroll_jiantou.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = InparkUtils.dp2px(this, 40 * list.size());
            scroll_jiantou.setVisibility(View.GONE);
        }

        choose_space_rv.setLayoutParams(layoutParams);

        chooseSpaceMapAdapter.notifyDataSetChanged();
    }


    @Override
    protected void reLoad() {

    }


    @Override
    protected View getTopBar() {
        // Title bar whose back arrow finishes the activity without setting a result.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("地图")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {

                    }
                }).build().getTitleView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads. The cast holds because initView creates
        // list as an ArrayList.
        outState.putSerializable("spaceList", (Serializable) list);
        outState.putSerializable("SpaceBean", spaceBean1);
        outState.putSerializable("chooseSpace", choosedSpace);
        outState.putSerializable("chooseFloorBean", choosedFloorbean);
        outState.putString("spaceNum", spaceNum);
        super.onSaveInstanceState(outState);
    }
}
