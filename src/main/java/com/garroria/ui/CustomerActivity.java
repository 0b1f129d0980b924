/*
 * Runs a customer-feedback screen where the user writes up to 100 characters, attaches up to three
 * pictures and can tie the message to one of their orders. On start it fetches the user's current
 * order with a signed request and shows either the order card or the no-order panel. On submit, if
 * pictures are attached, each one is compressed and uploaded in its own request. upLoadHandler
 * gathers the returned URLs in urlPath and calls safeToServer once there is one URL per selected
 * picture; with no pictures, safeToServer is called directly. checkSubmit keeps isSubmit in step
 * with the text box and selImageList, and orderBean and isCamare are shared across the callbacks.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.garroria.R2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.GridImageAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CustomerBean;
import com.garroria.bean.ImageBean;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.image.CompressHelper;
import com.garroria.utils.other.CheckPhone;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.NoCopyEditText;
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
 * Registered with ARouter under this path. The activity itself is the click handler RxViewHelper
 * routes to call(), the text-change target of MyTextWatcher, the camera-permission callback and
 * the listener for the picture grid's add, item and delete events.
 */
@Route(path = "/ui/CustomerActivity")
public class CustomerActivity extends BaseActivity
        implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener, CheckPhone.isOKListener, Action1<View>,onTextChangeListener {


    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.customer_right)
    ImageView customerRight;
    @BindView(R2.id.customer_sv)
    ScrollView customerSv;
    @BindView(R2.id.customer_card)
    CardView customerCard;
    @BindView(R2.id.customer_cl)
    ConstraintLayout customerCl;
    @BindView(R2.id.customer_floor)
    TextView customerFloor;
    @BindView(R2.id.customer_hint)
    TextView customerHint;
    @BindView(R2.id.customer_hintIv)
    ImageView customerHintIv;
    @BindView(R2.id.customer_hintTv)
    TextView customerHintTv;
    @BindView(R2.id.customer_recy)
    CustomRecyclerView customerRecy;
    @BindView(R2.id.customer_submit)
    TextView customerSubmit;
    @BindView(R2.id.customer_line)
    TextView customerLine;
    @BindView(R2.id.customer_ll)
    LinearLayout customerLl;
    @BindView(R2.id.customer_money)
    TextView customerMoney;
    @BindView(R2.id.customer_name)
    TextView customerName;
    @BindView(R2.id.customer_noorder)
    LinearLayout customerNoorder;
    @BindView(R2.id.customer_num)
    TextView customerNum;
    @BindView(R2.id.customer_order)
    TextView customerOrder;
    @BindView(R2.id.customer_phone)
    TextView customerPhone;
    @BindView(R2.id.customer_problemLl)
    LinearLayout customerProblemLl;
    @BindView(R.id.parkrecord_time)
    TextView parkrecordTime;
    @BindView(R.id.parkrecord_type)
    TextView parkrecordType;
    @BindView(R2.id.customer_userLl)
    LinearLayout customerUserLl;

    @BindView(R.id.occupied_rv)
    RecyclerView occupiedRv;
    @BindView(R.id.setting_problemLL)
    LinearLayout settingProblemLL;

    @BindView(R.id.opion_et)
    NoCopyEditText opionEt;
    @BindView(R.id.opion_ll)
    LinearLayout opionLl;


    /**
     * The three request subscriptions are kept in fields so onDestroy can unsubscribe whichever
     * ones are still pending.
     */
    private Subscription listSubscription;
    private Subscription upSubscription;
    private Subscription uploadSubscription;
    List<String> data = new ArrayList<>();
    /**
     * Pictures currently attached, shared by reference with GridImageAdapter through setList.
     * Removals and additions made here appear in the grid after notifyDataSetChanged.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    GridImageAdapter adapter;
    /**
     * Only one re-login dialog is kept at a time. Each 10005 response dismisses the previous
     * dialog before building a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initTitle() {

    }


    /**
     * Starts the order request first, then builds the picture grid. The request completes
     * asynchronously, so initRv has already replaced selImageList by the time its callback calls
     * checkSubmit.
     */
    @Override
    protected void initData() {
        getOrderList();
        initRv();
    }

    /**
     * Order shown on the card, whose id is sent with the feedback. It is set from the initial
     * fetch or from ChooseOrderActivity's result, and stays null when the user has no order.
     */
    CustomerBean.DataBean.OrderBean orderBean;
    /**
     * Fetches the user's current order. A TreeMap holds the login identifier and user id so the
     * keys are in sorted order when passed to DataUtil.getSignMap.
     */
    private void getOrderList() {
        Loading.Loadind(mActivity, "正在加载");
        //获取签名生成map
        TreeMap<String, String> map = new TreeMap<>();
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("userId", Loading.getUserId(getApplicationContext()));
        listSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCustomerList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        Loading.dissmiss();
                        // The subscriber is untyped, so the result arrives as a raw ResponseBody
                        // that is read once with string() and parsed by hand.
                        ResponseBody o = (ResponseBody) result;
                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(o.string());
                            // Code "00000" is parsed again with Gson into CustomerBean. A missing
                            // order switches to the no-order panel rather than failing.
                            if (jsonResult.getString("code").equals("00000")) {
                                CustomerBean customerBean = new Gson().fromJson(jsonResult.toString(), CustomerBean.class);
                                if(customerBean.getData().getOrder()!=null){
                                    changeVisible(true);
                                    orderBean = customerBean.getData().getOrder();
                                    // Marks the fetched order as type "1" so setData takes the
                                    // order branch of the amount display. Orders returned from
                                    // ChooseOrderActivity keep whatever type they carry.
                                    orderBean.setType("1");
                                    setData(orderBean);
                                }else{
                                    changeVisible(false);
                                }

                            }else if("10005".equals(jsonResult.getString("code"))){
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit() writes the emptied ids synchronously instead of
                                        // queueing them as apply() would.
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });

                                csdDialogwithBtn.show();
                            }else {
                                changeVisible(false);
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                            // Runs after every parsed response. A JSONException or IOException
                            // skips it and only prints the trace, though the loading indicator was
                            // already dismissed at the top of onNext.
                            checkSubmit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network or stream error, falls back to the no-order panel, clears the
                    // loading indicator and refreshes the submit state.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        changeVisible(false);
                        Loading.dissmiss();
                        checkSubmit();
                    }
                });


    }

    /**
     * Submit is enabled when there is any text or at least one picture. For example, empty text
     * with 0 pictures disables it, while empty text with 1 picture enables it. Only the background
     * and isSubmit change here; call() checks isSubmit before sending.
     */
    public void checkSubmit(){
        if (TextUtils.isEmpty(opionEt.getText().toString())&&selImageList.size()<=0) {
            isSubmit = false;
            customerSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        } else {
            isSubmit = true;
            customerSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }
    }

    /**
     * Fills the order card. Space types "1" and "3" show "floor·number", or just the number when
     * the floor is empty; for example floor "B2" with number "015" gives "B2·015". Any other type
     * shows the number, or a fixed label when the number is empty. Prefixing values with "" turns
     * the getter's value into a string for the equals checks.
     */
    final void setData(CustomerBean.DataBean.OrderBean order) {
        customerName.setText(order.getLotName());
        if ("1".equals("" + order.getSpaceType())) {
            if (!TextUtils.isEmpty(order.getSpaceFloor())) {
                customerFloor.setText(order.getSpaceFloor() + "·" + order.getSpaceNo());
            } else {
                customerFloor.setText(order.getSpaceNo());
            }
        } else if("3".equals(""+order.getSpaceType())){
            if (!TextUtils.isEmpty(order.getSpaceFloor())) {
                customerFloor.setText(order.getSpaceFloor() + "·" + order.getSpaceNo());
            } else {
                customerFloor.setText(order.getSpaceNo());
            }
        }else{
            if (TextUtils.isEmpty(order.getSpaceNo())) {
                customerFloor.setText("商业车位");
            } else {
                customerFloor.setText(order.getSpaceNo());
            }
        }

        //录入开始和结束时间
        if (!TextUtils.isEmpty(order.getStartTime()) && !TextUtils.isEmpty(order.getEndTime())) {
            parkrecordTime.setVisibility(View.VISIBLE);
            parkrecordTime.setText(order.getStartTime() + "至" + order.getEndTime());
        } else if (!TextUtils.isEmpty(order.getStartTime()) && TextUtils.isEmpty(order.getEndTime())) {
            parkrecordTime.setVisibility(View.VISIBLE);
            parkrecordTime.setText("开始时间: " + order.getStartTime());
        } else {
            parkrecordTime.setVisibility(View.INVISIBLE);
        }

        //缴费展示
        if ("1".equals(order.getType())) {//订单
            if ("1".equals("" + order.getOrderStatus())) {//进行中
                if (1 == order.getPayStatus()) {
                    if (!TextUtils.isEmpty("" + order.getPayAmount())) {
                        customerMoney.setText(order.getPayAmount() + "元");
                    } else {
                        customerMoney.setText("0元");
                    }
                } else {
                    customerMoney.setText("进行中");
                }
            } else {
                customerMoney.setText("进行中");
            }
        } else { // 缴费
            if ("1".equals("" + order.getOrderStatus())) {//进行中
                customerMoney.setText("进行中");
            } else if ("2".equals("" + order.getOrderStatus())) {//结算中
                customerMoney.setText("结算中");
            } else if (1 == order.getPayStatus()) {
                if (!TextUtils.isEmpty("" + order.getPayAmount())) {
                    customerMoney.setText(order.getPayAmount() + "元");

                } else {
                    customerMoney.setText("0元");

                }
            } else {
                customerMoney.setText("进行中");
            }
        }

        //展示标签
        if ("3".equals("" + order.getOrderType())) {
            parkrecordType.setVisibility(View.VISIBLE);
            parkrecordType.setText("超时");
        } else if ("4".equals("" + order.getOrderType())) {
            parkrecordType.setVisibility(View.VISIBLE);
            parkrecordType.setText("违停");
        } else {
            parkrecordType.setVisibility(View.GONE);
        }

        // Scrolls back to the top after the card is refilled, which also happens when an order is
        // chosen from ChooseOrderActivity.
        customerSv.scrollTo(0, 0);
    }

    /**
     * Builds a three-column grid that accepts at most three pictures. The adapter gets this
     * activity as the add-picture listener and the same selImageList instance, so later edits to
     * the list are reflected in the grid.
     */
    private void initRv() {
        selImageList = new ArrayList<>();
        adapter = new GridImageAdapter(mActivity, this, R.drawable.add_photo, false);
        occupiedRv.setLayoutManager(new GridLayoutManager(this, 3));
        occupiedRv.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        adapter.setList(selImageList);
        adapter.setSelectMax(3);
        occupiedRv.setAdapter(adapter);

    }

    /**
     * MyTextWatcher forwards edits to onTextchange. RxViewHelper sends clicks on the listed views
     * to call(). The emoji filter runs before a 100-character cap, which matches the
     * 100-minus-length counter in onTextchange.
     */
    @Override
    protected void initListener() {
        opionEt.addTextChangedListener(new MyTextWatcher(this));

        RxViewHelper.clicks(this,commonBack,customerOrder,settingProblemLL,customerUserLl,customerSubmit,customerPhone);
        opionEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
    }

    @Override
    protected void initView() {
        commonTitle.setText("客服中心");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the add tile first asks for camera permission. isOk opens the photo dialog and isNo
     * shows a hint.
     */
    @Override
    public void onAddPicClick() {
        CheckPhone.checkPerssion(mActivity,this,android.Manifest.permission.CAMERA);

    }

    /**
     * An item with an empty path opens the take/choose dialog. Any other item opens a full-screen
     * preview of selImageList starting at that position.
     */
    @Override
    public void onItemClick(int position, View v) {
        if(TextUtils.isEmpty(selImageList.get(position).getPath())){
            getBottomDialog();
            checkSubmit();
        }else{
            PictureSelector.create(mActivity)
                    .themeStyle(R.style.imageStyle)
                    .openExternalPreview(position, selImageList);
        }
    }
    BottomDialog mBottomPhotoDialog;
    /**
     * Dismisses any dialog still showing before creating a new one. Taking a photo sets isCamare
     * so the result is appended. Choosing from the gallery clears isCamare and passes the current
     * selection, with a maximum of 3, so the result replaces the list.
     */
    private void getBottomDialog() {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);
        View v = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView takeTv = v.findViewById(R.id.bottomdialog_take);
        TextView cancleTv = v.findViewById(R.id.bottomdialog_cancle);
        TextView pictureTv = v.findViewById(R.id.bottomdialog_picture);
        takeTv.setOnClickListener(view -> {
            mBottomPhotoDialog.dismiss();
            isCamare = true;
            ChooseImageHelper.takePicture(mActivity);
        });
        cancleTv.setOnClickListener(view -> mBottomPhotoDialog.dismiss());
        pictureTv.setOnClickListener(view -> {
            mBottomPhotoDialog.dismiss();
            isCamare = false;
            ChooseImageHelper.choosePicture(mActivity, 3, 2, selImageList);
        });
        mBottomPhotoDialog.setContentView(v);
        mBottomPhotoDialog.show();
    }
    /**
     * Removes the picture from the shared list, redraws the grid and rechecks whether submit is
     * still allowed.
     */
    @Override
    public void onDeleteClick(int position) {
        selImageList.remove(position);
        adapter.notifyDataSetChanged();
        checkSubmit();
    }

    /**
     * Decides how onActivityResult merges results. For example, with 2 pictures held, a camera
     * shot makes 3, while a gallery pick of 1 leaves just that 1, because the list is cleared
     * first.
     */
    boolean isCamare;
    @Override
    public void isOk() {
        getBottomDialog();
    }

    @Override
    public void isNo() {
        Loading.showMessage(mActivity,"请打开相机权限");
    }

    /**
     * Request code 188 carries picture results; selImageList is cleared first unless the result
     * came from the camera. The list is then reattached to the adapter and submit is rechecked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // 清空之前的图片
                if(!isCamare){
                    selImageList.clear();
                }
                // 图片选择结果回调
                List<LocalMedia> dataList = PictureSelector.obtainMultipleResult(data);
                selImageList.addAll(dataList);
                adapter.setList(selImageList);
                adapter.notifyDataSetChanged();
                checkSubmit();
            }
        }else if(requestCode == 100&&resultCode == RESULT_OK){
            if(data!=null){
                orderBean = (CustomerBean.DataBean.OrderBean) data.getSerializableExtra("info");
                setData(orderBean);
            }
        }

    }


    /**
     * Dispatches clicks by comparing the view with each bound field.
     */
    @Override
    public void call(View view) {
        RxViewHelper.clicks(this,commonBack,customerOrder,settingProblemLL,customerUserLl);
        if(view == commonBack){
            finish();
        }else if(view == customerOrder){
            // Opens order selection for a result with request code 100, which onActivityResult
            // handles.
            ARouter.getInstance().build("/ui/ChooseOrderActivity").greenChannel().navigation(mActivity,100);
        }else if(view == settingProblemLL){
            Bundle bundle = new Bundle();
            // The same WebViewActivity route is used for both help entries; only the type and
            // title in the bundle differ.
            bundle.putInt("type", 150);
            bundle.putString("title", "常见问题");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }else if(view == customerUserLl){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 151);
            bundle.putString("title", "用户指南");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }else if(view == customerSubmit){
            // Does nothing while isSubmit is false. With pictures attached, submission continues
            // only through upLoadHandler after the uploads finish.
            if(isSubmit){
                if (selImageList.size() > 0) {
                    upToImage();
                } else {
                    safeToServer();
                }
            }
        }else if(view == customerPhone){
            // Dials only after CALL_PHONE permission is granted; otherwise it shows a hint.
            CheckPhone.checkPerssion(mActivity, new CheckPhone.isOKListener() {
                @Override
                public void isOk() {
                    CheckPhone.callPhone("400-000-0000",mActivity);
                }

                @Override
                public void isNo() {
                    Loading.showMessage(mActivity,"请开启电话权限");
                }
            }, android.Manifest.permission.CALL_PHONE);
        }
    }

    /**
     * Set only by checkSubmit and read by the submit branch of call().
     */
    boolean isSubmit;

    /**
     * Clears urlPath first so each submit counts its uploads from zero. Each picture is compressed
     * and sent in a separate request under the form field "file". The same paramMap is reused, and
     * each iteration puts the same three keys and values into it again.
     */
    private void upToImage() {
        // 每次提交重新收集上传后的图片地址
        urlPath.clear();
        TreeMap<String, String> paramMap = new TreeMap<>();
        for (int i = 0; i < selImageList.size(); i++) {
            File file = CompressHelper.getDefault(mActivity).compressToFile(new File(selImageList.get(i).getPath()));
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("imgType", "5");
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "userHead.jpg", body);
            uploadSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .uploadImage1(DataUtil.getSignMap(paramMap), part)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<ImageBean>() {
                        @Override
                        public void onNext(ImageBean imageBean) {
                            // A successful upload posts what=1 with the returned URL. URLs are
                            // appended to urlPath in the order the responses arrive.
                            if (imageBean.getCode().equals("00000")) {
                                Message message = new Message();
                                message.what = 1;
                                message.obj = imageBean.getData();
                                Bundle bundle = new Bundle();
                                message.setData(bundle);
                                upLoadHandler.sendMessage(message);
                            }else if("10005".equals(imageBean.getCode())){
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, imageBean.getCode());
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        imageBean.getInfo(), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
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
    }

    /**
     * Sends the feedback itself. orderId is added only when an order is set, and content only when
     * the text is non-empty. Image URLs map by count to imgUrl1 through imgUrl3; for example, 2
     * URLs give imgUrl1 and imgUrl2.
     */
    private void safeToServer() {
        Loading.Loadind(mActivity,"请稍后");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        if(orderBean!=null){
            map.put("orderId",""+orderBean.getId());
        }
        if (!TextUtils.isEmpty(opionEt.getText().toString())) {
            map.put("content", opionEt.getText().toString());
        }
        if (urlPath.size() == 1) {
            map.put("imgUrl1", urlPath.get(0));
        } else if (urlPath.size() == 2) {
            map.put("imgUrl1", urlPath.get(0));
            map.put("imgUrl2", urlPath.get(1));
        } else if (urlPath.size() == 3) {
            map.put("imgUrl1", urlPath.get(0));
            map.put("imgUrl2", urlPath.get(1));
            map.put("imgUrl3", urlPath.get(2));
        }
        upSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .setCustomerOption(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        Loading.dissmiss();
                        ResponseBody o = (ResponseBody) result;
                        JSONObject jsonResult = null;
                        try {
                            jsonResult = new JSONObject(o.string());
                            // Success shows a thanks message and closes the screen.
                            if (jsonResult.getString("code").equals("00000")) {

                                Loading.showMessage(mActivity, "感谢您宝贵的意见");
                                finish();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示",
                                        jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND","").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });

                                csdDialogwithBtn.show();
                            } else {
                                changeVisible(false);
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                           checkSubmit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    // Only clears the loading indicator; the user can press submit again.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });

    }

    /**
     * URLs returned by the picture uploads, read by safeToServer in list order.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * A Handler created without a Looper binds to the thread constructing the activity, the main
     * thread, so upload results are handled on the UI thread.
     */
    public Handler upLoadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Submits once the number of collected URLs equals the number of selected
                    // pictures; for example, with 3 pictures the third success calls safeToServer.
                    urlPath.add((String) msg.obj);
                    if (urlPath.size() == selImageList.size()) {
                        safeToServer();
                    }
                    break;
                // Only shows a toast; there is no retry, and any URLs already collected are
                // discarded on the next submit.
                case 2:
                    Loading.showMessage(mActivity, "上传图片失败");
                    break;
            }
        }
    };
    /**
     * Refreshes the submit state and the remaining-character counter; for example, 30 characters
     * shows 70.
     */
    @Override
    public void onTextchange(String str, int start, int before, int count) {
        checkSubmit();
        index = str.length();
        int num = 100 - index;
        customerNum.setText(""+num);
    }

    int index = 0;
    /**
     * Unsubscribes any pending requests so their callbacks no longer run after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadSubscription != null && !uploadSubscription.isUnsubscribed()) {
            uploadSubscription.unsubscribe();
        }
        if (upSubscription != null && !upSubscription.isUnsubscribed()) {
            upSubscription.unsubscribe();
        }
        if (listSubscription != null && !listSubscription.isUnsubscribed()) {
            listSubscription.unsubscribe();
        }
    }

    /**
     * true shows the order card and the order selector with its arrow and hides the no-order
     * panel. false does the reverse.
     */
    final void changeVisible(boolean b){
        if(b){
            customerNoorder.setVisibility(View.GONE);
            customerOrder.setVisibility(View.VISIBLE);
            customerRight.setVisibility(View.VISIBLE);
            customerCl.setVisibility(View.VISIBLE);
        }else{
            customerNoorder.setVisibility(View.VISIBLE);
            customerOrder.setVisibility(View.GONE);
            customerRight.setVisibility(View.GONE);
            customerCl.setVisibility(View.GONE);
        }
    }

}
