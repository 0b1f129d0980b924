/*
 * Runs a three-step form that registers a parking space of the lot passed in the intent for
 * sharing, and saves it to the server. Step one holds floor, space number, area, height limit, use
 * right with its end date, price and up to four proof images. Step two holds per-weekday share
 * times, bound car plates and the trust switch, and step three holds name, address, phone, a
 * chosen answer and the agreement checkbox. Field edits rerun FirstBg, checkSecond or checkThird,
 * which set isFirstOk, isSecondOk or isThirdOk and paint the buttons, while setBg and the step
 * field decide which panel shows. A save goes through sendPictures, whose remote URLs reach
 * upLoadHandler, which calls safeToServer once urlPath matches the image count; a record fetched
 * by getSafeInfo is written back into all three panels by setData and its helpers.
 */
package com.garroria.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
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
import com.garroria.adapter.SearchCarAdapter;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.adapter.WeekAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddWeek;
import com.garroria.bean.AnswerListBean;
import com.garroria.bean.BaseBean;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.CommitBean;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.MatchCarBean;
import com.garroria.bean.NearQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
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

/*
 *  Description :添加共享车位
 */
@Route(path = "/ui/ShareCarActivity")
public class ShareCarActivity extends BaseActivity implements Action1<View>, Picture.onSureListener, Picture.onTimeSureListener, View.OnTouchListener {


    /**
     * Step-two panel, visible only in the setBg(true, false) state.
     */
    @BindView(R2.id.havecar_cl)
    ConstraintLayout havecarCl;
    @BindView(R2.id.havecar_share_agreement)
    TextView havecarShareagreement;
    /**
     * Agreement checkbox; checkThird requires it to be checked, and a click on it reruns
     * checkThird through call.
     */
    @BindView(R2.id.havecar_share_cb)
    CheckBox havecarShareCb;
    @BindView(R2.id.havacar_nameEt)
    EditText havacarNameEt;
    @BindView(R2.id.havecar_address)
    EditText havecarAddress;
    @BindView(R2.id.havecar_attention)
    LinearLayout havecarAttention;
    @BindView(R2.id.havecar_second_hint)
    TextView havecarSecondHint;
    @BindView(R2.id.havecar_sencondHint)
    TextView havecarSencondHint;
    @BindView(R2.id.havecar_shareTime)
    TextView havecarSharetime;
    @BindView(R2.id.havecar_sencode_toFisrt)
    ImageView havecarSencondeToFisrt;
    /**
     * Step-two save button; checkSecond paints its background, and call acts on it only while
     * isSecondOk is true.
     */
    @BindView(R2.id.havecar_sencode_toThird)
    TextView havecarSencondeToThird;
    @BindView(R2.id.havecar_sencode_LL)
    LinearLayout havecarSencondeLL;
    @BindView(R2.id.havecar_thirdIsPhone_LL)
    LinearLayout havecarThirdIsPhoneLL;
    @BindView(R2.id.havecar_thirdPhone_LL)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R2.id.havecar_third_toSencode)
    ImageView havecarThirdToSeconde;
    @BindView(R2.id.havecar_phone)
    EditText havecarPhone;
    /**
     * Step-three submit button, painted by checkThird and acted on only while isThirdOk is true.
     */
    @BindView(R2.id.havecar_ok)
    TextView havecarThirdOk;
    @BindView(R2.id.havecar_third_LL)
    LinearLayout havecarThirdLL;
    @BindView(R2.id.havecar_sencond)
    TextView havecarSecond;
    @BindView(R2.id.havecar_line)
    TextView havecarLine;
    /**
     * Price row, visible only when the lot's spacePriceStatus is "1"; setData also fills it with
     * the lot's price.
     */
    @BindView(R2.id.havacarMoneyLL)
    LinearLayout havecarMoneyLL;
    @BindView(R2.id.havecar_line3)
    TextView havecarLine2;
    @BindView(R2.id.havecar_line4)
    TextView havecarLine4;
    @BindView(R2.id.havecar_third)
    TextView havecarThird;
    @BindView(R2.id.havecar_time)
    TextView havecarTime;
    @BindView(R2.id.havecar_user)
    TextView havecarUser;
    @BindView(R2.id.havacar_cp)
    LinearLayout havacarCp;
    @BindView(R2.id.havecarvocher_cl)
    ConstraintLayout havecarVocherCl;
    @BindView(R2.id.floor_line)
    LinearLayout floor_line;
    @BindView(R2.id.toolbar_back)
    ImageView commonBack;
    @BindView(R2.id.toolbar_title)
    TextView commonTitle;
    @BindView(R2.id.include)
    FrameLayout commonFl;
    /**
     * Card that holds the space search results; setPopWindow shows it, most taps and scrolling
     * hide it, and onTouch consumes presses on it.
     */
    @BindView(R2.id.shareCar_el)
    CardView sharecar_cv;
    @BindView(R2.id.shareCar_rv)
    RecyclerView sharecar_rv;//搜索到的车位列表
    @BindView(R2.id.black)
    TextView commonLine;
    /**
     * Height entry row; the height radio shows or hides it, and setFirstData shows it only when
     * the saved height is above zero.
     */
    @BindView(R2.id.share_shareLL)
    LinearLayout shareLl;
    @BindView(R2.id.share_high)
    TextView shareHigh;
    @BindView(R2.id.price_line)
    LinearLayout price_line;

    @BindView(R2.id.toolbar_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.toolbar_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.sharecar_allshare)
    TextView sharecarAllshareTv;
    @BindView(R2.id.sharecar_change)
    TextView sharecarChangeTv;
    @BindView(R2.id.havecat_isphone)
    ImageView havecatIsphone;
    @BindView(R2.id.havecar_time_rv)
    CustomRecyclerView havecarTimeRv;
    @BindView(R2.id.share_et)
    EditText shareEt;//共享高度
    @BindView(R2.id.havecar_haveHint)
    TextView haveHint;
    @BindView(R2.id.havecar_trust)
    ImageView havecarTrust;

    @Override
    protected int initRootView() {
        return R.layout.activity_sharecar;
    }

    @Override
    protected void initTitle() {

    }

    @BindView(R2.id.havecar_bianhao)
    EditText havecarBianhao;
    @BindView(R2.id.havacar_money)
    EditText havacarMoney;
    @BindView(R2.id.havecar_dime_rp)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.havecar_dime_yes)
    RadioButton havecarDimeYes;
    @BindView(R2.id.havecar_juri_yes)
    RadioButton havecarJuriYes;
    @BindView(R2.id.havecar_juri_no)
    RadioButton havecarJuriNo;
    @BindView(R2.id.havecar_juri_rp)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.havecar_dime_no)
    RadioButton havecarDimeNo;
    /**
     * Shows the chosen floor's picker text; FirstBg and initPopWindow only test whether it is
     * non-empty, while the value sent is taken from floorList at selectionFloor.
     */
    @BindView(R2.id.havecar_floor)
    EditText havecarFloor;
    @BindView(R2.id.havecar_lease_tv)
    EditText havecarLeaseTv;
    /**
     * Step-one panel, visible only in the setBg(false, false) state.
     */
    @BindView(R2.id.fist)
    LinearLayout fist;
    @BindView(R2.id.lease_line)
    LinearLayout lease_line;
    @BindView(R2.id.havecar_low)
    LinearLayout havecarFloorLL;
    @BindView(R2.id.havecar_lease)
    LinearLayout havecarLease;
    /**
     * Step-one save button, visible only on the step-one panel and painted by FirstBg.
     */
    @BindView(R2.id.havecar_submit)
    TextView havecarSubmit;
    /**
     * Shows the answer list through setRecyAdapter; setData makes it visible.
     */
    @BindView(R2.id.havecar_carNum_rv)
    RecyclerView havecarCarRv;
    @BindView(R2.id.vocher_rv)
    CustomRecyclerView havecarVocherRv;//车位凭证图片
    /**
     * Comma-joined chosen plates; tapping it opens the car chooser, and the trust switch refuses
     * to turn on while it is empty.
     */
    @BindView(R2.id.havecar_carNumAll_tv)
    TextView havecarCarnumAll;

    @BindView(R2.id.shareCar_sv)
    NestedScrollView havacarSv;

    //高度限制
    @BindView(R2.id.havecar_highRp)
    RadioGroup havecarHighRp;
    @BindView(R2.id.havecar_highYes)
    RadioButton havecarHighYes;
    @BindView(R2.id.havecar_highNo)
    RadioButton havecarHighNo;
    /**
     * Plate selection container, shown by setData only for lots whose isOnlineDoor is "1".
     */
    @BindView(R2.id.havecar_carNumAll_ll)
    LinearLayout havecarTg;


    /**
     * Step readiness flags recomputed by FirstBg, checkSecond and checkThird; call acts on the
     * save buttons only while the matching flag is true, and onBackPressed picks its prompt from
     * them together with step.
     */
    public boolean isFirstOk;
    boolean isSecondOk;
    boolean isThirdOk;
    /**
     * Floors from getFloorList in picker order; saves and searches send
     * floorList.get(selectionFloor).toString(), so a save needs this list to be non-empty.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * Index into floorList, set by onSure or by matching a saved or picked floor; it stays 0 until
     * one of those runs.
     */
    int selectionFloor;
    /**
     * Images that count for step one; hasImage and upLoadHandler look only at entries with
     * non-empty paths, because deleteTotal blanks entries instead of removing them.
     */
    List<LocalMedia> totalImageList = new ArrayList<>();

    BottomDialog mBottomPhotoDialog;
    /**
     * Read by onActivityResult: a gallery result replaces totalImageList, while a camera result is
     * appended after blank entries are dropped.
     */
    boolean isCamare;//选择图片还是照相

    /**
     * Remote image URLs for the next save; the list is cleared before each sendPictures run and
     * refilled in arrival order, and that order is what safeToServer maps to authImgUrl1 to
     * authImgUrl4.
     */
    private List<String> urlPath = new ArrayList<>();//保存图片的值
    /**
     * While true, the space-number watcher skips its search and keeps spaceId; code that fills the
     * number field sets it before the fill and resets it after.
     */
    boolean isChange;

    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * 共享时间
     */
    List<ChooseWeek> shareWeekBeanList = new ArrayList<>();
    /**
     * Adapter over shareWeekBeanList, whose seven rows run from Monday at index 0 to Sunday at 6;
     * setSecondData, onActivityResult and safeToServer index the rows by those positions.
     */
    WeekAdapter chooseShareTimeAdapter;

    /**
     * Row whose time the chooser edits when opened with request code 100 and type "1";
     * onActivityResult writes the returned time into it.
     */
    int shareWeekPosition;
    /**
     * Answer rows from getAnswer; the chosen answer is kept as each bean's choose flag.
     */
    List<AnswerListBean.DataBean.AnsversBean> dataList = new ArrayList<>();//常见问题的值
    AnswerAdapter mAdapter;
    /**
     * Saved record from getSafeInfo; setFirstData, setSecondData and getFloorList read it, so it
     * must be set before they use it.
     */
    HaveCarBean.DataBean dataBean;

    //已选择的车牌
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();
    //编号对应的车位的值
    public List<MatchCarBean.DataBean.FloorListBean> matcheList = new ArrayList<>();
    /**
     * Grid adapter over selImageList, created anew by each setRecyclerViewData call.
     */
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;
    /**
     * Four slots after setRecyclerViewData, one per grid cell; an empty path marks a free cell,
     * and setPicture and deleteTotal rewrite the slots with the filled paths at the front.
     */
    List<LocalMedia> selImageList;

    /**
     * Flags held as "0" or "1" strings and sent as spaceArea, isHighLimit and authType; the radio
     * listeners, setFirstData and a picked search result set them.
     */
    public String isCuBe = "0";
    public String isHeight = "0";//高度限制
    public String isOwnership = "0";//是否有使用权
    String api = null;

    /**
     * Current step, "1" to "3", or "4" after the final submit; it comes from the saved record or
     * the navigation buttons, and checkSecondToServer saves with it when leaving.
     */
    String step = "1";
    /**
     * Id of a matched space, set from a saved record or a picked search result and cleared when
     * the user edits the number; safeToServer sends it only when non-empty and not "0".
     */
    String spaceId = "";//车位id,后台给的
    /**
     * Chosen answer id and its free text; checkThird requires reasonId, and also requires reason
     * when the last answer is chosen.
     */
    private String reasonId = "";
    private String reason = "";

    /**
     * Subscriptions of the network calls, cancelled in onDestroy; each field holds only the latest
     * call started through it.
     */
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private Subscription subscribe4;
    private Subscription subscribe5;
    private Subscription subscribe;
    /**
     * Trust switch state; it is sent as isTrust only for online-door lots, with checkinCarId
     * carrying carId while it is on.
     */
    boolean isTrust;//车位托管


    /**
     * Lot read from the "CARINFO" extra; FirstBg and checkThird do nothing while it is null, and
     * the requests and the save read its id.
     */
    private NearQuarterBean.DataBean info;

    /**
     * Order matters here: getIntentValue must fill info before the delayed getSafeInfo, and
     * setChooseTimeAdapter must build the seven weekday rows before a saved record is written into
     * them.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getAnswer();
        getFloorList();
        getIntentValue();
        setChooseTimeAdapter(true);
        // getSafeInfo runs 200 ms later, which gives the floor and answer requests started above
        // time to fill floorList and dataList. setFirstData and setThirdData match against those
        // lists; a floor list that arrives later is matched in getFloorList, while an answer list
        // that arrives later is not restored.
        new Handler().postDelayed(ShareCarGetSafeInfo.create(this), 200);

    }

    /**
     * 获取楼层列表
     */
    private void getFloorList() {
        // Fetches floors with an empty, signed parameter map; a network error is dropped and
        // leaves floorList empty, so the floor picker then has no entries.
        TreeMap<String, String> map = new TreeMap<>();
        // The raw body is parsed into FloorList with Gson in the map step.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(map)).map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<FloorList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FloorList floorListBeen) {
                        // A code of "00000" takes the success path; any other code shows the
                        // server's info text.
                        if ("00000".equals(floorListBeen.getCode())) {
                            if (floorListBeen.getData() != null) {
                                // Appends to the list; only initData requests floors, so the list
                                // is filled once per screen.
                                floorList.addAll(floorListBeen.getData().getFloorList());
                                // A saved record that arrived first is matched now, as in
                                // setFirstData.
                                for (int i = 0; dataBean != null && i < floorList.size(); i++) {
                                    // Compares the saved spaceFloor with each entry's toString();
                                    // with no break, the last equal entry wins.
                                    if (dataBean.getSpaceFloor().equals(floorList.get(i).toString())) {
                                        selectionFloor = i;
                                        havecarFloor.setText(floorList.get(i).getPickerViewText());
                                        FirstBg();
                                    }
                                }
                            }
                        } else {
                            Loading.showMessage(mActivity, floorListBeen.getInfo());
                        }
                    }
                });

    }

    /**
     * Loads the answer list with type 4 only when DataUtil.startLoginActivity() returns true;
     * errors are ignored, which leaves dataList and the answer panel empty.
     */
    private void getAnswer() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("type", 4 + "");
            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getAnwswerList(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<AnswerListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(AnswerListBean answerListBean) {

                            getData(answerListBean);
                        }
                    });
        }
    }

    //获取常见问题的值
    final void getData(AnswerListBean answerListBean) {
        // Clearing first means that a reply with no answers or a failing code leaves dataList
        // empty, and initAdapter is then not called.
        dataList.clear();
        if (answerListBean.getCode().equals("00000")) {
            if (answerListBean.getData() != null && answerListBean.getData().getAnsvers().size() > 0) {
                dataList.addAll(answerListBean.getData().getAnsvers());
                initAdapter();
            }
        } else {
            Loading.showMessage(mActivity, answerListBean.getInfo());
        }
    }

    //初始化常见问题的adapter
    private void initAdapter() {
        // Creates the adapter once and afterwards only pushes the list; both listeners are set
        // again on every call.
        if (mAdapter == null) {
            mAdapter = new AnswerAdapter(dataList, "2", mActivity);
            setRecyAdapter(mAdapter);
        } else {
            mAdapter.updateDatas(dataList);
        }
        mAdapter.setOnItemClickListener(ShareCarInitAdapterClick.create(this));
        mAdapter.setTextListener(ShareCarInitAdapterText.create(this));

    }

    /**
     * Answer tap: makes the tapped row the only chosen one, records its id as reasonId and its
     * index in positionTanswer, then reruns checkThird, which demands free text only when that
     * index is the last row.
     */
    static void _lambda$initAdapter$0(ShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.reasonId = activity.dataList.get(position).getId() + "";
        activity.positionTanswer = position;
        for (AnswerListBean.DataBean.AnsversBean bean : activity.dataList) {
            bean.setChoose(false);
        }
        activity.dataList.get(position).setChoose(true);
        activity.mAdapter.updateDatas(activity.dataList);
        activity.checkThird();
    }

    /**
     * Free-text reply from the adapter, stored as reason and then checked by checkThird.
     */
    static void _lambda$initAdapter$1(ShareCarActivity activity, String text) {
        activity.reason = text;
        activity.checkThird();
    }

    /**
     * 设置recycler
     */
    private void setRecyAdapter(AnswerAdapter mAdapter) {
        // Answers are listed vertically in havecarCarRv.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        havecarCarRv.setLayoutManager(linearLayoutManager);
        //设置适配器
        havecarCarRv.setAdapter(mAdapter);

    }

    /**
     * Index of the chosen answer; it starts at 0 and is compared with dataList.size() - 1 by
     * checkThird and setThirdData.
     */
    int positionTanswer;

    /**
     * 安全认证信息
     */
    final void getSafeInfo() {
        // Runs when info is set or the login check passes; the request itself reads info.getId(),
        // so info is needed in both cases.
        if (info != null || DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("lotId", info.getId() + "");
            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getApplyInfo(DataUtil.getSignMap(paramMap)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HaveCarBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(HaveCarBean haveCarBean) {

                            // Three outcomes: success with data stores dataBean before setData, so
                            // setFirstData and setSecondData can read it; success without data
                            // fills defaults; any other code fills defaults and forces the
                            // step-one panel. A network error changes nothing.
                            if ("00000".equals(haveCarBean.getCode())) {

                                if (haveCarBean.getData() != null) {
                                    dataBean = haveCarBean.getData();
                                    //获取数据
                                    setData(haveCarBean.getData());
                                    havecarName.setText(info.getName());
                                } else {
                                    havecarName.setText(info.getName());
                                    setData(null);
                                }
                            } else {
                                havecarName.setText(info.getName());
                                setData(null);
                                setBg(false, false);
                            }
                        }
                    });
        }
    }


    /**
     * 设置数据
     */
    final void setData(HaveCarBean.DataBean data) {

        /**
         * 判断当前车位是否收费
         */

        if ("1".equals(info.getSpacePriceStatus())) {
            // Paid lot: the price row shows the lot's price with the cursor after it, e.g. a price
            // text of "15" puts the cursor at 2.
            havecarMoneyLL.setVisibility(View.VISIBLE);
            floor_line.setVisibility(View.VISIBLE);
            price_line.setVisibility(View.VISIBLE);
            havacarMoney.setText(info.getPrice() + "");
            havacarMoney.setSelection((info.getPrice() + "").length());
        } else {
            havecarMoneyLL.setVisibility(View.GONE);
            floor_line.setVisibility(View.GONE);
            price_line.setVisibility(View.GONE);
        }

        // Step-three contact rows are reset to the phone-entry layout on every setData call.
        havecarThirdPhoneLL.setVisibility(View.VISIBLE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
        havecarThirdHint.setVisibility(View.VISIBLE);
        havecarCarRv.setVisibility(View.VISIBLE);//常见问题


        /**
         * 根据是否线上开门显示托管相关控件
         */
        if ("1".equals(info.getIsOnlineDoor())) {
            // Plate selection, trust row and their hint appear only for lots whose isOnlineDoor is
            // "1"; safeToServer likewise sends trust data only for those lots.
            havecarTg.setVisibility(View.VISIBLE);
            havacarCp.setVisibility(View.VISIBLE);
            haveHint.setVisibility(View.VISIBLE);
        } else {
            havecarTg.setVisibility(View.GONE);
            havacarCp.setVisibility(View.GONE);
            haveHint.setVisibility(View.GONE);
        }

        havecarName.setText(info.getName());

        /**
         * 添加泊位图片
         */
        initRv(data);

        /**
         * 设置backgroud
         */
        if (data != null) {
            // The saved step chooses the panel first, and a step outside "1" to "3" leaves the
            // panel as it is. The three fill methods then run whatever the step, so going back to
            // an earlier panel shows saved values; setSecondData and setThirdData recompute their
            // step at the end, while setFirstData does not call FirstBg itself.
            step = data.getStep();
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
            setFirstData(data);
            setSecondData(data);
            setThirdData(data);
        }
    }

    /**
     * 设置第二步的数据
     *
     * @param data
     */
    private void setSecondData(HaveCarBean.DataBean data) {
        // Any day value other than "0", null included, counts as chosen; rows are indexed Monday 0
        // to Sunday 6, as built by setChooseTimeAdapter.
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

        // Merges entries that share a week number into the earlier one: starts and ends are
        // appended with commas and the later entry is removed, and walking j downward keeps the
        // indices valid while removing. E.g. (0, 08:00-12:00) and (0, 13:00-18:00) become (0,
        // start "08:00,13:00", end "12:00,18:00"). It works on dataBean, which getSafeInfo set to
        // this same record before calling setData.
        for (int i = 0; i < dataBean.getWeekData().size() - 1; i++) {
            for (int j = dataBean.getWeekData().size() - 1; j > i; j--) {
                if (dataBean.getWeekData().get(j).getWeek() == (dataBean.getWeekData().get(i).getWeek())) {
                    dataBean.getWeekData().get(i).setStartTime(dataBean.getWeekData().get(i).getStartTime() + "," + dataBean.getWeekData().get(j).getStartTime());
                    dataBean.getWeekData().get(i).setEndTime(dataBean.getWeekData().get(i).getEndTime() + "," + dataBean.getWeekData().get(j).getEndTime());
                    dataBean.getWeekData().remove(j);

                }
            }
        }


        // Merged entry i goes to row i, so list position, not getWeek(), picks the row. The
        // example above yields "08:00-12:00,13:00-18:00" from the first two ranges, and a single
        // range yields "08:00-12:00"; this is the format onActivityResult writes and safeToServer
        // splits.
        for (int i = 0; i < dataBean.getWeekData().size(); i++) {
            if (dataBean.getWeekData().get(i).getStartTime().contains(",")) {
                String[] start = dataBean.getWeekData().get(i).getStartTime().split(",");
                String[] end = dataBean.getWeekData().get(i).getEndTime().split(",");
                shareWeekBeanList.get(i).setTime(start[0] + "-" + end[0] + "," + start[1] + "-" + end[1]);
            } else {
                shareWeekBeanList.get(i).setTime(dataBean.getWeekData().get(i).getStartTime() + "-" + dataBean.getWeekData().get(i).getEndTime());
            }

        }
        // Updates the all-share button and step-two readiness from the restored day flags.
        checkAll();

        if (chooseShareTimeAdapter != null) {
            chooseShareTimeAdapter.notifyDataSetChanged();
        }
        // Trust is off only for "0"; any other value turns it on.
        if ("0".equals(data.getIsTrust())) {
            isTrust = false;
            havecarTrust.setImageResource(R.drawable.swift_off);
        } else {
            isTrust = true;
            havecarTrust.setImageResource(R.drawable.switch_parkingspace);
        }
        // Replaces carNumList with the saved cars, sorts them by the bean's own ordering, marks
        // each one chosen and builds the plate text and carId side by side. E.g. plates A and B
        // with ids 3 and 7 give "A,B" and carId "3,7"; onActivityResult later compares a new
        // selection with carId.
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
            // Drops the trailing comma that the loop leaves on both strings.
            if (!TextUtils.isEmpty(carNumber)) {
                carNumber = carNumber.substring(0, carNumber.length() - 1);
                carId = carId.substring(0, carId.length() - 1);
            }
            havecarCarnumAll.setText(carNumber);
        } else {
            // No saved cars leaves carId empty, which lets a later car-chooser result show the
            // trust dialog.
            carId = "";

        }
    }

    /**
     * 设置第一步的数据
     *
     * @param haveCarBean
     */

    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        // Picks the floor whose toString() equals the saved spaceFloor; with no match, or with
        // floors not loaded yet, the field stays as it was and getFloorList matches it later.
        for (int i = 0; i < floorList.size(); i++) {
            if (haveCarBean.getSpaceFloor().equals(floorList.get(i).toString())) {
                selectionFloor = i;
                havecarFloor.setText(floorList.get(i).getPickerViewText());
                havecarFloor.setSelection(floorList.get(i).getPickerViewText().length());
            }
        }
        // isChange stays true while the number is written, so its watcher neither clears spaceId
        // nor starts a search; it is reset at the end of the method.
        isChange = true;
        havecarBianhao.setText(haveCarBean.getSpaceNo());
        havecarBianhao.setSelection(haveCarBean.getSpaceNo().length());
        havacarMoney.setText(haveCarBean.getSpacePrice());

        // spaceArea "1" checks yes; any other value checks no.
        if ("1".equals(haveCarBean.getSpaceArea())) {
            havecarDimeNo.setChecked(false);
            havecarDimeYes.setChecked(true);
            isCuBe = "1";
        } else {
            havecarDimeNo.setChecked(true);
            havecarDimeYes.setChecked(false);
            isCuBe = "0";
        }

        // The height limit is read from dataBean; a limited space shows the height row only when
        // the saved height parses above zero, e.g. "2.1" shows it and "0" leaves the row as it
        // was.
        if ("0".equals(dataBean.getIsHighLimit())) {

            shareLl.setVisibility(View.GONE);

            havecarHighNo.setChecked(true);
            havecarHighYes.setChecked(false);
            isHeight = "0";
        } else {
            if (Double.parseDouble(dataBean.getHigh()) > 0) {
                shareLl.setVisibility(View.VISIBLE);
                shareEt.setText(haveCarBean.getHigh());
                shareEt.setSelection(haveCarBean.getHigh().length());
            }
            havecarHighNo.setChecked(false);
            havecarHighYes.setChecked(true);
            isHeight = "1";

        }


        // Concatenating with "" lets authType be compared as text; use right "1" also restores the
        // lease end date.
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

        // Keeps the saved space id, which safeToServer then sends as spaceId.
        if (!TextUtils.isEmpty(dataBean.getSpaceId() + "") && dataBean.getSpaceId() != null) {
            spaceId = dataBean.getSpaceId() + "";
        }

        isChange = false;
    }

    /***
     * 设置第三步的数据
     */
    private void setThirdData(HaveCarBean.DataBean data) {
        // Only non-empty saved values overwrite name, address and phone, each with the cursor
        // moved to its end.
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

        // Restores the answer by id: the last row whose id text equals reasonCode is marked
        // chosen, and pisition stays 0 when nothing matches.
        reasonId = data.getReasonCode();
        reason = data.getReason();
        int pisition = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (reasonId.equals(dataList.get(i).getId() + "")) {
                dataList.get(i).setChoose(true);
                pisition = i;
                positionTanswer = i;
            }
        }

        // Builds the adapter if no answer reply arrived earlier, so the calls on mAdapter below
        // have an object.
        if (mAdapter == null) {
            initAdapter();
        }
        // When the restored answer is the last row, the one that demands free text, the saved
        // reason is put back into the adapter's text.
        if (pisition == dataList.size() - 1) {
            mAdapter.setText(data.getReason());
        }
        mAdapter.updateDatas(dataList);
        checkThird();
    }

    /**
     * 第三步是否高亮显示
     */

    private void checkThird() {
        // Step three is ready when name, address and a phone accepted by DataUtil.isMobileNO are
        // filled, the agreement is checked and an answer is chosen; the last answer also needs
        // reason text. While info is null nothing is recomputed.
        if (info != null) {
            if (!TextUtils.isEmpty(havacarNameEt.getText().toString()) && !TextUtils.isEmpty(havecarAddress.getText().toString())

                    && havecarShareCb.isChecked() && !TextUtils.isEmpty(havecarPhone.getText().toString()) && havecarShareCb.isChecked()

                    && !TextUtils.isEmpty(reasonId) && DataUtil.isMobileNO(havecarPhone.getText().toString())) {
                // E.g. with five answers, positionTanswer 4 needs reason text, while
                // positionTanswer 2 does not.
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

    @BindView(R2.id.havecar_ll)
    LinearLayout havecarLl;
    @BindView(R2.id.havecar_first)
    TextView havecarFirst;
    @BindView(R2.id.havecar_name)
    TextView havecarName;
    @BindView(R2.id.havecar_info)
    TextView havecarInfo;

    @BindView(R2.id.havecar_third_ok)
    TextView havecarThirdHint;

    @BindView(R2.id.havecar_vocher)
    TextView havecarVocher;

    /**
     * 很据数值判断各个界面显示
     * true true 第三步显示 第一步和第二步隐藏
     *
     * @param isSenconde
     * @param third
     */
    public void setBg(boolean isSenconde, boolean third) {
        // setBg(true, true) shows step three, setBg(true, false) step two, and a false first
        // argument shows step one whatever the second is. Each state also recolors the step
        // header: the second and third markers, their labels and the connecting lines.
        if (isSenconde) {
            if (third) {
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
            } else {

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
            }
        } else {
            // Step one: only in this state is havecarSubmit visible, and both later markers use
            // the unfilled background.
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

    /**
     * 添加泊位图片
     */

    private void initRv(HaveCarBean.DataBean dataBean) {
        // Both branches pass the record on unchanged, null included.
        if (dataBean != null) {
            setRecyclerViewData(dataBean);
        } else {
            setRecyclerViewData(null);
        }
    }

    /**
     * 第一步是否高亮显示
     */
    private void FirstBg() {
        // Step one is ready only with a floor, a space number and at least one image, plus a price
        // when the lot's spacePriceStatus is not "0". One of four height and use-right cases must
        // then hold: height above zero with use right and an end date; neither; use right with an
        // end date and no height limit; height limit with height text and no use right. It also
        // shows the lease line only with use right.
        if (info != null) {
            if ("0".equals(info.getSpacePriceStatus() + "")) {
                if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    // E.g. isHeight "1", shareEt "2.2", isOwnership "1" and a filled end date make
                    // this first case true.
                    if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {//有车库高度，收费高度大于0，有使用权，期限不为空
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("0".equals(isHeight) && "0".equals(isOwnership)) {//没车库高度，没使用权

                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("0".equals(isHeight) && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {//没车库高度，有使用权,并且期限写一个区块
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && "0".equals(isOwnership)) {//有车库高度，高度有值，没使用权
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else {
                        isFirstOk = false;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                    }


                } else {
                    isFirstOk = false;
                    havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                }
            } else {
                // Paid lot: the price text must be non-empty as well as floor, number and image.
                if (!TextUtils.isEmpty(havacarMoney.getText().toString()) &&
                        !TextUtils.isEmpty(havecarFloor.getText().toString())
                        && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                    if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {//有车库高度，收费高度大于0，有使用权，期限不为空
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("0".equals(isHeight) && "0".equals(isOwnership)) {//没车库高度，没使用权

                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("0".equals(isHeight) && "1".equals(isOwnership) && !TextUtils.isEmpty(havecarLeaseTv.getText().toString())) {//没车库高度，有使用权,并且期限写一个区块
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else if ("1".equals(isHeight) && !TextUtils.isEmpty(shareEt.getText().toString()) && Double.parseDouble(shareEt.getText().toString()) > 0 && "0".equals(isOwnership)) {//有车库高度，高度有值，没使用权
                        isFirstOk = true;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_bg);
                    } else {
                        isFirstOk = false;
                        havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                    }


                } else {
                    isFirstOk = false;
                    havecarSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                }
            }


            // Use right "0" hides the lease line; any other value shows it.
            if (isOwnership.equals("0")) {
                lease_line.setVisibility(View.GONE);
            } else {
                lease_line.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Builds the four grid slots. With a saved record, each non-empty authImgUrl fills its own
     * slot, is added to urlPath, and the same LocalMedia object is appended to totalImageList,
     * while empty URLs leave an empty slot in place. E.g. only url2 and url4 give slots "", url2,
     * "", url4 and a totalImageList of [url2, url4].
     */
    private void setRecyclerViewData(HaveCarBean.DataBean dataBean) {
        //为RecyclerView添加数据源
        selImageList = new ArrayList<>();
        LocalMedia imageItem1 = new LocalMedia();
        LocalMedia imageItem2 = new LocalMedia();
        LocalMedia imageItem3 = new LocalMedia();
        LocalMedia imageItem4 = new LocalMedia();
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl1())) {
                urlPath.add(dataBean.getAuthImgUrl1());
                imageItem1.setPath(dataBean.getAuthImgUrl1());
                totalImageList.add(imageItem1);
            } else {
                imageItem1.setPath("");
            }


            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl2())) {
                urlPath.add(dataBean.getAuthImgUrl2());
                imageItem2.setPath(dataBean.getAuthImgUrl2());
                totalImageList.add(imageItem2);
            } else {
                imageItem2.setPath("");
            }


            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl3())) {
                urlPath.add(dataBean.getAuthImgUrl3());
                imageItem3.setPath(dataBean.getAuthImgUrl3());
                totalImageList.add(imageItem3);
            } else {
                imageItem3.setPath("");
            }


            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl4())) {
                urlPath.add(dataBean.getAuthImgUrl4());
                imageItem4.setPath(dataBean.getAuthImgUrl4());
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

        // Slot order 1 to 4 follows authImgUrl1 to authImgUrl4 of the record.
        selImageList.add(imageItem1);
        selImageList.add(imageItem2);
        selImageList.add(imageItem3);
        selImageList.add(imageItem4);

        //创建两列的网格LayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        havecarVocherRv.setLayoutManager(gridLayoutManager);

        //创建并设置Adapter
        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);

        // Deleting a slot compacts the images, rechecks step one and sets ifChoosePictures so the
        // next step-one save uploads again; adding opens the camera or gallery choice.
        shareSpacePicturesAdapter.setChoosePictureListener(new ShareSpacePicturesAdapter.ChoosePictureListener() {
            @Override
            public void onDelete(int position) {// 删除图片
                deleteTotal(position);
                FirstBg();
                ifChoosePictures = true;//选择新的图片

            }

            @Override
            public void onAdd(int position) {
                getBottomDialog();
            }
        });


        shareSpacePicturesAdapter.setOnItemClickListener(ShareCarRecyclerItemClick.create(this));
    }

    /**
     * Tapping a filled slot previews all four slots starting at that one; an empty slot opens the
     * camera or gallery choice instead.
     */
    static void _lambda$setRecyclerViewData$2(ShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(activity.selImageList.get(position).getPath())) {
            PictureSelector.create(activity.mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, activity.selImageList);
        } else {
            activity.getBottomDialog();
        }
    }

    /**
     * 图片集中删除一个图片
     *
     * @param position
     */
    private void deleteTotal(int position) {
        // Blanks, without removing, the first totalImageList entry whose path is the same String
        // object as the slot's, using ==; setPicture and the compaction below copy those
        // references into the slots, and saved images share one LocalMedia between both lists, so
        // blanking it blanks the slot too.
        for (int i = 0; i < totalImageList.size(); i++) {
            if (totalImageList.get(i).getPath() == selImageList.get(position).getPath()) {
                totalImageList.get(i).setPath("");
                break;
            }
        }
        // Packs the remaining non-empty paths into the slots from the front, e.g. slots a, b, c
        // with b deleted become a, c, "", "".
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < totalImageList.size(); i++) {
            if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                dataList.add(totalImageList.get(i).getPath());
            }
        }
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
     * True when any entry has a non-empty path; entries blanked by deleteTotal do not count.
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
     * Comma-joined ids of the chosen cars in plate order; sent as checkinCarId when trust is on,
     * and compared with a new selection in onActivityResult.
     */
    private String carId = "";

    /**
     * 获取intent中传来的值
     */
    private void getIntentValue() {
        // Null when the extra is missing; FirstBg and checkThird then skip their work, and back
        // presses do nothing.
        info = (NearQuarterBean.DataBean) getIntent().getSerializableExtra("CARINFO");
    }


    @Override
    protected void initListener() {
        // Each radio group updates its flag, reruns FirstBg and hides the search card.
        havecarDimeRp.setOnCheckedChangeListener(ShareCarInitCheckChange3.create(this));
        havecarHighRp.setOnCheckedChangeListener(ShareCarInitCheckChange4.create(this));
        havecarJuriRp.setOnCheckedChangeListener(ShareCarInitCheckChange5.create(this));

        // Each field that counts toward a step reruns that step's check on every text change:
        // price, number and height for step one, and phone, address and name for step three.
        havacarMoney.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange6.create(this)));

        /**
         * 编号
         */
        havecarBianhao.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange7.create(this)));

        /**
         * 共享高度
         */
        shareEt.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange8.create(this)));
        /**
         * 手机号
         */
        havecarPhone.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange9.create(this)));
        /**
         * 空格检测
         */
        havecarAddress.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange10.create(this)));
        havacarNameEt.addTextChangedListener(new MyTextWatcher(ShareCarInitTextChange11.create(this)));


        havacarSv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling closes the keyboard except on step "3", and always hides the search
                // card.
                if (!step.equals("3")) {
                    DataUtil.closeKeyBord(mActivity, v);//关闭键盘
                }
                sharecar_cv.setVisibility(View.GONE);//关闭弹窗的车位信息
            }
        });

        // call(View) compares the clicked view against these same fields, so a view added here
        // needs a branch there.
        RxViewHelper.clicks(this, havecarFloorLL, havecarLease, havecarSubmit, havecarSencondeToFisrt, havecarSencondeToThird, havecarThirdToSeconde, havecarThirdOk, havecarCarnumAll
                , havecarTrust, havecarFloor, havecarLeaseTv, havecarShareagreement, havecarShareCb, sharecarAllshareTv, sharecarChangeTv, commonBack, commonRightIv);


        // onTouch consumes down and move events on the result card.
        sharecar_cv.setOnTouchListener(this);

    }

    /**
     * Area radio: no gives isCuBe "0" and yes gives "1"; other ids leave it unchanged.
     */
    static void _lambda$initListener$3(ShareCarActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_dimeNo) {
            activity.isCuBe = "0";
        } else if (checkedId == R.id.havecar_dimeYes) {
            activity.isCuBe = "1";
        }
        activity.FirstBg();
        activity.sharecar_cv.setVisibility(View.GONE);
    }

    /**
     * Height radio: yes sets isHeight "1" and shows the height row, no sets "0" and hides it.
     */
    static void _lambda$initListener$4(ShareCarActivity activity, RadioGroup group, int checkedId) {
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
     * Use-right radio: yes sets isOwnership "1" and shows the lease date row, no sets "0" and
     * hides it.
     */
    static void _lambda$initListener$5(ShareCarActivity activity, RadioGroup group, int checkedId) {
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

    static void _lambda$initListener$6(ShareCarActivity activity, String text, int start, int before, int count) {
        activity.FirstBg();
    }

    /**
     * A number made only of spaces splits into an empty array, so it is cleared with a message; "A
     * 1" splits into two parts and is kept.
     */
    static void _lambda$initListener$7(ShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.havecarBianhao.getText().toString().contains(" ")) {
            String[] split = activity.havecarBianhao.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的车位编号");
                activity.havecarBianhao.setText("");
            }
        }
        // Only user edits reach this branch: the id of a previously matched space is dropped,
        // non-empty text starts a space search, and empty text hides the card.
        if (!activity.isChange) {
            activity.spaceId = "";//编号改变后清空车位id
            if (!TextUtils.isEmpty(text)) {
                activity.initPopWindow(text.toString());
            } else {
                activity.sharecar_cv.setVisibility(View.GONE);
            }

            activity.FirstBg();
        }
    }

    /**
     * A height made only of dots, such as ".", splits into nothing and is cleared with a message;
     * "2." splits into "2" and is kept.
     */
    static void _lambda$initListener$8(ShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.shareEt.getText().toString().contains(".")) {
            String[] split = activity.shareEt.getText().toString().split("\\.");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的高度");
                activity.shareEt.setText("");
            }
        }
        activity.FirstBg();
    }

    static void _lambda$initListener$9(ShareCarActivity activity, String text, int start, int before, int count) {
        activity.checkThird();
    }

    /**
     * Address and name follow the same only-spaces rule as the space number, then rerun the
     * step-three check.
     */
    static void _lambda$initListener$10(ShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.havecarAddress.getText().toString().contains(" ")) {
            String[] split = activity.havecarAddress.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的地址");
                activity.havecarAddress.setText("");
            }
        }
        activity.checkThird();
    }

    static void _lambda$initListener$11(ShareCarActivity activity, String text, int start, int before, int count) {
        if (activity.havacarNameEt.getText().toString().contains(" ")) {
            String[] split = activity.havacarNameEt.getText().toString().split(" ");
            if (split.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的姓名");
                activity.havacarNameEt.setText("");
            }
        }
        activity.checkThird();
    }


    /**
     * 监听泊位变化
     *
     * @param s
     */
    private void initPopWindow(String s) {
        // Searches spaces of this lot by the typed number, narrowed to the chosen floor when the
        // floor field is non-empty and sent with an empty floor otherwise; each user edit starts a
        // new request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("lotId", info.getId() + "");
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        if (!TextUtils.isEmpty(havecarFloor.getText().toString())) {
            map.put("spaceFloor", floorList.get(selectionFloor).toString());
        } else {
            map.put("spaceFloor", "");
        }
        map.put("spaceNo", s);

        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getSearchParkList(DataUtil.getSignMap(map)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<MatchCarBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MatchCarBean matchCarBean) {
                        // Success with data shows its floor list; success without data and any
                        // other code clear the results, and a network error leaves the current
                        // results shown.
                        if ("00000".equals(matchCarBean.getCode())) {
                            if (matchCarBean.getData() != null) {
                                setPopWindow(matchCarBean.getData().getFloorList());
                            } else {
                                setPopWindow(null);
                            }
                        } else {
                            setPopWindow(null);

                        }
                    }
                });
    }

    /**
     * 监听车位编号的变化同时控制泊位的显示状态
     */
    final void setPopWindow(List<MatchCarBean.DataBean.FloorListBean> floorList) {
        // Replaces matcheList, rebuilds the result list and sizes the card: more than three
        // results get a fixed height of 240 pixels, otherwise it wraps its content. The layout
        // change is posted to the number field so its measured height is ready for the top margin,
        // and step one is rechecked after.
        matcheList.clear();
        if (floorList != null) {
            matcheList.addAll(floorList);
        }
        handleListView();
        if (matcheList.size() > 0) {

            if (matcheList.size() > 3) {//大于3条高度定死

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sharecar_cv.getLayoutParams();
                havecarBianhao.post(ShareCarPopWindow12.create(this, lp));
                sharecar_cv.setVisibility(View.VISIBLE);
            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sharecar_cv.getLayoutParams();
                havecarBianhao.post(ShareCarPopWindow13.create(this, lp));

                sharecar_cv.setVisibility(View.VISIBLE);
            }
        } else {
            sharecar_cv.setVisibility(View.GONE);
        }

        FirstBg();

    }

    /**
     * Top margin comes from the number field's height through DataUtil.dp2px; the right margin 30
     * and the height 240 are in pixels.
     */
    static void _lambda$setPopWindow$12(ShareCarActivity activity, FrameLayout.LayoutParams lp) {
        lp.setMargins(0, DataUtil.dp2px(activity.mActivity, activity.havecarBianhao.getHeight()), 30, 0);
        lp.height = 240;
        activity.sharecar_cv.setLayoutParams(lp);
    }

    /**
     * Same margins, but the card wraps its content for three or fewer results.
     */
    static void _lambda$setPopWindow$13(ShareCarActivity activity, FrameLayout.LayoutParams lp) {
        lp.setMargins(0, DataUtil.dp2px(activity.mActivity, activity.havecarBianhao.getHeight()), 30, 0);
        lp.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        activity.sharecar_cv.setLayoutParams(lp);
    }

    /**
     * 显示搜索到的车位数据
     */
    private void handleListView() {
        // A new adapter over matcheList is made for each result; tapping a row fills step one from
        // it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sharecar_rv.setLayoutManager(linearLayoutManager);
        SearchCarAdapter searchCarAdapter = new SearchCarAdapter(matcheList);
        sharecar_rv.setAdapter(searchCarAdapter);

        searchCarAdapter.setOnItemClickListener(ShareCarHandleListViewClick14.create(this));
    }

    /**
     * isChange is set first so that writing the number neither clears the spaceId set on the next
     * lines nor starts another search; it is reset at the end.
     */
    static void _lambda$handleListView$14(ShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.isChange = true;
        activity.sharecar_cv.setVisibility(View.GONE);
        activity.spaceId = activity.matcheList.get(position).getId() + "";
        activity.havecarBianhao.setText(activity.matcheList.get(position).getSpaceNo());
        activity.havecarBianhao.setSelection(activity.matcheList.get(position).getSpaceNo().length());
        // Area "1" checks yes; anything else, including an empty value, checks no.
        if (!TextUtils.isEmpty(activity.matcheList.get(position).getSpaceArea() + "")) {
            if ("1".equals(activity.matcheList.get(position).getSpaceArea() + "")) {
                activity.havecarDimeNo.setChecked(false);
                activity.havecarDimeYes.setChecked(true);
                activity.isCuBe = "1";
            } else {
                activity.havecarDimeNo.setChecked(true);
                activity.havecarDimeYes.setChecked(false);
                activity.isCuBe = "0";
            }
        } else {
            activity.havecarDimeNo.setChecked(true);
            activity.havecarDimeYes.setChecked(false);
            activity.isCuBe = "0";
        }

        // Height limit "1" checks yes and fills the height only when it is above zero; otherwise
        // no is checked.
        if ("1".equals(activity.matcheList.get(position).getIsHighLimit() + "")) {
            activity.havecarHighNo.setChecked(false);
            activity.havecarHighYes.setChecked(true);
            activity.isHeight = "1";
            if (activity.matcheList.get(position).getHigh() > 0) {
                activity.shareEt.setText(activity.matcheList.get(position).getHigh() + "");
                activity.shareEt.setSelection((String.valueOf(activity.matcheList.get(position).getHigh())).length());
            }
        } else {
            activity.havecarHighNo.setChecked(true);
            activity.havecarHighYes.setChecked(false);
            activity.isHeight = "0";
        }


        // Picks the floor whose toString() equals the result's spaceFloor; with no match,
        // selectionFloor and the floor field stay as they were.
        for (int i = 0; i < activity.floorList.size(); i++) {
            if (activity.floorList.get(i).toString().equals(activity.matcheList.get(position).getSpaceFloor() + "")) {
                activity.selectionFloor = i;
                activity.havecarFloor.setText(activity.floorList.get(i).getPickerViewText() + "");
                activity.havecarFloor.setSelection(activity.floorList.get(i).getPickerViewText().length());

            }
        }
        activity.isChange = false;
    }


    @Override
    protected void initView() {
        commonTitle.setText("共享车位");
        commonRightTv.setText("共享说明");
        commonRightTv.setVisibility(View.GONE);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity.
        ButterKnife.bind(this);
    }


    /**
     * 初始化时间选择Ue
     */

    private void setChooseTimeAdapter(boolean checkEd) {
        // Builds seven rows, Monday to Sunday, each "00:00-24:00" and chosen when checkEd is true,
        // as initData passes; checkAll then sets the all-share button and step two to match.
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
        chooseShareTimeAdapter.setOnItemClickListener(ShareCarChooseTimeClick15.create(this));
        chooseShareTimeAdapter.setOnImageCheckListener(ShareCarChooseTimeCheck16.create(this));
        checkAll();

    }

    /**
     * Opens the time chooser for one day with type "1" and request code 100, passing the row's
     * name and current time; onActivityResult writes the result into row shareWeekPosition.
     */
    static void _lambda$setChooseTimeAdapter$15(ShareCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.shareWeekPosition = position;
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("name", activity.shareWeekBeanList.get(position).getName());
        bundle.putString("time", activity.shareWeekBeanList.get(position).getTime());
        Loading.jumpActivity("/ui/ChooseTimeActivity", bundle, 100, activity.mActivity);
    }

    /**
     * Toggles one day, then refreshes the all-share button and step-two readiness.
     */
    static void _lambda$setChooseTimeAdapter$16(ShareCarActivity activity, int position) {
        if (activity.shareWeekBeanList.get(position).isChoose) {
            activity.shareWeekBeanList.get(position).setChoose(false);
        } else {
            activity.shareWeekBeanList.get(position).setChoose(true);
        }
        activity.chooseShareTimeAdapter.updateDatas(activity.shareWeekBeanList);
        activity.checkAll();
    }

    /**
     * True when every day is chosen; checkAll sets it, and oneKeyShare reads it to choose between
     * selecting and clearing all days.
     */
    boolean isAll;

    /**
     * 判断是否全选
     */
    private void checkAll() {
        // Stops at the first unchosen day with isAll false; otherwise each pass sets it true. E.g.
        // all seven chosen gives true, and Sunday alone unchosen gives false.
        for (int i = 0; i < shareWeekBeanList.size(); i++) {
            if (!shareWeekBeanList.get(i).isChoose) {
                isAll = false;
                break;
            }
            isAll = true;
        }

        if (isAll) {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar1);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.app_base));
        } else {
            sharecarAllshareTv.setBackgroundResource(R.mipmap.sharecar);
            sharecarAllshareTv.setTextColor(getResources().getColor(R.color.home_tv_3color));
        }
        // checkSecond is called from here, so any day change updates step two.
        checkSecond();


    }

    /**
     * 显示是相机还是相册
     */

    private void getBottomDialog() {
        // A previous dialog is dismissed before a new one is built from bottom_dialog with camera,
        // gallery and cancel actions.
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = view.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = view.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = view.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(ShareCarBottomDialogClick17.create(this));
        cancleTv.setOnClickListener(ShareCarBottomDialogClick18.create(this));
        pictureTv.setOnClickListener(ShareCarBottomDialogClick19.create(this));
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();


    }

    /**
     * Camera choice: marks isCamare, asks for camera and storage permission, and takes the picture
     * from the onSucceed callback.
     */
    static void _lambda$getBottomDialog$17(ShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = true;
        CheckPhone.checkPerssion(activity.mActivity, new CheckPhone.CheckPhoneResult() {
            @Override
            public void onSucceed() {
                ChooseImageHelper.takePicture(activity.mActivity);
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    static void _lambda$getBottomDialog$18(ShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
    }

    /**
     * Gallery choice: clears isCamare and opens the picker with totalImageList; onActivityResult
     * replaces the whole list with what it returns.
     */
    static void _lambda$getBottomDialog$19(ShareCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = false;
        ChooseImageHelper.choosePicture(activity.mActivity, 4, 2, activity.totalImageList);
    }

    /**
     * Set when images are picked or deleted; the step-one save uploads only when it is true, and
     * otherwise saves with urlPath as it stands.
     */
    boolean ifChoosePictures = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 is the picture result: a gallery pick replaces totalImageList, while a
        // camera shot first drops blanked entries and is appended. The slots are then refreshed,
        // step one rechecked and ifChoosePictures set.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            //图片选择结果回调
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
            FirstBg();
            ifChoosePictures = true;

        } else if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // Request 100 is the time chooser. A start containing "-" carries a first range and
            // end a second, e.g. "08:00-12:00" and "13:00-18:00" give "08:00-12:00,13:00-18:00";
            // otherwise "08:00" and "18:00" give "08:00-18:00". Type "1" edits row
            // shareWeekPosition, and any other type applies the time to each row chosen in the
            // returned shareList, matched by index.
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            String type = data.getStringExtra("type");
            if ("1".equals(type)) {
                if (start.contains("-")) {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "," + end);
                } else {
                    shareWeekBeanList.get(shareWeekPosition).setTime(start + "-" + end);
                }

                chooseShareTimeAdapter.updateDatas(shareWeekBeanList);
            } else {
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
            // Request 1000 is the car chooser; isChoose ends true when any returned car is chosen.
            carNumList = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) data.getSerializableExtra("data");
            boolean isChoose = false;
            for (int i = 0; i < carNumList.size(); i++) {
                if (carNumList.get(i).isChoosed()) {
                    isChoose = true;
                    break;
                } else {
                    isChoose = false;
                }
            }
            Collections.sort(carNumList);
            // The trust dialog appears only when a car is chosen, carId was empty before, and the
            // lot has isOnlineDoor "1".
            if (isChoose && TextUtils.isEmpty(carId) && ((info != null && "1".equals(info.getIsOnlineDoor())) || info != null && "1".equals(info.getIsOnlineDoor()))) {
                CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this, "您已绑定车辆\n已为您开启车位托管", "", "", "我知道了", false, true, true, true);
                dialogwithBtn.setOkListener(ShareCarDialogDismiss.create(dialogwithBtn));
                dialogwithBtn.show();
            }

            // Joins the chosen plates and ids with commas. A non-empty id set that differs from
            // carId turns trust on, e.g. "3" becoming "3,7"; the same set leaves trust as it is,
            // and no chosen car turns it off. carId then takes the new value.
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

    /**
     * 设置图片
     *
     * @param totalImageList
     */
    private void setPicture(List<LocalMedia> totalImageList) {
        // Copies the first one to four paths into the slots and blanks the rest; an empty list or
        // more than four entries leaves the slots unchanged before the refresh.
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
     * 第二步高亮检测
     */
    private void checkSecond() {


        // Step two is ready as soon as one day is chosen, and the loop stops there; with no day
        // chosen it ends false.
        for (ChooseWeek weekBean : shareWeekBeanList) {

            if (weekBean.isChoose()) {
                isSecondOk = true;
                havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_bg);
                break;
            } else {
                isSecondOk = false;
                havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_unbg);
            }
        }


    }


    @Override
    public void call(View view) {// 点击事件处理
        // The floor row and field open the floor picker, answered by onSure; the lease rows open
        // the date picker, answered by onTimeSure.
        if (view == havecarFloorLL) {
            sharecar_cv.setVisibility(View.GONE);
            Picture.pictureShow(mActivity, floorList, selectionFloor, ShareCarActivity.this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLease) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarSubmit) {// 第一步保存
            // Step-one save, only while isFirstOk: without new images it saves step "2" at once
            // with urlPath as loaded, otherwise urlPath is cleared and the images are sent first.
            // The panel moves to step two without waiting for the reply.
            if (isFirstOk) {

                if (!ifChoosePictures) {
                    safeToServer("2", false, "0");
                } else {
                    urlPath.clear();
                    sendPictures("2", false);
                }
                setBg(true, false);
                step = "2";
                havacarSv.scrollTo(0, 0);
                DataUtil.closeKeyBord(mActivity, view);
                ifChoosePictures = false;
                checkSecond();
            }
        } else if (view == havecarSencondeToFisrt) {// 第二步返回第一步
            // Back to step one: the step-one check runs before the panel switch, so its button
            // shows the current state.
            step = "1";
            FirstBg();
            setBg(false, false);
        } else if (view == havecarSencondeToThird) {// 第二步保存、

            //车位为托管，处理托管提示
            if (isSecondOk) {
                // For online-door lots with no car chosen, a trust suggestion is offered while
                // "isFist" is unset: its positive path stores "isFist", while its negative path
                // goes on to step three without storing it. In every other case step three is
                // saved and shown directly.
                if ("1".equals(info.getIsOnlineDoor())) {

                    if ("".equals(carId)) {
                        if ("".equals(SharedUtil.getString(mActivity, "isFist"))) {
                            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "建议开启车位托管", "车位托管会根据您绑定的车辆进出场情况,自动为您控制共享车位的开关", "暂不开启", "去开启", true, true, false, false);

                            csdDialogwithBtn.setOkListener(ShareCarCallOk20.create(this, csdDialogwithBtn));
                            csdDialogwithBtn.setNoListener(ShareCarCallNo21.create(this, csdDialogwithBtn));
                            csdDialogwithBtn.show();
                        } else {
                            step = "3";
                            // isOk is true after upLoadHandler has completed an upload round, so
                            // this save skips uploading; otherwise the images are sent again.
                            if (isOk) {
                                safeToServer("3", false, "0");
                            } else {
                                urlPath.clear();
                                sendPictures("3", false);
                            }
                            setBg(true, true);
                            checkThird();


                        }

                    } else {
                        step = "3";
                        if (isOk) {
                            safeToServer("3", false, "0");
                        } else {
                            urlPath.clear();
                            sendPictures("3", false);
                        }
                        setBg(true, true);
                        checkThird();
                    }
                } else {
                    step = "3";
                    if (isOk) {
                        safeToServer("3", false, "0");
                    } else {
                        urlPath.clear();
                        sendPictures("3", false);
                    }
                    setBg(true, true);
                    checkThird();
                }
            }
        } else if (view == havecarThirdToSeconde) {// 第三步返回第二步
            step = "2";
            checkSecond();
            setBg(true, false);
        } else if (view == havecarThirdOk) {// 第三步保存
            // Final submit, only while isThirdOk: step "4" is saved with the finish flag set.
            if (isThirdOk) {
                step = "4";
                if (isOk) {
                    safeToServer("4", true, "0");
                } else {
                    urlPath.clear();
                    sendPictures("4", true);
                }

            }
        } else if (view == havecarCarnumAll) {
            // Opens the car chooser with the current list; request code 1000 is handled in
            // onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) carNumList);
            ARouter.getInstance().build("/ui/ChooseCarNumActivity").with(bundle).greenChannel().navigation(mActivity, 1000);

        } else if (view == havecarTrust) {
            // Trust can be switched off at any time, but on only while plate text is shown.
            if (isTrust) {
                isTrust = false;
                havecarTrust.setImageResource(R.drawable.swift_off);
            } else {
                //打开前先判断下当前的选择车辆是否为空
                if (TextUtils.isEmpty(havecarCarnumAll.getText().toString())) {
                    Loading.showMessage(mActivity, "请选择业主车牌");
                } else {
                    isTrust = true;
                    havecarTrust.setImageResource(R.drawable.switch_parkingspace);
                }
            }
        } else if (view == havecarFloor) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, ShareCarActivity.this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLeaseTv) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarShareagreement) {
            // 点击共享协议不做处理
        } else if (view == havecarShareCb) {
            // The agreement checkbox changes step-three readiness.
            checkThird();
        } else if (view == sharecarAllshareTv) {
            oneKeyShare();
        } else if (view == sharecarChangeTv) {
            // Type "2" opens the chooser for several days at once; its result also arrives with
            // request code 100.
            ARouter.getInstance().build("/ui/ChooseTimeActivity").withString("type", "2").greenChannel().navigation(mActivity, 100);
        } else if (view == commonBack) {

            // The toolbar back button follows the same rules as onBackPressed and also hides the
            // search card.
            sharecar_cv.setVisibility(View.GONE);

            if (!isFirstOk) {
                if (info != null) {
                    checkFist();
                }
            } else if (!isSecondOk && !isThirdOk && "1".equals(step)) {
                checkFist();
            } else if (!isSecondOk && !isThirdOk && "2".equals(step)) {
                checkSecondToServer(step);
            } else if (isSecondOk && !isThirdOk && "2".equals(step)) {
                checkSecondToServer(step);
            } else if (isSecondOk && !isThirdOk && "3".equals(step)) {
                checkSecondToServer(step);

            } else if (isSecondOk && isThirdOk) {
                checkSecondToServer(step);
            } else {
                checkSecondToServer(step);
            }
        } else if (view == commonRightTv) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("title", "共享说明");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();

        }

    }

    /**
     * Accepting the trust suggestion stores "isFist", so the suggestion is skipped next time, then
     * opens the car chooser; the step stays "2".
     */
    static void _lambda$call$20(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        SharedUtil.putString(activity.mActivity, "isFist", "isFist");
        csdDialogwithBtn.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", (Serializable) activity.carNumList);
        Loading.jumpActivity("/ui/ChooseCarNumActivity", bundle, 1000, activity.mActivity);
    }

    /**
     * Declining goes on to step three in the same way as the direct path in call.
     */
    static void _lambda$call$21(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();

        activity.step = "3";
        if (activity.isOk) {
            activity.safeToServer("3", false, "0");
        } else {
            activity.urlPath.clear();
            activity.sendPictures("3", false);
        }
        activity.setBg(true, true);
        activity.checkThird();
    }

    /**
     * 一键共享
     */
    private void oneKeyShare() {
        // Clears every day when all are chosen, otherwise chooses every day, then refreshes the
        // button and step two.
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
     * Runs only when the login check passes. A slot whose path does not start with "http" is
     * local: when non-empty it is compressed and uploaded as multipart field "file" with imgType
     * "2", and the reply goes to ShareCarUploadSubscriber. A remote slot is posted to
     * upLoadHandler with its URL, the step and the finish flag; empty slots send nothing, so with
     * no images no save starts here.
     */
    private void sendPictures(String temp, boolean isFinish) {
        if (DataUtil.startLoginActivity()) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (!selImageList.get(i).getPath().startsWith("https") && !selImageList.get(i).getPath().startsWith("http")) {
                    TreeMap<String, String> paramMap = new TreeMap<>();
                    if (!TextUtils.isEmpty(selImageList.get(i).getPath())) {
                        File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));
                        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                        paramMap.put("imgType", "2");
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "userHead.jpg", requestFile);
                        subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                                .uploadImage1(DataUtil.getSignMap(paramMap), body).compose(TransformUtils.defaultSchedulers())
                                .subscribe(new ShareCarUploadSubscriber(ShareCarActivity.this, temp, isFinish));
                    }

                } else {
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

    /**
     * Set by upLoadHandler after the save that completes an upload round and cleared by message 2;
     * the step-two, step-three and leave-time saves check it to avoid uploading again.
     */
    boolean isOk = false;

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so its
     * messages are handled on the main thread's looper.
     */
    public Handler upLoadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 adds a URL, and the save runs when urlPath reaches the count of
                    // non-empty images. E.g. with three images it runs on the third URL, whatever
                    // order the URLs arrive in, and that order is kept in urlPath.
                    urlPath.add((String) msg.obj);
                    String temp = msg.getData().getString("temp");
                    boolean isFinish = msg.getData().getBoolean("isFinish");
                    List<String> totalSize = new ArrayList<>();
                    for (int i = 0; i < totalImageList.size(); i++) {
                        if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                            totalSize.add(totalImageList.get(i).getPath());
                        }
                    }
                    if (urlPath.size() == totalSize.size()) {
                        safeToServer(temp, isFinish, "0");
                        isOk = true;
                    }
                    break;
                case 2:
                    // Message 2 clears isOk, so the next save uploads again.
                    isOk = false;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 保存和提交
     *
     * @param stemp
     * @param isFinsh
     * @param flag
     */

    final void safeToServer(String stemp, boolean isFinsh, String flag) {
        // Requires the login check; a final submit, step "4", shows a loading dialog that each
        // reply path for that step closes.
        if (DataUtil.startLoginActivity()) {
            if ("4".equals(stemp)) {
                Loading.Loadind(mActivity, "正在提交中");
            }
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("lotId", info.getId() + "");
            // spaceId is sent only when it names a matched space, that is, when it is non-empty
            // and not "0".
            if (!TextUtils.isEmpty(spaceId) && !spaceId.equals("0") && spaceId != null) {
                paramMap.put("spaceId", spaceId);
            }

            paramMap.put("userType", "1");
            paramMap.put("spaceNo", havecarBianhao.getText().toString());
            // The floor is sent as floorList.get(selectionFloor).toString(), not as the field
            // text.
            paramMap.put("spaceFloor", floorList.get(selectionFloor).toString());
            paramMap.put("spaceArea", isCuBe);


            // authEndTime carries the lease text only with use right; otherwise it is empty.
            if ("1".equals(isOwnership)) {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
            } else {
                paramMap.put("authType", isOwnership);
                paramMap.put("authEndTime", "");
            }


            paramMap.put("step", stemp);


            // A height limit with empty height text sends high "0".
            if ("0".equals(isHeight)) {//没车库高度
                paramMap.put("isHighLimit", "0");
            } else {
                paramMap.put("isHighLimit", "1");
                if (!TextUtils.isEmpty(shareEt.getText().toString())) {
                    paramMap.put("high", shareEt.getText().toString());
                } else {
                    paramMap.put("high", "0");
                }
            }
            // urlPath entries 1 to 4 become authImgUrl1 to authImgUrl4 with the rest empty; with
            // no URLs or more than four, no image keys are sent.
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

            /**
             * 共享时间
             */
            if (shareWeekBeanList.get(0).isChoose()) {
                // Each weekday row sends its own flag, mon for row 0 through sun for row 6.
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

            // Each row becomes AddWeek entries whose week is the row index, Monday being 0.
            // "08:00-18:00" gives one entry, and "08:00-12:00,13:00-18:00" gives two, with
            // 13:00-18:00 added before 08:00-12:00. Rows are included whether or not their day is
            // chosen.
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


            // weekData travels as one JSON array string inside the signed map.
            paramMap.put("weekData", new Gson().toJson(list));

            //线上开门的车场才上传托管信息

            if (info != null && "1".equals(info.getIsOnlineDoor())) {
                // Trust data depends on the lot: an online-door lot with trust on sends isTrust
                // "1" and carId as checkinCarId, one with trust off sends only isTrust "0", and
                // other lots send isTrust "0" with an empty checkinCarId.
                if (isTrust) {
                    paramMap.put("isTrust", "1");
                    paramMap.put("checkinCarId", carId + "");
                } else {
                    paramMap.put("isTrust", "0");
                }
            } else {
                paramMap.put("checkinCarId", "");
                paramMap.put("isTrust", "0");
            }


            paramMap.put("isAgree", "1");
            paramMap.put("userName", havacarNameEt.getText().toString());
            paramMap.put("userAddress", havecarAddress.getText().toString());
            paramMap.put("mobile", havecarPhone.getText().toString());
            // A lot with spacePriceStatus "0" sends the lot's price; any other status sends the
            // typed price.
            if ("0".equals(info.getSpacePriceStatus())) {
                paramMap.put("spacePrice", info.getPrice() + "");
            } else {
                paramMap.put("spacePrice", havacarMoney.getText().toString());
            }

            // isAgree and isShow are fixed at "1"; flag comes from the caller, which passes "0" at
            // each call in this class.
            paramMap.put("isShow", "1");
            paramMap.put("flag", flag);

            // The reply is parsed into CommitBean with Gson.
            subscribe5 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .setApplyInfo(DataUtil.getSignMap(paramMap)).map(body -> new Gson().fromJson(body.charStream(), CommitBean.class)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<CommitBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network errors are reported only for the final submit; for other
                            // steps they pass without a message.
                            if ("4".equals(stemp)) {
                                Loading.dissmiss();
                                Loading.showMessage(mActivity, "提交失败，请重试");
                            }
                        }

                        @Override
                        public void onNext(CommitBean commitBean) {
                            // On success only the final submit reacts: it closes loading and, when
                            // parkMode is 1 or 2, shows a dialog whose button opens MainActivity
                            // with the user id and finishes this screen. Successful saves of other
                            // steps show nothing.
                            if ("00000".equals(commitBean.getCode())) {
                                if ("4".equals(stemp)) {
                                    Loading.dissmiss();

                                    //泊位管理或车位托管，提示提交成功
                                    if (commitBean.getData() != null
                                            && (commitBean.getData().getParkMode() == 1 || commitBean.getData().getParkMode() == 2)) {
                                        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "恭喜您提交成功！", commitBean.getData().getRemark(), "", "知道了", false, true, true, true);
                                        csdDialogwithBtn.setOkListener(() -> {
                                            csdDialogwithBtn.dismiss();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("userId", Loading.getUserId(getApplicationContext()));
                                            ARouter.getInstance().build("/ui/MainActivity").with(bundle).navigation();
                                            finish();
                                        });
                                        csdDialogwithBtn.show();
                                    }

                                }
                            } else {
                                // A non-success code shows the server's info text for any step.
                                if ("4".equals(stemp)) {
                                    Loading.dissmiss();
                                }
                                Loading.showMessage(mActivity, commitBean.getInfo());
                            }
                        }
                    });
        }
    }


    /**
     * Floor picker result: stores the index, writes its picker text and rechecks step one.
     */
    @Override
    public void onSure(int position) {
        selectionFloor = position;
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        FirstBg();
    }

    /**
     * A lease end date before now, compared in milliseconds, is rejected with a message; otherwise
     * it is formatted into the field and step one is rechecked.
     */
    @Override
    public void onTimeSure(Date date) {
        if (date.getTime() < new Date().getTime()) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");
        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg();
        }
    }

    /**
     * super is not called, so back closes the screen only through the finish calls of the dialogs.
     * It does nothing when step one is not ready and info is null; it goes to checkFist when step
     * one is not ready, or on step "1" with steps two and three not ready; every other case asks
     * checkSecondToServer to save with the current step.
     */
    @Override
    public void onBackPressed() {

        if (!isFirstOk) {
            if (info != null) {
                checkFist();
            }
        } else if (!isSecondOk && !isThirdOk && "1".equals(step)) {
            checkFist();
        } else if (!isSecondOk && !isThirdOk && "2".equals(step)) {
            checkSecondToServer(step);
        } else if (isSecondOk && !isThirdOk && "2".equals(step)) {
            checkSecondToServer(step);
        } else if (isSecondOk && !isThirdOk && "3".equals(step)) {
            checkSecondToServer(step);

        } else if (isSecondOk && isThirdOk) {
            checkSecondToServer(step);
        } else {
            checkSecondToServer(step);
        }
    }

    /**
     * 检测第一步是否有修改的地方，有询问是否保存
     */
    private void checkFist() {
        // Lots with status "1" need floor, number and an image, and others also need a price. When
        // met, the user is asked to save, where yes uploads and saves step "1" and no finishes;
        // when not met, the screen finishes at once.
        if ("1".equals(info.getStatus() + "")) {
            if (!TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
                csdDialogwithBtn.setOkListener(ShareCarCheckFistOk22.create(this, csdDialogwithBtn));
                csdDialogwithBtn.setNoListener(ShareCarCheckFistNo23.create(this, csdDialogwithBtn));
                csdDialogwithBtn.show();

            } else {
                finish();
            }
        } else {
            if (!TextUtils.isEmpty(havacarMoney.getText().toString()) &&
                    !TextUtils.isEmpty(havecarFloor.getText().toString())
                    && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
                csdDialogwithBtn.setOkListener(ShareCarCheckFistOk24.create(this, csdDialogwithBtn));
                csdDialogwithBtn.setNoListener(ShareCarCheckFistNo25.create(this, csdDialogwithBtn));
                csdDialogwithBtn.show();

            } else {
                finish();
            }
        }


    }

    /**
     * Yes: clears urlPath and restarts the image round for a step "1" save with the finish flag.
     */
    static void _lambda$checkFist$22(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.urlPath.clear();
        activity.sendPictures("1", true);
    }

    static void _lambda$checkFist$23(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    static void _lambda$checkFist$24(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.urlPath.clear();
        activity.sendPictures("1", true);
    }

    static void _lambda$checkFist$25(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    /**
     * 第二步正在修改，点击返回的时候提示要不要保存修改
     *
     * @param step
     */
    private void checkSecondToServer(String step) {

        // Asks in every case; yes saves with the given step, skipping the upload when isOk is
        // true, and no finishes the screen.
        CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否保存修改", "", "否", "是", true, true, false, false);
        csdDialogwithBtn.setOkListener(ShareCarCheckSecondOk26.create(this, csdDialogwithBtn, step));
        csdDialogwithBtn.setNoListener(ShareCarCheckSecondNo27.create(this, csdDialogwithBtn));
        csdDialogwithBtn.show();
    }

    static void _lambda$checkSecondToServer$26(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn, String step) {
        csdDialogwithBtn.dismiss();

        if (activity.isOk) {
            activity.safeToServer(step, true, "0");
        } else {
            activity.urlPath.clear();
            activity.sendPictures(step, true);
        }
    }

    static void _lambda$checkSecondToServer$27(ShareCarActivity activity, CSDDialogwithBtn csdDialogwithBtn) {
        csdDialogwithBtn.dismiss();
        activity.finish();
    }

    /**
     * Consumes down and move events on the search card; other actions return false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Cancels the latest request held in each of the six subscription fields.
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
        if (subscribe4 != null && !subscribe4.isUnsubscribed()) {
            subscribe4.unsubscribe();
        }
        if (subscribe5 != null && !subscribe5.isUnsubscribed()) {
            subscribe5.unsubscribe();
        }
    }
}
