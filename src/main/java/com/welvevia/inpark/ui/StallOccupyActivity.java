/*
 * Screen for reporting that a parking stall is taken: the user attaches photos from the camera or
 * the image picker, writes a description and submits, and the order is then changed on the server.
 * Submission is a chain. upLoadImage validates on the main thread, and sendPictures compresses and
 * queues one upload per image on a worker thread. Each upload result is posted to upLoadHandler,
 * which collects URLs in urlPath. Once urlPath holds as many entries as selImageList, getOnceToken
 * fetches a one-time token, and changeCreat posts the order id, the joined URLs, the text and the
 * token. On success the payment screen opens for the returned order. selImageList is shared with
 * the grid adapter, and urlPath and num hold the state of the current upload batch.
 */
package com.welvevia.inpark.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker1.view.CropImageView;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.common.util.EmojiFilter;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.ImagePickerAdapter1;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.orderbean.OrderDeail;
import com.welvevia.inpark.common.GlideToImageLoader;
import com.welvevia.inpark.common.compresshelper.CompressHelper;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.stopmmediately.OrderDetailActivity;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.SignUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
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

/**
 * Also acts as the grid adapter's item listener, so taps on photo cells and on the add cell come
 * back to onItemClick and onDeleteImageClickListener.
 */
public class StallOccupyActivity extends BaseActivity implements ImagePickerAdapter1.OnRecyclerViewItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_stall_content)
    EditText etStallContent;
    @BindView(R.id.tv_stall_)
    TextView tvStall;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    private String order_id;
    /**
     * The same list instance is handed to the adapter in initWidget, and every change here is
     * followed by adapter.setImages so the grid redraws. Its size is also the number of successful
     * uploads needed before the token request starts.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Passed both to the picker as its select limit and to the adapter.
     */
    private int maxImgCount = 3;
    private ImagePickerAdapter1 adapter;
    /**
     * Reset to 0 at the start of each upload batch. The failure handler shows its error only while
     * num is still 0 and then bumps it, so several failed images in one batch show one message.
     */
    private int num = 0;
    /**
     * URLs returned by the server, appended in the order the responses arrive, which need not
     * match the selection order. Cleared at submit start and again once the change request
     * completes or fails.
     */
    private List<String> urlPath = new ArrayList<String>();
    /**
     * Request code for the camera permission prompt, matched again in onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 2;

    /**
     * Created as a field while the activity is constructed, so it is bound to the main looper and
     * its messages run on the UI thread. what 1 carries one uploaded URL in obj, and what 2
     * signals one failed upload.
     */
    public Handler upLoadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://图片上传成功
                    urlPath.add((String) msg.obj);
                    // Only the response that completes the set moves on to the next step. For
                    // example, with 3 images the third success makes 3 == 3 and getOnceToken runs
                    // once. If any upload fails, the count stays below the size and the chain
                    // stops here.
                    if (urlPath.size() == selImageList.size()) {
                        getOnceToken();
                    }
                    break;

                case 2://图片上传失败
                    // The 300 ms delay together with the num check turns several failures in one
                    // batch into a single error overlay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (num == 0) {
                                num++;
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
        setContentView(R.layout.activity_stall_occupy);
        // Binding has to follow setContentView so the ids resolve, and it has to come before
        // initView, which uses etStallContent and tvStall.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Order this report belongs to; sent as orderId in changeCreat.
        order_id = getIntent().getStringExtra("order_id");
        // initView runs before initWidget creates selImageList. This works because the watcher
        // reads the list only when the text changes, which happens later.
        initView();
        //初始化参数
        initImagePicker();
        //初始化view
        initWidget();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // Emoji input is filtered out and the text is capped at 100 characters.
        etStallContent.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(100)});
        etStallContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit view is enabled only when there is at least one image and the text is
                // not empty. The length counted here includes whitespace, while changeCreat sends
                // the trimmed text.
                if (selImageList.size() > 0 && s.length() > 0) {
                    tvStall.setEnabled(true);
                    tvStall.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
                } else {
                    tvStall.setEnabled(false);
                    tvStall.setBackground(getResources().getDrawable(R.drawable.login_bg1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initImagePicker() {
        // The picker is a process-wide singleton, so these settings are applied again every time
        // this screen is created.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());   //设置图片加载器
        imagePicker.setChoosePicturesVisibily(false);
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initWidget() {
        // The list is created here and passed to the adapter; later updates keep both in step
        // through setImages.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter1(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected View getTopBar() {
        // Builds the title bar. The left action closes the screen, and the right icon opens
        // GuideActivity with weclome_type 6.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("车位被占")
                .setRightImgRes(R.drawable.navagation_record_notice)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent6 = new Intent(StallOccupyActivity.this, GuideActivity.class);
                        intent6.putExtra("weclome_type", 6);
                        startActivity(intent6);
                    }
                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 means capture a new photo. Without camera permission the system prompt is
        // shown instead, and onRequestPermissionsResult resumes the capture if access is granted.
        // Both capture calls use request code 1001, which onActivityResult handles.
        switch (position) {
            case -1:
                if (!checkPermission(Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                } else {
                    ImagePicker.getInstance().takePicture(this, 1001);
                }
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview receives the adapter's current list and the tapped index. Its result
                // comes back with RESULT_CODE_BACK and replaces the whole selection.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra("if_delete_show", true);
                startActivityForResult(intentPreview, Constants.REQUEST_CODE_PREVIEW);
                break;
        }
    }

    @Override
    public void onDeleteImageClickListener(View view, int position) {
        // position must be a valid index into selImageList, or remove throws
        // IndexOutOfBoundsException. The adapter is then given the same list to redraw.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // An empty grantResults array, as when the prompt is cancelled, is treated the same as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePicker.getInstance().takePicture(this, 1001);
            } else {
                showToast("权限被禁止，无法打开相机");
            }
        }
    }

    public boolean checkPermission(@NonNull String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Data holding a list of items means the picker returned them. No data, or a camera's
            // answer without that list, means a capture whose file the picker tracks.
            if (data != null && data.hasExtra(ImagePicker.EXTRA_RESULT_ITEMS)) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Picker results are added to the photos already selected rather than replacing
                // them.
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else {
                // Any exception in this block is swallowed, and the selection grows only if every
                // step up to addAll succeeds.
                try {
                    // Registers the captured file with the gallery, then builds an item from its
                    // path.
                    ImagePicker.galleryAddPic(this, ImagePicker.getInstance().getTakeImageFile());
                    ImageItem item = new ImageItem();
                    item.path = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
                    // The picker's selection is cleared and refilled with just this item, so
                    // getSelectedImages returns one element, which is then appended. For example,
                    // two earlier photos plus one capture give three.
                    ImagePicker.getInstance().clearSelectedImages();
                    ImagePicker.getInstance().addSelectedImageItem(0, item, true);
                    ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                } catch (Exception e) {

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//预览界面选择图片
            // Results from the picker screen are appended to the current selection.
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            // Preview results replace the whole selection, because images may have been deleted in
            // the preview.
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
        // Applies the same enable rule as the text watcher. It runs after every result because the
        // images can change while the text does not.
        if (etStallContent.getText().length() > 0 && selImageList.size() > 0) {
            tvStall.setEnabled(true);
            tvStall.setBackground(getResources().getDrawable(R.drawable.login_code_bg_confirm));
        } else {
            tvStall.setEnabled(false);
            tvStall.setBackground(getResources().getDrawable(R.drawable.login_bg1));
        }
    }

    @OnClick(R.id.tv_stall_)
    public void onClick() {
        // The progress overlay is shown before validation, and each early return in upLoadImage
        // dismisses it again.
        mSVProgressHUD.showWithStatus("正在提交...");
        upLoadImage();
    }

    private void upLoadImage() {
        // Cleared first so the size compared in upLoadHandler starts from zero for this batch.
        urlPath.clear();
        if (selImageList == null || selImageList.size() == 0) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(this, "请选择照片上传");
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(this, "请检查网络");
            return;
        }
        if (myApplication.getUserInfo() == null) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(this, "请先登录");
            return;
        }
        // Compression and queueing run off the main thread; each result comes back through
        // upLoadHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendPictures();
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Each image is compressed to a new file, and that file is uploaded
     * instead of the original. Every request is queued without waiting for the one before it, so
     * responses can come back in any order.
     */
    private void sendPictures() {
        // Written here on the worker thread and read in the handler's delayed runnable on the main
        // thread, so the first failure of each new batch can show its error.
        num = 0;
        for (final ImageItem imageItem : selImageList) {
            File mFile = new File(imageItem.path);
            File mFile1 = CompressHelper.getDefault(StallOccupyActivity.this).compressToFile(mFile);
            FileBinary fileBinary = new FileBinary(mFile1);
            String url = "";
            String sign = "";
            String timespan = "";
            Map<String, String> paramMap = new HashMap<String, String>();
            // Timestamp in whole seconds. The same value goes into the signed map and into the
            // URL, so both carry the timePoint that the signature covers.
            timespan = System.currentTimeMillis() / 1000 + "";
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("imgType", "3");
            paramMap.put("fileName", "" + mFile1.getName());
            try {
                paramMap.put("timePoint", timespan);
                // The signature covers userId, loginIdentifier, imgType, fileName and timePoint.
                // If signing throws, sign stays empty and the request is still sent.
                String content = SignUtils.createLinkString(paramMap);
                sign = SignUtils.createSign(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The signed parameters are repeated in the query string, and the compressed file is
            // passed separately as fileBinary.
            url = "https://service.example/client_new/easily_inpark/sys/imageUploadFile" + "?" + "userId=" + myApplication.getUserInfo().getUserId()
                    + "&loginIdentifier=" + myApplication.getUserInfo().getLoginIdentifier()
                    + "&imgType=" + 3 + "&timePoint=" + timespan + "&fileName=" + mFile1.getName() + "&sign=" + sign;//图片上传接口

            NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(this, 0,
                    url, fileBinary, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                JSONObject jsonResult = new JSONObject(response.get());
                                // Success requires code 00000, and data holds the image URL that
                                // the handler collects. Any other code, a parse error or a
                                // transport or HTTP error each count as one failed upload.
                                if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                                    Message message = new Message();     //发送 消息 到更新界面的方法
                                    message.what = 1;
                                    message.obj = jsonResult.getString("data");
                                    upLoadHandler.sendMessage(message);   //发生消息队列
                                } else {
                                    Message message = new Message();
                                    message.what = 2;
                                    upLoadHandler.sendMessage(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message message = new Message();
                                message.what = 2;
                                upLoadHandler.sendMessage(message);
                            }
                        }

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
     * Second step, reached only after every image URL is in urlPath. It fetches a one-time token,
     * which changeCreat sends along with the change request.
     */
    private void getOnceToken() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://service.example/client_new/easily_inpark/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            // On code 00000 the token goes straight to changeCreat. Any other code
                            // or a parse error replaces the progress overlay with the
                            // submit-failed error.
                            if ("00000".equals(jsonObject.getString("code"))) {
                                changeCreat(jsonObject.optString("onceToken"));
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // Transport failures show the same error, delayed by 500 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }
                });
    }

    /**
     * Final step. It sends the user credentials, the order id, the comma-joined image URLs, the
     * trimmed description and the one-time token as a POST.
     */
    private void changeCreat(final String onceToken) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://service.example/client_new/easily_inpark/pk/order/changeCreateNew";
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("orderId", order_id);
        String urls = "";
        // Joins the URLs with commas and no trailing separator. For example, [a, b, c] gives
        // "a,b,c", a single URL is sent as is, and an empty list gives an empty string.
        for (int x = 0; x < urlPath.size(); x++) {
            if (x == urlPath.size() - 1) {
                urls += urlPath.get(x);
            } else {
                urls += urlPath.get(x) + ",";
            }
        }
        paramMap.put("imgUrl", urls);
        paramMap.put("content", etStallContent.getText().toString().trim());
        paramMap.put("onceToken", onceToken);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0,
                url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        // urlPath is emptied as soon as this request finishes, on success or on
                        // failure, so the next submit starts from an empty list.
                        mSVProgressHUD.dismissImmediately();
                        urlPath.clear();
                        try {
                            final JSONObject jsonObject = new JSONObject(response.get());
                            // optString returns an empty string rather than null for a missing
                            // key, so in practice this branch depends only on the code.
                            if ("00000".equals(jsonObject.getString("code")) && jsonObject.optString("data") != null) {
                                Intent intent = new Intent();
                                // Broadcasts the order_status_change action so that any receiver
                                // registered for it can react to the new order state.
                                intent.setAction("order_status_change");//发广播修改状态
                                sendBroadcast(intent);
                                Gson gson = new Gson();
                                // data is parsed as order detail, and its order id is what the
                                // payment screen is opened with.
                                final OrderDeail.OrderDetailInfo orderDetailInfo = gson.fromJson(jsonObject.optString("data")
                                        , OrderDeail.OrderDetailInfo.class);
                                final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(StallOccupyActivity.this,
                                        "提示", jsonObject.optString("info"), null, "确定", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                        // If parsing gives null, OK only closes the dialog and
                                        // this screen stays open.
                                        if (orderDetailInfo != null) {
                                            Bundle bundle = new Bundle();
                                            Intent intent = new Intent(StallOccupyActivity.this, PayParkingActivity.class);
                                            bundle.putString("order_id", orderDetailInfo.getOrderId() + "");
                                            bundle.putBoolean("if_change_space", true);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            // Also asks MyActivityManager to finish
                                            // OrderDetailActivity before this screen closes.
                                            MyActivityManager.getMyActivityManager().finishActivity(OrderDetailActivity.class);
                                            finish();
                                        }
                                    }
                                });
                                dialogwithBtn.show();
                            } else {
                                // Any other code shows the server's info message. OK then starts
                                // MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the
                                // activities above an existing MainActivity instance, and closes
                                // this screen.
                                final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(StallOccupyActivity.this,
                                        "提示", jsonObject.optString("info"), null, "确定", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                        Intent intent = new Intent(StallOccupyActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                dialogwithBtn.show();
                            }
                        } catch (JSONException e) {
                            // The overlay was already dismissed at the top of onSuccess, so a
                            // parse error only logs and the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        // Cleared here as well, so a retry uploads all images again and collects a
                        // fresh set of URLs.
                        urlPath.clear();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        urlPath.clear();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }
                });
    }
}
