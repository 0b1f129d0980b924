/*
 * Loads one parking space record from the server, fills an edit form with it, and submits the
 * edited form back. The form covers space details with up to four verification pictures, a weekly
 * sharing schedule, and owner contact data with an optional plate trust switch. initData fetches
 * floor options, reads the "info" record from the intent, builds a seven-day schedule, and then
 * requests the space details, whose response drives setData. Each input change reruns FirstBg,
 * checkSecond or checkThird; these set shared flags, and checkSubmit combines them into isSubmit.
 * On submit, changed pictures are uploaded first and upLoadHandler calls updateInfo once every URL
 * is collected; otherwise updateInfo runs at once with the URLs loaded from the server.
 */
package com.garroria.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.adapter.WeekAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddWeek;
import com.garroria.bean.BaseResult;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.bean.UpLoadBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.image.CompressHelper;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.other.PermissionListener;
import com.garroria.utils.other.Picture;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.dialog.BottomDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Other screens open this activity through ARouter by this path and pass the selected space as the
 * serializable "info" extra.
 */
@Route(path = "/ui/ShareParkingSpaceActivity")
public class ShareParkingSpaceActivity extends BaseActivity implements Action1<View>, Picture.onTimeSureListener, Picture.onSureListener {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.havecar_trust)
    ImageView havecarTrust;
    @BindView(R2.id.havecar_isphone)
    ImageView havecatIsphone;


    @BindView(R2.id.havecar_name)
    TextView havecarName;
    @BindView(R2.id.havecar_name_et)
    EditText havacarNameEt;
    @BindView(R2.id.step_one)
    TextView havecarLine4;
    @BindView(R2.id.havecar_address)
    EditText havecarAddress;
    @BindView(R2.id.havecar_phone)
    EditText havecarPhone;




    @BindView(R2.id.havecar_twotitle)
    TextView shareHigh;
    @BindView(R2.id.floor_line)
    LinearLayout floor_line;
    @BindView(R2.id.price_line)
    LinearLayout price_line;
    @BindView(R2.id.cp_line)
    LinearLayout lease_line;
    @BindView(R2.id.havacar_cp)
    LinearLayout havacarCp;
    @BindView(R2.id.havecar_onlineDoor)
    LinearLayout havecarTg;
    @BindView(R2.id.have_hint)
    TextView haveHint;
    @BindView(R2.id.havecar_third_hint)
    TextView havecarThirdHint;
    @BindView(R2.id.havecar_twohint)
    TextView havecarSecondHint;
    @BindView(R2.id.bottomsheet_qurll)
    TextView havecarSencondHint;
    @BindView(R2.id.com_back)
    TextView havecarSharetime;


    @BindView(R2.id.id_havecar_floor_ll)
    LinearLayout havecarFloorLL;
    @BindView(R2.id.havacar_floor)
    EditText havecarFloor;
    @BindView(R2.id.havecar_bianhao)
    EditText havecarBianhao;
    @BindView(R2.id.havecar_dimeYes)
    RadioButton havecarDimeYes;
    @BindView(R2.id.havecar_dimeNo)
    RadioButton havecarDimeNo;
    @BindView(R2.id.havecar_dimeRp)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.havecar_highYes)
    RadioButton havecarHighYes;
    @BindView(R2.id.havecar_highNo)
    RadioButton havecarHighNo;
    @BindView(R2.id.havecar_highRp)
    RadioGroup havecarHighRp;
    @BindView(R2.id.share_ll)
    LinearLayout shareLl;
    @BindView(R2.id.share_et)
    EditText shareEt;
    @BindView(R2.id.havecar_juriYes)
    RadioButton havecarJuriYes;
    @BindView(R2.id.havecar_juriNo)
    RadioButton havecarJuriNo;
    @BindView(R2.id.havecar_juriRp)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.havecar_lease_ll)
    LinearLayout havecarLease;
    @BindView(R2.id.havecar_lease_tv)
    EditText havecarLeaseTv;
    @BindView(R2.id.havecar_cl)
    ConstraintLayout havecarCl;
    @BindView(R2.id.share_submit)
    TextView shareSubmit;



    @BindView(R2.id.havecar_money_et)
    EditText havacarMoney;
    @BindView(R2.id.havecar_money_ll)
    LinearLayout havecarMoneyLL;

    //跳进页面的参数
    private MyParkingSpaceBean.DataBean.LotListBean info;

    /**
     * Holds the detail response once getParkInfo succeeds and stays null until then. FirstBg does
     * nothing while it is null, so isFirstOk stays false and the submit button stays disabled.
     */
    HaveCarBean.DataBean dataBean;

    CSDDialogwithBtn csdDialogwithBtn;

    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;

    /**
     * Filled by getFloorList. The floor picker reads it, and setFirstData matches against it. If
     * setData runs before this list arrives, no floor matches and selectionFloor keeps its earlier
     * value.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();

    @BindView(R2.id.havecar_third_is_one)
    CustomRecyclerView havecarVocherRv;
    @BindView(R2.id.footer_ptp_tv)
    TextView havecarVocher;
    @BindView(R2.id.havacarMoneyLL)
    ConstraintLayout havecarVocherCl;


    /**
     * The four grid slots the adapter shows. After setRecyclerViewData it holds four entries, and
     * an empty path marks a slot with no picture. Tapping an empty slot opens the photo chooser
     * instead of the preview.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    /**
     * The actual pictures: server URLs from setRecyclerViewData plus local files from the picker.
     * deleteTotal blanks an entry instead of removing it, so code that counts pictures skips empty
     * paths.
     */
    List<LocalMedia> totalImageList = new ArrayList<>();
    //开启window
    BottomDialog mBottomPhotoDialog;
    @BindView(R2.id.id_service_tab)
    CustomRecyclerView havecarTimeRv;

    //默认不是全选
    boolean isAll = false;
    @BindView(R2.id.share_allshare_tv)
    TextView sharecarAllshareTv;

    /**
     * Seven entries in a fixed order. setSecondData maps getMon to index 0 through getSun to index
     * 6, and updateInfo sends the same order. Each time is either one "start-end" range or two
     * ranges joined by a comma.
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    WeekAdapter chooseShareTimeAdapter;
    /**
     * Plates bound to the space, taken from the server in setSecondData and later replaced by the
     * list returned from the plate chooser, which is also what call passes back when the chooser
     * is reopened.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();

    /**
     * subscribe through subscribe3 hold the floor, detail, submit and last upload requests so that
     * onDestroy can cancel them.
     */
    private Subscription subscribe;
    private Subscription subscribe1;

    /*选择独立露天*/
    public String isCuBe = "0";
    /*选择限高高度*/
    public String isHeight = "0";
    /*选择车位权属*/
    public String isOwnership = "0";
    /*是否授权业主车牌*/
    boolean isTrust;
    /**
     * Index passed to the floor picker as its starting selection. setFirstData replaces it with
     * the last index whose text equals the server floor, and onSure replaces it with the picked
     * index.
     */
    private int selectionFloor = 5;
    /**
     * Comma-joined ids of the chosen plates, for example "3,7", or empty when none are chosen.
     * onActivityResult compares the new selection against it to decide whether to switch trust on.
     */
    private String carId = "";
    /**
     * Price sent as spacePrice. It starts as the server price and is updated by the money watcher
     * only with non-empty text, so clearing the field keeps the last typed value.
     */
    private String sprice = "";
    /*是否选择了附件图片*/
    boolean ifChoosePictures = false;
    /**
     * Remote picture URLs sent as authImgUrl1..4. It is preloaded with the server URLs, cleared
     * before an upload, and refilled by upLoadHandler.
     */
    private List<String> urlPath = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_share_parking_space;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * isFirstOk, isSecondOk and isThirdOk record whether the space details, the schedule and the
     * contact section pass their checks. isSubmit is the combined result that call checks before
     * submitting. isCamare records which chooser button was used last.
     */
    boolean isFirstOk;
    boolean isSecondOk;
    boolean isThirdOk;
    boolean isSubmit;
    boolean isCamare;

    /**
     * Order matters: info must be read before getParkInfo uses its id, and the week list and
     * adapter must exist before the detail response reaches setSecondData. getFloorList and
     * getParkInfo run concurrently, so their responses may arrive in either order.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getFloorList();
        getIntentValue();
        setChooseTimeAdapter(true);
        getParkInfo();
    }

    private Subscription subscribe2;

    /**
     * Only a response with code "00000" replaces floorList. Any other code, or a failed request,
     * leaves the list as it was, which is empty on first load.
     */
    private void getFloorList() {
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(new TreeMap<>()))
                .map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<FloorList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FloorList floorList1) {
                        if ("00000".equals(floorList1.getCode())) {
                            floorList.clear();
                            floorList.addAll(floorList1.getData().getFloorList());
                        }
                    }
                });
    }

    /**
     * Rebuilds the week list with every day at the full-day range "00:00-24:00" and the given
     * chosen state. initData passes true, so all days start chosen until the server data arrives.
     * A new adapter is created on each call.
     */
    private void setChooseTimeAdapter(boolean checkEd) {
        shareWeekBeanList.clear();
        shareWeekBeanList.add(new ChooseWeek("周一", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周二", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周三", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周四", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周五", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周六", checkEd, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周日", checkEd, "00:00-24:00"));
        chooseShareTimeAdapter = new WeekAdapter(shareWeekBeanList);
        havecarTimeRv.setLayoutManager(new LinearLayoutManager(ShareParkingSpaceActivity.this));
        havecarTimeRv.setAdapter(chooseShareTimeAdapter);
        // A row tap opens the time chooser for that day, and the check tap toggles the day. Both
        // go to the static handlers below, which receive this activity as their first argument.
        chooseShareTimeAdapter.setOnItemClickListener(ShareParkingSpaceActivity$$Lambda$1.lambdaFactory$(this));
        chooseShareTimeAdapter.setOnImageCheckListener(ShareParkingSpaceActivity$$Lambda$2.lambdaFactory$(this));
        // Updates the "share all" button and, through checkSecond and checkSubmit, the submit
        // state for the fresh list.
        checkAll();

    }

    /**
     * Remembers the tapped row in shareWeekPosition and opens the time chooser with type "1" and
     * that day's current time, using request code 100. onActivityResult writes the returned range
     * back to the remembered row.
     */
    static void _lambda$setChooseTimeAdapter$0(ShareParkingSpaceActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.shareWeekPosition = position;
        ARouter.getInstance().build("/ui/ChooseTimeActivity").withString("type", "1").withString("name", activity.shareWeekBeanList.get(position).getName()).withString("time", activity.shareWeekBeanList.get(position).getTime()).greenChannel().navigation(activity.mActivity, 100);
    }

    /**
     * Flips the chosen state of one day, then refreshes the adapter and reruns checkAll so that
     * the "share all" button and the submit state follow.
     */
    static void _lambda$setChooseTimeAdapter$1(ShareParkingSpaceActivity activity, int position) {
        if (activity.shareWeekBeanList.get(position).isChoose()) {
            activity.shareWeekBeanList.get(position).setChoose(false);
        } else {
            activity.shareWeekBeanList.get(position).setChoose(true);
        }
        activity.chooseShareTimeAdapter.updateDatas(activity.shareWeekBeanList);
        activity.checkAll();
    }

    /**
     * isAll becomes true only when every day is chosen. The loop stops at the first unchosen day,
     * so one unchosen day gives false. With an empty list, isAll keeps its previous value.
     */
    private void checkAll() {
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose()) {
                isAll = false;
                break;
            } else {
                isAll = true;
            }
        }
        if (isAll) {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar1);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.app_base));
        } else {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.home_tv_3color));
        }

        // Every schedule change passes through here, so checkSecond and checkSubmit are
        // reevaluated after each toggle.
        checkSecond();

    }

    private Subscription subscribe3;

    /*车位共享的数据*/
    private void getParkInfo() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("id", info.getId() + "");

            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkDetails(DataUtil.getSignMap(paramMap))
                    .map(body -> new Gson().fromJson(body.charStream(), HaveCarBean.class)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HaveCarBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HaveCarBean haveCarBean) {
                            if ("00000".equals(haveCarBean.getCode())) {
                                dataBean = haveCarBean.getData();
                                setData(dataBean);
                            }
                        }
                    });
        }

    }

    /**
     * The price section shows only when the price status is "1" and the price parses above zero.
     * For example, status "1" with price "0" hides it. Every branch copies the server price into
     * sprice. When the status is "1", the price must be numeric, because parseDouble throws on
     * null or non-numeric text.
     */
    final void setData(HaveCarBean.DataBean data) {

        if ("1".equals(data.getSpacePriceStatus())){
            if(Double.parseDouble(data.getSpacePrice())>0){
                havecarMoneyLL.setVisibility(View.VISIBLE);
                sprice = data.getSpacePrice();
                floor_line.setVisibility(View.VISIBLE);
                price_line.setVisibility(View.VISIBLE);

            }
            else{
                havecarMoneyLL.setVisibility(View.GONE);
                sprice = data.getSpacePrice();
                floor_line.setVisibility(View.GONE);
                price_line.setVisibility(View.GONE);
            }
        }else{
            havecarMoneyLL.setVisibility(View.GONE);
            sprice = data.getSpacePrice();
            floor_line.setVisibility(View.GONE);
            price_line.setVisibility(View.GONE);
        }

        // The contact section is shown and the other phone row, the hint and the plate list are
        // hidden for every record.
        havecarThirdPhoneLL.setVisibility(View.VISIBLE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
        havecarThirdHint.setVisibility(View.GONE);

        havecarCarRv.setVisibility(View.GONE);
        // Online-door spaces with flag "1" show the trust switch, the plate row and the hint.
        // Other spaces hide all three, and updateInfo then sends isTrust "0".
        if ("1".equals(data.getIsOnlineDoor())) {
            havecarTg.setVisibility(View.VISIBLE);
            havacarCp.setVisibility(View.VISIBLE);
            haveHint.setVisibility(View.VISIBLE);

        } else {
            havecarTg.setVisibility(View.GONE);
            havacarCp.setVisibility(View.GONE);
            haveHint.setVisibility(View.GONE);
        }
        havecarName.setText(info.getName());
        // Pictures are loaded before FirstBg runs, because FirstBg's hasImage reads
        // totalImageList. The fields are filled before the final checks, so those checks see the
        // loaded values.
        setRecyclerViewData(data);//首先做关于image的事情

        setFirstData(data);//回显第一个界面的值

        setThirdData(data);
        setSecondData(data);//做第二个界面的接口及相关数据的配置
        FirstBg(data);
        checkSecond();
        checkThird();
    }

    /**
     * 把第一个页面的值回显到页面上
     */
    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        havecarFloor.setText(haveCarBean.getSpaceFloor());
        havecarBianhao.setText(haveCarBean.getSpaceNo());
        havecarFloor.setSelection(haveCarBean.getSpaceFloor().length());
        havecarBianhao.setSelection(haveCarBean.getSpaceNo().length());

        havacarMoney.setText(haveCarBean.getSpacePrice() + "");

        havacarMoney.setSelection(String.valueOf(haveCarBean.getSpacePrice()).length());

        if ("1".equals(haveCarBean.getSpaceArea())) {
            havecarDimeNo.setChecked(false);
            havecarDimeYes.setChecked(true);
            isCuBe = "1";
        } else {
            havecarDimeNo.setChecked(true);
            havecarDimeYes.setChecked(false);
            isCuBe = "0";
        }
        if ("0".equals(dataBean.getIsHighLimit())) {
            shareLl.setVisibility(View.GONE);
            havecarHighNo.setChecked(true);
            havecarHighYes.setChecked(false);
            isHeight = "0";
        } else {
            // The height input shows only for a positive height. A limit flag of "1" with height
            // "0" still checks "yes" but leaves the input hidden.
            if (Double.parseDouble(dataBean.getHigh())> 0 ){
                shareLl.setVisibility(View.VISIBLE);
                shareEt.setText(haveCarBean.getHigh());
                shareEt.setSelection(haveCarBean.getHigh().length());
            }
            havecarHighNo.setChecked(false);
            havecarHighYes.setChecked(true);
            isHeight = "1";
        }

        if ("1".equals(haveCarBean.getAuthType() + "")) {
            havecarLeaseTv.setText(haveCarBean.getAuthEndTime());
            havecarJuriYes.setChecked(true);
            havecarJuriNo.setChecked(false);
            isOwnership = "1";
        } else {
            havecarJuriYes.setChecked(false);
            havecarJuriNo.setChecked(true);
            isOwnership = "0";
        }

        // Records the last floor index whose picker text equals the server floor. If floorList has
        // not arrived yet, the loop does nothing.
        for (int x = 0; x < floorList.size(); x++) {
            if (floorList.get(x).getPickerViewText().equals(haveCarBean.getSpaceFloor())) {
                selectionFloor = x;
            }
        }
    }

    /**
     * Only the details and contact checks gate submission. isSecondOk is computed but not used
     * here, so a schedule with no chosen day can still be submitted.
     */
    private void checkSubmit() {
        if (isFirstOk && isThirdOk) {
            isSubmit = true;
            shareSubmit.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isSubmit = false;
            shareSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    /**
     * 把第二个页面的值回显到界面上面
     */
    private void setSecondData(HaveCarBean.DataBean data) {
        if ("0".equals(data.getMon())) {
            shareWeekBeanList.get(0).setChoose(false);
        } else {
            shareWeekBeanList.get(0).setChoose(true);
        }
        if ("0".equals(data.getTues())) {
            shareWeekBeanList.get(1).setChoose(false);
        } else {
            shareWeekBeanList.get(1).setChoose(true);
        }
        if ("0".equals(data.getWed())) {
            shareWeekBeanList.get(2).setChoose(false);
        } else {
            shareWeekBeanList.get(2).setChoose(true);
        }
        if ("0".equals(data.getThur())) {
            shareWeekBeanList.get(3).setChoose(false);
        } else {
            shareWeekBeanList.get(3).setChoose(true);
        }
        if ("0".equals(data.getFri())) {
            shareWeekBeanList.get(4).setChoose(false);
        } else {
            shareWeekBeanList.get(4).setChoose(true);
        }
        if ("0".equals(data.getSat())) {
            shareWeekBeanList.get(5).setChoose(false);
        } else {
            shareWeekBeanList.get(5).setChoose(true);
        }
        if ("0".equals(data.getSun())) {
            shareWeekBeanList.get(6).setChoose(false);
        } else {
            shareWeekBeanList.get(6).setChoose(true);
        }
        // Merges weekData entries that share a week value into the first one by comma-joining
        // their times. For example, two entries for week 2, 08:00-12:00 and 14:00-18:00, become
        // start "08:00,14:00" and end "12:00,18:00". The inner loop runs backwards so that
        // removing index j does not shift entries it has yet to visit. This edits the response
        // list in place.
        for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
            for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                if (dataBean.getWeekData().get(j).getWeek() == dataBean.getWeekData().get(i).getWeek()) {
                    dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                    dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                    dataBean.getWeekData().remove(j);
                }
            }
        }
        // The i-th merged entry fills day i regardless of its week value, so the merged list is
        // taken to be in day order with at most seven entries. Only the first two ranges of a
        // merged day are kept, giving "08:00-12:00,14:00-18:00" in the example above.
        for (int i = 0; i < dataBean.getWeekData().size(); i++) {
            if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
            } else {
                shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
            }

        }
        checkAll();
        // The adapter is built in initData before this response arrives. The null check only
        // guards a call made without it.
        if (chooseShareTimeAdapter != null) {
            chooseShareTimeAdapter.notifyDataSetChanged();

        }
        if ("0".equals(data.getIsTrust())) {
            isTrust = false;
            havecarTrust.setImageResource(R.drawable.swift_off);
        } else {
            isTrust = true;
            havecarTrust.setImageResource(R.drawable.switch_parkingspace);
        }

        // Every plate returned by the server counts as chosen. The list is sorted, and the numbers
        // and ids are comma-joined with the trailing comma trimmed. For example, plates with ids 3
        // and 7 give carId "3,7". An empty or missing list leaves carId empty and the plate text
        // unchanged.
        carNumList = data.getCarInfo();
        if (carNumList != null && carNumList.size() > 0) {
            Collections.sort(carNumList);
            String carNumber = "";
            carId = "";
            for (CarCardInfo.DataBean.CarNoListBean cardInfo : carNumList) {
                cardInfo.setChoosed(true);
                carNumber = carNumber + cardInfo.getCarNo() + ",";
                carId = carId + cardInfo.getId() + ",";
            }

            if (!TextUtils.isEmpty(carNumber)) {
                carNumber = carNumber.substring(0, carNumber.length() - 1);
                carId = carId.substring(0, carId.length() - 1);
            }
            havecarCarnumAll.setText(carNumber);
        } else {
            carId = "";
        }
    }

    @BindView(R2.id.id_havecar_third_ll)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R2.id.id_havecar_isphone_ll)
    LinearLayout havecarThirdIsPhoneLL;

    @BindView(R2.id.havecar_cp_car6)
    TextView havecarCarnumAll;

    @BindView(R2.id.havecar_carnumRV)
    RecyclerView havecarCarRv;


    /**
     * Only non-empty server values overwrite the contact fields, so blank values leave whatever
     * the fields already hold.
     */
    private void setThirdData(HaveCarBean.DataBean data) {
        if (!TextUtils.isEmpty(data.getUserName())) {
            havacarNameEt.setText(data.getUserName());
            havacarNameEt.setSelection(data.getUserName().length());
        }
        if (!TextUtils.isEmpty(data.getUserAddress())) {
            havecarAddress.setText(data.getUserAddress());
            havecarAddress.setSelection(data.getUserAddress().length());
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            havecarPhone.setText(data.getMobile());
            havecarPhone.setSelection(data.getMobile().length());
        }
    }

    /**
     * isSecondOk is true when at least one day is chosen. With an empty list it keeps its previous
     * value.
     */
    private void checkSecond() {
        for (ChooseWeek weekBean : shareWeekBeanList) {
            if (weekBean.isChoose()) {
                isSecondOk = true;
                break;
            } else {
                isSecondOk = false;
            }
        }

        checkSubmit();

    }

    /**
     * Entries blanked by deleteTotal remain in totalImageList, so the method looks for a non-empty
     * path rather than checking the list size.
     */
    private boolean hasImage() {
        for (LocalMedia media : totalImageList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires floor, space number and at least one picture, plus a price when the price status is
     * not "0". Height and ownership then decide: both "0" pass; ownership "1" also needs a lease
     * date; height "1" needs height text. A positive height is required when ownership is "1", and
     * on the priced branch in every case. For example, height "1" with "2.2", ownership "0" and
     * all base fields filled passes.
     */
    private void FirstBg(HaveCarBean.DataBean data) {//整体
        if (data != null) {
            if ("0".equals(""+data.getSpacePriceStatus())){
                if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    // Height text such as "." that is not a number makes parseDouble throw here.
                    // The height watcher clears text made only of dots before it calls FirstBg.
                    if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                        isFirstOk = true;
                    } else if ("0".equals(isHeight) && "0".equals(isOwnership)) {
                        isFirstOk = true;
                    } else if ("0".equals(isHeight) && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                        isFirstOk = true;
                    } else if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && "0".equals(isOwnership)) {
                        isFirstOk = true;
                    } else {
                        isFirstOk = false;
                    }
                } else {
                    isFirstOk = false;
                }
            }


            else{
                if (!TextUtils.isEmpty(havacarMoney.getText().toString()) && !TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                        isFirstOk = true;
                    } else if ("0".equals(isHeight) && "0".equals(isOwnership)) {
                        isFirstOk = true;
                    } else if ("0".equals(isHeight) && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                        isFirstOk = true;
                    } else if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "0".equals(isOwnership)) {
                        isFirstOk = true;
                    } else {
                        isFirstOk = false;
                    }
                } else {
                    isFirstOk = false;
                }

            }
            checkSubmit();

            // The lease row follows the ownership flag on every recheck, not only when the radio
            // button changes.
            if (isOwnership.equals("0")) {
                lease_line.setVisibility(View.GONE);
            } else {
                lease_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * All three contact fields must be non-empty and the phone must pass DataUtil.isMobileNO.
     */
    private void checkThird() {
        if (!TextUtils.isEmpty(havacarNameEt.getText().toString()) && !TextUtils.isEmpty(havecarAddress.getText().toString()) && !TextUtils.isEmpty(havecarPhone.getText().toString()) && DataUtil.isMobileNO(havecarPhone.getText().toString())) {
            isThirdOk = true;
        } else {
            isThirdOk = false;
        }
        checkSubmit();
    }

    /**
     * Each non-empty server URL is added to urlPath and totalImageList and fills its own slot. An
     * empty URL leaves its slot blank, so slots keep the server positions while totalImageList
     * stays compact. For example, URLs 1 and 3 fill slots 0 and 2 but totalImageList indexes 0 and
     * 1. The result is a two-column grid.
     */
    private void setRecyclerViewData(HaveCarBean.DataBean data) {
        LocalMedia imageItem1 = new LocalMedia();
        LocalMedia imageItem2 = new LocalMedia();
        LocalMedia imageItem3 = new LocalMedia();
        LocalMedia imageItem4 = new LocalMedia();

        if (data != null) {
            if (!TextUtils.isEmpty(data.getAuthImgUrl1())) {
                urlPath.add(data.getAuthImgUrl1());
                imageItem1.setPath(data.getAuthImgUrl1());

                totalImageList.add(imageItem1);
            } else {
                imageItem1.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl2())) {
                urlPath.add(data.getAuthImgUrl2());
                imageItem2.setPath(data.getAuthImgUrl2());

                totalImageList.add(imageItem2);
            } else {
                imageItem2.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl3())) {
                urlPath.add(data.getAuthImgUrl3());
                imageItem3.setPath(data.getAuthImgUrl3());

                totalImageList.add(imageItem3);
            } else {
                imageItem3.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl4())) {
                urlPath.add(data.getAuthImgUrl4());
                imageItem4.setPath(data.getAuthImgUrl4());
                totalImageList.add(imageItem4);
            } else {
                imageItem4.setPath("");
            }
        } else {
            imageItem1.setPath("");
            imageItem2.setPath("");
            imageItem3.setPath("");
            imageItem4.setPath("");

        }
        selImageList.add(imageItem1);
        selImageList.add(imageItem2);
        selImageList.add(imageItem3);
        selImageList.add(imageItem4);
        havecarVocherRv.setLayoutManager(new GridLayoutManager(mActivity, 2));

        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);

        // A delete blanks the picture, rechecks the details section and marks pictures as changed,
        // so submit uploads them again. An add opens the chooser dialog.
        shareSpacePicturesAdapter.setChoosePictureListener(new ShareSpacePicturesAdapter.ChoosePictureListener() {
            @Override
            public void onDelete(int position) {
                deleteTotal(position);
                FirstBg(dataBean);
                ifChoosePictures = true;


            }

            @Override
            public void onAdd(int position) {

                getBottomDialog();
            }
        });
        shareSpacePicturesAdapter.setOnItemClickListener(ShareParkingSpaceActivity$$Lambda$3.lambdaFactory$(this));
    }

    /**
     * A tap on a filled slot previews all four slots starting at the tapped one. A tap on an empty
     * slot opens the same chooser dialog as the add button.
     */
    static void _lambda$setRecyclerViewData$2(ShareParkingSpaceActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(activity.selImageList.get(position).getPath())) {
            PictureSelector.create(activity.mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, activity.selImageList);

        } else {
            activity.getBottomDialog();
        }
    }

    //添加图标的时候
    private void getBottomDialog() {

        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(ShareParkingSpaceActivity.this, 0, true);
        View view = LayoutInflater.from(ShareParkingSpaceActivity.this).inflate(R.layout.bottom_dialog, null, false);
        TextView take = view.findViewById(R.id.bottomdialog_take);
        TextView cancle = view.findViewById(R.id.bottomdialog_cancle);
        TextView picture = view.findViewById(R.id.bottomdialog_picture);
        take.setOnClickListener(ShareParkingSpaceActivity$$Lambda$4.lambdaFactory$(this));
        cancle.setOnClickListener(ShareParkingSpaceActivity$$Lambda$5.lambdaFactory$(this));
        picture.setOnClickListener(ShareParkingSpaceActivity$$Lambda$6.lambdaFactory$(this));
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomPhotoDialog.show();
    }

    /**
     * The camera button marks the camera path, which onActivityResult uses to append rather than
     * replace. The chooser opens only after camera and storage permissions are granted; a denial
     * only shows a message. The helper's first int is 2 here and 4 for the gallery button.
     */
    static void _lambda$getBottomDialog$3(ShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = true;
        CheckPhone.checkPerssion(activity.mActivity, new PermissionListener() {
            @Override
            public void onGranted() {
                ChooseImageHelper.choosePicture(activity.mActivity, 2, 2, activity.totalImageList);
            }

            @Override
            public void onDenied() {
                Loading.showMessage(activity.mActivity, "您禁止了相机和存储权限,部分功能可能无法正常使用,请开启");
            }

        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void _lambda$getBottomDialog$4(ShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
    }

    /**
     * The gallery button clears isCamare, so the picker result replaces the whole totalImageList
     * in onActivityResult.
     */
    static void _lambda$getBottomDialog$5(ShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = false;
        ChooseImageHelper.choosePicture(activity.mActivity, 4, 2, activity.totalImageList);
    }

    /**
     * Blanks the first totalImageList entry whose path matches the deleted slot, then packs the
     * remaining non-empty paths into the front slots and clears the rest. For example, slots A, B,
     * C and empty with B deleted become A, C, empty and empty.
     */
    private void deleteTotal(int position) {
        for (int i = 0; i < totalImageList.size(); i++) {
            if (totalImageList.get(i).getPath() == selImageList.get(position).getPath()) {
                totalImageList.get(i).setPath("");
                break;
            }
        }
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < totalImageList.size(); i++) {
            if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                dataList.add(totalImageList.get(i).getPath());
            }

        }
        // With no pictures left, only slot 0 is cleared.
        if (dataList.size() == 0) {
            //当totalImageList的值为空的时候
            selImageList.get(0).setPath("");
        } else if (dataList.size() == 1) {
            //当totalImageList的值为1的时候
            selImageList.get(0).setPath(dataList.get(0));
            selImageList.get(1).setPath("");
            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");

        } else if (dataList.size() == 2) {
            selImageList.get(0).setPath(dataList.get(0));
            selImageList.get(1).setPath(dataList.get(1));

            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");
        } else if (dataList.size() == 3) {
            selImageList.get(0).setPath(dataList.get(0));
            selImageList.get(1).setPath(dataList.get(1));
            selImageList.get(2).setPath(dataList.get(2));

            selImageList.get(3).setPath("");
        } else if (dataList.size() == 4) {
            selImageList.get(0).setPath(dataList.get(0));
            selImageList.get(1).setPath(dataList.get(1));
            selImageList.get(2).setPath(dataList.get(2));
            selImageList.get(3).setPath(dataList.get(3));
        }
        shareSpacePicturesAdapter.notifyDataSetChanged();

    }

    /**
     * Also makes the two form containers visible.
     */
    private void getIntentValue() {
        info = (MyParkingSpaceBean.DataBean.LotListBean) getIntent().getSerializableExtra("info");
        havecarCl.setVisibility(View.VISIBLE);
        havecarLl.setVisibility(View.VISIBLE);
    }

    /**
     * The radio groups and text watchers rerun the matching section check. The listed views send
     * their clicks to call through RxViewHelper.
     */
    @Override
    protected void initListener() {
        havecarDimeRp.setOnCheckedChangeListener(ShareParkingSpaceActivity$$Lambda$7.lambdaFactory$(this));
        havecarHighRp.setOnCheckedChangeListener(ShareParkingSpaceActivity$$Lambda$8.lambdaFactory$(this));
        havecarJuriRp.setOnCheckedChangeListener(ShareParkingSpaceActivity$$Lambda$9.lambdaFactory$(this));

        havacarMoney.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$10.lambdaFactory$(this)));

        havecarBianhao.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$11.lambdaFactory$(this)));
        shareEt.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$12.lambdaFactory$(this)));


        havecarPhone.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$13.lambdaFactory$(this)));
        havecarAddress.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$14.lambdaFactory$(this)));
        havacarNameEt.addTextChangedListener(new MyTextWatcher(ShareParkingSpaceActivity$$Lambda$15.lambdaFactory$(this)));
        RxViewHelper.clicks(this, havecarFloorLL, havecarLease, shareSubmit, havecarCarnumAll, havecarTrust, havecarFloor, havecarLeaseTv, sharecarAllshareTv, sharecarChangeTv,commonBack);

    }

    /**
     * isCuBe is not part of FirstBg's rules and is only sent on submit. The recheck here just
     * refreshes the state.
     */
    static void _lambda$initListener$6(ShareParkingSpaceActivity activity, RadioGroup g, int checkedId) {
        if (checkedId == R.id.havecar_dimeNo) {
            activity.isCuBe = "0";
        } else if (checkedId == R.id.havecar_dimeYes) {
            activity.isCuBe = "1";
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Choosing "no height limit" hides the height input but keeps its text. FirstBg then ignores
     * that text because isHeight is "0".
     */
    static void _lambda$initListener$7(ShareParkingSpaceActivity activity, RadioGroup g, int checkedId) {
        if (checkedId == R.id.havecar_highNo) {
            activity.isHeight = "0";
            activity.shareLl.setVisibility(View.GONE);
        } else if (checkedId == R.id.havecar_highYes) {
            activity.isHeight = "1";
            activity.shareLl.setVisibility(View.VISIBLE);
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Besides the flag, this shows or hides the lease picker row.
     */
    static void _lambda$initListener$8(ShareParkingSpaceActivity activity, RadioGroup g, int checkedId) {
        if (checkedId == R.id.havecar_juriNo) {
            activity.isOwnership = "0";
            activity.havecarLease.setVisibility(View.GONE);
        } else if (checkedId == R.id.havecar_juriYes) {
            activity.isOwnership = "1";
            activity.havecarLease.setVisibility(View.VISIBLE);
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * The recheck runs before sprice is updated. Empty text leaves sprice at its last value, while
     * FirstBg still fails the priced branch.
     */
    static void _lambda$initListener$9(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        activity.FirstBg(activity.dataBean);
        if (!TextUtils.isEmpty(s)) {
            activity.sprice = s;
        }
    }

    /**
     * String.split drops trailing empty strings, so text made only of spaces, such as "  ", splits
     * into an empty array and the field is cleared with a message. Clearing fires this watcher
     * again with empty text, which contains no space, so it does not repeat.
     */
    static void _lambda$initListener$10(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        if (activity.havecarBianhao.getText().toString().contains(" ")) {
            String[] split = activity.havecarBianhao.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的车位编号");
                activity.havecarBianhao.setText("");
            }
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Text made only of dots, such as ".", splits into an empty array on "\\." and is cleared
     * before FirstBg parses it. Text like "2." splits into ["2"] and is kept.
     */
    static void _lambda$initListener$11(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        if (activity.shareEt.getText().toString().contains(".")) {
            String[] split = activity.shareEt.getText().toString().split("\\.");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的高度");
                activity.shareEt.setText("");
            }
        }
        activity.FirstBg(activity.dataBean);
    }

    static void _lambda$initListener$12(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        activity.checkThird();
    }

    /**
     * Same rule as the space number: an address made only of spaces is cleared with a message
     * before the contact check.
     */
    static void _lambda$initListener$13(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        if (activity.havecarAddress.getText().toString().contains(" ")) {
            String[] split = activity.havecarAddress.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的地址");
                activity.havecarAddress.setText("");
            }
        }
        activity.checkThird();
    }

    static void _lambda$initListener$14(ShareParkingSpaceActivity activity, String s, int start, int before, int count) {
        if (activity.havacarNameEt.getText().toString().contains(" ")) {
            String[] split = activity.havacarNameEt.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的姓名");
                activity.havacarNameEt.setText("");
            }
        }
        activity.checkThird();
    }

    @Override
    protected void initView() {
        commonTitle.setText("我的车位");
    }

    /**
     * Handles three results. The first is PictureConfig.CHOOSE_REQUEST from the photo chooser. The
     * second is 100 from the time chooser, for one day or for several. The third is 1000 from the
     * plate chooser. Each result is handled only with RESULT_OK, and the last two also need
     * non-null data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // A gallery result replaces the list. A camera result is appended after entries
            // blanked by deleteTotal are dropped, so the blanks do not count toward the four
            // slots.
            if (!isCamare) {
                totalImageList.clear();
            } else {
                for (int i = totalImageList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                        totalImageList.remove(i);
                    }
                }
            }
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            totalImageList.addAll(dataList);
            setPicture(totalImageList);
            FirstBg(dataBean);
            ifChoosePictures = true;

        } else if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            String type = data.getStringExtra("type");
            // A start containing "-" carries a full range, so start and end are joined with a
            // comma into two ranges, for example "08:00-12:00,14:00-18:00". Otherwise they form
            // one range such as "08:00-18:00". Type "1" updates only the day remembered in
            // shareWeekPosition.
            if ("1".equals(type)) {
                if (start.contains("-")) {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                } else {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                }
                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            } else {
                // For any other type, the returned shareList marks by index which days receive the
                // same time. It must match the seven-day order, because its index addresses
                // shareWeekBeanList.
                ArrayList<ChooseWeek> shareList = (ArrayList<ChooseWeek>) data.getSerializableExtra("shareList");
                for (int i = 0; i < shareList.size(); i++) {
                    if (shareList.get(i).isChoose()) {
                        if (start.contains("-")) {
                            shareWeekBeanList.get(i).setTime(start + "," + end);
                        } else {
                            shareWeekBeanList.get(i).setTime(start + "-" + end);
                        }
                    }
                }
                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            }

        } else if (requestCode == 1000 && resultCode == RESULT_OK && null != data) {
            boolean isChoose = false;
            // The chooser's list replaces carNumList, so reopening the chooser passes back the
            // current selection.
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
            // The notice shows only when at least one plate is chosen, no plate was bound before
            // (carId empty), and the space is online-door "1". Its OK handler receives the dialog
            // itself.
            if (isChoose && (TextUtils.isEmpty(carId)) && ((info != null && "1".equals(info.getIsOnlineDoor())) || (info != null && "1".equals(info.getIsOnlineDoor())))) {
                CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this, "您已绑定车辆\n已为您开启车位托管", "", "", "我知道了", false, true, true, true);
                dialogwithBtn.setOkListener(ShareParkingSpaceActivity$$Lambda$16.lambdaFactory$(dialogwithBtn));
                dialogwithBtn.show();
            }


            String carNumber = "", newCarId = "";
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

            // Trust turns on when the chosen ids differ from the previous ones, for example ""
            // becoming "3". It turns off when nothing is chosen, and an unchanged choice such as
            // "3,7" to "3,7" leaves the switch as it was.
            if (!TextUtils.isEmpty(newCarId)) {
                if (!newCarId.equals(carId)) {
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                    isTrust = true;
                }
            } else {
                havecarTrust.setImageResource(R.drawable.swift_off);
                isTrust = false;
            }
            carId = newCarId;
            havecarCarnumAll.setText(carNumber);
            checkSecond();

        }
    }

    /**
     * Copies the first one to four picture paths into the slots in order and clears the slots
     * after them. A list of size 0 or above 4 leaves the slots unchanged, but the adapter is still
     * refreshed.
     */
    private void setPicture(List<LocalMedia> totalImageList) {
        if (totalImageList.size() == 1) {
            //当totalImageList的值为1的时候
            selImageList.get(0).setPath(totalImageList.get(0).getPath());
            selImageList.get(1).setPath("");
            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");
        } else if (totalImageList.size() == 2) {
            selImageList.get(0).setPath(totalImageList.get(0).getPath());
            selImageList.get(1).setPath(totalImageList.get(1).getPath());
            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");
        } else if (totalImageList.size() == 3) {
            selImageList.get(0).setPath(totalImageList.get(0).getPath());
            selImageList.get(1).setPath(totalImageList.get(1).getPath());
            selImageList.get(2).setPath(totalImageList.get(2).getPath());

            selImageList.get(3).setPath("");
        } else if (totalImageList.size() == 4) {
            selImageList.get(0).setPath(totalImageList.get(0).getPath());
            selImageList.get(1).setPath(totalImageList.get(1).getPath());
            selImageList.get(2).setPath(totalImageList.get(2).getPath());
            selImageList.get(3).setPath(totalImageList.get(3).getPath());
        }
        shareSpacePicturesAdapter.notifyDataSetChanged();


    }

    @BindView(R2.id.share_change_tv)
    TextView sharecarChangeTv;

    @BindView(R2.id.havecar_ll)
    LinearLayout havecarLl;
    /**
     * Row of the day whose time chooser is open, set on row tap and read when request 100 returns.
     */
    int shareWeekPosition;

    /**
     * Dispatches each click from the views registered in initListener. The floor row and the floor
     * field open the same picker, and the lease row and the lease field open the same date picker.
     */
    @Override
    public void call(View view) {
        if (view == havecarFloorLL) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, ShareParkingSpaceActivity.this);

            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLease) {
            Picture.timePicker(mActivity, ShareParkingSpaceActivity.this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarCarnumAll) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) carNumList);
            ARouter.getInstance().build("/ui/ChooseCarNumActivity").with(bundle).greenChannel().navigation(mActivity, 1000);
        } else if (view == havecarTrust) {
            // Trust can always be switched off, but it can be switched on only when the plate text
            // is non-empty.
            if (isTrust) {
                isTrust = false;
                havecarTrust.setImageResource(R.drawable.swift_off);
            } else {
                if (!TextUtils.isEmpty(havecarCarnumAll.getText().toString())) {
                    isTrust = true;
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                } else {
                    Loading.showMessage(mActivity, "请选择业主车牌");
                }
            }

        } else if (view == havecarFloor) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, ShareParkingSpaceActivity.this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLeaseTv) {
            Picture.timePicker(mActivity, ShareParkingSpaceActivity.this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();

        } else if (view == sharecarChangeTv) {
            ARouter.getInstance().build("/ui/ChooseTimeActivity").withString("type", "2").greenChannel().navigation(mActivity, 100);
        } else if (view == commonBack) {
            finish();
        } else if (view == shareSubmit) {
            // Taps do nothing until isSubmit is true. If pictures changed, urlPath is emptied and
            // refilled through sendPictures and upLoadHandler. Otherwise the server URLs loaded in
            // setRecyclerViewData are sent as they are.
            if (isSubmit) {
                if (ifChoosePictures) {
                    urlPath.clear();
                    sendPictures();
                } else {
                    updateInfo();
                }
            }

        }
    }

    /**
     * Builds the full parameter map from the current form state and sends it signed. When isHeight
     * is "1" with empty height text, high is sent as "0". The authImgUrl keys are filled in order
     * from urlPath, with blanks for the unused ones, and none are added when urlPath is empty or
     * holds more than four URLs.
     */
    private void updateInfo() {
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在提交中");
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("spaceId", info.getId() + "");
            paramMap.put("spaceNo", havecarBianhao.getText().toString());
            // The floor shown in the field, set by setFirstData or picked in onSure.
            paramMap.put("spaceFloor", havecarFloor.getText().toString());
            paramMap.put("spaceArea", isCuBe);
            if ("1".equals(isOwnership)) {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
            } else {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", "");
            }
            if ("0".equals(isHeight)) {
                paramMap.put("isHighLimit", "0");

            } else {
                paramMap.put("isHighLimit", "1");
                if (!TextUtils.isEmpty(shareEt.getText().toString())) {
                    paramMap.put("high", shareEt.getText().toString());
                } else {
                    paramMap.put("high", "0");
                }
            }

            if (urlPath.size() == 1) {
                paramMap.put("authImgUrl1", urlPath.get(0));
                paramMap.put("authImgUrl2", "");
                paramMap.put("authImgUrl3", "");
                paramMap.put("authImgUrl4", "");
            } else if (urlPath.size() == 2) {
                paramMap.put("authImgUrl1", urlPath.get(0));
                paramMap.put("authImgUrl2", urlPath.get(1));
                paramMap.put("authImgUrl3", "");
                paramMap.put("authImgUrl4", "");
            } else if (urlPath.size() == 3) {
                paramMap.put("authImgUrl1", urlPath.get(0));
                paramMap.put("authImgUrl2", urlPath.get(1));
                paramMap.put("authImgUrl3", urlPath.get(2));
                paramMap.put("authImgUrl4", "");
            } else if (urlPath.size() == 4) {
                paramMap.put("authImgUrl1", urlPath.get(0));
                paramMap.put("authImgUrl2", urlPath.get(1));
                paramMap.put("authImgUrl3", urlPath.get(2));
                paramMap.put("authImgUrl4", urlPath.get(3));
            }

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
            // Each day gives one AddWeek for a single range, or two AddWeek entries for
            // "08:00-12:00,14:00-18:00". In that case the first part becomes addWeek (08:00 to
            // 12:00) and the second becomes addWeek1 (14:00 to 18:00), with addWeek1 added first.
            // The week values run from 0 for the first day to 6 for the last.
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
                    String[] split = shareWeekBeanList.get(i).getTime().split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(split[0]);
                    addWeek.setEndTime(split[1]);
                    list.add(addWeek);
                }

            }
            Gson gson = new Gson();
            paramMap.put("weekData", gson.toJson(list));

            // Trust and the joined plate ids are sent only for online-door spaces whose switch is
            // on. All other cases send isTrust "0" with an empty plate id.
            if ("1".equals(info.getIsOnlineDoor() + "")) {
                if (isTrust) {
                    paramMap.put("isTrust", "1");
                    paramMap.put("checkinCarId", carId + "");
                } else {
                    paramMap.put("isTrust", "0");
                    paramMap.put("checkinCarId", "");

                }
            } else {
                paramMap.put("checkinCarId", "");
                paramMap.put("isTrust", "0");
            }
            paramMap.put("spacePrice", sprice);
            paramMap.put("userName", havacarNameEt.getText().toString());
            paramMap.put("userAddress", havecarAddress.getText().toString());
            paramMap.put("mobile", havecarPhone.getText().toString());
            paramMap.put("applyAgain", "1");
            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .updateCarInfo(DataUtil.getSignMap(paramMap))
                    .map(body -> new Gson().fromJson(body.charStream(), BaseResult.class)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<BaseResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.dissmiss();
                            Loading.showMessage(mActivity, e.getMessage());
                        }

                        @Override
                        public void onNext(BaseResult baseResult) {
                            Loading.dissmiss();
                            // This request counts as successful with the numeric code 0, while the
                            // loading requests use the string "00000". Any other code only
                            // dismisses the loading view and keeps the screen open.
                            if (baseResult.getCode() == 0) {
                                ARouter.getInstance().build("/ui/SubmitSuccessActivity").greenChannel().navigation();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });

        }

    }

    /**
     * Walks the four slots. A slot whose path starts with "http" is already remote, and its URL is
     * posted to upLoadHandler. A non-empty local path is compressed and uploaded as the multipart
     * field "file" with imgType "2". Empty slots are skipped, and each upload's response is
     * handled by the subscriber built from this activity.
     */
    private void sendPictures() {
        if (DataUtil.startLoginActivity()) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (selImageList.get(i).getPath().startsWith("https") || selImageList.get(i).getPath().startsWith("http")) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = selImageList.get(i).getPath();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    upLoadHandler.sendMessage(message);
                } else if (!TextUtils.isEmpty(selImageList.get(i).getPath())) {
                    TreeMap<String, String> paramMap = new TreeMap<>();
                    File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));

                    paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                    paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                    paramMap.put("imgType", "2");
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                    MultipartBody.Part filedata = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);

                    subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                            .uploadImage1(DataUtil.getSignMap(paramMap), filedata)
                            .compose(TransformUtils.defaultSchedulers())
                            .subscribe(new ShareParkingSpaceActivity$7(ShareParkingSpaceActivity.this));
                }
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so messages are handled one at a time on
     * that thread. That keeps the urlPath additions in order even when they are posted from
     * several places.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Each message with what == 1 adds one remote URL. For example, with three
                    // non-empty pictures in totalImageList, the third message makes urlPath hold
                    // three URLs and triggers the submit.
                    urlPath.add((String) msg.obj);
                    List<String> totalSize = new ArrayList<>();
                    for (int i = 0; i < totalImageList.size(); i++) {
                        if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                            totalSize.add(totalImageList.get(i).getPath());
                        }

                    }
                    // submit once every picture has a remote url
                    if (urlPath.size() == totalSize.size()) {
                        updateInfo();
                    }

                }
                break;
            }

        }
    };


    //设置全选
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
        checkAll();

    }

    @Override
    public void onTimeSure(Date date) {
        if (date.getTime() < new Date().getTime()) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");

        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg(dataBean);
        }
    }

    @Override
    public void onSure(int position) {
        selectionFloor = position;
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        FirstBg(dataBean);
    }

    @BindView(R2.id.fist)
    LinearLayout fist;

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
