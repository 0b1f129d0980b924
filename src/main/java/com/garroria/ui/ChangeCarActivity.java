/*
 * Lets the owner review one parking space, choose the weekdays and hours it is shared, pick which
 * plates are bound, switch gate trust, and then save or delete the space. The space arrives as the
 * serializable "info" extra. initData reads it, loads the floor list and the space detail, and
 * setData then fills the views and the seven-entry weekday list. Pickers opened with request codes
 * 100, 1000 and 1001 report back through onActivityResult, and edits to days, times, plates or
 * trust set isChange. safeToServer turns the weekday list, the trust flag and the comma-joined
 * carId into a signed parameter map for the update call. All four network calls answer response
 * code 10005 by clearing the stored login and offering a way back to HomeActivity.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garroria.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.WeekAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddWeek;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered under the ARouter path below. Because the class implements Action1<View>,
 * RxViewHelper routes its clicks to call(View). The "info" extra must be present, since
 * getParkInfo, setData and safeToServer all read it.
 */
@Route(path = "/ui/ChangeCarActivity")
public class ChangeCarActivity extends BaseActivity implements Action1<View> {
    //******************控件区***************//
    @BindView(R.style.Widget_AppCompat_RatingBar_Indicator)
    ImageView commonBack;
    @BindView(R.style.TextAppearance_Design_Counter)
    TextView changecarName;//显示车位名称
    @BindView(R.style.TextAppearance_Compat_Notification_Line2)
    TextView changecarCube;//立体
    @BindView(R.style.TextAppearance_Compat_Notification_Line2_Media)
    TextView changecarFloor;//楼层
    @BindView(R.style.TextAppearance_Design_CollapsingToolbar_Expanded)
    TextView changecarHigh;//高度
    @BindView(R.style.TextAppearance_Design_Hint)
    TextView changecar_time;//有效期
    @BindView(R.style.TextAppearance_Design_Counter_Overflow)
    TextView changecarSubmit;//勾勾
    @BindView(R.style.Widget_AppCompat_RatingBar_Small)
    FrameLayout commonFl;//点击区域
    @BindView(R.style.TextAppearance_AppCompat_Widget_Switch)
    TextView changecarChange;//修改车位
    @BindView(R.style.Widget_AppCompat_SearchView_ActionBar)
    TextView commonLine;//线
    @BindView(R.style.Widget_AppCompat_Spinner_DropDown)
    TextView commonTitle;//标题
    @BindView(R.style.Widget_AppCompat_SeekBar_Discrete)
    ImageView commonRightIv;//add
    @BindView(R.style.Widget_AppCompat_Spinner)
    TextView commonRightTv;//删除
    @BindView(2131494311)
    TextView sharecarAllshareTv;//一键共享
    @BindView(2131494312)
    TextView sharecarChangeTv;//共享
    @BindView(R2.id.bottomsheet_qurll)
    TextView havecarSencondHint;//车位共享说明文字
    @BindView(R2.id.com_back)
    TextView havecarSharetime;//车位共享时间
    @BindView(R2.id.appoint_hint)
    TextView havecarCarnumAll;//显示车牌号
    @BindView(R2.id.appbar)
    TextView haveHint;//闸机托管下面的提示
    @BindView(R2.id.first)
    ImageView havecarTrust;//闸机托管
    @BindView(R2.id.com_right_iv)
    LinearLayout havecarTg;//闸机托管区
    @BindView(R2.id.havacar_cp)
    LinearLayout havacarCp;//车牌控制区
    @BindView(R2.id.bottomsheet_orderll)
    TextView havecarSecondHint;//车牌提示
    @BindView(R2.id.appointnavi_bottom)
    ConstraintLayout havecarCl;//选择车牌
    @BindView(R2.id.bottomsheet_locationLl)
    TextView havecarLine4;//线
    @BindView(R2.id.cp_line)
    CustomRecyclerView havecarTimeRv;//时间选择
    //******************变量区***************//
    HaveCarBean.DataBean dataBean;
    //******************选择变量区***************//
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Rebuilt by setChooseTimeAdapter. Later list changes are pushed into it with updateDatas or
     * notifyDataSetChanged.
     */
    WeekAdapter chooseShareTimeAdapter;
    /**
     * Holds seven weekday entries, indices 0 to 6 in Monday-to-Sunday order, which setData and
     * safeToServer address directly. Each time is either one range such as "08:00-12:00" or two
     * ranges joined by a comma.
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    /**
     * Result of the last checkAll: true only when all seven days are chosen. oneKeyShare reads it
     * to decide whether to clear every day or fill every day.
     */
    boolean isAll = false;
    /**
     * Gate trust switch state. It is set from the detail in setData, by tapping the switch, and by
     * the plate result. It is sent to the server as its real value only when the space's
     * isOnlineDoor is 1.
     */
    boolean isTrust;
    /**
     * Marks unsaved edits. Back, the back arrow and the submit tick use it to choose between
     * saving and simply finishing.
     */
    boolean isChange;
    /**
     * Index of the day row last tapped, so that a type "1" time result under request code 100
     * updates that row.
     */
    int shareWeekPosition;
    //******************订阅区***************//
    private Subscription openSubscription, parkInfo, deleteSubscription, floorSubscription;
    //******************车牌区***************//
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    /**
     * Comma-joined ids of the bound plates, such as "7,9". setData fills it, the 1000 result
     * compares it with the new selection to decide whether to switch trust on, and safeToServer
     * sends it as checkinCarId when trust is on.
     */
    private String carId = "";
    //******************楼层区***************//
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    //******************车位区***************//
    private MyParkingSpaceBean.DataBean.LotListBean info;

    @Override
    protected int initRootView() {
        return R.layout.activity_changecar;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's layout. The other init
        // methods use those views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Order matters here. getIntentValue sets info, which getParkInfo needs for the space id.
        // The seven-day list is built before the detail arrives so that setData can index it. The
        // first detail load passes true, so weekly sharing and plate state are taken from the
        // server.
        ARouter.getInstance().inject(this);
        getIntentValue();
        getFloorList();
        setChooseTimeAdapter(true);
        getParkInfo(true);
    }

    @Override
    protected void initListener() {
        // Clicks on each listed view go to call(View). A view left out of this list gets no
        // handling there.
        RxViewHelper.clicks(this, commonBack, commonRightTv, sharecarAllshareTv, sharecarChangeTv, havecarCarnumAll, havecarTrust,changecarChange,changecarSubmit);
    }

    @Override
    protected void initView() {
        commonTitle.setText("我的车位");
        commonRightTv.setText("删除");
        commonRightTv.setVisibility(View.VISIBLE);
    }


    /**
     * 设置共享开放时间适配器
     *
     * @param checkEd
     */
    private void setChooseTimeAdapter(boolean checkEd) {
        // Starts from seven full-day entries that all share the checkEd flag. initData passes
        // true, and setData later overwrites each choice and time from the server detail.
        shareWeekBeanList.clear();
        shareWeekBeanList.add(new ChooseWeek("周一", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周二", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周三", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周四", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周五", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周六", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周日", checkEd, "00:00-24:00"));
        chooseShareTimeAdapter = new WeekAdapter(shareWeekBeanList);
        havecarTimeRv.setLayoutManager(new LinearLayoutManager(this));
        havecarTimeRv.setAdapter(chooseShareTimeAdapter);
        // Tapping a row opens the time picker for that single day (type "1") with its current name
        // and time. The result returns under request code 100 and is applied to the row saved in
        // shareWeekPosition.
        chooseShareTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            shareWeekPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("name", shareWeekBeanList.get(position).getName());
            bundle.putString("time", shareWeekBeanList.get(position).getTime());
            Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, mActivity);
        });
        // Tapping the check image flips that day's choice, marks the screen as changed, and
        // refreshes isAll and the one-key share button.
        chooseShareTimeAdapter.setOnImageCheckListener(position -> {
            isChange = true;
            if (shareWeekBeanList.get(position).isChoose) {
                shareWeekBeanList.get(position).setChoose(false);
            } else {
                shareWeekBeanList.get(position).setChoose(true);
            }
            chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            checkAll();
        });
    }

    /**
     * 获取楼层列表
     */
    private void getFloorList() {
        // On success the floors are appended; the save matches the space's floor among them.
        floorSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                getFloorList(DataUtil.getSignMap(new TreeMap<String, String>())).
                compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Any code other than 00000 or 10005 only shows the server's info text
                            // and leaves floorList empty. In that case safeToServer sends no
                            // spaceFloor.
                            if (jsonResult.getString("code").equals("00000")) {
                                FloorList responseBody = new Gson().fromJson(jsonResult.toString(), FloorList.class);
                                floorList.addAll(responseBody.getData().getFloorList());
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", (jsonResult.getString("info")), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit() writes synchronously, so the cleared ids are stored
                                    // before this listener returns.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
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
     * 检查是否全选
     */
    private void checkAll() {
        // isAll becomes true after each chosen entry and false at the first unchosen one, where
        // the loop stops. With all seven chosen it ends true; with Tuesday off it ends false at
        // index 1.
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose) {
                isAll = false;
                break;
            }

            isAll = true;
        }
        // The one-key button's background and text colour mirror isAll.
        if (isAll) {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar1);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.app_base));
        } else {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.home_tv_3color));
        }
    }


    /**
     * 获取车位详情
     *
     * @param isWeekChange
     */
    private void getParkInfo(boolean isWeekChange) {
        // Nothing is requested unless DataUtil.startLoginActivity() returns true.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            // info must be non-null here, because its id selects the space to load.
            paramMap.put("id", "" + info.getId());

            parkInfo = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    getParkDetails(DataUtil.getSignMap(paramMap)).
                    compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    // A response without a data object leaves dataBean and the
                                    // views as they were. safeToServer sends nothing while
                                    // dataBean is still null.
                                    HaveCarBean haveCarBean = new Gson().fromJson(jsonResult.toString(), HaveCarBean.class);
                                    if (haveCarBean.getData() != null) {
                                        dataBean = haveCarBean.getData();
                                        // isWeekChange is passed through unchanged. It is true on
                                        // the first load and false after returning from
                                        // TrsustCarActivity, so only the first load overwrites
                                        // weekly sharing and plates.
                                        setData(haveCarBean.getData(), isWeekChange);
                                    }
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) csdDialogwithBtn.dismiss();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", (jsonResult.getString("info")), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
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
    }

    /**
     * 初始化数据
     *
     * @param dataBean
     * @param isWeekChange
     */
    final void setData(HaveCarBean.DataBean dataBean, boolean isWeekChange) {
        changecarName.setText(dataBean.getName());
        // Floor and space number are shown together, separated by one space.
        changecarFloor.setText(dataBean.getSpaceFloor() + " " + dataBean.getSpaceNo());
        // The height is shown only when it parses to a number above zero; for example, "2.2" gives
        // 限高2.2m. An empty value or "0" hides it.
        if (!TextUtils.isEmpty(dataBean.getHigh())) {
            if (Double.parseDouble(dataBean.getHigh()) > 0) {
                changecarHigh.setText("限高" + dataBean.getHigh() + "m");
                changecarHigh.setVisibility(View.VISIBLE);
            } else {
                changecarHigh.setVisibility(View.GONE);
            }
        } else {
            changecarHigh.setVisibility(View.GONE);
        }

        // Appending "" lets the comparison match whether getAuthType returns a number or a string.
        // Only type 1 shows the lease end time.
        if ("1".equals(dataBean.getAuthType() + "")) {
            changecar_time.setVisibility(View.VISIBLE);
            changecar_time.setText("租赁有效期至:" + dataBean.getAuthEndTime());
        } else {
            changecar_time.setVisibility(View.GONE);
        }
        changecarCube.setText("立体");
        // The plate area, the trust switch and its hint appear only when the intent's isOnlineDoor
        // is 1. For other spaces isTrust keeps its earlier value, but safeToServer sends trust off
        // for them regardless.
        if ("1".equals(info.getIsOnlineDoor() + "")) {
            havacarCp.setVisibility(View.VISIBLE);
            havecarTg.setVisibility(View.VISIBLE);
            haveHint.setVisibility(View.VISIBLE);
            // Any isTrust value other than "0" counts as on.
            if ("0".equals(dataBean.getIsTrust())) {
                isTrust = false;
                havecarTrust.setImageResource(R.drawable.swift_off);
            } else {
                isTrust = true;
                havecarTrust.setImageResource(R.drawable.switch_parkingspace);

            }
        } else {
            havacarCp.setVisibility(View.GONE);
            havecarTg.setVisibility(View.GONE);
            haveHint.setVisibility(View.GONE);
        }

        // A spaceArea of "0" hides the 立体 label; any other value shows it.
        if ("0".equals(dataBean.getSpaceArea())) {
            changecarCube.setVisibility(View.GONE);
        } else {
            changecarCube.setVisibility(View.VISIBLE);
        }

        //如果是周变化进入，更新周共享数据
        if (isWeekChange) {
            // A day flag of "0" means not chosen and any other value means chosen. getMon through
            // getSun map to list indices 0 through 6.
            if ("0".equals(dataBean.getMon())) {
                shareWeekBeanList.get(0).setChoose(false);
            } else {
                shareWeekBeanList.get(0).setChoose(true);
            }
            if ("0".equals(dataBean.getTues())) {
                shareWeekBeanList.get(1).setChoose(false);
            } else {
                shareWeekBeanList.get(1).setChoose(true);
            }
            if ("0".equals(dataBean.getWed())) {
                shareWeekBeanList.get(2).setChoose(false);
            } else {
                shareWeekBeanList.get(2).setChoose(true);
            }
            if ("0".equals(dataBean.getThur())) {
                shareWeekBeanList.get(3).setChoose(false);
            } else {
                shareWeekBeanList.get(3).setChoose(true);
            }
            if ("0".equals(dataBean.getFri())) {
                shareWeekBeanList.get(4).setChoose(false);
            } else {
                shareWeekBeanList.get(4).setChoose(true);
            }
            if ("0".equals(dataBean.getSat())) {
                shareWeekBeanList.get(5).setChoose(false);
            } else {
                shareWeekBeanList.get(5).setChoose(true);
            }
            if ("0".equals(dataBean.getSun())) {
                shareWeekBeanList.get(6).setChoose(false);
            } else {
                shareWeekBeanList.get(6).setChoose(true);
            }
            // Merges weekData entries that share a week value into the earlier entry. For example,
            // [week 0 08:00-12:00, week 0 14:00-18:00, week 1 …] becomes entry 0 with start
            // "08:00,14:00" and end "12:00,18:00", and the second entry is removed. j runs
            // downward so that removing index j does not shift the entries still to be checked.
            for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
                for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                    if (dataBean.getWeekData().get(j).getWeek() == dataBean.getWeekData().get(i).getWeek()) {
                        dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                        dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                        dataBean.getWeekData().remove(j);
                    }
                }
            }
            // Merged entries are applied to days by their position in the list. When a start holds
            // a comma, only its first two parts are read, which gives "08:00-12:00,14:00-18:00"
            // for the example above.
            for (int i = 0; i < dataBean.getWeekData().size(); i++) {
                if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                    String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                    String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                    shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
                } else {
                    shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
                }
            }
            // isAll is recomputed from the new choices before the adapter redraws.
            checkAll();
            if (chooseShareTimeAdapter != null) chooseShareTimeAdapter.notifyDataSetChanged();

            // carNumList now refers to the detail's plate list. A null or empty list clears carId,
            // so a later plate selection counts as newly bound.
            carNumList = dataBean.getCarInfo();
            if (carNumList != null && carNumList.size() > 0) {
                // Sorted by CarNoListBean's own ordering. The 1000 result sorts the same way, so
                // the text and the ids keep a consistent order.
                Collections.sort(carNumList);
                String carNumber = "";
                carId = "";
                for (CarCardInfo.DataBean.CarNoListBean cardInfo : carNumList) {
                    // Every server plate is marked chosen before the list is handed to the plate
                    // picker.
                    cardInfo.setChoosed(true);
                    carNumber = carNumber + cardInfo.getCarNo() + ",";
                    carId = carId + cardInfo.getId() + ",";
                }
                // The trailing comma is dropped. For example, plates with ids 7 and 9 give carId
                // "7,9".
                if (!TextUtils.isEmpty(carNumber)) {
                    carNumber = carNumber.substring(0, carNumber.length() - 1);
                    carId = carId.substring(0, carId.length() - 1);
                }
                havecarCarnumAll.setText(carNumber);
            } else {
                carId = "";
            }
        }
    }

    private void getIntentValue() {
        // Reads the space passed under "info". getParkInfo and setData dereference it, so callers
        // must supply this extra.
        info = (MyParkingSpaceBean.DataBean.LotListBean) getIntent().getSerializableExtra("info");
        havecarCl.setVisibility(View.VISIBLE);
    }

    @Override
    public void call(View view) {
        // The back arrow follows the same path as the system back key.
        if (view == commonBack) {
            showSafeDialog();
        } else if (view == commonRightTv) {
            // Deletion always goes through a confirmation dialog first.
            openDialog();
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();
        } else if (view == sharecarChangeTv) {
            // Type "2" opens the picker for several days at once. Its result carries "shareList",
            // which flags the days to update.
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, mActivity);
        } else if (view == havecarCarnumAll) {
            Bundle bundle = new Bundle();
            // The current plate list, with its chosen flags, is passed to the picker. The
            // selection returns under request code 1000.
            bundle.putSerializable("info", (Serializable) carNumList);
            Loading.jumpActivity("/ui/ChooseCarNumActivity", bundle, 1000, mActivity);
        } else if (view == havecarTrust) {
            // Turning trust off always works, but turning it on needs at least one plate shown.
            // isChange is set even when the switch refuses to turn on.
            if (isTrust) {
                isTrust = false;
                havecarTrust.setImageResource(R.drawable.swift_off);
            } else {
                if (TextUtils.isEmpty(havecarCarnumAll.getText().toString())) {
                    Loading.showMessage(mActivity, "请选择业主车牌");
                } else {
                    isTrust = true;
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                }
            }
            isChange = true;
        }else if(view==changecarChange){
            showApplotDialog();
        }else if(view==changecarSubmit){
            // The tick saves only when something changed; otherwise it just closes the screen.
            if(isChange){
                safeToServer();
            }else{
                finish();
            }
        }
    }


    /**
     * 一键共享
     */
    private void oneKeyShare() {
        // Acts on the last checkAll result: if every day is chosen, all are cleared; otherwise all
        // become chosen. Times are left unchanged.
        if (isAll) {
            for (int i = 0; i < shareWeekBeanList.size(); i++) {
                shareWeekBeanList.get(i).setChoose(false);
            }
        } else {
            for (int i = 0; i < shareWeekBeanList.size(); i++) {
                shareWeekBeanList.get(i).setChoose(true);
            }
        }
        chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
        isChange = true;
        // checkAll then updates isAll and the button's look to match.
        checkAll();
    }

    /**
     * 修改车位信息提示
     */
    private void showApplotDialog() {
        // This dialog is a local variable, separate from the field that the 10005 handlers
        // dismiss.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示", "修改车位信息需要重新提交审核,将会影响您的车位共享。", "暂不修改", "继续修改");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            // Uses request code 1001. A RESULT_OK return reloads the detail without touching the
            // weekly sharing or plates.
            Loading.jumpActivity("/ui/TrsustCarActivity", bundle, 1001, mActivity);
        });
        csdDialogwithBtn.show();
    }

    //删除车位二次确认的弹窗
    private void openDialog() {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否删除车位", "一旦删除车位下次需再次\n提交申请审核", Color.RED, "取消", "确定", true, true);
        // Deletion starts only from this OK listener.
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            deleteCarNo();
        });
        csdDialogwithBtn.show();
    }


    /**
     * 删除车位
     */
    private void deleteCarNo() {
        // Nothing is sent unless info supplies the space id and the login check passes.
        if (info != null && DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("id", "" + info.getId());

            deleteSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    deleteParkLot(DataUtil.getSignMap(paramMap)).
                    compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // On success the screen closes, and any pending edits are not
                                // saved.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Loading.showMessage(mActivity, "车位删除成功");
                                    finish();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) csdDialogwithBtn.dismiss();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", (jsonResult.getString("info")), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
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

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * requestCode  100 共享时间选择
     * requestCode  1000 车牌选择
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, and the first two also need non-null data, so a
        // cancelled picker changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            isChange = true;
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            String type = data.getStringExtra("type");
            // Single-day result. If start itself contains "-", start and end are taken as two full
            // ranges joined by a comma. Otherwise they are plain times, so "08:00" and "18:00"
            // give "08:00-18:00".
            if ("1".equals(type)) {
                if (start.contains("-")) {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                } else {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                }
                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            } else {
                // Batch result. shareList is walked by index, and every flagged day receives the
                // same time, so its positions must line up with the seven entries here.
                ArrayList<ChooseWeek> shareList = (ArrayList<ChooseWeek>) data.getSerializableExtra("shareList");
                for (int i = 0; i < shareList.size(); i++) {
                    if (shareList.get(i).isChoose) {
                        if (start.contains("-")) {
                            shareWeekBeanList.get(i).setTime(start + "," + end);
                        } else {
                            shareWeekBeanList.get(i).setTime(start + "-" + end);
                        }
                    }
                }
                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            }

        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // isChoose ends true if any returned plate is chosen.
            boolean isChoose = false;
            isChange = true;
            carNumList = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
            for (int i = 0; i < carNumList.size(); i++) {
                if (carNumList.get(i).isChoosed()) {
                    isChoose = true;
                    break;
                } else {
                    isChoose = false;
                }
            }
            Collections.sort(carNumList);
            // The notice appears only when plates are now chosen, none were bound before (carId is
            // empty), and info's isOnlineDoor equals "1" as returned.
            if (isChoose && TextUtils.isEmpty(carId) && info != null && "1".equals(info.getIsOnlineDoor())) {//如果是停车场开启添加车号后变为可托管状态，弹出提醒
                CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this, "您已绑定车辆\n已为您开启车位托管", "", "", "我知道了", false, true, true, true);
                dialogwithBtn.setOkListener(() -> dialogwithBtn.dismiss());
                dialogwithBtn.show();
            }
            String carNumber = "";
            String newCarId = "";
            // Only chosen plates are joined; for example, chosen ids 7 and 9 with plates A and B
            // give "A,B" and "7,9".
            for (CarCardInfo.DataBean.CarNoListBean cardInfo : carNumList) {
                if (cardInfo.isChoosed()) {
                    carNumber = carNumber + cardInfo.getCarNo() + ",";
                    newCarId = newCarId + cardInfo.getId() + ",";
                }
            }
            if (!TextUtils.isEmpty(carNumber)) {
                carNumber = carNumber.substring(0, carNumber.length() - 1);
                newCarId = newCarId.substring(0, newCarId.length() - 1);
            }
            // A non-empty selection that differs from the old carId switches trust on; for
            // example, old "7" and new "7,9". An identical selection keeps the current switch
            // state, and an empty one switches trust off.
            if (!TextUtils.isEmpty(newCarId)) {
                if (!newCarId.equals(carId)) {
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                    isTrust = true;
                }
            } else {
                havecarTrust.setImageResource(R.drawable.swift_off);
                isTrust = false;
            }
            // The new ids become the baseline for the next comparison and for checkinCarId.
            carId = newCarId;
            havecarCarnumAll.setText(carNumber);
        }else if(requestCode==1001 && resultCode==Activity.RESULT_OK){
            getParkInfo(false);
        }
    }

    @Override
    public void onBackPressed() {
        // System back never finishes directly; showSafeDialog decides what happens.
        showSafeDialog();
    }

    private void showSafeDialog() {
        // With unsaved edits, 是 saves and 否 discards and closes. Saving closes the screen only
        // when the server returns 00000. Without edits the screen closes at once.
        if (isChange) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "是否保存修改", "", "否", "是", true, true, false, false);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
                safeToServer();
            });
            csdDialogwithBtn.setNoListener(() -> {
                csdDialogwithBtn.dismiss();
                finish();
            });
            csdDialogwithBtn.show();
        } else {
            finish();
        }
    }

    /**
     * 修改提交
     */
    private void safeToServer() {
        // Nothing is sent until the detail has loaded into dataBean and the login check passes.
        // Most fields are copied from dataBean, so the update resubmits the stored values along
        // with the edits.
        if (dataBean != null && DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            if (info != null) {
                paramMap.put("spaceId", "" + info.getId());
            }
            //停车场状态
            if (info != null && "1".equals("" + info.getIsOnlineDoor())) {
                if (isTrust) {
                    paramMap.put("isTrust", "1");
                    paramMap.put("checkinCarId", "" + carId);
                } else {
                    paramMap.put("isTrust", "0");
                    paramMap.put("checkinCarId", "");
                }
            } else {
                paramMap.put("checkinCarId", "");
                paramMap.put("isTrust", "0");
            }

            //周共享
            if (shareWeekBeanList.get(0).isChoose()) {
                paramMap.put("mon", "1");
            } else {
                paramMap.put("mon", "0");
            }
            if (shareWeekBeanList.get(1).isChoose()) {
                paramMap.put("tues", "1");
            } else {
                paramMap.put("tues", "0");
            }
            if (shareWeekBeanList.get(2).isChoose()) {
                paramMap.put("wed", "1");
            } else {
                paramMap.put("wed", "0");
            }
            if (shareWeekBeanList.get(3).isChoose()) {
                paramMap.put("thur", "1");
            } else {
                paramMap.put("thur", "0");
            }
            if (shareWeekBeanList.get(4).isChoose()) {
                paramMap.put("fri", "1");
            } else {
                paramMap.put("fri", "0");
            }
            if (shareWeekBeanList.get(5).isChoose()) {
                paramMap.put("sat", "1");
            } else {
                paramMap.put("sat", "0");
            }
            if (shareWeekBeanList.get(6).isChoose()) {
                paramMap.put("sun", "1");
            } else {
                paramMap.put("sun", "0");
            }
            // Each day becomes one or two AddWeek entries, with week set to its index. For
            // example, "08:00-12:00,14:00-18:00" splits into start ["08:00","12:00"] and end
            // ["14:00","18:00"], giving ranges 08:00–12:00 and 14:00–18:00, with the second range
            // added first. Unchosen days still send their times.
            List<AddWeek> list = new ArrayList<>();
            for (int i = 0; i < shareWeekBeanList.size(); i++) {
                if (shareWeekBeanList.get(i).getTime().contains(",")) {
                    String[] split = shareWeekBeanList.get(i).getTime().split(",");
                    String[] start = split[0].split("-");
                    String[] end = split[1].split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(start[0]);
                    addWeek.setEndTime(start[1]);

                    AddWeek addWeek1 = new AddWeek();
                    addWeek1.setWeek(i);
                    addWeek1.setStartTime(end[0]);
                    addWeek1.setEndTime(end[1]);

                    list.add(addWeek1);
                    list.add(addWeek);
                } else {
                    // A single range such as "00:00-24:00" yields one entry.
                    String[] split = shareWeekBeanList.get(i).getTime().split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(split[0]);
                    addWeek.setEndTime(split[1]);
                    list.add(addWeek);
                }
            }
            // The entries travel as one JSON string inside the parameter map.
            paramMap.put("weekData", new Gson().toJson(list));

            // info is read directly here, so the save, like getParkInfo, relies on the intent
            // extra.
            paramMap.put("lotId", "" + info.getLotId());

            if (!TextUtils.isEmpty(dataBean.getSpaceNo())) {
                paramMap.put("spaceNo", dataBean.getSpaceNo());
            }
            // spaceFloor is omitted when the floor list has not loaded. Otherwise it is the
            // toString() of the entry whose text matches the space's loaded floor.
            if (floorList.size() > 0) {
                // The loop does not stop at a match, so if several entries match, the last one
                // wins.
                for (int i = 0; i < floorList.size(); i++) {
                    if (("" + dataBean.getSpaceFloor()).equals(floorList.get(i).getPickerViewText())) {
                        paramMap.put("spaceFloor", floorList.get(i).toString());
                    }
                }
            }
            // authEndTime is sent only for authType 1; otherwise it is sent empty.
            if ("1".equals(dataBean.getAuthType() + "")) {
                paramMap.put("authType", "" + dataBean.getAuthType());
                paramMap.put("authEndTime", dataBean.getAuthEndTime());
            } else {
                paramMap.put("authType", "" + dataBean.getAuthType());
                paramMap.put("authEndTime", "");
            }
            // Any isHighLimit other than "0" sends 1 together with high, which defaults to "0"
            // when empty.
            if ("0".equals(dataBean.getIsHighLimit())) {//不限高
                paramMap.put("isHighLimit", "0");
            } else {
                paramMap.put("isHighLimit", "1");
                if (!TextUtils.isEmpty(dataBean.getHigh())) {
                    paramMap.put("high", dataBean.getHigh());
                } else {
                    paramMap.put("high", "0");
                }
            }

            // Optional contact fields are added only when they are non-empty.
            if (!TextUtils.isEmpty(dataBean.getUserName())) {
                paramMap.put("userName", dataBean.getUserName());
            }
            if (!TextUtils.isEmpty(dataBean.getUserAddress())) {
                paramMap.put("userAddress", dataBean.getUserAddress());
            }
            if (!TextUtils.isEmpty(dataBean.getMobile())) {
                paramMap.put("mobile", dataBean.getMobile());
            }
            paramMap.put("applyAgain", "0");
            // DataUtil.getSignMap signs the whole map, so every key must be in place before this
            // call.
            openSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    updateCarInfo(DataUtil.getSignMap(paramMap)).
                    compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            // Loading.dissmiss runs on both the success and the error path.
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only success closes the screen; other codes keep it open with
                                // the edits intact.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Loading.showMessage(mActivity, "修改成功");
                                    finish();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) csdDialogwithBtn.dismiss();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", (jsonResult.getString("info")), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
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

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Loading.dissmiss();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each pending request is unsubscribed so that its callback is not delivered to the views
        // or dialogs of a destroyed activity.
        if (floorSubscription != null && !floorSubscription.isUnsubscribed()) {
            floorSubscription.unsubscribe();
        }

        if (parkInfo != null && !parkInfo.isUnsubscribed()) {
            parkInfo.unsubscribe();
        }

        if (deleteSubscription != null && !deleteSubscription.isUnsubscribed()) {
            deleteSubscription.unsubscribe();
        }

        if (openSubscription != null && !openSubscription.isUnsubscribed()) {
            openSubscription.unsubscribe();
        }
    }
}
