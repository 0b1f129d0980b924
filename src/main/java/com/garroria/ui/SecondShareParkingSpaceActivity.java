/*
 * Runs a form for publishing or re-submitting a shared parking space: it loads the lot's tags, the
 * floor list and, through getParkInfo, the space's saved details, fills the form, and sends the
 * edited values back in one signed request. Three section flags (isFirstOk, isSecondOk, isThirdOk)
 * are recomputed whenever a field, radio group, picture or picker changes, and checkSubmit turns
 * isFirstOk, isThirdOk and, when type is "1", the agreement box into isSubmit and the submit
 * button's background. Pictures live in two lists: totalImageList holds picked or loaded media,
 * and selImageList is the four-slot grid the adapter shows, repacked from it after each change. On
 * submit, local pictures are uploaded and remote ones passed through upLoadHandler, which calls
 * updateInfo once urlPath has one URL per picture. Weekday share times are strings of one or two
 * "start-end" ranges, merged from the server's per-day entries and split back into AddWeek entries
 * on submit.
 */
package com.garroria.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.garroria.R2;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.adapter.LotTagAdapter;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.adapter.WeekAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddWeek;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.LotTag;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.bean.People;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.image.CompressHelper;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.other.Picture;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.dialog.BottomDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.luck.picture.lib.PictureSelector;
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

@Route(path = "/ui/SecondShareParkingSpaceActivity")
public class SecondShareParkingSpaceActivity extends BaseActivity implements Action1<View>, Picture.onTimeSureListener, Picture.onSureListener {

    /**
     * Adapter over shareWeekBeanList; a new one is created each time setChooseTimeAdapter runs.
     */
    WeekAdapter chooseShareTimeAdapter;
    /**
     * Floor choices for the picker; getFloorList appends to it and never clears it, and
     * selectionFloor indexes into it.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * Always four LocalMedia slots shown by the picture grid; an empty path marks a free slot that
     * opens the photo dialog.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    /**
     * Pictures actually chosen or loaded; deleteTotal blanks a path instead of removing the entry,
     * so consumers skip empty paths.
     */
    List<LocalMedia> totalImageList = new ArrayList<>();
    /**
     * True only when every weekday row is chosen; checkAll sets it and oneKeyShare reads it to
     * decide whether to select or clear all rows.
     */
    boolean isAll = false;
    LotTagAdapter tagAdapter;
    /**
     * Seven rows in Monday-to-Sunday order; updateInfo maps indexes 0 to 6 onto the mon..sun
     * request keys.
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    CSDDialogwithBtn csdDialogwithBtn;
    HaveCarBean.DataBean dataBean;
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    public List<LotTag.DataBean.TagsBean> tagList = new ArrayList<>();
    /**
     * Chosen tags whose value contains "限高", used by the tag toggle to keep just one such tag
     * selected.
     */
    private List<LotTag.DataBean.TagsBean> choosetagList = new ArrayList<>();
    /**
     * Flags kept as the strings "0" and "1" because they are compared with equals against those
     * literals.
     */
    public String isCuBe = "0";
    public String isHeight = "0";
    /**
     * "1" means the lease end date field is shown and required by FirstBg and sent as authEndTime.
     */
    public String isOwnership = "0";
    /**
     * Trust switch state; updateInfo sends it as "1" only when the lot's isOnlineDoor is "1".
     */
    boolean isTrust;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.havecar_bianhao)
    EditText havecarBianhao;
    @BindView(R2.id.havecar_dimeNo)
    RadioButton havecarDimeNo;
    @BindView(R2.id.havecar_dimeRp)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.havecar_dimeYes)
    RadioButton havecarDimeYes;
    @BindView(R2.id.havecar_floor)
    EditText havecarFloor;
    @BindView(R2.id.havecar_floorLL)
    LinearLayout havecarFloorLL;
    @BindView(R2.id.havecar_highNo)
    RadioButton havecarHighNo;
    @BindView(R2.id.havecar_highRp)
    RadioGroup havecarHighRp;
    @BindView(R2.id.havecar_highYes)
    RadioButton havecarHighYes;
    @BindView(R2.id.havecar_juriNo)
    RadioButton havecarJuriNo;
    @BindView(R2.id.havecar_juriRp)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.havecar_juriYes)
    RadioButton havecarJuriYes;
    @BindView(R2.id.havecar_lease)
    LinearLayout havecarLease;
    @BindView(R2.id.havecar_lease_tv)
    EditText havecarLeaseTv;
    @BindView(R2.id.havecar_line4)
    TextView havecarLine4;
    @BindView(R2.id.havecar_ll)
    LinearLayout havecarLl;
    @BindView(R2.id.havecar_cl)
    ConstraintLayout havecarCl;
    @BindView(R.id.havecar_carnumAll)
    TextView havecarCarnumAll;
    @BindView(R2.id.havecar_carRv)
    RecyclerView havecarCarRv;
    @BindView(R2.id.havecar_name)
    TextView havecarName;
    @BindView(R2.id.havecar_phone)
    EditText havecarPhone;
    @BindView(R2.id.havecar_sharetime)
    TextView havecarSharetime;
    @BindView(R.id.havecar_tagRv)
    RecyclerView havecar_tagRv;
    @BindView(R.id.havecar_timeRv)
    CustomRecyclerView havecarTimeRv;
    @BindView(R2.id.havecar_trust)
    ImageView havecarTrust;
    @BindView(R2.id.havecar_vocherRv)
    CustomRecyclerView havecarVocherRv;
    @BindView(R2.id.havacar_money)
    EditText havacarMoney;
    @BindView(R2.id.havacar_nameEt)
    EditText havacarNameEt;
    @BindView(R2.id.havecar_tg)
    LinearLayout havecarTg;
    @BindView(R2.id.havecar_address)
    EditText havecarAddress;
    @BindView(R2.id.havecar_moneyLL)
    LinearLayout havecarMoneyLL;
    @BindView(R2.id.have_hint)
    TextView haveHint;
    @BindView(R.id.havecar_secondHint)
    TextView havecarSecondHint;
    @BindView(R2.id.havecar_sencondHint)
    TextView havecarSencondHint;
    @BindView(R2.id.havecar_thirdHint)
    TextView havecarThirdHint;
    @BindView(R2.id.havecat_isphone)
    ImageView havecatIsphone;
    @BindView(R2.id.havecar_vocher)
    TextView havecarVocher;
    @BindView(R2.id.havecar_vocherCl)
    ConstraintLayout havecarVocherCl;
    @BindView(R2.id.fist)
    LinearLayout fist;
    @BindView(R.id.floor_line)
    LinearLayout floor_line;
    @BindView(R.id.lease_line)
    LinearLayout lease_line;
    @BindView(R.id.price_line)
    LinearLayout price_line;
    @BindView(R.id.havecar_attention)
    LinearLayout havecar_attention;
    @BindView(R2.id.havecar_thirdIsPhoneLL)
    LinearLayout havecarThirdIsPhoneLL;
    @BindView(R2.id.havecar_thirdPhoneLL)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R.id.havecar_share_cb)
    CheckBox havecar_share_cb;
    @BindView(R.id.havecar_shareagreement)
    TextView havecar_shareagreement;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.share_et)
    EditText shareEt;
    @BindView(R.id.share_submit)
    TextView shareSubmit;
    /**
     * Form mode from the intent: "1" locks floor and number, requires the agreement box and sends
     * mark=1; any other value sends applyAgain=1.
     */
    String type = "";
    @BindView(R.id.share_high)
    TextView shareHigh;
    @BindView(R.id.sharecar_allshareTv)
    TextView sharecarAllshareTv;
    @BindView(R.id.sharecar_changeTv)
    TextView sharecarChangeTv;
    /**
     * Parking space passed in the "info" extra; getLotTag, getParkInfo and updateInfo read its
     * ids, so it must be set before they run.
     */
    private MyParkingSpaceBean.DataBean.LotListBean info;
    @BindView(R2.id.havacar_cp)
    LinearLayout havacarCp;
    /**
     * Index the floor picker opens on; 5 until a floor matches in setFirstData or one is picked in
     * onSure.
     */
    private int selectionFloor = 5;
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;
    BottomDialog mBottomPhotoDialog;
    /**
     * Set once a picture is added or deleted; on submit it decides between uploading pictures
     * first and calling updateInfo directly.
     */
    boolean ifChoosePictures = false;
    /**
     * Comma-joined ids of the chosen cars, e.g. "3,8"; an empty string means no car was bound
     * before the last car selection.
     */
    private String carId = "";
    /**
     * Cached result of checkSubmit; the submit click does nothing while it is false.
     */
    boolean isSubmit;
    /**
     * Set before launching the picker: true for the camera path, false for the album path;
     * onActivityResult uses it to append or replace pictures.
     */
    boolean isCamare;

    @Override
    protected int initRootView() {
        return R.layout.activity_secondshare_parking_space;
    }


    @Override
    protected void initTitle() {

    }


    /**
     * getIntentValue runs first because getLotTag reads info.getLotId(), and setChooseTimeAdapter
     * builds the seven rows before any later setSecondData indexes them.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getIntentValue();
        getLotTag();

        getFloorList();
        setChooseTimeAdapter(true);
        // Handler created on the main thread, so the callback runs there 300 ms after setup.
        new Handler().postDelayed(SecondShareParkingSpaceActivity$$Lambda$1.lambdaFactory$(this), 300);
    }

    private Subscription subscribe;

    /**
     * Fetches the lot's tag list with a signed parameter map and hands a "200" response to
     * setLotTag; other codes show the server message, errors are ignored.
     */
    private void getLotTag() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("lotId", "" + info.getLotId());
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getLotTag(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<LotTag>() {
            @Override
            public void onNext(LotTag s) {
                if ("200".equals(s.getRetCode())) {
                    setLotTag(s.getData().getTags());
                } else {
                    Loading.showMessage(mActivity, s.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Replaces tagList with the server tags, creating the four-column grid adapter on first use
     * and refreshing it afterwards, then reattaches the tap listener.
     */
    final void setLotTag(List<LotTag.DataBean.TagsBean> tags) {
        tagList.clear();
        tagList.addAll(tags);
        if (tagAdapter == null) {
            tagAdapter = new LotTagAdapter(tagList, mActivity);
            havecar_tagRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
            havecar_tagRv.setAdapter(tagAdapter);
        } else {
            tagAdapter.updateDatas(tagList);
        }
        tagAdapter.setCarListListener(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {

            }

            // Toggles a tag; only one height-limit ("限高") tag may be chosen at a time
            @Override
            public void addDefineCarNo(int position) {
                // Unselecting a height-limit tag also drops it from choosetagList so the next such
                // tag can be chosen without clearing others.
                if (tagList.get(position).isChoose()) {
                    tagList.get(position).setChoose(false);
                    if (tagList.get(position).getValue().contains("限高")) {
                        choosetagList.remove(tagList.get(position));
                    }
                } else {
                    tagList.get(position).setChoose(true);
                    if (tagList.get(position).getValue().contains("限高")) {
                        choosetagList.add(tagList.get(position));
                    }
                    // Example: A "限高2.0m" is chosen and B "限高2.2m" is tapped; B is chosen,
                    // choosetagList holds A and B, and the loop clears A while keeping B and any
                    // chosen non-height tags.
                    for (int i = 0; i < tagList.size(); i++) {
                        if (tagList.get(i).isChoose()) {
                            if (tagList.get(position).getValue().contains("限高")) {
                                if (choosetagList.size() > 0) {
                                    if (i == position) {
                                        tagList.get(position).setChoose(true);
                                    } else {
                                        if (tagList.get(i).getValue().contains("限高")) {
                                            tagList.get(i).setChoose(false);
                                        }
                                    }
                                } else {
                                    tagList.get(i).setChoose(true);
                                }
                            } else {
                                tagList.get(position).setChoose(true);
                            }
                        }
                    }
                }
                tagAdapter.updateDatas(tagList);
            }

            @Override
            public void onitemClickListener(int position) {

            }
        });
    }

    private Subscription subscribe1;

    /**
     * Loads all floors, decoding the raw body with Gson before the default schedulers are applied.
     */
    private void getFloorList() {
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getFloorList(DataUtil.getSignMap(new TreeMap<>())).map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<FloorList>() {
            @Override
            public void onNext(FloorList s) {
                if ("200".equals(s.getRetCode())) {
                    // Copies each floor's value into its code so both fields hold the same text.
                    for (int i = 0; i < s.getData().getFloorList().size(); i++) {
                        s.getData().getFloorList().get(i).setCode(s.getData().getFloorList().get(i).getValue());
                    }
                    floorList.addAll(s.getData().getFloorList());
                } else {
                    Loading.showMessage(mActivity, s.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Loading.dissmiss();
            }
        });
    }


    /**
     * Rebuilds the seven weekday rows, each covering the whole day, checked or unchecked by
     * checkEd, and attaches a fresh adapter and listeners.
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
        havecarTimeRv.setLayoutManager(new LinearLayoutManager(this));
        havecarTimeRv.setAdapter(chooseShareTimeAdapter);
        chooseShareTimeAdapter.setOnItemClickListener(SecondShareParkingSpaceActivity$$Lambda$2.lambdaFactory$(this));
        chooseShareTimeAdapter.setOnImageCheckListener(SecondShareParkingSpaceActivity$$Lambda$3.lambdaFactory$(this));
        // Refreshes the share-all label and, through checkSecond, the submit state for the new
        // rows.
        checkAll();
    }

    /**
     * Remembers which row was tapped in shareWeekPosition, then opens the time picker with request
     * code 100 and type "1" so onActivityResult updates just that row.
     */
    static void _lambda$setChooseTimeAdapter$0(SecondShareParkingSpaceActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.shareWeekPosition = position;
        ARouter.getInstance().build("/ui/ChooseTimeActivity").
                withString("type", "1").
                withString("name", activity.shareWeekBeanList.get(position).getName()).
                withString("time", activity.shareWeekBeanList.get(position).getTime()).
                greenChannel().navigation(activity.mActivity, 100);
    }

    /**
     * Flips the row's chosen flag, redraws the list and recomputes isAll and the submit state.
     */
    static void _lambda$setChooseTimeAdapter$1(SecondShareParkingSpaceActivity activity, int position) {
        if (activity.shareWeekBeanList.get(position).isChoose) {
            activity.shareWeekBeanList.get(position).setChoose(false);
        } else {
            activity.shareWeekBeanList.get(position).setChoose(true);
        }
        activity.chooseShareTimeAdapter.updateDatas(activity.shareWeekBeanList);
        activity.checkAll();
    }

    /**
     * Stops at the first unchosen row; e.g. six chosen rows and an unchosen Sunday leave isAll
     * false, so the share-all label gets the plain style.
     */
    private void checkAll() {
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose) {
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
        checkSecond();
    }

    private Subscription subscribe2;

    /**
     * Does nothing unless DataUtil.startLoginActivity() returns true; otherwise shows a loading
     * dialog and requests the space's details by its id.
     */
    final void getParkInfo() {
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在加载中");
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("id", "" + info.getId());

            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getParkDetails(DataUtil.getSignMap(paramMap)).map(body -> new Gson().fromJson(body.charStream(), HaveCarBean.class)).compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<HaveCarBean>() {
                @Override
                public void onNext(HaveCarBean s) {
                    if ("200".equals(s.getRetCode())) {
                        // Stored in dataBean before setData because setSecondData and FirstBg read
                        // the field rather than the argument.
                        dataBean = s.getData();
                        setData(dataBean);
                    } else {
                        Loading.showMessage(mActivity, s.getMsg());
                    }
                }

                @Override
                public void onCompleted() {
                    Loading.dissmiss();
                    // On success setData has already built the picture grid; this covers a non-200
                    // response by showing four empty slots.
                    if (shareSpacePicturesAdapter == null) {
                        setRecyclerViewData(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Loading.dissmiss();
                }
            });
        }
    }

    /**
     * Fills every section from the server details in order: pictures first so hasImage sees them,
     * then fields and isOwnership, then weekdays, then recomputes each section flag.
     */
    final void setData(HaveCarBean.DataBean data) {
        if ("1".equals(data.getSpacePriceStatus())) {
            // Price rows show only when the status is "1" and the price parses above zero;
            // parseDouble throws on text that is not a number.
            if (Double.parseDouble(data.getSpacePrice()) > 0) {
                havecarMoneyLL.setVisibility(View.VISIBLE);
                // sprice is taken from the server in every branch, so an untouched price field
                // still sends the saved value.
                sprice = data.getSpacePrice();
                floor_line.setVisibility(View.VISIBLE);
                price_line.setVisibility(View.VISIBLE);
            } else {
                havecarMoneyLL.setVisibility(View.GONE);
                sprice = data.getSpacePrice();
                floor_line.setVisibility(View.GONE);
                price_line.setVisibility(View.GONE);
            }
        } else {
            havecarMoneyLL.setVisibility(View.GONE);
            sprice = data.getSpacePrice();
            floor_line.setVisibility(View.GONE);
            price_line.setVisibility(View.GONE);
        }
        havecarThirdPhoneLL.setVisibility(View.VISIBLE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
        havecarThirdHint.setVisibility(View.GONE);
        havecarCarRv.setVisibility(View.GONE);
        havecarTg.setVisibility(View.GONE);
        havacarCp.setVisibility(View.GONE);
        haveHint.setVisibility(View.GONE);
        havecarSecondHint.setVisibility(View.GONE);
        havecarName.setText(info.getName());
        setRecyclerViewData(data);
        setFirstData(data);
        setThirdData(data);
        setSecondData(data);
        FirstBg(data);
        checkSecond();
        checkThird();
    }

    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        // Cursors go to the end of each prefilled field; these calls assume floor and number are
        // not null.
        havecarFloor.setText(haveCarBean.getSpaceFloor());
        havecarBianhao.setText(haveCarBean.getSpaceNo());
        havecarFloor.setSelection(haveCarBean.getSpaceFloor().length());
        havecarBianhao.setSelection(haveCarBean.getSpaceNo().length());
        havacarMoney.setText("" + haveCarBean.getSpacePrice());
        havacarMoney.setSelection((String.valueOf(haveCarBean.getSpacePrice())).length());

        // authType "1" fills the lease date and selects the ownership Yes button; any other value
        // selects No and leaves the lease field as it was.
        if ("1".equals("" + haveCarBean.getAuthType())) {
            havecarLeaseTv.setText(haveCarBean.getAuthEndTime());
            havecarJuriYes.setChecked(true);
            havecarJuriNo.setChecked(false);
            isOwnership = "1";
        } else {
            havecarJuriYes.setChecked(false);
            havecarJuriNo.setChecked(true);
            isOwnership = "0";
        }

        // Mark the tags whose codes are listed in the comma-separated tag string
        if (!TextUtils.isEmpty(haveCarBean.getTags())) {
            // Example: tags "3,5" marks the tags whose codes are 3 and 5; if the tag list has not
            // arrived yet nothing is marked.
            String[] split = haveCarBean.getTags().split(",");
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals( "" + tagList.get(i).getCode())) {
                        tagList.get(i).setChoose(true);
                    }
                }
            }
            if (tagAdapter != null) {
                tagAdapter.updateDatas(tagList);
            }
        }

        // The last floor whose picker text equals the saved floor wins; with no match
        // selectionFloor keeps its previous value.
        for (int x = 0; x < floorList.size(); x++) {
            if ((floorList.get(x).getPickerViewText()).equals(haveCarBean.getSpaceFloor())) {
                selectionFloor = x;
            }
        }
    }

    /**
     * Only isFirstOk and isThirdOk gate submission; with type "1" the agreement checkbox must also
     * be checked.
     */
    private void checkSubmit() {
        if ("1".equals(type)) {
            if (isFirstOk && isThirdOk && havecar_share_cb.isChecked()) {
                isSubmit = true;
                shareSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isSubmit = false;
                shareSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }

        } else {
            if (isFirstOk && isThirdOk) {
                isSubmit = true;
                shareSubmit.setBackgroundResource(R.mipmap.changename_bg);
            } else {
                isSubmit = false;
                shareSubmit.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }
    }

    /**
     * Any weekday flag other than "0", including null, counts as chosen.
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

        // Merge entries of the same weekday into one entry with comma-joined times
        for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
            // Walking j downward lets removal of index j leave unvisited indexes intact; e.g.
            // weeks [0,0,1] become [0,1], with the first entry holding times "08:00,14:00" and
            // "12:00,18:00".
            for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                if (dataBean.getWeekData().get(j).getWeek() == dataBean.getWeekData().get(i).getWeek()) {
                    dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                    dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                    dataBean.getWeekData().remove(j);
                }
            }
        }

        int i = 0;
        // Merged entries are matched to rows by list position i, not by their week value.
        for (i = 0; i < dataBean.getWeekData().size(); i++) {
            if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                // Only the first two ranges are rebuilt: "08:00,14:00" and "12:00,18:00" become
                // "08:00-12:00,14:00-18:00".
                shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
            } else {
                shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
            }
        }

        checkAll();
        if (chooseShareTimeAdapter != null) {
            chooseShareTimeAdapter.notifyDataSetChanged();
        }
        // Trust is on for any value other than "0".
        if ("0".equals(data.getIsTrust())) {
            isTrust = false;
            havecarTrust.setImageResource(R.drawable.swift_off);
        } else {
            isTrust = true;
            havecarTrust.setImageResource(R.drawable.switch_parkingspace);
        }

        // Every car returned by the server is marked chosen, sorted (the bean type must be
        // Comparable), and joined into the label text and carId.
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
            // Removes the trailing comma; e.g. "A1,B2," becomes "A1,B2" and "3,8," becomes "3,8".
            if (!TextUtils.isEmpty(carNumber)) {
                carNumber = carNumber.substring(0, carNumber.length() - 1);
                carId = carId.substring(0, carId.length() - 1);
            }
            havecarCarnumAll.setText(carNumber);
        } else {
            carId = "";
        }
    }

    /**
     * Only non-empty name, address and mobile values overwrite the contact fields.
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
     * isSecondOk becomes true as soon as one row is chosen and false when none is.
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
     * Needed because deleted pictures stay in totalImageList with a blank path.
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
     * Does nothing while data is null, so edits before the details arrive leave isFirstOk
     * unchanged.
     */
    private void FirstBg(HaveCarBean.DataBean data) {
        if (data != null) {
            // Status "0": floor, number and at least one picture are required, plus a lease date
            // when isOwnership is "1".
            if ("0".equals("" + data.getSpacePriceStatus())) {
                if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isOwnership)) {
                        if (!TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                            isFirstOk = true;
                        } else {
                            isFirstOk = false;
                        }
                    } else {
                        isFirstOk = true;
                    }
                } else {
                    isFirstOk = false;
                }
            } else {
                // Other statuses also need a price and reach true only when isOwnership is "1" and
                // the lease field is filled.
                if (!TextUtils.isEmpty(havacarMoney.getText().toString()) && !TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isOwnership)) {
                        if (!TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                            isFirstOk = true;
                        } else {
                            isFirstOk = false;
                        }
                    } else {
                        isFirstOk = false;
                    }
                } else {
                    isFirstOk = false;
                }
            }
            checkSubmit();
            // The lease row follows isOwnership after every recheck.
            if (isOwnership.equals("0")) {
                lease_line.setVisibility(View.GONE);
            } else {
                lease_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs name, address and a phone that DataUtil.isMobileNO accepts.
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
     * Builds the four grid slots, filling one slot per non-empty auth image URL and adding those
     * URLs to urlPath and totalImageList; null data yields four empty slots.
     */
    private void setRecyclerViewData(HaveCarBean.DataBean data) {
        LocalMedia localMedia1 = new LocalMedia();
        LocalMedia localMedia2 = new LocalMedia();
        LocalMedia localMedia3 = new LocalMedia();
        LocalMedia localMedia4 = new LocalMedia();
        // Slots keep their position: an empty second URL leaves slot two empty even if the third
        // is set.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAuthImgUrl1())) {
                urlPath.add(data.getAuthImgUrl1());
                localMedia1.setPath(data.getAuthImgUrl1());
                totalImageList.add(localMedia1);
            } else {
                localMedia1.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl2())) {
                urlPath.add(data.getAuthImgUrl2());
                localMedia2.setPath(data.getAuthImgUrl2());
                totalImageList.add(localMedia2);
            } else {
                localMedia2.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl3())) {
                urlPath.add(data.getAuthImgUrl3());
                localMedia3.setPath(data.getAuthImgUrl3());
                totalImageList.add(localMedia3);
            } else {
                localMedia3.setPath("");
            }
            if (!TextUtils.isEmpty(data.getAuthImgUrl4())) {
                urlPath.add(data.getAuthImgUrl4());
                localMedia4.setPath(data.getAuthImgUrl4());
                totalImageList.add(localMedia4);
            } else {
                localMedia4.setPath("");
            }
        } else {
            localMedia1.setPath("");
            localMedia2.setPath("");
            localMedia3.setPath("");
            localMedia4.setPath("");
        }
        // All four slots are added whatever the data, so selImageList always has four entries
        // after the first call.
        selImageList.add(localMedia1);
        selImageList.add(localMedia2);
        selImageList.add(localMedia3);
        selImageList.add(localMedia4);
        havecarVocherRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);
        // Deleting a picture repacks the slots, rechecks section one and flags pictures as
        // changed; adding opens the photo dialog.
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
        shareSpacePicturesAdapter.setOnItemClickListener(SecondShareParkingSpaceActivity$$Lambda$4.lambdaFactory$(this));
    }

    /**
     * Tapping an empty slot opens the photo dialog; tapping a filled one opens PictureSelector's
     * preview at that position over all four slots.
     */
    static void _lambda$setRecyclerViewData$2(SecondShareParkingSpaceActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (TextUtils.isEmpty(activity.selImageList.get(position).getPath())) {
            activity.getBottomDialog();
        } else {
            PictureSelector.create(activity.mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, activity.selImageList);
        }
    }

    /**
     * Dismisses any previous dialog before building a new one, and clears the design bottom
     * sheet's background so the custom layout shows through.
     */
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        final View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView bottomdialog_take = (TextView) view.findViewById(R.id.bottomdialog_take);
        TextView bottomdialog_cancle = (TextView) view.findViewById(R.id.bottomdialog_cancle);
        TextView bottomdialog_picture = (TextView) view.findViewById(R.id.bottomdialog_picture);
        bottomdialog_take.setOnClickListener(SecondShareParkingSpaceActivity$$Lambda$5.lambdaFactory$(this));
        bottomdialog_cancle.setOnClickListener(SecondShareParkingSpaceActivity$$Lambda$6.lambdaFactory$(this));
        bottomdialog_picture.setOnClickListener(SecondShareParkingSpaceActivity$$Lambda$7.lambdaFactory$(this));
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomPhotoDialog.show();
    }

    /**
     * Camera option: marks the camera path and asks for camera and storage permissions before
     * picking; if they are refused nothing happens.
     */
    static void _lambda$getBottomDialog$3(SecondShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = true;
        CheckPhone.checkPerssion(activity.mActivity, new CheckPhone.PermissionListener() {
            @Override
            public void onSuccess() {
                ChooseImageHelper.choosePicture(activity.mActivity, 4, 1, activity.totalImageList);
            }

            @Override
            public void onFailer() {

            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Cancel option only closes the dialog.
     */
    static void _lambda$getBottomDialog$4(SecondShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
    }

    /**
     * Album option: marks the album path and opens the picker without a permission check.
     */
    static void _lambda$getBottomDialog$5(SecondShareParkingSpaceActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = false;
        ChooseImageHelper.choosePicture(activity.mActivity, 4, 2, activity.totalImageList);
    }

    /**
     * Blanks the matching entry in totalImageList, then packs the remaining paths into the front
     * slots.
     */
    private void deleteTotal(int position) {
        for (int i = 0; i < totalImageList.size(); i++) {
            if (totalImageList.get(i).getPath() == selImageList.get(position).getPath()) {
                totalImageList.get(i).setPath("");
                break;
            }
        }
        // Example: slots [a,b,c,""] with b deleted give dataList [a,c] and slots [a,c,"",""].
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < totalImageList.size(); i++) {
            if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                dataList.add(totalImageList.get(i).getPath());
            }
        }
        // With no pictures left only slot 0 is cleared here.
        if (dataList.size() == 0) {
            selImageList.get(0).setPath("");
        } else if (dataList.size() == 1) {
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
     * Each request's subscription is released so its callbacks do not touch views after the screen
     * is gone; null checks cover requests never started.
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
        // subscribe4 holds only the latest upload's subscription.
        if (subscribe4 != null && !subscribe4.isUnsubscribed()) {
            subscribe4.unsubscribe();
        }
    }


    /**
     * A missing "type" extra leaves type null, which selects the editable mode because
     * "1".equals(null) is false.
     */
    private void getIntentValue() {
        info = (MyParkingSpaceBean.DataBean.LotListBean) getIntent().getSerializableExtra("info");
        type = getIntent().getStringExtra("type");
        // In mode "1" floor and number are locked and the notice block shows; otherwise both stay
        // editable and the notice is hidden.
        if ("1".equals(type)) {
            havecarFloorLL.setEnabled(false);
            havecarFloor.setEnabled(false);
            havecarBianhao.setFocusable(false);
            commonTitle.setText("发布车位");
            shareSubmit.setText("确定发布");
            havecar_attention.setVisibility(View.VISIBLE);
        } else {
            havecarFloorLL.setEnabled(true);
            havecarFloor.setEnabled(true);
            havecarBianhao.setFocusable(true);
            commonTitle.setText("我的车位");
            shareSubmit.setText("重新提交审核");
            havecar_attention.setVisibility(View.GONE);
        }
        havecarCl.setVisibility(View.VISIBLE);
        havecarLl.setVisibility(View.VISIBLE);
    }

    /**
     * Each radio group and text watcher reruns the check of its section; the agreement box reruns
     * checkSubmit directly.
     */
    @Override
    protected void initListener() {
        havecarDimeRp.setOnCheckedChangeListener(SecondShareParkingSpaceActivity$$Lambda$8.lambdaFactory$(this));
        havecarHighRp.setOnCheckedChangeListener(SecondShareParkingSpaceActivity$$Lambda$9.lambdaFactory$(this));
        havecarJuriRp.setOnCheckedChangeListener(SecondShareParkingSpaceActivity$$Lambda$10.lambdaFactory$(this));
        havacarMoney.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$11.lambdaFactory$(this)));
        havecarBianhao.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$12.lambdaFactory$(this)));
        shareEt.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$13.lambdaFactory$(this)));
        havecarPhone.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$14.lambdaFactory$(this)));
        havecarAddress.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$15.lambdaFactory$(this)));
        havacarNameEt.addTextChangedListener(new MyTextWatcher(SecondShareParkingSpaceActivity$$Lambda$16.lambdaFactory$(this)));
        havecar_share_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkSubmit();
            }
        });
        // call(View) is the Action1 handed to RxViewHelper.clicks along with these views.
        RxViewHelper.clicks(this, havecarFloorLL, havecarLease, shareSubmit, havecarCarnumAll, havecarTrust, havecarFloor, havecarLeaseTv, sharecarAllshareTv, sharecarChangeTv, commonBack, havecar_shareagreement);
    }

    /**
     * Maps the checked button to isCuBe "0" or "1", then rechecks section one.
     */
    static void _lambda$initListener$6(SecondShareParkingSpaceActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_dimeNo) {
            activity.isCuBe = "0";
        } else if (checkedId == R.id.havecar_dimeYes) {
            activity.isCuBe = "1";
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * The Yes button also shows the height input row; No hides it.
     */
    static void _lambda$initListener$7(SecondShareParkingSpaceActivity activity, RadioGroup group, int checkedId) {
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
     * The Yes button sets isOwnership "1" and shows the lease row; FirstBg then requires a lease
     * date.
     */
    static void _lambda$initListener$8(SecondShareParkingSpaceActivity activity, RadioGroup group, int checkedId) {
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
     * sprice follows the field only while it has text; e.g. deleting "12" back to "1" then ""
     * leaves sprice "1".
     */
    static void _lambda$initListener$9(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
        activity.FirstBg(activity.dataBean);
        if (!TextUtils.isEmpty(text)) {
            activity.sprice = text;
        }
    }

    /**
     * split drops trailing empty strings, so only all-space text yields length 0: "  " shows the
     * message and clears the field, while "A 12" is kept.
     */
    static void _lambda$initListener$10(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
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
     * Same idea for dots: ".." splits to nothing and is cleared, while "2.1" splits into two parts
     * and is kept.
     */
    static void _lambda$initListener$11(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
        if (activity.shareEt.getText().toString().contains(".")) {
            String[] split = activity.shareEt.getText().toString().split("\\.");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的高度");
                activity.shareEt.setText("");
            }
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Reruns the contact check on each change.
     */
    static void _lambda$initListener$12(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
        activity.checkThird();
    }

    /**
     * Text made only of spaces is rejected and cleared before the contact check reruns.
     */
    static void _lambda$initListener$13(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
        if (activity.havecarAddress.getText().toString().contains(" ")) {
            String[] split = activity.havecarAddress.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的地址");
                activity.havecarAddress.setText("");
            }
        }
        activity.checkThird();
    }

    /**
     * Same all-spaces rule for the name field.
     */
    static void _lambda$initListener$14(SecondShareParkingSpaceActivity activity, String text, int start, int before, int count) {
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

    }

    /**
     * Image URLs in submit order; filled from loaded details, from upLoadHandler messages, and
     * read by updateInfo for authImgUrl1 to 4.
     */
    private List<String> urlPath = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are read with PictureSelector.obtainMultipleResult; an album pick
        // replaces all pictures, a camera shot is appended after blank entries are dropped.
        if (requestCode == 188 && resultCode == RESULT_OK) {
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
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                String type = data.getStringExtra("type");
                if ("1".equals(type)) {
                    // Example: start "08:00-12:00", end "14:00-18:00" gives
                    // "08:00-12:00,14:00-18:00"; start "08:00", end "18:00" gives "08:00-18:00".
                    if (start.contains("-")) {
                        shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                    } else {
                        shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                    }
                    chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
                } else {
                    // Batch mode: the same time goes to every row flagged in the returned list,
                    // matched by index.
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
            }
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                boolean isChoose = false;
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
                // The notice shows only when cars are chosen for a space that had no bound car and
                // whose lot's isOnlineDoor is "1".
                if (isChoose && TextUtils.isEmpty(carId)) {
                    if ((info != null && "1".equals(info.getIsOnlineDoor())) || (info != null && "1".equals(info.getIsOnlineDoor()))) {
                        CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this, "您已绑定车辆\n已为您开启车位托管", "", "", "我知道了", false, true, true, true);
                        dialogwithBtn.setOkListener(SecondShareParkingSpaceActivity$$Lambda$17.lambdaFactory$(dialogwithBtn));
                        dialogwithBtn.show();
                    }
                }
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
                // A changed non-empty selection turns trust on, an empty one turns it off, an
                // unchanged one leaves it; e.g. carId "" and new "7" switch trust on.
                if (!TextUtils.isEmpty(newCarId)) {
                    if (!newCarId.equals(carId)) {
                        havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                        isTrust = true;
                    }
                } else {
                    havecarTrust.setImageResource(R.drawable.swift_off);
                    isTrust = false;
                }
                // carId is updated last so the comparison above sees the previous selection.
                carId = newCarId;
                havecarCarnumAll.setText(carNumber);
                checkSecond();
            }
        }
    }

    /**
     * Copies the first one to four paths into the slots in order; an empty list or more than four
     * entries matches no branch and leaves the slots as they were.
     */
    private void setPicture(List<LocalMedia> totalImageList) {
        if (totalImageList.size() == 1) {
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

    /**
     * Dispatches clicks by comparing the view against each bound view.
     */
    @Override
    public void call(View view) {
        if (view == havecarFloorLL) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLease) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarCarnumAll) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) carNumList);
            Loading.jumpActivity("/ui/SecondChooseCarNumActivity", bundle, 1000, mActivity);
        } else if (view == havecarTrust) {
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
        } else if (view == havecarFloor) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLeaseTv) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();
        } else if (view == sharecarChangeTv) {
            ARouter.getInstance().build("/ui/ChooseTimeActivity").withString("type", "2").greenChannel().navigation(mActivity, 100);
        } else if (view == commonBack) {
            finish();
        } else if (view == shareSubmit) {
            if (isSubmit) {
                // Changed pictures go through sendPictures with urlPath emptied first; otherwise
                // updateInfo resends the URLs already in urlPath.
                if (ifChoosePictures) {
                    urlPath.clear();
                    sendPictures();
                } else {
                    updateInfo();
                }
            }
        } else if (view == havecar_shareagreement) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 100);
            bundle.putString("title", "车位分享协议");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }

    }

    /**
     * Row index recorded by the row click, used by the single-row time picker result.
     */
    int shareWeekPosition;
    private Subscription subscribe3;

    /**
     * Builds the full signed parameter map from the form and sends it; does nothing unless
     * DataUtil.startLoginActivity() returns true.
     */
    private void updateInfo() {
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "正在提交中");
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("spaceId", "" + info.getId());
            paramMap.put("lotId", "" + info.getLotId());
            paramMap.put("spaceNo", havecarBianhao.getText().toString());
            // The floor shown in the field, set by setFirstData or picked in onSure.
            paramMap.put("spaceFloor", havecarFloor.getText().toString());

            // The lease date is sent only with authType "1"; otherwise authEndTime is an empty
            // string.
            if ("1".equals(isOwnership)) {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
            } else {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", "");
            }

            boolean isTag = false;
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).isChoose()) {
                    isTag = true;
                    break;
                } else {
                    isTag = false;
                }
            }

            String tagId = "";
            if (isTag) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).isChoose()) {
                        tagId += tagList.get(i).getCode() + ",";
                    }
                }
            }
            // Chosen tag codes are sent comma-joined without the trailing comma, e.g. "3,5", or as
            // an empty string when none is chosen.
            if (!TextUtils.isEmpty(tagId)) {
                paramMap.put("tags", tagId.substring(0, tagId.length() - 1));
            } else {
                paramMap.put("tags", tagId);
            }
            // With zero or more than four URLs none of the authImgUrl keys is added.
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
            // Split each day's "start-end[,start-end]" time into AddWeek entries
            List<AddWeek> list = new ArrayList<>();
            // Example: "08:00-12:00,14:00-18:00" splits into start ["08:00","12:00"] and end
            // ["14:00","18:00"], giving entries 08:00-12:00 and 14:00-18:00 for week i.
            for (int i = 0; i < shareWeekBeanList.size(); i++) {
                if (shareWeekBeanList.get(i).getTime().contains(",")) {
                    String[] split = shareWeekBeanList.get(i).getTime().split(",");
                    String[] start = split[0].split("-");
                    String[] end = split[1].split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(start[0]);
                    addWeek.setEndTime(start[1]);
                    list.add(addWeek);
                    // The second range is skipped when it begins at the same time as the first.
                    if (!start[0].equals(end[0])) {
                        AddWeek addWeek1 = new AddWeek();
                        addWeek1.setWeek(i);
                        addWeek1.setStartTime(end[0]);
                        addWeek1.setEndTime(end[1]);
                        list.add(addWeek1);
                    }
                } else {
                    // A single range such as "00:00-24:00" gives one entry; a time without "-"
                    // would make split[1] throw.
                    String[] split = shareWeekBeanList.get(i).getTime().split("-");
                    AddWeek addWeek = new AddWeek();
                    addWeek.setWeek(i);
                    addWeek.setStartTime(split[0]);
                    addWeek.setEndTime(split[1]);
                    list.add(addWeek);
                }
            }
            Gson gson = new Gson();
            // Week entries go as one JSON array string, with week values 0 to 6 for Monday to
            // Sunday.
            paramMap.put("weekData", gson.toJson(list));
            // Trust and the bound car ids are sent only for lots whose isOnlineDoor is "1"; others
            // always send isTrust "0" and no car.
            if ("1".equals("" + info.getIsOnlineDoor())) {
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
            // Price comes from sprice, set by setData or the price watcher, not read from the
            // field here.
            paramMap.put("spacePrice", sprice);

            paramMap.put("userName", havacarNameEt.getText().toString());
            paramMap.put("userAddress", havecarAddress.getText().toString());
            paramMap.put("mobile", havecarPhone.getText().toString());
            // Mode "1" marks a new publication; any other mode asks for another review.
            if ("1".equals(type)) {
                paramMap.put("mark", "1");
            } else {
                paramMap.put("applyAgain", "1");
            }

            // "200" closes the screen, "400" shows a dialog whose button only dismisses it, and
            // other codes show the server message.
            subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).updateCarInfo(DataUtil.getSignMap(paramMap)).map(body -> new Gson().fromJson(body.charStream(), People.class)).compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<People>() {
                @Override
                public void onNext(People s) {
                    if ("200".equals(s.getRetCode())) {
                        Loading.showMessage(mActivity, "提交成功");
                        finish();
                    } else if ("400".equals(s.getRetCode())) {
                        csdDialogwithBtn = new CSDDialogwithBtn(SecondShareParkingSpaceActivity.this, "审核信息未通过\n请从新提交信息", "", "", "修改信息", false, true, true, true);
                        csdDialogwithBtn.setOkListener(() -> {
                            csdDialogwithBtn.dismiss();
                        });
                        csdDialogwithBtn.show();
                    } else {
                        Loading.showMessage(mActivity, s.getMsg());
                    }
                }

                @Override
                public void onCompleted() {
                    Loading.dissmiss();
                }

                @Override
                public void onError(Throwable e) {
                    Loading.dissmiss();
                }
            });
        }
    }


    private Subscription subscribe4;

    // Uploads local images; remote (http/https) images are passed straight to the handler
    private void sendPictures() {
        // Slots with an empty path are skipped; local files are compressed and uploaded one
        // request each, all on the same multipart field name.
        if (DataUtil.startLoginActivity()) {
            for (int j = 0; j < selImageList.size(); j++) {
                // Any path starting with "http" (which covers "https") counts as already uploaded
                // and is passed straight to upLoadHandler.
                if (!selImageList.get(j).getPath().startsWith("https") && !selImageList.get(j).getPath().startsWith("http")) {
                    if (!TextUtils.isEmpty(selImageList.get(j).getPath())) {
                        TreeMap<String, String> paramMap1 = new TreeMap<>();
                        File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(j).getPath()));
                        paramMap1.put("userId", Loading.getUserId(getApplicationContext()));
                        paramMap1.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                        paramMap1.put("imgType", "2");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);
                        subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).uploadImage1(DataUtil.getSignMap(paramMap1), part).compose(TransformUtils.defaultSchedulers()).subscribe(new SecondShareParkingSpaceActivity$10(SecondShareParkingSpaceActivity.this));
                    }
                } else {
                    // Sent as a message, so it is handled on a later pass of the main loop rather
                    // than inside this loop.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = selImageList.get(j).getPath();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    upLoadHandler.sendMessage(message);
                }
            }
        }
    }

    // Collects image URLs and submits once every chosen image has one
    public Handler upLoadHandler = new Handler() {
        // Created without a Looper argument during activity construction, so messages are handled
        // on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    urlPath.add((String) msg.obj);
                    List<String> totalSize = new ArrayList<>();
                    for (int j = 0; j < totalImageList.size(); j++) {
                        if (!TextUtils.isEmpty(totalImageList.get(j).getPath())) {
                            totalSize.add(totalImageList.get(j).getPath());
                        }
                    }

                    // Example: two remote pictures and one local give three non-empty paths;
                    // updateInfo runs when the third URL arrives, and extra or missing URLs keep
                    // it from running.
                    if ((urlPath.size()) == (totalSize.size())) {
                        updateInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Acts as a toggle: all rows chosen clears them all, anything less selects them all, then the
     * label and submit state refresh.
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
        checkAll();
    }

    /**
     * Dates earlier than now, compared in milliseconds, are rejected with a message; otherwise the
     * formatted date fills the lease field and section one is rechecked.
     */
    @Override
    public void onTimeSure(Date date) {
        if (date.getTime() < new Date().getTime()) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");
        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg(dataBean);
        }
    }

    /**
     * Section readiness flags set by FirstBg, checkSecond and checkThird; all start false until
     * their checks run.
     */
    boolean isFirstOk;
    boolean isSecondOk;
    boolean isThirdOk;
    /**
     * Price text sent as spacePrice; stays "" until details load or the price field gets text.
     */
    private String sprice = "";

    /**
     * Stores the picked index so the picker reopens on it, shows that floor's text and rechecks
     * section one.
     */
    @Override
    public void onSure(int position) {
        this.selectionFloor = position;
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        FirstBg(dataBean);
    }
}
