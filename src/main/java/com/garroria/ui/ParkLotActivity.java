/*
 * Lists the user's parking spaces and routes row actions to dialogs, requests or edit screens.
 * getParkList sends one signed request whose answer, through ParkLotActivity$1, reaches
 * getParkData, which rebuilds the adapter. ParkLotAdapter calls back through CarListListener into
 * deleteCarNo, addDefineCarNo and onitemClickListener. Each of these picks a case from the row's
 * spaceStatus, authEndStatus, searchType or fromStatus, checked in a fixed order. Delete, open and
 * close requests share the parameters from spaceMap. A successful open, handled by
 * ParkLotActivity$4, reloads the list without the animation. Pull-down is allowed only while the
 * list is at its top.
 */
package com.garroria.ui;

import android.graphics.Color;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.adapter.ParkLotAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.CustomNewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

/**
 * 我的车位: the user's parking spaces (opened from the Mine tab, and again after a space is
 * submitted, then with type "2"). Rows can be opened, shared or closed, deleted and edited.
 */
@Route(path = "/ui/ParkLotActivity")
public class ParkLotActivity extends BaseActivity implements CarListListener, Action1<View>, OnReshListener, OnRecyviewScrollListener {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.addpark_ll)
    FrameLayout addparkLl;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The open screen, so the space submission flow can close it before opening a fresh one.
     */
    public static ParkLotActivity parkLotActivity;

    /**
     * Holds only the session-expired dialog of the list, delete, open and close answers.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Row positions from the adapter index into this list, which holds the rows in server order.
     */
    List<MyParkingSpaceBean.DataBean.LotListBean> lotListBeanList = new ArrayList<>();

    /**
     * Whether the next list answer plays the item load animation.
     */
    boolean isFirst;

    @Override
    protected int initRootView() {
        return R.layout.activity_parklot;
    }

    @Override
    protected void initView() {
        commonTitle.setText("我的车位");
        parkIv.setImageResource(R.mipmap.stopcar_empty);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Set here and cleared in onDestroy only while it still points to this screen.
        parkLotActivity = this;
        // type "2": a space was just sent to manual review.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            // The dialog only informs the user; its single button closes it.
            CustomNewDialog customNewDialog = new CustomNewDialog(mActivity,
                    "预计审核将在48小时内完成,审核结果将通过APP推送,请您留意APP内消息。",
                    R.drawable.dialog_top4, "",
                    "我知道了", false,
                    true, false, false);
            customNewDialog.setOkListener(view -> customNewDialog.dismiss());
            customNewDialog.show();
        }
        // The first load plays the item animation.
        getParkList(1, 100, true);
    }

    @Override
    protected void initListener() {
        // Taps on back and on the add tile are delivered to call.
        RxViewHelper.clicks(this, commonBack, addparkLl);
        // Scrolling toggles whether pull-down is allowed; see onScrolled.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // RefreshData drives the header and footer animations and calls back into onRefresh and
        // onAddToMore.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    /**
     * 车位列表: the answer goes to getParkData.
     */
    public void getParkList(int pageNum, int pageSize, boolean isFirst) {
        // Nothing is requested unless DataUtil.startLoginActivity returns true.
        if (DataUtil.startLoginActivity()) {
            // The flag is stored before the request so that getParkData reads it when the answer
            // arrives. A newer call made before that answer overwrites it.
            this.isFirst = isFirst;
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(mActivity));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
            // Every caller shown asks for page 1 with size 100, so the list is one request of at
            // most that page size.
            paramMap.put("pageNum", pageNum + "");
            paramMap.put("pageSize", pageSize + "");
            paramMap.put("version", "1");
            Loading.Loadind(mActivity, "加载中");
            RfManage
                    .createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkLotList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ParkLotActivity$1(this));
        }
    }

    /**
     * 车位列表显示
     */
    void getParkData(MyParkingSpaceBean myParkingSpaceBean) {
        // Ends a pull-down gesture before the list is rebuilt.
        overRefresh();
        lotListBeanList.clear();
        // Null data or a null list leaves the list empty, so the placeholder is shown.
        if (myParkingSpaceBean.getData() != null && myParkingSpaceBean.getData().getLotList() != null) {
            lotListBeanList.addAll(myParkingSpaceBean.getData().getLotList());
        }
        // A new adapter and layout manager are made on every answer, so the list redraws from the
        // top.
        ParkLotAdapter parkLotAdapter = new ParkLotAdapter(lotListBeanList, mActivity);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshRv.setAdapter(parkLotAdapter);
        if (isFirst) {
            parkLotAdapter.openLoadAnimation(2);
        }
        parkLotAdapter.setCarListener(this);
        // No spaces shows the placeholder; any space hides it.
        parkLl.setVisibility(lotListBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 车位删除 使用中和自用中时不可删除
     */
    @Override
    public void deleteCarNo(int position) {
        // A space in use or in self-use cannot be deleted, and only an information dialog appears.
        if ("使用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在使用中\n暂时无法删除", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$5.lambdaFactory$(csdDialogwithBtn));
            csdDialogwithBtn.show();
        } else if ("自用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在自用中\n暂时无法删除", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$5.lambdaFactory$(csdDialogwithBtn));
            csdDialogwithBtn.show();
        } else {
            // Only the remaining statuses reach the delete confirmation.
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否删除车位", "一旦删除车位下次需重新提交审核", Color.RED, "取消", "确定", true, true);
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$3.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        }
    }

    /**
     * The dialog is closed first. The row's id is then read from the list at the moment of the
     * click and passed to deletePark.
     */
    static void _lambda$deleteCarNo$1(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        activity.deletePark(activity.lotListBeanList.get(position).getId() + "");
    }

    /**
     * ParkLotActivity$2 handles the delete answer.
     */
    private void deletePark(String id) {
        RfManage
                .createInterRupt(Constant.base_url, ApiInterface.class)
                .deleteParkLot(DataUtil.getSignMap(spaceMap(id)))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ParkLotActivity$2(this));
    }

    /**
     * Delete, open and close send the same three values: user id, login identifier and space id.
     */
    private TreeMap<String, String> spaceMap(String id) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(mActivity));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        paramMap.put("id", id);
        return paramMap;
    }

    /**
     * 车位修改: resubmit an expired or refused space, or open / close its sharing.
     */
    @Override
    public void addDefineCarNo(int position) {
        // The order of checks decides the case. An expired space (authEndStatus "1") gets the
        // resubmit dialog even when its status is "使用中".
        MyParkingSpaceBean.DataBean.LotListBean item = lotListBeanList.get(position);
        if ("1".equals(item.getAuthEndStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位已过期", "您的车位已过期,请重新修改信息\n提交审核 ", "暂不修改", "重新提交");
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$4.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        } else if ("审核失败".equals(item.getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位审核失败", "您的车位审核失败,请重新修改信息\n提交审核 ", "暂不修改", "重新提交");
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$6.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        } else if ("审核中".equals(item.getSpaceStatus())) {
            // A space under review only gets a short message and no dialog.
            Loading.showMessage(mActivity, "车位审核中,暂不可开启共享");
        } else if ("使用中".equals(item.getSpaceStatus()) || "自用中".equals(item.getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在" + item.getSpaceStatus() + ",暂时无法编辑车位信息", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$5.lambdaFactory$(csdDialogwithBtn));
            csdDialogwithBtn.show();
        } else if ("2".equals(item.getAuthEndStatus())) {
            // About to expire: the details can be renewed before the switch is used.
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位快到期", "您的车位快到期,请修改信息\n提交审核 ", "暂不修改", "去修改");
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$7.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        } else if ("0".equals("" + item.getSearchType())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否开启车位", "否", "是");
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$8.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        } else {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否关闭车位", "否", "是");
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$9.lambdaFactory$(this, csdDialogwithBtn, position));
            csdDialogwithBtn.show();
        }
    }

    /**
     * Resubmitting an expired space opens the submission screen with the row as "info".
     */
    static void _lambda$addDefineCarNo$2(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        activity.jump(position, "/ui/SecondShareParkingSpaceActivity");
    }

    /**
     * Resubmitting a refused space opens the same submission screen as the expired case.
     */
    static void _lambda$addDefineCarNo$3(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        activity.jump(position, "/ui/SecondShareParkingSpaceActivity");
    }

    /**
     * A space about to expire goes to the change screen instead.
     */
    static void _lambda$addDefineCarNo$4(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        activity.jump(position, "/ui/SecondChangeCarActivity");
    }

    static void _lambda$addDefineCarNo$5(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        // type "0" opens the space, any other type closes it.
        activity.changeType(activity.lotListBeanList.get(position).getId() + "", "0");
    }

    /**
     * Closing sends type "1", which changeType turns into closePark.
     */
    static void _lambda$addDefineCarNo$6(ParkLotActivity activity, CSDDialogwithBtn csdDialogwithBtn, int position) {
        csdDialogwithBtn.dismiss();
        activity.changeType(activity.lotListBeanList.get(position).getId() + "", "1");
    }

    /**
     * Only "0" opens the space; any other value closes it. A successful open reloads the list
     * through ParkLotActivity$4 without the item animation, and ParkLotActivity$3 handles the
     * close answer.
     */
    private void changeType(String id, String type) {
        if ("0".equals(type)) {
            RfManage
                    .createInterRupt(Constant.base_url, ApiInterface.class)
                    .openPark(DataUtil.getSignMap(spaceMap(id)))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ParkLotActivity$4(this));
        } else {
            RfManage
                    .createInterRupt(Constant.base_url, ApiInterface.class)
                    .closePark(DataUtil.getSignMap(spaceMap(id)))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new ParkLotActivity$3(this));
        }
    }

    /**
     * Item的点击事件: a space still to be submitted, under review, refused or expired goes to the
     * submission screen; one that is free, open, closed or about to expire to the change screen;
     * one in use only says so.
     */
    @Override
    public void onitemClickListener(int position) {
        MyParkingSpaceBean.DataBean.LotListBean item = lotListBeanList.get(position);
        // A fromStatus of "2" wins over every status below and opens the submission screen with
        // type "1".
        if (!TextUtils.isEmpty(item.getFromStatus()) && "2".equals(item.getFromStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", item);
            bundle.putSerializable("type", "1");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("使用中".equals(item.getSpaceStatus()) || "自用中".equals(item.getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在" + item.getSpaceStatus() + ",暂时无法编辑车位信息", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(ParkLotActivity$$Lambda$5.lambdaFactory$(csdDialogwithBtn));
            csdDialogwithBtn.show();
        } else if ("1".equals(item.getAuthEndStatus()) || "审核中".equals(item.getSpaceStatus()) || "审核失败".equals(item.getSpaceStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", item);
            bundle.putSerializable("type", "0");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else {
            // All other rows, such as free, open, closed or about to expire, open the change
            // screen.
            jump(position, "/ui/SecondChangeCarActivity");
        }
    }

    /**
     * Passes the row as "info" without a "type", using request code 0.
     */
    private void jump(int position, String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", lotListBeanList.get(position));
        Loading.jumpActivity(url, bundle, 0, mActivity);
    }

    @Override
    public void call(View view) {
        // Back finishes the screen. The add tile opens ChooseQuarterActivity for a result with
        // request code 200, through ARouter's green channel, which skips interceptors.
        if (view == commonBack) {
            finish();
        } else if (view == addparkLl) {
            // 添加车位
            ARouter.getInstance().build("/ui/ChooseQuarterActivity").greenChannel().navigation(mActivity, 200);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down reloads the whole list and plays the item animation again.
        getParkList(1, 100, true);
    }

    /**
     * The whole list comes in one page, so there is nothing more to load.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    void overRefresh() {
        if (refresh == null) return;
        // finishRefresh is called only while pull-down is enabled, since onScrolled may have
        // switched it off.
        if (refresh.isEnableRefresh()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Pull-to-refresh works only from the top of the list.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-down is switched off and then on again only at the top. canScrollVertically(-1) is
        // false there, so a list scrolled down by any amount keeps it off.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance sets the field in its own initData, so an older instance must not clear
        // it when it is destroyed later.
        if (parkLotActivity == this) {
            parkLotActivity = null;
        }
    }
}
