/*
 * Shows the rentable parking spaces of one lot, taken from the ARouter-injected lotId, and drives
 * renting one of them. On create it fetches the lot's floor list and summary card. The floor
 * response selects the first floor, and its code in spaceCode drives getSpaceMap, which fills
 * CustomSpaceMapView. Picking a space slides in the bottom panel, stores spaceSellId and loads
 * that space's rent details. The appoint button opens LeaseDialog, which gathers plates through
 * ChooseCarNumActivity and then sends a rent-pay request. Payment results come back through
 * mHandler or a "RECHARGE" broadcast: success reloads the space and the map, and any other result
 * cancels the order.
 */
package com.garroria.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.FloorListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.StringCallBack;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.CommonBack;
import com.garroria.bean.OrderPay;
import com.garroria.bean.OrderPaySellDetails;
import com.garroria.bean.ParkingBean;
import com.garroria.bean.PkLotFloor;
import com.garroria.bean.RentDetails;
import com.garroria.bean.RentSpaceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.StatusBarUtil;
import com.garroria.utils.data.Toasts;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.CustomSpaceMapView;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.LeaseDialog;
import com.garroria.utils.view.dialog.RentPayDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

//可租赁车位的地图
@Route(path = "/ui/RentSpaceMapActivity")
public class RentSpaceMapActivity extends Activity implements CustomSpaceMapView.OnChooseSpaceListener, View.OnTouchListener, Action1<View>, BaseQuickAdapter.OnItemClickListener {
    /**
     * Bound by ButterKnife.bind in onCreate; none of these views can be used before that call.
     */
    @BindView(R.style.Widget_AppCompat_RatingBar_Indicator)
    ImageButton commonBack;
    @BindView(R.style.Base_TextAppearance_AppCompat_SearchResult)
    CardView bottomCv;
    @BindView(R.style.Widget_AppCompat_Spinner_DropDown)
    TextView commonTitle;
    @BindView(R.style.Widget_AppCompat_Spinner)
    TextView commonRightTv;
    @BindView(R.style.Widget_AppCompat_RatingBar_Small)
    FrameLayout commonFl;
    @BindView(R.style.Widget_AppCompat_SearchView)
    TextView commonLeftTv;
    @BindView(R.style.Widget_AppCompat_SeekBar_Discrete)
    ImageView commonRightIv;
    @BindView(R.style.Widget_AppCompat_SearchView_ActionBar)
    TextView commonLine;
    @BindView(R.style.TextAppearance_Compat_Notification_Time)
    ImageView appointDownIv;
    @BindView(R.style.TextAppearance_Compat_Notification_Time_Media)
    LinearLayout appointDownLl;
    @BindView(R.style.TextAppearance_Compat_Notification_Title)
    TextView appointHint;
    @BindView(2131494407)
    LinearLayout stickyLl;
    @BindView(2131494404)
    LinearLayout stickyDiscountFL;

    @BindView(R2.id.sticky_ll)
    PersonLayout optionExpand;
    @BindView(R2.id.sticky_name)
    LinearLayout optionExpandContainer;
    @BindView(R2.id.sticky_navi)
    TextView optionExpandHint;

    @BindView(2131494381)
    TextView stickcarHint;
    @BindView(2131494394)
    TextView stickcarTotal;

    @BindView(2131494334)
    LinearLayout spaceComntainer;//标签的容器
    @BindView(R2.id.invoice_cv)
    ImageView itemChooseIv;//是否选中的背景
    @BindView(R2.id.invoice_end)
    TextView itemHome;//选中后的中间文字
    @BindView(2131494382)
    LinearLayout stickcarHintll;//没选中是不显示
    @BindView(2131494385)
    TextView stickcarName;
    @BindView(R2.id.stickcar_type)
    TextView stickcarType;
    @BindView(2131494383)
    LinearLayout stickcarLl;
    @BindView(2131494376)
    TextView stickcarBack;
    @BindView(2131494379)
    TextView stickcarDx;
    @BindView(2131494370)
    TextView status;

    @BindView(2131494343)
    CustomSpaceMapView spacemapMap;//地图
    @BindView(2131494344)
    ScrollView spacemapSv;//底部布局
    @BindView(2131494340)
    LinearLayout spacemapContentCv;//内容布局
    @BindView(2131494338)
    TextView spacemapCancle;
    @BindView(2131494335)
    TextView spacemapAppoint;
    @BindView(2131494336)
    TextView spacemapBg;
    @BindView(2131494345)
    TextView spacemapType;
    @BindView(2131494342)
    RecyclerView spacemapFloorRv;
    @BindView(2131494337)
    FrameLayout spacemapBottomLl;
    @BindView(2131494341)
    LinearLayout spacemapFloorCv;

    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(2131494406)
    RoundedImageView stickyIv;
    @BindView(2131494409)
    TextView stickyName;
    @BindView(2131494410)
    ImageView stickyNavi;//导航的按钮

    @BindView(2131494397)
    TextView stickyAddress;

    /**
     * The last floor map received; setStatus pushes it into the map view.
     */
    ParkingBean mapBean;

    @BindView(2131494398)
    TextView stickyBusinesshint;
    @BindView(2131494399)
    TextView stickyBusinesshint1;
    @BindView(2131494402)
    TextView stickyCount;
    @BindView(2131494405)
    FrameLayout stickyDiscountLL;
    @BindView(2131494403)
    TextView stickyDiscount;
    @BindView(2131494400)
    TextView stickyBusinessnum;
    @BindView(2131494411)
    TextView stickyStatus;
    @BindView(2131494412)
    TextView stickyUnit;

    /**
     * Each request's Subscription is kept here so onDestroy can unsubscribe it.
     */
    private FloorListAdapter floorListAdapter;
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private Subscription subscribe4;
    private Subscription subscribe5;//支付失败后的取消订单
    /**
     * Guards the one-time light status bar setup in initView.
     */
    boolean isFirst;
    /**
     * Floor list shared with floorListAdapter; each floor's chosen flag marks the selected floor
     * in the list.
     */
    List<PkLotFloor.DataBean.FloorNamesBean> dataList;
    /**
     * True while the bottom panel is slid out of view; the cancel and panel clicks only animate
     * when it is false, so a hidden panel is not animated a second time.
     */
    boolean ifClosebottom;

    RentPayDialog rentPayDialog;

    RentSpaceMapActivity mActivity;
    @Autowired(name = "lotId")
    String lotId;

    String spaceCode;//当前选中楼层的编码
    String spaceSellId;//空间的id，用来查询支付的详情
    /**
     * Full lot-detail response, kept after a successful getSellLotDetails.
     */
    RentDetails rentDetails;
    /**
     * Details of the selected space; call, showLease and showPaySuccess all read its data, so the
     * appoint button does nothing until it is set.
     */
    RentSpaceDetails sellSpaceDetails;
    LeaseDialog leaseDialog;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Created in onCreate and handed to WxPay in payWeixin.
     */
    private IWXAPI api;

    /**
     * Starts with an empty list and empty codes so these fields are non-null before any response
     * fills them.
     */
    public RentSpaceMapActivity() {
        dataList = new ArrayList<>();
        spaceCode = "";
        spaceSellId = "";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentspacemap);
        // Must follow setContentView because it looks views up in the inflated layout; every line
        // below uses bound views.
        ButterKnife.bind(this);
        mActivity = this;
        api = WXAPIFactory.createWXAPI(mActivity, null);
        // The cast requires itemHome's parent in the layout to be a ConstraintLayout; this sets
        // 10dp side margins.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemHome.getLayoutParams();
        layoutParams.setMargins(DataUtil.dip2px(mActivity, 10), 0, DataUtil.dip2px(mActivity, 10), 0);
        itemHome.setLayoutParams(layoutParams);
        stickyAddress.setSingleLine(false);//长的就显示两行
        stickyName.setSingleLine(false);
        // Injects lotId, which must happen before getFloorList and getSellLotDetails read it
        // further down.
        ARouter.getInstance().inject(this);
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // In landscape the bottom ScrollView is a 370dp column pinned bottom-right with no content
        // margins. In portrait it spans the full width at the bottom with 10dp side margins.
        // Either way the panel starts hidden by the matching close animation.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) spacemapSv.getLayoutParams();
            layoutParams1.width = DataUtil.dp2px(mActivity, 370);
            layoutParams1.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            spacemapSv.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams2.setMargins(0, 0, 0, 0);
            spacemapContentCv.setLayoutParams(layoutParams2);
            closeBottomAnimationLand();

        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) spacemapSv.getLayoutParams();
            layoutParams1.width = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams1.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams1.gravity = Gravity.BOTTOM;
            spacemapSv.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams2.setMargins(DataUtil.dp2px(mActivity, 10), 0, DataUtil.dip2px(mActivity, 10), 0);
            spacemapContentCv.setLayoutParams(layoutParams2);
            closeBottomAnimation();

        }
        // The floor request ends in initAdapter and then getSpaceMap. The lot-detail request runs
        // independently of it, and the broadcast receiver is registered last.
        getFloorList();//楼层
        getSellLotDetails();//上边的卡片
        initView();
        initBst();
        initListener();
    }

    protected void initListener() {
        spacemapContentCv.setOnTouchListener(this);
        // RxViewHelper delivers clicks on these views to call(View), which this class implements
        // as Action1.
        RxViewHelper.clicks(this, commonBack, spacemapCancle, spacemapAppoint, stickcarHint, appointDownLl, spacemapBottomLl);
    }

    /**
     * Sends the signed lotId; a successful reply passes the floor names to initAdapter, and a
     * failure or error only shows a toast.
     */
    private void getFloorList() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("lotId", lotId);
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPKFloor(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new StringCallBack<PkLotFloor>(mActivity) {
            @Override
            public void callBack(PkLotFloor pkLotFloor) {
                if (pkLotFloor.isSuccess()) {
                    PkLotFloor.DataBean dataBean = pkLotFloor.getData();
                    List<PkLotFloor.DataBean.FloorNamesBean> mDatas = dataBean.getFloorNames();
                    //初始化楼层列表，底部默认选中第一个楼层
                    initAdapter(mDatas);
                } else {
                    Toasts.showShort(mActivity, pkLotFloor.getMessage());
                }
            }

            @Override
            public void fail(String info) {
                Toasts.showShort(mActivity, info);
            }
        });
    }

    /**
     * Replaces dataList with the server's floors. An empty list returns early, so no adapter is
     * created and no map is requested. Otherwise the first floor is marked chosen, its code
     * becomes spaceCode and the map loads. With more than three floors the floor card height is
     * fixed at 130dp so the list scrolls: five floors give a 130dp card, while three keep the
     * layout's own height.
     */
    final void initAdapter(List<PkLotFloor.DataBean.FloorNamesBean> pkLotFloorList) {
        dataList.clear();
        dataList.addAll(pkLotFloorList);
        if (dataList.isEmpty()) {
            return;
        }
        dataList.get(0).setChoose(true);
        spaceCode = dataList.get(0).getCode() + "";
        floorListAdapter = new FloorListAdapter(dataList, mActivity);
        spacemapFloorRv.setLayoutManager(new LinearLayoutManager(mActivity));
        spacemapFloorRv.setAdapter(floorListAdapter);

        if (dataList.size() > 3) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) spacemapFloorCv.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 130);
            spacemapFloorCv.setLayoutParams(layoutParams);
        }
        // The listener is only set here, after the adapter exists, so onItemClick can use
        // floorListAdapter without a null check.
        floorListAdapter.setOnItemClickListener(this);
        getSpaceMap();
    }

    /**
     * 获取停车场的租赁详情
     */
    private void getSellLotDetails() {
        appointHint.setText("租赁规则");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", lotId);
        // A successful reply is kept in rentDetails and rendered by setSellData.
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentSpaceDetails(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new StringCallBack<RentDetails>(mActivity) {
            @Override
            public void callBack(RentDetails details) {
                if (details.isSuccess()) {
                    rentDetails = details;
                    RentDetails.DataBean dataBean = details.getData();
                    setSellData(dataBean);
                } else {
                    Toasts.showShort(mActivity, details.getMessage());
                }
            }

            @Override
            public void fail(String info) {
                Toasts.showShort(mActivity, info);
            }
        });
    }

    /**
     * Fills the top lot card. Without an image URL it falls back to the placeholder image. Tag
     * views are removed before being rebuilt, so repeated calls do not duplicate them; a tag with
     * status 1 gets one background and any other status gets the other.
     */
    final void setSellData(RentDetails.DataBean dataBeans) {
        if (!TextUtils.isEmpty(dataBeans.getImage())) {
            ImageManager.getInstance().loadImage(mActivity, dataBeans.getImage(), stickyIv, R.mipmap.bussiness, R.mipmap.bussiness);
        } else {
            stickyIv.setImageResource(R.mipmap.bussiness);
        }

        optionExpandHint.setTextColor(this.getResources().getColor(R.color.home_tv_color));
        stickyName.setText(dataBeans.getName());
        stickyAddress.setText(dataBeans.getAddress());

        stickyLl.removeAllViews();
        if (dataBeans.getTags() != null && dataBeans.getTags().size() > 0) {
            for (int i = 0; i < dataBeans.getTags().size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = view.findViewById(R.id.sticky_map);
                titleTv.setText(dataBeans.getTags().get(i).getValue());
                if (dataBeans.getTags().get(i).getStatus() == 1) {
                    titleTv.setBackgroundResource(R.drawable.home_unslector);
                } else {
                    titleTv.setBackgroundResource(R.drawable.home_unsecondslector);
                }
                stickyLl.addView(view);
            }
        }

        // num1 fills stickyCount and num2 fills stickyBusinessnum.
        stickyCount.setText(dataBeans.getNum1() + "");
        stickyBusinessnum.setText(dataBeans.getNum2() + "");
        stickyUnit.setVisibility(View.GONE);
        stickyDiscount.setVisibility(View.GONE);

        // When both counts are zero or less, the num2 figure and both hints are hidden and
        // stickyStatus is shown instead. With num1=0 and num2=3 the counts and hints stay visible.
        if (Integer.parseInt(dataBeans.getNum1() + "") <= 0 && Integer.parseInt(dataBeans.getNum2() + "") <= 0) {
            stickyBusinessnum.setVisibility(View.GONE);
            stickyBusinesshint.setVisibility(View.GONE);
            stickyBusinesshint1.setVisibility(View.GONE);
            stickyStatus.setVisibility(View.VISIBLE);
            stickyBusinesshint.setText("已租车位");
            stickyBusinesshint1.setText("可租车位");

        } else {
            stickyBusinessnum.setVisibility(View.VISIBLE);
            stickyBusinesshint.setVisibility(View.VISIBLE);
            stickyBusinesshint1.setVisibility(View.VISIBLE);
            stickyStatus.setVisibility(View.GONE);
            stickyBusinesshint.setText("已租车位");
            stickyBusinesshint1.setText("可租车位");
        }
        // A non-empty msg shows the expandable rules section with msg as its text and shows its
        // toggle row; otherwise both are hidden.
        if (!TextUtils.isEmpty(dataBeans.getMsg())) {
            optionExpand.setVisibility(View.VISIBLE);
            appointDownLl.setVisibility(View.VISIBLE);
            optionExpandContainer.removeAllViews();
            optionExpandHint.setText(dataBeans.getMsg());
        } else {
            appointDownLl.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);
        }
    }

    /**
     * 获取当前楼层的车位地图
     */
    private void getSpaceMap() {
        // The loading dialog is dismissed on every outcome: here for failure or a non-success
        // reply, and in setSpaceMap for success.
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("lotId", lotId);
        // spaceCode picks the floor. It is set by initAdapter and onItemClick, and this request
        // runs again after payment success.
        params.put("code", spaceCode);
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentMap(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new StringCallBack<ParkingBean>(mActivity) {

            @Override
            public void callBack(ParkingBean parkingBeans) {
                if (parkingBeans.isSuccess()) {
                    setSpaceMap(parkingBeans);
                } else {
                    Loading.dissmiss();
                    Toasts.showShort(mActivity, parkingBeans.getMessage());
                }
            }

            @Override
            public void fail(String info) {
                Loading.dissmiss();
                Toasts.showShort(mActivity, info);
            }
        });
    }

    final void setSpaceMap(ParkingBean spaceMap) {
        // Dismisses the loading dialog opened by getSpaceMap before the map is redrawn.
        Loading.dissmiss();
        mapBean = spaceMap;
        setStatus();
    }

    private void setStatus() {
        // The second argument is passed as null here.
        spacemapMap.setData(mapBean, null);
    }

    private void initView() {
        // Light status bar mode is applied the first time only; the white status bar color is set
        // on every call.
        if (!isFirst) {
            StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
            isFirst = true;
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        }
        commonTitle.setText("车位地图");
        spacemapBg.setBackgroundResource(R.drawable.can_appoint);
        spacemapType.setText("可租赁");
    }

    /**
     * Sets the flag at once, but posts the animation so it runs after layout, when getHeight is no
     * longer zero. It moves the panel from 0 down by its full height: a 200px panel ends at
     * translationY 200, out of view.
     */
    void closeBottomAnimation() {
        ifClosebottom = true;
        spacemapBottomLl.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(spacemapBottomLl, "translationY", 0.0f, spacemapBottomLl.getHeight());

                moveIn.setDuration(300);
                moveIn.start();
            }
        });
    }

    /**
     * The landscape counterpart: it slides the panel right by its own width after layout.
     */
    private void closeBottomAnimationLand() {
        ifClosebottom = true;
        spacemapBottomLl.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", 0.0f, spacemapBottomLl.getWidth());
                moveIn.setDuration(300);
                moveIn.start();
            }
        });
    }

    @Override
    public void onChooseSpace(ParkingBean.CarportsBean choosedSpace) {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            startBottomAnimationLand();
        } else {
            //竖屏
            startBottomAnimation();
        }
        spaceSellId = choosedSpace.getSpaceId();
        getSpaceList(false);
    }

    /**
     * 获取选中车位的租赁详情
     */
    final void getSpaceList(boolean isAll) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(getApplicationContext()));
        params.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        params.put("spaceRentId", spaceSellId);
        params.put("lotId", lotId);
        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentMapDetails(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new StringCallBack<RentSpaceDetails>(mActivity) {

            @Override
            public void callBack(RentSpaceDetails spaceDetails) {
                if (spaceDetails.isSuccess()) {
                    sellSpaceDetails = spaceDetails;
                    RentSpaceDetails.DataBean dataBean = spaceDetails.getData();
                    setSpaceData(dataBean);
                } else {
                    Toasts.showShort(mActivity, spaceDetails.getMessage());
                }
            }

            @Override
            public void fail(String info) {
                Toasts.showShort(mActivity, info);
            }
        });
    }

    /**
     * Shows the checked state and the space name, written as floor·number when the floor text is
     * non-empty and as the number alone otherwise. Tag views are cleared and rebuilt, each with a
     * 10dp right margin. The rent period is shown as "start至end".
     */
    final void setSpaceData(RentSpaceDetails.DataBean spaceDetails) {
        itemChooseIv.setImageResource(R.drawable.parking_checked);
        stickcarHintll.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(spaceDetails.getSpaceFloor() + "")) {
            stickcarName.setText(spaceDetails.getSpaceFloor() + "·" + spaceDetails.getSpaceNo());
        } else {
            stickcarName.setText(spaceDetails.getSpaceNo());
        }


        if (spaceDetails.getTagList() != null && spaceDetails.getTagList().size() > 0) {
            spaceComntainer.removeAllViews();

            for (int i = 0; i < spaceDetails.getTagList().size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.tag_container, null);
                TextView typeTv = view.findViewById(R.id.tag_tv);
                typeTv.setText(spaceDetails.getTagList().get(i).getValue());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                layoutParams.setMargins(0, 0, DataUtil.dip2px(mActivity, 10), 0);
                typeTv.setLayoutParams(layoutParams);
                if (typeTv != null) {
                    typeTv.setTextColor(mActivity.getResources().getColor(R.color.search_etbg));
                    typeTv.setBackgroundResource(R.mipmap.havecar_no);

                }
                spaceComntainer.addView(view);
            }
        } else {
            spaceComntainer.removeAllViews();
        }
        stickcarHint.setText(spaceDetails.getStartTime() + "至" + spaceDetails.getEndTime());
    }


    /**
     * Runs at once rather than posting, reading the panel's current width, and slides it from that
     * width back to 0.
     */
    private void startBottomAnimationLand() {
        ifClosebottom = false;
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", spacemapBottomLl.getWidth(), 0.0f);
        moveIn.setDuration(300);
        moveIn.start();
    }

    /**
     * Posted like the close animation; it slides the panel up from its full height to 0.
     */
    private void startBottomAnimation() {
        ifClosebottom = false;
        spacemapBottomLl.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(spacemapBottomLl, "translationY", spacemapBottomLl.getHeight(), 0.0f);
                moveIn.setDuration(300);
                moveIn.start();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //按下和移动时拦截，避免触摸穿透到地图
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning true consumes the touch; any other action returns false and is passed
                // on.
                return true;
            default:
                return false;
        }
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            this.finish();
        } else if (view == spacemapCancle) {
            //关闭按钮
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                //竖屏
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        } else if (view == spacemapAppoint && sellSpaceDetails != null) {
            if ("0".equals("" + sellSpaceDetails.getData().getRentStatus())) {
                if (sellSpaceDetails.getData().getNumber() > 0) {
                    showLease();
                } else {
                    CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂不支持租赁", "是", "我知道了", false, true);
                    csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                    csdDialogwithBtn.show();
                }
            } else if ("1".equals(sellSpaceDetails.getData().getRentStatus())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消租赁后,您方可进行租赁", "是", "我知道了", false, true);
                csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                csdDialogwithBtn.show();
            }
        } else if (view == appointDownLl) {
            // Collapsing sets the arrow down, restores a 10dp bottom margin and trims the hint to
            // two lines. The trim is posted because getLineCount is only valid after layout.
            // Expanding removes the bottom margin, sets the arrow up and allows up to 20 lines.
            if (optionExpand.isExpanded()) {
                optionExpand.collapse();
                appointDownIv.setImageResource(R.drawable.jiantou_down);
                optionExpandHint.post(new Runnable() {
                    @Override
                    public void run() {
                        if (optionExpandHint.getLineCount() > 2) {
                            optionExpandHint.setMaxLines(2);
                        }
                    }
                });
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appointDownLl.getLayoutParams();
                layoutParams.setMargins(DataUtil.dip2px(mActivity, 10), DataUtil.dp2px(mActivity, 10), 0, DataUtil.dip2px(mActivity, 10));
                appointDownLl.setLayoutParams(layoutParams);
            } else {
                optionExpand.expand();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appointDownLl.getLayoutParams();
                layoutParams.setMargins(DataUtil.dip2px(mActivity, 10), DataUtil.dp2px(mActivity, 10), 0, 0);
                appointDownLl.setLayoutParams(layoutParams);
                appointDownIv.setImageResource(R.drawable.jiantou_up);
                optionExpandHint.post(new Runnable() {
                    @Override
                    public void run() {
                        optionExpandHint.setMaxLines(20);
                    }
                });
            }
        } else if (view == spacemapBottomLl) {
            // A click on the panel itself hides it, using the same rule as the cancel button.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                //竖屏
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        }
    }

    private void showLease() {
        // The dialog shows the period, price and available number from the selected space's
        // details.
        leaseDialog = new LeaseDialog(mActivity, sellSpaceDetails.getData().getStartTime(), sellSpaceDetails.getData().getEndTime(), sellSpaceDetails.getData().getRentPrice(), sellSpaceDetails.getData().getNumber());
        leaseDialog.setOnItentClick(new LeaseDialog.onIntentListener() {
            @Override
            public void onIntent(List<CarCardInfo.DataBean.CarNoListBean> carNumList) {
                Bundle bundle = new Bundle();
                // Sends the activity's own carNumList, not the callback parameter, with type 1.
                // The chosen plates come back in onActivityResult under request code 100.
                bundle.putSerializable("info", (Serializable) RentSpaceMapActivity.this.carNumList);
                bundle.putInt("type", 1);
                Loading.jumpActivity("/ui/ChooseCarNumActivity", bundle, 100, mActivity);
            }

            @Override
            public void onSubmit(List<CarCardInfo.DataBean.CarNoListBean> carNumList, String serverPrice, String servicePrice, int num) {
                showPayDialog(num);
            }

        });
        leaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the shared list on dismiss means the next lease dialog starts with no
                // plates chosen.
                carNumList.clear();
            }
        });
        leaseDialog.show();
    }

    /**
     * Joins the ids of the chosen plates, each followed by a comma: ids 7 and 9 give "7,9,". A
     * count of 0 is sent as 1, and any other count is sent as given, so 3 sends "3". The rent-pay
     * reply, together with the id string, goes to RentSpaceMapPaySubscriber.
     */
    private void showPayDialog(int num) {
        String carId = "";
        for (int i = 0; i < carNumList.size(); i++) {
            if (carNumList.get(i).isChoosed()) {
                carId += carNumList.get(i).getId() + ",";
            }
        }
        Loading.Loadind(mActivity, "正在加载中..");
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(mActivity));
        params.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        if (num == 0) {
            params.put("num", "1");
        } else {
            params.put("num", num + "");
        }
        params.put("rentSpaceId", spaceSellId);
        String finalCarId = carId;
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getRentPay(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new RentSpaceMapPaySubscriber(this, finalCarId));
    }

    private void showBuyDialog() {
    }

    //支付成功
    public void showPaySuccess() {
        String hint;
        if (!TextUtils.isEmpty(sellSpaceDetails.getData().getSpaceFloor())) {
            hint = sellSpaceDetails.getData().getSpaceFloor() + sellSpaceDetails.getData().getSpaceNo() + "车位";
        } else {
            hint = sellSpaceDetails.getData().getSpaceNo() + "车位";
        }
        CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "定金支付成功", hint + "已为您锁定,我们的工作人员将会在2个工作日内与您联系,请保持手机畅通", "是", "我知道了", false, true, "3", hint);
        dialog.setOkListener(dialog::dismiss);
        dialog.show();
    }

    /**
     * Passing mHandler means the payment result comes back as a message that mHandler handles
     * below.
     */
    final void payByAl(String orderInfo) {
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(orderInfo);
    }

    /**
     * Uses the api object created in onCreate.
     */
    final void payWeixin(OrderPay.DataBean dataBean) {
        WxPay wxPay = new WxPay(api, mActivity, dataBean);
        wxPay.startPay();
    }

    /**
     * Handles payment results sent with what 1; other messages are ignored. On success it shows
     * the confirmation and reloads both the space details and the floor map so they show the new
     * status, and any other result cancels the order.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showPaySuccess();
                        getSpaceList(true);
                        getSpaceMap();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        cancleOrder();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Chosen plates shared by the lease dialog callbacks, onActivityResult and showPayDialog.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();

    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // For "RECHARGE" broadcasts, error "0" follows the same success path as mHandler, "-1"
            // and "-2" cancel the order, and any other value is ignored.
            if (intent.getAction().equals("RECHARGE")) {
                String error = intent.getStringExtra("error");
                if ("0".equals(error)) {
                    Loading.showMessage(mActivity, "支付成功");
                    showPaySuccess();
                    getSpaceList(true);
                    getSpaceMap();
                } else if ("-1".equals(error)) {
                    cancleOrder();
                } else if ("-2".equals(error)) {
                    cancleOrder();
                }
            }
        }
    };

    /**
     * Registers LoginSuccessReceiver for "RECHARGE"; onDestroy unregisters it.
     */
    private void initBst() {

        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        //注册广播
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);
    }

    /**
     * Posts to base_url1 with only the user id and login identifier, and both callbacks ignore the
     * outcome.
     */
    private void cancleOrder() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", Loading.getUserId(getApplicationContext()));
        params.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe5 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).canclePay(DataUtil.getSignMap(params)).compose(TransformUtils.defaultSchedulers()).subscribe(new StringCallBack<CommonBack>(mActivity) {
            @Override
            public void callBack(CommonBack commonBack) {
            }

            @Override
            public void fail(String info) {
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //根据这里的点击事件，去进行地图的更换，然后地图上面的一些元素也会进行更换，同时更新adapter
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setChoose(true);
            } else {
                dataList.get(i).setChoose(false);
            }
        }
        floorListAdapter.updateDatas(dataList);

        spaceCode = dataList.get(position).getCode() + "";//点击楼层列表后，修改查询的参数
        floorListAdapter.updateDatas(dataList);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            closeBottomAnimationLand();
        } else {
            //竖屏
            if (!ifClosebottom) {
                closeBottomAnimation();
            }
        }
        getSpaceMap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            carNumList.clear();
            List<CarCardInfo.DataBean.CarNoListBean> finalList = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
            carNumList.addAll(finalList);
            if (leaseDialog != null) {
                leaseDialog.setCarNo(carNumList);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(LoginSuccessReceiver);
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
        if (subscribe2 != null && !subscribe2.isUnsubscribed()) {
            subscribe2.unsubscribe();
        }
        if (subscribe3 != null && !subscribe3.isUnsubscribed()) {
            subscribe3.unsubscribe();
        }
        if (subscribe4 != null && !subscribe4.isUnsubscribed()) {
            subscribe4.unsubscribe();
        }
        if (subscribe5 != null && !subscribe5.isUnsubscribed()) {
            subscribe5.unsubscribe();
        }
    }
}
