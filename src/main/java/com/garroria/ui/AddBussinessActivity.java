/*
 * Runs the screen where a user publishes a space for sale or edits and republishes an existing
 * sale. The intent extra "type" picks the mode: "1" loads space details through bussinessDetails,
 * and any other value loads an existing sale through sellSpaceDetails. Either response is parsed
 * into AddBussiness, and setData fills the form, the tag grid and the image grid from it. On
 * submit, local images are compressed and uploaded one per request. Each resulting URL passes
 * through upLoadHandler into urlPath, and once urlPath has as many entries as selImageList,
 * addBusiness or editBusiness sends the signed form. Code "00000" means success, and "10005"
 * clears the stored login and offers a re-login dialog.
 */
package com.garroria.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.GridImageAdapter;
import com.garroria.adapter.LotTagAdapter;
import com.garroria.adapter.SpaceTagAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AddBussiness;
import com.garroria.bean.ImageBean;
import com.garroria.constant.Constant;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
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
 * 描述：添加出售界面
 */
@Route(path = "/ui/AddBussinessActivity")
public class AddBussinessActivity extends BaseActivity implements onTextChangeListener, Action1<View>, GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener, CheckPhone.isOKListener {
    /**
     * All views below are bound by ButterKnife.bind in onCreate, so they are null before that call
     * returns.
     */
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_right_iv)
    ImageView commonRightIv;
    @BindView(R.id.common_left_tv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    /**
     * Holds the sale price. Every edit runs checkIsOk through MyTextWatcher, and the text is sent
     * as sellPrice by both addBusiness and editBusiness.
     */
    @BindView(R.id.addbussiness_price)
    EditText addbussinessPrice;
    @BindView(R.id.addbussiness_submit)
    TextView addbussinessSubmit;
    @BindView(R.id.addbussiness_name)
    TextView addbussinessName;
    @BindView(R.id.addbussiness_floor)
    EditText addbussinessFloor;
    @BindView(R.id.addbussiness_no)
    EditText addbussinessNo;
    @BindView(R.id.addbussiness_tag_rv)
    RecyclerView addbussinessTagRv;
    @BindView(R.id.addbussiness_tag_ll)
    LinearLayout addbussinessTagLl;
    /**
     * Shows the deposit from the loaded response. Only addBusiness sends this field back, as
     * "deposit"; editBusiness does not.
     */
    @BindView(R.id.addbussiness_money)
    EditText addbussiness_money;
    @BindView(R.id.addbussiness_unit)
    TextView addbussiness_unit;
    /**
     * Image grid with three columns, capped at three pictures by initRv.
     */
    @BindView(R.id.addbussiness_rv)
    RecyclerView addbussiness_rv;
    @BindView(R.id.addbussiness_hint)
    TextView addbussiness_hint;

    /**
     * Re-login dialog shared by every request callback. An existing one is dismissed before a new
     * one replaces it, so two never stack.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Submit gate written only by checkIsOk. While it is false, call ignores taps on the submit
     * button.
     */
    boolean isOk;
    /**
     * Intent extra used two ways: it is sent as "spaceId" in publish mode and as "spaceSellId"
     * when loading an existing sale.
     */
    private String spaceId;
    SpaceTagAdapter adapter;
    /**
     * "1" means publishing a new sale. Any other value, including null, means viewing or editing
     * an existing one.
     */
    private String type;
    private String lotId;

    /**
     * The three request handles are kept only so onDestroy can unsubscribe whatever is still
     * running.
     */
    private Subscription uploadSubscription;
    private Subscription addSubsription;
    private Subscription editSubscription;

    BottomDialog mBottomPhotoDialog;//选择图片的
    /**
     * Entries whose path starts with http are images already on the server; the rest are local
     * files still to upload. Its size is the count that urlPath must reach before the form is
     * sent.
     */
    List<LocalMedia> selImageList = new ArrayList<>();//选择的图片
    GridImageAdapter adapter1;
    /**
     * The same list instance is passed to SpaceTagAdapter, and setData clears and refills it in
     * place.
     */
    private List<AddBussiness.DataBean.ResultBean.TagListBean> tagList = new ArrayList<>();
    LotTagAdapter tagAdapter;
    /**
     * Set just before the camera or gallery is launched. onActivityResult reads it to decide
     * whether to append the result or replace the list.
     */
    boolean isCamare;
    boolean isCheck = false;
    /**
     * Last parsed details response, and null until a load succeeds. checkIsOk and the click
     * handlers check it for null; addBusiness and editBusiness read ids from it directly.
     */
    AddBussiness addBussiness;

    @Override
    protected int initRootView() {
        return R.layout.activity_addbussiness;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * getIntentValue starts the details request and initRv builds the image grid. setData later
     * appends to selImageList and calls adapter1, so both must exist before a response is handled.
     */
    @Override
    protected void initData() {
        getIntentValue();
        initRv();
    }

    /**
     * 获取传递的值
     */
    private void getIntentValue() {
        spaceId = getIntent().getStringExtra("spaceId");
        type = getIntent().getStringExtra("type");
        // The mode also sets the button and title text: "确定发布" and "发布买卖" for a new sale, "重新发布"
        // and "买卖详情" for an existing one.
        if ("1".equals(type)) {
            addbussinessSubmit.setText("确定发布");
            commonTitle.setText("发布买卖");
            getSpaceDetails();
        } else {
            addbussinessSubmit.setText("重新发布");
            commonTitle.setText("买卖详情");
            getSellDetails();
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRv() {
        // Replaces the list from the field initializer. The adapter receives this instance, so
        // later adds and removes on selImageList are what the grid shows after
        // notifyDataSetChanged.
        selImageList = new ArrayList<>();
        // Passing this registers the activity as the add-picture listener, so taps on the add tile
        // reach onAddPicClick.
        adapter1 = new GridImageAdapter(mActivity, this, R.drawable.add_photo, false);
        addbussiness_rv.setLayoutManager(new GridLayoutManager(this, 3));
        addbussiness_rv.setHasFixedSize(true);
        adapter1.setOnItemClickListener(this);
        adapter1.setList(selImageList);
        adapter1.setSelectMax(3);
        addbussiness_rv.setAdapter(adapter1);
    }

    /**
     * 上传图片操作
     */
    private void upToImage() {
        // Clearing first makes every submit attempt count from zero. Without it, URLs left from an
        // earlier attempt would be counted again and break the size comparison in upLoadHandler.
        urlPath.clear();
        // One map serves the whole loop, and the same three keys are overwritten with the same
        // values for each image before it is signed.
        TreeMap<String, String> paramMap = new TreeMap<>();
        for (int i = 0; i < selImageList.size(); i++) {
            // A path beginning with "http" (which includes "https") is already a server URL and
            // skips the upload. It goes straight to the handler as a what=1 message.
            if (!selImageList.get(i).getPath().startsWith("https") && !selImageList.get(i).getPath().startsWith("http")) {//不是http开头的图片需要上传
                //图片路径不为空的时候
                if (!TextUtils.isEmpty(selImageList.get(i).getPath())) {
                    // Each local file is compressed before upload; the compressed file, not the
                    // original, becomes the request body.
                    File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));
                    paramMap.put("userId", Loading.getUserId(getApplicationContext()));
                    paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
                    paramMap.put("imgType", "2");
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Every upload uses the form field "file" and the same file name
                    // "userHead.jpg", whatever the image is.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", "userHead.jpg", requestBody);
                    // Starts one request per local image and keeps only the latest handle in
                    // uploadSubscription. URLs reach urlPath in the order their messages reach the
                    // handler, so that order need not match the grid order.
                    uploadSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).uploadImage1(DataUtil.getSignMap(paramMap), body)
                            .compose(TransformUtils.defaultSchedulers())
                            .subscribe(new NewChannelSubscriber<ImageBean>() {
                                @Override
                                public void onNext(ImageBean o) {
                                    // On success, getData() is forwarded as the message object;
                                    // the handler casts it to String and treats it as the uploaded
                                    // image URL.
                                    if (o.getCode().equals("00000")) {
                                        Message message = new Message();
                                        message.what = 1;
                                        message.obj = o.getData();
                                        upLoadHandler.sendMessage(message);
                                    } else if ("10005".equals(o.getCode())) {
                                        //重新登录
                                        if (csdDialogwithBtn != null) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                        Loading.showMessage(mActivity, o.getInfo());
                                        RegiesterPush.cancle(mActivity);
                                        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", o.getInfo(), "取消", "重新登录", true, true, false, false);
                                        // Both dialog actions return to HomeActivity with
                                        // CLEAR_TOP and blank the stored USER_ID and LOGIN_IND,
                                        // "isOrder" and the cached user objects. The second action
                                        // also adds the "login" extra and cancels push again.
                                        csdDialogwithBtn.setNoListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;

                                        });
                                        csdDialogwithBtn.setOkListener(() -> {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        });
                                        csdDialogwithBtn.show();
                                    } else {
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
            } else {//说明这是一张网络图片
                // A remote image needs no upload, so its URL is queued as if an upload had just
                // succeeded.
                Message message = new Message();
                message.what = 1;
                message.obj = selImageList.get(i).getPath();
                upLoadHandler.sendMessage(message);
            }

        }
    }

    /**
     * URLs gathered for the current submit. Their order decides which one becomes imgUrl1, imgUrl2
     * and imgUrl3.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Built without an explicit Looper, so it uses the Looper of the thread that creates the
     * activity field, the main thread, and handleMessage runs there.
     */
    public Handler upLoadHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each URL is appended, and the form is sent only when the count equals
                // selImageList.size(). For example, with one server image and two local ones, the
                // first two messages only accumulate and the third calls addBusiness or
                // editBusiness.
                case 1:
                    urlPath.add((String) msg.obj);
                    if (urlPath.size() == selImageList.size()) {
                        if ("1".equals(type)) {
                            addBusiness();
                        } else {
                            editBusiness();
                        }
                    }
                    break;
                // A failure only shows a toast. urlPath then stays short of the target, so nothing
                // is sent, and the next submit tap clears it and uploads again.
                case 2:
                    Loading.showMessage(mActivity, "上传图片失败");
                    break;
            }
        }
    };

    /**
     * 获取卖买详情
     */
    private void getSellDetails() {
        // Loads an existing sale. spaceId is sent under the key "spaceSellId" to the base_url1
        // service.
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceSellId", spaceId);

        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).sellSpaceDetails(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        // The response arrives untyped and is read as a raw ResponseBody. Its
                        // string is consumed once into a JSONObject, and the code is checked
                        // before the full Gson parse.
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                // Gson maps the whole response JSON onto AddBussiness; setData
                                // then reads everything through getData().getResult().
                                addBussiness = new Gson().fromJson(jsonResult.toString(), AddBussiness.class);
                                setData(addBussiness);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                //重新登录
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Other codes in this mode only show the server message and leave
                                // the screen open, whereas getSpaceDetails closes it.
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
                        // On a request error the loading indicator is closed and the form stays
                        // empty, so addBussiness remains null and checkIsOk keeps submit disabled.
                        Loading.dissmiss();
                    }
                });
    }

    /**
     * 获取发布买卖详情
     */
    private void getSpaceDetails() {
        // Loads the space being published, sending the same id under the key "spaceId" instead.
        Loading.Loadind(mActivity, "正在加载中");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceId", spaceId);

        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).bussinessDetails(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                addBussiness = new Gson().fromJson(jsonResult.toString(), AddBussiness.class);
                                setData(addBussiness);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                //重新登录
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // In publish mode any other code closes the screen before the
                                // message toast is shown.
                                finish();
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

    /**
     * 设置数据
     *
     * @param addBussiness
     */
    final void setData(AddBussiness addBussiness) {
        // Every value shown here comes from getData().getResult() of the parsed response.
        addbussinessName.setText(addBussiness.getData().getResult().getName());
        addbussinessFloor.setText(addBussiness.getData().getResult().getSpaceFloor());
        addbussinessNo.setText(addBussiness.getData().getResult().getSpaceNo());
        addbussiness_money.setText("" + addBussiness.getData().getResult().getDeposit());
        addbussiness_unit.setText(addBussiness.getData().getResult().getUnit());
        // A non-empty sellStatus means a sale record exists. Status "0" or "2" keeps the form
        // editable, and any other status makes it read-only with the submit button hidden.
        if (!TextUtils.isEmpty(addBussiness.getData().getResult().getSellStatus())) {
            if ("0".equals(addBussiness.getData().getResult().getSellStatus()) || "2".equals(addBussiness.getData().getResult().getSellStatus())) {

                //需要输入价格
                if ("1".equals(addBussiness.getData().getResult().getSpacePriceStatus() + "")) {
                    addbussinessPrice.setFocusable(true);
                    DataUtil.openKeyBord(mActivity, addbussinessPrice);
                    addbussinessSubmit.setVisibility(View.VISIBLE);
                    addbussinessPrice.setText(addBussiness.getData().getResult().getSellPrice() + "");
                    // Puts the cursor after the prefilled price, so typing continues at the end.
                    addbussinessPrice.setSelection(addBussiness.getData().getResult().getSellPrice().length());
                } else {
                    addbussinessPrice.setText(addBussiness.getData().getResult().getSellPrice() + "");
                    addbussinessPrice.setFocusable(false);
                    addbussinessSubmit.setVisibility(View.VISIBLE);
                    addbussinessPrice.setSelection(addBussiness.getData().getResult().getSellPrice().length());

                }
            } else {
                addbussinessSubmit.setVisibility(View.GONE);
                if (addBussiness.getData().getResult().getImgs().size() > 0) {
                    addbussiness_rv.setVisibility(View.VISIBLE);
                    addbussiness_hint.setVisibility(View.VISIBLE);
                } else {
                    addbussiness_rv.setVisibility(View.GONE);
                    addbussiness_hint.setVisibility(View.GONE);
                }
                addbussinessPrice.setText(addBussiness.getData().getResult().getSellPrice() + "");
                addbussinessPrice.setSelection(addBussiness.getData().getResult().getSellPrice().length());
                addbussinessPrice.setFocusable(false);

            }
        } else {

            if ("1".equals(addBussiness.getData().getResult().getSpacePriceStatus() + "")) {
                addbussinessPrice.setFocusable(true);
                DataUtil.openKeyBord(mActivity, addbussinessPrice);
                // The price is prefilled only when the server supplied one; otherwise the field
                // stays blank and checkIsOk keeps submit disabled.
                if (!TextUtils.isEmpty(addBussiness.getData().getResult().getSellPrice())) {
                    addbussinessPrice.setText(addBussiness.getData().getResult().getSellPrice() + "");
                    addbussinessPrice.setSelection(addBussiness.getData().getResult().getSellPrice().length());
                }

            } else {
                addbussinessPrice.setText(addBussiness.getData().getResult().getSellPrice() + "");
                addbussinessPrice.setSelection(addBussiness.getData().getResult().getSellPrice().length());
                addbussinessPrice.setFocusable(false);
            }

        }

        // Clearing and refilling keeps the same list instance that SpaceTagAdapter already holds.
        tagList.clear();
        tagList.addAll(addBussiness.getData().getResult().getTagList());
        // addBussiness is set by now, so this is the first call that can actually set isOk and the
        // button background.
        checkIsOk();
        if (tagList.size() > 0) {
            addbussinessTagLl.setVisibility(View.VISIBLE);
            addbussinessTagRv.setVisibility(View.VISIBLE);
        } else {
            addbussinessTagLl.setVisibility(View.GONE);
            addbussinessTagRv.setVisibility(View.GONE);
        }
        // The adapter is built on the first load and only fed new data afterwards, so the layout
        // manager is attached once.
        if (adapter == null) {
            adapter = new SpaceTagAdapter(tagList, mActivity);
            addbussinessTagRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
            addbussinessTagRv.setAdapter(adapter);
        } else {
            adapter.updateDatas(tagList);
        }

        // Server images are appended as LocalMedia entries with http paths, so upToImage later
        // passes them straight through without uploading them again.
        if (addBussiness.getData().getResult().getImgs().size() > 0) {
            for (int i = 0; i < addBussiness.getData().getResult().getImgs().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // The URL is stored exactly as the server returned it.
                localMedia.setPath(addBussiness.getData().getResult().getImgs().get(i));
                selImageList.add(localMedia);
            }
            adapter1.setList(selImageList);
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        // MyTextWatcher forwards each price edit to onTextchange.
        addbussinessPrice.addTextChangedListener(new MyTextWatcher(this));
        // Taps on both views are routed through RxViewHelper into call(View).
        RxViewHelper.clicks(this, addbussinessSubmit, commonBack);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // The text arguments are ignored; only the current field content counts.
        checkIsOk();
    }

    /**
     * 校验是否可以点击
     */
    private void checkIsOk() {
        // Until details have loaded nothing changes: isOk keeps its default false and taps on
        // submit do nothing.
        if (addBussiness != null) {
            // A price is required only when spacePriceStatus is "1". For example, with status "1"
            // an empty field gives isOk false and the changename_unbg background, and typing "5"
            // turns it true with changename_bg.
            if ("1".equals(addBussiness.getData().getResult().getSpacePriceStatus() + "")) {
                if (!TextUtils.isEmpty(addbussinessPrice.getText().toString())) {
                    isOk = true;
                    addbussinessSubmit.setBackgroundResource(R.mipmap.changename_bg);
                } else {
                    isOk = false;
                    addbussinessSubmit.setBackgroundResource(R.mipmap.changename_unbg);
                }
            } else {
                isOk = true;
                addbussinessSubmit.setBackgroundResource(R.mipmap.changename_bg);
            }
        }
    }

    @Override
    public void call(View view) {
        // Only two views are registered, so any view other than back is the submit button.
        if (view == commonBack) {
            finish();
        } else {
            if (isOk) {
                // Publish mode submits at once; edit mode first asks the user to confirm
                // republishing with the changed data.
                if ("1".equals(type)) {
                    // With images, the form is sent later from upLoadHandler once every URL is in.
                    // With none, it is sent now without any imgUrl keys.
                    if (selImageList.size() > 0) {
                        upToImage();
                    } else {
                        addBusiness();
                    }
                } else {
                    // This local dialog shadows the re-login field, so confirming here does not
                    // touch csdDialogwithBtn.
                    CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "您已修改买卖信息,确定按修改好的信息重新发布吗?", "取消", "确定", true, true);
                    csdDialogwithBtn.setNoListener(() -> {
                        csdDialogwithBtn.dismiss();
                    });
                    csdDialogwithBtn.setOkListener(() -> {
                        csdDialogwithBtn.dismiss();
                        if (selImageList.size() > 0) {
                            upToImage();
                        } else {
                            editBusiness();
                        }
                    });
                    csdDialogwithBtn.show();
                }
            }
        }
    }

    /**
     * 重新发布
     */

    private void editBusiness() {
        // Republishes using the ids from the loaded response and the current price text. No
        // deposit is sent in this mode.
        Loading.Loadind(mActivity, "正在修改...");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceId", addBussiness.getData().getResult().getSpaceId() + "");
        paramMap.put("spaceSellId", addBussiness.getData().getResult().getSpaceSellId() + "");
        paramMap.put("userSpaceSellId", addBussiness.getData().getResult().getUserSpaceSellId() + "");
        paramMap.put("sellPrice", addbussinessPrice.getText().toString());
        paramMap.put("lotSellId", addBussiness.getData().getResult().getLotSellId() + "");


        // Sizes 1 to 3 map urlPath entries in order to imgUrl1, imgUrl2 and imgUrl3. With an empty
        // urlPath no image key is sent.
        if (urlPath.size() == 1) {
            paramMap.put("imgUrl1", urlPath.get(0));
        } else if (urlPath.size() == 2) {
            paramMap.put("imgUrl1", urlPath.get(0));
            paramMap.put("imgUrl2", urlPath.get(1));
        } else if (urlPath.size() == 3) {
            paramMap.put("imgUrl1", urlPath.get(0));
            paramMap.put("imgUrl2", urlPath.get(1));
            paramMap.put("imgUrl3", urlPath.get(2));
        }

        editSubscription = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).updateSpace(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Success shows the server message, returns RESULT_OK to the caller
                            // and closes the screen.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                setResult(RESULT_OK);
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                //重新登录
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    /**
     * In publish mode the grid always reacts. In edit mode it reacts only for sellStatus "0" or
     * "2", and taps are ignored before details load.
     */
    @Override
    public void onItemClick(int position, View v) {
        if ("1".equals(type)) {
            // An entry with an empty path opens the photo chooser; any other entry opens a
            // full-screen preview of the whole list starting at the tapped position.
            if (TextUtils.isEmpty(selImageList.get(position).getPath())) {
                getBottomDialog();
            } else
                PictureSelector.create(mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, selImageList);
        } else {
            if (addBussiness != null) {
                if ("0".equals(addBussiness.getData().getResult().getSellStatus()) || "2".equals(addBussiness.getData().getResult().getSellStatus())) {
                    if (TextUtils.isEmpty(selImageList.get(position).getPath())) {
                        getBottomDialog();
                    } else {
                        PictureSelector.create(mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, selImageList);
                    }
                }
            }
        }

    }

    /**
     * Dismisses any earlier chooser before building a new one, so repeated taps never stack
     * dialogs.
     */
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = (TextView) view.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = (TextView) view.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = (TextView) view.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(view1 -> {
            //拍照
            mBottomPhotoDialog.dismiss();
            // The camera result is appended to the current list, so it never replaces images
            // already chosen.
            isCamare = true;
            ChooseImageHelper.takePicture(mActivity);

        });
        cancleTv.setOnClickListener(view1 -> {
            mBottomPhotoDialog.dismiss();
        });
        pictureTv.setOnClickListener(view1 -> {
            //相册
            mBottomPhotoDialog.dismiss();
            isCamare = false;
            // For gallery picks onActivityResult replaces the whole list with the picker result.
            // Entries not returned by the picker, server URLs included, are dropped.
            ChooseImageHelper.choosePicture(mActivity, 3, 2, selImageList);

        });

        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();
    }

    /**
     * Removal follows the same mode and status gating as onItemClick, so a read-only sale cannot
     * lose images.
     */
    @Override
    public void onDeleteClick(int position) {
        if ("1".equals(type)) {
            selImageList.remove(position);
            adapter1.notifyDataSetChanged();
        } else {
            if (addBussiness != null) {
                if ("0".equals(addBussiness.getData().getResult().getSellStatus()) || "2".equals(addBussiness.getData().getResult().getSellStatus())) {
                    selImageList.remove(position);
                    adapter1.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * CheckPhone calls this once the camera permission is available, and only then does the
     * chooser open.
     */
    @Override
    public void isOk() {
        getBottomDialog();
    }

    @Override
    public void isNo() {
        // Refusal only shows a toast; the chooser is not opened.
        Loading.showMessage(mActivity, "请打开相机权限");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled; a cancelled pick leaves the list
        // unchanged.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // A camera shot is appended, while a gallery result replaces the current selection.
            if (!isCamare) {
                selImageList.clear();
            }
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            selImageList.addAll(list);
            adapter1.setList(selImageList);
            adapter1.notifyDataSetChanged();
        }
    }

    /**
     * 发布卖买
     */
    private void addBusiness() {
        // Publishes the sale. spaceId comes from the intent, lotId and lotSellId from the loaded
        // response, and price and deposit from the fields.
        Loading.Loadind(mActivity, "正在发布中...");
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        paramMap.put("spaceId", spaceId);
        paramMap.put("lotId", addBussiness.getData().getResult().getLotId() + "");
        paramMap.put("sellPrice", addbussinessPrice.getText().toString());
        paramMap.put("deposit", addbussiness_money.getText().toString());
        paramMap.put("lotSellId", addBussiness.getData().getResult().getLotSellId() + "");

        // Same mapping as editBusiness: urlPath order decides imgUrl1 to imgUrl3, and with no URLs
        // no image key is sent.
        if (urlPath.size() == 1) {
            paramMap.put("imgUrl1", urlPath.get(0));
        } else if (urlPath.size() == 2) {
            paramMap.put("imgUrl1", urlPath.get(0));
            paramMap.put("imgUrl2", urlPath.get(1));
        } else if (urlPath.size() == 3) {
            paramMap.put("imgUrl1", urlPath.get(0));
            paramMap.put("imgUrl2", urlPath.get(1));
            paramMap.put("imgUrl3", urlPath.get(2));
        }
        addSubsription = RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).addBussiness(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Success shows the server message, returns RESULT_OK to the caller
                            // and closes the screen.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                setResult(RESULT_OK);
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                //重新登录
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
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;

                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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

    /**
     * Adding a picture first goes through the camera permission check, gated by mode and status
     * like the other grid actions.
     */
    @Override
    public void onAddPicClick() {
        if ("1".equals(type)) {
            CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CAMERA);
        } else {
            if (addBussiness != null) {
                if ("0".equals(addBussiness.getData().getResult().getSellStatus()) || "2".equals(addBussiness.getData().getResult().getSellStatus())) {
                    CheckPhone.checkPerssion(mActivity, this, Manifest.permission.CAMERA);
                }
            }
        }

    }

    /**
     * Unsubscribes the stored upload, publish and republish requests so that their callbacks
     * cannot run against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        if (addSubsription != null && !addSubsription.isUnsubscribed()) {
            addSubsription.unsubscribe();
        }
        if (editSubscription != null && !editSubscription.isUnsubscribed()) {
            editSubscription.unsubscribe();
        }
    }
}
