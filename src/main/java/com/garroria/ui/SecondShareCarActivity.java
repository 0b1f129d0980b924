/*
 * Drives a three-step form for offering a parking space in a lot. Step 1 collects the floor, space
 * number, up to four photos, tags, the authType choice with its lease end date and, for priced
 * lots, a price; step 2 picks share days with time ranges, plate numbers and a trust switch; step
 * 3 collects name, address, phone and an answer from a question list. initData reads the lot from
 * the intent and starts parallel requests for tags, answers and floors, and a saved record from
 * getSafeInfo is spread over all three steps by setData. FirstBg, checkSecond and checkThird
 * recompute isFirstOk, isSecondOk and isThirdOk after each edit; those flags gate the step
 * buttons, while the step string tracks which panel is shown. Saving goes through sendPictures,
 * which uploads local photos and feeds existing URLs to upLoadHandler; once urlPath holds as many
 * URLs as there are non-blank photos, the handler calls safeToServer, which posts every field of
 * all steps with the step number.
 */
package com.garroria.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.AnswerAdapter;
import com.garroria.adapter.LotTagAdapter;
import com.garroria.adapter.SearchCarAdapter;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.adapter.WeekAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddWeek;
import com.garroria.bean.AnswerListBean;
import com.garroria.bean.BasePath;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.LotTag;
import com.garroria.bean.MatchCarBean;
import com.garroria.bean.NearQuarterBean;
import com.garroria.bean.SafeLot;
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

/**
 * Implements Action1<View> so that RxViewHelper.clicks delivers the listed views' taps to call().
 * The two Picture listener interfaces let the floor picker and the date picker report back through
 * onSure and onTimeSure. View.OnTouchListener lets the match popup card sharecar_cv consume
 * touches.
 */
@Route(path = "/ui/SecondShareCarActivity")
public class SecondShareCarActivity extends BaseActivity implements Action1<View>, Picture.onSureListener, Picture.onTimeSureListener, View.OnTouchListener {
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    /**
     * The scrollable form; the scroll listener set in initListener hides the match popup and,
     * outside step 3, the keyboard.
     */
    @BindView(R2.id.addcar_ll)
    NestedScrollView havacarSv;
    @BindView(R2.id.appointnavi_stopcar)
    LinearLayout havecarFloorLL;
    /**
     * Floor text. The picker and saved data fill it, and selectionFloor holds the matching index
     * into floorList, which is what safeToServer actually sends.
     */
    @BindView(R2.id.appointnavi_sharecar)
    EditText havecarFloor;
    @BindView(R2.id.bottomsheet_left)
    EditText havecarLeaseTv;
    /**
     * Space number. Its text watcher clears spaceId and starts a match search unless isChange is
     * set while code writes the text.
     */
    @BindView(R2.id.appoint_check_iv)
    EditText havecarBianhao;
    @BindView(R2.id.appbar)
    TextView haveHint;
    @BindView(R2.id.appointnavi_mapview)
    RadioButton havecarDimeNo;
    @BindView(R2.id.appointnavi_navi)
    RadioButton havecarDimeYes;
    @BindView(R2.id.appointnavi_middle)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.bottomsheet)
    RadioButton havecarHighNo;
    @BindView(R2.id.bottomsheet_cancle)
    RadioButton havecarHighYes;
    @BindView(R2.id.bottomsheet_address)
    RadioGroup havecarHighRp;
    @BindView(R2.id.bottomsheet_hintTv)
    RadioButton havecarJuriNo;
    @BindView(R2.id.bottomsheet_hintiv)
    RadioButton havecarJuriYes;
    @BindView(R2.id.bottomsheet_hintcv)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.bottomsheet_hinttv)
    LinearLayout havecarLease;
    @BindView(R2.id.footer_ptp_tv)
    TextView havecarVocher;
    @BindView(R2.id.appbar_title)
    LinearLayout havecarAttention;
    @BindView(R2.id.havacarMoneyLL)
    ConstraintLayout havecarVocherCl;
    @BindView(R2.id.havacar_floor)
    CustomRecyclerView havecarVocherRv;
    @BindView(R2.id.com_fl)
    TextView havecarSubmit;
    @BindView(R2.id.appointnavi_bottom)
    ConstraintLayout havecarCl;
    @BindView(R2.id.bottomsheet_mapLl)
    TextView havecarName;
    @BindView(R2.id.appoint_hint)
    TextView havecarCarnumAll;
    @BindView(R2.id.common_right_tv)
    TextView havecarTime;
    @BindView(R2.id.cp_line)
    CustomRecyclerView havecarTimeRv;
    @BindView(R2.id.havacar_cp)
    LinearLayout havacarCp;
    @BindView(R2.id.havacar_money)
    EditText havacarMoney;
    @BindView(R2.id.bottomsheet_mapIv)
    LinearLayout havecarMoneyLL;
    @BindView(R2.id.first)
    ImageView havecarTrust;
    @BindView(R2.id.appoint_check_tv)
    RecyclerView havecarCarRv;
    @BindView(R2.id.bottomsheet_orderll)
    TextView havecarSecondHint;
    @BindView(R2.id.bottomsheet_qurll)
    TextView havecarSencondHint;
    @BindView(R2.id.com_title)
    TextView havecarThirdHint;
    @BindView(R2.id.havacar_nameEt)
    EditText havacarNameEt;
    @BindView(R2.id.bottomsheet_money)
    EditText havecarPhone;
    @BindView(R2.id.appbar_message)
    EditText havecarAddress;
    @BindView(R2.id.center_ll)
    TextView havecarShareagreement;
    @BindView(R2.id.com_right_iv)
    LinearLayout havecarTg;
    @BindView(R2.id.cardview)
    CheckBox havecarShareCb;
    @BindView(R2.id.bottomsheet_title)
    ImageView havecarSencondeToFisrt;
    @BindView(R2.id.bottomsheet_vocher)
    TextView havecarSencondeToThird;
    @BindView(R2.id.bottomsheet_time)
    LinearLayout havecarSencondeLL;
    @BindView(R2.id.common_Fl)
    LinearLayout havecarThirdLL;
    @BindView(R2.id.commonLl)
    LinearLayout havecarThirdIsPhoneLL;
    @BindView(R2.id.common_left_tv)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R2.id.common_right_iv)
    ImageView havecarThirdToSeconde;
    @BindView(R2.id.common_RightTv)
    TextView havecarThirdOk;
    @BindView(R2.id.floor_line)
    LinearLayout floor_line;
    @BindView(2131494130)
    LinearLayout price_line;
    @BindView(R2.id.invoicehistorydetails_customer)
    LinearLayout lease_line;
    @BindView(2131494311)
    TextView sharecarAllshareTv;
    @BindView(2131494312)
    TextView sharecarChangeTv;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.com_line)
    LinearLayout havecar_tagLl;
    @BindView(R2.id.com_ll)
    RecyclerView havecar_tagRv;
    @BindView(R2.id.fist)
    LinearLayout fist;
    @BindView(R2.id.bottomsheet_line)
    TextView havecarLine;
    @BindView(R2.id.bottomsheet_line2)
    TextView havecarLine2;
    @BindView(R2.id.bottomsheet_locationLl)
    TextView havecarLine4;
    @BindView(R2.id.bottomsheet_locationll)
    LinearLayout havecarLl;
    @BindView(R2.id.bottomsheet_orderLl)
    TextView havecarSecond;
    @BindView(R2.id.com_right_tv)
    TextView havecarThird;
    @BindView(R2.id.com_back)
    TextView havecarSharetime;
    @BindView(R2.id.footer_ptp_iv)
    TextView havecarUser;
    @BindView(R2.id.bottomsheet_hintIv)
    TextView havecarInfo;
    @BindView(R2.id.appointnavi_rv)
    TextView havecarFirst;
    @BindView(2131494305)
    EditText shareEt;
    @BindView(2131494306)
    TextView shareHigh;
    @BindView(2131494307)
    LinearLayout shareLl;
    /**
     * Recycler inside sharecar_cv that lists the space matches returned by initPopWindow.
     */
    @BindView(2131494314)
    RecyclerView sharecar_rv;
    @BindView(2131494313)
    CardView sharecar_cv;

    @BindView(R2.id.havacar_moneyEt)
    ImageView havecatIsphone;

    /**
     * Recreated by every setRecyclerViewData call and drawn over selImageList; deleteTotal and
     * setPicture notify it after changing the slots.
     */
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;
    /**
     * Shows shareWeekBeanList; built in setChooseTimeAdapter and refreshed whenever days or times
     * change.
     */
    WeekAdapter chooseShareTimeAdapter;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Lot passed in as the "CARINFO" extra and read by getIntentValue before the requests in
     * initData. getLotTag, getSafeInfo, initPopWindow and safeToServer send its id, and its price
     * status decides whether a price must be typed.
     */
    private NearQuarterBean.DataBean info;
    /**
     * Floors for the picker. selectionFloor indexes this list, and the entry's toString is the
     * spaceFloor value that is sent to the server and compared with saved records and matches.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * Photos picked or loaded from the record, in order. deleteTotal blanks a path to "" instead
     * of removing the entry, so photo counts are taken through hasImage or a non-blank filter
     * rather than size().
     */
    List<LocalMedia> totalImageList = new ArrayList<>();
    /**
     * Remote image URLs for the save request. setRecyclerViewData and upLoadHandler fill it, it is
     * cleared before each sendPictures, and its size decides how many authImgUrl fields
     * safeToServer fills.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Every tag of the lot with its choose flag; the codes of the chosen ones are joined and sent
     * as "tags".
     */
    private List<LotTag.DataBean.TagsBean> tagList = new ArrayList<>();
    /**
     * Height-limit tags switched on through the toggle listener in setLotTag; turning one on there
     * switches off other chosen height-limit tags.
     */
    private List<LotTag.DataBean.TagsBean> choosetagList = new ArrayList<>();
    /**
     * Seven days in Monday to Sunday order from setChooseTimeAdapter. Index i is day i in
     * setSecondData, in safeToServer's mon to sun flags and in the weekData JSON.
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    /**
     * Answer options for step 3; checkThird treats the last one as the option that also needs free
     * reason text.
     */
    List<AnswerListBean.DataBean.AnsversBean> dataList = new ArrayList<>();
    /**
     * Plates from the plate chooser or from the saved record; handed back to the chooser when it
     * opens so earlier choices are kept.
     */
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    /**
     * Space matches for the typed number, shown in sharecar_rv and read by the match click handler
     * by position.
     */
    public List<MatchCarBean.DataBean.FloorListBean> matcheList = new ArrayList<>();

    /**
     * Created once in setLotTag and updated in place afterwards; null until the first tag reply
     * arrives.
     */
    LotTagAdapter tagAdapter;
    /**
     * Created in initAdapter when the first non-empty answer list arrives; null before that.
     */
    AnswerAdapter mAdapter;

    //判断是否立体
    public String isCuBe = "0";
    //判断是否限高
    public String isHeight = "0";
    //判断是否有产权
    public String isOwnership = "0";

    String api = null;
    /**
     * Current step, "1" to "3", or "4" once the final submit starts. Back handling and the scroll
     * listener read it; safeToServer sends whatever step value it is given.
     */
    String step = "1";
    /**
     * Id of the existing space picked from the match list or the saved record. Typing in the
     * number field clears it, and safeToServer sends it only when it is neither empty nor "0".
     */
    String spaceId = "";

    //原因id
    private String reasonId = "";
    //原因说明
    private String reason = "";

    /**
     * Exactly four display slots, one per photo, where an empty path marks an empty slot. The
     * picture adapter draws it and sendPictures walks it to decide what to upload.
     */
    List<LocalMedia> selImageList;
    /**
     * The photo source dialog, kept so getBottomDialog can dismiss the previous one before showing
     * a new one.
     */
    BottomDialog mBottomPhotoDialog;
    /**
     * Index into floorList of the chosen floor. It starts at 0, so safeToServer sends the first
     * floor if none was picked.
     */
    int selectionFloor;

    //图片是否改变
    boolean ifChoosePictures = false;
    //车牌id
    private String carId = "";


    /**
     * Trust switch state. A tap turns it on only when a plate is shown, a new non-empty plate set
     * turns it on, and an empty set turns it off.
     */
    boolean isTrust;
    //图片是否已上传
    boolean isOk = false;
    //是否一键共享
    boolean isAll = false;

    /**
     * Set while code writes the space number, so the text watcher leaves spaceId alone and starts
     * no search; setFirstData and the match click set it and reset it.
     */
    boolean isChange;
    //是否可以提交第一步
    public boolean isFirstOk;
    //是否可以提交第二步
    boolean isSecondOk;
    //是否可以提交第三步
    boolean isThirdOk;
    //是否是相机拍摄
    boolean isCamare;

    /**
     * One handle per request kind, unsubscribed in onDestroy. A new request of the same kind
     * replaces the stored handle, so only the latest one can be stopped there.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private Subscription subscribe4;
    private Subscription subscribe5;
    private Subscription subscribe6;

    @Override
    protected int initRootView() {
        return R.layout.activity_secondsharecar;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Order matters here. The lot must be read before getLotTag sends its id, and the seven day
     * entries must exist before a saved record is written into them. The three requests run in
     * parallel and their replies may arrive in any order, which is why getFloorList matches a
     * saved record again when floors arrive late.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getIntentValue();
        getLotTag();
        getAnswer();
        getFloorList();
        setChooseTimeAdapter(true);
        // Runs a further task 200 ms later on a handler tied to the thread running initData.
        new Handler().postDelayed(SecondShareCarActivity$$Lambda$1.lambdaFactory$(this), 200);
    }

    //获取车位标签
    private void getLotTag() {
        // TreeMap keeps the keys sorted; like every request here, the map is passed through
        // DataUtil.getSignMap before sending.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("lotId", info.getId() + "");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLotTag(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<LotTag>() {
                    @Override
                    public void onCompleted() {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                        Loading.showMessage(mActivity, "获取车位标签失败:" + e);
                    }

                    @Override
                    public void onNext(LotTag baseLot) {
                        Loading.dissmiss();
                        // "00000" is the success code checked by every reply in this class; any
                        // other code shows the server's info text instead.
                        if (baseLot.getCode().equals("00000")) {
                            // A null data part leaves the current tag list unchanged.
                            if (baseLot.getData() != null)
                                setLotTag(baseLot.getData().getTags());
                        } else
                            Loading.showMessage(mActivity, baseLot.getInfo());
                    }
                });
    }

    //设置车位标签数据
    final void setLotTag(List<LotTag.DataBean.TagsBean> list) {
        tagList.clear();
        tagList.addAll(list);
        if (tagAdapter == null) {
            tagAdapter = new LotTagAdapter(tagList, mActivity);
            havecar_tagRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
            havecar_tagRv.setAdapter(tagAdapter);
        } else
            tagAdapter.updateDatas(tagList);
        tagAdapter.setCarListListener(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {

            }

            @Override
            public void addDefineCarNo(int position) {
                // Switching a tag off just clears it, and drops it from choosetagList when its
                // value contains "限高".
                if (tagList.get(position).isChoose()) {
                    tagList.get(position).setChoose(false);
                    if (tagList.get(position).getValue().contains("限高"))
                        choosetagList.remove(tagList.get(position));
                } else {
                    // Switching a tag on: when the tapped tag's value contains "限高", the loop
                    // switches off every other chosen tag whose value also contains it. Example: A
                    // and B both contain it and A is on; tapping B turns B on, adds it to
                    // choosetagList, and the loop clears A, while chosen tags without that text
                    // stay on. A tag without that text is just turned on.
                    tagList.get(position).setChoose(true);
                    if (tagList.get(position).getValue().contains("限高"))
                        choosetagList.add(tagList.get(position));
                    for (int i = 0; i < tagList.size(); i++) {
                        if (tagList.get(i).isChoose()) {
                            if (tagList.get(position).getValue().contains("限高")) {
                                if (choosetagList.size() > 0) {
                                    if (i == position)
                                        tagList.get(position).setChoose(true);
                                    else {
                                        if (tagList.get(i).getValue().contains("限高"))
                                            tagList.get(i).setChoose(false);
                                    }
                                } else
                                    tagList.get(i).setChoose(true);
                            } else
                                tagList.get(position).setChoose(true);
                        }
                    }

                }
                tagAdapter.updateDatas(tagList);
            }

            @Override
            public void onitemClickListener(int position) {

            }
        });
        // The tag row and grid are hidden when the lot has no tags and shown otherwise.
        if (tagList.size() > 0) {
            havecar_tagLl.setVisibility(View.VISIBLE);
            havecar_tagRv.setVisibility(View.VISIBLE);
        } else {
            havecar_tagLl.setVisibility(View.GONE);
            havecar_tagRv.setVisibility(View.GONE);
        }
    }

    //获取楼层信息
    private void getFloorList() {
        // Sends an empty parameter map through DataUtil.getSignMap and parses the raw response
        // body with Gson into FloorList.
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(new TreeMap<String, String>()))
                .map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<FloorList>() {
                    @Override
                    public void onCompleted() {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                        Loading.showMessage(mActivity, "获取楼层列表失败:" + e);
                    }

                    @Override
                    public void onNext(FloorList bean) {
                        if (bean.getCode().equals("00000")) {
                            // A missing or empty floor list keeps the floors already held.
                            if (bean.getData() != null && bean.getData().getFloorList().size() > 0) {
                                floorList.clear();
                                floorList.addAll(bean.getData().getFloorList());
                                // A saved record that arrived first is matched now, as in
                                // setFirstData.
                                for (int i = 0; dataBean != null && i < floorList.size(); i++) {
                                    // Floors are matched by toString against the saved spaceFloor.
                                    // FirstBg runs because a filled floor can complete step 1.
                                    if (dataBean.getSpaceFloor().equals(floorList.get(i).toString())) {
                                        selectionFloor = i;
                                        havecarFloor.setText(floorList.get(i).getPickerViewText());
                                        FirstBg();
                                    }
                                }
                            }
                        } else
                            Loading.showMessage(mActivity, bean.getInfo());
                    }
                });
    }

    //获取问答列表
    private void getAnswer() {
        // Runs only when DataUtil.startLoginActivity() returns true, as do the other user requests
        // here; the request asks with type "4".
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("type", "4");
            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getAnwswerList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<AnswerListBean>() {
                        @Override
                        public void onCompleted() {
                            Loading.dissmiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.dissmiss();
                            Loading.showMessage(mActivity, "获取问答列表失败:" + e);
                        }

                        @Override
                        public void onNext(AnswerListBean baseLogin) {
                            Loading.dissmiss();
                            getData(baseLogin);
                        }
                    });
        }
    }

    //设置问答列表数据
    final void getData(AnswerListBean baseLogin) {
        dataList.clear();
        if (baseLogin.getCode().equals("00000")) {
            if (baseLogin.getData() != null && baseLogin.getData().getAnsvers().size() > 0) {
                dataList.addAll(baseLogin.getData().getAnsvers());
                initAdapter();
            }
        } else
            Loading.showMessage(mActivity, baseLogin.getInfo());
    }

    /**
     * The adapter is created once and refreshed afterwards; both listeners are set again on every
     * call.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new AnswerAdapter(dataList, "2", mActivity);
            setRecyAdapter(mAdapter);
        } else
            mAdapter.updateDatas(dataList);
        mAdapter.setOnItemClickListener(SecondShareCarActivity$$Lambda$2.lambdaFactory$(this));
        mAdapter.setTextListener(SecondShareCarActivity$$Lambda$3.lambdaFactory$(this));
    }

    /**
     * Handles an answer row tap: records its id as reasonId and its index as positionTanswer,
     * makes it the only chosen answer, refreshes the list and rechecks step 3.
     */
    static void _lambda$initAdapter$0(SecondShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.reasonId = "" + activity.dataList.get(position).getId();
        activity.positionTanswer = position;
        for (AnswerListBean.DataBean.AnsversBean bean : activity.dataList) {
            bean.setChoose(false);
        }
        activity.dataList.get(position).setChoose(true);
        activity.mAdapter.updateDatas(activity.dataList);
        activity.checkThird();
    }

    /**
     * Keeps the reason text typed in the adapter and rechecks step 3, where the last answer needs
     * it.
     */
    static void _lambda$initAdapter$1(SecondShareCarActivity activity, String text) {
        activity.reason = text;
        activity.checkThird();
    }

    /**
     * Index of the chosen answer; checkThird compares it with the last index of dataList. It
     * defaults to 0.
     */
    int positionTanswer;

    private void setRecyAdapter(AnswerAdapter adapter_NewCar) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        havecarCarRv.setLayoutManager(manager);
        havecarCarRv.setAdapter(adapter_NewCar);
    }

    //获取车位信息
    final void getSafeInfo() {
        if (info != null || DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("lotId", "" + info.getId());
            subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getApplyInfo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HaveCarBean>() {
                        @Override
                        public void onCompleted() {
                            Loading.dissmiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.dissmiss();
                            Loading.showMessage(mActivity, "获取车位信息失败:" + e);
                        }

                        @Override
                        public void onNext(HaveCarBean baseLogin) {
                            Loading.dissmiss();
                            if (baseLogin.getCode().equals("00000")) {
                                dataBean = baseLogin.getData();
                                setData(dataBean);
                            } else
                                Loading.showMessage(mActivity, baseLogin.getInfo());
                        }
                    });
        }
    }

    /**
     * Saved record. setSecondData merges its weekData in place, so any later pass over weekData
     * sees the already merged entries.
     */
    HaveCarBean.DataBean dataBean;

    //根据情况设置不同布局
    final void setData(HaveCarBean.DataBean haveCarBean) {
        if ("1".equals(info.getSpacePriceStatus())) {
            havecarMoneyLL.setVisibility(View.VISIBLE);
            floor_line.setVisibility(View.VISIBLE);
            price_line.setVisibility(View.VISIBLE);
            havacarMoney.setText(info.getPrice() + "");
            havacarMoney.setSelection(String.valueOf(info.getPrice()).length());
        } else {
            havecarMoneyLL.setVisibility(View.GONE);
            floor_line.setVisibility(View.GONE);
            price_line.setVisibility(View.GONE);
        }
        havecarThirdPhoneLL.setVisibility(View.VISIBLE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
        havecarThirdHint.setVisibility(View.VISIBLE);
        havecarCarRv.setVisibility(View.VISIBLE);
        havecarTg.setVisibility(View.GONE);
        havacarCp.setVisibility(View.GONE);
        haveHint.setVisibility(View.GONE);
        havecarSecondHint.setVisibility(View.GONE);
        havecarName.setText(info.getName());
        // Builds the four photo slots from the record's image URLs, or empty slots when there is
        // no record.
        initRv(haveCarBean);
        // With a record, its step picks the shown panel and runs that step's check first, then all
        // three steps are filled. A step other than "1" to "3" leaves the panels as they were.
        if (haveCarBean != null) {
            step = haveCarBean.getStep();
            if ("1".equals(step)) {
                setBg(false, false);
                FirstBg();
            } else if ("2".equals(step)) {
                setBg(true, false);
                checkSecond();
            } else if ("3".equals(step)) {
                setBg(true, true);
                checkThird();
            }
            setFirstData(haveCarBean);
            setSecondData(haveCarBean);
            setThirdData(haveCarBean);
        }

    }

    //设置第二步数据
    private void setSecondData(HaveCarBean.DataBean haveCarBean) {

        if ("0".equals(haveCarBean.getMon()))
            shareWeekBeanList.get(0).setChoose(false);
        else
            shareWeekBeanList.get(0).setChoose(true);
        if ("0".equals(haveCarBean.getTues()))
            shareWeekBeanList.get(1).setChoose(false);
        else
            shareWeekBeanList.get(1).setChoose(true);
        if ("0".equals(haveCarBean.getWed()))
            shareWeekBeanList.get(2).setChoose(false);
        else
            shareWeekBeanList.get(2).setChoose(true);
        if ("0".equals(haveCarBean.getThur()))
            shareWeekBeanList.get(3).setChoose(false);
        else
            shareWeekBeanList.get(3).setChoose(true);
        if ("0".equals(haveCarBean.getFri()))
            shareWeekBeanList.get(4).setChoose(false);
        else
            shareWeekBeanList.get(4).setChoose(true);
        if ("0".equals(haveCarBean.getSat()))
            shareWeekBeanList.get(5).setChoose(false);
        else
            shareWeekBeanList.get(5).setChoose(true);
        if ("0".equals(haveCarBean.getSun()))
            shareWeekBeanList.get(6).setChoose(false);
        else
            shareWeekBeanList.get(6).setChoose(true);

        // Merges entries for the same weekday: the later entry's times are appended with a comma
        // and that entry is removed. Example: week 0 at 08:00-12:00 and week 0 at 14:00-18:00
        // become one entry with start "08:00,14:00" and end "12:00,18:00". j runs downward, so a
        // removal only shifts entries already checked.
        for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
            for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                if (dataBean.getWeekData().get(j).getWeek() == dataBean.getWeekData().get(i).getWeek()) {
                    dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                    dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                    dataBean.getWeekData().remove(j);

                }
            }
        }
        // Writes merged entry i to day i, so the record is expected to list one entry per day in
        // day order. Two ranges are shown as "08:00-12:00,14:00-18:00"; only the first two ranges
        // of a day are used.
        for (int i = 0; i < dataBean.getWeekData().size(); i++) {
            if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
            } else
                shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
        }
        // Refreshes the all-share button and the step-2 state after the days were set from the
        // record.
        checkAll();

        if (chooseShareTimeAdapter != null)
            chooseShareTimeAdapter.notifyDataSetChanged();

        // Any trust value other than "0" turns the switch on.
        if ("0".equals(haveCarBean.getIsTrust())) {
            isTrust = false;
            havecarTrust.setImageResource(R.drawable.swift_off);
        } else {
            isTrust = true;
            havecarTrust.setImageResource(R.drawable.switch_parkingspace);
        }
        // The record's plates replace carNumList, are sorted, all marked chosen and joined with
        // commas. Plates P1 and P2 with ids 12 and 15 give "P1,P2" and carId "12,15" once the
        // trailing commas are cut.
        carNumList = haveCarBean.getCarInfo();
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
        } else
            carId = "";
    }

    //设置第一步数据的改变
    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        for (int i = 0; i < floorList.size(); i++) {
            if (haveCarBean.getSpaceFloor().equals(floorList.get(i).toString())) {
                selectionFloor = i;
                havecarFloor.setText(floorList.get(i).getPickerViewText());
                havecarFloor.setSelection(floorList.get(i).getPickerViewText().length());
            }
        }
        isChange = true;
        havecarBianhao.setText(haveCarBean.getSpaceNo());
        havecarBianhao.setSelection(haveCarBean.getSpaceNo().length());
        havacarMoney.setText(haveCarBean.getSpacePrice());

        // authType is compared as text. "1" restores the lease date and the matching radio button
        // and sets isOwnership to "1"; anything else selects the other button and "0".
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


        // getSpaceId() + "" is never empty, so the null check decides; a null id leaves spaceId as
        // it was.
        if (!TextUtils.isEmpty(dataBean.getSpaceId() + "") && dataBean.getSpaceId() != null)
            spaceId = dataBean.getSpaceId() + "";

        // Saved tag codes are comma separated and only switch tags on. The adapter is refreshed
        // only once the tag list has loaded.
        if (!TextUtils.isEmpty(haveCarBean.getTags())) {
            String[] split = haveCarBean.getTags().split(",");
            //recy设置改变
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals(tagList.get(i).getCode() + ""))
                        tagList.get(i).setChoose(true);
                }
            }
            if (tagAdapter != null)
                tagAdapter.updateDatas(tagList);
        }
        isChange = false;

    }

    //根据情况设置第三步数据改变
    private void setThirdData(HaveCarBean.DataBean haveCarBean) {
        if (!TextUtils.isEmpty(haveCarBean.getUserName())) {
            havacarNameEt.setText(haveCarBean.getUserName());
            havacarNameEt.setSelection(haveCarBean.getUserName().length());
        }
        if (!TextUtils.isEmpty(haveCarBean.getUserAddress())) {
            havecarAddress.setText(haveCarBean.getUserAddress());
            havecarAddress.setSelection(haveCarBean.getUserAddress().length());
        }

        if (!TextUtils.isEmpty(haveCarBean.getMobile())) {
            havecarPhone.setText(haveCarBean.getMobile());
            havecarPhone.setSelection(haveCarBean.getMobile().length());
        }
        // Marks the answer whose id equals the saved reason code. If the matched answer is the
        // last one, its free text is restored into the adapter; when nothing matches, pisition
        // stays 0.
        reasonId = haveCarBean.getReasonCode();
        reason = haveCarBean.getReason();
        int pisition = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (reasonId.equals(dataList.get(i).getId() + "")) {
                dataList.get(i).setChoose(true);
                pisition = i;
                positionTanswer = i;
            }
        }
        if (pisition == dataList.size() - 1) {
            mAdapter.setText(haveCarBean.getReason());
        }
        if (mAdapter != null)
            mAdapter.updateDatas(dataList);
        checkThird();
    }

    //设置第三步提交按钮
    private void checkThird() {
        if (info != null) {
            if (!TextUtils.isEmpty(havacarNameEt.getText().toString()) &&
                    !TextUtils.isEmpty(havecarAddress.getText().toString()) &&
                    havecarShareCb.isChecked() && !TextUtils.isEmpty(havecarPhone.getText().toString())
                    && havecarShareCb.isChecked() && !TextUtils.isEmpty(reasonId)
                    && DataUtil.isMobileNO(havecarPhone.getText().toString())) {
                if (positionTanswer == dataList.size() - 1) {
                    if (!TextUtils.isEmpty(reasonId) && !TextUtils.isEmpty(reason)) {
                        isThirdOk = true;
                        havecarThirdOk.setBackgroundResource(R.mipmap.changename_bg);
                    } else {
                        isThirdOk = false;
                        havecarThirdOk.setBackgroundResource(R.mipmap.changename_unbg);
                    }
                } else {
                    isThirdOk = true;
                    havecarThirdOk.setBackgroundResource(R.mipmap.changename_bg);
                }
            } else {
                isThirdOk = false;
                havecarThirdOk.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }
    }

    //跟换图标
    public void setBg(boolean isChangeBg, boolean ischangeLl) {
        if (isChangeBg && ischangeLl) {
            havecarLl.setVisibility(View.VISIBLE);
            fist.setVisibility(View.GONE);
            havecarCl.setVisibility(View.GONE);
            havecarSubmit.setVisibility(View.GONE);
            havecarSencondeLL.setVisibility(View.GONE);
            havecarThirdLL.setVisibility(View.VISIBLE);
            havecarSecond.setTextColor(getResources().getColor(R.color.white));
            havecarSecond.setBackgroundResource(R.mipmap.havecar_bg);
            havecarThird.setTextColor(getResources().getColor(R.color.white));
            havecarTime.setTextColor(getResources().getColor(R.color.app_base));
            havecarUser.setTextColor(getResources().getColor(R.color.app_base));
            havecarThird.setBackgroundResource(R.mipmap.havecar_bg);
            havecarLine.setBackgroundResource(R.color.app_base);
            havecarLine2.setBackgroundResource(R.color.app_base);
        } else if (isChangeBg && !ischangeLl) {
            havecarLl.setVisibility(View.GONE);
            fist.setVisibility(View.GONE);
            havecarCl.setVisibility(View.VISIBLE);
            havecarSubmit.setVisibility(View.GONE);
            havecarSencondeLL.setVisibility(View.VISIBLE);
            havecarThirdLL.setVisibility(View.GONE);
            havecarSecond.setTextColor(getResources().getColor(R.color.white));
            havecarSecond.setBackgroundResource(R.mipmap.havecar_bg);
            havecarThird.setTextColor(getResources().getColor(R.color.white));
            havecarTime.setTextColor(getResources().getColor(R.color.app_base));
            havecarUser.setTextColor(getResources().getColor(R.color.search_etbg));
            havecarThird.setBackgroundResource(R.mipmap.havecar_unbg);
            havecarLine.setBackgroundResource(R.color.app_base);
            havecarLine2.setBackgroundResource(R.color.appe6);
        } else {
            havecarLl.setVisibility(View.GONE);
            fist.setVisibility(View.VISIBLE);
            havecarCl.setVisibility(View.GONE);
            havecarSubmit.setVisibility(View.VISIBLE);
            havecarSencondeLL.setVisibility(View.GONE);
            havecarThirdLL.setVisibility(View.GONE);
            havecarSecond.setTextColor(getResources().getColor(R.color.white));
            havecarSecond.setBackgroundResource(R.mipmap.havecar_unbg);
            havecarThird.setTextColor(getResources().getColor(R.color.white));
            havecarTime.setTextColor(getResources().getColor(R.color.search_etbg));
            havecarUser.setTextColor(getResources().getColor(R.color.search_etbg));
            havecarThird.setBackgroundResource(R.mipmap.havecar_unbg);
            havecarLine.setBackgroundResource(R.color.appe6);
            havecarLine2.setBackgroundResource(R.color.appe6);
        }
    }

    //设置图片适配器
    private void initRv(HaveCarBean.DataBean haveCarBean) {
        if (haveCarBean != null)
            setRecyclerViewData(haveCarBean);
        else
            setRecyclerViewData(null);
    }

    //第一步按钮点击情况
    private void FirstBg() {
        // Recomputes isFirstOk and the submit button look. For an unpriced lot ("0"), floor, space
        // number and at least one non-empty image in totalImageList are required, plus the lease
        // date when isOwnership is "1". A priced lot also needs the price filled in.
        if (info != null) {
            // Compares spacePriceStatus as text, so any value but "0", null included, takes the
            // priced branch, which also needs havacarMoney filled.
            if ("0".equals("" + info.getSpacePriceStatus())) {
                if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isOwnership)) {
                        if (!TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                            isFirstOk = true;
                            havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                        } else {
                            isFirstOk = false;
                            havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                        }
                    } else {
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    }
                } else {
                    isFirstOk = false;
                    havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                }
            } else {
                if (!TextUtils.isEmpty(havacarMoney.getText().toString()) && !TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isOwnership)) {
                        if (!TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {
                            isFirstOk = true;
                            havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                        } else {
                            isFirstOk = false;
                            havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                        }
                    } else {
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    }
                } else {
                    isFirstOk = false;
                    havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                }
            }
            // The lease row follows isOwnership: hidden for "0", shown otherwise.
            if (isOwnership.equals("0"))
                lease_line.setVisibility(View.GONE);
            else
                lease_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True when any entry in totalImageList has a non-empty path; entries blanked by deleteTotal
     * do not count.
     */
    private boolean hasImage() {
        for (LocalMedia media : totalImageList) {
            if (!TextUtils.isEmpty(media.getPath()))
                return true;
        }
        return false;
    }

    //重要 设置适配器
    private void setRecyclerViewData(HaveCarBean.DataBean haveCarBean) {
        selImageList = new ArrayList<>();
        LocalMedia imageItem1 = new LocalMedia();
        LocalMedia imageItem2 = new LocalMedia();
        LocalMedia imageItem3 = new LocalMedia();
        LocalMedia imageItem4 = new LocalMedia();

        if (haveCarBean != null) {
            if (!TextUtils.isEmpty(haveCarBean.getAuthImgUrl1())) {
                urlPath.add(haveCarBean.getAuthImgUrl1());
                imageItem1.setPath(haveCarBean.getAuthImgUrl1());
                totalImageList.add(imageItem1);
            } else
                imageItem1.setPath("");
            if (!TextUtils.isEmpty(haveCarBean.getAuthImgUrl2())) {
                urlPath.add(haveCarBean.getAuthImgUrl2());
                imageItem2.setPath(haveCarBean.getAuthImgUrl2());
                totalImageList.add(imageItem2);
            } else
                imageItem2.setPath("");

            if (!TextUtils.isEmpty(haveCarBean.getAuthImgUrl3())) {
                urlPath.add(haveCarBean.getAuthImgUrl3());
                imageItem3.setPath(haveCarBean.getAuthImgUrl3());
                totalImageList.add(imageItem3);
            } else
                imageItem3.setPath("");
            if (!TextUtils.isEmpty(haveCarBean.getAuthImgUrl4())) {
                urlPath.add(haveCarBean.getAuthImgUrl4());
                imageItem4.setPath(haveCarBean.getAuthImgUrl4());
                totalImageList.add(imageItem4);
            } else
                imageItem4.setPath("");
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

        // Two-column grid. Deleting a photo rechecks step 1 and marks the photos as changed, so
        // the next step-1 submit uploads them.
        havecarVocherRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);
        shareSpacePicturesAdapter.setChoosePictureListener(new ShareSpacePicturesAdapter.ChoosePictureListener() {
            @Override
            public void onDelete(int position) {
                deleteTotal(position);
                FirstBg();
                ifChoosePictures = true;
            }

            @Override
            public void onAdd(int position) {
                getBottomDialog();
            }
        });
        shareSpacePicturesAdapter.setOnItemClickListener(SecondShareCarActivity$$Lambda$4.lambdaFactory$(this));
    }

    /**
     * A slot with a path opens the preview at that position over all four slots; an empty slot
     * opens the photo source dialog.
     */
    static void _lambda$setRecyclerViewData$2(SecondShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(activity.selImageList.get(position).getPath()))
            PictureSelector.create(activity.mActivity).
                    themeStyle(R.style.imageStyle).
                    openExternalPreview(position, activity.selImageList);
        else
            activity.getBottomDialog();
    }

    //数据修改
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
        // With no photo left only slot 0 is reset.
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

    private void getIntentValue() {
        info = (NearQuarterBean.DataBean) getIntent().getSerializableExtra("CARINFO");
    }

    /**
     * Attaches listeners to the radio groups, the text fields, the scroll view, the clickable
     * views, the popup card and the checkbox, so each edit reruns the check of its step.
     */
    @Override
    protected void initListener() {
        havecarDimeRp.setOnCheckedChangeListener(SecondShareCarActivity$$Lambda$5.lambdaFactory$(this));
        havecarHighRp.setOnCheckedChangeListener(SecondShareCarActivity$$Lambda$6.lambdaFactory$(this));
        havecarJuriRp.setOnCheckedChangeListener(SecondShareCarActivity$$Lambda$7.lambdaFactory$(this));
        havacarMoney.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$8.lambdaFactory$(this)));
        havecarBianhao.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$9.lambdaFactory$(this)));

        shareEt.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$10.lambdaFactory$(this)));

        havecarPhone.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$11.lambdaFactory$(this)));
        havecarAddress.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$12.lambdaFactory$(this)));
        havacarNameEt.addTextChangedListener(new MyTextWatcher(SecondShareCarActivity$$Lambda$13.lambdaFactory$(this)));
        // Scrolling closes the match popup and, outside step 3, the keyboard.
        havacarSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!step.equals("3"))
                    DataUtil.closeKeyBord(mActivity, v);
                sharecar_cv.setVisibility(View.GONE);
            }
        });
        // Taps on these views arrive in call(), which dispatches by comparing the view.
        RxViewHelper.clicks(this, havecarFloorLL, havecarLease, havecarSubmit, havecarSencondeToFisrt
                , havecarSencondeToThird, havecarThirdToSeconde, havecarThirdOk, havecarCarnumAll
                , havecarTrust, havecarFloor, havecarLeaseTv, havecarShareagreement, havecarShareCb
                , sharecarAllshareTv, sharecarChangeTv, commonBack, commonRightIv);
        // The popup card consumes press and move events in onTouch.
        sharecar_cv.setOnTouchListener(this);
        // Ticking or clearing the checkbox rechecks step 3; call() also rechecks on its tap.
        havecarShareCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkThird();
            }
        });
    }

    /**
     * Maps the checked radio id to isCuBe "0" or "1", rechecks step 1 and closes the match popup.
     */
    static void _lambda$initListener$3(SecondShareCarActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_dimeNo)
            activity.isCuBe = "0";
        else if (checkedId == R.id.havecar_dimeYes)
            activity.isCuBe = "1";
        activity.FirstBg();
        activity.sharecar_cv.setVisibility(View.GONE);
    }

    /**
     * isHeight "1" also shows shareLl and "0" hides it; both recheck step 1 and close the popup.
     */
    static void _lambda$initListener$4(SecondShareCarActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_highNo) {
            activity.isHeight = "0";
            activity.shareLl.setVisibility(View.GONE);
        } else if (checkedId == R.id.havecar_highYes) {
            activity.isHeight = "1";
            activity.shareLl.setVisibility(View.VISIBLE);
        }
        activity.FirstBg();
        activity.sharecar_cv.setVisibility(View.GONE);
    }

    /**
     * isOwnership "1" shows the lease row havecarLease, and FirstBg then requires the lease date
     * text to be filled.
     */
    static void _lambda$initListener$5(SecondShareCarActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_juriNo) {
            activity.isOwnership = "0";
            activity.havecarLease.setVisibility(View.GONE);
        } else if (checkedId == R.id.havecar_juriYes) {
            activity.isOwnership = "1";
            activity.havecarLease.setVisibility(View.VISIBLE);
        }
        activity.FirstBg();
        activity.sharecar_cv.setVisibility(View.GONE);
    }

    /**
     * Any change to the watched text reruns the step-1 check.
     */
    static void _lambda$initListener$6(SecondShareCarActivity activity, String text, int start, int before, int count) {
        activity.FirstBg();
    }

    /**
     * A text of only spaces splits into an empty array, so it is rejected and cleared: "   " gives
     * length 0, while " 12" gives ["", "12"] and is kept.
     */
    static void _lambda$initListener$7(SecondShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.havecarBianhao.getText().toString().contains(" ")) {
            String[] split = activity.havecarBianhao.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的车位编号");
                activity.havecarBianhao.setText("");
            }
        }
        // Typed input drops spaceId, so safeToServer sends no spaceId until a match is picked
        // again. Non-empty text searches for matches and empty text closes the popup.
        if (!activity.isChange) {
            activity.spaceId = "";
            if (!TextUtils.isEmpty(text))
                activity.initPopWindow(text);
            else
                activity.sharecar_cv.setVisibility(View.GONE);
            activity.FirstBg();
        }
    }

    /**
     * Rejects a height made only of dots: "." or ".." split on a literal dot give an empty array,
     * while "2.1" gives ["2", "1"] and is kept.
     */
    static void _lambda$initListener$8(SecondShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.shareEt.getText().toString().contains(".")) {
            String[] split = activity.shareEt.getText().toString().split("\\.");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的高度");
                activity.shareEt.setText("");
            }
        }
        activity.FirstBg();
    }

    /**
     * Any phone edit rechecks step 3, where the number must pass DataUtil.isMobileNO.
     */
    static void _lambda$initListener$9(SecondShareCarActivity activity, String text, int start, int before, int count) {
        activity.checkThird();
    }

    /**
     * Same spaces-only rule as the space number, then rechecks step 3.
     */
    static void _lambda$initListener$10(SecondShareCarActivity activity, String text, int start, int before, int count) {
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
     * Same spaces-only rule for the name, then rechecks step 3.
     */
    static void _lambda$initListener$11(SecondShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.havacarNameEt.getText().toString().contains(" ")) {
            String[] split = activity.havacarNameEt.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的姓名");
                activity.havacarNameEt.setText("");
            }
        }
        activity.checkThird();
    }

    //根据输入的车位编号搜索匹配车位
    private void initPopWindow(String s) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("lotId", "" + info.getId());
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        if (!TextUtils.isEmpty(havecarFloor.getText().toString()))
            map.put("spaceFloor", floorList.get(selectionFloor).toString());
        else
            map.put("spaceFloor", "");
        map.put("spaceNo", s);
        subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getSearchParkList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<MatchCarBean>() {
                    @Override
                    public void onCompleted() {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                    }

                    @Override
                    public void onNext(MatchCarBean bean) {
                        Loading.dissmiss();
                        if (bean.getCode().equals("00000")) {
                            if (bean.getData() != null)
                                setPopWindow(bean.getData().getFloorList());
                        } else
                            Loading.showMessage(mActivity, bean.getInfo());
                    }
                });
    }

    //设置匹配车位数据
    final void setPopWindow(List<MatchCarBean.DataBean.FloorListBean> floorList) {
        matcheList.clear();
        if (floorList != null)
            matcheList.addAll(floorList);
        handleListView();
        FirstBg();
    }

    //显示匹配车位列表
    private void handleListView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sharecar_rv.setLayoutManager(manager);
        SearchCarAdapter searchCarAdapter = new SearchCarAdapter(matcheList);
        sharecar_rv.setAdapter(searchCarAdapter);
        searchCarAdapter.setOnItemClickListener(SecondShareCarActivity$$Lambda$14.lambdaFactory$(this));
        if (matcheList.size() > 0) {
            Log.e("444", "Sdas");
            if (matcheList.size() > 3) {
                sharecar_cv.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sharecar_cv.getLayoutParams();
                // post() defers the size change until the number field has been laid out, so its
                // height is known.
                havecarBianhao.post(SecondShareCarActivity$$Lambda$15.lambdaFactory$(this, layoutParams));
            } else {
                sharecar_cv.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sharecar_cv.getLayoutParams();
                sharecar_rv.post(SecondShareCarActivity$$Lambda$16.lambdaFactory$(this, layoutParams));
            }
        } else
            sharecar_cv.setVisibility(View.GONE);
    }

    /**
     * Picks a match with isChange set: fills the number, spaceId, the floor whose toString equals
     * the match's floor, and switches on the match's tag codes; tags already on stay on.
     */
    static void _lambda$handleListView$12(SecondShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.isChange = true;
        activity.sharecar_cv.setVisibility(View.GONE);
        activity.spaceId = "" + activity.matcheList.get(position).getId();
        activity.havecarBianhao.setText(activity.matcheList.get(position).getSpaceNo());
        activity.havecarBianhao.setSelection(activity.matcheList.get(position).getSpaceNo().length());
        for (int i = 0; i < activity.floorList.size(); i++) {
            if (activity.floorList.get(i).toString().equals("" + activity.matcheList.get(position).getSpaceFloor())) {
                activity.selectionFloor = i;
                activity.havecarFloor.setText("" + activity.floorList.get(i).getPickerViewText());
                activity.havecarFloor.setSelection(activity.floorList.get(i).getPickerViewText().length());
            }
        }
        if (!TextUtils.isEmpty(activity.matcheList.get(position).getTags())) {
            String[] split = activity.matcheList.get(position).getTags().split(",");
            for (int i = 0; i < activity.tagList.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals("" + activity.tagList.get(i).getCode()))
                        activity.tagList.get(i).setChoose(true);
                }
            }
            activity.tagAdapter.updateDatas(activity.tagList);
        }
        activity.isChange = false;
    }

    /**
     * Top margin is DataUtil.dp2px of the number field's height, right margin 30, height 240.
     */
    static void _lambda$handleListView$13(SecondShareCarActivity activity, FrameLayout.LayoutParams layoutParams) {
        layoutParams.setMargins(0, DataUtil.dp2px(activity.mActivity, activity.havecarBianhao.getHeight()), 30, 0);
        layoutParams.height = 240;
        activity.sharecar_cv.setLayoutParams(layoutParams);
    }

    /**
     * Same margin plus 150, with the height taken from sharecar_rv after it has laid out its rows.
     */
    static void _lambda$handleListView$14(SecondShareCarActivity activity, FrameLayout.LayoutParams layoutParams) {
        layoutParams.setMargins(0, DataUtil.dp2px(activity.mActivity, activity.havecarBianhao.getHeight()) + 150, 30, 0);
        layoutParams.height = activity.sharecar_rv.getHeight();
        activity.sharecar_cv.setLayoutParams(layoutParams);
    }

    /**
     * Sets the title and the right-hand text; the right text is hidden, though call() still
     * handles its tap.
     */
    @Override
    protected void initView() {
        commonTitle.setText("共享车位");
        commonRightTv.setText("共享说明");
        commonRightTv.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Rebuilds the seven days from Monday to Sunday, each at "00:00-24:00" and chosen when b is
     * true; the list order is the day index used by setSecondData and safeToServer. checkAll then
     * sets the all-share button and step 2.
     */
    private void setChooseTimeAdapter(boolean b) {
        shareWeekBeanList.clear();
        shareWeekBeanList.add(new ChooseWeek("周一", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周二", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周三", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周四", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周五", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周六", b, "00:00-24:00"));
        shareWeekBeanList.add(new ChooseWeek("周日", b, "00:00-24:00"));
        chooseShareTimeAdapter = new WeekAdapter(shareWeekBeanList);
        havecarTimeRv.setLayoutManager(new LinearLayoutManager(this));
        havecarTimeRv.setAdapter(chooseShareTimeAdapter);
        chooseShareTimeAdapter.setOnItemClickListener(SecondShareCarActivity$$Lambda$17.lambdaFactory$(this));

        chooseShareTimeAdapter.setOnImageCheckListener(SecondShareCarActivity$$Lambda$18.lambdaFactory$(this)

        );
        checkAll();

    }

    /**
     * Opens the time screen for the tapped day with request code 100 and type "1";
     * shareWeekPosition lets onActivityResult write the result back to that day.
     */
    static void _lambda$setChooseTimeAdapter$15(SecondShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.shareWeekPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("name", activity.shareWeekBeanList.get(position).getName());
        bundle.putString("time", activity.shareWeekBeanList.get(position).getTime());
        Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, activity.mActivity);
    }

    /**
     * Flips the day's chosen flag, refreshes the list and rechecks all-share and step 2.
     */
    static void _lambda$setChooseTimeAdapter$16(SecondShareCarActivity activity, int position) {
        if (activity.shareWeekBeanList.get(position).isChoose)
            activity.shareWeekBeanList.get(position).setChoose(false);
        else
            activity.shareWeekBeanList.get(position).setChoose(true);
        activity.chooseShareTimeAdapter.updateDatas(activity.shareWeekBeanList);
        activity.checkAll();
    }

    /**
     * Day index of the last time screen opened for a single day.
     */
    int shareWeekPosition;

    //设置是否是全部共享
    private void checkAll() {
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose()) {
                isAll = false;
                break;
            } else
                isAll = true;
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

    //弹出照相弹窗
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = view.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = view.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = view.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(SecondShareCarActivity$$Lambda$19.lambdaFactory$(this));
        cancleTv.setOnClickListener(SecondShareCarActivity$$Lambda$20.lambdaFactory$(this));
        pictureTv.setOnClickListener(SecondShareCarActivity$$Lambda$21.lambdaFactory$(this));
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();
    }

    /**
     * Camera choice: isCamare true makes onActivityResult add the shot to the current photos
     * instead of replacing them; camera and storage permissions are requested first.
     */
    static void _lambda$getBottomDialog$17(SecondShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = true;
        CheckPhone.checkPerssion(activity.mActivity, new CameraPermissionCallback(activity), Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void _lambda$getBottomDialog$18(SecondShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
    }

    /**
     * Gallery choice: isCamare false makes onActivityResult replace totalImageList with the
     * returned selection; the current list is passed to the chooser.
     */
    static void _lambda$getBottomDialog$19(SecondShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = false;
        ChooseImageHelper.choosePicture(activity.mActivity, 4, 2, activity.totalImageList);
    }

    /**
     * Handles three results: 188 carries photos, 100 comes from the time screen, and 1000 from the
     * plate chooser started in call().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // The gallery returns the whole selection, so the old list is dropped first. A camera
            // shot adds to it, after the entries blanked by deleteTotal are dropped.
            if (!isCamare) totalImageList.clear();
            for (int i = totalImageList.size() - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(totalImageList.get(i).getPath()))
                    totalImageList.remove(i);
            }
            // New picks are appended after the kept photos. setPicture copies one to four paths
            // into the slots; any other count leaves the slots unchanged.
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            totalImageList.addAll(dataList);
            setPicture(totalImageList);
            FirstBg();
            ifChoosePictures = true;
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Type "1" sets the day at shareWeekPosition; other types apply to each day flagged in
            // the returned shareList. A start holding a dash is already a range, so two ranges
            // join with a comma: "08:00-12:00" and "14:00-18:00" give "08:00-12:00,14:00-18:00",
            // while "08:00" and "18:00" give "08:00-18:00".
            if (data != null) {
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                String type = data.getStringExtra("type");
                if ("1".equals(type)) {
                    if (start.contains("-"))
                        shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                    else
                        shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                    chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
                } else {
                    ArrayList<ChooseWeek> shareList = (ArrayList<ChooseWeek>) data.getSerializableExtra("shareList");
                    for (int i = 0; i < shareList.size(); i++) {
                        if (shareList.get(i).isChoose()) {
                            if (start.contains("-"))
                                shareWeekBeanList.get(i).setTime(start + "," + end);
                            else
                                shareWeekBeanList.get(i).setTime(start + "-" + end);
                        }
                    }
                    chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
                }
            }

        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Plate result: the returned list replaces carNumList and is sorted. When a plate is
            // chosen while carId is still empty and the lot's isOnlineDoor is "1", a one-button
            // notice is shown.
            if (data != null) {
                boolean isChoose = false;
                carNumList = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
                for (int i = 0; i < carNumList.size(); i++) {
                    if (carNumList.get(i).isChoosed()) {
                        isChoose = true;
                        break;
                    } else
                        isChoose = false;
                }
                Collections.sort(carNumList);
                if (isChoose && TextUtils.isEmpty(carId)) {
                    if ((info != null && "1".equals(info.getIsOnlineDoor())) || info != null && "1".equals(info.getIsOnlineDoor())) {
                        CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this, "您已绑定车辆\n" +
                                "已为您开启车位托管", "", "", "我知道了", false, true, true, true);
                        dialogwithBtn.setOkListener(SecondShareCarActivity$$Lambda$22.lambdaFactory$(dialogwithBtn));
                        dialogwithBtn.show();
                    }
                }
                // Chosen plates are joined as in setSecondData. A non-empty id list that differs
                // from carId turns trust on, an empty one turns it off, and an unchanged one
                // leaves it: carId "12" becoming "12,15" turns it on.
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
    }

    //调用相册数据改变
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

    //检查第二步提交按钮
    private void checkSecond() {
        for (ChooseWeek weekBean : shareWeekBeanList) {
            if (weekBean.isChoose) {
                isSecondOk = true;
                havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_bg);
                break;
            } else {
                isSecondOk = false;
                havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }
    }

    /**
     * Dispatches taps from RxViewHelper.clicks by comparing the view with the bound fields.
     */
    @Override
    public void call(View view) {
        if (view == havecarFloorLL) {
            sharecar_cv.setVisibility(View.GONE);
            Picture.pictureShow(mActivity, floorList, selectionFloor, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLease) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarSubmit) {
            // Step-1 submit: photos are uploaded only when they changed; otherwise the form is
            // saved with step "2" straight away. The panel moves to step 2 now, and the save reply
            // moves it there again.
            if (isFirstOk) {
                if (!ifChoosePictures)
                    safeToServer("2", false, "0");
                else {
                    urlPath.clear();
                    sendPictures("2", false);
                }
                setBg(true, false);
                havacarSv.scrollTo(0, 0);
                step = "2";
                DataUtil.closeKeyBord(mActivity, view);
                ifChoosePictures = false;
                checkSecond();
            }
        } else if (view == havecarSencondeToFisrt) {
            step = "1";
            FirstBg();
            setBg(false, false);
        } else if (view == havecarSencondeToThird) {
            // Going to step 3 skips the upload when isOk says the URLs were already gathered.
            if (isSecondOk) {
                step = "3";
                if (isOk)
                    safeToServer("3", false, "0");
                else {
                    urlPath.clear();
                    sendPictures("3", false);
                }
                setBg(true, true);
                checkThird();
            }
        } else if (view == havecarThirdToSeconde) {
            step = "2";
            checkSecond();
            setBg(true, false);
        } else if (view == havecarThirdOk) {
            // Final submit sends step "4"; its reply shows a dialog that finishes the screen.
            if (isThirdOk) {
                step = "4";
                if (isOk)
                    safeToServer("4", true, "0");
                else {
                    urlPath.clear();
                    sendPictures("4", true);
                }
            }
        } else if (view == havecarCarnumAll) {
            // Opens the plate chooser with the current plates; the result comes back as request
            // 1000.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) carNumList);
            ARouter.getInstance().build("/ui/ChooseCarNumActivity").
                    with(bundle).
                    greenChannel().
                    navigation(mActivity, 1000);
        } else if (view == havecarTrust) {
            // Trust turns off freely but turns on only once a plate is shown.
            if (isTrust) {
                isTrust = false;
                havecarTrust.setImageResource(R.drawable.swift_off);
            } else {
                if (TextUtils.isEmpty(havecarCarnumAll.getText().toString()))
                    Loading.showMessage(mActivity, "请选择业主车牌");
                else {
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
        } else if (view == havecarShareagreement) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 100);
            bundle.putString("title", "车位分享协议");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (view == havecarShareCb) {
            checkThird();
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();
        } else if (view == sharecarChangeTv) {
            // Opens the time screen with type "2" to set several days at once; the result comes
            // back as request 100.
            ARouter.getInstance().build("/ui/ChooseTimeActivity").
                    withString("type", "2").
                    greenChannel().
                    navigation(mActivity, 100);
        } else if (view == commonBack) {
            // Same decision as onBackPressed, after closing the popup. With isFirstOk false it
            // goes to checkFist when info is set; with it true, step "1" without steps 2 and 3
            // ready goes to checkFist, and every other case asks through checkSecondToServer.
            sharecar_cv.setVisibility(View.GONE);
            if (!isFirstOk) {
                if (info != null)
                    checkFist();
            } else if (!isSecondOk && !isThirdOk && "1".equals(step))
                checkFist();
            else if (!isSecondOk && !isThirdOk && "2".equals(step))
                checkSecondToServer(step);
            else if (isSecondOk && !isThirdOk && "2".equals(step))
                checkSecondToServer(step);
            else if (isSecondOk && !isThirdOk && "3".equals(step))
                checkSecondToServer(step);
            else if (isSecondOk && isThirdOk)
                checkSecondToServer(step);
            else
                checkSecondToServer(step);
        } else if (view == commonRightTv) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("title", "共享说明");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }
    }


    //一键共享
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

    //发送图片
    private void sendPictures(String temp, boolean isFinish) {
        if (DataUtil.startLoginActivity()) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (!(selImageList.get(i).getPath()).startsWith("https") && !(selImageList.get(i).getPath()).startsWith("http")) {
                    TreeMap<String, String> paramMap = new TreeMap<>();
                    if (!TextUtils.isEmpty(selImageList.get(i).getPath())) {
                        File file = CompressHelper.getDefault(mActivity).
                                compressToFile(new File(selImageList.get(i).getPath()));
                        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                        paramMap.put("imgType", "2");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);
                        subscribe5 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                                .uploadImage1(DataUtil.getSignMap(paramMap), part)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new SecondShareCarUploadSubscriber(SecondShareCarActivity.this, temp, isFinish));
                    }
                } else {
                    // The message is handled after this loop returns, because upLoadHandler runs
                    // on the looper of the thread making this call.
                    Message message = new Message();
                    message.what = 1;
                    message.obj = selImageList.get(i).getPath();
                    Bundle bundle = new Bundle();
                    bundle.putString("temp", temp);
                    bundle.putBoolean("isFinish", isFinish);
                    message.setData(bundle);
                    upLoadHandler.sendMessage(message);
                }
            }
        }
    }

    //处理图片发送到服务器
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    urlPath.add((String) msg.obj);
                    String temp = msg.getData().getString("temp");
                    boolean isFinish = msg.getData().getBoolean("isFinish");
                    List<String> totalSize = new ArrayList<>();
                    for (int i = 0; i < totalImageList.size(); i++) {
                        if (!TextUtils.isEmpty(totalImageList.get(i).getPath()))
                            totalSize.add(totalImageList.get(i).getPath());
                    }
                    if (urlPath.size() == totalSize.size()) {
                        safeToServer(temp, isFinish, "0");
                        // isOk lets later steps and the back-save skip uploading again; it is set
                        // when the save is sent, not when its reply arrives.
                        isOk = true;
                    }
                    break;
                case 2:
                    isOk = false;
                    break;
            }
        }
    };

    //发送信息到服务器
    final void safeToServer(String stemp, boolean isFinish, String flag) {
        if (DataUtil.startLoginActivity()) {
            if ("4".equals(stemp)) {
                // Step "4" shows the submitting indicator before the request starts.
                Loading.Loadind(mActivity, "正在提交中");
            }
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("lotId", "" + info.getId());
            if (!TextUtils.isEmpty(spaceId) && !spaceId.equals("0") && spaceId != null) {
                paramMap.put("spaceId", spaceId);
            }
            paramMap.put("userType", "1");
            paramMap.put("spaceNo", havecarBianhao.getText().toString());
            // The floor value is the toString of the selected floorList entry.
            paramMap.put("spaceFloor", floorList.get(selectionFloor).toString());
            if ("1".equals(isOwnership)) {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
            } else {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", "");
            }
            paramMap.put("step", stemp);
            // Chosen tag codes are joined with commas and the trailing comma is cut: codes 3 and 7
            // give "3,7"; no chosen tag gives an empty string.
            boolean isTag = false;
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).isChoose()) {
                    isTag = true;
                    break;
                } else
                    isTag = false;
            }
            String tagId = "";
            if (isTag) {
                for (int i = 0; i < tagList.size(); i++) {
                    if (tagList.get(i).isChoose())
                        tagId = tagId + tagList.get(i).getCode() + ",";
                }
            }
            if (!TextUtils.isEmpty(tagId))
                paramMap.put("tags", tagId.substring(0, tagId.length() - 1));
            else
                paramMap.put("tags", tagId);
            // URLs fill authImgUrl1 onward in urlPath order; for zero or more than four URLs no
            // authImgUrl keys are sent.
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
            // Day flags come from shareWeekBeanList index 0 (mon) to 6 (sun).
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
            // Every day's range goes into weekData, chosen or not. A two-range time is split at
            // the comma and each part at the dash: "08:00-12:00,14:00-18:00" gives the 14:00-18:00
            // entry first, then 08:00-12:00; "00:00-24:00" gives one entry.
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
            paramMap.put("weekData", new Gson().toJson(list));
            paramMap.put("isAgree", "1");
            paramMap.put("userName", havacarNameEt.getText().toString());
            paramMap.put("userAddress", havecarAddress.getText().toString());
            paramMap.put("mobile", havecarPhone.getText().toString());
            // An unpriced lot ("0") sends the lot's own price; any other status sends the typed
            // price.
            if ("0".equals(info.getSpacePriceStatus())) {
                paramMap.put("spacePrice", info.getPrice() + "");
            } else {
                paramMap.put("spacePrice", havacarMoney.getText().toString());
            }

            paramMap.put("isShow", "1");
            paramMap.put("flag", flag);
            subscribe6 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .setApplyInfo(DataUtil.getSignMap(paramMap))
                    .map(body -> new Gson().fromJson(body.charStream(), SafeLot.class)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<SafeLot>() {
                        @Override
                        public void onCompleted() {
                            Loading.dissmiss();

                        }

                        @Override
                        public void onError(Throwable e) {
                            Loading.dissmiss();
                            Loading.showMessage(mActivity, "" + e);
                        }

                        @Override
                        public void onNext(SafeLot baseLogin) {
                            Loading.dissmiss();
                            if (baseLogin.getCode().equals("00000")) {
                                if (baseLogin.getData() != null) {
                                    // Step "1" comes from the back-save path and finishes after
                                    // 500 ms; "2" and "3" move the panel after 500 ms; any other
                                    // step, such as "4" from the final submit, shows a saved
                                    // dialog that finishes on OK.
                                    if ("1".equals(stemp)) {
                                        Loading.Loadind(mActivity, "正在提交设置");

                                        new Handler().postDelayed(() -> {
                                            Loading.dissmiss();
                                            Loading.showMessage(mActivity, "保存车位信息成功");
                                            finish();
                                        }, 500);
                                    } else if ("2".equals(stemp)) {
                                        havacarSv.scrollTo(0, 0);
                                        Loading.Loadind(mActivity, "正在提交中");
                                        new Handler().postDelayed(() -> {
                                            Loading.dissmiss();
                                            setBg(true, false);
                                            havacarSv.scrollTo(0, 0);
                                            step = "2";
                                            checkSecond();
                                        }, 500);
                                    } else if ("3".equals(stemp)) {
                                        Loading.Loadind(mActivity, "正在提交中");
                                        new Handler().postDelayed(() -> {
                                            Loading.dissmiss();
                                            step = "3";
                                            setBg(true, true);
                                            checkThird();
                                        }, 500);
                                    } else {
                                        CSDDialogwithBtn savedDialog = new CSDDialogwithBtn(mActivity, "保存成功", "", "", "确定", false, true);
                                        savedDialog.setOkListener(() -> { savedDialog.dismiss(); finish(); });
                                        savedDialog.show();
                                    }
                                }
                            } else
                                Loading.showMessage(mActivity, baseLogin.getInfo());

                        }
                    });
        }
    }

    //picker的回调
    @Override
    public void onSure(int position) {
        selectionFloor = position;
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        FirstBg();
    }

    @Override
    public void onTimeSure(Date date) {
        if (date.getTime() < (new Date().getTime())) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");
        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg();
        }
    }


    /**
     * Same branches as the back icon in call(): leaving may first ask to save, through checkFist
     * on step 1 or checkSecondToServer later.
     */
    @Override
    public void onBackPressed() {
        if (!isFirstOk) {
            if (info != null)
                checkFist();
        } else if (!isSecondOk && !isThirdOk && "1".equals(step))
            checkFist();
        else if (!isSecondOk && !isThirdOk && "2".equals(step))
            checkSecondToServer(step);
        else if (isSecondOk && !isThirdOk && "2".equals(step))
            checkSecondToServer(step);
        else if (isSecondOk && !isThirdOk && "3".equals(step))
            checkSecondToServer(step);
        else if (isSecondOk && isThirdOk)
            checkSecondToServer(step);
        else
            checkSecondToServer(step);
    }

    //返回时的判断
    private void checkFist() {
        if ("1".equals(info.getStatus() + "")) {
            if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
                csdDialogwithBtn.setOkListener(SecondShareCarActivity$$Lambda$23.lambdaFactory$(this, csdDialogwithBtn));
                csdDialogwithBtn.setNoListener(SecondShareCarActivity$$Lambda$24.lambdaFactory$(this, csdDialogwithBtn));

                csdDialogwithBtn.show();
            } else
                finish();
        } else {
            if (!TextUtils.isEmpty(havacarMoney.getText().toString()) && !TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
                csdDialogwithBtn.setOkListener(SecondShareCarActivity$$Lambda$25.lambdaFactory$(this, csdDialogwithBtn));
                csdDialogwithBtn.setNoListener(SecondShareCarActivity$$Lambda$26.lambdaFactory$(this, csdDialogwithBtn));
                csdDialogwithBtn.show();
            } else
                finish();
        }
    }

    /**
     * Yes: uploads the photos and saves with step "1", whose reply finishes the screen.
     */
    static void _lambda$checkFist$20(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.urlPath.clear();
        activity.sendPictures("1", true);
    }

    /**
     * No: leaves without saving.
     */
    static void _lambda$checkFist$21(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    /**
     * Same as the yes handler for status "1": upload, then save with step "1".
     */
    static void _lambda$checkFist$22(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.urlPath.clear();
        activity.sendPictures("1", true);
    }

    /**
     * Same as the no handler for status "1".
     */
    static void _lambda$checkFist$23(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    /**
     * Offers to save at the current step before leaving.
     */
    private void checkSecondToServer(String step) {
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
        csdDialogwithBtn.setOkListener(SecondShareCarActivity$$Lambda$27.lambdaFactory$(this, csdDialogwithBtn, step));
        csdDialogwithBtn.setNoListener(SecondShareCarActivity$$Lambda$28.lambdaFactory$(this, csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    /**
     * Yes: saves directly when isOk marks the URLs as gathered, and uploads first otherwise. The
     * reply for step "2" or "3" moves the panel rather than finishing.
     */
    static void _lambda$checkSecondToServer$24(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn, String step) {
        csdDialogwithBtn.dismiss();
        if (activity.isOk)
            activity.safeToServer(step, true, "0");
        else {
            activity.urlPath.clear();
            activity.sendPictures(step, true);
        }
    }

    /**
     * No: finishes without saving.
     */
    static void _lambda$checkSecondToServer$25(SecondShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    /**
     * Consumes press and move on the popup card so they do not reach the views behind it; other
     * actions pass on.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:                // 当屏幕检测到第一个触点按下之后触发
                return true;                            // true 表示将此事件处理完毕不允许别的view来处理。
            case MotionEvent.ACTION_MOVE:                // 当触点在屏幕上移动时触发
                return true;
            default:
                return false;
        }
    }

    /**
     * Stops any request still running, so no reply reaches the views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        if (subscribe1 != null && !subscribe1.isUnsubscribed())
            subscribe1.unsubscribe();
        if (subscribe2 != null && !subscribe2.isUnsubscribed())
            subscribe2.unsubscribe();
        if (subscribe3 != null && !subscribe3.isUnsubscribed())
            subscribe3.unsubscribe();
        if (subscribe4 != null && !subscribe4.isUnsubscribed())
            subscribe4.unsubscribe();
        if (subscribe5 != null && !subscribe5.isUnsubscribed())
            subscribe5.unsubscribe();
        if (subscribe6 != null && !subscribe6.isUnsubscribed())
            subscribe6.unsubscribe();
    }
}
