/*
 * Screen for filing a parking-space complaint: the user types a plate number through an in-app
 * keyboard, attaches photos (picker and grid are set for three) and submits. Submitting shows a
 * progress HUD, then a background thread compresses each photo and uploads it as its own signed
 * POST, and each reply is posted to upLoadHandler as a Message tagged with the submit count. Once
 * as many image references have arrived as photos are selected, changeCreat posts the plate, space
 * id and comma-joined references, and its reply opens a dialog. selImageList is read by the
 * adapter, the text watcher, the submit button and the upload thread, while urlPath, num and
 * sendTimes carry state across one submit.
 */
package com.welvevia.inpark.ui.report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker1.view.CropImageView;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.ImagePickerAdapter1;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.common.GlideToImageLoader;
import com.welvevia.inpark.common.compresshelper.CompressHelper;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.userinfo.LoginActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.KeyboardUtil;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.SignUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customview.MyKeyboardView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the photo grid's click listener, receiving preview, camera and delete events from
 * ImagePickerAdapter1.
 */
public class ComplaintActivity extends BaseActivity implements ImagePickerAdapter1.OnRecyclerViewItemClickListener {

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    @BindView(R.id.complaint_car_card)
    EditText complaint_car_card;
    private KeyboardUtil keyBordUtils;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    @BindView(R.id.complaint_recyclerView)
    RecyclerView complaint_recyclerView;
    @BindView(R.id.complaint_bt)
    Button complaint_bt;
    // 图片选择结果集合
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Built in initWidget over the same list as selImageList, so after setImages the grid shows
     * exactly the list that is uploaded.
     */
    private ImagePickerAdapter1 adapter;

    private int type;//1：车位被占，其他：举报

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type defaults to -1 when the intent has no extra, which falls into the report branch of
        // the title.
        type = getIntent().getIntExtra("type", -1);
        setContentView(R.layout.activity_complaint);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout, and initView uses those views.
        ButterKnife.bind(this);
        setViewType(StateViews.TYPE_CONTENT);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // May be null; initView then leaves the space label unset, but changeCreat still reads its
        // space id.
        chooseParkingBean = (ParkingDetailInfo.ParkingDetail) getIntent().getSerializableExtra("complaintSpace");
        selImageList = new ArrayList<>();
        initView();
        initImagePicker();
        // initWidget replaces selImageList with a new list; the listeners read the field when an
        // event arrives, so they see that newer list.
        initWidget();
    }

    @BindView(R.id.car_space_number)
    TextView car_space_number;
    private ParkingDetailInfo.ParkingDetail chooseParkingBean;

    private void initView() {
        if (chooseParkingBean != null) {
            // Label is the intent's spaceName, a middle dot, then the space info, e.g. "B2 · 015".
            car_space_number.setText(getIntent().getStringExtra("spaceName") + " · " + chooseParkingBean.getSpaceInfo());
        }
        /**禁止弹出系统的键盘*/
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
            // On API 10 and below, clearing the input type is what keeps the system keyboard from
            // opening on focus.
            complaint_car_card.setInputType(InputType.TYPE_NULL);
        } else {
            // On newer versions the window hides the soft keyboard, and focus is also told not to
            // show it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                // getMethod finds the public TextView method through EditText; on versions lacking
                // it the lookup throws and is caught below, leaving only the window setting in
                // force.
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(complaint_car_card, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Created once, tied to this field; every later show, hide or layout change goes through
        // this instance.
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(ComplaintActivity.this, complaint_car_card);
        }
        keyBordUtils.showKeyboard();  //弹出键盘
        complaint_car_card.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field reopens the custom keyboard if it was closed; returning false
                // lets the EditText still handle the touch, e.g. cursor placement.
                if (!keyBordUtils.IskeyBoardShow()) {
                    keyBordUtils.showKeyboard();
                }
                return false;
            }
        });

        complaint_car_card.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button is enabled only while the text matches the plate pattern and at least
                // one photo is selected; both are checked on every edit.
                if (isCarCard(s.toString()) && selImageList.size() > 0) {
                    complaint_bt.setEnabled(true);
                } else {
                    complaint_bt.setEnabled(false);
                }
                // The keyboard layout is switched by KeyboardUtil only when the length becomes 1
                // or 0; edits at other lengths leave the layout as it is.
                if (s.length() == 1) {
                    keyBordUtils.changeKeyBoard(false);
                } else if (s.length() == 0) {
                    keyBordUtils.changeKeyBoard(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        complaint_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSVProgressHUD.showWithStatus("提交中...");

                // The HUD is already showing, so each early exit has to dismiss it first.
                if (selImageList == null || selImageList.size() == 0) {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(ComplaintActivity.this, "请选择照片上传");
                    return;
                }

                if (NetWorkUtils.isNetworkAvailable(ComplaintActivity.this)) {
                    // Cleared on the UI thread before the worker starts, so references from an
                    // earlier submit are not counted toward this one.
                    urlPath.clear();
                    // Incremented before the thread starts, so sendPictures captures this submit's
                    // count in times.
                    sendTimes++;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // num is reset per submit so the first failed upload of this submit
                            // can show the error again.
                            num = 0;
                            sendPictures();
                        }
                    }).start();
                } else {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(ComplaintActivity.this, "请检查网络");
                }
            }
        });

    }

    /**
     * Handles ACTION_DOWN that reaches the activity, i.e. touches not consumed by a child view,
     * and closes the custom keyboard; the event is still passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**判断是否是点击键盘区域以外的区域，如果是，则关闭键盘*/
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (keyBordUtils != null) {
                    keyBordUtils.hideKeyboard();
                }
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Needs a whole match of one character from the first set, one letter A-Z, at most one
     * character from the third set, four letters or digits, and one final character. For example
     * "AB12345" matches: A, B, the optional part skipped, 1234, then 5. Lengths are therefore 7 or
     * 8.
     */
    private boolean isCarCard(String carCard) {
        Pattern pattern = Pattern.compile("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[警京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{0,1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$");
        Matcher matcher = pattern.matcher(carCard);
        return matcher.matches();
    }

    private void initImagePicker() {
        // Configures the shared ImagePicker singleton, so these settings also apply to later
        // takePicture and preview calls.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader());   //设置图片加载器
        imagePicker.setChoosePicturesVisibily(false);
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // The limit of 3 matches the adapter's maximum and the three-column grid in initWidget.
        imagePicker.setSelectLimit(3);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    protected View getTopBar() {
        // The title depends on type, so type has to be read from the intent before this runs; the
        // right button opens the explanation page in WebActivity.
        T_Style_2_Factory mTopBar = new T_Style_2_Factory.Builder(this)
                .setCenterString(type == 1 ? "车位被占" : getResources().getString(R.string.jubao))
                .setRightString("说明")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {

                        Intent intent = new Intent(ComplaintActivity.this, WebActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", "http://api.service.example/client_new/easily_inpark/spaceReport.html");
                        bundle.putSerializable("title", "举报说明");
                        // An empty back_content is passed along with the url and title.
                        bundle.putSerializable("back_content", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }).build();
        return mTopBar.getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    private void initWidget() {
        // The adapter below receives this new list, so it and selImageList stay the same object
        // until the preview result refills it in place.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter1(ComplaintActivity.this, selImageList, 3);
        adapter.setOnItemClickListener(this);

        // Three columns, so a full selection of three fills one row.
        complaint_recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        complaint_recyclerView.setHasFixedSize(true);
        complaint_recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {

        // Any tap on the grid first closes the custom keyboard so it does not cover the picker or
        // preview.
        if (keyBordUtils != null) {
            keyBordUtils.hideKeyboard();
        }
        switch (position) {
            case -1:
                //拍照
                if (!checkPermission(Manifest.permission.CAMERA)) {
                    // Request code 2; this tap does not reach the camera, which starts only when
                    // the permission is already held.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    // Request code 1001 is the one onActivityResult checks for camera results.
                    ImagePicker.getInstance().takePicture(this, 1001);
                }
                break;
            default:
                //打开预览
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current images and the tapped index, with
                // deletion enabled, and sends the edited list back under REQUEST_CODE_PREVIEW.
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra("if_delete_show", true);
                startActivityForResult(intentPreview, Constants.REQUEST_CODE_PREVIEW);
                break;
        }

    }

    @Override
    public void onDeleteImageClickListener(View view, int position) {
        // position must be a valid index of selImageList, otherwise remove throws.
        selImageList.remove(position);
        adapter.setImages(selImageList);
    }
    /**
     * 判断权限是否存在
     *
     * @return 权限是否存在
     */
    public boolean checkPermission(@NonNull String permission) {
        // True only when the permission is already granted; this does not prompt the user.
        return ActivityCompat.checkSelfPermission(ComplaintActivity.this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result with RESULT_OK either carries result items or falls back to the file the
        // picker saved.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //拍照返回
            if (data != null && data.hasExtra(ImagePicker.EXTRA_RESULT_ITEMS)) {
                // Appends to the list rather than replacing it, so each photo taken is added to
                // the earlier ones.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            } else {
                //没有返回数据时，直接取拍照保存的文件
                try {
                    // Fallback: the saved file is added to the gallery and wrapped in an ImageItem
                    // holding only its absolute path.
                    ImagePicker.galleryAddPic(this, ImagePicker.getInstance().getTakeImageFile());
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();

                    // The singleton's selection is reset to just this photo, so only the new item
                    // is appended below and earlier selections are not copied again.
                    ImagePicker.getInstance().clearSelectedImages();
                    ImagePicker.getInstance().addSelectedImageItem(0, imageItem, true);

                    // Any exception in this fallback is printed, and no image is added.
                    ArrayList<ImageItem> images = ImagePicker.getInstance().getSelectedImages();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == Constants.REQUEST_CODE_SELECT) {
                // Only results from REQUEST_CODE_SELECT are taken here; results from other request
                // codes with this result code are ignored.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览返回
            if (data != null && requestCode == Constants.REQUEST_CODE_PREVIEW) {
                // The preview returns the full remaining list, so it replaces selImageList in
                // place; deletions made in the preview therefore carry over.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
        // Runs after every result, including cancelled ones, and enables the button only when the
        // plate field is non-empty and at least one photo is selected.
        if (complaint_car_card.getText().length() > 0 && selImageList.size() > 0) {
            complaint_bt.setEnabled(true);
        } else {
            complaint_bt.setEnabled(false);
        }
    }

    /**
     * Image references returned by successful uploads, in the order the handler receives them;
     * changeCreat joins them.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Makes sure at most one upload error is shown per submit; the first failure raises it to 1.
     */
    private int num = 0;
    // Counts the submits; an upload reply of an earlier submit carries an older count and is dropped.
    private int sendTimes = 0;

    //上传
    private void sendPictures() {

        // Without a logged-in user no upload starts; the HUD is closed and the login screen opens
        // on the UI thread.
        if (myApplication.getUserInfo() == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSVProgressHUD.dismissImmediately();
                    startActivity(new Intent(ComplaintActivity.this, LoginActivity.class));
                }
            });
        } else {

            // Runs on the worker thread, so UI calls go through runOnUiThread.
            if (!InparkUtils.isNetworkAvailable(ComplaintActivity.this)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        MyToast.show(ComplaintActivity.this, "网络错误");
                    }
                });
                return;
            }
            // Captured once, before the loop, so every reply of this submit carries the same count
            // whatever happens to sendTimes later.
            final int times = sendTimes;
            for (ImageItem item : selImageList) {
                // Each photo is compressed to a new file and sent as its own request, so three
                // photos mean three requests and three replies.
                File file = CompressHelper.getDefault(ComplaintActivity.this).compressToFile(new File(item.path));
                FileBinary fileBinary = new FileBinary(file);
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("imgType", "4");

                paramMap.put("fileName", file.getName());

                String sign = "";
                // Seconds since the epoch as a string, e.g. 12345678 ms gives "12345"; the same
                // value goes into the signed map and the query string.
                String timePoint = System.currentTimeMillis() / 1000 + "";

                try {
                    paramMap.put("timePoint", timePoint);
                    // The sign is computed over the full parameter map, timePoint included; if
                    // signing throws, the request goes out with an empty sign.
                    String stringA = SignUtils.createLinkString(paramMap);
                    sign = SignUtils.createSign(stringA);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The query string repeats the signed parameters plus the sign itself, while the
                // compressed file travels as the POST body.
                String url = "https://api.service.example/client_new/easily_inpark/sys/imageUploadFile?userId=" + myApplication.getUserInfo().getUserId()
                        + "&loginIdentifier=" + myApplication.getUserInfo().getLoginIdentifier() + "&imgType=4" + "&timePoint=" + timePoint
                        + "&fileName=" + file.getName() + "&sign=" + sign;

                NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(ComplaintActivity.this, 0,
                        url, fileBinary, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {


                                try {
                                    JSONObject jsonResult = new JSONObject(response.get());
                                    // Only code "00000" counts as success; its data string becomes
                                    // the image reference in msg.obj.
                                    if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                                        Message msg = new Message();
                                        msg.arg1 = times;
                                        msg.what = 1;
                                        msg.obj = jsonResult.getString("data");
                                        upLoadHandler.sendMessage(msg);
                                    } else {

                                        // A reply with a different code, unparsable JSON, a failed
                                        // request and an HTTP error code are all reported as what
                                        // = 2 with the same count.
                                        Message msg = new Message();
                                        msg.arg1 = times;
                                        msg.what = 2;
                                        upLoadHandler.sendMessage(msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Message msg = new Message();
                                    msg.arg1 = times;
                                    msg.what = 2;
                                    upLoadHandler.sendMessage(msg);
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                Message msg = new Message();
                                msg.arg1 = times;
                                msg.what = 2;
                                upLoadHandler.sendMessage(msg);
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                Message msg = new Message();
                                msg.arg1 = times;
                                msg.what = 2;
                                upLoadHandler.sendMessage(msg);
                            }
                        });
            }
        }
    }

    /**
     * Created without a looper argument, so it uses the looper of the thread that builds the
     * activity, and handleMessage runs there. All changes to urlPath and the calls to changeCreat
     * happen in this handler.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies tagged with an older submit count are dropped: after a second submit
            // sendTimes is 2, and replies tagged 1 are ignored.
            if (msg.arg1 != sendTimes) {
                return;
            }

            switch (msg.what) {
                case 1:

                    urlPath.add((String) msg.obj);
                    // The form is submitted only once every photo has a reference: with three
                    // photos the third success calls changeCreat, and a single failure keeps the
                    // count from ever reaching three.
                    if (urlPath.size() == selImageList.size()) {
                        changeCreat();
                    }
                    break;
                case 2:
                    // The error appears 300 ms later, and only for the first failure of the
                    // submit; e.g. two failed uploads out of three give one error.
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

    /**
     * 举报车位
     */
    private void changeCreat() {
        // Runs on the handler's thread after all uploads; with no network it shows a toast and
        // sends nothing.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://api.service.example/client_new/easily_inpark/pk/order/catchIllegallyPk";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // spaceId comes from the bean passed in the intent, and carNo is the trimmed text of the
        // plate field.
        paramMap.put("spaceId", chooseParkingBean.getSpaceId() + "");
        paramMap.put("carNo", complaint_car_card.getText().toString().trim());
        String urls = "";
        // Joins references with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c" and
        // ["a"] gives "a".
        for (int x = 0; x < urlPath.size(); x++) {
            if (x == urlPath.size() - 1) {
                urls = urls + urlPath.get(x);
            } else {
                urls = urls + urlPath.get(x) + ",";
            }
        }
        paramMap.put("imgUrl", urls);
        NetWorkStringRequest.getRequestInstance().
                AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        // urlPath is cleared on every outcome, so a later submit collects a fresh
                        // set.
                        urlPath.clear();
                        mSVProgressHUD.dismissImmediately();
                        try {
                            JSONObject jsonObject = new JSONObject(response.get());
                            // Success shows the server's info text, and its OK button closes this
                            // screen; any other code shows the info in a dialog that only
                            // dismisses itself.
                            if ("00000".equals(jsonObject.getString("code"))) {
                                final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(ComplaintActivity.this, "提示", jsonObject.optString("info"), null, "确定", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                        finish();
                                    }
                                });
                                dialogwithBtn.show();
                            } else {
                                final CustomNewDialog dialogwithBtn = new CustomNewDialog(ComplaintActivity.this, jsonObject.optString("info"), R.drawable.dialog_top3, null, "我知道了", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                    }
                                });
                                dialogwithBtn.show();
                            }
                        } catch (JSONException e) {
                            // Unparsable JSON is only printed; the HUD has already been dismissed
                            // above, so the screen stays open with no dialog.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        urlPath.clear();
                        // The submit error is shown after a 500 ms delay, replacing the progress
                        // HUD.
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
