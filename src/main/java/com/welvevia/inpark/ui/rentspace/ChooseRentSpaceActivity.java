/*
 * Lists the fixed rent spaces of one lot, fetched page by page, and returns the space the user
 * taps as the activity result. onCreate reads lotId and any earlier choice from the intent, then
 * initView wires pull-to-refresh, the recycler and a drop-down popup, and fires the first request.
 * The popup offers floor filters and price sorts; the picked options live in shared fields that
 * requestRentPayRecord turns into query parameters. The index, chooseType and isFirstEnter fields
 * carry paging, popup mode and first-load state between the handlers and the request callbacks.
 */
package com.welvevia.inpark.ui.rentspace;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.welvevia.inpark.adapter.sharespaceadapter.ChooseRentSpaceAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.rent.FixSpaceBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseRentSpaceActivity extends BaseActivity {
    @BindView(R.id.choose_rentspace_rv)
    PullToRefreshLayout rent_recordRv;
    @BindView(R.id.choose_rule_px)
    TextView chooseRulePx;
    @BindView(R.id.choose_floor_px)
    TextView chooseFloorPx;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.background_gray)
    View backgroundGray;
    /**
     * This is the pullable view inside rent_recordRv, taken in initView; it must be set before
     * initRecyclerView uses it.
     */
    private WrapRecyclerView stop_immmediately_rv;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Stays true until the first response, failure or response-code error; the progress HUD is
     * shown and dismissed only while it is true.
     */
    private boolean isFirstEnter = true;
    /**
     * Page size sent as "count"; a later page with fewer items than this turns load-more off.
     */
    private int count = 20;
    /**
     * One-based page number; it is reset to 1 on refresh, filter change and reLoad, and stepped
     * back when a later page fails.
     */
    private int index = 1;
    private ChooseRentSpaceAdapter mAdapter;
    private MyApplication myApplication;
    private String lotId;
    /**
     * Backs RuleAdapter and is rebuilt with floor or sort options each time the popup opens or
     * switches mode.
     */
    private List<CarCardInfo.Data.CardInfo> carCardInfoList;
    private PopupWindow popWindow;
    /**
     * 1 means the popup lists floors and 2 means sort orders; 0 is the value before the popup has
     * first opened.
     */
    private int chooseType;
    /**
     * Last floor and sort options picked, null until one is; their status feeds the request and
     * their text re-marks the option in a rebuilt list.
     */
    private CarCardInfo.Data.CardInfo choosePxfloor;
    private CarCardInfo.Data.CardInfo choosePxMoney;
    /**
     * Space passed in under "chooseSpaceName", may be null; results with the same spaceRentId are
     * flagged as chosen.
     */
    private FixSpaceBean.DataBean choosedSpace;
    /**
     * Set in getTopBar; the popup drops down below it.
     */
    private View topView;

    /**
     * Accumulates every loaded page; the item click handler indexes it by the adapter's position.
     */
    private List<FixSpaceBean.DataBean> chooseSpaceList;
    /**
     * 列表刷新
     */
    private void initView() {
        // Load-more starts off and is only switched on by a pull-down refresh or reLoad.
        rent_recordRv.setPullUpEnable(false);
        rent_recordRv.setPullDownEnable(true);
        rent_recordRv.setOnPullListener(new PullToRefreshLayout.OnPullListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh turns load-more back on, in case a short page switched it off, and
                // restarts from page 1.
                rent_recordRv
                        .setPullUpEnable(true);
                index = 1;
                requestRentPayRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; the failure paths step it back.
                index++;
                requestRentPayRecord();
            }
        });
        // Must run before initRecyclerView, which configures this view.
        stop_immmediately_rv = (WrapRecyclerView) rent_recordRv.getPullableView();
        initRecyclerView();
        requestRentPayRecord();
    }

    private void initRecyclerView() {
        // Created here, before the first request in initView, so the success callback always has a
        // list to fill.
        chooseSpaceList = new ArrayList<>();
        stop_immmediately_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseRentSpaceAdapter(this);
        // Builds the popup and the filter click handlers; it relies on chooseFloorPx, chooseRulePx
        // and backgroundGray already being bound in onCreate.
        addHeadView();
        stop_immmediately_rv.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                Intent intent = new Intent();
                // The result uses the same "chooseSpaceName" key that onCreate reads, so a caller
                // can pass the result back to reopen with that space marked.
                intent.putExtra("chooseSpaceName", (Serializable) chooseSpaceList.get(position));
                setResult(RESULT_OK, intent);
                finish();

            }
        });
    }

    private void addHeadView() {
        carCardInfoList = new ArrayList<>();
        // The popup layout has its own floor and sort headers, found inside the popup view, so
        // they are separate views from the bound activity headers.
        View popwindow = LayoutInflater.from(ChooseRentSpaceActivity.this).inflate(R.layout.rent_space_popwindow, null, false);
        ListView listView = (ListView) popwindow.findViewById(R.id.rent_space_lv);
        final TextView popFloorPx = (TextView) popwindow.findViewById(R.id.choose_floor_px);
        final TextView popRulePx = (TextView) popwindow.findViewById(R.id.choose_rule_px);
        final RuleAdapter ruleAdapter = new RuleAdapter();
        listView.setAdapter(ruleAdapter);
        // The popup is focusable with a white background and takes outside touches, so a tap
        // outside it closes it.
        popWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        chooseFloorPx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the floor list sets mode 1, puts an up arrow on the popup's floor header
                // and refills the list with four options whose status runs 0 to 3.
                chooseType = 1;
                Drawable drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_up);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                popFloorPx.setCompoundDrawables(null, null, drawableTop, null);
                carCardInfoList.clear();
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("不限", 0, false));
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下1层", 1, false));
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下2层", 2, false));
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下3层", 3, false));
                // An option is marked by matching display text, because each rebuild creates new
                // option objects; choosing "地下2层" earlier flags the new "地下2层" item.
                if (choosePxfloor != null)
                    for (CarCardInfo.Data.CardInfo cardInfo : carCardInfoList)
                        if (cardInfo.getCarNo().equals(choosePxfloor.getCarNo()))
                            cardInfo.setChoosed(true);
                ruleAdapter.notifyDataSetChanged();
                // The gray overlay appears with the popup and is hidden again in onDismiss.
                backgroundGray.setVisibility(View.VISIBLE);
                popWindow.showAsDropDown(topView, 0, 0);

            }
        });
        chooseRulePx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the sort list sets mode 2 and refills the list with three options whose
                // status runs 0 to 2.
                chooseType = 2;
                Drawable drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_up);
                drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                popRulePx.setCompoundDrawables(null, null, drawableTop, null);
                carCardInfoList.clear();
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("默认排序", 0, false));
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("价格升序", 1, false));
                carCardInfoList.add(new CarCardInfo.Data.CardInfo("价格降序", 2, false));
                if (choosePxMoney != null)
                    for (CarCardInfo.Data.CardInfo cardInfo : carCardInfoList)
                        if (cardInfo.getCarNo().equals(choosePxMoney.getCarNo()))
                            cardInfo.setChoosed(true);
                ruleAdapter.notifyDataSetChanged();
                backgroundGray.setVisibility(View.VISIBLE);
                popWindow.showAsDropDown(topView, 0, 0);
            }
        });
        popFloorPx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a header inside the open popup only rebuilds when it changes mode; this
                // header gets the up arrow and the other the down arrow.
                if (chooseType != 1) {
                    chooseType = 1;
                    Drawable drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_up);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    popFloorPx.setCompoundDrawables(null, null, drawableTop, null);
                    drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_down);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    popRulePx.setCompoundDrawables(null, null, drawableTop, null);
                    carCardInfoList.clear();
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("不限", 0, false));
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下1层", 1, false));
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下2层", 2, false));
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("地下3层", 3, false));
                    if (choosePxfloor != null)
                        for (CarCardInfo.Data.CardInfo cardInfo : carCardInfoList)
                            if (cardInfo.getCarNo().equals(choosePxfloor.getCarNo()))
                                cardInfo.setChoosed(true);
                    ruleAdapter.notifyDataSetChanged();
                }
            }
        });
        // Mirror of the floor header handler for the sort list.
        popRulePx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseType != 2) {
                    Drawable drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_up);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    popRulePx.setCompoundDrawables(null, null, drawableTop, null);
                    drawableTop = ContextCompat.getDrawable(ChooseRentSpaceActivity.this, R.drawable.jiantou_down);
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    popFloorPx.setCompoundDrawables(null, null, drawableTop, null);
                    chooseType = 2;
                    carCardInfoList.clear();
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("默认排序", 0, false));
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("价格升序", 1, false));
                    carCardInfoList.add(new CarCardInfo.Data.CardInfo("价格降序", 2, false));
                    if (choosePxMoney != null)
                        for (CarCardInfo.Data.CardInfo cardInfo : carCardInfoList)
                            if (cardInfo.getCarNo().equals(choosePxMoney.getCarNo()))
                                cardInfo.setChoosed(true);
                    ruleAdapter.notifyDataSetChanged();

                }
            }
        });
        // Runs however the popup closes, so the overlay is always hidden with it.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundGray.setVisibility(View.GONE);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is stored for the current mode, and both the activity header and the
                // popup header show its text in the base color.
                if (chooseType == 1) {
                    choosePxfloor = carCardInfoList.get(position);
                    chooseFloorPx.setText(choosePxfloor.getCarNo());
                    chooseFloorPx.setTextColor(ContextCompat.getColor(ChooseRentSpaceActivity.this, R.color.app_base_color));
                    popFloorPx.setText(choosePxfloor.getCarNo());
                    popFloorPx.setTextColor(ContextCompat.getColor(ChooseRentSpaceActivity.this, R.color.app_base_color));
                } else if (chooseType == 2) {
                    choosePxMoney = carCardInfoList.get(position);
                    chooseRulePx.setText(choosePxMoney.getCarNo());
                    chooseRulePx.setTextColor(ContextCompat.getColor(ChooseRentSpaceActivity.this, R.color.app_base_color));
                    popRulePx.setText(choosePxMoney.getCarNo());
                    popRulePx.setTextColor(ContextCompat.getColor(ChooseRentSpaceActivity.this, R.color.app_base_color));
                }
                // Any pick closes the popup and reloads from page 1 with both the floor and sort
                // filters applied.
                popWindow.dismiss();
                index = 1;
                requestRentPayRecord();
            }
        });
    }

    private void requestRentPayRecord() {
        // Only the first load shows the HUD; later loads rely on the pull indicators.
        if (isFirstEnter)
            mSVProgressHUD.showWithStatus("加载中...");
        // When offline the method stops here after finishing the pull, taking back a page
        // advanced by load-more, and a toast.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            if (isFirstEnter)
                mSVProgressHUD.dismissImmediately();
            // Both indicators are finished with 1 because either a refresh or a load-more may be
            // running.
            rent_recordRv.refreshFinish(1);
            rent_recordRv.loadmoreFinish(1);
            // If load-more had moved index from 2 to 3, going back sets it to 2, so the next
            // load-more asks for page 3 again.
            if (index > 1)
                index--;
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://parking.example/client_new/easily_inpark/rent/space/getFixedSpaceList";
        Map<String, String> paramMap = new HashMap<>();
        // User id and login identifier come from the application's user info, lotId from the
        // intent, and paging values are sent as decimal strings.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", lotId);
        paramMap.put("index", index + "");
        paramMap.put("count", count + "");
        // The filters are sent only once picked; "价格升序" sends priceType "1", and "不限" sends floor
        // "0" rather than leaving the floor out.
        if (choosePxMoney != null)
            paramMap.put("priceType", choosePxMoney.getStatus() + "");
        if (choosePxfloor != null)
            paramMap.put("floor", choosePxfloor.getStatus() + "");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url,
                paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        if (isFirstEnter)
                            mSVProgressHUD.dismissImmediately();
                        isFirstEnter = false;
                        Gson gson = new Gson();
                        FixSpaceBean parkingSpaceBean = gson.fromJson(response.get(), FixSpaceBean.class);
                        // Only code "00000" counts as success; a null parse result also takes the
                        // else branch.
                        if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                            setViewType(StateViews.TYPE_CONTENT);
                            // Page 1 replaces the list; an empty or missing data array clears it,
                            // shows the empty view and toasts.
                            if (index == 1) {
                                rent_recordRv.refreshFinish(0);
                                if (parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0) {
                                    emptyView.setVisibility(View.GONE);
                                    chooseSpaceList.clear();
                                    chooseSpaceList.addAll(parkingSpaceBean.getData());
                                } else {
                                    chooseSpaceList.clear();
                                    mAdapter.notifyDataSetChanged();
                                    emptyView.setVisibility(View.VISIBLE);
                                    MyToast.show(ChooseRentSpaceActivity.this, "暂无车位");
                                }
                            } else {
                                // Later pages append; a short page, such as 12 items when count is
                                // 20, turns load-more off.
                                rent_recordRv.loadmoreFinish(0);
                                if (parkingSpaceBean.getData() != null)
                                    chooseSpaceList.addAll(parkingSpaceBean.getData());
                                if (parkingSpaceBean.getData() == null || parkingSpaceBean.getData().size() < count) {
                                    rent_recordRv.setPullUpEnable(false);
                                }
                            }
                            // Every loaded item is checked against the space passed in, so the
                            // mark also appears on items from later pages.
                            if (choosedSpace != null) {
                                for (FixSpaceBean.DataBean parkingDetail : chooseSpaceList) {
                                    if (parkingDetail.getSpaceRentId().equals(choosedSpace.getSpaceRentId())) {
                                        parkingDetail.setIfChoosed(true);
                                    }
                                }
                            }
                            // The adapter receives the same list instance, so later appends only
                            // need a notify.
                            mAdapter.setParkingBeanList(chooseSpaceList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On page 1 the server's info text is shown; on later pages the
                            // load-more indicator fails and the page is taken back.
                            if (index == 1) {
                                // On page 1 the server's info text is toasted, if the response
                                // parsed at all.
                                rent_recordRv.refreshFinish(1);
                                if (parkingSpaceBean != null)
                                    MyToast.show(ChooseRentSpaceActivity.this, parkingSpaceBean.getInfo());
                            } else {
                                rent_recordRv.loadmoreFinish(1);
                                index--;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // index above 1 means a load-more was running, so that indicator is
                        // finished and the page is taken back.
                        if (index > 1)
                            rent_recordRv.loadmoreFinish(1);
                        else
                            rent_recordRv.refreshFinish(1);
                        if (index > 1)
                            index--;
                        // On the first load the error HUD replaces the loading HUD after a 500 ms
                        // delay; the flag is cleared at once, so later failures show no HUD.
                        if (isFirstEnter) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                            isFirstEnter = false;
                        }
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        // A response-code error is handled the same way as a failed request.
                        if (index > 1)
                            rent_recordRv.loadmoreFinish(1);
                        else
                            rent_recordRv.refreshFinish(1);
                        if (index > 1)
                            index--;
                        if (isFirstEnter) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                            isFirstEnter = false;
                        }
                    }
                });
    }

    /**
     * Holds the option text view of a recycled popup row.
     */
    static class ViewHolder {
        public TextView name;

    }

    /**
     * Reads carCardInfoList directly, so each rebuild of that list must be followed by
     * notifyDataSetChanged.
     */
    public class RuleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 while the list is null, though addHeadView creates it before the popup can
            // open.
            return null == carCardInfoList ? 0 : carCardInfoList.size();
        }

        @Override
        public Object getItem(int position) {

            return carCardInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseRentSpaceActivity.this).inflate(R.layout.choose_card_item, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.car_card_tv);
                convertView.setTag(holder);
            } else {
                // A reused row brings its holder back through the view tag.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(carCardInfoList.get(position).getCarNo());
            // The color is set in both branches because recycled rows may still carry the color of
            // another option.
            if (carCardInfoList.get(position).isChoosed())
                holder.name.setTextColor(ContextCompat.getColor(ChooseRentSpaceActivity.this, R.color.app_base_color));
            else holder.name.setTextColor(Color.BLACK);
            return convertView;
        }
    }

    @Override
    protected void reLoad() {
        rent_recordRv.setPullUpEnable(true);
        index = 1;
        requestRentPayRecord();
    }

    @Override
    protected View getTopBar() {
        // The title view is kept in topView as the popup anchor; the back button finishes without
        // setting a result.
        topView = new T_Style_2_Factory.Builder(this)
                .setCenterString("选择车位")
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
        return topView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife binds the fields, and the HUD and
        // application must exist before initView sends the first request.
        setContentView(R.layout.activity_choose_rent_space);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(ChooseRentSpaceActivity.this);
        lotId=getIntent().getStringExtra("lotId");
        // The earlier choice is optional and is null when the caller passes none.
        choosedSpace= (FixSpaceBean.DataBean) this.getIntent().getSerializableExtra("chooseSpaceName");
        myApplication = MyApplication.getInstance();
        initView();
    }


}
