/*
 * Runs car certification for the one plate the caller passes in. initData picks one of two paths:
 * a plate of type "1" triggers getDetails, and anything else shows the photo picker frame with
 * submit turned off. On the picker path, tapping the frame opens the gallery, and onActivityResult
 * passes the first chosen file to uploadImage, whose subscriber calls getImageForText. submit then
 * posts the four form fields with imageUrl. Every request starts from userMap and is signed by
 * DataUtil.getSignMap, and the subscription field holds the latest request started by getDetails,
 * submit or uploadImage so that onDestroy can cancel it.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ImageBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 车辆认证: certifies a car plate with the driving licence. Extras "carNo", "id" and "type" (the
 * plate's certifyStatus). A certified plate ("1") is shown read-only from the server; otherwise the
 * user picks a photo of the licence, the server reads its fields into the form, and the form is
 * sent for certification.
 */
@Route(path = "/ui/RejestCarActivity")
public class RejestCarActivity extends BaseActivity implements Action1<View> {

    ImageButton commonBack;
    TextView commonLeftTv;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    TextView rejestcarTv;
    LinearLayout rejestcarHintLL;
    ImageView rejestcarIv;
    LinearLayout rejestcarImgLL;
    EditText rejestcarNameEt;
    EditText rejestcarNumEt;
    EditText rejestcarCarEt;
    EditText rejestcarEngineEt;
    LinearLayout rejestcarLl;
    TextView rejestcarSubmit;
    ImageView rejestcarSuccess;
    FrameLayout rejest_Fl;
    TextView rejest_emptyTv;

    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Server path of the uploaded licence photo, sent with the certification.
     */
    String imageUrl = "";
    /**
     * Gate checked first in submit; it is false at the start of the picker path and this class
     * sets it only through checkSubmit.
     */
    boolean canSubmit = false;
    /**
     * Holds only the most recent request from getDetails, submit or uploadImage; starting another
     * replaces the reference without cancelling the earlier one, and onDestroy cancels just this
     * one.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_rejestcar;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        commonTitle.setText("车辆认证");
        commonLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        rejestcarTv.setText(getIntent().getStringExtra("carNo"));
        // Only the exact string "1" counts as certified; a missing extra or any other value takes
        // the editable path.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            getDetails();
        } else {
            // Hides the form, its photo and the success mark until a licence photo has been read,
            // which leaves the hint and the tap-to-pick frame on screen.
            rejestcarLl.setVisibility(View.GONE);
            rejestcarImgLL.setVisibility(View.GONE);
            rejestcarSuccess.setVisibility(View.GONE);
            rejest_emptyTv.setVisibility(View.GONE);
            rejestcarHintLL.setVisibility(View.VISIBLE);
            rejest_Fl.setVisibility(View.VISIBLE);
            checkSubmit(false);
        }
    }

    @Override
    protected void initListener() {
        // Clicks on these three views are routed to call, which tells them apart by reference.
        RxViewHelper.clicks(this, commonBack, rejest_Fl, rejestcarSubmit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each call builds a new map, so submit and uploadImage can add or drop keys without touching
     * other requests; TreeMap keeps the keys in name order. The "id" value is null when the extra
     * is absent.
     */
    private TreeMap<String, String> userMap() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("id", getIntent().getStringExtra("id"));
        return paramMap;
    }

    /**
     * Loads the certified plate's data (RejestCarInfoSubscriber locks the form).
     */
    private void getDetails() {
        Loading.Loadind(mActivity, "加载中");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCommandDetails(DataUtil.getSignMap(userMap()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new RejestCarInfoSubscriber(this));
    }

    /**
     * The submit button works only once the form was filled from a licence photo.
     */
    void checkSubmit(boolean ok) {
        canSubmit = ok;
        // The two backgrounds only show the state to the user; the real gate is canSubmit, which
        // submit reads.
        rejestcarSubmit.setBackgroundResource(ok ? R.mipmap.changename_bg : R.mipmap.changename_unbg);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == rejest_Fl) {
            // Opens the picker for a single picture; the result comes back through
            // onActivityResult.
            ChooseImageHelper.choosePicture(mActivity, 1, 1, new ArrayList<LocalMedia>());
        } else if (view == rejestcarSubmit) {
            submit();
        }
    }

    private void submit() {
        // The checks run in order, so a missing photo is reported before empty fields and the user
        // sees one message per tap.
        if (!canSubmit) {
            Loading.showMessage(mActivity, "请先上传行驶证照片");
        } else if (TextUtils.isEmpty(rejestcarNameEt.getText().toString()) || TextUtils.isEmpty(rejestcarNumEt.getText().toString())
                || TextUtils.isEmpty(rejestcarCarEt.getText().toString()) || TextUtils.isEmpty(rejestcarEngineEt.getText().toString())) {
            Loading.showMessage(mActivity, "请完善车辆信息");
        } else {
            // Starts from userMap, so the plate's "id" is sent together with the owner, plate
            // number, VIN, engine number and photo path.
            TreeMap<String, String> paramMap = userMap();
            paramMap.put("owner", rejestcarNameEt.getText().toString());
            paramMap.put("carNo", rejestcarNumEt.getText().toString());
            paramMap.put("vin", rejestcarCarEt.getText().toString());
            paramMap.put("engineNo", rejestcarEngineEt.getText().toString());
            paramMap.put("img", imageUrl);
            Loading.Loadind(mActivity, "提交中");
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .addCommand(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new RejestSubmitSubscriber(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled; a cancelled pick or an empty list
        // uploads nothing, and only the first chosen item is used.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && !list.isEmpty()) {
                uploadImage(list.get(0).getPath());
            }
        }
    }

    /**
     * Uploads the licence photo (UploadImageSubscriber shows it and calls getImageForText).
     */
    private void uploadImage(String path) {
        TreeMap<String, String> paramMap = userMap();
        // The upload sends only the user identity and imgType, not the plate id.
        paramMap.remove("id");
        paramMap.put("imgType", "3");
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
        // The part is always named "file" with the file name "license.jpg", whatever the picked
        // file is called.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "license.jpg", requestBody);
        Loading.Loadind(mActivity, "识别中");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .uploadImage1(DataUtil.getSignMap(paramMap), part)
                .compose(TransformUtils.<ImageBean>defaultSchedulers())
                .subscribe(new UploadImageSubscriber(this));
    }

    /**
     * Has the server read the uploaded licence (CarConditionSubscriber fills the form).
     */
    final void getImageForText(String img) {
        // The subscription returned by this request is not stored in subscribe, so onDestroy does
        // not cancel it.
        TreeMap<String, String> map = userMap();
        map.put("img", img);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getImageForText(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new CarConditionSubscriber(RejestCarActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the call when no request was ever started (null) or when the last one has already
        // finished.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
