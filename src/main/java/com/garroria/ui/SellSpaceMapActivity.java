/*
 * Shows a parking lot's floors and a map of its spaces for sale, lets the user pick a space, view
 * its sale details and pay a deposit for it. onCreate lays the screen out for the current
 * orientation, then requests the floor list and the lot details. The floor list fills the floor
 * adapter and picks the first floor, whose code drives getSpaceMap, which feeds
 * CustomSpaceMapView. Tapping a space calls onChooseSpace, which slides the bottom card in, stores
 * spaceSellId and loads that space's details into sellSpaceDetails. The appoint button then
 * branches on sell status into a buy dialog, an order request and a WeChat or Alipay payment.
 * Payment results come back through mHandler or the RECHARGE broadcast: success refreshes the
 * details and the map, and any other outcome calls cancleOrder.
 */
package com.garroria.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.FloorListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.OrderPay;
import com.garroria.bean.ParkingBean;
import com.garroria.bean.PkLotFloor;
import com.garroria.bean.SellLotDetails;
import com.garroria.bean.SellSpaceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.StatusBarUtil;
import com.garroria.utils.pay.AliPayCommon;
import com.garroria.utils.pay.PayResult;
import com.garroria.utils.pay.WxPay;
import com.garroria.utils.view.CustomSpaceMapView;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.dialog.BuyDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Opened through ARouter by this path; the caller must supply lotId, which ARouter.inject in
 * onCreate copies into the field before any request reads it.
 */
@Route(path = "/ui/SellSpaceMapActivity")
public class SellSpaceMapActivity extends Activity implements CustomSpaceMapView.OnChooseSpaceListener, View.OnTouchListener, Action1<View>, BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.common_back)
    ImageButton commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.ll)
    LinearLayout ll;
    @BindView(R2.id.carstatus)
    TextView carstatus;
    /**
     * In landscape this scroll view is narrowed to 370dp and pinned to the bottom right; in
     * portrait it spans the width at the bottom.
     */
    @BindView(R2.id.spacemap_sv)
    ScrollView spacemapSv;
    /**
     * Receives the parsed map through setData and reports taps back through onChooseSpace.
     */
    @BindView(R2.id.spacemap_map)
    CustomSpaceMapView spacemapMap;
    @BindView(R2.id.spacemap_floor_rv)
    RecyclerView spacemapFloorRv;
    @BindView(R2.id.spacemap_cancle)
    TextView spacemapCancle;
    @BindView(R2.id.spacemap_appoint)
    TextView spacemapAppoint;
    /**
     * Container of the space card that slides in and out; its translation, not its visibility,
     * hides it, and ifClosebottom records which way it last went.
     */
    @BindView(R2.id.spacemap_bottom_ll)
    FrameLayout spacemapBottomLl;
    @BindView(R2.id.item_chooseIv)
    ImageView itemChooseIv;
    @BindView(R2.id.stickcar_name)
    TextView stickcarName;
    @BindView(R2.id.stickcar_unit)
    TextView stickcarUnit;
    @BindView(R2.id.stickcar_money)
    TextView stickcarMoney;
    @BindView(R2.id.stickcar_status)
    TextView stickcarStatus;
    @BindView(R2.id.stickcar_type)
    TextView stickcarType;
    /**
     * Legend swatch and label next to the map; initView sets the defaults, and onChooseSpace
     * recolours them for the tapped space's sell type.
     */
    @BindView(R2.id.spacemap_bg)
    TextView spacemapBg;
    @BindView(R2.id.spacemap_type)
    TextView spacemapType;
    @BindView(R2.id.spacemap_content_cv)
    LinearLayout spacemapContentCv;
    @BindView(R2.id.spacemap_floor_cv)
    LinearLayout spacemapFloorCv;
    @BindView(R2.id.bottom_cv)
    CardView bottomCv;
    @BindView(R2.id.item_home)
    TextView itemHome;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.sticky_iv)
    RoundedImageView stickyIv;
    @BindView(R2.id.sticky_navi)
    ImageView stickyNavi;
    @BindView(R2.id.sticky_status)
    TextView stickyStatus;
    @BindView(R2.id.sticky_discount_FL)
    LinearLayout stickyDiscountFL;
    @BindView(R2.id.sticky_count)
    TextView stickyCount;
    @BindView(R2.id.sticky_businessnum)
    TextView stickyBusinessnum;
    @BindView(R2.id.sticky_businesshint1)
    TextView stickyBusinesshint1;
    @BindView(R2.id.sticky_businesshint)
    TextView stickyBusinesshint;
    @BindView(R2.id.sticky_unit)
    TextView stickyUnit;
    @BindView(R2.id.sticky_discount)
    TextView stickyDiscount;
    @BindView(R2.id.sticky_discount_LL)
    FrameLayout stickyDiscountLL;
    @BindView(R2.id.sticky_name)
    TextView stickyName;
    @BindView(R2.id.sticky_ll)
    LinearLayout stickyLl;
    @BindView(R2.id.sticky_address)
    TextView stickyAddress;
    @BindView(R2.id.space_comntainer)
    LinearLayout spaceComntainer;
    @BindView(R2.id.stickcar_sellprice)
    TextView stickcarSellprice;
    @BindView(R2.id.stickcar_sellpricestatus)
    TextView stickcarSellpricestatus;
    @BindView(R2.id.stickcar_sellhit)
    TextView stickcarSellhit;
    @BindView(R2.id.stickcar_total)
    TextView stickcarTotal;
    @BindView(R2.id.stickcar_sellhitmoney)
    TextView stickcarSellhitmoney;
    @BindView(R2.id.stickcar_statustime)
    TextView stickcarStatustime;
    @BindView(R2.id.stickcar_statusnum)
    TextView stickcarStatusnum;
    @BindView(R2.id.stickcar_cube)
    TextView stickcarCube;
    @BindView(R2.id.stickcar_back)
    TextView stickcarBack;
    @BindView(R2.id.stickcar_high)
    TextView stickcarHigh;
    @BindView(R2.id.stickcar_ll)
    LinearLayout stickcarLl;
    @BindView(R2.id.stickcar_status_LL)
    LinearLayout stickcarStatusLL;
    @BindView(R2.id.spacemap_appoint_down_iv)
    ImageView appointDownIv;
    @BindView(R2.id.appoint_hint)
    TextView appointHint;
    @BindView(R2.id.option_expand_hint)
    TextView optionExpandHint;
    /**
     * Expandable panel for the lot message; call(View) toggles it with isExpanded, expand and
     * collapse.
     */
    @BindView(R2.id.option_expand)
    PersonLayout optionExpand;
    @BindView(R2.id.option_expand_container)
    LinearLayout optionExpandContainer;
    @BindView(R2.id.spacemap_appoint_down_ll)
    LinearLayout appointDownLl;
    @BindView(R2.id.stickcar_hintll)
    LinearLayout stickcarHintll;
    @BindView(R2.id.stickcar_hint)
    TextView stickcarHint;
    /**
     * Floor list shared by reference with floorListAdapter; after initAdapter or onItemClick
     * exactly one entry has choose set to true.
     */
    List<PkLotFloor.DataBean.FloorNamesBean> dataList = new ArrayList<>();
    /**
     * Code of the chosen floor, sent as "code" by getSpaceMap; it stays empty until the floor list
     * arrives.
     */
    String spaceCode = "";
    /**
     * Sell id of the last tapped space; getSpaceList sends it, and showBuyDialog passes it to
     * BuyDialog.
     */
    String spaceSellId = "";
    //路由传入的参数
    @Autowired(name = "lotId")
    String lotId;
    SellLotDetails sellDetails;
    /**
     * True once a close animation has been started and false once an open one has; the close paths
     * check it so an already hidden card is not animated again.
     */
    boolean ifClosebottom;
    /**
     * Lets initView apply the light status bar mode only on its first call.
     */
    boolean isFirst;
    /**
     * Handles of the network requests, kept so onDestroy can unsubscribe any that are still
     * running.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    /**
     * Last parsed map for the current floor; setStatus passes it to the map view.
     */
    ParkingBean mapBean;
    SellSpaceMapActivity mActivity;
    private FloorListAdapter floorListAdapter;
    private Subscription subscribe4;
    /**
     * Details of the last tapped space; null until the first details response, so the appoint
     * branch in call(View) checks it first.
     */
    SellSpaceDetails sellSpaceDetails;
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellspacemap);
        // Views must be bound before any field below is touched, because every layout tweak in
        // this method uses them.
        ButterKnife.bind(this);
        mActivity = this;
        // The WeChat API handle is made once here and kept in api for payWeixin.
        api = WXAPIFactory.createWXAPI(mActivity, null);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemHome.getLayoutParams();
        layoutParams.setMargins(DataUtil.dip2px(mActivity, 10), 0, DataUtil.dip2px(mActivity, 10), 0);
        itemHome.setLayoutParams(layoutParams);
        stickyAddress.setSingleLine(false);
        stickyName.setSingleLine(false);
        // Injection has to happen before getFloorList and getSellLotDetails, since both put lotId
        // into their request maps.
        ARouter.getInstance().inject(this);
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        // Landscape: the panel becomes a 370dp column at the bottom right, the card loses its
        // margins, and it is hidden sideways. Portrait: the panel spans the width with 10dp side
        // margins and is hidden downward. If the orientation is neither, neither branch runs and
        // the card is left in place.
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {
            FrameLayout.LayoutParams svLayoutParams = (FrameLayout.LayoutParams) spacemapSv.getLayoutParams();
            svLayoutParams.width = DataUtil.dp2px(mActivity, 370);
            svLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            spacemapSv.setLayoutParams(svLayoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            spacemapContentCv.setLayoutParams(layoutParams1);
            closeBottomAnimationLand();
        } else if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams svLayoutParams = (FrameLayout.LayoutParams) spacemapSv.getLayoutParams();
            svLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            svLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            svLayoutParams.gravity = Gravity.BOTTOM;
            spacemapSv.setLayoutParams(svLayoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams1.setMargins(DataUtil.dp2px(mActivity, 10), 0, DataUtil.dip2px(mActivity, 10), 0);
            spacemapContentCv.setLayoutParams(layoutParams1);
            closeBottomAnimation();
        }
        // The floor list and the lot details are requested independently; the map itself is loaded
        // later, from initAdapter, once a floor code exists.
        getFloorList();
        getSellLotDetails();
        initView();
        initBst();
        initListener();
    }

    protected void initListener() {
        // Touches on the content card go to onTouch, which consumes down and move events there.
        spacemapContentCv.setOnTouchListener(this);
        // Each listed view's clicks are delivered to call(View), which tells them apart by
        // identity.
        RxViewHelper.clicks(this, commonBack, spacemapCancle, spacemapAppoint, stickcarHint, appointDownLl, spacemapBottomLl);
    }

    /**
     * Requests the lot's floors with the signed lotId parameter and parses the body into
     * PkLotFloor. Errors are ignored, and only a "10000" result with at least one floor reaches
     * initAdapter, so without floors the map is never requested.
     */
    private void getFloorList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getPKFloor(DataUtil.getSignMap(map))
                .map(body -> new Gson().fromJson(body.charStream(), PkLotFloor.class)).compose(TransformUtils.<PkLotFloor>defaultSchedulers())
                .subscribe(new Subscriber<PkLotFloor>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PkLotFloor pkLotFloor) {
                        if ("10000".equals(pkLotFloor.getResult())) {
                            if (pkLotFloor.getData().getFloorNames() != null && pkLotFloor.getData().getFloorNames().size() > 0) {
                                initAdapter(pkLotFloor.getData().getFloorNames());
                            }
                        }
                    }
                });
    }

    /**
     * Replaces dataList with the new floors, marks the first one chosen and takes its code as
     * spaceCode. For example, floors with codes 5 and 6 give spaceCode "5". Index 0 is safe
     * because getFloorList only calls this with a non-empty list. More than three floors fixes the
     * floor card at 130dp high so the list scrolls; otherwise the card keeps its own height. The
     * method ends by loading that first floor's map.
     */
    final void initAdapter(List<PkLotFloor.DataBean.FloorNamesBean> floorNames) {
        // 设置数据
        dataList.clear();
        dataList.addAll(floorNames);
        dataList.get(0).setChoose(true);
        spaceCode = "" + dataList.get(0).getCode();
        floorListAdapter = new FloorListAdapter(dataList, mActivity);
        spacemapFloorRv.setLayoutManager(new LinearLayoutManager(mActivity));
        spacemapFloorRv.setAdapter(floorListAdapter);
        if (dataList.size() > 3) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) spacemapFloorCv.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 130);
            spacemapFloorCv.setLayoutParams(layoutParams);
        }
        floorListAdapter.setOnItemClickListener(this);
        getSpaceMap();
    }

    //获取商圈详情
    private void getSellLotDetails() {
        // The rules hint is set before the request, so it shows even if the details never arrive.
        appointHint.setText("买卖规则");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", lotId);
        // Lot details come from base_url1, unlike the floor list, which uses base_url; only a
        // "10000" result is passed on, and errors are ignored.
        subscribe1 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getLotSellDetails(DataUtil.getSignMap(map))
                .map(body -> new Gson().fromJson(body.charStream(), SellLotDetails.class)).compose(TransformUtils.<SellLotDetails>defaultSchedulers())
                .subscribe(new Subscriber<SellLotDetails>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SellLotDetails sellLotDetails) {
                        if ("10000".equals(sellLotDetails.getResult())) {
                            setSellData(sellLotDetails.getData());
                        }
                    }
                });

    }

    /**
     * Fills the lot header from the details response: image or placeholder, name, address, tags,
     * counters and the optional message panel.
     */
    final void setSellData(SellLotDetails.DataBean data) {
        if (!TextUtils.isEmpty(data.getImage())) {
            ImageManager.getInstance().loadImage(mActivity, data.getImage(), stickyIv, R.mipmap.bussiness, R.mipmap.bussiness);
        } else {
            stickyIv.setImageResource(R.mipmap.bussiness);
        }
        optionExpandHint.setTextColor(getResources().getColor(R.color.home_tv_color));
        stickyName.setText(data.getName());
        stickyAddress.setText(data.getAddress());
        // Tag views are removed before new ones are inflated, so repeated calls do not stack
        // duplicates; a tag with status 1 gets one background and any other status gets the
        // second.
        stickyLl.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.home_tags, null);
                TextView titleTv = (TextView) inflate.findViewById(R.id.sticky_map);
                titleTv.setText(data.getTags().get(i).getValue());
                if (data.getTags().get(i).getStatus() == 1) {
                    titleTv.setBackgroundResource(R.drawable.home_unslector);
                } else {
                    titleTv.setBackgroundResource(R.drawable.home_unsecondslector);
                }
                stickyLl.addView(inflate);
            }
        }
        stickyCount.setText("" + data.getNum1());
        stickyBusinessnum.setText("" + data.getNum2());
        stickyUnit.setVisibility(View.GONE);
        stickyDiscount.setVisibility(View.GONE);
        // Each count is turned into text and parsed back as an int, so a non-numeric value throws
        // NumberFormatException. If either count is above zero the counters show and the status
        // label hides; for example, num1 0 and num2 3 shows the counters.
        if (Integer.parseInt("" + data.getNum1()) > 0 || Integer.parseInt("" + data.getNum2()) > 0) {
            stickyBusinessnum.setVisibility(View.VISIBLE);
            stickyBusinesshint.setVisibility(View.VISIBLE);
            stickyBusinesshint1.setVisibility(View.VISIBLE);
            stickyStatus.setVisibility(View.GONE);
        } else {
            stickyBusinessnum.setVisibility(View.GONE);
            stickyBusinesshint.setVisibility(View.GONE);
            stickyBusinesshint1.setVisibility(View.GONE);
            stickyStatus.setVisibility(View.VISIBLE);
        }
        // A non-empty message shows the expandable panel and its toggle with the message as the
        // hint; an empty one hides both.
        if (!TextUtils.isEmpty(data.getMsg())) {
            optionExpand.setVisibility(View.VISIBLE);
            appointDownLl.setVisibility(View.VISIBLE);
            optionExpandContainer.removeAllViews();
            optionExpandHint.setText(data.getMsg());
        } else {
            appointDownLl.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);

        }
    }

    /**
     * Loads the space map for the current lotId and spaceCode behind a loading dialog, which both
     * onError and onNext dismiss.
     */
    final void getSpaceMap() {
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("code", spaceCode);
        subscribe2 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getSellSpaceMap(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Loading.dissmiss();
                        try {
                            if (responseBody != null) {
                                // The body is read as a JSONObject and only the "data" string is
                                // re-parsed into ParkingBean; any parse failure is swallowed, and
                                // the previous map stays on screen.
                                JSONObject object = new JSONObject(responseBody.string());
                                String result = object.getString("result");
                                if ("10000".equals(result)) {
                                    String data = object.getString("data");
                                    Gson gson = new Gson();
                                    ParkingBean parkingBean = gson.fromJson(data, ParkingBean.class);
                                    setSpaceMap(parkingBean);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    /**
     * Stores the map and hands it to the view; dismissing the loading dialog again here has no
     * further effect after onNext has already done so.
     */
    final void setSpaceMap(ParkingBean parkingBean) {
        Loading.dissmiss();
        mapBean = parkingBean;
        setStatus();
    }

    private void setStatus() {
        // The second argument is always null from this method.
        spacemapMap.setData(mapBean, null);
    }

    /**
     * 沉浸式状态栏
     */
    private void initView() {
        // The first call switches the status bar to light mode and white, later calls only reset
        // the colour; the title and the default "for sale" legend are set either way.
        if (!isFirst) {
            StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
            isFirst = true;
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        }
        commonTitle.setText("车位地图");
        spacemapBg.setBackgroundResource(R.drawable.can_appoint);
        spacemapType.setText("可购买");
    }

    /**
     * 关闭底部视图动画(竖屏))
     */
    void closeBottomAnimation() {
        // The flag is set at once, before the animation runs. post defers the work until after
        // layout so getHeight is not zero, then the card slides from 0 down by its full height in
        // 300ms.
        ifClosebottom = true;
        spacemapBottomLl.post(() -> { //在post里执行获取spacemapBottomLl的对象的高
            ObjectAnimator animator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationY", 0, spacemapBottomLl.getHeight());
            animator.setDuration(300);
            animator.start();
        });
    }

    /**
     * 关闭底部视图动画 横屏
     */
    private void closeBottomAnimationLand() {
        ifClosebottom = true;
        // Landscape twin of closeBottomAnimation: the card slides right by its measured width
        // instead of down.
        spacemapBottomLl.post(() -> { //在post里执行获取spacemapBottomLl的对象的宽
            ObjectAnimator animator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", 0, spacemapBottomLl.getWidth());
            animator.setDuration(300);
            animator.start();
        });
    }

    /**
     * 选择车位
     *
     * @param choosedSpace
     */
    @Override
    public void onChooseSpace(ParkingBean.CarportsBean choosedSpace) {
        // Opens the card with the animation that matches the orientation in which
        // closeBottomAnimation or closeBottomAnimationLand hid it.
        if (this.getResources().getConfiguration().orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            startBottomAnimationLand();
        } else {
            startBottomAnimation();
        }
        // spaceSellId must be stored before getSpaceList reads it into the request.
        spaceSellId = choosedSpace.getSpaceSellId();
        getSpaceList(false);
        // sellType is compared as text so numeric and string values both match; 0, 1 and 2 each
        // get their own label and colour, and any other value leaves the legend as it was.
        if ("0".equals("" + choosedSpace.getSellType())) {
            spacemapType.setText("可购买");
            spacemapType.setTextColor(getResources().getColor(R.color.app_base));
            spacemapBg.setBackgroundResource(R.color.app_base);
        } else if ("1".equals("" + choosedSpace.getSellType())) {
            spacemapType.setText("交易中");
            spacemapType.setTextColor(getResources().getColor(R.color.app_fe));
            spacemapBg.setBackgroundResource(R.color.app_fe);
        } else if ("2".equals("" + choosedSpace.getSellType())) {
            spacemapType.setText("待售");
            spacemapType.setTextColor(getResources().getColor(R.color.appf5));
            spacemapBg.setBackgroundResource(R.color.appf5);
        }
    }

    /**
     * Fetches details for spaceSellId with the user id and login identifier. A "10000" response is
     * parsed whole into sellSpaceDetails, replacing the previous space, so a later appoint tap
     * acts on the latest response; on an error or any other result the old details remain.
     */
    final void getSpaceList(boolean changeFloor) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("spaceSellId", spaceSellId);
        subscribe3 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getSellSpaceMapList(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (responseBody != null) {
                                JSONObject object = new JSONObject(responseBody.string());
                                String result = object.getString("result");
                                if ("10000".equals(result)) {

                                    Gson gson = new Gson();
                                    sellSpaceDetails = gson.fromJson(object.toString(), SellSpaceDetails.class);
                                    setSpaceData(sellSpaceDetails.getData());
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //设置车位详情数据
    final void setSpaceData(SellSpaceDetails.DataBean data) {
        // Fills the bottom card for one space: name, total price, deposit, tags and a status row
        // that depends on sellStatus and spaceType.
        stickcarType.setText("购");
        itemChooseIv.setImageResource(R.drawable.parking_checked);
        stickcarHintll.setVisibility(View.GONE);
        // Only an empty floor string drops the prefix; for example, floor "B1" and number "12"
        // give "B1·12".
        if (!TextUtils.isEmpty("" + data.getSpaceFloor())) {
            stickcarName.setText(data.getSpaceFloor() + "·" + data.getSpaceNo());
        } else {
            stickcarName.setText(data.getSpaceNo());
        }
        stickcarUnit.setText("总价");
        stickcarUnit.setTextColor(getResources().getColor(R.color.home_tv_color));
        stickcarSellprice.setText("定金:" + data.getDeposit() + "元");
        // The unit is appended straight after the price with no separator, for example price "12"
        // and unit "w" gives "12w".
        if (!TextUtils.isEmpty(data.getUnit())) {
            stickcarMoney.setText(data.getSellPrice() + data.getUnit());
        } else {
            stickcarMoney.setText(data.getSellPrice());
        }
        // Tags are rebuilt from scratch; sellStatus 3 gives every tag the grey look, and any other
        // status gives the highlighted look. An empty or null list just clears the container.
        if (data.getTagList() != null && data.getTagList().size() > 0) {
            spaceComntainer.removeAllViews();
            for (int i = 0; i < data.getTagList().size(); i++) {
                View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tag_container, null);
                TextView typeTv = (TextView) inflate.findViewById(R.id.tag_tv);
                typeTv.setText(data.getTagList().get(i).getValue());
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                layoutParams.setMargins(0, 0, DataUtil.dip2px(mActivity, 10), 0);
                typeTv.setLayoutParams(layoutParams);
                if (!"3".equals("" + data.getSellStatus())) {
                    if (typeTv != null) {
                        typeTv.setTextColor(mActivity.getResources().getColor(R.color.home_btn_bg));
                        typeTv.setBackgroundResource(R.mipmap.havecar_have);
                    }
                } else {
                    if (typeTv != null) {
                        typeTv.setTextColor(mActivity.getResources().getColor(R.color.search_etbg));
                        typeTv.setBackgroundResource(R.mipmap.havecar_no);
                    }
                }
                spaceComntainer.addView(inflate);
            }
        } else {
            spaceComntainer.removeAllViews();
        }
        // Status 0 hides the status label. With no start or end time the time line is hidden, and
        // the whole row shows only when spaceType is 1 and the remaining count is shown.
        if ("0".equals("" + data.getSellStatus())) {
            stickcarStatus.setVisibility(View.GONE);
            if (TextUtils.isEmpty(data.getStartTime()) && TextUtils.isEmpty(data.getEndTime())) {
                stickcarStatustime.setVisibility(View.GONE);
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusLL.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                    stickcarStatusLL.setVisibility(View.GONE);
                }
            } else {
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusLL.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                }
                // With any time present the row always shows, even when spaceType is not 1 and
                // only the time line is visible.
                stickcarStatusLL.setVisibility(View.VISIBLE);
                stickcarStatustime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getStartTime())) {
                    stickcarStatustime.setText("开售时间:" + data.getStartTime());
                }
                // When both times exist the end time is written last and replaces the start time
                // text, so only the end time is seen.
                if (!TextUtils.isEmpty(data.getEndTime())) {
                    stickcarStatustime.setText("截止时间:" + data.getEndTime());
                }
            }
        } else if ("1".equals("" + data.getSellStatus())) {
            stickcarStatus.setVisibility(View.VISIBLE);
            stickcarStatusLL.setVisibility(View.VISIBLE);
            stickcarStatus.setText("交易中");
            stickcarStatus.setTextColor(getResources().getColor(R.color.app_fe));
            if (TextUtils.isEmpty(data.getStartTime()) && TextUtils.isEmpty(data.getEndTime())) {
                stickcarStatustime.setVisibility(View.GONE);
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                }
            } else {
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                }
                stickcarStatustime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getStartTime())) {
                    stickcarStatustime.setText("开售时间:" + data.getStartTime());
                }
                if (!TextUtils.isEmpty(data.getEndTime())) {
                    stickcarStatustime.setText("截止时间:" + data.getEndTime());
                }
            }
        } else if ("2".equals("" + data.getSellStatus())) {
            stickcarStatus.setVisibility(View.VISIBLE);
            stickcarStatusLL.setVisibility(View.VISIBLE);
            stickcarStatus.setText("待售");
            stickcarStatus.setTextColor(getResources().getColor(R.color.appf5));
            if (TextUtils.isEmpty(data.getStartTime()) && TextUtils.isEmpty(data.getEndTime())) {
                stickcarStatustime.setVisibility(View.GONE);
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                }
            } else {
                if ("1".equals("" + data.getSpaceType())) {
                    stickcarStatusnum.setVisibility(View.VISIBLE);
                    stickcarStatusnum.setText("剩余" + data.getSellCount() + "个车位");
                } else {
                    stickcarStatusnum.setVisibility(View.GONE);
                }
                stickcarStatustime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getStartTime())) {
                    stickcarStatustime.setText("开售时间:" + data.getStartTime());
                }
                if (!TextUtils.isEmpty(data.getEndTime())) {
                    stickcarStatustime.setText("截止时间:" + data.getEndTime());
                }
            }
        }
    }

    /**
     * 开始底部视图动画 横屏
     */
    private void startBottomAnimationLand() {
        // Runs immediately rather than in post, so it uses the card's width as currently laid out,
        // sliding it from that offset back to 0.
        ifClosebottom = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", spacemapBottomLl.getWidth(), 0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 开始底部视图动画 竖屏
     */
    private void startBottomAnimation() {
        // The card slides up from its full height to 0; post makes sure getHeight is measured
        // before the animator reads it.
        ifClosebottom = false;
        spacemapBottomLl.post(() -> { //在post里执行获取spacemapBottomLl的对象的高
            ObjectAnimator animator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationY", spacemapBottomLl.getHeight(), 0);
            animator.setDuration(300);
            animator.start();
        });
    }

    /**
     * Returning true for down and move consumes those gestures on the content card so they are not
     * handled elsewhere; every other action returns false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean flag = false;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                flag = true;
                break;
        }
        return flag;
    }

    @Override
    public void call(View view) {
        // Dispatch is by view identity, since RxViewHelper sends every registered view's clicks
        // here.
        if (view == commonBack) {
            finish();
        } else if (view == spacemapCancle) {
            // Cancel hides the card with the animation for the current orientation, and only when
            // it is not already hidden.
            if (this.getResources().getConfiguration().orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        } else if (view == spacemapAppoint && sellSpaceDetails != null) {
            if ("0".equals("" + sellSpaceDetails.getData().getSellStatus())) {
                showBuyDialog();
            } else if ("1".equals("" + sellSpaceDetails.getData().getSellStatus())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位正在交易中,若其他用户取消认购后,您方可支付定金", "是", "我知道了", false, true);
                csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                csdDialogwithBtn.show();
            } else if ("2".equals("" + sellSpaceDetails.getData().getSellStatus())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "该车位暂未开售,请注意开售时间!车位开售后,您方可支付定金", "是", "我知道了", false, true);
                csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
                csdDialogwithBtn.show();
            }
        } else if (view == appointDownLl) {
            // Collapsing clamps the hint to two lines after layout and restores the 10dp bottom
            // margin. Expanding removes the bottom margin, flips the arrow and allows up to 20
            // lines.
            if (optionExpand.isExpanded()) {
                optionExpand.collapse();
                appointDownIv.setImageResource(R.drawable.jiantou_down);
                optionExpandHint.post(() -> {
                    if (optionExpandHint.getLineCount() > 2) {
                        optionExpandHint.setMaxLines(2);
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
                optionExpandHint.post(() -> optionExpandHint.setMaxLines(20));
            }
        } else if (view == spacemapBottomLl) {
            if (this.getResources().getConfiguration().orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        }
    }

    /**
     * The dialog gets the deposit as text and the space sell id; its submit callback dismisses it
     * before the order request starts.
     */
    private void showBuyDialog() {
        final BuyDialog buyDialog = new BuyDialog(mActivity, "" + sellSpaceDetails.getData().getDeposit(), spaceSellId);
        buyDialog.setOnSubMitListener(new BuyDialog.onSubmitListener() {
            @Override
            public void onSubmit() {
                buyDialog.dismiss();
                getPayDaialog();
            }
        });
        buyDialog.show();
    }

    /**
     * Creates the payment order for the loaded space with fromType "1" and the user's login data,
     * then starts the payment that the response names.
     */
    private void getPayDaialog() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("sellSpaceId", "" + sellSpaceDetails.getData().getSpaceSellId());
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("fromType", "1");
        subscribe4 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getSellToPay(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.showMessage(mActivity, "提交失败，请重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (responseBody != null) {
                                JSONObject object = new JSONObject(responseBody.string());
                                String result = object.getString("result");
                                // message is read before the result is checked; if it is missing,
                                // getString throws JSONException, which the catch turns into the
                                // generic retry toast.
                                String message = object.getString("message");
                                if ("10000".equals(result)) {
                                    OrderPay orderPay = new Gson().fromJson(object.toString(), OrderPay.class);
                                    if (orderPay.getData() != null) {
                                        // 根据支付方式调起微信或支付宝
                                        if ("1".equals("" + orderPay.getData().getPayType())) {
                                            payWeixin(orderPay.getData());
                                        } else {
                                            payByAl(orderPay.getData().getPayInfo());
                                        }
                                    } else {
                                        Loading.showMessage(mActivity, message);
                                    }
                                } else {
                                    Loading.showMessage(mActivity, message);
                                }
                            }
                        } catch (Exception e) {
                            Loading.showMessage(mActivity, "提交失败，请重试");
                        }
                    }
                });
    }



    /**
     * Builds the label as floor plus number plus a suffix with no separator, for example "B1" and
     * "12" give "B112" followed by the suffix, then shows it in the success dialog. It reads
     * sellSpaceDetails, so it must only run after details have loaded.
     */
    public void showPaySuccess() {
        String hint;
        if (!TextUtils.isEmpty(sellSpaceDetails.getData().getSpaceFloor())) {
            hint = sellSpaceDetails.getData().getSpaceFloor() + sellSpaceDetails.getData().getSpaceNo() + "车位";
        } else {
            hint = sellSpaceDetails.getData().getSpaceNo() + "车位";
        }
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "定金支付成功", hint + "已为您锁定,我们的工作人员将会在2个工作日内与您联系,请保持手机畅通", "是", "我知道了", false, true, "3", hint);
        csdDialogwithBtn.setOkListener(csdDialogwithBtn::dismiss);
        csdDialogwithBtn.show();
    }
    /**
     * ---------------------支付相关---------------------------
     **/
    private IWXAPI api;

    final void payByAl(String alString) {
        // The Alipay helper is given mHandler, whose handleMessage reacts to what 1.
        AliPayCommon aliPay = new AliPayCommon(mActivity, mHandler);
        aliPay.pay(alString);
    }

    final void payWeixin(OrderPay.DataBean payBean) {
        // Only starts the WeChat payment; no result is handled in this method.
        WxPay wxPay = new WxPay(api, mActivity, payBean);
        wxPay.startPay();
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity. A
     * message with what 1 carries a result map in obj: status "9000" shows the success dialog,
     * reloads the space details and reloads the current floor's map, and any other status cancels
     * the order.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 同步返回需要验证的信息
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPaySuccess();
                        getSpaceList(true);
                        getSpaceMap();
                    } else {
                        cancleOrder();
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };

    private void initBst() {
        // Listens only for the RECHARGE action, which LoginSuccessReceiver handles.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");
        // 只收本应用发出的支付结果
        DataUtil.registerAppReceiver(this, LoginSuccessReceiver, myIntentFilter);
    }


    /**
     * Error "0" runs the same success steps as mHandler plus a toast; "-1" and "-2" cancel the
     * order, and any other value is ignored.
     */
    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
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
     * Sends only the user id and login identifier, with no order id, and ignores both the response
     * and any error.
     */
    private void cancleOrder() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe5 = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).canclePay(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                    }
                });
    }

    private Subscription subscribe5;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tapped position stays chosen; for example, tapping index 2 of four floors gives
        // false, false, true, false.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setChoose(true);
            } else {
                dataList.get(i).setChoose(false);
            }
        }
        floorListAdapter.updateDatas(dataList);
        // spaceCode must change before getSpaceMap, which sends it as the floor code.
        spaceCode = "" + dataList.get(position).getCode();
        floorListAdapter.updateDatas(dataList);
        // In landscape the card is closed even if it is already hidden; in portrait only when it
        // is open. The new floor's map is then loaded either way.
        if (this.getResources().getConfiguration().orientation == this.getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            closeBottomAnimationLand();
        } else {
            if (!ifClosebottom) {
                closeBottomAnimation();
            }
        }
        getSpaceMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered first, then each request still running is unsubscribed so
        // its callbacks stop touching this activity's views.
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
