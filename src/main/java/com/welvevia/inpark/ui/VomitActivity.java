/*
 * Lets a logged-in user send a complaint made of preset reasons, free text and up to three photos.
 * onCreate binds the views; initView builds the reason list and the input rules, and initData
 * fills the reasons from the server and sets up the photo grid. The submit button is enabled while
 * a reason is chosen, text is entered or a photo is selected. With no photos the complaint is
 * posted at once; otherwise a background thread compresses and uploads each photo, and
 * upLoadHandler collects the returned paths and posts the complaint once every photo has one.
 * Picking and previewing photos happen in other activities, and their results replace the selected
 * list.
 */
package com.welvevia.inpark.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.ui.ImageGridActivity;
import com.lzy.imagepicker1.ui.ImagePreviewDelActivity;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.EmojiFilter;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.ImagePickerAdapter1;
import com.welvevia.inpark.adapter.VomitAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.common.GlideToImageLoader;
import com.welvevia.inpark.common.compresshelper.CompressHelper;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.SignUtils;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VomitActivity extends BaseActivity implements ImagePickerAdapter1.OnRecyclerViewItemClickListener {

    /**
     * Request code checked in onRequestPermissionsResult; when the permission is granted there,
     * the picker opens the camera.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    /**
     * Request code for the picker grid; onActivityResult accepts its result only together with the
     * picker's item result code.
     */
    private final int IMAGE_PICKER = 0x1111;
    @BindView(R.id.vomit_rv)
    RecyclerView vomit_rv;
    @BindView(R.id.vomit_submit)
    Button vomit_submit;
    @BindView(R.id.vomit_want_tosay)
    EditText vomit_want_tosay;
    @BindView(R.id.send_pic_recyclerView)
    RecyclerView sendPic_recyclerView;
    /**
     * Filled by initData from the server response; each item's chosen flag is toggled by the
     * reason click listener and read by submit to build the content.
     */
    private List<ParkingAnswerBean.DataBean> parkingAnswerBeanList;
    private VomitAdapter vomitAdapter;
    /**
     * True while at least one reason is chosen; recomputed on each reason click and read wherever
     * the submit button's enabled state is recomputed.
     */
    private boolean ifchoose;
    private MyApplication mMyApplication;

    private SVProgressHUD mSVProgressHUD;

    /**
     * 选择和拍照照片
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Keeps the upload-failure message to one per batch: sendPictures resets it to 0 and the first
     * delayed failure raises it to 1.
     */
    private int num = 0;
    /**
     * Paths returned by successful uploads, in the order the responses arrive; when its size
     * reaches selImageList's size, submit is called.
     */
    private List<String> urlPath = new ArrayList<>();
    private ImagePickerAdapter1 adapter;

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper.
     * Upload callbacks post here, with what 1 carrying a returned path and what 2 for any failure.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    // 图片上传成功，全部上传完后提交
                    String s = (String) msg.obj;


                    urlPath.add(s);

                    // With two photos, the first success gives size 1 of 2 and waits; the second
                    // gives 2 of 2 and calls submit. A failure adds no path, so that batch does
                    // not reach submit.
                    if (urlPath.size() == selImageList.size()) {
                        submit();
                    }


                    break;

                case 2:

                    // 图片上传失败

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (num == 0) {
                                num = num + 1;
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("图片上传失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }
                    }, 300);


                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vomit);
        // Binding must come before initView and initData, since both use the bound views.
        ButterKnife.bind(this);
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD = new SVProgressHUD(this);
        mMyApplication = MyApplication.getInstance();


        // initView must run first: it creates parkingAnswerBeanList and vomitAdapter, which
        // initData's response callback and click listener use.
        initView();
        initImagePicker();

        initData();

    }


    /**
     * 初始化 选择照片的框架
     */
    private void initImagePicker() {
        // The picker comes from getInstance, so these settings are applied to that instance:
        // several images at a time up to a limit of 3, a camera entry, and no cropping.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());   //设置图片加载器
        imagePicker.setChoosePicturesVisibily(true);
        imagePicker.setMultiMode(true);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(3);    //选中数量限制
    }

    private void initData() {

        // The HUD stays up until the network check fails or a callback dismisses it.
        mSVProgressHUD.showWithStatus("加载中...");

        // With no network this branch only shows a toast; the reason click listener, selImageList
        // and the photo grid are set up only in the else branch.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            NetWorkStringRequest.getRequestInstance().
                    AddNetWorkStringRequest(VomitActivity.this, 0,
                            "https://api.parking.example/client_new/app/sys/getComplaints", paramMap,
                            RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                                @Override
                                public void onSuccess(int what, Response<String> response) {
                                    mSVProgressHUD.dismissImmediately();
                                    Gson gson = new Gson();
                                    // The list is appended to only when the code is "00000" and
                                    // data is non-empty; "00000" with empty data toasts the
                                    // server's info text, and any other code does nothing beyond
                                    // closing the HUD.
                                    ParkingAnswerBean parkingAnswerBean = gson.fromJson(response.get(), ParkingAnswerBean.class);
                                    if (parkingAnswerBean != null) {
                                        if ("00000".equals(parkingAnswerBean.getCode())) {

                                            if (parkingAnswerBean.getData() != null && parkingAnswerBean.getData().size() > 0) {
                                                parkingAnswerBeanList.addAll(parkingAnswerBean.getData());
                                                vomitAdapter.notifyDataSetChanged();
                                            } else
                                                MyToast.show(VomitActivity.this, parkingAnswerBean.getInfo());
                                        }
                                    }
                                }

                                @Override
                                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                    mSVProgressHUD.dismissImmediately();
                                }

                                @Override
                                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                    mSVProgressHUD.dismissImmediately();
                                }
                            });


            // Clicking a reason flips its chosen flag, then rescans the whole list to set ifchoose
            // before recomputing the button state.
            vomitAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
                @Override
                public void OnItemClickListener(int position, View v) {
                    if (parkingAnswerBeanList.get(position).isIfChoosed())
                        parkingAnswerBeanList.get(position).setIfChoosed(false);
                    else parkingAnswerBeanList.get(position).setIfChoosed(true);

                    vomitAdapter.notifyDataSetChanged();

                    ifchoose = false;
                    for (ParkingAnswerBean.DataBean aParkingAnswerBeanList : parkingAnswerBeanList) {
                        if (aParkingAnswerBeanList.isIfChoosed()) {
                            ifchoose = true;
                            break;
                        }
                    }
                    // The shared enable rule: any chosen reason, non-empty text or at least one
                    // photo enables submit; otherwise it is disabled.
                    if (ifchoose || !TextUtils.isEmpty(vomit_want_tosay.getText().toString()) || selImageList.size() > 0)
                        vomit_submit.setEnabled(true);
                    else
                        vomit_submit.setEnabled(false);

                }
            });


            // selImageList is created here, handed to the grid's adapter and later refilled in
            // place by the picker and preview results.
            selImageList = new ArrayList<>();

            // The third argument, 3, equals the picker's select limit set in initImagePicker.
            adapter = new ImagePickerAdapter1(this, selImageList, 3);
            adapter.setOnItemClickListener(this);

            // Three columns, the same count as the photo limit.
            sendPic_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            sendPic_recyclerView.setHasFixedSize(true);
            sendPic_recyclerView.setAdapter(adapter);


        }
    }

    private void initView() {
        // Emoji are filtered out and the text is capped at 100 characters.
        vomit_want_tosay.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});

        parkingAnswerBeanList = new ArrayList<>();
        vomit_rv.setLayoutManager(new LinearLayoutManager(this));
        vomitAdapter = new VomitAdapter(this, parkingAnswerBeanList);
        vomit_rv.setAdapter(vomitAdapter);


        vomit_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The HUD is shown before any branch; each path below, or the later upload or
                // submit callbacks, must dismiss it.
                mSVProgressHUD.showWithStatus("提交中...");

                // With no photos, submit posts straight away and does its own network and login
                // checks.
                if (selImageList == null || selImageList.size() == 0) {
                    submit();
                } else {

                    // The network and login checks here come before sendPictures, which reads the
                    // user info for every photo.
                    if (!NetWorkUtils.isNetworkAvailable(VomitActivity.this)) {
                        mSVProgressHUD.dismissImmediately();
                        MyToast.show(VomitActivity.this, "请检查网络");
                    } else if (mMyApplication.getUserInfo() == null) {
                        mSVProgressHUD.dismissImmediately();
                        MyToast.show(VomitActivity.this, "请先登录");
                    } else {
                        // sendPictures compresses each image before queuing its request, and that
                        // work is kept off the main thread; results return through upLoadHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                sendPictures();
                            }
                        }).start();
                    }
                }


            }
        });


        vomit_want_tosay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses s, the new text, and guards selImageList for null because it is only
                // created when initData took its online branch.
                if (ifchoose || !TextUtils.isEmpty(s.toString()) || (selImageList != null && selImageList.size() > 0))
                    vomit_submit.setEnabled(true);
                else
                    vomit_submit.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * 压缩并逐张上传所选图片
     */
    private void sendPictures() {

        // Resets the batch state so that counts and the failure flag from an earlier attempt do
        // not carry over.
        num = 0;
        urlPath.clear();
        for (ImageItem selImageItem : selImageList) {

            // Each photo is compressed to a new file, and that file is uploaded; its name goes
            // into both the signed parameters and the URL.
            File file = CompressHelper.getDefault(this).compressToFile(new File(selImageItem.path));
            FileBinary fileBinary = new FileBinary(file);

            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("imgType", "3");
            paramMap.put("fileName", file.getName());
            // sign covers userId, loginIdentifier, imgType, fileName and timePoint as joined by
            // SignUtils; if signing throws, sign stays empty and the request is still sent.
            String sign = "";
            // Whole seconds since the epoch, e.g. 1700000000123 ms gives "1700000000"; the same
            // value goes into the signed map and the query string.
            String timePoint = "" + System.currentTimeMillis() / 1000;
            try {
                paramMap.put("timePoint", timePoint);
                String keyValue = SignUtils.createLinkString(paramMap);
                sign = SignUtils.createSign(keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The query string repeats the signed parameters and appends sign; the file itself
            // travels as the POST body.
            String url = "https://api.parking.example/client_new/app/sys/imageUploadFile?userId="
                    + mMyApplication.getUserInfo().getUserId()
                    + "&loginIdentifier=" + mMyApplication.getUserInfo().getLoginIdentifier()
                    + "&imgType=3"
                    + "&timePoint=" + timePoint
                    + "&fileName=" + file.getName()
                    + "&sign=" + sign;


            NetWorkStringRequest.getRequestInstance()
                    .AddNetWorkFileRequest(this, 0, url, fileBinary,
                            RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                                @Override
                                public void onSuccess(int what, Response<String> response) {

                                    // getString throws for a missing key, so unparseable JSON, a
                                    // missing code or a missing data field all land in the catch
                                    // and post what 2.
                                    try {
                                        JSONObject jsonResult = new JSONObject(response.get());
                                        if (jsonResult != null) {
                                            // Only code "00000" counts as success; its data string
                                            // is the stored path passed on to upLoadHandler.
                                            if (jsonResult.getString("code").equals("00000")) {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = jsonResult.getString("data");
                                                upLoadHandler.sendMessage(message);

                                            } else {
                                                Message message = new Message();
                                                message.what = 2;
                                                upLoadHandler.sendMessage(message);

                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                        Message message = new Message();
                                        message.what = 2;
                                        upLoadHandler.sendMessage(message);

                                    }


                                }

                                // Transport failures and bad response codes are both reported to
                                // upLoadHandler as what 2, like a rejected upload.
                                @Override
                                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                                    Message message = new Message();
                                    message.what = 2;
                                    upLoadHandler.sendMessage(message);
                                }

                                @Override
                                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                    Message message = new Message();
                                    message.what = 2;
                                    upLoadHandler.sendMessage(message);
                                }
                            });
        }


    }


    /**
     * 有网络的情况下提交
     */
    private void submit() {

        // Called either directly from the submit click or from upLoadHandler once all photos are
        // uploaded, so it repeats the network and login checks.
        if (!NetWorkUtils.isNetworkAvailable(VomitActivity.this)) {
            MyToast.show(VomitActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else if (mMyApplication.getUserInfo() == null) {
            mSVProgressHUD.dismissImmediately();
        } else {


            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());


            // Chosen reason names each followed by a comma, e.g. A and C chosen give "A,C,", which
            // is then put in front of the trimmed text in content.
            String complainids = "";
            for (int x = 0; x < parkingAnswerBeanList.size(); x++) {
                if (parkingAnswerBeanList.get(x).isIfChoosed())
                    complainids = complainids + parkingAnswerBeanList.get(x).getName() + ",";
            }
            String urls = "";

            // Joins paths with commas and no trailing one: ["p1", "p2"] gives "p1,p2", and an
            // empty list gives "".
            for (int x = 0; x < urlPath.size(); x++) {
                if (x == (urlPath.size() - 1))
                    urls = urls + urlPath.get(x);
                else urls = urls + urlPath.get(x) + ",";
            }
            paramMap.put("imgUrl", urls);
            // With no reason chosen and blank text, content is just "", sent together with the
            // image paths.
            paramMap.put("content", complainids + (TextUtils.isEmpty(vomit_want_tosay.getText().toString().trim()) ? "" : vomit_want_tosay.getText().toString().trim()));

            NetWorkStringRequest.getRequestInstance()
                    .AddNetWorkStringRequest(VomitActivity.this, 0, "https://api.parking.example/client_new/app/sys/complain", paramMap,
                            RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                                @Override
                                public void onSuccess(int what, Response<String> response) {
                                    mSVProgressHUD.dismissImmediately();
                                    try {
                                        JSONObject jsonOject = new JSONObject(response.get());
                                        if (jsonOject != null) {
                                            // On "00000" the server's info text is shown as a
                                            // success and the activity closes after 500 ms; any
                                            // other code shows the info text as an error.
                                            if ("00000".equals(jsonOject.optString("code"))) {

                                                mSVProgressHUD.showSuccessWithStatus(jsonOject.optString("info"));

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                    }
                                                }, 500);

                                            } else {
                                                mSVProgressHUD.showErrorWithStatus(jsonOject.optString("info"));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mSVProgressHUD.showErrorWithStatus("吐槽失败");
                                    }
                                }

                                @Override
                                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("吐槽失败");
                                }

                                @Override
                                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("吐槽失败");
                                }
                            });
        }

    }


    @Override
    protected View getTopBar() {

        // Title bar with a back arrow that closes the activity without sending anything.
        View view = new T_Style_1_Factory.Builder(this)
                .setCenterString("欢迎吐槽")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                }).build().getTitleView();
        return view;
    }

    /**
     * Empty: this screen has nothing to reload.
     */
    @Override
    protected void reLoad() {

    }

    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case -1:


                Intent intent = new Intent(VomitActivity.this, ImageGridActivity.class);
                intent.putExtra("selectedImage", selImageList);
                startActivityForResult(intent, IMAGE_PICKER);

                break;
            default:
                //打开预览

                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra("if_delete_show", true);

                startActivityForResult(intentPreview, Constants.REQUEST_CODE_PREVIEW);


                break;
        }
    }


    @Override
    public void onDeleteImageClickListener(View v, int position) {
        // Removes the photo at position, refreshes the grid and recomputes the submit button,
        // which turns off if nothing else is filled in.
        selImageList.remove(position);
        adapter.setImages(selImageList);

        if (ifchoose || !TextUtils.isEmpty(vomit_want_tosay.getText().toString()) || selImageList.size() > 0)
            vomit_submit.setEnabled(true);
        else
            vomit_submit.setEnabled(false);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // Reads only the first result, so it assumes the request asked for a single
                // permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //点击了拍照，但没有权限，重新申请权限回调：授予了权限,直接打开
                    ImagePicker.getInstance().takePicture(this, 1001);
                } else {
                    //点击了拍照，但没有权限，重新申请权限回调：权限被禁止
                    showToast("权限被禁止，无法打开相机");
                }
                break;
        }
    }

    /**
     * Returns true only when the permission is already granted to this activity.
     */
    public boolean checkPermission(@NonNull String permission) {
        int result = ActivityCompat.checkSelfPermission(this, permission);
        return PackageManager.PERMISSION_GRANTED == result;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: the returned items replace the whole selection, so photos removed in the
        // picker are dropped here too.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == IMAGE_PICKER) {

            //添加图片返回
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
                if (ifchoose || !TextUtils.isEmpty(vomit_want_tosay.getText().toString()) || selImageList.size() > 0)
                    vomit_submit.setEnabled(true);
                else
                    vomit_submit.setEnabled(false);


            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                // Preview result: the preview's list, which may have had items deleted, replaces
                // the selection.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);

            }

            // Recomputed for every back result, including when data is null or the request was not
            // the preview.
            if (ifchoose || !TextUtils.isEmpty(vomit_want_tosay.getText().toString()) || selImageList.size() > 0)
                vomit_submit.setEnabled(true);
            else
                vomit_submit.setEnabled(false);

        }
    }
}
