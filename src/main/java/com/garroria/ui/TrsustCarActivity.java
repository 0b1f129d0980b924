/*
 * Lets the user edit a parking space loaded from the server and resubmit it. initData reads the
 * space from the intent, then requests the floor list and the space details; setData fills the
 * photo grid, the space fields and the contact fields. Radio, text and picker listeners recompute
 * isFirstOk through FirstBg and isThirdOk through checkThird, and checkSubmit enables the submit
 * button only when both hold. On submit, changed photos go through sendPictures and upLoadHandler,
 * which collect one URL per photo in urlPath before calling updateInfo; unchanged photos go
 * straight to updateInfo with the URLs loaded from the server.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.ShareSpacePicturesAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.FloorList;
import com.garroria.bean.HaveCarBean;
import com.garroria.bean.ImageBean;
import com.garroria.bean.MyParkingSpaceBean;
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
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.dialog.BottomDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered under this route path for ARouter navigation. Clicks on the views passed to
 * RxViewHelper.clicks are handled in call(View), and the floor and date pickers report back
 * through onSure and onTimeSure.
 */
@Route(path = "/ui/TrsustCarActivity")
public class TrsustCarActivity extends BaseActivity implements Action1<View>, Picture.onSureListener, Picture.onTimeSureListener {
    /**
     * Floors from the server, appended by getFloorList and shown by the floor picker; setFirstData
     * searches it for the loaded floor name to set selectionFloor.
     */
    ArrayList<FloorList.DataBean.FloorListBean> floorList = new ArrayList<>();
    @BindView(R2.id.havecar_name)
    TextView havecarName;
    @BindView(R2.id.havecar_floor)
    EditText havecarFloor;
    @BindView(R2.id.havecar_floorLL)
    LinearLayout havecarFloorLL;
    @BindView(R2.id.havecar_bianhao)
    EditText havecarBianhao;
    @BindView(R2.id.havacar_moneyLL)
    LinearLayout havecarMoneyLL;
    @BindView(R2.id.havacar_money)
    EditText havacarMoney;
    @BindView(R2.id.havecar_dimeNo)
    RadioButton havecarDimeNo;
    @BindView(R2.id.havecar_dimeYes)
    RadioButton havecarDimeYes;
    @BindView(R2.id.havecar_lease_tv)
    EditText havecarLeaseTv;
    @BindView(R2.id.havecar_lease)
    LinearLayout havecarLease;
    @BindView(R2.id.havecar_juriNo)
    RadioButton havecarJuriNo;
    @BindView(R2.id.havecar_juriYes)
    RadioButton havecarJuriYes;
    @BindView(R2.id.havecar_highRp)
    RadioGroup havecarHighRp;
    @BindView(R2.id.havecar_carRv)
    RecyclerView havecarCarRv;
    @BindView(R2.id.havecar_ll)
    LinearLayout havecarLl;
    @BindView(R2.id.havacar_nameEt)
    EditText havacarNameEt;
    @BindView(R2.id.havecar_address)
    EditText havecarAddress;
    @BindView(R2.id.havecar_phone)
    EditText havecarPhone;
    @BindView(R2.id.havecar_isphone)
    ImageView havecatIsphone;
    @BindView(R2.id.havecar_thirdPhoneLL)
    LinearLayout havecarThirdPhoneLL;
    @BindView(R2.id.havecar_thirdIsPhoneLL)
    LinearLayout havecarThirdIsPhoneLL;
    @BindView(R2.id.havecar_sencondeToThird)
    TextView havecarSencondeToThird;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.havecar_dimeRp)
    RadioGroup havecarDimeRp;
    @BindView(R2.id.havecar_highYes)
    RadioButton havecarHighYes;
    @BindView(R2.id.havecar_highNo)
    RadioButton havecarHighNo;
    @BindView(R2.id.share_ll)
    LinearLayout shareLl;
    @BindView(R2.id.havecar_juriRp)
    RadioGroup havecarJuriRp;
    @BindView(R2.id.havecar_vocher)
    TextView havecarVocher;
    @BindView(R2.id.havecar_vocher_cl)
    ConstraintLayout havecarVocherCl;
    @BindView(R2.id.havecar_vocher_rv)
    CustomRecyclerView havecarVocherRv;
    @BindView(R2.id.havecar_third_hint)
    TextView havecarThirdHint;
    @BindView(R2.id.share_high)
    TextView shareHigh;
    @BindView(R2.id.share_et)
    EditText shareEt;
    /**
     * The space passed in the intent extra "info"; its id selects the details to load, and
     * updateInfo sends its lotId and id again. It must be set before getParkInfo runs.
     */
    private MyParkingSpaceBean.DataBean.LotListBean info;
    /**
     * Index into floorList, used to open the floor picker. Updated by setFirstData and onSure.
     */
    private int selectionFloor = 5;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_RightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    /**
     * These three flags hold "0" or "1" and mirror the area, height limit and authorization radio
     * groups; updateInfo sends them as spaceArea, isHighLimit and authType.
     */
    public String isCuBe = "0";
    public String isHeight = "0";
    public String isOwnership = "0";
    @BindView(R2.id.first)
    LinearLayout fist;
    /**
     * isFirstOk covers the space section and is set by FirstBg, isThirdOk covers the contact
     * section and is set by checkThird; checkSubmit sets isSubmit to both together, and call(View)
     * submits only while it is true.
     */
    boolean isFirstOk;
    boolean isThirdOk;
    boolean isSubmit;
    /**
     * Details returned by getParkInfo; FirstBg does nothing while it is null, and updateInfo
     * copies its weekday fields unchanged.
     */
    HaveCarBean.DataBean dataBean;
    /**
     * At most one login dialog is kept here; each response handler dismisses the previous one
     * before building and showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Kept so onDestroy can unsubscribe pending requests: the floor list, the details, the update
     * and the latest image upload.
     */
    private Subscription subscribe;
    private Subscription subscribe1;
    private Subscription subscribe2;
    private Subscription subscribe3;
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;
    /**
     * Remote image URLs to submit. setRecyclerViewData seeds it with the server's URLs; on a
     * submit with changed photos it is cleared and refilled by upLoadHandler.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Four slots backing the photo grid, where an empty path marks an empty slot. deleteTotal and
     * setPicture rewrite the slot paths in place and then notify the adapter.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    /**
     * The photos actually present, server URLs or local files, in the order they were added;
     * hasImage and upLoadHandler count its non-empty paths.
     */
    List<LocalMedia> totalImageList = new ArrayList<>();
    /**
     * Set once a photo is added or deleted; it makes submit upload and rebuild urlPath instead of
     * reusing the loaded URLs.
     */
    boolean ifChoosePictures = false;
    /**
     * True when the last source chosen in the bottom dialog was the camera; onActivityResult then
     * appends to totalImageList instead of replacing it.
     */
    boolean isCamare;
    @BindView(R2.id.lease_line)
    LinearLayout lease_line;
    @BindView(R2.id.floor_line)
    LinearLayout floor_line;
    @BindView(R2.id.price_line)
    LinearLayout price_line;
    /**
     * Price sent as spacePrice; set from the loaded details, then from the money field whenever
     * that field is non-empty, so clearing the field keeps the last typed value.
     */
    private String sprice = "";
    List<View> viewList = new ArrayList<View>();
    BottomDialog mBottomPhotoDialog;

    @Override
    protected int initRootView() {
        return R.layout.activity_trustcar;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Order matters below: getIntentValue must assign info before getParkInfo reads
        // info.getId(). The floor list and details requests run independently, so their responses
        // can arrive in either order.
        ARouter.getInstance().inject(this);
        getFloorList();
        getIntentValue();
        getParkInfo();
    }

    /**
     * Fetches the floor list with only the signed common parameters and no user fields. On code
     * "00000" the floors are appended to floorList, on "10005" the login dialog flow runs, and any
     * other code shows the server's info text. JSON and read errors are only printed.
     */
    private void getFloorList() {
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getFloorList(DataUtil.getSignMap(new TreeMap<>()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            // The body is read once as text and parsed with org.json to check the
                            // code; on success the same text is mapped to FloorList with Gson.
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                FloorList fromJson = new Gson().fromJson(jsonResult.toString(), FloorList.class);
                                // Appended, not replaced; both the floor picker and setFirstData
                                // read this list.
                                floorList.addAll(fromJson.getData().getFloorList());
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Any login dialog still open is dismissed so only one is shown.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // Both buttons clear the stored order flag, USER_ID, LOGIN_IND and
                                // the static user info, then reopen HomeActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP; only the OK button adds the "login"
                                // extra and calls RegiesterPush.cancle a second time.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    // commit() writes synchronously, so the cleared IDs are stored
                                    // before the listener goes on.
                                    sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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
     * Loads the details for info.getId() with the stored user ID and login identifier; nothing is
     * requested unless DataUtil.startLoginActivity() returns true.
     */
    private void getParkInfo() {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("id", info.getId() + "");
            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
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
                                    // dataBean is assigned before setData because setFirstData
                                    // reads the field, not its argument, for the height limit, and
                                    // the photo delete listener passes the field to FirstBg.
                                    if (o.getData() != null) {
                                        dataBean = o.getData();
                                        setData(o.getData());
                                    }
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    final void setData(HaveCarBean.DataBean data) {
        // Order matters: the photo grid is filled first so hasImage sees the loaded photos, the
        // contact fields are written before checkThird reads them, and FirstBg runs last so
        // checkSubmit finally sees both fresh flags.
        setRecyclerViewData(data);
        setFirstData(data);
        setThirdData(data);
        checkThird();
        FirstBg(data);
    }

    private void setThirdData(HaveCarBean.DataBean data) {

        // Only non-empty values are written, each with the cursor moved to the end; an empty value
        // leaves its field unchanged.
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

    private void checkThird() {
        // isThirdOk needs a name, an address and a phone that DataUtil.isMobileNO accepts; the
        // submit state is refreshed every time.
        if (TextUtils.isEmpty(havacarNameEt.getText().toString()) || TextUtils.isEmpty(havecarAddress.getText().toString())
                || TextUtils.isEmpty(havecarPhone.getText().toString()) || !DataUtil.isMobileNO(havecarPhone.getText().toString())) {
            isThirdOk = false;
        } else {
            isThirdOk = true;
        }
        checkSubmit();
    }

    private void setFirstData(HaveCarBean.DataBean haveCarBean) {
        // Floor, number and price must be non-null here, and the price must parse as a number when
        // the price status is "1".
        havecarName.setText(haveCarBean.getName());

        // Status "1" with a price above zero shows the money row and floor_line; status "1" with a
        // price of zero or less, or any other status, hides both. price_line is shown and sprice
        // takes the loaded price in every case. Example: status "1", price "12" shows the money
        // row; status "1", price "0" hides it.
        if ("1".equals(haveCarBean.getSpacePriceStatus())) {
            if (Double.parseDouble(haveCarBean.getSpacePrice()) > 0) {
                havecarMoneyLL.setVisibility(View.VISIBLE);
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
        havacarMoney.setText(haveCarBean.getSpacePrice() + "");
        havacarMoney.setSelection(String.valueOf(haveCarBean.getSpacePrice()).length());

        // Area "1" checks the yes button; any other value, null included, checks no.
        if ("1".equals(haveCarBean.getSpaceArea())) {
            havecarDimeNo.setChecked(false);
            havecarDimeYes.setChecked(true);
            isCuBe = "1";
        } else {
            havecarDimeNo.setChecked(true);
            havecarDimeYes.setChecked(false);
            isCuBe = "0";
        }

        // The limit is read from dataBean, so it must already be assigned. With a limit, the
        // height row is filled and shown only when the stored height parses above zero, but the
        // radio and isHeight switch to yes either way.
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
        // authType is compared as text, so a non-String value also works; only "1" fills the lease
        // date and checks the yes button.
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
        // The loop does not stop at a match, so with repeated names the last one wins; if
        // floorList is still empty, selectionFloor keeps its previous value.
        for (int x = 0; x < floorList.size(); x++) {
            if (floorList.get(x).getPickerViewText().equals(haveCarBean.getSpaceFloor())) {
                selectionFloor = x;
            }
        }
    }

    /**
     * Builds four slots from the four authorization image URLs. A non-empty URL fills its own slot
     * and is added to urlPath and totalImageList; an empty one leaves its slot empty, so slots
     * keep the server positions. Example: URLs "", u2, "", u4 give slots "", u2, "", u4 and
     * totalImageList [u2, u4].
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

        // Two columns lay the four slots out as a 2x2 grid.
        havecarVocherRv.setLayoutManager(new GridLayoutManager(mActivity, 2));

        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(selImageList, mActivity);
        havecarVocherRv.setAdapter(shareSpacePicturesAdapter);
        shareSpacePicturesAdapter.setChoosePictureListener(new ShareSpacePicturesAdapter.ChoosePictureListener() {
            @Override
            public void onDelete(int position) {
                deleteTotal(position);
                FirstBg(dataBean);
                ifChoosePictures = true;
            }

            @Override
            public void onAdd(int position) {
                // Camera and storage permission are checked before the source dialog opens.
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
        // A filled slot opens a preview of all slots starting at that one; an empty slot opens the
        // source dialog directly, without the permission check that onAdd does.
        shareSpacePicturesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(selImageList.get(position).getPath())) {
                PictureSelector.create(mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, selImageList);
            } else {
                getBottomDialog();
            }

        });
    }

    /**
     * Replaces any open source dialog with a new one. The camera choice sets isCamare and takes a
     * photo after a permission check; the album choice clears isCamare and opens the picker with
     * totalImageList; onActivityResult reads isCamare when the result arrives.
     */
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        // Inflated without a parent because the dialog supplies the container through
        // setContentView.
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = (TextView) view.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = (TextView) view.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = (TextView) view.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            isCamare = true;
            CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
                @Override
                public void isOk() {
                    ChooseImageHelper.takePicture(mActivity);
                }

                @Override
                public void isNo() {
                    Loading.showMessage(mActivity, "请打开相机和存储权限");
                }
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        cancleTv.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
        });
        pictureTv.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            isCamare = false;
            ChooseImageHelper.choosePicture(mActivity, 4, 2, totalImageList);

        });
        mBottomPhotoDialog.setContentView(view);
        // Sets the bottom sheet container's background to transparent, so only the inflated layout
        // draws a background.
        mBottomPhotoDialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomPhotoDialog.show();
    }

    /**
     * Blanks the first totalImageList entry whose path matches the deleted slot, then packs the
     * remaining non-empty paths into the slots from the front. Blanked entries stay in
     * totalImageList until a camera result prunes them. Example: slots a, b, c, "" with b deleted
     * give dataList [a, c] and slots a, c, "", "".
     */
    private void deleteTotal(int position) {
        for (int i = 0; i < totalImageList.size(); i++) {
            if (totalImageList.get(i).getPath() == selImageList.get(position).getPath()) {
                totalImageList.get(i).setPath("");
                break;
            }
        }
        List<String> dataList = new ArrayList<>();
        for (int j = 0; j < totalImageList.size(); j++) {
            if (!TextUtils.isEmpty(totalImageList.get(j).getPath())) {
                dataList.add(totalImageList.get(j).getPath());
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

    private void getIntentValue() {
        // getSerializableExtra returns null when the extra is absent, and getParkInfo then has no
        // space to read.
        info = (MyParkingSpaceBean.DataBean.LotListBean) getIntent().getSerializableExtra("info");
        havecarLl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Each radio group updates its flag and the rows that depend on it, then reruns FirstBg,
        // which also sets lease_line.
        havecarDimeRp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.havecar_dimeNo) {
                isCuBe = "0";
            } else if (checkedId == R.id.havecar_dimeYes) {
                isCuBe = "1";
            }
            FirstBg(dataBean);
        });
        havecarHighRp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.havecar_highNo) {
                isHeight = "0";
                shareLl.setVisibility(View.GONE);
            } else if (checkedId == R.id.havecar_highYes) {
                isHeight = "1";
                shareLl.setVisibility(View.VISIBLE);
            }
            FirstBg(dataBean);
        });
        havecarJuriRp.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.havecar_juriNo) {
                isOwnership = "0";
                havecarLease.setVisibility(View.GONE);
            } else if (checkedId == R.id.havecar_juriYes) {
                isOwnership = "1";
                havecarLease.setVisibility(View.VISIBLE);
            }
            FirstBg(dataBean);
        });
        // FirstBg runs first; sprice is then updated only for a non-empty value.
        havacarMoney.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            FirstBg(dataBean);
            if (!TextUtils.isEmpty(s)) {
                sprice = s;
            }
        }));
        // A value made only of spaces splits to an empty array and is cleared with a message,
        // while "A 12" splits to two parts and is kept. Clearing fires this watcher again, which
        // stops because the empty text contains no space.
        havecarBianhao.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (havecarBianhao.getText().toString().contains(" ")) {
                String[] split = havecarBianhao.getText().toString().split(" ");
                if (split.length <= 0) {
                    Loading.showMessage(mActivity, "请输入正确的车位编号");
                    havecarBianhao.setText("");
                }
            }
            FirstBg(dataBean);
        }));
        // Same check for the height: "." splits to an empty array and is cleared, while "2.5" is
        // kept.
        shareEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (shareEt.getText().toString().contains(".")) {
                String[] split = shareEt.getText().toString().split("\\.");
                if (split.length <= 0) {
                    Loading.showMessage(mActivity, "请输入正确的高度");
                    shareEt.setText("");
                }
            }
            FirstBg(dataBean);
        }));
        // The contact watchers only rerun checkThird; the address and name watchers also apply the
        // all-spaces check used for the space number.
        havecarPhone.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            checkThird();
        }));
        havecarAddress.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (havecarAddress.getText().toString().contains(" ")) {
                String[] split = havecarAddress.getText().toString().split(" ");
                if (split.length <= 0) {
                    Loading.showMessage(mActivity, "请输入正确的地址");
                    havecarAddress.setText("");
                }
            }
            checkThird();
        }));
        havacarNameEt.addTextChangedListener(new MyTextWatcher((s, start, before, count) -> {
            if (havacarNameEt.getText().toString().contains(" ")) {
                String[] split = havacarNameEt.getText().toString().split(" ");
                if (split.length <= 0) {
                    Loading.showMessage(mActivity, "请输入正确的姓名");
                    havacarNameEt.setText("");
                }
            }
            checkThird();
        }));
        // call(View) compares the clicked view against these same views.
        RxViewHelper.clicks(this, havecarFloor, havecarFloorLL, havecarLease, havecarLeaseTv, commonBack
                , havecarSencondeToThird
        );
    }

    @Override
    protected void initView() {
        // Sets the title and keeps the third-section hint, the car list and the phone check row
        // hidden on this screen.
        commonTitle.setText("我的车位");
        havecarThirdHint.setVisibility(View.GONE);
        havecarCarRv.setVisibility(View.GONE);
        havecarThirdIsPhoneLL.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout; those fields stay null until this
        // runs.
        ButterKnife.bind(this);

    }

    /**
     * 检查是否有某权限
     */
    public boolean checkPermission(@NonNull String permission) {
        // Reports only the current grant state; no request is made.
        int result = ActivityCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Recomputes isFirstOk for the space section and then the submit state. While info is null it
     * does nothing, including the lease line update. The floor, the space number and at least one
     * non-empty path in totalImageList are always required. When the price status is anything but
     * "0" the money field is required too; a null status becomes "null" and takes that branch.
     */
    private void FirstBg(HaveCarBean.DataBean info) {
        if (info != null) {
            if ("0".equals(info.getSpacePriceStatus() + "")) {
                // Price status "0": the money field is not required.
                if (TextUtils.isEmpty(havecarFloor.getText().toString()) || TextUtils.isEmpty(havecarBianhao.getText().toString()) || !hasImage()) {
                    isFirstOk = false;
                } else {
                    // Four height/authorization combinations are accepted: a height limit needs a
                    // non-empty height, authorization needs a lease date. Example: isHeight "1",
                    // height "0", isOwnership "0" fails this first test, which needs a height
                    // above zero, but passes the fourth, which needs only a non-empty height.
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
                }
            } else {
                if (TextUtils.isEmpty(havacarMoney.getText().toString()) || TextUtils.isEmpty(havecarFloor.getText().toString()) || TextUtils.isEmpty(havecarBianhao.getText().toString()) || !hasImage()) {
                    isFirstOk = false;
                } else {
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
                }
            }
            // Submit state is refreshed first, then the lease row follows isOwnership.
            checkSubmit();
            if (isOwnership.equals("0")) {
                lease_line.setVisibility(View.GONE);
            } else {
                lease_line.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean hasImage() {
        // Scans totalImageList rather than the slots, so entries blanked by deleteTotal do not
        // count.
        for (LocalMedia media : totalImageList) {
            if (!TextUtils.isEmpty(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private void checkSubmit() {
        // The button background shows the state; call(View) reads isSubmit to allow the submit
        // click.
        if (isFirstOk && isThirdOk) {
            isSubmit = true;
            havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_bg);
        } else {
            isSubmit = false;
            havecarSencondeToThird.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 188 with RESULT_OK only. An album result replaces totalImageList; a
        // camera result first drops blank entries left by deleteTotal and then appends. The slots
        // are then rebuilt, the space section rechecked, and photos marked as changed.
        if (requestCode == 188 && resultCode == RESULT_OK) {

            if (!isCamare) {
                totalImageList.clear();
            } else {
                // Iterates from the end so each removal does not shift indices still to be
                // visited.
                for (int i = totalImageList.size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                        totalImageList.remove(i);
                    }
                }
            }
            // Example: totals [a, "", b] followed by a camera shot c become [a, b, c], shown as
            // slots a, b, c, "".
            List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
            totalImageList.addAll(dataList);
            setPicture(totalImageList);

            FirstBg(dataBean);
            ifChoosePictures = true;

        }
    }

    private void setPicture(List<LocalMedia> totalImageList) {
        // Writes the first one to four paths into the slots in order and blanks the rest; a size
        // of zero or more than four leaves the slots as they were. The adapter is notified in
        // every case.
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
        // The floor row and field both open the floor picker at selectionFloor, and the lease row
        // and date field both open the date picker; the keyboard is closed after each opens. The
        // submit click is ignored while isSubmit is false.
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
        } else if (view == havecarSencondeToThird && isSubmit) {

            // With changed photos urlPath is emptied so upLoadHandler can rebuild it from the
            // current slots; otherwise the URLs loaded from the server are sent as they are.
            if (ifChoosePictures) {
                urlPath.clear();
                sendPictures();
            } else {
                updateInfo();

            }
        }
    }

    private void updateInfo() {
        // Builds the update from the form fields, the flags, urlPath, sprice and dataBean's
        // weekday schedule, then posts it while a loading indicator shows.
        Loading.Loadind(mActivity, "正在提交中");
        TreeMap<String, String> paramMap = new TreeMap<>();

        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("lotId", info.getLotId() + "");
        paramMap.put("spaceNo", havecarBianhao.getText().toString());
        paramMap.put("spaceFloor", havecarFloor.getText().toString());
        paramMap.put("spaceArea", isCuBe);

        // authEndTime is sent empty when no authorization is chosen.
        if ("1".equals(isOwnership)) {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", havecarLeaseTv.getText().toString());
        } else {
            paramMap.put("authType", isOwnership);
            paramMap.put("authEndTime", "");
        }
        // With a height limit but an empty height field, "0" is sent as the height.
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
        // urlPath sizes 1 to 4 fill authImgUrl1 up to authImgUrlN in list order; an empty list or
        // more than four entries adds no image keys.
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

        // TreeMap keeps one value per key, so these puts rewrite the same entries with the same
        // values; the one new key is spaceId, sent next to lotId.
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceId", info.getId() + "");
        paramMap.put("spaceNo", havecarBianhao.getText().toString());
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

        paramMap.put("spacePrice", sprice);
        paramMap.put("userName", havacarNameEt.getText().toString());
        paramMap.put("userAddress", havecarAddress.getText().toString());
        paramMap.put("mobile", havecarPhone.getText().toString());

        // applyAgain is "1" on every request from this screen.
        paramMap.put("applyAgain", "1");


        // The weekday values and weekData come from dataBean unchanged; weekData is serialized to
        // JSON with Gson.
        paramMap.put("mon", dataBean.getMon());
        paramMap.put("tues", dataBean.getTues());
        paramMap.put("wed", dataBean.getWed());
        paramMap.put("thur", dataBean.getThur());
        paramMap.put("fri", dataBean.getFri());
        paramMap.put("sat", dataBean.getSat());
        paramMap.put("sun", dataBean.getSun());
        paramMap.put("weekData", new Gson().toJson(dataBean.getWeekData()));
        subscribe2 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .updateCarInfo(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Loading is dismissed before the code is checked so it closes on every
                        // reply; onError dismisses it when the request fails.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // On success the caller receives RESULT_OK and the screen closes.
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, "修改成功");
                                setResult(RESULT_OK);
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    private void sendPictures() {
        // Walks the four slots: http or https paths are already remote and go straight to
        // upLoadHandler; other non-empty paths are compressed, uploaded as the multipart field
        // "file", and the returned URL goes to the handler; empty slots are skipped. Nothing runs
        // unless DataUtil.startLoginActivity() returns true.
        if (DataUtil.startLoginActivity()) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (selImageList.get(i).getPath().startsWith("https") || selImageList.get(i).getPath().startsWith("http")) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = selImageList.get(i).getPath();
                    Bundle bundle = new Bundle();
                    message.setData(bundle);
                    upLoadHandler.sendMessage(message);
                } else {
                    if (!TextUtils.isEmpty(selImageList.get(i).getPath())) {
                        TreeMap<String, String> paramMap = new TreeMap<>();
                        // Each local photo is a separate request, so uploaded URLs can reach the
                        // handler in any order relative to each other.
                        File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));
                        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                        paramMap.put("imgType", "2");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);
                        // subscribe3 is overwritten for each upload, so it refers only to the
                        // latest one.
                        subscribe3 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                                .uploadImage1(DataUtil.getSignMap(paramMap), part)
                                .compose(TransformUtils.defaultSchedulers())
                                .subscribe(new NewChannelSubscriber<ImageBean>() {
                                    @Override
                                    public void onNext(ImageBean o) {
                                        // A successful upload passes o.getData() as the URL in a
                                        // what 1 message.
                                        if (o.getCode().equals("00000")) {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = o.getData();
                                            Bundle bundle = new Bundle();
                                            message.setData(bundle);
                                            upLoadHandler.sendMessage(message);
                                        } else if ("10005".equals(o.getCode())) {
                                            if (csdDialogwithBtn != null) {
                                                csdDialogwithBtn.dismiss();
                                            }
                                            Loading.showMessage(mActivity, o.getInfo());
                                            RegiesterPush.cancle(mActivity);
                                            csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", o.getInfo(), "取消", "重新登录", true, true, false, false);
                                            csdDialogwithBtn.setNoListener(() -> {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                                sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo = null;
                                                HomeApplication.loginIdentifierBean = null;
                                            });
                                            csdDialogwithBtn.setOkListener(() -> {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("login", "login");
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp1 = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                                sp1.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo = null;
                                                HomeApplication.loginIdentifierBean = null;
                                                RegiesterPush.cancle(mActivity);
                                            });
                                            csdDialogwithBtn.show();
                                        } else {
                                            // Failures post what 2, which upLoadHandler has no
                                            // case for, so urlPath stays short and updateInfo is
                                            // not called.
                                            Message message = new Message();
                                            message.what = 2;
                                            upLoadHandler.sendMessage(message);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        Message message = new Message();
                                        message.what = 2;
                                        upLoadHandler.sendMessage(message);
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Created with the thread that builds the activity and fed by sendPictures. For what 1 it
     * appends the URL and calls updateInfo once urlPath holds one entry per non-empty path in
     * totalImageList. Example: one remote and one local photo give two messages, and the second
     * brings urlPath to 2, matching the count.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    urlPath.add((String) msg.obj);
                    List<String> totalSize = new ArrayList<>();
                    for (int i = 0; i < totalImageList.size(); i++) {
                        if (!TextUtils.isEmpty(totalImageList.get(i).getPath())) {
                            totalSize.add(totalImageList.get(i).getPath());
                        }
                    }
                    if (urlPath.size() == totalSize.size()) {
                        updateInfo();
                    }
                    break;
            }
        }
    };

    /**
     * position indexes floorList. It is kept for the next opening of the picker; updateInfo sends
     * the field text set here.
     */
    @Override
    public void onSure(int position) {
        selectionFloor = position;
        havecarFloor.setText(floorList.get(position).getPickerViewText());
        // havecarFloor has no text watcher, so the space section is rechecked here directly.
        FirstBg(dataBean);
    }


    @Override
    public void onTimeSure(Date date) {
        // Dates before the current moment are rejected with a message and leave the field
        // unchanged; the date field has no watcher, so FirstBg is called after a valid date.
        if (date.getTime() < new Date().getTime()) {
            Loading.showMessage(mActivity, "租赁时间不能小于当前时间!");
        } else {
            havecarLeaseTv.setText(DataUtil.formatTime(date));
            FirstBg(dataBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only subscriptions that exist and are still active are unsubscribed.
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
