/*
 * Shows and edits the signed-in user's profile (avatar, display name, phone number) from the
 * MyApplication user info. Tapping a row opens the image picker or an edit screen for a result. A
 * picked image is decoded, compressed and posted as a file with a signed query string. The
 * returned URL is then saved to the profile by a second request, and only then is the cached user
 * info updated. A single HUD is shown when submission starts and dismissed by the callbacks of
 * that chain, and RESULT_OK is passed back to the caller whenever a change succeeds.
 */
package com.welvevia.inpark.ui.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.ui.ImageGridActivity;
import com.lzy.imagepicker1.view.CropImageView;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.common.GlideToImageLoader;
import com.welvevia.inpark.common.other.ImageLoader;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.LogUtils;
import com.welvevia.inpark.utils.SignUtils;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.OnUploadListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑资料
 */
public class EditDataActivity extends BaseActivity {


    /**
     * Injected by the generated binder, so these are usable only after ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.iv_edit_head)
    ImageView ivEditHead;
    @BindView(R.id.tv_edit_nickname)
    TextView tvEditNickname;
    @BindView(R.id.tv_edit_phone)
    TextView tvEditPhone;

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    protected Request<String> request;
    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private final int IMAGE_PICKER = 0x1100;
    /**
     * Avatar URL returned by the upload; it starts empty. askHttpHead sends it and the update
     * success handler writes it into the user info, so it must be set before askHttpHead runs.
     */
    private String userUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initView then needs both the bound views and myApplication.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        ImageLoader.withCircle(this, myApplication.getUserInfo().getIcon(), ivEditHead);
        String nickname = myApplication.getUserInfo().getMobile();
        // The name falls back to the mobile number when it is null, empty or only whitespace; a
        // name of "  " trims to empty, so the mobile is shown.
        tvEditNickname.setText((TextUtils.isEmpty(myApplication.getUserInfo().getName()) || TextUtils.isEmpty(myApplication.getUserInfo().getName().trim())) ? nickname : myApplication.getUserInfo().getName());
        tvEditPhone.setText(nickname + "");

        // The picker is a shared singleton, so these settings last for any later use. They allow
        // single selection with camera and crop, an 800 by 800 pixel rectangular frame, and 200 by
        // 200 pixel output.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());//设置图片加载器
        imagePicker.setChoosePicturesVisibily(true);//是否需要显示选择开关
        imagePicker.setMultiMode(false);//图库中是否多选
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(true);//允许裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(1);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素
        imagePicker.setOutPutX(200);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(200);//保存文件的高度。单位像素

    }

    @Override
    protected View getTopBar() {
        T_Style_1_Factory instance = new T_Style_1_Factory.Builder(this)
                .setCenterString("个人信息")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build();
        return instance.getTitleView();
    }

    /**
     * Does nothing here, since initView sets the content state directly.
     */
    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.ll_edit_head, R.id.ll_edit_nickname, R.id.ll_edit_phone})
    public void onClick(View view) {
        // Requests 1001 and 1002 are not told apart later: onActivityResult treats any RESULT_OK
        // the same way.
        switch (view.getId()) {
            case R.id.ll_edit_head:
                Intent intent = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
                break;
            case R.id.ll_edit_nickname:
                Intent intent1 = new Intent(this, AmendNicknameActivity.class);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.ll_edit_phone:
                Intent intent2 = new Intent(this, AmendPhoneNumberActivity.class);
                startActivityForResult(intent2, 1002);
                break;
        }
    }

    /**
     * Second step of the avatar change. It posts userId, loginIdentifier and the uploaded URL
     * under request id 0, which onNetWorkResponse handles, and it sends nothing when no user info
     * is loaded.
     */
    public void askHttpHead() {
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("icon", userUrl);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.example/client_new/easily_inpark/user/modifyInfo", paramMap, RequestMethod.POST, onNetWorkResponse);
        }
    }

    /**
     * Shared handler for profile update requests. The what value selects the case, and only 0 is
     * handled.
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject json = null;
            try {
                // A body that is not JSON leaves json null, which the check below reports as a
                // server error instead of throwing.
                json = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0://修改个人信息
                    try {
                        // A missing body or any code other than the success string shows the
                        // server's info message, or a generic server error, and leaves the cached
                        // icon unchanged.
                        if (json == null || !json.getString("code").equals("00000")) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(json == null ? "服务器异常" : json.getString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus("上传成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                            // The cached user info is updated and RESULT_OK is set only after the
                            // server accepts the change.
                            myApplication.getUserInfo().setIcon(userUrl);
                            setResult(RESULT_OK);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    };

    /**
     * First step of the avatar change. Without a network it shows a toast and dismisses the HUD
     * started in onActivityResult.
     */
    private void uploadImage(Bitmap head) {
        if (!InparkUtils.isNetworkAvailable(getApplication())) {
            showToast("请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            BasicBinary binary = new BitmapBinary(head, "userHead.jpg");
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("userId", myApplication.getUserInfo().getUserId());
            paramsMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramsMap.put("imgType", "1");
            paramsMap.put("fileName", "userHead.jpg");
            String sign = "";
            // Converted to whole seconds; for example 1234567890123 ms becomes "1234567890".
            String timePoint = System.currentTimeMillis() / 1000 + "";
            try {
                paramsMap.put("timePoint", timePoint);
                // The sign covers every parameter, including timePoint, and is added to the map
                // afterwards. If signing throws, sign stays empty and that empty value goes into
                // the URL.
                String signString = SignUtils.createLinkString(paramsMap);
                sign = SignUtils.createSign(signString);
                paramsMap.put("sign", sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same values are repeated in the query string. paramsMap itself is used only to
            // compute the sign and is not passed to the request.
            String httpUrl = "https://api.example/client_new/easily_inpark/sys/imageUploadFile" + "?userId=" + myApplication.getUserInfo().getUserId() +
                    "&loginIdentifier=" + myApplication.getUserInfo().getLoginIdentifier() +
                    "&imgType=1" +
                    "&timePoint=" + timePoint +
                    "&fileName=userHead.jpg" +
                    "&sign=" + sign;
            // Request id 6 is answered by this inline listener, not by onNetWorkResponse.
            NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(this, 6, httpUrl, binary, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        LogUtils.d(response.get());
                        mSVProgressHUD.dismissImmediately();
                        JSONObject json = new JSONObject(response.get());
                        // On the success code, the data field holds the new image URL. It is shown
                        // at once as a circle crop, with the default user image on load error, and
                        // then saved to the profile by askHttpHead.
                        if (json != null && json.optString("code").equals("00000")) {
                            userUrl = json.getString("data");
                            Glide.with(EditDataActivity.this)
                                    .load(userUrl)

                                    .apply(new RequestOptions().error(R.drawable.ic_user_img)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .transform(new CropCircleTransformation(EditDataActivity.this)))
                                    .into(ivEditHead);
                            askHttpHead();
                        } else {
                            mSVProgressHUD.showErrorWithStatus(json.getString("error"), SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
                }
            });
        }
    }

    OnUploadListener uploadListener = new OnUploadListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onCancel(int what) {

        }

        @Override
        public void onProgress(int what, int progress) {

        }

        @Override
        public void onFinish(int what) {

        }

        @Override
        public void onError(int what, Exception exception) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, including one from the nickname or phone screen, reloads the views from
        // the user info and passes RESULT_OK on to this activity's caller.
        if (resultCode == RESULT_OK) {
            initView();
            setResult(RESULT_OK);
        }
        // image picker result code
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Only the first item is used, because the picker was limited to one image. The
                // HUD is shown before decoding so that it covers the whole upload chain.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                try {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    String path = images.get(0).path;
                    Bitmap bp = BitmapFactory.decodeFile(path);
                    // The decoded file is scaled down by compressScale before upload, and any
                    // exception from decoding or uploading is only logged.
                    Bitmap mBit = InparkUtils.compressScale(bp);
                    uploadImage(mBit);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Shown when the picker returns no data or the request code is not IMAGE_PICKER.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
