/*
 * Drives a parking-lot floor map screen that shows one lot, its floors, a selected space's card
 * and a booking flow for that space. Launch values come from ARouter injection or the saved
 * Bundle, and the type string decides whether the car, the lot details and the booking panel are
 * used. Loading runs as a chain of signed requests: getFloorList fills dataList, initAdapter
 * either loads the map directly or calls getSpaceList, and that result feeds setSpaceData,
 * getSpaceMap, setSpaceMap and setStatus to draw the map. Booking runs checkDxSpace for dxType "1"
 * spaces, then checkLotCerfition, rejest2, an optional confirm dialog, appoint for a one-time
 * token and finally payOrder. Each request keeps its Subscription in a field so that onDestroy can
 * cancel it.
 */
package com.garroria.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.garroria.adapter.FloorListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.DefalutCarNo;
import com.garroria.bean.LotCheck;
import com.garroria.bean.ParkingBean;
import com.garroria.bean.PkLotDetails;
import com.garroria.bean.PkLotFloor;
import com.garroria.bean.SpaceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.StatusBarUtil;
import com.garroria.utils.view.CustomSpaceMapView;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.ExamineDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Activity behind the "/ui/SpaceMapActivity" route. It listens for taps on the map view, clicks on
 * the floor list and touches on the details card, and it uses call(View) as its one click handler
 * for the views registered in initListener.
 */
@Route(path = "/ui/SpaceMapActivity")
public class SpaceMapActivity extends Activity implements CustomSpaceMapView.OnChooseSpaceListener, BaseQuickAdapter.OnItemClickListener, View.OnTouchListener, Action1<View> {
    /**
     * Id of the space shown in the card. It is filled from the "id" extra, replaced in
     * onChooseSpace when the user taps another space, sent to getSpaceDetails and payOrder, and
     * compared with each carport's spaceId in setStatus, so it must not be null once a map
     * arrives.
     */
    @Autowired(name = "id")
    String spaceId;
    //0、1 可预约 2 已预约
    @Autowired(name = "type")
    String type;
    /**
     * Kept as text; sent only to getLotDetails and passed on to the lot details screen from the
     * sticky image click.
     */
    @Autowired(name = "lat")
    String lat;
    @Autowired(name = "lng")
    String lng;
    /**
     * Lot id shared by the floor, map, lot-details and certification requests; none of them run a
     * per-lot check, so they all depend on this being set before onCreate starts them.
     */
    @Autowired(name = "lotId")
    String lotId;
    /**
     * Views of the selected-space card, filled by setSpaceData from the space details response.
     */
    @BindView(R.id.stickcar_cube)
    TextView stickcarCube;
    @BindView(R.id.stickcar_money)
    TextView stickcarMoney;
    @BindView(R.id.stickcar_unit)
    TextView stickcarUnit;
    @BindView(R.id.stickcar_high)
    TextView stickcarHigh;
    @BindView(R.id.stickcar_name)
    TextView stickcarName;
    @BindView(R.id.stickcar_type)
    TextView stickcarType;
    @BindView(R.id.stickcar_hint)
    TextView stickcarHint;
    @BindView(R.id.stickcar_back)
    TextView stickcarBack;
    @BindView(R.id.stickcar_ll)
    LinearLayout stickcarLl;
    @BindView(R.id.item_choose_iv)
    ImageView itemChooseIv;
    @BindView(R.id.stickcar_total)
    TextView stickcarTotal;
    /**
     * Distance label on the card; setData shows it only for a lot whose dxType is "1" and whose
     * dxSpaceNum is non-empty.
     */
    @BindView(R.id.stickcar_dx)
    TextView stickcarDx;
    /**
     * Shown only when the space's dxType is "1"; clicking it opens the privilege rules web page
     * from call(View).
     */
    @BindView(R.id.car_dx)
    TextView carDx;
    /**
     * Divider whose 10dp side margins are set in onCreate, because the layout does not give them.
     */
    @BindView(R.id.Line)
    TextView Line;

    /**
     * Floor code sent as "code" to getSpaceMap. It is rebuilt from
     * dataList.get(selctorFloor).getCode() before each map load, so a restored value is used only
     * until the first load of the new instance.
     */
    String spaceCode;
    /**
     * Bottom panel that slides in or out with the animation methods; tapping the panel itself
     * closes it.
     */
    @BindView(R.id.spacemap_bottom_ll)
    FrameLayout spacemapBottomLl;
    @BindView(R.id.bottom_cv)
    CardView bottom_cv;
    @BindView(R.id.spacemap_content_cv)
    LinearLayout spacemapContentCv;
    @BindView(R.id.spacemap_cancle)
    TextView spacemapCancle;
    @BindView(R.id.spacemap_bg)
    TextView spacemapBg;
    @BindView(R.id.spacemap_type)
    TextView spacemapType;
    @BindView(R.id.spacemap_carnum)
    TextView spacemapCarnum;
    @BindView(R.id.spacemap_appoint)
    TextView spacemapAppoint;
    /**
     * Floor list; its container below is set to a fixed 130dp height by initAdapter when there are
     * more than three floors, and otherwise keeps its layout height.
     */
    @BindView(R.id.spacemap_floor_rv)
    RecyclerView spacemapFloorRv;
    @BindView(R.id.spacemap_floor_cv)
    LinearLayout spacemapFloorCv;
    private FloorListAdapter floorListAdapter;
    /**
     * Floors returned by getPKFloor. The adapter is built on this same list, so changing the
     * choose flags here and calling updateDatas is how the selection is shown; selctorFloor
     * indexes into it.
     */
    List<PkLotFloor.DataBean.FloorNamesBean> dataList = new ArrayList<>();
    /**
     * Subscription of checkLotCerfition, the first step of every certification check.
     */
    private Subscription subscribe;
    @BindView(R.id.appoint_down_iv)
    ImageView appointDownIv;
    @BindView(R.id.appoint_down_ll)
    LinearLayout appointDownLl;
    /**
     * Collapsible box that holds one row per parkImpact entry after the first; the appointDownLl
     * click toggles it.
     */
    @BindView(R.id.option_expand)
    PersonLayout optionExpand;
    @BindView(R.id.option_expand_container)
    LinearLayout optionExpandContainer;
    /**
     * One-line summary of the first parkImpact entry; its line limit is changed after each expand
     * or collapse.
     */
    @BindView(R.id.option_expand_hint)
    TextView optionExpandHint;
    @BindView(R.id.spacemap_map)
    CustomSpaceMapView spacemapMap;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    /**
     * True after a close animation and false after a start animation. Most close paths check it so
     * that a closed panel is not slid away a second time.
     */
    boolean ifClosebottom;
    /**
     * Car used for booking; carId is sent to payOrder and, for type "1", is parsed with
     * Integer.parseInt in onCreate, so it must be numeric there.
     */
    String carNo, carId;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;

    @BindView(R.id.sticky_low)
    TextView stickyDiscount;
    @BindView(R.id.sticky_navi)
    ImageView stickyNavi;
    @BindView(R.id.sticky_address)
    TextView stickyAddress;
    @BindView(R.id.sticky_name)
    TextView stickyName;
    @BindView(R.id.sticky_iv)
    RoundedImageView stickyIv;
    @BindView(R.id.sticky_count)
    TextView stickyCount;
    @BindView(R.id.sticky_ll)
    LinearLayout stickyLl;
    @BindView(R.id.sticky_unit)
    TextView stickyUnit;
    @BindView(R.id.sticky_discount_LL)
    FrameLayout stickyDiscountLL;
    /**
     * One Subscription per request kind. A new request overwrites the field, and onDestroy
     * unsubscribes whatever is still running.
     */
    private Subscription checkUserSubscribe;
    private Subscription spaceListSubscribe;
    private Subscription spaceMapSubscribe;
    private Subscription floorSubscribe;
    private Subscription lotSubscribe;
    private Subscription tokenSubscribe;
    private Subscription payOrderSubscribe;
    private Subscription carNoSubscribe;
    private Subscription dxSpaceSubscribe;
    /**
     * Map data from the last getSpaceMap; setStatus changes the type of the matching carport
     * inside this object before handing it to the map view.
     */
    ParkingBean mapBean;
    /**
     * Lot details, set only when getLotDetails succeeds; the stickcarHint click reads
     * getIsOnlineDoor from it.
     */
    PkLotDetails.DataBean pklotBean;
    /**
     * Car chosen for booking. While it is null, onResume asks for the default car again, and
     * checkAppoint picks the button background by whether it is set.
     */
    DefalutCarNo.DataBean dataBean = null;
    /**
     * Index in dataList of the floor currently shown; it starts at 0 and changes only when a floor
     * name matches or the user taps a floor.
     */
    public int selctorFloor = 0;
    //车位信息
    SpaceDetails.DataBean spaceBean;
    /**
     * Floor name and space number passed in by the caller; spaceFloor picks the floor in
     * initAdapter for type "2", and spaceNo is handed to the map view in setStatus for that type.
     */
    String spaceFloor;
    String spaceNo;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Saved in the Bundle so that the light status bar mode is applied only on the first creation
     * and not after a recreate.
     */
    boolean isFirst;
    String oid = "";
    /**
     * The appoint click starts booking only while this is false; checkAppoint sets it to false in
     * both of its branches.
     */
    boolean isAppoint;

    /**
     * Sets up the screen and starts the loading chain. Field values must be settled before
     * initView and the requests run, because both read type, lotId and the space fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spacemap);
        // Binds the @BindView fields; every view access below depends on this having run.
        ButterKnife.bind(this);
        stickyAddress.setSingleLine(false);
        stickyName.setSingleLine(false);
        // Fills the @Autowired fields from the launch extras; the saved-state branch below then
        // overwrites them, so a recreated activity uses its saved values.
        ARouter.getInstance().inject(this);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) Line.getLayoutParams();
        layoutParams.setMargins(DataUtil.dip2px(this, 10), 0, DataUtil.dip2px(this, 10), 0);
        Line.setLayoutParams(layoutParams);
        // After a recreate the Bundle written by onSaveInstanceState is the source, using the same
        // keys; "id" maps back to spaceId.
        if (savedInstanceState != null) {
            lotId = savedInstanceState.getString("lotId");
            type = savedInstanceState.getString("type");
            lat = savedInstanceState.getString("lat");
            lng = savedInstanceState.getString("lng");
            spaceId = savedInstanceState.getString("id");
            spaceFloor = savedInstanceState.getString("spaceFloor");
            spaceNo = savedInstanceState.getString("spaceNo");
            spaceCode = savedInstanceState.getString("spaceCode");
            carId = savedInstanceState.getString("carId");
            carNo = savedInstanceState.getString("carNo");
            isFirst = savedInstanceState.getBoolean("isFirst");
            // The order id is saved only for type "1", so it is read back only for that type.
            if ("1".equals(type)) {
                oid = savedInstanceState.getString("oId");
            }
        } else {
            // On a fresh start these values are not injected and are read straight from the launch
            // Intent.
            spaceFloor = getIntent().getStringExtra("spaceFloor");
            spaceNo = getIntent().getStringExtra("spaceNo");
            carId = getIntent().getStringExtra("carId");
            carNo = getIntent().getStringExtra("carNo");
        }
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int orientation = mConfiguration.orientation; //获取屏幕方向
        // In landscape the scroll panel is 370dp wide and pinned to the bottom-right corner, and
        // the details card loses its side margins.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            FrameLayout.LayoutParams svLayoutParams = ((FrameLayout.LayoutParams) sv.getLayoutParams());
            svLayoutParams.width = DataUtil.dp2px(this, 370);
            svLayoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            sv.setLayoutParams(svLayoutParams);
            //详情布局
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            spacemapContentCv.setLayoutParams(layoutParams1);

        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            // In portrait the panel uses width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT)
            // along the bottom, and the details card gets 10dp side margins.
            FrameLayout.LayoutParams svLayoutParams = ((FrameLayout.LayoutParams) sv.getLayoutParams());
            svLayoutParams.width = -1;
            svLayoutParams.height = -2;
            svLayoutParams.gravity = Gravity.BOTTOM;
            sv.setLayoutParams(svLayoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) spacemapContentCv.getLayoutParams();
            layoutParams1.setMargins(DataUtil.dp2px(this, 10), 0, DataUtil.dip2px(this, 10), 0);
            spacemapContentCv.setLayoutParams(layoutParams1);
        }
        // initView sets labels from type, so it runs after injection and restore; getFloorList
        // then starts the floor, space and map chain that every type needs.
        initView();

        initListener();
        getFloorList();
        // Type "0" loads the default car and the lot card, then runs the certification chain with
        // isAppoint false, so a passing result books nothing and only the dialogs for other
        // results can appear.
        if ("0".equals(type)) {
            getCarNo();
            getLotDetails();
            rejest(lotId, false);
        } else if ("1".equals(type)) {
            // Type "1" builds the car from the carNo and carId extras instead of asking the
            // server; a non-numeric carId makes Integer.parseInt throw here.
            dataBean = new DefalutCarNo.DataBean();
            dataBean.setCarNo(carNo);
            dataBean.setId(Integer.parseInt(carId));
            spacemapCarnum.setText(carNo);
            spacemapCarnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
            getLotDetails();
        } else {
            // Any other type starts with the booking panel slid out of view, using the animation
            // that fits the orientation.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
     * First step of the certification chain. It sends lotId, userId and the "LOGIN_IND" value from
     * the "Home" preferences (empty when missing) as a signed map. On "00000" with a false flag it
     * opens the contract web page and stops; with a true flag it goes on to rejest2. Any other
     * code except "10005" shows the info text and still goes on to rejest2, and a network error
     * also goes on to rejest2; a "10005" code or a parse failure ends the chain.
     */
    public void checkLotCerfition(final String lotId, final boolean isAppoint) {
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(this));
        SharedPreferences Home = getSharedPreferences("Home", MODE_PRIVATE);
        String newLoginId = Home.getString("LOGIN_IND", "");
        map.put("loginIdentifier", newLoginId);
        Loading.Loadind(this, "加载中");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotCertification(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                LotCheck lotCheck = new Gson().fromJson(jsonResult.toString(), LotCheck.class);
                                if (!lotCheck.getData().isFlag()) {
                                    Intent sellCarIntent = new Intent(SpaceMapActivity.this, PassWebViewActivity.class);
                                    sellCarIntent.putExtra("url", lotCheck.getData().getUrl());
                                    sellCarIntent.putExtra("title", "买卖合同");
                                    sellCarIntent.putExtra("type", "1");
                                    startActivity(sellCarIntent);

                                } else {
                                    rejest2(lotId, isAppoint);
                                }
                            } else if (!"10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonResult.getString("info"));
                                rejest2(lotId, isAppoint);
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
                        Loading.dissmiss();
                        rejest2(lotId, isAppoint);
                    }
                });
    }


    /**
     * Second step of the certification chain, sent with userId and loginIdentifier. On "00000",
     * status "10000" passes, "10010" opens the review dialog and any other status shows the title
     * and content from data in an error dialog. A passing result books only when isAppoint is
     * true. Loading.dissmiss runs here because checkLotCerfition leaves the prompt up when it
     * calls this method from onError.
     */
    public void rejest2(final String lotId, final boolean isAppoint) {
        final TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(this));
        map.put("loginIdentifier", Loading.getLoginIndenty(this));
        checkUserSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotUser(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                String status = jsonResult.getJSONObject("data").getString("status");
                                if ("10000".equals(status)) {
                                    //如果通过
                                    if (isAppoint) {
                                        // spaceBean is set on this path, because isAppoint is true
                                        // only when the chain was started from the appoint click,
                                        // which checks spaceBean first.
                                        if (!TextUtils.isEmpty(spaceBean.getSpaceEndTime())) {
                                            // Both times are parsed with the same pattern and
                                            // compared with DataUtil.getDatePoor. If the first
                                            // element is at most 0 and the second at most 3, for
                                            // example ["0","2"], the user must confirm in
                                            // showAppointDialog; for ["1","0"] booking starts at
                                            // once. A ParseException books nothing.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            try {
                                                String[] datePoor = DataUtil.getDatePoor(sdf.parse(spaceBean.getSpaceEndTime()), sdf.parse(spaceBean.getCurrenTime()));
                                                if (Double.parseDouble(datePoor[0]) <= 0 && Double.parseDouble(datePoor[1]) <= 3) {
                                                    showAppointDialog();
                                                } else {
                                                    appoint();
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            appoint();
                                        }


                                    }
                                } else if ("10010".equals(status)) {
                                    showOpenDialog(lotId);
                                } else {
                                    //如果没有通过
                                    showErrorDialog(jsonResult.getJSONObject("data").getString("title"),
                                            jsonResult.getJSONObject("data").getString("content"));
                                }
                            } else if (!"10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonResult.getString("info"));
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
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * Every certification check enters through checkLotCerfition, so the contract check always
     * runs before the user check.
     */
    private void rejest(final String lotId, final boolean isAppoint) {
        checkLotCerfition(lotId, isAppoint);
    }

    /**
     * Review dialog for status "10010". Its refresh callback reruns the chain with isAppoint
     * false, so a refresh never starts a booking by itself.
     */
    private void showOpenDialog(String id) {
        ExamineDialog examineDialog = new ExamineDialog(this, id + "");
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String id) {

                rejest(id, false);
            }
        });
        examineDialog.show();
    }

    /**
     * Error dialog for a failed user check; its OK listener is built from the dialog itself so
     * that it can close that dialog.
     */
    private void showErrorDialog(String title, String content) {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, title, content, "取消", "我知道了", false, true);
        csdDialogwithBtn.setOkListener(ShowErrorDialogOkListener.create(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    /**
     * Dismisses the given dialog and does nothing else.
     */
    static void _lambda$showErrorDialog$0(CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
    }

    /**
     * Fetches the user's default car. On "00000" it sets dataBean and carId and shows the plate in
     * dark text; any other code except "10005" shows the info text. It shows no loading prompt,
     * and a failure leaves dataBean null so that onResume tries again.
     */
    private void getCarNo() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        carNoSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getDefaultCarNo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody carInfos = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(carInfos.string());
                            if ("00000".equals(jsonObject.getString("code"))) {
                                Gson gson = new Gson();
                                DefalutCarNo carCardInfo = gson.fromJson(jsonObject.toString(), DefalutCarNo.class);
                                dataBean = carCardInfo.getData();
                                carId = dataBean.getId() + "";
                                spacemapCarnum.setText(carCardInfo.getData().getCarNo());
                                spacemapCarnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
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
                    }
                });

    }

    /**
     * Loads details for spaceId. On success it stores spaceBean, fills the card through
     * setSpaceData and sets the button through checkAppoint. changeFloor is true from initAdapter,
     * which moves the floor selection to the space's floor, and false from onChooseSpace, where
     * the tapped space is already on the floor shown.
     */
    private void getSpaceList(final boolean changeFloor) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("id", spaceId);
        spaceListSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getSpaceDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody ss = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(ss.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                SpaceDetails spaceDetails = gson.fromJson(jsonObject.toString(), SpaceDetails.class);
                                spaceBean = spaceDetails.getData();
                                setSpaceData(spaceDetails.getData(), changeFloor);
                                checkAppoint();
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.dissmiss();
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Fills the card and reloads the map for the selected floor. A map reload happens on every
     * call, including a tap on a space of the floor already shown.
     */
    void setSpaceData(SpaceDetails.DataBean data, boolean changeFloor) {
        if (changeFloor) {
            // Marks the floor whose name equals the space's floor, for example "B2" in [B1, B2,
            // B3] gives selctorFloor 1. If no name matches, every flag is cleared and selctorFloor
            // keeps its old value.
            for (int i = 0; i < dataList.size(); i++) {
                if (data.getSpaceFloor().equals(dataList.get(i).getFloorName())) {
                    selctorFloor = i;
                    dataList.get(selctorFloor).setChoose(true);
                } else {
                    dataList.get(i).setChoose(false);
                }
            }
            floorListAdapter.updateDatas(dataList);
        }
        spaceCode = "" + dataList.get(selctorFloor).getCode();
        getSpaceMap();
        // The type is turned into text first, so an int 1 and a string "1" both match, while a
        // null type becomes "null" and falls to the last branch.
        if ("1".equals(data.getSpaceType() + "")) {
            stickcarType.setText("私");
            stickcarTotal.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getSpaceFloor())) {
                stickcarName.setText(data.getSpaceFloor() + "·" + data.getSpaceNo());
            } else {
                stickcarName.setText(data.getSpaceNo());
            }
        } else if ("2".equals(data.getSpaceType() + "")) {
            stickcarType.setText("商");
            stickcarTotal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getSpaceNo())) {
                stickcarName.setText(data.getSpaceNo());
            } else {
                stickcarName.setText("商业车位");
            }
            stickcarTotal.setText("(剩余" + data.getUsableCount() + "个)");
        } else {
            stickcarTotal.setVisibility(View.GONE);
            stickcarType.setText("临");
            stickcarTotal.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getSpaceFloor())) {
                stickcarName.setText(data.getSpaceFloor() + "·" + data.getSpaceNo());
            } else {
                stickcarName.setText(data.getSpaceNo());
            }
        }
        // A dxType of "1" overrides the type badge set above with "特" and a different background
        // and shows the privilege rules link; any other value, or none, hides the link.
        if (!TextUtils.isEmpty(data.getDxType())) {
            if ("1".equals(data.getDxType())) {
                stickcarType.setText("特");
                stickcarType.setBackgroundResource(R.drawable.item_spacelist_selector1);
                carDx.setVisibility(View.VISIBLE);
            } else {
                carDx.setVisibility(View.GONE);
            }
        } else {
            carDx.setVisibility(View.GONE);
        }
        stickcarMoney.setText("" + data.getPrice());
        stickcarUnit.setText("" + data.getUnit());
        stickcarHint.setText("" + data.getTimeReminder());
        // The area is compared as text, so only a value that prints exactly as "0" hides the size
        // label.
        if ("0".equals("" + data.getSpaceArea())) {
            stickcarCube.setVisibility(View.GONE);
        } else {
            stickcarCube.setVisibility(View.VISIBLE);
        }
        itemChooseIv.setImageResource(R.drawable.parking_checked);
        // A height of 0 or less hides the height limit; a positive value is shown in metres.
        if (data.getHigh() <= 0) {
            stickcarHigh.setVisibility(View.GONE);
        } else {
            stickcarHigh.setVisibility(View.VISIBLE);
            stickcarHigh.setText("限高" + data.getHigh() + "m");
        }
        // Spaces without an end time always get the base color for the hint and arrow.
        if (!TextUtils.isEmpty(data.getSpaceEndTime())) {
            //有结束时间时按剩余时间设置提示颜色
            getHintColor(stickcarHint, data, stickcarBack);
        } else {
            stickcarBack.setTextColor(getResources().getColor(R.color.app_base));
            stickcarHint.setTextColor(getResources().getColor(R.color.app_base));
        }
    }

    /**
     * Colors the hint and its arrow with the same getDatePoor rule as rejest2. When the first
     * element is at most 0 and the second at most 3, both become appf5, otherwise app_fb. A
     * ParseException leaves the colors as they were.
     */
    private void getHintColor(TextView stickcarHint, SpaceDetails.DataBean data, TextView stickcarBack) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String[] datePoor = DataUtil.getDatePoor(sdf.parse(data.getSpaceEndTime()), sdf.parse(data.getCurrenTime()));
            if (Double.parseDouble(datePoor[0]) <= 0 && Double.parseDouble(datePoor[1]) <= 3) {
                stickcarHint.setTextColor(getResources().getColor(R.color.appf5));
                stickcarBack.setTextColor(getResources().getColor(R.color.appf5));

            } else {
                stickcarHint.setTextColor(getResources().getColor(R.color.app_fb));
                stickcarBack.setTextColor(getResources().getColor(R.color.app_fb));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the map for lotId and the current spaceCode. On "00000" setSpaceMap takes the
     * result and closes the prompt; any other code except "10005" closes it and shows the info
     * text, and a network error only closes it.
     */
    private void getSpaceMap() {
        Loading.Loadind(this, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("code", spaceCode);
        spaceMapSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getSpaceData(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody spaceBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(spaceBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                ParkingBean parkingBean = gson.fromJson(jsonObject.toString(), ParkingBean.class);
                                setSpaceMap(parkingBean);
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.dissmiss();
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.dissmiss();
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Stores the new map and redraws it; the prompt opened in getSpaceMap is closed here.
     */
    void setSpaceMap(ParkingBean parkingBean) {
        Loading.dissmiss();
        mapBean = parkingBean;
        setStatus();
    }

    /**
     * Marks the space being viewed before handing the map to the view. Types "0" and "1" set every
     * carport whose spaceId matches to type 3 and pass no space number; other types set type 1 and
     * pass spaceNo. Every carport is checked, so duplicate ids are all marked.
     */
    private void setStatus() {
        if ("1".equals(type) || "0".equals(type)) {
            for (int i = 0; i < mapBean.getCarports().size(); i++) {
                if (spaceId.equals(mapBean.getCarports().get(i).getSpaceId())) {
                    mapBean.getCarports().get(i).setType(3);
                }
            }
            spacemapMap.setData(mapBean, null);
        } else {
            for (int i = 0; i < mapBean.getCarports().size(); i++) {
                if (spaceId.equals(mapBean.getCarports().get(i).getSpaceId())) {
                    mapBean.getCarports().get(i).setType(1);
                }
            }
            spacemapMap.setData(mapBean, spaceNo);
        }
    }

    /**
     * Loads the floors of lotId; success hands the list to initAdapter, which carries the chain on
     * to the space and map requests.
     */
    private void getFloorList() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        floorSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getPKFloor(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody floorBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(floorBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                PkLotFloor pkLotFloor = gson.fromJson(jsonObject.toString(), PkLotFloor.class);
                                initAdapter(pkLotFloor.getData().getFloorNames());
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.dissmiss();
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.dissmiss();
                        super.onError(throwable);

                    }
                });
    }

    /**
     * Builds the floor list and picks the first map to load. A new adapter is made on every call.
     * Type "2" selects the floor named spaceFloor and loads its map directly, since that type
     * offers no booking; if no name matches, selctorFloor keeps its current value, 0 on the first
     * load. Other types request the space details with changeFloor true.
     */
    void initAdapter(List<PkLotFloor.DataBean.FloorNamesBean> floorNames) {
        // Clearing first keeps a second load from appending duplicate floors.
        dataList.clear();
        dataList.addAll(floorNames);
        floorListAdapter = new FloorListAdapter(dataList, this);
        spacemapFloorRv.setLayoutManager(new LinearLayoutManager(this));
        spacemapFloorRv.setAdapter(floorListAdapter);
        if (dataList.size() > 3) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) spacemapFloorCv.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(this, 130);
            spacemapFloorCv.setLayoutParams(layoutParams);
        }
        // Floor clicks go to onItemClick, which uses the position as an index into dataList.
        floorListAdapter.setOnItemClickListener(this);
        if ("2".equals(type)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (spaceFloor.equals(dataList.get(i).getFloorName())) {
                    selctorFloor = i;
                    dataList.get(selctorFloor).setChoose(true);
                } else {
                    dataList.get(i).setChoose(false);
                }
            }
            floorListAdapter.updateDatas(dataList);
            spaceCode = "" + dataList.get(selctorFloor).getCode();
            getSpaceMap();
        } else {
            getSpaceList(true);
        }
    }


    /**
     * 获取停车场详情
     */
    private void getLotDetails() {
        // Loads the lot card for lotId; lat and lng are sent so that the server can return a
        // distance, which setData formats.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("id", lotId);
        lotSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLotDetails(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody lotBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(lotBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                Gson gson = new Gson();
                                PkLotDetails pkLotDetails = gson.fromJson(jsonObject.toString(), PkLotDetails.class);
                                pklotBean = pkLotDetails.getData();
                                setData(pklotBean);
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.dissmiss();
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Fills the lot card: image or placeholder, name, address, tag chips, usable count, distance
     * or privilege count, and the parkImpact rows.
     */
    void setData(PkLotDetails.DataBean data) {
        if (!TextUtils.isEmpty(data.getImage())) {
            ImageManager.getInstance().loadImage(this, data.getImage(), stickyIv, R.mipmap.home_empty, R.mipmap.home_empty);
        } else {
            stickyIv.setImageResource(R.mipmap.home_empty);
        }
        stickyName.setText(data.getName());
        stickyAddress.setText(data.getAddress());
        // Tag chips are removed first, so a second call does not add them twice; a tag with status
        // 1 gets the first background and any other status the second.
        stickyLl.removeAllViews();
        if (data.getTags() != null && data.getTags().size() > 0) {
            for (int i = 0; i < data.getTags().size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.home_tags, null);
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
        // A count of 0 or less is shown as "0", so a negative value never appears.
        if (data.getUsableSpaceCount() > 0) {
            stickyCount.setText("" + data.getUsableSpaceCount());
        } else {
            stickyCount.setText("0");
        }
        int distance = 0;
        // Only a dxType "1" lot with a dxSpaceNum puts the distance on the card label and the
        // privilege count in the sticky line; every other lot puts the distance in the sticky line
        // and hides the card label.
        if ("1".equals(data.getDxType())) {

            if (!TextUtils.isEmpty(data.getDxSpaceNum())) {
                stickcarDx.setVisibility(View.VISIBLE);
                // Distance is treated as metres and cut to an int. At 1000 or more it is shown in
                // km with one truncated decimal: 2345 gives 2345/1000 = 2 and (2345 % 1000)/100 =
                // 3, so "2.3km". Below 1000 the raw getDistance() value is shown, not the cut int.
                distance = (int) data.getDistance();
                if (distance >= 1000) {
                    int tengao = distance % 1000;
                    int juri = tengao / 100;
                    int zhengshu = distance / 1000;
                    stickcarDx.setText("距您" + zhengshu + "." + juri + "km");
                } else {
                    stickcarDx.setText("距您" + data.getDistance() + "m");
                }
                // dxSpaceNum must be numeric text; a count of 0 or less is shown as 0.
                if (Integer.parseInt(data.getDxSpaceNum()) > 0) {
                    stickyDiscount.setText("特权车位" + data.getDxSpaceNum());
                } else {
                    stickyDiscount.setText("特权车位0");
                }
            } else {
                distance = (int) data.getDistance();
                if (distance >= 1000) {
                    int tengao = distance % 1000;
                    int juri = tengao / 100;
                    int zhengshu = distance / 1000;
                    stickyDiscount.setText("距您" + zhengshu + "." + juri + "km");
                } else {
                    stickyDiscount.setText("距您" + data.getDistance() + "m");
                }
                stickcarDx.setVisibility(View.GONE);
            }
        } else {
            distance = (int) data.getDistance();
            if (distance >= 1000) {
                int tengao = distance % 1000;
                int juri = tengao / 100;
                int zhengshu = distance / 1000;
                stickyDiscount.setText("距您" + zhengshu + "." + juri + "km");
            } else {
                stickyDiscount.setText("距您" + data.getDistance() + "m");
            }
            stickcarDx.setVisibility(View.GONE);
        }
        // An empty parkImpact list hides the arrow and the expand box. With one entry only the
        // summary line is set; with more, the summary repeats entry 0 and each entry adds a row to
        // the box.
        if (data.getParkImpact().size() > 0) {
            optionExpand.setVisibility(View.VISIBLE);
            appointDownLl.setVisibility(View.VISIBLE);
            if (data.getParkImpact().size() > 1) {
                // Only the value part is colored: start is the length of userTypeValue and the end
                // adds the value's length. With userTypeValue "VIP:" (4 chars) and value "10/h" (4
                // chars) the span is 4 to 8. The color code gets a "#" prefix, so it must be hex
                // without one, or Color.parseColor throws.
                SpannableString spannableString = new SpannableString(data.getParkImpact().get(0).getUserTypeValue() + data.getParkImpact().get(0).getValue());
                if (!TextUtils.isEmpty(data.getParkImpact().get(0).getColorCode())) {
                    ForegroundColorSpan warm = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(0).getColorCode()));
                    int start = data.getParkImpact().get(0).getUserTypeValue().length();
                    int end = data.getParkImpact().get(0).getUserTypeValue().length();
                    spannableString.setSpan(warm, start, end + data.getParkImpact().get(0).getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                optionExpandHint.setText(spannableString);
                for (int i = 0; i < data.getParkImpact().size(); i++) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.pklot_details, null);
                    TextView pklottype = (TextView) inflate.findViewById(R.id.pklot_type);
                    LinearLayout pkll = (LinearLayout) inflate.findViewById(R.id.pklot_ll);
                    // Row 0 repeats the summary line, so it hides its pklot_ll part.
                    if (i == 0) {
                        pkll.setVisibility(View.GONE);
                    } else {
                        // An entry with the same userType as the one before shows only its value,
                        // colored over its whole length, so that it reads as part of the same
                        // group.
                        if (data.getParkImpact().get(i).getUserType().equals(data.getParkImpact().get(i - 1).getUserType())) {
                            SpannableString spannableString1 = new SpannableString(data.getParkImpact().get(i).getValue());
                            if (!TextUtils.isEmpty(data.getParkImpact().get(i).getColorCode())) {
                                ForegroundColorSpan warm = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(i).getColorCode()));
                                int start = 0;
                                int end = data.getParkImpact().get(i).getValue().length();
                                spannableString1.setSpan(warm, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            pklottype.setText(spannableString1);

                        } else {
                            // A new userType starts a group, gets 10dp of top space and shows its
                            // label before the value, colored as in the summary line.
                            pklottype.setPadding(0, DataUtil.dp2px(this, 10), 0, 0);
                            SpannableString spannableString1 = new SpannableString(data.getParkImpact().get(i).getUserTypeValue() + data.getParkImpact().get(i).getValue());
                            if (!TextUtils.isEmpty(data.getParkImpact().get(i).getColorCode())) {
                                ForegroundColorSpan warm = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(i).getColorCode()));
                                int start = data.getParkImpact().get(i).getUserTypeValue().length();
                                int end = data.getParkImpact().get(i).getUserTypeValue().length();
                                spannableString1.setSpan(warm, start, end + data.getParkImpact().get(i).getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            pklottype.setText(spannableString1);
                        }
                    }
                    optionExpandContainer.addView(inflate);
                }
            } else {
                SpannableString spannableString = new SpannableString(data.getParkImpact().get(0).getUserTypeValue() + data.getParkImpact().get(0).getValue());
                if (!TextUtils.isEmpty(data.getParkImpact().get(0).getColorCode())) {
                    ForegroundColorSpan warm = new ForegroundColorSpan(Color.parseColor("#" + data.getParkImpact().get(0).getColorCode()));
                    int start = data.getParkImpact().get(0).getUserTypeValue().length();
                    int end = data.getParkImpact().get(0).getUserTypeValue().length();
                    spannableString.setSpan(warm, start, end + data.getParkImpact().get(0).getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                optionExpandHint.setText(spannableString);
            }

        } else {
            appointDownIv.setVisibility(View.GONE);
            optionExpand.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the touch and click listeners; clicks from every listed view reach call(View) through
     * RxViewHelper.clicks.
     */
    protected void initListener() {
        // The details card takes its own touch events, as onTouch shows.
        spacemapContentCv.setOnTouchListener(this);
        RxViewHelper.clicks(
                this,
                commonBack,
                spacemapCancle,
                spacemapCarnum,
                spacemapAppoint,
                stickcarHint,
                appointDownLl,
                spacemapBottomLl,
                carDx);
    }

    /**
     * Sets the title, the status bar and the type label; the content card is shown for type "1"
     * and hidden for any type other than "0" and "1".
     */
    protected void initView() {
        // Light status bar mode is applied only once, since isFirst survives a recreate; the white
        // color is set every time.
        if (!isFirst) {
            StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
            isFirst = true;
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.state_white);
        }
        commonTitle.setText("车位地图");
        if ("0".equals(type)) {
            spacemapBg.setBackgroundResource(R.drawable.can_appoint);
            spacemapType.setText("可预约");
        } else if ("1".equals(type)) {
            spacemapType.setText("可预约");
            spacemapBg.setBackgroundResource(R.drawable.can_appoint);
            spacemapContentCv.setVisibility(View.VISIBLE);
        } else {
            spacemapType.setText("已预约");
            spacemapBg.setBackgroundResource(R.drawable.can_order);
            spacemapContentCv.setVisibility(View.GONE);
        }
    }


    /**
     * A tap on a map space slides the panel in and loads that space's details without moving the
     * floor selection. Type "2" ignores taps, because the shown space is fixed for that type.
     */
    @Override
    public void onChooseSpace(ParkingBean.CarportsBean choosedSpace) {
        if (!"2".equals(type)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                startBottomAnimationLand();
            } else {
                startBottomAnimation();
            }
            spaceId = choosedSpace.getSpaceId();
            getSpaceList(false);
        }
    }

    /**
     * Landscape slide-in: translationX goes from the panel width to 0 in 300ms, bringing it in
     * from the right.
     */
    private void startBottomAnimationLand() {
        ifClosebottom = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", spacemapBottomLl.getWidth(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Portrait slide-in. The animation is posted to the panel so that it runs after the pending
     * layout pass, when getHeight() has the measured height.
     */
    private void startBottomAnimation() {
        ifClosebottom = false;
        spacemapBottomLl.post(StartBottomAnimationRunnable.create(this));
    }

    /**
     * Moves the panel from its own height below its place up to its place in 300ms.
     */
    static void _lambda$startBottomAnimation$1(SpaceMapActivity activity) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.spacemapBottomLl, "translationY", activity.spacemapBottomLl.getHeight(), 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Portrait slide-out; the flag is set first, so a second close request before the post runs is
     * already blocked.
     */
    private void closeBottomAnimation() {
        ifClosebottom = true;
        spacemapBottomLl.post(CloseBottomAnimationRunnable.create(this));
    }

    /**
     * Moves the panel from its place down by its own height in 300ms, out of view at the bottom.
     */
    static void _lambda$closeBottomAnimation$2(SpaceMapActivity activity) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.spacemapBottomLl, "translationY", 0, activity.spacemapBottomLl.getHeight());
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Landscape slide-out: translationX goes from 0 to the panel width in 300ms, sliding it off to
     * the right.
     */
    private void closeBottomAnimationLand() {
        ifClosebottom = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(spacemapBottomLl, "translationX", 0, spacemapBottomLl.getWidth());
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Takes the car picked on the screen opened with request code 1000 from the plate click. It
     * replaces dataBean, carId and carNo, so the next payOrder uses that car, and because dataBean
     * is now set, onResume does not fetch the default car over it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            CarCardInfo.DataBean.CarNoListBean carInfo = (CarCardInfo.DataBean.CarNoListBean) data.getSerializableExtra("info");
            DefalutCarNo.DataBean defaultCarNo = new DefalutCarNo.DataBean();
            defaultCarNo.setId(carInfo.getId());
            defaultCarNo.setCarNo(carInfo.getCarNo());
            dataBean = defaultCarNo;
            carId = dataBean.getId() + "";
            carNo = dataBean.getCarNo() + "";
            spacemapCarnum.setText(carInfo.getCarNo());
            spacemapCarnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
        }
    }

    /**
     * Checks whether the user may book the privileged space. It sends the spaceId field, userId
     * and loginIdentifier. On "00000", status "10000" goes on to the certification chain with
     * isAppoint true, and any other status shows data.message; any other code except "10005" shows
     * the info text.
     */
    private void checkDxSpace(String id) {
        Loading.Loadind(this, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("spaceId", spaceId);
        map.put("userId", Loading.getUserId(this));
        map.put("loginIdentifier", Loading.getLoginIndenty(this));
        dxSpaceSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .checkDxSpace(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody dxBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(dxBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                String status = jsonObject.getJSONObject("data").getString("status");
                                if ("10000".equals(status)) {
                                    rejest(lotId, true);
                                } else {
                                    Loading.showMessage(SpaceMapActivity.this, jsonObject.getJSONObject("data").getString("message"));
                                }
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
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
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * Runs after onCreate and after returning from other screens. For type "1" onCreate has
     * already built dataBean from extras, so no request is made for it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dataBean == null) {
            getCarNo();
        }
    }

    /**
     * Selects the tapped floor, reloads its map and, for types "0" and "1", slides the booking
     * panel out.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                selctorFloor = i;
                dataList.get(selctorFloor).setChoose(true);
            } else {
                dataList.get(i).setChoose(false);
            }
        }
        floorListAdapter.updateDatas(dataList);
        spaceCode = "" + dataList.get(selctorFloor).getCode();
        getSpaceMap();
        if ("0".equals(type) || "1".equals(type)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                closeBottomAnimationLand();
            } else {
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        }
    }

    /**
     * Returning true for ACTION_DOWN makes the rest of the gesture come to this listener, while
     * other actions such as ACTION_UP return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //按下和移动事件由详情布局消费
                return true;
            default:
                return false;
        }
    }

    /**
     * Saves every value onCreate reads back, under the same keys. For type "1" the order id is
     * taken from the launch Intent's "orderId" extra, which payOrder also uses.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("lotId", lotId);
        outState.putString("id", spaceId);
        outState.putString("type", type);
        outState.putString("lat", lat);
        outState.putString("lng", lng);
        outState.putString("carId", carId);
        outState.putString("carNo", carNo);
        outState.putString("spaceFloor", spaceFloor);
        outState.putString("spaceNo", spaceNo);
        outState.putString("spaceCode", spaceCode);
        outState.putBoolean("isFirst", isFirst);
        if ("1".equals(type)) {
            outState.putString("oId", getIntent().getStringExtra("orderId"));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the appoint button background: share_appoint once both the car and the space are
     * known, otherwise sharecar1. isAppoint is false after either branch, so the click stays
     * active.
     */
    void checkAppoint() {
        if (dataBean != null && spaceBean != null) {
            isAppoint = false;
            spacemapAppoint.setBackgroundResource(R.mipmap.share_appoint);


        } else {
            isAppoint = false;
            spacemapAppoint.setBackgroundResource(R.mipmap.sharecar1);
        }
    }

    /**
     * 监听
     *
     * @param view
     */
    @Override
    public void call(View view) {
        // Back finishes the screen; any request still pending is cancelled in onDestroy.
        if (view == commonBack) {
            finish();
        } else if (view == spacemapCancle) {
            // The cancel button slides the panel out in the direction that fits the orientation,
            // unless it is already closed.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        } else if (view == spacemapCarnum) {
            //车位预约编辑车牌
            if ("0".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", dataBean);
                Loading.jumpActivity("/ui/SecondChooseDefalutCarNumActivity", bundle, 1000, this);
            }
        } else if (view == spacemapAppoint && spaceBean != null) {
            if (!isAppoint) {
                //确定预约
                if (!TextUtils.isEmpty(spaceBean.getDxType())) {
                    if ("1".equals(spaceBean.getDxType())) {
                        checkDxSpace(spaceBean.getId() + "");
                    } else {
                        rejest(lotId, true);
                    }
                } else {
                    rejest(lotId, true);
                }
            }
        } else if (view == stickcarHint) {
            // Opens the lot details screen for this space. The online flag comes from pklotBean,
            // and greenChannel is called on the route.
            Bundle bundle = new Bundle();
            bundle.putString("id", spaceId);
            bundle.putString("isOnLine", pklotBean.getIsOnlineDoor() + "");
            bundle.putString("lotId", lotId);
            ARouter.getInstance().build("/ui/ParkLotDetailsActivity").with(bundle).greenChannel().navigation();
        } else if (view == stickyIv) {
            // The lot screen opens only when lotId is non-empty, with request code 0.
            if (!TextUtils.isEmpty(lotId)) {
                Bundle bundle = new Bundle();
                bundle.putString("lat", lat + "");
                bundle.putString("lng", lng);
                bundle.putString("id", lotId);
                Loading.jumpActivity("/ui/PkLotDetailsActivity", bundle, 0, this);
            }
        } else if (view == appointDownLl) {
            // Toggles the parkImpact box. Collapsing shows the down arrow and adds 10dp bottom
            // margin; expanding shows the up arrow and removes it. The summary line's line limit
            // is adjusted in a posted task, so that it sees the new layout.
            if (optionExpand.isExpanded()) {
                optionExpand.collapse();
                appointDownIv.setImageResource(R.drawable.jiantou_down);
                optionExpandHint.post(CallFirstRunnable.create(this));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appointDownLl.getLayoutParams();
                layoutParams.setMargins(DataUtil.dip2px(this, 10), DataUtil.dp2px(this, 10), 0, DataUtil.dip2px(this, 10));
                appointDownLl.setLayoutParams(layoutParams);
            } else {
                optionExpand.expand();
                appointDownIv.setImageResource(R.drawable.jiantou_up);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) appointDownLl.getLayoutParams();
                layoutParams.setMargins(DataUtil.dip2px(this, 10), DataUtil.dp2px(this, 10), 0, 0);
                appointDownLl.setLayoutParams(layoutParams);
                optionExpandHint.post(CallSecondRunnable.create(this));
            }
        } else if (view == spacemapBottomLl) {
            // Tapping the panel closes it in the direction that fits the orientation, unless it is
            // already closed.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!ifClosebottom) {
                    closeBottomAnimationLand();
                }
            } else {
                if (!ifClosebottom) {
                    closeBottomAnimation();
                }
            }
        } else if (view == carDx) {
            // Opens the privilege rules page in the web view screen with a fixed title.
            Intent intent = new Intent(this, PassWebViewActivity.class);
            intent.putExtra("url", "https://service.example/h5/client/agreement/privilegeRule.html");
            intent.putExtra("title", "特权规则");
            startActivity(intent);
        }
    }

    /**
     * getLineCount is valid only after layout. A summary that wraps to more than two lines is
     * allowed three; otherwise the limit is left as it was.
     */
    static void _lambda$call$3(SpaceMapActivity activity) {
        if (activity.optionExpandHint.getLineCount() > 2) {
            activity.optionExpandHint.setMaxLines(3);
        }
    }

    /**
     * Caps the summary line at two lines.
     */
    static void _lambda$call$4(SpaceMapActivity activity) {
        activity.optionExpandHint.setMaxLines(2);
    }

    /**
     * Asks for a one-time token for the booking request. On "00000" the token string in data goes
     * to payOrder; any other code except "10005" shows the info text. It shows no prompt, and
     * payOrder opens one.
     */
    void appoint() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        tokenSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody objectBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(objectBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                String data = jsonObject.getString("data");
                                payOrder(data);
                            } else if (!"10005".equals(jsonObject.getString("code"))) {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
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
                    }
                });

    }

    /**
     * Sends the booking with user, space, car and the one-time token, plus the launch "orderId" as
     * oid for type "1". Success opens goOrderDetails with a renewal title for type "1" and a
     * booking title otherwise. Unlike the other handlers, every non-"00000" code, "10005"
     * included, shows the info text.
     */
    void payOrder(String data) {
        Loading.Loadind(this, "正在预约中请稍后");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("spaceId", spaceId + "");
        map.put("carId", carId);
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("onceToken", data);
        if ("1".equals(type)) {
            map.put("oid", getIntent().getStringExtra("orderId"));
        }
        payOrderSubscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .payOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody payBody = (ResponseBody) o;
                        try {
                            JSONObject jsonObject = new JSONObject(payBody.string());
                            if (jsonObject.getString("code").equals("00000")) {
                                if ("1".equals(type)) {
                                    goOrderDetails("续费成功");
                                } else {
                                    goOrderDetails("预约成功");
                                }
                            } else {
                                Loading.showMessage(SpaceMapActivity.this, jsonObject.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Loading.dissmiss();
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Confirm dialog used when the space closes soon. It names the end time and the overtime
     * multiple, and its OK listener dismisses it and then calls appoint.
     */
    void showAppointDialog() {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示", "该车位" + spaceBean.getSpaceEndTime() + "关闭\n超时停车将" + spaceBean.getMultiple() + "倍计费", "取消预约", "确定预约", spaceBean.getSpaceEndTime());
        csdDialogwithBtn.setOkListener(ShowAppointDialogOkListener.create(this, csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    /**
     * Dismisses the dialog and then starts the booking with appoint.
     */
    static void _lambda$showAppointDialog$5(SpaceMapActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.appoint();
    }

    /**
     * Result dialog after a successful booking; its OK listener opens the personal orders screen.
     */
    void goOrderDetails(String title) {
        final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示", title, "取消", "立即查看");
        csdDialogwithBtn.setOkListener(GoOrderDetailsOkListener.create(csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    /**
     * Opens "/ui/PersonOrderActivity" through ARouter's greenChannel, then dismisses the dialog.
     */
    static void _lambda$goOrderDetails$6(CSDDialogwithBtn csdDialogwithBtn) {
        ARouter.getInstance().build("/ui/PersonOrderActivity").greenChannel().navigation();
        csdDialogwithBtn.dismiss();
    }

    /**
     * Closes any open loading prompt and unsubscribes each request that is still running, so that
     * no onNext reaches views of the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loading.dissmiss();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (checkUserSubscribe != null && !checkUserSubscribe.isUnsubscribed()) {
            checkUserSubscribe.unsubscribe();
        }
        if (spaceListSubscribe != null && !spaceListSubscribe.isUnsubscribed()) {
            spaceListSubscribe.unsubscribe();
        }
        if (spaceMapSubscribe != null && !spaceMapSubscribe.isUnsubscribed()) {
            spaceMapSubscribe.unsubscribe();
        }
        if (floorSubscribe != null && !floorSubscribe.isUnsubscribed()) {
            floorSubscribe.unsubscribe();
        }
        if (lotSubscribe != null && !lotSubscribe.isUnsubscribed()) {
            lotSubscribe.unsubscribe();
        }
        if (tokenSubscribe != null && !tokenSubscribe.isUnsubscribed()) {
            tokenSubscribe.unsubscribe();
        }
        if (payOrderSubscribe != null && !payOrderSubscribe.isUnsubscribed()) {
            payOrderSubscribe.unsubscribe();
        }
        if (carNoSubscribe != null && !carNoSubscribe.isUnsubscribed()) {
            carNoSubscribe.unsubscribe();
        }
        if (dxSpaceSubscribe != null && !dxSpaceSubscribe.isUnsubscribed()) {
            dxSpaceSubscribe.unsubscribe();
        }

    }

    /**
     * Layout for the orientation is applied only in onCreate; this override just forwards the
     * change to super.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
        }


    }
}
