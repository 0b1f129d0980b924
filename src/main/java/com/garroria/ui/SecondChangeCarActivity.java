/*
 * Lets the user edit one parking space they already have. It loads the space's details and the
 * floor list, and shows which weekdays and time ranges are shared, which owner cars are bound and
 * whether trust is on. The edited settings can be sent back, or the space can be deleted. The
 * space arrives as the "info" intent extra; initData reads it, builds the seven weekday rows and
 * requests the details, and the response fills dataBean and the rows through setData. Row taps,
 * toggles and results from child screens change shareWeekBeanList, carId and isTrust and set
 * isChange, which back and submit check before safeToServer builds the signed parameter map. Each
 * of the four request handlers reads the response the same way: "00000" is success, "10005" clears
 * the stored login and offers a dialog back to HomeActivity, and any other code shows the server's
 * info text.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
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
import com.garroria.utils.data.Guide;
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
 * Reached through the router path. As an Action1 of View it is the single click handler that
 * initListener registers, and call() dispatches on which bound view was tapped.
 */
@Route(path = "/ui/SecondChangeCarActivity")
public class SecondChangeCarActivity extends BaseActivity implements Action1<View> {
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.sharecar_allshare_tv)
    TextView sharecarAllshareTv;
    @BindView(R2.id.sharecar_change_tv)
    TextView sharecarChangeTv;
    @BindView(R2.id.havecar_sharetime)
    TextView havecarSharetime;
    @BindView(R2.id.havecar_line4)
    TextView havecarLine4;
    @BindView(R2.id.havecar_time_rv)
    CustomRecyclerView havecarTimeRv;
    @BindView(R2.id.havaecar_cp)
    LinearLayout havacarCp;
    @BindView(R2.id.havecar_tg)
    LinearLayout havecarTg;
    @BindView(R2.id.havecar_trust)
    ImageView havecarTrust;
    @BindView(R2.id.have_hint)
    TextView haveHint;
    @BindView(R2.id.havecar_carnum_all)
    TextView havecarCarnumAll;
    @BindView(R2.id.havecar_cl)
    ConstraintLayout havecarCl;
    @BindView(R2.id.changecar_name)
    TextView changecarName;
    @BindView(R2.id.changecar_floor)
    TextView changecarFloor;
    @BindView(R2.id.changecar_time)
    TextView changecar_time;
    @BindView(R2.id.changecar_container)
    LinearLayout changecar_container;
    @BindView(R2.id.havecar_second_hint)
    TextView havecarSecondHint;
    @BindView(R2.id.changecar_change)
    TextView changecarChange;
    @BindView(R2.id.changecar_sv)
    ScrollView changecar_sv;
    @BindView(R2.id.havecar_sencond_hint)
    TextView havecarSencondHint;
    @BindView(R2.id.changecar_submit)
    TextView changecarSubmit;
    /**
     * Rebuilt each time setChooseTimeAdapter runs; holds the seven rows of shareWeekBeanList and
     * is refreshed through updateDatas or notifyDataSetChanged after edits.
     */
    WeekAdapter chooseShareTimeAdapter;
    /**
     * Always seven rows once setChooseTimeAdapter has run, in the order it adds them; index i is
     * the week value sent in weekData, and setData and safeToServer address the days by fixed
     * indexes 0 to 6.
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    /**
     * True only after checkAll found every row chosen; oneKeyShare reads it to decide whether to
     * clear or set all rows.
     */
    boolean isAll = false;
    /**
     * Details of the space from the last successful getParkInfo response; safeToServer copies
     * floor, lease, height limit and owner fields from it.
     */
    HaveCarBean.DataBean dataBean;
    /**
     * Cars shown on the plate picker; replaced by the server list in setData and by the picker's
     * returned list for request 1000.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    /**
     * Comma-joined ids of the chosen cars, or "" when none; onActivityResult compares the new
     * selection against it to decide whether trust is switched on.
     */
    private String carId = "";
    /**
     * Mirrors the trust switch image; safeToServer sends it as isTrust only when the space's
     * online-door flag is "1".
     */
    boolean isTrust;
    /**
     * Row last tapped, so that a type "1" result for request 100 updates that same row.
     */
    int shareWeekPosition;
    /**
     * Set by any edit; back and submit use it to choose between saving and finishing.
     */
    boolean isChange;
    /**
     * The space passed in by the caller; its id, lot id and online-door flag feed every request
     * here.
     */
    private MyParkingSpaceBean.DataBean.LotListBean info;
    /**
     * Filled once by getFloorList; only safeToServer reads it, to find the entry matching the
     * space's floor.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * The dialog built for a "10005" response; kept in a field so that a later one first dismisses
     * the earlier dialog. The dialogs built in showApplotDialog, openDialog and showSafeDialog are
     * locals that shadow it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * One handle per request, so onDestroy can unsubscribe any that are still running.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;

    @Override
    protected int initRootView() {
        // Layout that supplies every @BindView view above.
        return R.layout.activity_secondchangecar;
    }


    @Override
    protected void initTitle() {

    }

    /**
     * Order matters: inject fills router fields, getIntentValue sets info, which getParkInfo reads
     * for the id, and the seven rows must exist before setData indexes them when the details
     * arrive.
     */
    @Override
    protected void initData() {
        ARouter.getInstance()
                .inject(this);
        getIntentValue();
        getFloorList();

        setChooseTimeAdapter(true);
        getParkInfo(true);
    }

    /**
     * Shows the one-time guide that highlights the trust row, and records that it was shown.
     */
    private void initHint() {
        // A one-slot array lets the posted lambda hand the measured top to the guide callback,
        // since a lambda can only capture effectively final locals.
        final int[] height = {0};
        // Posted so the scroll runs after layout; the trust row sits near the bottom and is
        // brought into view before it is highlighted.
        changecar_sv.post(() -> {
            changecar_sv.fullScroll(ScrollView.FOCUS_DOWN);
        });
        // getTop is only meaningful once the row has been laid out, so it is read in a post rather
        // than directly.
        havecarTg.post(() -> {
            height[0] = havecarTg.getTop();
        });
        // Guide layout drawn above the highlighted view; its onFinish callback places the inner
        // view by setting its top margin.
        Guide guide = new Guide(R.layout.fanview_addcar, Gravity.TOP);
        guide.setOnfinish(new Guide.onLayoutFinishListener() {
            @Override
            public void onFinish(View v) {
                LinearLayout iv = v.findViewById(R.id.iv);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                // The offset subtracted from the measured top is 110 dp when the top is above 1797
                // pixels and 134 dp otherwise; for example a top of 1900 px gives a margin of 1900
                // minus dip2px(110).
                if (height[0] > 1797) {
                    layoutParams.setMargins(0, height[0] - DataUtil.dip2px(mActivity, 110), 0, 0);
                } else {
                    layoutParams.setMargins(0, height[0] - DataUtil.dip2px(mActivity, 134), 0, 0);
                }
            }
        });
        //设置高亮属性
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                })
                .setRelativeGuide(guide)
                .build();
        // The "addCar" label with alwaysShow(false) lets the guide library skip the page once it
        // has been shown under that label.
        NewbieGuide.with(mActivity)
                .setLabel("addCar")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(havecarTg, HighLight.Shape.RECTANGLE, options))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .show();
        // setData only calls initHint while this flag is false, so the guide is requested once per
        // install from this screen.
        SharedUtil.putBoolean(mActivity, "isCarShow", true);
    }

    @Override
    protected void initListener() {
        // Every listed view reports taps to call(); a view left out here gets no handling from
        // call().
        RxViewHelper.clicks(this, commonBack, commonRightTv, sharecarAllshareTv, sharecarChangeTv, havecarCarnumAll, havecarTrust, changecarChange, changecarSubmit);
    }

    @Override
    protected void initView() {
        // The right-hand text becomes the delete button, which call() routes to openDialog.
        commonTitle.setText("我的车位");
        commonRightTv.setText("删除");
        commonRightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the weekday rows to full-day "00:00-24:00" with every row checked or unchecked as
     * given, then wires the row tap and checkbox callbacks.
     */
    private void setChooseTimeAdapter(boolean checkEd) {
        // Clearing first keeps the list at exactly seven rows on repeated calls.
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
        // Tapping a row opens the time chooser in single-day mode ("type" "1") with that day's
        // name and current time; the result comes back as request 100.
        chooseShareTimeAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            shareWeekPosition = position;
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("name", shareWeekBeanList.get(position).getName());
            bundle.putString("time", shareWeekBeanList.get(position).getTime());
            Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, mActivity);
        });
        // The checkbox toggles that day's choose flag, counts as an edit, and refreshes the
        // select-all button through checkAll.
        chooseShareTimeAdapter.setOnImageCheckListener((int p) -> {
            isChange = true;
            if (shareWeekBeanList.get(p).isChoose) {
                shareWeekBeanList.get(p).setChoose(false);
            } else {
                shareWeekBeanList.get(p).setChoose(true);
            }
            chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            checkAll();
        });
    }

    //获取楼层信息
    private void getFloorList() {
        // Fetches the floor list with an empty signed parameter map and no login check; on success
        // the entries are appended to floorList for use when saving.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(new TreeMap<String, String>()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // The subscriber receives the raw body, which is parsed as JSON before
                        // Gson maps it to a bean.
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());

                            // getString throws JSONException when "code" is missing, which the
                            // catch below only logs.
                            if (jsonResult.getString("code").equals("00000")) {
                                FloorList responseBody = new Gson().fromJson(jsonResult.toString(), FloorList.class);

                                // Appends rather than replaces; this request is made once, from
                                // initData.
                                floorList.addAll(responseBody.getData().getFloorList());

                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Dismissing the previous dialog prevents two stacked dialogs when
                                // several responses return "10005".
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // Both buttons go to HomeActivity with CLEAR_TOP, blank "isOrder"
                                // and the USER_ID and LOGIN_IND entries in the "Home" preferences,
                                // and null the static user fields on HomeApplication.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                // The cancel button returns home without the "login" extra.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication. userInfo = null;
                                    HomeApplication. loginIdentifierBean = null;
                                });
                                // The confirm button adds the "login" extra and calls
                                // RegiesterPush.cancle a second time after clearing the stored
                                // ids.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");

                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication. userInfo  = null;
                                    HomeApplication. loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's info text; floorList
                                // stays as it was.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Parse and read failures are only logged, so the screen continues
                            // with whatever state it had.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //更细全选按钮样式
    private void checkAll() {
        // Stops at the first unchosen row, so isAll is true only when all seven rows are chosen;
        // for an empty list the loop does not run and isAll keeps its previous value.
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose) {
                isAll = false;
                break;
            } else {
                isAll = true;
            }
        }
        // The two background and text color pairs show the select-all button as on or off.
        if (isAll) {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar1);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.app_base));
        } else {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.home_tv_3color));
        }
    }

    /**
     * Loads the space's details; isWeekChange decides whether the server's weekday flags, time
     * ranges and cars overwrite the local selections.
     */
    private void getParkInfo(boolean isWeekChange) {
        // No request is made when this returns false.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            // info must be set before this runs, which getIntentValue does in initData.
            paramMap.put("id", "" + info.getId());
            subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkDetails(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());

                                if (jsonResult.getString("code").equals("00000")) {
                                    HaveCarBean o = new Gson().fromJson(jsonResult.toString(), HaveCarBean.class);
                                    // dataBean is set only here. safeToServer reads it, so saving
                                    // sends nothing until this response has succeeded.
                                    if (o.getData() != null) {
                                        dataBean = o.getData();
                                        setData(o.getData(), isWeekChange);
                                    }
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Same "10005" handling as in getFloorList; the session dialog
                                    // field is reused.
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication. userInfo = null;
                                        HomeApplication. loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication. userInfo = null;
                                        HomeApplication. loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    // On other codes dataBean stays unchanged, so a space whose
                                    // details never loaded cannot be saved.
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
     * Renders the loaded details, and when isWeekChange is true also rebuilds the weekday rows and
     * car selection from them; the last step may start the trust guide.
     */
    void setData(HaveCarBean.DataBean dataBean, boolean isWeekChange) {
        changecarName.setText(dataBean.getName());
        // Removing the old tag views first keeps repeated calls, such as the refresh after request
        // 1001, from duplicating tags.
        changecar_container.removeAllViews();
        changecarFloor.setText(dataBean.getSpaceFloor() + " " + dataBean.getSpaceNo());
        // Concatenating with "" lets authType compare as text whatever its type; only "1" shows
        // the lease end line.
        if ("1".equals("" + dataBean.getAuthType())) {
            changecar_time.setVisibility(View.VISIBLE);
            changecar_time.setText("租赁有效期至:" + dataBean.getAuthEndTime());
        } else {
            changecar_time.setVisibility(View.GONE);
        }
        // The trust row, its hint and the plate row are shown only when the space's online-door
        // flag is "1"; otherwise they are hidden and isTrust is left as it was.
        if ("1".equals("" + info.getIsOnlineDoor())) {
            havacarCp.setVisibility(View.VISIBLE);
            havecarTg.setVisibility(View.VISIBLE);
            haveHint.setVisibility(View.VISIBLE);
            // Only "0" means off; any other value, including null, turns trust on.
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
        // One tag_container view per tag, filled with the tag's value text.
        for (int i = 0; i < dataBean.getTagList().size(); i++) {
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.tag_container, null);
            TextView tv = inflate.findViewById(R.id.tag_tv);
            tv.setText(dataBean.getTagList().get(i).getValue());
            changecar_container.addView(inflate);
        }
        // Skipped on the refresh after request 1001, so weekday edits and the car choice made on
        // this screen survive it.
        if (isWeekChange) {
            //设置复选框
            if ("0".equals(dataBean.getMon())) {
                // Only "0" unchecks a day; any other value, including null, leaves it checked. The
                // same rule holds for each day below.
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


            // 重复内容组合到一起
            for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
                // Folds entries that share a week value into the earlier entry by comma-joining
                // their start and end times, for example 08:00 to 12:00 plus 14:00 to 18:00
                // becomes start "08:00,14:00" and end "12:00,18:00". j runs from the end, so
                // removing j never shifts an index still to be visited; with three entries for one
                // day the order becomes first, last, middle.
                for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                    if (dataBean.getWeekData().get(j).getWeek() == dataBean.getWeekData().get(i).getWeek()) {
                        dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                        dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                        // After this pass each week value appears once in weekData.
                        dataBean.getWeekData().remove(j);
                    }
                }
            }
            // Maps the merged entries onto rows by position, so entry i of the merged list sets
            // the time of row i.
            for (int i = 0; i < dataBean.getWeekData().size(); i++) {
                if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                    String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                    String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                    // Only the first two comma-separated parts are used, giving the row text
                    // "08:00-12:00,14:00-18:00" for the example above.
                    shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
                } else {
                    shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
                }
            }
            // The select-all button is recomputed from the flags just loaded.
            checkAll();
            // notifyDataSetChanged redraws the rows changed in place above.
            if (chooseShareTimeAdapter != null) {
                chooseShareTimeAdapter.notifyDataSetChanged();
            }
            // Takes the server's list as the current car list; every car in it counts as chosen.
            carNumList = dataBean.getCarInfo();
            if (carNumList != null && carNumList.size() > 0) {
                // Sorting here and after the picker returns keeps the joined plate and id strings
                // in the same order, so carId comparisons in onActivityResult are not upset by
                // order alone.
                Collections.sort(carNumList);
                String carNumber = "";
                carId = "";
                for (CarCardInfo.DataBean.CarNoListBean cardInfo : carNumList) {
                    // Marked chosen so the plate picker opens with them selected.
                    cardInfo.setChoosed(true);
                    carNumber = carNumber + cardInfo.getCarNo() + ",";
                    carId = carId + cardInfo.getId() + ",";
                }
                // Drops the trailing comma; for cars 3 and 7 the loop builds "3,7," and this
                // leaves "3,7".
                if (!TextUtils.isEmpty(carNumber)) {
                    carNumber = carNumber.substring(0, carNumber.length() - 1);
                    carId = carId.substring(0, carId.length() - 1);
                }
                havecarCarnumAll.setText(carNumber);
            } else {
                // An empty or missing car list leaves carId empty, which lets the next plate
                // selection trigger the trust notice in onActivityResult.
                carId = "";
            }
        }
        // The guide only applies when the trust row is visible, and runs once because initHint
        // sets "isCarShow".
        if ("1".equals("" + info.getIsOnlineDoor())) {
            if (!SharedUtil.getBoolean(mActivity, "isCarShow")) {
                initHint();
            }
        }
    }


    /**
     * Must run before getParkInfo and setData, which read info; it also makes the main layout
     * visible.
     */
    private void getIntentValue() {
        info = (MyParkingSpaceBean.DataBean.LotListBean) getIntent().getSerializableExtra("info");
        havecarCl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches taps from the views registered in initListener.
     */
    @Override
    public void call(View view) {
        // Back arrow and the system back button share showSafeDialog.
        if (view == commonBack) {
            showSafeDialog();
        } else if (view == commonRightTv) {
            openDialog();
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();
        } else if (view == sharecarChangeTv) {
            // Opens the time chooser in batch mode ("type" "2"); its result applies one time range
            // to every day that comes back chosen.
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, mActivity);
        } else if (view == havecarCarnumAll) {
            // Passes the current car list with the lot and space ids to the plate picker; the
            // selection returns as request 1000.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) carNumList);
            bundle.putSerializable("lotId", "" + info.getLotId());
            bundle.putSerializable("spaceId", "" + info.getId());
            Loading.jumpActivity("/ui/SecondChooseCarNumActivity", bundle, 1000, mActivity);
        } else if (view == havecarTrust) {
            // Turning trust off is always allowed; turning it on needs at least one plate shown,
            // otherwise a message is shown and isTrust stays false.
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
            // Set even when the switch was refused, so a later back press still asks whether to
            // save.
            isChange = true;
        } else if (view == changecarChange) {
            showApplotDialog();
        } else if (view == changecarSubmit) {
            // Without edits submit just closes the screen; otherwise saving finishes it only after
            // a "00000" reply.
            if (isChange) {
                safeToServer();
            } else {
                finish();
            }
        }
    }

    /**
     * Sets all seven rows to the opposite of isAll, marks an edit, then recomputes isAll.
     */
    private void oneKeyShare() {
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
        checkAll();
    }

    /**
     * Confirms before opening the screen that edits the space's registration; its result (request
     * 1001) reloads the details.
     */
    private void showApplotDialog() {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "提示",
                "修改车位信息需要重新提交审核,将会影响您的车位共享。", "暂不修改", "继续修改");
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            // Passes the same info object the screen was opened with.
            Loading.jumpActivity("/ui/SecondTrsustCarActivity", bundle, 1001, mActivity);
        });
        csdDialogwithBtn.show();
    }

    /**
     * Asks for confirmation before deleteCarNo runs.
     */
    private void openDialog() {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否删除车位",
                "一旦删除车位下次需再次\n提交申请审核", Color.RED, "取消", "确定", true, true);
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            deleteCarNo();
        });
        csdDialogwithBtn.show();
    }

    /**
     * Deletes the space by its id and closes the screen on success; needs info and the login
     * check.
     */
    private void deleteCarNo() {
        if (info != null) {
            if (DataUtil.startLoginActivity()) {
                TreeMap<String, String> paramMap = new TreeMap<>();
                paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                paramMap.put("id", "" + info.getId());
                subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .deleteParkLot(DataUtil.getSignMap(paramMap))
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new NewChannelSubscriber<Object>() {
                            @Override
                            public void onNext(Object ob) {
                                ResponseBody body = (ResponseBody) ob;
                                try {
                                    JSONObject jsonResult = new JSONObject(body.string());
                                    if (jsonResult.getString("code").equals("00000")) {
                                        Loading.showMessage(mActivity, "车位删除成功");
                                        // Closing here returns to the caller; no result is set.
                                        SecondChangeCarActivity.this.finish();
                                    } else if ("10005".equals(jsonResult.getString("code"))) {
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                                        RegiesterPush.cancle(mActivity);
                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                                "取消", "重新登录", true, true, false, false);
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication. userInfo  = null;
                                            HomeApplication. loginIdentifierBean = null;
                                        });
                                        csdDialogwithBtn.setOkListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication. userInfo = null;
                                            HomeApplication. loginIdentifierBean = null;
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

                            // Only defers to the base subscriber; no local state changes on
                            // failure.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        }
    }

    /**
     * Handles the three child screens: time chooser (100), plate picker (1000) and space editor
     * (1001). Each branch runs only when the result is RESULT_OK, and the first two also need
     * data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any accepted time result counts as an edit, whichever days it touches.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            isChange = true;
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            String type = data.getStringExtra("type");
            if ("1".equals(type)) {
                // When start itself contains "-", start and end are taken to be whole ranges and
                // joined with a comma, such as "08:00-12:00,14:00-18:00"; otherwise they are
                // single times joined as "08:00-12:00".
                if (start.contains("-")) {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                } else {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                }
                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            } else {
                // Batch mode uses the returned list's chosen flags by index to pick which local
                // rows get the new time; the local choose flags are not changed.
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

        } else if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            // Becomes true if any returned car is chosen.
            boolean isChoose = false;
            isChange = true;
            // Replaces the car list with the picker's copy, chosen flags included.
            carNumList = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
            for (int i = 0; i < carNumList.size(); i++) {
                if (carNumList.get(i).isChoosed()) {
                    isChoose = true;
                    break;
                } else {
                    isChoose = false;
                }
            }
            // Sorted before the joins below, so the order matches that used in setData.
            Collections.sort(carNumList);
            // The notice appears only when the first cars are bound to a space that had none and
            // its online-door flag is "1".
            if (isChoose && TextUtils.isEmpty(carId) && info != null && "1".equals(info.getIsOnlineDoor())) {
                CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this,
                        "您已绑定车辆\n已为您开启车位托管",
                        "", "", "我知道了",
                        false, true, true, true);
                dialogwithBtn.setOkListener(dialogwithBtn::dismiss);
                dialogwithBtn.show();
            }
            // Only chosen cars go into the plate text and id string, with the trailing comma
            // removed afterwards.
            String carNumber = "";
            String newCarId = "";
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
            // A new non-empty selection that differs from carId turns trust on; the same ids keep
            // the current switch, and no selection turns it off. For example carId "3" and new ids
            // "3,7" switch trust on.
            if (!TextUtils.isEmpty(newCarId)) {
                if (!newCarId.equals(carId)) {
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                    isTrust = true;
                }
            } else {
                havecarTrust.setImageResource(R.drawable.swift_off);
                isTrust = false;
            }
            // carId now matches the plate text shown, for the next comparison and for saving.
            carId = newCarId;
            havecarCarnumAll.setText(carNumber);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Reloads with isWeekChange false, so only name, floor, lease, trust and tags are
            // redrawn.
            getParkInfo(false);
        }
    }

    /**
     * Routes the system back button through the same save prompt as the back arrow.
     */
    @Override
    public void onBackPressed() {
        showSafeDialog();
    }

    /**
     * With unsaved edits, "是" saves and "否" discards and closes; without edits it closes at once.
     */
    private void showSafeDialog() {
        if (isChange) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(this, "是否保存修改", "",
                    "否", "是", true, true, false, false);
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
     * Builds the full signed update from the weekday rows, carId, isTrust and the loaded dataBean,
     * and finishes the screen once the server returns "00000".
     */
    private void safeToServer() {
        // When either check fails nothing is sent and the screen stays open.
        if (dataBean != null && DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            if (info != null) {
                paramMap.put("spaceId", "" + info.getId());// 车位id
            }
            // Trust and bound cars are sent only for online-door spaces; for all others they are
            // always sent as off with no cars.
            if (info != null && "1".equals("" + info.getIsOnlineDoor())) {
                if (isTrust) {
                    paramMap.put("isTrust", "1");// 是否托管(1 是 0 否)
                    paramMap.put("checkinCarId", "" + carId);// 已绑定的业主车辆id 多个逗号隔开
                } else {
                    paramMap.put("isTrust", "0");// 是否托管(1 是 0 否)
                    paramMap.put("checkinCarId", "");// 已绑定的业主车辆id 多个逗号隔开
                }
            } else {
                paramMap.put("checkinCarId", "");// 已绑定的业主车辆id 多个逗号隔开
                paramMap.put("isTrust", "0");// 是否托管(1 是 0 否)
            }
            // Each day's flag is "1" if its row is chosen, otherwise "0", in the row order Monday
            // to Sunday.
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
            // Every row contributes ranges, chosen or not, so unchosen days keep their times on
            // the server.
            List<AddWeek> list = new ArrayList<>();
            for (int i = 0; i < shareWeekBeanList.size(); i++) {
                // For "08:00-12:00,14:00-18:00", start becomes ["08:00","12:00"] and end
                // ["14:00","18:00"], giving the ranges 08:00 to 12:00 and 14:00 to 18:00.
                if (shareWeekBeanList.get(i).getTime().contains(",")) {
                    String[] split = shareWeekBeanList.get(i).getTime().split(",");
                    String[] start = split[0].split("-");
                    String[] end = split[1].split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(start[0]);
                    addWeek.setEndTime(start[1]);
                    list.add(addWeek);
                    // The second range is dropped when both ranges start at the same time.
                    if (!start[0].equals(end[0])) {
                        AddWeek addWeek1 = new AddWeek();
                        addWeek1.setWeek(i);
                        addWeek1.setStartTime(end[0]);
                        addWeek1.setEndTime(end[1]);
                        list.add(addWeek1);
                    }
                } else {
                    // A plain row such as "00:00-24:00" gives one range from 00:00 to 24:00.
                    String[] split = shareWeekBeanList.get(i).getTime().split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(split[0]);
                    addWeek.setEndTime(split[1]);
                    list.add(addWeek);
                }
            }
            paramMap.put("weekData", new Gson().toJson(list));// week为0是周一到6是周日
            paramMap.put("lotId", "" + info.getLotId());// 停车场id
            // Space number, owner name, address and mobile are sent only when the loaded values
            // are non-empty.
            if (!TextUtils.isEmpty(dataBean.getSpaceNo())) {
                paramMap.put("spaceNo", dataBean.getSpaceNo());// 车位编号
            }
            // spaceFloor is left out while the floor list is empty. When present, it uses the
            // toString() of the entry whose text matches the space's loaded floor.
            if (floorList.size() > 0) {
                for (int i = 0; i < floorList.size(); i++) {
                    if (("" + dataBean.getSpaceFloor()).equals(floorList.get(i).getPickerViewText())) {
                        paramMap.put("spaceFloor", floorList.get(i).toString());// 所在楼层
                    }
                }
            }
            // authType is always sent; authEndTime carries the loaded end time only when authType
            // is "1" and is blank otherwise.
            if ("1".equals("" + dataBean.getAuthType())) {
                paramMap.put("authType", "" + dataBean.getAuthType());
                paramMap.put("authEndTime", dataBean.getAuthEndTime());
            } else {
                paramMap.put("authType", "" + dataBean.getAuthType());
                paramMap.put("authEndTime", "");
            }
            // Only "0" turns the height limit off; otherwise "high" is sent as the loaded value,
            // or "0" when that is empty.
            if ("0".equals(dataBean.getIsHighLimit())) {
                paramMap.put("isHighLimit", "0");
            } else {
                paramMap.put("isHighLimit", "1");
                if (!TextUtils.isEmpty(dataBean.getHigh())) {
                    paramMap.put("high", dataBean.getHigh());
                } else {
                    paramMap.put("high", "0");
                }
            }
            if (!TextUtils.isEmpty(dataBean.getUserName())) {
                paramMap.put("userName", dataBean.getUserName());// 业主姓名
            }

            if (!TextUtils.isEmpty(dataBean.getUserAddress())) {
                paramMap.put("userAddress", dataBean.getUserAddress());// 业主住址
            }
            if (!TextUtils.isEmpty(dataBean.getMobile())) {
                paramMap.put("mobile", dataBean.getMobile());// 业主手机
            }
            // Sent as "0" on each save from this screen.
            paramMap.put("applyAgain", "0");
            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .updateCarInfo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // Called on both the success and error paths.
                            Loading.dissmiss();
                            ResponseBody body = (ResponseBody) o;
                            try {

                                JSONObject jsonResult = new JSONObject(body.string());
                                // Success closes the screen; any other code leaves it open so the
                                // user can retry.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Loading.showMessage(mActivity, "修改成功");
                                    SecondChangeCarActivity.this.finish();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"),
                                            "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication. userInfo = null;
                                        HomeApplication. loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication. userInfo = null;
                                        HomeApplication. loginIdentifierBean = null;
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
                            // The base handler runs before the loading indicator is closed.
                            super.onError(e);
                            Loading.dissmiss();
                        }
                    });
        }
    }

    /**
     * Unsubscribing all four requests stops their callbacks from touching this activity after it
     * is destroyed; null or finished ones are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    }
}
