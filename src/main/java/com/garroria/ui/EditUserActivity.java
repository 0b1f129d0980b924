/*
 * Shows the signed-in user's profile (phone, name, avatar) and lets the avatar be replaced from
 * the camera or the gallery. Each onResume, and each successful upload, calls getUserInfo.
 * getUserInfo fetches the profile with a signed userId/loginIdentifier request and hands a 00000
 * result to setUserInfo, which updates the views and replaces the global HomeApplication.userInfo.
 * Tapping the avatar row opens a bottom dialog; the camera path goes through a permission check
 * that answers through isOk and isNo, and the picked image returns in onActivityResult to be
 * compressed and uploaded by sendPicture. A 10005 code from either request shows a dialog whose
 * buttons clear the stored login and return to HomeActivity.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ImageBean;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.image.CompressHelper;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.BottomDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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
 * 个人信息
 */
@Route(path = "/ui/EditUserActivity")
public class EditUserActivity extends BaseActivity implements View.OnClickListener, Action1<View>, CheckPhone.isOKListener {
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_scann)
    ImageView userScann;
    /**
     * Holds the avatar upload request so onDestroy can cancel it; each upload replaces it.
     */
    private Subscription upSubscription;
    /**
     * Images returned by the picker; cleared before each camera or gallery pick, then replaced
     * wholesale in onActivityResult, where only element 0 is used.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The photo-source dialog, kept so an instance still on screen is dismissed before a new one
     * is built.
     */
    BottomDialog mBottomPhotoDialog;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.edituser_img)
    LinearLayout edituserImg;
    @BindView(R.id.edituser_nick)
    LinearLayout edituserNick;
    @BindView(R.id.edituser_phone)
    LinearLayout edituserPhone;
    @BindView(R.id.edituser_scann)
    LinearLayout edituserScann;
    /**
     * Session dialog shared by getUserInfo and sendPicture; an existing instance is dismissed
     * before a new one replaces it, so at most one stays visible.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        // Layout that holds the ids the @BindView fields map to.
        return R.layout.activity_edituser;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 设置个人信息
     *
     * @param isChangePicture 是否改变头像 true 改变 false不改变
     */
    final void setUserInfo(LoginUserInfo info, boolean isChangePicture) {
        // A null info is ignored, leaving the views and HomeApplication.userInfo untouched.
        if (info != null) {
            // Replaces the app-wide user record; sendPicture's success branch writes the new icon
            // into this same object.
            HomeApplication.userInfo = info.getData();
            String phone = info.getData().getMobile();
            userPhone.setText(phone);
            userName.setText(info.getData().getName());
            // The avatar is reloaded only when isChangePicture is true, and both callers pass
            // true; R.mipmap.mine is given for both drawable arguments of loadImage.
            if (isChangePicture)
                ImageManager.getInstance().loadImage(mActivity, info.getData().getIcon(), userImg, R.mipmap.mine, R.mipmap.mine);
        }
    }

    @Override
    protected void initListener() {
        // Passes this activity with the back button and the four rows; call(View) is the method
        // here that switches on their ids.
        RxViewHelper.clicks(this, commonBack, edituserImg, edituserNick, edituserPhone, edituserScann);
    }

    @Override
    protected void initView() {
        commonTitle.setText("个人信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the ids up in the activity's current content view, so the layout must
        // already be set when this runs; the bound fields stay null until it returns.
        ButterKnife.bind(this);

    }

    /**
     * 拍照 相册
     */
    private void getBottomDialog() {
        // Dismissing the previous instance first keeps repeated taps on the avatar row from
        // stacking dialogs.
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView take = (TextView) view.findViewById(R.id.bottomdialog_take);
        TextView cancle = (TextView) view.findViewById(R.id.bottomdialog_cancle);
        TextView picture = (TextView) view.findViewById(R.id.bottomdialog_picture);
        // Camera option: clears the old selection, then asks for camera and storage permission;
        // CheckPhone answers through isOk or isNo.
        take.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            selectList.clear();
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CAMERA, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE);
        });
        cancle.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
        });
        // Gallery option: clears the old selection and opens the picker with selectList.
        picture.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            selectList.clear();
            ChooseImageHelper.choosePicture(mActivity, 1, 2, selectList);
        });
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 188 with RESULT_OK is handled; a cancelled pick or any other code
        // uploads nothing. onResume runs after this callback, so the profile is also refetched on
        // return.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            sendPicture(selectList.get(0).getPath());
        }
    }

    /**
     * Nothing is sent when DataUtil.startLoginActivity() returns false.
     */
    private void sendPicture(String pictureUri) {
        if (DataUtil.startLoginActivity()) {
            // The indicator opened here is closed in onNext after any response code, or in
            // onError.
            Loading.Loadind(mActivity, "正在上传中...");
            // TreeMap keeps keys sorted, so getSignMap receives loginIdentifier before userId
            // whatever order they are put in.
            TreeMap<String, String> parmMap = new TreeMap<>();
            File file = new File(pictureUri);
            // The compressed file, not the picked original, is what gets uploaded.
            file = CompressHelper.getDefault(mActivity).compressToFile(file);
            parmMap.put("userId", Loading.getUserId(getApplicationContext()));
            parmMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Sent as form field file under the fixed name userHead.jpg, whatever the source file
            // was called.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", "userHead.jpg",
                    requestFile);
            upSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .uploadImage(DataUtil.getSignMap(parmMap), body)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<ImageBean>() {
                        @Override
                        public void onNext(ImageBean bean) {
                            // On 00000 the returned data becomes the icon on the global user
                            // record, then the profile is refetched with true so the new avatar is
                            // loaded into userImg.
                            if (bean.getCode().equals("00000")) {
                                HomeApplication.userInfo.setIcon(bean.getData());
                                getUserInfo(true);
                            } else if ("10005".equals(bean.getCode())) {
                                // On 10005 any earlier session dialog is closed, the server
                                // message is shown, RegiesterPush.cancle runs, and a two-button
                                // dialog is built.
                                if (csdDialogwithBtn != null)
                                    csdDialogwithBtn.dismiss();
                                Loading.showMessage(mActivity, bean.getInfo());
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", bean.getInfo(), "取消", "重新登录", true, true, false, false);
                                // Both listeners clear the session the same way: isOrder set to an
                                // empty string, USER_ID and LOGIN_IND blanked in the Home
                                // preferences with a synchronous commit, and both global login
                                // objects nulled; this one reopens HomeActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP and no extra.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity,
                                            HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();

                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });

                                // Differs from the no listener only by adding the extra
                                // login=login and calling RegiesterPush.cancle a second time.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's info text.
                                Loading.showMessage(mActivity, bean.getInfo());
                            }
                            Loading.dissmiss();
                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On a failed request only the indicator is closed; the views keep
                            // their old values.
                            Loading.dissmiss();
                        }
                    });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the screen in step with the server, including after
        // returning from the camera or picker.
        getUserInfo(true);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void call(View view) {
        // Every click goes to OnClick.setOnClick first; only edituser_img has a case here, opening
        // the photo-source dialog.
        OnClick.setOnClick(view, mActivity);
        switch (view.getId()) {
            case R.id.edituser_img:
                getBottomDialog();
                break;
        }
    }

    @Override
    public void isOk() {
        // Called by CheckPhone once camera and storage permission are granted.
        ChooseImageHelper.takePicture(mActivity);
    }

    @Override
    public void isNo() {
        // Called when the permissions are refused; nothing is captured.
        Loading.showMessage(mActivity, "请打开相机和存储权限");
    }

    /**
     * Unlike sendPicture, this shows no loading indicator and ignores codes other than 00000 and
     * 10005; isChange is passed through to setUserInfo.
     */
    public void getUserInfo(boolean isChange) {
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> parmMap = new TreeMap<>();
            parmMap.put("userId", Loading.getUserId(mActivity));
            parmMap.put("loginIdentifier", Loading.getLoginIndenty(mActivity));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getUserInfo(DataUtil.getSignMap(parmMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object response) {
                            // The response is cast to OkHttp's ResponseBody; body.string()
                            // consumes it, so it is read once and then parsed.
                            ResponseBody body = (ResponseBody) response;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    // The whole JSON text is parsed again by Gson into
                                    // LoginUserInfo, so that class's fields must match the
                                    // response keys.
                                    LoginUserInfo loginUserInfo = new Gson().fromJson(jsonResult.toString(), LoginUserInfo.class);
                                    setUserInfo(loginUserInfo, isChange);
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Same session handling as in sendPicture, except that
                                    // preferences are taken from mActivity rather than the
                                    // application context.
                                    if (csdDialogwithBtn != null)
                                        csdDialogwithBtn.dismiss();
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity,
                                                HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();

                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });

                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("Home", MODE_PRIVATE);
                                        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                }
                            } catch (JSONException e) {
                                // Malformed JSON or a read failure is only logged; the views keep
                                // their previous content.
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
     * Profile request from the latest getUserInfo call; each call overwrites it, so onDestroy
     * cancels only the most recent one.
     */
    private Subscription subscribe;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops pending callbacks from reaching views and dialogs after the activity
        // is gone; each field is null-checked because either request may never have started.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();

        if (upSubscription != null && !upSubscription.isUnsubscribed())
            upSubscription.unsubscribe();
    }
}
