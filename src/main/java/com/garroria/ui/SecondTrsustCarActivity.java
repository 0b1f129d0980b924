/*
 * Lets a signed-in user review and resubmit the details of one parking space: price, floor, space
 * number, lease status with its end time, up to four proof images, lot tags, and the owner's name,
 * address and phone. initData reads the space from the launching intent, then starts the tag and
 * floor-list requests; onListLoaded counts both endings before posting the next step, and
 * getParkInfo fetches the space detail that setData spreads over the form. Each edit reruns
 * FirstBg or checkThird, and checkSubmit joins their two flags into isSubmit, which gates the
 * submit view in call. On submit, changed images go through sendPictures, and upLoadHandler
 * gathers URLs into urlPath, calling updateInfo once their count matches the images on hand.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.LotTagAdapter;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CommonBean;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.LotTag;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.bean.UploadImgBean;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.CheckErrorUtil;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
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
 * Screen for editing one parking space, reachable through its router path. It passes itself to
 * RxViewHelper.clicks as the Action1<View> click sink, and to the floor and time pickers as their
 * confirm listeners.
 */
@Route(path = "/ui/SecondTrsustCarActivity")
public class SecondTrsustCarActivity extends BaseActivity implements Action1<View>, Picture.onSureListener, Picture.onTimeSureListener {
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R2.id.havecar_name)
    TextView havecarName;
    @BindView(R2.id.havacar_moneyEt)
    EditText havacarMoney;
    @BindView(R2.id.havecar_floorEt)
    EditText havecarFloor;
    @BindView(R2.id.havecar_bianhaoEt)
    EditText havecarBianhao;
    @BindView(R2.id.havecar_dimeNo)
    RadioButton havecarDimeNo;
    @BindView(R2.id.havecar_dimeYes)
    RadioButton havecarDimeYes;
    @BindView(R2.id.havecar_dime_rp)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.havecar_lease_tv)
    EditText havecarLeaseTv;
    @BindView(R2.id.havecar_lease)
    LinearLayout havecarLease;
    @BindView(R2.id.havecar_ll)
    LinearLayout havecarLl;
    @BindView(R2.id.havecar_sencondeToThird)
    TextView havecarSencondeToThird;
    @BindView(R2.id.havecar_highNo)
    RadioButton havecarHighNo;
    @BindView(R2.id.havecar_highYes)
    RadioButton havecarHighYes;
    @BindView(R2.id.havecar_high_rp)
    RadioGroup havecarHighRp;
    @BindView(R2.id.havecat_isphone)
    ImageView havecatIsphone;
    @BindView(R2.id.havecar_vocher)
    TextView havecarVocher;
    @BindView(R2.id.havecar_vocherRv)
    CustomRecyclerView havecarVocherRv;
    @BindView(R2.id.havecar_juriNo)
    RadioButton havecarJuriNo;
    @BindView(R2.id.havecar_juriYes)
    RadioButton havecarJuriYes;
    @BindView(R2.id.havecar_juri_rp)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.havecar_vocherCl)
    ConstraintLayout havecarVocherCl;
    @BindView(R2.id.havecar_carRv)
    RecyclerView havecarCarRv;
    @BindView(R2.id.havecar_thirdHint)
    TextView havecarThirdHint;
    @BindView(R2.id.havecar_name_et)
    EditText havacarNameEt;
    @BindView(R2.id.havecar_address)
    EditText havecarAddress;
    @BindView(R2.id.havecar_phone)
    EditText havecarPhone;
    @BindView(R2.id.havecar_thirdPhoneLL)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R2.id.havecar_thirdIsPhoneLL)
    LinearLayout havecarThirdIsPhoneLL;
    @BindView(R2.id.havecar_high_share_et)
    EditText shareEt;
    @BindView(R2.id.havecar_highShare)
    TextView shareHigh;
    @BindView(R2.id.havecar_highShare_ll)
    LinearLayout shareLl;
    @BindView(R2.id.havecar_tag_rv)
    RecyclerView havecar_tagRv;
    @BindView(R2.id.havecar_moneyLL)
    LinearLayout havecarMoneyLL;
    @BindView(R2.id.havecar_floorLL)
    LinearLayout havecarFloorLL;
    CSDDialogwithBtn csdDialogwithBtn;
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;
    private Subscription subscribe, subscribe1, subscribe2, subscribe3, subscribe4;
    private MyParkingSpaceBean.DataBean.LotListBean info;
    LotTagAdapter tagAdapter;
    private List<LotTag.DataBean.TagsBean> tagList = new ArrayList<>();
    private List<LotTag.DataBean.TagsBean> choosetagList = new ArrayList<>();//存储限高数据集合
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    /**
     * Index into floorList, used by the picker. It stays 5 unless the saved floor matches an entry
     * or the user picks one.
     */
    private int selectionFloor = 5;
    /**
     * Space detail from the last getParkInfo response. It stays null until that response arrives,
     * and FirstBg does nothing while it is null. This keeps isFirstOk, and so isSubmit, false
     * until the detail is loaded.
     */
    HaveCarBean.DataBean dataBean;
    /**
     * Radio states kept as "0" or "1" strings. isCuBe is sent as spaceArea, and isOwnership is
     * sent as authType and also decides whether a lease end time is needed.
     */
    public String isCuBe = "0";
    public String isHeight = "0";
    public String isOwnership = "0";
    /**
     * isFirstOk covers the space section, isThirdOk covers the owner section, and isSubmit is true
     * only when both are true (see checkSubmit).
     */
    boolean isSubmit, isFirstOk, isThirdOk;
    @BindView(R2.id.first)
    LinearLayout fist;
    @BindView(R2.id.price_line)
    LinearLayout price_line;
    @BindView(R2.id.floor_line)
    LinearLayout floor_line;
    @BindView(R2.id.lease_line)
    LinearLayout lease_line;

    /**
     * URLs sent as authImgUrl1..4. They are seeded from the server in setRecyclerViewData, then
     * cleared and refilled by upLoadHandler when images have changed.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * selImageList holds the four fixed grid slots the adapter draws, where an empty path is an
     * empty slot. totalImageList holds the images actually chosen or loaded, in order, and may
     * contain blanked entries after a delete.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    List<LocalMedia> totalImageList = new ArrayList<>();
    /**
     * Set once an image is added or deleted. call then re-sends every slot through sendPictures
     * instead of submitting the stored server URLs.
     */
    boolean ifChoosePictures = false;
    /**
     * Price string sent as spacePrice. It is seeded from the detail and updated by the money
     * watcher only for non-empty text.
     */
    private String sprice = "";
    List<View> viewList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_secondtrustcar;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // getIntentValue must run before both requests, because getLotTag and later getParkInfo
        // read info.
        ARouter.getInstance().inject(this);
        getIntentValue();
        getLotTag();
        getFloorList();
        // setFirstData reads floorList and marks tags through tagAdapter. Both are filled by the
        // two requests started just above, so the detail is requested once both have ended.
    }

    /**
     * Number of list requests that have ended, whether they succeeded or failed. onListLoaded acts
     * only when it reaches 2.
     */
    private int listsLoaded;

    /**
     * Called once as each list request ends. The detail is requested after both have ended.
     */
    private void onListLoaded() {
        // Each list request calls this from onCompleted or onError, which are its two end paths.
        // Both ending therefore gives exactly 2, and the equality test fires once, not again on
        // later calls.
        listsLoaded++;
        if (listsLoaded == 2) {
            // The Handler binds to the calling thread's looper, and post runs the queued work
            // after the current subscriber callback has returned.
            new Handler().post(SecondTrsustCarActivity$$Lambda$1.lambdaFactory$(this));
        }
    }

    private void getLotTag() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        // info must be non-null here; a missing "info" extra fails at this line.
        paramMap.put("lotId", info.getLotId() + "");
        // The request map goes through DataUtil.getSignMap before sending. The same pattern, with
        // errorCode 0 as success and 1011 followed by Loading.reLogin, repeats in every request
        // below.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getLotTag(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<LotTag>() {
                    @Override
                    public void onCompleted() {
                        onListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CheckErrorUtil.onError(mActivity, e);
                        onListLoaded();
                    }

                    @Override
                    public void onNext(LotTag obj) {
                        // Responses are handled only when DataUtil.startObjectActivity accepts
                        // them. Tags are applied only when both data and its tag list are present,
                        // so a null tag list leaves tagList as it was.
                        if (DataUtil.startObjectActivity(obj)) {
                            if (obj.getErrorCode() == 0) {
                                if (obj.getData() != null && obj.getData().getTags() != null) {
                                    setLotTag(obj.getData().getTags());
                                }
                            } else {
                                if (obj.getErrorCode() == 1011) {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                    Loading.reLogin(mActivity);
                                } else {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Copies the tags into tagList, the same list instance the adapter holds. The adapter is
     * created with a four-column grid on first use and updated afterwards. It then installs the
     * tap handler that enforces "at most one tag containing 限高".
     */
    final void setLotTag(List<LotTag.DataBean.TagsBean> t) {
        tagList.clear();
        tagList.addAll(t);

        if (tagAdapter == null) {
            tagAdapter = new LotTagAdapter(tagList, mActivity);
            havecar_tagRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
            havecar_tagRv.setAdapter(tagAdapter);
        } else {
            tagAdapter.updateDatas(tagList);
        }

        // A tap on a tag reaches addDefineCarNo. deleteCarNo and onitemClickListener are left
        // empty for this screen.
        tagAdapter.setCarListListener(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {

            }

            @Override
            public void addDefineCarNo(int position) {
                // Deselecting clears the flag and, for a 限高 tag, drops it from choosetagList.
                // Other tags are not touched.
                if (tagList.get(position).isChoose()) {//选中改为未选中
                    tagList.get(position).setChoose(false);
                    if (tagList.get(position).getValue().contains("限高")) {
                        choosetagList.remove(tagList.get(position));//取消所有限高业务的点击
                    }
                } else {//未选中改为选中
                    // Selecting sets the flag first, so the loop below sees the tapped tag as
                    // chosen.
                    tagList.get(position).setChoose(true);
                    if (tagList.get(position).getValue().contains("限高")) {
                        choosetagList.add(tagList.get(position));
                    }
                    // When the tapped tag contains 限高, every other chosen 限高 tag is cleared, and
                    // tags without 限高 stay chosen. Example: A(限高 2.0) and C(plain) chosen, tap
                    // B(限高 2.2): B is set, the loop clears A, and B and C remain. A tapped tag
                    // without 限高 changes nothing else.
                    for (int i = 0; i < tagList.size(); i++) {
                        if (tagList.get(i).isChoose()) {
                            if (tagList.get(position).getValue().contains("限高")) {//当前要选中的为限高业务
                                if (choosetagList.size() > 0) {//说明已有限高业务点击
                                    if (i == position) {
                                        tagList.get(position).setChoose(true);//设置当前点击的限高业务为选中
                                    } else if (tagList.get(i).getValue().contains("限高")) {//除了当前点击的限高业务，其他限高业务全部不选中
                                        tagList.get(i).setChoose(false);
                                    }
                                } else {//当前没有限高业务被选中
                                    tagList.get(i).setChoose(true);
                                }
                            } else {//顺序选中
                                tagList.get(position).setChoose(true);
                            }
                        }
                    }
                }
                // The adapter redraws from the same tagList after the flags change.
                tagAdapter.updateDatas(tagList);
            }

            @Override
            public void onitemClickListener(int position) {

            }
        });
    }

    private void getFloorList() {
        // The response body is parsed with Gson into FloorList inside the stream, before the
        // schedulers from TransformUtils are applied.
        subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(new TreeMap<>()))
                .map(body -> new Gson().fromJson(body.charStream(), FloorList.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<FloorList>() {
                    @Override
                    public void onCompleted() {
                        onListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        CheckErrorUtil.onError(mActivity, e);
                        onListLoaded();
                    }

                    @Override
                    public void onNext(FloorList obj) {
                        if (DataUtil.startObjectActivity(obj)) {
                            if (obj.getErrorCode() == 0) {
                                if (obj.getData() != null && obj.getData().getFloorList() != null) {
                                    // The reference is replaced, not copied into. The picker and
                                    // setFirstData read whatever list floorList points to at that
                                    // time.
                                    floorList = obj.getData().getFloorList();
                                }
                            } else {
                                if (obj.getErrorCode() == 1011) {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                    Loading.reLogin(mActivity);
                                } else {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                }
                            }

                        }
                    }
                });
    }

    final void getParkInfo() {
        // Shows the loading indicator; onNext dismisses it when a response arrives.
        Loading.Loadind(mActivity, "加载中");
        // Nothing is requested unless DataUtil.startLoginActivity returns true, and in that case
        // the loading indicator is not dismissed here.
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            // The space id comes from the intent's info, while getLotTag uses its lot id.
            paramMap.put("id", "" + info.getId());

            subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkDetails(DataUtil.getSignMap(paramMap))
                    .map(body -> new Gson().fromJson(body.charStream(), HaveCarBean.class)).compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HaveCarBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CheckErrorUtil.onError(mActivity, e);
                        }

                        @Override
                        public void onNext(HaveCarBean obj) {
                            Loading.dissmiss();
                            if (DataUtil.startObjectActivity(obj)) {
                                if (obj.getErrorCode() == 0) {
                                    if (obj.getData() != null) {
                                        // dataBean is assigned before setData, so FirstBg calls
                                        // made by the text watchers while the form is filled
                                        // already see non-null data.
                                        dataBean = obj.getData();
                                        setData(obj.getData());
                                    }
                                } else {
                                    if (obj.getErrorCode() == 1011) {
                                        Loading.showMessage(mActivity, obj.getMessage());
                                        Loading.reLogin(mActivity);
                                    } else {
                                        Loading.showMessage(mActivity, obj.getMessage());
                                    }
                                }

                            }
                        }
                    });
        }

    }

    /**
     * Order matters: images go first so hasImage sees totalImageList, then fields are filled, then
     * checkThird evaluates the owner fields just filled. FirstBg runs last, so isFirstOk reflects
     * the whole filled form rather than the partial states seen by watchers along the way.
     */
    final void setData(HaveCarBean.DataBean data) {
        setRecyclerViewData(data);
        setFirstData(data);
        setThirdData(data);
        checkThird();
        FirstBg(data);
    }

    /**
     * Each field is filled only when the server value is non-empty, and the cursor is moved to the
     * end of the text.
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
     * isThirdOk is true only when name, address and phone are all non-empty and the phone passes
     * DataUtil.isMobileNO. Every call ends in checkSubmit, so the button follows each owner edit.
     */
    private void checkThird() {
        if (!TextUtils.isEmpty(havacarNameEt.getText().toString()) && !TextUtils.isEmpty(havecarAddress.getText().toString()) && !TextUtils.isEmpty(havecarPhone.getText().toString())) {
            if (DataUtil.isMobileNO(havecarPhone.getText().toString())) {
                isThirdOk = true;
            } else {
                isThirdOk = false;
            }
        } else {
            isThirdOk = false;
        }
        checkSubmit();
    }

    /**
     * Fills the space section from the detail. It also maps the saved floor onto a picker index
     * and marks saved tags. Because it reads floorList and tagList, it depends on both list
     * requests having ended.
     */
    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        havecarName.setText(haveCarBean.getName());
        // The price row is shown only for status "1" with a price above zero; price_line stays
        // visible in every branch. parseDouble throws NumberFormatException on a non-numeric price
        // string.
        if ("1".equals(haveCarBean.getSpacePriceStatus())) {
            if (Double.parseDouble(haveCarBean.getSpacePrice()) > 0) {
                havecarMoneyLL.setVisibility(View.VISIBLE);
                // sprice takes the server price in every branch, so a hidden price row still
                // submits the stored value.
                sprice = haveCarBean.getSpacePrice();
                floor_line.setVisibility(View.VISIBLE);
                price_line.setVisibility(View.VISIBLE);
            } else {
                havecarMoneyLL.setVisibility(View.GONE);
                sprice = haveCarBean.getSpacePrice();
                floor_line.setVisibility(View.GONE);
                price_line.setVisibility(View.VISIBLE);
            }
        } else {
            havecarMoneyLL.setVisibility(View.GONE);
            sprice = haveCarBean.getSpacePrice();
            floor_line.setVisibility(View.GONE);
            price_line.setVisibility(View.VISIBLE);
        }
        havecarFloor.setText(haveCarBean.getSpaceFloor());
        havecarBianhao.setText(haveCarBean.getSpaceNo());
        havecarFloor.setSelection(haveCarBean.getSpaceFloor().length());
        havecarBianhao.setSelection(haveCarBean.getSpaceNo().length());
        // The money field is filled even when its row is hidden. FirstBg's check on it, used for
        // any status other than "0", therefore passes with the loaded price.
        havacarMoney.setText("" + haveCarBean.getSpacePrice());
        havacarMoney.setSelection(String.valueOf(haveCarBean.getSpacePrice()).length());
        // If the juri group's listener is already set, these setChecked calls fire it too. That
        // sets isOwnership and the lease row's visibility, and reruns FirstBg.
        if ("1".equals("" + haveCarBean.getAuthType())) {
            havecarLeaseTv.setText(haveCarBean.getAuthEndTime());
            havecarJuriYes.setChecked(true);//有租约
            havecarJuriNo.setChecked(false);
            isOwnership = "1";
        } else {
            havecarJuriYes.setChecked(false);
            havecarJuriNo.setChecked(true);//无租约
            isOwnership = "0";
        }

        // The last entry whose picker text equals the saved floor wins. With no match,
        // selectionFloor keeps its earlier value.
        for (int x = 0; x < floorList.size(); x++) {
            if (floorList.get(x).getPickerViewText().equals(haveCarBean.getSpaceFloor())) {
                selectionFloor = x;
            }
        }

        // Tags are stored as comma-separated codes. Example: "3,7" splits into ["3","7"], and tags
        // whose code prints as "3" or "7" are marked chosen. Tags are only ever set chosen here,
        // never cleared.
        if (!TextUtils.isEmpty(haveCarBean.getTags())) {
            String s = haveCarBean.getTags();
            String[] ss = s.split(",");
            for (int j = 0; j < tagList.size(); j++) {
                for (int i = 0; i < ss.length; i++) {
                    if (ss[i].equals("" + tagList.get(j).getCode())) {
                        tagList.get(j).setChoose(true);
                    }
                }
            }
            // tagAdapter exists only if the tag request delivered a list; setLotTag creates it.
            tagAdapter.updateDatas(tagList);
        }
    }

    /**
     * Builds four slot items, one per authImgUrl1..4. Only non-empty URLs go into urlPath and
     * totalImageList, while all four items go into selImageList, so the grid has four slots and
     * the image list stays compact.
     */
    private void setRecyclerViewData(HaveCarBean.DataBean data) {
        LocalMedia imageItem = new LocalMedia();
        LocalMedia imageItem2 = new LocalMedia();
        LocalMedia imageItem3 = new LocalMedia();
        LocalMedia imageItem4 = new LocalMedia();
        // With null data, all four slots start empty.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAuthImgUrl1())) {
                urlPath.add(data.getAuthImgUrl1());
                imageItem.setPath(data.getAuthImgUrl1());
                totalImageList.add(imageItem);
            } else {
                imageItem.setPath("");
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
            imageItem.setPath("");
            imageItem2.setPath("");
            imageItem3.setPath("");
            imageItem4.setPath("");
        }

        // Slots are appended, not replaced, so the grid gets four slots per call; setData calls
        // this once per detail response.
        selImageList.add(imageItem);
        selImageList.add(imageItem2);
        selImageList.add(imageItem3);
        selImageList.add(imageItem4);
        havecarVocherRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);
        // Both delete and add mark images as changed. Delete compacts the slots and rechecks the
        // space section. Add asks for camera and storage permissions before opening the source
        // dialog.
        shareSpacePicturesAdapter.setChoosePictureListener(new ShareSpacePicturesAdapter.ChoosePictureListener() {
            @Override
            public void onDelete(int position) {
                deleteTotal(position);
                FirstBg(dataBean);
                ifChoosePictures = true;
            }

            @Override
            public void onAdd(int position) {
                CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
                    @Override
                    public void isOk() {
                        getBottomDialog();
                    }

                    @Override
                    public void isNo() {
                        Loading.showMessage(mActivity, "请打开相机和存储权限");
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        //预览图片
        shareSpacePicturesAdapter.setOnItemClickListener(SecondTrsustCarActivity$$Lambda$2.lambdaFactory$(this));
    }

    /**
     * A tap on a filled slot opens the full-screen preview at that position over all four slots. A
     * tap on an empty slot opens the source dialog directly, with no permission check on this
     * path.
     */
    static void _lambda$setRecyclerViewData$0(SecondTrsustCarActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (!TextUtils.isEmpty(activity.selImageList.get(position).getPath())) {
            PictureSelector.create(activity.mActivity)
                    .themeStyle(R.style.imageStyle)
                    .openExternalPreview(position, activity.selImageList);
        } else {
            activity.getBottomDialog();
        }
    }

    /**
     * The current photo-source dialog. It is kept so a second open can dismiss the first.
     */
    BottomDialog mBottomPhotoDialog;

    /**
     * Dismisses any earlier dialog before building a new one, so at most one is shown. It then
     * wires the three options and clears the sheet's background to transparent.
     */
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = view.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = view.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = view.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(SecondTrsustCarActivity$$Lambda$3.lambdaFactory$(this));
        cancleTv.setOnClickListener(SecondTrsustCarActivity$$Lambda$4.lambdaFactory$(this));
        pictureTv.setOnClickListener(SecondTrsustCarActivity$$Lambda$5.lambdaFactory$(this));
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomPhotoDialog.show();
    }

    /**
     * Camera option. It sets isCamare before the picture request so onActivityResult merges the
     * result instead of replacing the list, and it re-asks for camera and storage permissions.
     */
    static void _lambda$getBottomDialog$1(SecondTrsustCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = true;
        CheckPhone.checkPerssion(activity.mActivity, new CheckPhone.isOKListener() {
            @Override
            public void isOk() {
                ChooseImageHelper.takePicture(activity.mActivity);
            }

            @Override
            public void isNo() {
                Loading.showMessage(activity.mActivity, "相机和存储权限拒绝");
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Cancel option; it only closes the dialog.
     */
    static void _lambda$getBottomDialog$2(SecondTrsustCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
    }

    /**
     * Gallery option. It passes totalImageList to the picker and clears isCamare, so
     * onActivityResult replaces the list with the returned selection.
     */
    static void _lambda$getBottomDialog$3(SecondTrsustCarActivity activity, View v) {
        activity.mBottomPhotoDialog.dismiss();
        activity.isCamare = false;
        ChooseImageHelper.choosePicture(activity.mActivity, 4, 2, activity.totalImageList);
    }

    /**
     * Blanks the first totalImageList entry whose path matches the deleted slot, instead of
     * removing it. It then rewrites the slots from the non-empty paths in order. Example: slots
     * [a,b,c,""] and delete b give totalImageList [a,"",c] and slots [a,c,"",""].
     */
    private void deleteTotal(int position) {
        for (int i = 0; i < totalImageList.size(); i++) {
            if (totalImageList.get(i).getPath() == selImageList.get(position).getPath()) {
                totalImageList.get(i).setPath("");
                break;
            }
        }
        List<String> stringList = new ArrayList<>();
        for (int j = 0; j < totalImageList.size(); j++) {
            if (!TextUtils.isEmpty(totalImageList.get(j).getPath())) {
                stringList.add(totalImageList.get(j).getPath());
            }
        }
        // With no paths left only slot 0 is cleared. The other slots are rewritten only in the
        // branches for one to four paths.
        if (stringList.size() == 0) {
            selImageList.get(0).setPath("");
        } else if (stringList.size() == 1) {
            selImageList.get(0).setPath(stringList.get(0));
            selImageList.get(1).setPath("");
            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");
        } else if (stringList.size() == 2) {
            selImageList.get(0).setPath(stringList.get(0));
            selImageList.get(1).setPath(stringList.get(1));
            selImageList.get(2).setPath("");
            selImageList.get(3).setPath("");
        } else if (stringList.size() == 3) {
            selImageList.get(0).setPath(stringList.get(0));
            selImageList.get(1).setPath(stringList.get(1));
            selImageList.get(2).setPath(stringList.get(2));
            selImageList.get(3).setPath("");
        } else if (stringList.size() == 4) {
            selImageList.get(0).setPath(stringList.get(0));
            selImageList.get(1).setPath(stringList.get(1));
            selImageList.get(2).setPath(stringList.get(2));
            selImageList.get(3).setPath(stringList.get(3));
        }
        // The adapter redraws from the same selImageList items it was given.
        shareSpacePicturesAdapter.notifyDataSetChanged();
    }

    private void getIntentValue() {
        Intent intent = getIntent();
        // info is read from the "info" serializable extra. getLotTag, getParkInfo and updateInfo
        // all dereference it.
        info = (MyParkingSpaceBean.DataBean.LotListBean) intent.getSerializableExtra("info");
        havecarLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

        // Every radio and text change below reruns FirstBg or checkThird, so the submit background
        // follows the form as it is edited.
        havecarDimeRp.setOnCheckedChangeListener(SecondTrsustCarActivity$$Lambda$6.lambdaFactory$(this));

        havecarHighRp.setOnCheckedChangeListener(SecondTrsustCarActivity$$Lambda$7.lambdaFactory$(this));

        havecarJuriRp.setOnCheckedChangeListener(SecondTrsustCarActivity$$Lambda$8.lambdaFactory$(this));

        havacarMoney.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$9.lambdaFactory$(this)));

        havecarBianhao.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$10.lambdaFactory$(this)));

        shareEt.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$11.lambdaFactory$(this)));

        havecarPhone.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$12.lambdaFactory$(this)));
        havecarAddress.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$13.lambdaFactory$(this)));
        havacarNameEt.addTextChangedListener(new MyTextWatcher(SecondTrsustCarActivity$$Lambda$14.lambdaFactory$(this)));
        // Clicks on these six views are delivered to call(View), which tells them apart by
        // identity.
        RxViewHelper.clicks(this, havecarFloor, havecarFloorLL, havecarLease, havecarLeaseTv, commonBack, havecarSencondeToThird);
    }

    /**
     * Dime group: sets isCuBe, which updateInfo sends as spaceArea.
     */
    static void _lambda$initListener$4(SecondTrsustCarActivity activity, RadioGroup group, int checkedId) {
        if (checkedId == R.id.havecar_dimeNo) {
            activity.isCuBe = "0";
        } else if (checkedId == R.id.havecar_dimeYes) {
            activity.isCuBe = "1";
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * High group: sets isHeight and shows the share-height row only for "Yes".
     */
    static void _lambda$initListener$5(SecondTrsustCarActivity activity, RadioGroup group, int checkedId) {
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
     * Juri group: sets isOwnership and shows the lease picker row only for "Yes". FirstBg then
     * makes a lease end time required and shows lease_line.
     */
    static void _lambda$initListener$6(SecondTrsustCarActivity activity, RadioGroup group, int checkedId) {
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
     * Money watcher. Empty text leaves sprice unchanged. Example: typing "12" and then deleting
     * both digits leaves sprice at "1", the last non-empty value.
     */
    static void _lambda$initListener$7(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        activity.FirstBg(activity.dataBean);
        if (!TextUtils.isEmpty(text)) {
            activity.sprice = text;
        }
    }

    /**
     * String.split drops trailing empty strings, so text made only of spaces splits into zero
     * parts. Example: "   " gives length 0, shows the message and clears the field, while "A 1"
     * gives two parts and is kept.
     */
    static void _lambda$initListener$8(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        if (activity.havecarBianhao.getText().toString().contains(" ")) {
            String[] str = activity.havecarBianhao.getText().toString().split(" ");
            if (str.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的车位编号");
                // Clearing the field fires this watcher again. The empty text has no space, so the
                // nested call only reruns FirstBg.
                activity.havecarBianhao.setText("");
            }
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Same rule for the share-height field with "." as separator. Example: "." or ".." split into
     * zero parts and are cleared, while "2.2" is kept.
     */
    static void _lambda$initListener$9(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        if (activity.shareEt.getText().toString().contains(".")) {
            String[] str = activity.shareEt.getText().toString().split("\\.");
            if (str.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的高度");
                activity.shareEt.setText("");
            }
        }
        activity.FirstBg(activity.dataBean);
    }

    /**
     * Phone watcher. It only revalidates the owner section.
     */
    static void _lambda$initListener$10(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        activity.checkThird();
    }

    /**
     * Address watcher: space-only input is rejected as in the space-number watcher, then the owner
     * section is revalidated.
     */
    static void _lambda$initListener$11(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        if (activity.havecarAddress.getText().toString().contains(" ")) {
            String[] str = activity.havecarAddress.getText().toString().split(" ");
            if (str.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的地址");
                activity.havecarAddress.setText("");
            }
        }
        activity.checkThird();
    }

    /**
     * Name watcher, with the same space-only rule and revalidation as the address watcher.
     */
    static void _lambda$initListener$12(SecondTrsustCarActivity activity, String text, int start, int before, int count) {
        if (activity.havacarNameEt.getText().toString().contains(" ")) {
            String[] str = activity.havacarNameEt.getText().toString().split(" ");
            if (str.length <= 0) {
                Loading.showMessage(activity.mActivity, "请输入正确的姓名");
                activity.havacarNameEt.setText("");
            }
        }
        activity.checkThird();
    }

    /**
     * The third-step hint, car list and is-phone row are hidden for this screen.
     */
    @Override
    protected void initView() {
        commonTitle.setText("我的车位");
        havecarThirdHint.setVisibility(View.GONE);
        havecarCarRv.setVisibility(View.GONE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns true only when the permission is currently granted to this activity.
     */
    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Does nothing until dataBean has loaded, so isFirstOk stays false before that. Floor, space
     * number and one non-empty path in totalImageList are always required. The price field is also
     * required unless the price status is "0". A lease end time is also required when isOwnership
     * is "1".
     */
    private void FirstBg(HaveCarBean.DataBean info) {
        // Both price branches share the same floor, number, image and lease logic. They differ
        // only in whether the money field must be non-empty.
        if (info != null) {
            if ("0".equals("" + info.getSpacePriceStatus())) {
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
                if (!TextUtils.isEmpty(havacarMoney.getText().toString()) && !TextUtils.isEmpty(havecarFloor.getText().toString()) && !TextUtils.isEmpty(havecarBianhao.getText().toString()) && hasImage()) {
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
            }
            // checkSubmit runs before the lease row's visibility is updated, so the button state
            // does not depend on that row.
            checkSubmit();
            if (isOwnership.equals("0")) {
                lease_line.setVisibility(View.GONE);
            } else {
                lease_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * totalImageList can hold entries blanked by deleteTotal, so its size alone does not show
     * whether an image exists. Only a non-empty path counts.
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
     * isSubmit gates the submit action in call. The background swap gives the matching visual
     * state.
     */
    private void checkSubmit() {
        if (isFirstOk && isThirdOk) {
            isSubmit = true;
            havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isSubmit = false;
            havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    /**
     * Set by the dialog option last used: true for camera, false for gallery. onActivityResult
     * reads it to decide how to merge results.
     */
    boolean isCamare;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // A gallery result replaces totalImageList. A camera result is appended after
            // empty-path entries are removed, scanning from the end so removals do not shift
            // unvisited indexes.
            if (!isCamare) {
                totalImageList.clear();
            } else {
                for (int i = totalImageList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                        totalImageList.remove(i);
                    }
                }
            }
            // Returned images are appended to totalImageList. The slots are then rewritten, the
            // space section rechecked and the images marked as changed.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            totalImageList.addAll(images);
            setPicture(totalImageList);
            FirstBg(dataBean);
            ifChoosePictures = true;
        }
    }

    /**
     * Copies the first entries of the given list into the four slots and blanks the rest. With
     * zero or more than four entries no slot is rewritten, and only the adapter refresh runs.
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

    @Override
    public void call(View view) {
        // The floor row and floor field both open the floor picker at selectionFloor, and the
        // lease row and lease field both open the date picker. Each also closes the keyboard.
        if (view == havecarFloorLL) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLease) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarFloor) {
            Picture.pictureShow(mActivity, floorList, selectionFloor, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == havecarLeaseTv) {
            Picture.timePicker(mActivity, this);
            DataUtil.closeKeyBord(mActivity, view);
        } else if (view == commonBack) {
            finish();
        } else if (view == havecarSencondeToThird) {
            // Nothing happens unless both sections are valid.
            if (isSubmit) {
                // After an image change urlPath is emptied and rebuilt from the current slots
                // before submitting. Otherwise the URLs loaded from the server are sent unchanged.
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
     * Builds the full form as a TreeMap, signs it through DataUtil.getSignMap and posts it with
     * updateCarInfo. The week fields are copied from dataBean, which is non-null whenever isSubmit
     * is true.
     */
    private void updateInfo() {
        Loading.Loadind(mActivity, "正在提交中");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // The lot and space ids both come from the intent's info.
        paramMap.put("lotId", "" + info.getLotId());
        paramMap.put("spaceNo", havecarBianhao.getText().toString());
        paramMap.put("spaceFloor", havecarFloor.getText().toString());
        if ("1".equals(isOwnership)) {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
        } else {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", "");
        }

        //租赁资料图片
        if (urlPath.size() == 1) {
            paramMap.put("authImgUrl1", urlPath.get(0));
        } else if (urlPath.size() == 2) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));

        } else if (urlPath.size() == 3) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));
            paramMap.put("authImgUrl3", urlPath.get(2));
        } else if (urlPath.size() == 4) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));
            paramMap.put("authImgUrl3", urlPath.get(2));
            paramMap.put("authImgUrl4", urlPath.get(3));
        }


        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceId", "" + info.getId());
        paramMap.put("spaceNo", havecarBianhao.getText().toString());
        paramMap.put("spaceFloor", havecarFloor.getText().toString());
        // isCuBe is sent here as spaceArea.
        paramMap.put("spaceArea", isCuBe);
        if ("1".equals(isOwnership)) {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
        } else {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", "");
        }

        //租赁资料图片
        if (urlPath.size() == 1) {
            paramMap.put("authImgUrl1", urlPath.get(0));
        } else if (urlPath.size() == 2) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));

        } else if (urlPath.size() == 3) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));
            paramMap.put("authImgUrl3", urlPath.get(2));
        } else if (urlPath.size() == 4) {
            paramMap.put("authImgUrl1", urlPath.get(0));
            paramMap.put("authImgUrl2", urlPath.get(1));
            paramMap.put("authImgUrl3", urlPath.get(2));
            paramMap.put("authImgUrl4", urlPath.get(3));
        }

        // isTag only reports whether any tag is chosen; the loop below builds the code list.
        boolean isTag = false;
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).isChoose()) {
                isTag = true;
                break;
            } else {
                isTag = false;
            }
        }

        // Chosen tag codes are joined with a trailing comma. Example: codes 3 and 7 give "3,7,",
        // which is sent as "3,7". With none chosen an empty string is sent.
        String tagId = "";
        if (isTag) {
            for (int i = 0; i < tagList.size(); i++) {
                if (tagList.get(i).isChoose()) {
                    if (TextUtils.isEmpty(tagId)) {
                        tagId = tagList.get(i).getCode() + ",";
                    } else {
                        tagId = tagId + tagList.get(i).getCode() + ",";
                    }
                }
            }
        }


        if (!TextUtils.isEmpty(tagId)) {
            paramMap.put("tags", tagId.substring(0, tagId.length() - 1));
        } else {
            paramMap.put("tags", tagId);
        }



        // sprice is sent, not the money field's current text; the two differ when the field has
        // been emptied.
        paramMap.put("spacePrice", sprice);
        paramMap.put("userName", havacarNameEt.getText().toString());
        paramMap.put("userAddress", havecarAddress.getText().toString());
        paramMap.put("mobile", havecarPhone.getText().toString());
        // applyAgain is always "1" from this screen.
        paramMap.put("applyAgain", "1");

        paramMap.put("mon", dataBean.getMon());
        paramMap.put("tues", dataBean.getTues());
        paramMap.put("wed", dataBean.getWed());
        paramMap.put("thur", dataBean.getThur());
        paramMap.put("fri", dataBean.getFri());
        paramMap.put("sat", dataBean.getSat());
        paramMap.put("sun", dataBean.getSun());
        // weekData is sent as a JSON string produced by Gson from dataBean's list.
        paramMap.put("weekData", new Gson().toJson(dataBean.getWeekData()));

        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .updateCarInfo(DataUtil.getSignMap(paramMap))
                .map(body -> new Gson().fromJson(body.charStream(), CommonBean.class)).compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CheckErrorUtil.onError(mActivity, e);
                    }

                    @Override
                    public void onNext(CommonBean obj) {
                        Loading.dissmiss();
                        if (DataUtil.startObjectActivity(obj)) {
                            if (obj.getErrorCode() == 0) {
                                // Success is reported only when errorCode is 0 and data equals
                                // "ok"; the screen stays open in either case.
                                if (obj.getData().equals("ok")) {
                                    Loading.showMessage(mActivity, "完善资料成功");
                                } else {
                                    Loading.showMessage(mActivity, "完善资料失败");
                                }
                            } else {
                                if (obj.getErrorCode() == 1011) {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                    Loading.reLogin(mActivity);
                                } else {
                                    Loading.showMessage(mActivity, obj.getMessage());
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Walks the four slots in order. Remote URLs are posted straight to upLoadHandler, empty slots
     * are skipped, and local files are compressed and uploaded with imgType "2".
     */
    private void sendPictures() {
        if (DataUtil.startLoginActivity()) {
            for (int i = 0; i < selImageList.size(); i++) {
                // A path starting with "http" is taken as already uploaded and is counted without
                // a network call.
                if (selImageList.get(i).getPath().startsWith("https") || selImageList.get(i).getPath().startsWith("http")) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = selImageList.get(i).getPath();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    upLoadHandler.sendMessage(message);
                    continue;
                }
                if (TextUtils.isEmpty(selImageList.get(i).getPath())) {
                    continue;
                }
                TreeMap<String, String> paramMap = new TreeMap<>();
                // The file is compressed through CompressHelper before upload. The multipart part
                // is named "file" with the fixed file name "userHead.jpg".
                File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));
                paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                paramMap.put("imgType", "2");//资料图片2
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);
                // Each upload overwrites subscribe4, so only the last upload's subscription is
                // kept, and that is the one onDestroy can cancel.
                subscribe4 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                        .uploadImage1(DataUtil.getSignMap(paramMap), part)
                        .compose(TransformUtils.defaultSchedulers())
                        .subscribe(new SecondTrsustCarActivity$5(SecondTrsustCarActivity.this));
            }
        }
    }

    /**
     * Created with the activity, so it is bound to the main looper and handleMessage runs on the
     * main thread. That serializes the urlPath updates.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // URLs are appended in arrival order, so authImgUrl1..4 follow the order
                    // messages arrive, not necessarily slot order.
                    urlPath.add((String) msg.obj);
                    List<String> localPath = new ArrayList<>();
                    // The target count is the number of non-empty paths in totalImageList.
                    for (int i = 0; i < totalImageList.size(); i++) {
                        if (TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                            continue;
                        } else {
                            localPath.add(totalImageList.get(i).getPath());
                        }
                    }
                    // Submits once urlPath reaches that count. Example: one remote slot and one
                    // local slot give a target of 2; the remote URL counts 1 at once, so
                    // updateInfo waits for one more message.
                    if (urlPath.size() == localPath.size()) {
                        updateInfo(); //资料图片提交成功
                    }
                    break;
            }
        }
    };

    @Override
    public void onSure(int position) {
        // updateInfo sends the field text set here.
        selectionFloor = position;
        // position indexes the current floorList, which is the list the picker was opened with.
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        FirstBg(dataBean);
    }

    /**
     * Confirm handler for the lease date picker.
     */
    @Override
    public void onTimeSure(Date date) {
        // Any instant before now is rejected. The field then keeps its old text and FirstBg is not
        // rerun.
        if (date.getTime() < (new Date()).getTime()) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");
        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg(dataBean);
        }
    }


    /**
     * Cancels each of the five subscriptions still active, so no callbacks reach the destroyed
     * activity's views.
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
    }
}
