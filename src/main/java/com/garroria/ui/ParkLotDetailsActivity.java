/*
 * Shows one parking space's details and runs its favourite and booking flows on an ARouter-routed
 * Android screen. initData loads the default car and the space details in parallel, and
 * checkAppoint combines both into isAppoint, which enables the booking button. setData draws the
 * name, floor, tags, price, merged weekly opening times and pricing rows from spaceBean. A booking
 * tap passes through an optional closing-time check, then lot certification (checkLotCerfition),
 * then the user check (rejest2), then a one-time token (appoint), and finally payOrder. The fields
 * spaceBean, dataBean, isCollection and isAppoint carry state between these callbacks, and
 * onDestroy cancels each stored subscription.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import com.garroria.R;
import com.garroria.adapter.SpaceTimeAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.DefalutCarNo;
import com.garroria.bean.HttpBackListResult;
import com.garroria.bean.HttpBackResult;
import com.garroria.bean.OnceToken;
import com.garroria.bean.SpaceDetails;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.ExamineDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/ParkLotDetailsActivity")
public class ParkLotDetailsActivity extends BaseActivity implements Action1<View> {
    /**
     * Space id, sent as "id" when loading details and as "spaceId" by the collection, closing-time
     * check and order requests.
     */
    @Autowired(name = "id")
    String id;
    @Autowired(name = "isOnLine")
    String isOnLine;
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;

    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.parklotdetails_name)
    TextView parklotdetailsName;
    @BindView(R.id.parklotdetails_iv)
    ImageView parklotdetailsIv;
    @BindView(R.id.parklotdetails_carnum)
    TextView parklotdetailsCarnum;
    @BindView(R.id.parklotdetails_cube)
    TextView parklotdetailsCube;
    @BindView(R.id.parklotdetails_high)
    TextView parklotdetailsHigh;
    @BindView(R.id.parklotdetails_price)
    TextView parklotdetailsPrice;
    @BindView(R.id.parklotdetails_unit)
    TextView parklotdetailsUnit;
    @BindView(R.id.parklotdetails_ll)
    LinearLayout parklotdetailsLl;
    /**
     * Holds the pricing rows; setData empties it before adding rows, so a second draw does not
     * duplicate them.
     */
    @BindView(R.id.parklotdetails_container)
    LinearLayout parklotdetailsContainer;
    @BindView(R.id.common_line)
    TextView commonLine;
    /**
     * Lists one ChooseWeek row per weekday, built from weekList in setData.
     */
    @BindView(R.id.parklotdetails_rv)
    CustomRecyclerView parklotdetailsRv;
    @BindView(R.id.parklotdetails_sv)
    ScrollView parklotdetailsSv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    /**
     * Holds the inflated tag views, replaced only when the details carry a non-empty tag list.
     */
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.parklotdetails_floor)
    TextView parklotdetailsFloor;
    @BindView(R.id.parklotdetails_total)
    TextView parklotdetailsTotal;
    /**
     * Booking bar, shown only when the space's parkStatus is 0 (see setDataVisible).
     */
    @BindView(R.id.parklotdetails_bottomll)
    CardView parklotdetailsBottomll;
    /**
     * Its background shows whether isAppoint is true; clicks are ignored while it is false.
     */
    @BindView(R.id.parklotdetails_appoint)
    TextView parklotdetailsAppoint;

    /**
     * Rebuilt on every setData; the closed-day checks read positions 0 to 6 as Monday to Sunday.
     */
    List<ChooseWeek> weekList = new ArrayList<>();

    /**
     * Space details from getSpaceDetails; null until that request succeeds, and read by setData,
     * checkAppoint, rejest2, call and showDialog.
     */
    SpaceDetails.DataBean spaceBean;

    /**
     * Parking lot id used for the certification and user checks and passed to the open dialog.
     */
    @Autowired(name = "lotId")
    String lotId;
    /**
     * Car used for booking; null until getCarNum succeeds or a car comes back in onActivityResult,
     * and payOrder sends its id.
     */
    DefalutCarNo.DataBean dataBean;

    /**
     * Mirrors the space's collection status and decides whether a tap on the heart adds or cancels
     * the favourite.
     */
    boolean isCollection;
    /**
     * True only when both dataBean and spaceBean are set and parkStatus is 0; gates the booking
     * click in call.
     */
    boolean isAppoint;
    /**
     * One field per request kind; each holds the latest subscription of that kind so onDestroy can
     * cancel it.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private Subscription subscribe4;
    private Subscription subscribe5;
    private Subscription subscribe6;
    private Subscription subscribe7;
    private Subscription subscribe8;


    @Override
    protected int initRootView() {
        return R.layout.activity_parklotdetails;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Must run first: getSpaceDetails reads id and rejest reads lotId, both injected here.
        ARouter.getInstance().inject(this);
        getCarNum();
        // Details and the default car load in parallel. checkAppoint runs when either response
        // arrives, so the order in which they return does not matter.
        getSpaceDetails();
        // Runs the certification with isAppoint false, so on success it only redraws the details
        // and never books.
        rejest(lotId, false);
        // Starts the scroll view at the top.
        parklotdetailsSv.scrollTo(0, 0);
    }

    /**
     * Asks the server whether the user is certified for the lot. The login identifier here is read
     * from the "Home" preferences under "LOGIN_IND", with an empty string when absent. Code 0
     * continues to rejest2 with the same booking flag; any other code opens the ExamineDialog.
     * Errors are ignored, so a failed request leaves the screen unchanged.
     */
    public void checkLotCerfition(String lotId, boolean b) {
        // TreeMap keeps the request keys in sorted order when the map is handed to
        // DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        SharedPreferences home = mActivity.getSharedPreferences("Home", Context.MODE_PRIVATE);
        String user_token = home.getString("LOGIN_IND", "");
        map.put("loginIdentifier", user_token);
        subscribe = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotCertification(DataUtil.getSignMap(map))
                .map(HttpBackListResult.<String>of())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackListResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBackListResult<String> stringHttpBackListResult) {
                        // Only code 0 counts as certified; every other code, whatever its meaning,
                        // leads to the open dialog.
                        if (stringHttpBackListResult.getCode() == 0) {
                            // Both branches forward the flag unchanged: true stays a booking,
                            // false stays a redraw.
                            if (b) {
                                rejest2(lotId, b);
                            } else {
                                rejest2(lotId, false);
                            }
                        } else {
                            showOpenDialog(lotId);
                        }


                    }
                });
    }


    /**
     * Checks the user's access to the lot, then either books or redraws. For a booking without a
     * car it prompts for one and opens the car chooser. With a car, space types 1 and 3 whose
     * dxType is "2" first show the closing-time confirmation, and every other case calls appoint
     * directly. Codes -2 and -1 show error dialogs, and other codes do nothing.
     */
    public void rejest2(String lotId,boolean isAppoint) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("userId", Loading.getUserId(mActivity));
        map.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
        subscribe1 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .checkLotUser(DataUtil.getSignMap(map))
                .map(HttpBackListResult.<String>of())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackListResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBackListResult<String> stringHttpBackListResult) {
                        if (stringHttpBackListResult.getCode() == 0) {
                            if (isAppoint) {
                                // No default car yet: the chooser opens with request code 1000,
                                // and onActivityResult stores the picked car; the user must tap
                                // book again.
                                if (dataBean == null) {
                                    Loading.showMessage(mActivity, "请选择默认车牌");
                                    Bundle bundle = new Bundle();
                                    bundle.putString("toDefault", "toDefault");
                                    Loading.jumpActivity("/ui/SecondChooseDefalutCarNumActivity", bundle, 1000, mActivity);
                                } else {
                                    // Prefixing "" turns the space type into a string whatever its
                                    // declared type, so 3 becomes "3" and matches here.
                                    if ("1".equals("" + spaceBean.getSpaceType()) || "3".equals("" + spaceBean.getSpaceType())) {
                                        if (!TextUtils.isEmpty(spaceBean.getDxType())) {
                                            // For example, spaceType 1 with dxType "2" shows the
                                            // confirmation, while spaceType 2 with any dxType
                                            // books at once.
                                            if ("2".equals(spaceBean.getDxType())) {
                                                showDialog();
                                            } else {
                                                appoint();
                                            }
                                        } else {
                                            appoint();
                                        }
                                    } else {
                                        appoint();
                                    }

                                }
                            } else {
                                // The non-booking path only redraws the details. It is skipped
                                // until getSpaceDetails has stored spaceBean, which draws them then.
                                if (spaceBean != null) {
                                    setData(spaceBean);
                                }
                            }
                        }
                        //未验证
                        else if (stringHttpBackListResult.getCode() == -2) {
                            // Code -2 shows a fixed hint telling the user to verify in the system
                            // browser.
                            showErrorDialog("提示", "验证失败，请使用系统默认浏览器进行验证");
                        }
                        //拒绝访问
                        else if (stringHttpBackListResult.getCode() == -1) {
                            // Code -1 shows the server's own message.
                            showErrorDialog("提示", stringHttpBackListResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Every redraw or booking goes through certification first, so this simply starts that chain.
     */
    private void rejest(String lotId, boolean isAppoint) {
        checkLotCerfition(lotId, isAppoint);
    }

    /**
     * Opens the ExamineDialog for the lot. Its refresh callback re-runs certification with
     * isAppoint false, so after the dialog the user must tap book again to book.
     */
    final void showOpenDialog(String lotId) {
        ExamineDialog examineDialog = new ExamineDialog(mActivity, "" + lotId);
        examineDialog.setOnRefresh(new ExamineDialog.RefreshListener() {
            @Override
            public void refresh(String lotId) {
                rejest(lotId,false);
            }
        });
        examineDialog.show();
    }

    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Shows a title and message in a dialog whose confirm button only dismisses it.
     */
    final void showErrorDialog(String title, String content) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, title,
                content, "取消",
                "我知道了", false, true);
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
        });
        csdDialogwithBtn.show();
    }


    /**
     * 获取默认车牌
     */
    private void getCarNum() {
        // Runs only when DataUtil.startLoginActivity returns true. On code 0 it stores the car,
        // shows its plate in the normal text colour and re-runs checkAppoint. Any other code or an
        // error leaves dataBean null, so onResume asks again next time the screen resumes.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getApplicationContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe2 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                    .getDefaultCarNo(DataUtil.getSignMap(map))
                    .map(HttpBackResult.of(DefalutCarNo.class))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HttpBackResult<DefalutCarNo>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HttpBackResult<DefalutCarNo> defalutCarNoHttpBackResult) {
                            if (defalutCarNoHttpBackResult.getCode() == 0) {
                                parklotdetailsCarnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
                                dataBean = defalutCarNoHttpBackResult.getData().getData();
                                parklotdetailsCarnum.setText("" + dataBean.getCarNo());
                                checkAppoint();
                            }
                        }
                    });
        }
    }


    /**
     * 根据车位id，获取车位详情
     */
    private void getSpaceDetails() {
        // Same login guard as getCarNum. A loading indicator is shown and is dismissed on
        // completion or error. On code 0 spaceBean is stored before checkAppoint and setData run,
        // because both read the field rather than the parameter.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> map = new TreeMap<>();
            map.put("userId", Loading.getUserId(getApplicationContext()));
            map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            map.put("id", id);
            Loading.Loadind(mActivity, "加载中");
            subscribe3 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                    .getSpaceDetails(DataUtil.getSignMap(map))
                    .map(HttpBackResult.of(SpaceDetails.class))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HttpBackResult<SpaceDetails>>() {
                        @Override
                        public void onCompleted() {
                            Loading.dissmiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.dissmiss();
                        }

                        @Override
                        public void onNext(HttpBackResult<SpaceDetails> spaceDetailsHttpBackResult) {
                            if (spaceDetailsHttpBackResult.getCode() == 0) {
                                spaceBean = spaceDetailsHttpBackResult.getData().getData();
                                checkAppoint();
                                setData(spaceBean);
                            }
                        }
                    });
        }

    }


    /**
     * Draws the whole detail view from the space data. Each container and weekList is cleared
     * first, because the method runs once from getSpaceDetails and again from rejest2. The steps
     * are: bottom bar, name, floor text by space type, favourite icon, tags or size and height
     * labels, price and unit, merged weekly times, closed days, and pricing rows.
     */
    final void setData(SpaceDetails.DataBean info) {
        //设置控件可见
        setDataVisible();
        parklotdetailsContainer.removeAllViews();
        weekList.clear();
        parklotdetailsName.setText(info.getName());
        // Types 1 and 3 hide the remaining count and join floor and number with a dot, for example
        // floor "B1" and number "12" give "B1·12"; an empty floor shows the number alone.
        if ("1".equals("" + spaceBean.getSpaceType()) || "3".equals("" + spaceBean.getSpaceType())) {
            parklotdetailsTotal.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(spaceBean.getSpaceFloor())) {
                parklotdetailsFloor.setText(info.getSpaceFloor() + "·" + info.getSpaceNo());
            } else {
                parklotdetailsFloor.setText(info.getSpaceNo());
            }
        } else if ("2".equals("" + spaceBean.getSpaceType())) {
            parklotdetailsTotal.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(spaceBean.getSpaceNo())) {
                parklotdetailsFloor.setText(info.getSpaceNo());
            } else {
                parklotdetailsFloor.setText("商业车位");
            }
            parklotdetailsTotal.setText("(剩余" + info.getUsableCount() + "个)");
        }
        // Only the value "0" means not collected; any other value shows the filled icon and sets
        // isCollection.
        if ("0".equals("" + info.getCollectionStatus())) {
            isCollection = false;
            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collection);
        } else {
            isCollection = true;
            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collectionbg);
        }
        // With tags present, the size and height labels keep their earlier visibility; without
        // tags, spaceArea and high decide them.
        if (info.getTagList() != null && info.getTagList().size() > 0) {
            container.removeAllViews();
            //    初始化标签
            for (int i = 0; i < info.getTagList().size(); i++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.tag_container, null);
                TextView typeTv = view.findViewById(R.id.tag_tv);
                typeTv.setText(info.getTagList().get(i).getValue());
                // The cast requires tag_tv to sit in a LinearLayout within tag_container; the
                // margins of 10dp to the right and bottom space the tags apart.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) typeTv.getLayoutParams();
                params.setMargins(0, 0, DataUtil.dip2px(mActivity, 10), DataUtil.dip2px(mActivity, 10));
                typeTv.setLayoutParams(params);
                container.addView(view);
            }
        } else {
            // Both labels hide only when the area flag is "0" and the height is not positive.
            // Otherwise the size label shows for area "1", and the height label shows for a
            // positive height, built as the prefix, then the value, then "m".
            if ("0".equals("" + info.getSpaceArea()) && info.getHigh() <= 0) {
                parklotdetailsCube.setVisibility(View.GONE);
                parklotdetailsHigh.setVisibility(View.GONE);
            } else {
                if ("1".equals("" + info.getSpaceArea())) {
                    parklotdetailsCube.setVisibility(View.VISIBLE);
                } else {
                    parklotdetailsCube.setVisibility(View.GONE);
                }

                if (info.getHigh() > 0) {
                    parklotdetailsHigh.setVisibility(View.VISIBLE);
                    parklotdetailsHigh.setText("限高" + info.getHigh() + "m");
                } else {
                    parklotdetailsHigh.setVisibility(View.GONE);
                }
            }

        }
        //  添加数据
        parklotdetailsPrice.setText("" + info.getPrice());
        parklotdetailsUnit.setText(info.getUnit());
//        详细时间
        for (int i = 0; i < info.getWeekData().size() - 1; i++) {
            for (int j = info.getWeekData().size() - 1; j > i; j--) {
                if (info.getWeekData().get(j).getWeek()
                        .equals(info.getWeekData().get(i).getWeek())) {
                    info.getWeekData().get(i).setStartTime(info.getWeekData().get(i).getStartTime()
                            + "," +
                            info.getWeekData().get(j).getStartTime());
                    info.getWeekData().get(i).setEndTime(info.getWeekData().get(i).getEndTime()
                            + "," +
                            info.getWeekData().get(j).getEndTime());
                    info.getWeekData().remove(j);
                }
            }
        }
        // A merged entry shows only its first two ranges, so the example above becomes
        // "08:00-12:00,14:00-18:00"; a single range becomes "start-end".
        for (int i = 0; i < info.getWeekData().size(); i++) {
            if (info.getWeekData().get(i).getStartTime().contains(",")) {
                String[] startTimes = info.getWeekData().get(i).getStartTime().split(",");
                String[] endTimes = info.getWeekData().get(i).getEndTime().split(",");
                ChooseWeek chooseWeek = new ChooseWeek();
                chooseWeek.setTime(startTimes[0] + "-" + endTimes[0] + "," + startTimes[1] + "-" + endTimes[1]);
                chooseWeek.setName(setTvData(info.getWeekData().get(i)));
                weekList.add(chooseWeek);
            } else {
                ChooseWeek chooseWeek = new ChooseWeek();
                chooseWeek.setTime(info.getWeekData().get(i).getStartTime() + "-" + info.getWeekData().get(i).getEndTime());
                chooseWeek.setName(setTvData(info.getWeekData().get(i)));
                weekList.add(chooseWeek);
            }
        }
        // A day flag of "0" replaces that position's time with the closed text, and positions must
        // line up with Monday to Sunday.
        if ("0".equals(info.getMon())) {
            weekList.get(0).setTime("不开放");
        }
        if ("0".equals(info.getTues())) {
            weekList.get(1).setTime("不开放");
        }
        if ("0".equals(info.getWed())) {
            weekList.get(2).setTime("不开放");
        }
        if ("0".equals(info.getThur())) {
            weekList.get(3).setTime("不开放");
        }
        if ("0".equals(info.getFri())) {
            weekList.get(4).setTime("不开放");
        }
        if ("0".equals(info.getSat())) {
            weekList.get(5).setTime("不开放");
        }
        if ("0".equals(info.getSun())) {
            weekList.get(6).setTime("不开放");
        }
        // A new adapter is set on each draw, because weekList has been refilled.
        SpaceTimeAdapter spaceTimeAdapter = new SpaceTimeAdapter(weekList);
        parklotdetailsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        parklotdetailsRv.setAdapter(spaceTimeAdapter);
        //  计费标准
        for (int i = 0; i < info.getLotParkTypes().size(); i++) {

            if (i != 0) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.pklot_details, null);
                TextView pklotType = view.findViewById(R.id.pklot_type);
                if (info.getLotParkTypes().get(i).getUserType().equals(info.getLotParkTypes().get(i - 1).getUserType())) {
                    SpannableString sp = new SpannableString(info.getLotParkTypes().get(i).getValue());
                    if (!TextUtils.isEmpty(info.getLotParkTypes().get(i).getColorCode())) {
                        // colorCode is stored without "#", so "FF0000" becomes "#FF0000" for
                        // Color.parseColor; the span covers the whole value.
                        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#" + info.getLotParkTypes().get(i).getColorCode())), 0, info.getLotParkTypes().get(i).getValue().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    pklotType.setText(sp);
                } else {
                    pklotType.setPadding(0, DataUtil.dp2px(mActivity, 10), 0, 0);
                    SpannableString sp = new SpannableString(info.getLotParkTypes().get(i).getUserTypeValue() + info.getLotParkTypes().get(i).getValue());
                    if (!TextUtils.isEmpty(info.getLotParkTypes().get(i).getColorCode())) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#" + info.getLotParkTypes().get(i).getColorCode()));
                        // The colour applies only to the value after the label; for example, a
                        // 2-character label and a 5-character value give a span from 2 to 7.
                        int start = info.getLotParkTypes().get(i).getUserTypeValue().length();
                        int end = info.getLotParkTypes().get(i).getUserTypeValue().length() + info.getLotParkTypes().get(i).getValue().length();
                        sp.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    pklotType.setText(sp);
                }
                parklotdetailsContainer.addView(view);
            } else {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.pklot_details, null);
                TextView pklotType = view.findViewById(R.id.pklot_type);
                SpannableString sp = new SpannableString(info.getLotParkTypes().get(0).getUserTypeValue() + info.getLotParkTypes().get(0).getValue());
                if (!TextUtils.isEmpty(info.getLotParkTypes().get(0).getColorCode())) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#" + info.getLotParkTypes().get(0).getColorCode()));
                    int start = info.getLotParkTypes().get(0).getUserTypeValue().length();
                    int end = info.getLotParkTypes().get(0).getUserTypeValue().length() + info.getLotParkTypes().get(0).getValue().length();
                    sp.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                pklotType.setText(sp);
                parklotdetailsContainer.addView(view);
            }
        }
    }


    /**
     * A bookable space (parkStatus 0) shows the bottom bar and gives the scroll view a 120dp
     * bottom margin so the bar does not cover the last rows. A missing or non-bookable space hides
     * the bar and uses a margin of 10 raw pixels. The cast requires the scroll view's parent to be
     * a FrameLayout.
     */
    final void setDataVisible() {
        if (spaceBean != null) {
            if (spaceBean.getParkStatus() == 0) {
                parklotdetailsBottomll.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parklotdetailsSv.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DataUtil.dip2px(mActivity, 120));
                parklotdetailsSv.setLayoutParams(layoutParams);
            } else {
                parklotdetailsBottomll.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parklotdetailsSv.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 10);
                parklotdetailsSv.setLayoutParams(layoutParams);
            }
        } else {
            parklotdetailsBottomll.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) parklotdetailsSv.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 10);
            parklotdetailsSv.setLayoutParams(layoutParams);
        }
    }


    //    设置Tv名称
    private String setTvData(SpaceDetails.DataBean.WeekDataBean info) {
        // Parses the week value as an integer and maps 0 to 6 to Monday to Sunday labels. Any
        // other number gives an empty label, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        String fianlTv = "";
        switch (Integer.parseInt(info.getWeek())) {
            case 0:
                fianlTv = "周一";
                break;
            case 1:
                fianlTv = "周二";
                break;
            case 2:
                fianlTv = "周三";
                break;
            case 3:
                fianlTv = "周四";
                break;
            case 4:
                fianlTv = "周五";
                break;
            case 5:
                fianlTv = "周六";
                break;
            case 6:
                fianlTv = "周日";
                break;
            default:
                break;
        }
        return fianlTv;
    }

    @Override
    protected void initListener() {
        // Sends clicks on these four views to call(View), since this activity is the Action1<View>
        // receiver.
        RxViewHelper.clicks(this, commonBack, parklotdetailsIv, parklotdetailsCarnum, parklotdetailsAppoint);
    }

    @Override
    protected void initView() {
        commonTitle.setText("车位详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // Dispatches by view identity. Back closes the screen, the heart toggles the favourite
        // according to isCollection, the plate opens the car chooser with the current car
        // (possibly null) under request 1000, and the book button acts only while isAppoint is
        // true.
        if (view == commonBack) {
            finish();
            //收藏
        } else if (view == parklotdetailsIv) {
            if (isCollection) {
                cancleCollection();
            } else {
                safeCollection();
            }
            //车牌
        } else if (view == parklotdetailsCarnum) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", dataBean);
            Loading.jumpActivity("/ui/SecondChooseDefalutCarNumActivity", bundle, 1000, mActivity);
            //预约
        } else if (view == parklotdetailsAppoint) {
            if (isAppoint) {
                // spaceBean is non-null here because isAppoint is set only when it is. dxType "1"
                // first checks the closing time; any other dxType goes straight to certification
                // in booking mode.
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
        }
    }

    /**
     * Asks whether the space closes soon. Only code 1 shows the confirmation, whose confirm button
     * calls appoint directly, without the certification and car checks in rejest2. Any other code
     * just removes the loading indicator, and the map sends the id field as spaceId.
     */
    private void checkDxSpace(String spaceId) {
        Loading.Loadind(this, "正在加载中");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("spaceId", id);
        map.put("userId", Loading.getUserId(this));
        map.put("loginIdentifier", Loading.getLoginIndenty(this));
        subscribe8 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .checkDxSpace(DataUtil.getSignMap(map))
                .map(HttpBackListResult.<String>of())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackListResult<String>>() {
                    @Override
                    public void onCompleted() {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onNext(HttpBackListResult<String> stringHttpBackListResult) {
                        // Dismissing here as well as in onCompleted removes the indicator before a
                        // dialog may appear.
                        Loading.dissmiss();
                        if (stringHttpBackListResult.getCode() == 1) {
                            showDialog();
                        }
                    }
                });
    }

    /**
     * Warns that the space closes at its end time and that overtime is charged at its multiple.
     * Only the confirm button goes on to appoint, after the dialog is dismissed.
     */
    final void showDialog() {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                "该车位" + spaceBean.getSpaceEndTime() + "关闭\n超时停车将" + spaceBean.getMultiple() + "倍计费", "取消预约",
                "确定预约", spaceBean.getSpaceEndTime());
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            appoint();
        });
        csdDialogwithBtn.show();
    }


    /**
     * Fetches a one-time token for the order. Code 0 passes it to payOrder, and code -4 opens the
     * lot dialog; other codes and errors end the flow silently.
     */
    final void appoint() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        subscribe4 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .getOnceToken(DataUtil.getSignMap(map))
                .map(HttpBackResult.of(OnceToken.class))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackResult<OnceToken>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBackResult<OnceToken> onceTokenHttpBackResult) {
                        if (onceTokenHttpBackResult.getCode() == 0) {
                            payOrder(onceTokenHttpBackResult.getData().getData());
                        } else if (onceTokenHttpBackResult.getCode() == -4) {
                            showOpenDialog(lotId);
                        }
                    }
                });
    }

    /**
     * 支付方式
     *
     * @param data 支付token
     */
    final void payOrder(String data) {
        // Places the order with the space id, the car id and the one-time token. Every caller
        // reaches here only with dataBean set, either through the null check in rejest2 or through
        // isAppoint, which requires it.
        Loading.Loadind(mActivity, "正在预约中请稍后");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("spaceId", id);
        map.put("carId", "" + dataBean.getId());
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("onceToken", data);
        subscribe5 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .payOrder(DataUtil.getSignMap(map))
                .map(HttpBackResult.of(String.class))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackResult<String>>() {
                    @Override
                    public void onCompleted() {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onNext(HttpBackResult<String> Result) {
                        Loading.dissmiss();
                        // Code 0 carries the success message shown by goOrderDetails. Code -4
                        // means the token expired, so a new token is requested and the order
                        // retried for as long as the server answers -4. Any other code shows the
                        // server's message.
                        if (Result.getCode() == 0) {
                            //预约成功
                            goOrderDetails(Result.getData());
                        } else if (Result.getCode() == -4) {
                            // token失效
                            appoint();
                        } else {
                            //  预约失败
                            showErrorDialog("提示", Result.getMsg());
                        }
                    }
                });
    }


    /**
     * 收藏车位
     */
    private void safeCollection() {
        // Adds the space to favourites. On success it updates spaceBean, isCollection and the icon
        // together so a later redraw agrees. On failure it only restores the empty icon, and
        // errors change nothing.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("spaceId", id);
        subscribe6 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .safeCollection(DataUtil.getSignMap(map))
                .map(HttpBackResult.of(String.class))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBackResult<String> collection) {
                        if (collection.getCode() == 0) {
                            Loading.showMessage(mActivity, "收藏成功");
                            spaceBean.setCollectionStatus(1);
                            isCollection = true;
                            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collectionbg);
                        } else {

                            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collection);
                        }
                    }
                });
    }


    /**
     * 取消收藏
     */
    private void cancleCollection() {
        // Mirror of safeCollection. On success it clears the favourite in spaceBean, isCollection
        // and the icon; on failure it restores the filled icon.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("spaceId", id);
        subscribe7 = RfManage.<ApiInterface>createInterRupt(Constant.base_url, ApiInterface.class)
                .cancleCollection(DataUtil.getSignMap(map))
                .map(HttpBackResult.of(String.class))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpBackResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HttpBackResult<String> collection) {
                        if (collection.getCode() == 0) {
                            Loading.showMessage(mActivity, "取消收藏");
                            spaceBean.setCollectionStatus(0);
                            isCollection = false;
                            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collection);
                        } else {
                            parklotdetailsIv.setImageResource(R.mipmap.parklotdetails_collectionbg);

                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the default car while none is known, for example after returning from the
        // chooser without a choice.
        if (dataBean == null) {
            getCarNum();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser result with request code 1000 and RESULT_OK is used. The chosen card's
        // id and plate are copied into a new DefalutCarNo.DataBean, so payOrder and the chooser
        // see the same type as getCarNum stores.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            CarCardInfo.DataBean.CarNoListBean car = (CarCardInfo.DataBean.CarNoListBean) data.getSerializableExtra("info");
            DefalutCarNo.DataBean model = new DefalutCarNo.DataBean();
            model.setId(car.getId());
            model.setCarNo(car.getCarNo());
            dataBean = model;
            // Re-evaluates the booking state now that a car exists.
            checkAppoint();
            parklotdetailsCarnum.setTextColor(getResources().getColor(R.color.home_tv_3color));
            parklotdetailsCarnum.setText(model.getCarNo());
        }
    }

    /**
     * Called after each details, car or chooser response, so the result does not depend on their
     * order. The button is enabled only when a car and details are both present and parkStatus is
     * 0. The null checks on the button allow calls before the views are bound.
     */
    final void checkAppoint() {
        if (dataBean != null && spaceBean != null) {
            if (spaceBean.getParkStatus() == 0) {
                isAppoint = true;
                if (parklotdetailsAppoint != null) {
                    parklotdetailsAppoint.setBackgroundResource(R.mipmap.changename_bg);
                }
            } else {
                isAppoint = false;
                if (parklotdetailsAppoint != null) {
                    parklotdetailsAppoint.setBackgroundResource(R.mipmap.changename_unbg);
                }
            }
        } else {
            isAppoint = false;
            if (parklotdetailsAppoint != null) {
                parklotdetailsAppoint.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every stored request that is still active, so no callback touches views after
        // the screen is destroyed.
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
        if (subscribe6 != null && !subscribe6.isUnsubscribed()) {
            subscribe6.unsubscribe();
        }
        if (subscribe7 != null && !subscribe7.isUnsubscribed()) {
            subscribe7.unsubscribe();
        }
        if (subscribe8 != null && !subscribe8.isUnsubscribed()) {
            subscribe8.unsubscribe();
        }
    }

    final void goOrderDetails(String string) {
        // Shows the order result message; "立即查看" opens the order list through greenChannel, which
        // skips ARouter interceptors, and then dismisses the dialog.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", string,
                "取消", "立即查看");
        csdDialogwithBtn.setOkListener(() ->
        {
            ARouter.getInstance().build("/ui/PersonOrderActivity").greenChannel().navigation();
            csdDialogwithBtn.dismiss();
        });
        csdDialogwithBtn.show();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Returns the scroll view to the top after a multi-window change.
        parklotdetailsSv.scrollTo(0, 0);
    }
}
