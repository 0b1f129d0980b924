/*
 * Lets a signed-in user pick a free parking space in one lot and a plate, then places a parking
 * order for that pair. onCreate reads the lot from the intent and starts two requests: getAllSpace
 * loads the spaces into the list and price panel, and getUserCarNumber loads and preselects a
 * plate. The confirm button checks that both are chosen and walks through one or two dialogs. Then
 * getOnceToken fetches a token, and its success handler calls subMit to create the order. List
 * taps, dialogs and onActivityResult (request codes 1001 to 1003) update the shared selection in
 * chooseParkingBean and chooseCarInfo.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.stopimmediate.ChooseParkingAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.SpaceFloorBean;
import com.welvevia.inpark.bean.orderbean.ParkingBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnChooseDialogClickListener;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.ui.MainActivity;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.ui.report.ComplaintActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.ChooseTimeDialog;
import com.welvevia.inpark.widget.customdialog.CustomChooseCardDialog;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customdialog.DianDengDialog;
import com.welvevia.inpark.widget.customdialog.ZheDaDisuoDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's item-click callback so that taps on rows of choose_parking_rv come back
 * to onItemClickListener.
 */
public class ParkingCarActivity extends BaseActivity implements ChooseParkingAdapter.OnParkingItemClickListener {
    /**
     * The lot being shown, passed in the launching intent under "parkingInfo". Its type and
     * mapStatus decide the title bar's right button and which dialogs the confirm button shows.
     */
    private ParkingInfo parkingInfo;
    @BindView(R.id.choose_carcard)
    TextView choose_carcard;
    @BindView(R.id.price_of_parking)
    TextView price_of_parking;
    @BindView(R.id.choose_parking_rv)
    RecyclerView choose_parking_rv;
    /**
     * The space that will be ordered. Only initView and onItemClickListener set it, and only to
     * entries whose parkStatus is "0". It stays null until such an entry is found, and the confirm
     * button refuses to continue while it is null.
     */
    private ParkingDetailInfo.ParkingDetail chooseParkingBean;
    /**
     * Spaces from the last successful getAllSpace call, reordered when a space comes back from the
     * look-more screen; null before the first response.
     */
    private List<ParkingDetailInfo.ParkingDetail> parkingBeanList;
    @BindView(R.id.choose_parking_sure)
    Button choose_parking_sure;
    private ChooseParkingAdapter mAdapter;
    /**
     * The user's plates. Null until getUserCarNumber's success handler runs, which first resets it
     * to an empty list; tapping the plate row while it is null refetches instead of opening the
     * chooser.
     */
    private List<CarCardInfo.Data.CardInfo> carCardInfos;
    @BindView(R.id.click_tolookmore_rl)
    RelativeLayout click_tolookmore;
    @BindView(R.id.stop_imme_ll)
    LinearLayout stop_imme_ll;
    /**
     * Lot id copied from parkingInfo, sent with the space list request and the order.
     */
    private String lotId;
    private double lat;
    private double lng;

    /**
     * The plate to order with; taken from carCardInfos, the chooser dialog, an added plate, or the
     * intent extras when type is 2.
     */
    private CarCardInfo.Data.CardInfo chooseCarInfo;
    /**
     * Intent extra "type", -1 when absent. Value 2 fixes the car from the intent and sends
     * oldOrderId with the order; value 1 keeps the default back behaviour.
     */
    private int type;
    /**
     * Sent as "orderId" by subMit only when type is 2, and passed on to the map screen.
     */
    private String oldOrderId;
    /**
     * Filled by getOnceToken right before it calls subMit, which sends it as "onceToken", so each
     * submission fetches a fresh value.
     */
    private String onceToken;
    @BindView(R.id.car_card_rl)
    RelativeLayout car_card_rl;

    /**
     * One HUD is shared by the space load, the order submission and showError, so a later call
     * replaces or dismisses what an earlier one showed.
     */
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    @BindView(R.id.night_time)
    TextView night_time;
    @BindView(R.id.day_time)
    TextView day_time;
    @BindView(R.id.day_price)
    TextView day_price;
    @BindView(R.id.night_price)
    TextView night_price;
    @BindView(R.id.free_time_long)
    RelativeLayout free_time_long;
    @BindView(R.id.day_price_rl)
    RelativeLayout day_price_rl;
    @BindView(R.id.night_price_rl)
    RelativeLayout night_price_rl;
    @BindView(R.id.free_time)
    TextView free_time;
    @BindView(R.id.introduce_price)
    TextView introduce_price;
    private String normalPrice;
    // 是否从引导页过来的
    private boolean isFromGuide;

    /**
     * Sets up a vertical list with dividers. The adapter starts with parkingBeanList, which is
     * still null when onCreate calls this; the data reaches it later through
     * setParkingSpaceBeanListBeanList in getAllSpace's success handler.
     */
    private void initData() {
        choose_parking_rv.setLayoutManager(new LinearLayoutManager(ParkingCarActivity.this));
        choose_parking_rv.addItemDecoration(new DividerItemDecoration(ParkingCarActivity.this, DividerItemDecoration.VERTICAL));
        mAdapter = new ChooseParkingAdapter(parkingBeanList, ParkingCarActivity.this, 1);
        choose_parking_rv.setAdapter(mAdapter);
        mAdapter.setOnParkingItemClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry a ParkingInfo here, since its coordinates, lot id and
        // price are read below without a null check.
        parkingInfo = (ParkingInfo) getIntent().getSerializableExtra("parkingInfo");
        setContentView(R.layout.activity_parking_car);
        setViewType(StateViews.TYPE_CONTENT);
        ButterKnife.bind(ParkingCarActivity.this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        oldOrderId = getIntent().getStringExtra("oldOrderId");
        type = getIntent().getIntExtra("type", -1);
        isFromGuide = getIntent().getBooleanExtra("FromGuide", false);
        lat = parkingInfo.getLat();
        lng = parkingInfo.getLng();
        lotId = parkingInfo.getLotId();
        normalPrice = parkingInfo.getNormalPrice();

        // Both branches load the spaces. Type 2 also builds the car from the "carNumber" and
        // "carId" extras, where carId must be a decimal integer string for parseInt, and clears
        // the drawables around the plate text.
        if (type == 2) {
            getAllSpace(lat, lng);
            chooseCarInfo = new CarCardInfo.Data.CardInfo(getIntent().getStringExtra("carNumber"), Integer.parseInt(getIntent().getStringExtra("carId")), 1);
            choose_carcard.setText(chooseCarInfo.getCarNo());
            choose_carcard.setCompoundDrawables(null, null, null, null);
        } else {
            getAllSpace(lat, lng);
        }
        // mAdapter is created here; getAllSpace's success handler and onItemClickListener both
        // call it.
        initData();
        // 加载该用户所有的车牌
        getUserCarNumber();
    }

    /**
     * Fills the price panel from one space. When its parkStatus is "0", it becomes the chosen
     * space and is marked checked, without unchecking other entries. Every price string must parse
     * as a double. For example, dayStatus "1", dayPrice "20" and hours 08:00 to 20:00 show "20元"
     * with the label "日间价格上限(08:00-20:00)", while a dayPrice of "0" hides that row. The night
     * label writes "次日" before its end time.
     */
    private void initView(ParkingDetailInfo.ParkingDetail bean) {
        // A null or "0" free time hides the free-time row; any other value is shown with "分钟"
        // appended, so "15" becomes "15分钟".
        if (bean.getPkFreeTime() == null || "0".equals(bean.getPkFreeTime())) {
            free_time_long.setVisibility(View.GONE);
        } else {
            free_time_long.setVisibility(View.VISIBLE);
            free_time.setText(bean.getPkFreeTime() + "分钟");
        }
        // A normalPrice above zero is shown followed by getUnit(); zero or less shows "免费".
        if (Double.parseDouble(bean.getNormalPrice()) > 0) {
            price_of_parking.setText(bean.getNormalPrice() + bean.getUnit());
        } else {
            price_of_parking.setText("免费");
        }

        if ("0".equals(bean.getParkStatus())) {
            chooseParkingBean = bean;
            bean.setChecked(true);
        }
        if ("1".equals(bean.getDayStatus())) {
            if (Double.parseDouble(bean.getDayPrice()) <= 0) {
                day_price_rl.setVisibility(View.GONE);
            } else {
                day_price_rl.setVisibility(View.VISIBLE);
                day_price.setText(bean.getDayPrice() + "元");
                day_time.setText("日间价格上限(" + bean.getDayStartTime() + "-" + bean.getDayEndTime() + ")");
            }
        } else {
            day_price_rl.setVisibility(View.GONE);
        }
        if ("1".equals(bean.getNightStatus())) {
            if (Double.parseDouble(bean.getNightPrice()) <= 0) {
                night_price_rl.setVisibility(View.GONE);
            } else {
                night_price_rl.setVisibility(View.VISIBLE);
                night_time.setText("夜间价格上限(" + bean.getNightStartTime() + "-次日" + bean.getNightEndTime() + ")");
                night_price.setText(bean.getNightPrice() + "元");
            }
        } else {
            night_price_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取一次性令牌,成功后提交订单
     */
    private void getOnceToken() {
        // Requests a one-time token with the user's id and login identifier. Only a response whose
        // code is "00000" stores the token and goes on to subMit. Other codes, unparsable JSON,
        // HTTP errors and transport failures end here without showing anything.
        if (!NetWorkUtils.isNetworkAvailable(ParkingCarActivity.this)) {
            MyToast.show(ParkingCarActivity.this, "请检查网络");
        } else {
            String url = "https://api.backend.example/client_new/easily_inpark/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ParkingCarActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            onceToken = jsonObject.getString("onceToken");
                            subMit();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }
            });
        }
    }

    /**
     * 特殊车位弹出免费取消时间和预约费用的确认对话框
     */
    private void showZheDaDialog(final String preFreetime, final String preFeeAmount) {
        // Both lines are built from the arguments: free time "15" and fee "5" give "15分钟内可免费取消预约"
        // and "预约费用5元". Confirming dismisses the dialog and starts the token-then-order chain;
        // cancelling only dismisses it.
        final ZheDaDisuoDialog zhidaDialog = new ZheDaDisuoDialog(this, preFreetime + "分钟内可免费取消预约", "预约费用" + preFeeAmount + "元", true, true);
        zhidaDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhidaDialog.dismiss();
                getOnceToken();
            }
        });
        zhidaDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhidaDialog.dismiss();
            }
        });
        zhidaDialog.show();
    }

    /**
     * 获取所有的车牌信息
     */
    private void getUserCarNumber() {
        // Runs only with network and a logged-in user. Without network it shows a toast; without a
        // user it does nothing.
        if (!NetWorkUtils.isNetworkAvailable(ParkingCarActivity.this)) {
            MyToast.show(ParkingCarActivity.this, "请检查网络");
        } else if (myApplication.getUserInfo() != null) {
            String url = "https://api.backend.example/client_new/easily_inpark/user/getCarNo";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ParkingCarActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override

                public void onSuccess(int what, Response<String> response) {
                    // The list is reset before parsing, so carCardInfos is non-null after any
                    // successful HTTP response, even when the code is not "00000".
                    carCardInfos = new ArrayList<>();
                    Gson gson = new Gson();
                    CarCardInfo carCardInfo = gson.fromJson(response.get(), CarCardInfo.class);
                    if ("00000".equals(carCardInfo.getCode())) {
                        if (carCardInfo.getData() != null) {
                            // A missing car list prompts to add a plate whatever the type; an
                            // empty list prompts only when type is not 2.
                            if (carCardInfo.getData().getCarInfo() != null) {
                                carCardInfos = carCardInfo.getData().getCarInfo();
                                // With type 2 the car came from the intent, so nothing here
                                // overrides chooseCarInfo.
                                if (type != 2) {
                                    if (carCardInfos.size() > 0) {

                                        // Preselects the first plate whose status is 1. If none
                                        // has it and no plate was chosen before, the first plate
                                        // is used. For example, statuses [0, 1, 1] pick the second
                                        // plate, and [0, 0] pick the first.
                                        for (CarCardInfo.Data.CardInfo carInfos : carCardInfos) {
                                            if (carInfos.getStatus() == 1) {
                                                choose_carcard.setText(carInfos.getCarNo());
                                                chooseCarInfo = carInfos;
                                                break;
                                            }
                                        }
                                        if (chooseCarInfo == null) {
                                            choose_carcard.setText(carCardInfos.get(0).getCarNo());
                                            chooseCarInfo = carCardInfos.get(0);
                                        }
                                    } else {
                                        showAddCardDialog();
                                    }

                                }
                            } else {
                                showAddCardDialog();
                            }
                        }
                    }
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                }
            });
        }

    }

    /**
     * 没有车牌时提示添加车牌的对话框
     */
    private void showAddCardDialog() {
        // Answering yes opens AddCarCardActivity under request code 1002; onActivityResult appends
        // the returned plate to carCardInfos and selects it.
        final CSDDialogwithBtn dialog = new CSDDialogwithBtn(ParkingCarActivity.this, "提示!", "您还没有添加车牌号,是否现在添加?", "否", "是", true, true, true, true);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ParkingCarActivity.this, AddCarCardActivity.class);
                startActivityForResult(intent, 1002);
            }
        });
        dialog.show();
    }

    @Override
    protected View getTopBar() {
        // The right button reads "举报" for lot type "5", "地图选位" for any other non-empty type with
        // mapStatus "1", and is absent otherwise, including for an empty type. rightClick tests
        // the type again and sends every non-"5" tap to the map screen.
        T_Style_2_Factory.Builder builder = new T_Style_2_Factory.Builder(this);
        if (parkingInfo != null && !TextUtils.isEmpty(parkingInfo.getType())) {
            if ("5".equals(parkingInfo.getType())) {
                builder.setRightString("举报");
            } else if (parkingInfo != null && "1".equals(parkingInfo.getMapStatus())) {
                builder.setRightString("地图选位");
            }
        }
        // The title is the lot name. The left button returns RESULT_OK and finishes, the same as
        // onBackPressed does for types other than 1.
        return builder.setCenterString(parkingInfo.getName()).setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_2_Callback() {
            @Override
            public void leftClick() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void rightClick(View view) {
                // 类型为5时右侧按钮为举报
                if ("5".equals(parkingInfo.getType())) {
                    // 判断用户是否第一次点击投诉
                    SharedPreferences sharedPreferences = getSharedPreferences("record", MODE_PRIVATE);
                    // 如果第一次点击投诉
                    if (!sharedPreferences.getBoolean("ifFirstClickComplaint", false)) {
                        // The "ifFirstClickComplaint" flag in the "record" preferences is written
                        // before leaving. So only the first complaint tap goes through
                        // GuideActivity with weclome_type 3, and later taps open ComplaintActivity
                        // directly. Both receive chooseParkingBean, which may be null.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ifFirstClickComplaint", true);
                        editor.apply();
                        Intent intent = new Intent(ParkingCarActivity.this, GuideActivity.class);
                        intent.putExtra("complaintSpace", chooseParkingBean);
                        intent.putExtra("spaceName", parkingInfo.getName());
                        intent.putExtra("weclome_type", 3);
                        startActivity(intent);
                    } else {
                        // 如果不是第一次点击投诉
                        Intent intent = new Intent(ParkingCarActivity.this, ComplaintActivity.class);
                        intent.putExtra("complaintSpace", chooseParkingBean);
                        intent.putExtra("spaceName", parkingInfo.getName());
                        startActivity(intent);
                    }
                } else {
                    // The map screen gets the lot, type, chosen car and old order id, and its
                    // result comes back under request code 1003.
                    Intent intent = new Intent(ParkingCarActivity.this, SpaceMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lotId", parkingInfo.getLotId());
                    bundle.putInt("type", type);
                    bundle.putSerializable("chooseCarCard", chooseCarInfo);
                    bundle.putString("oldOrderId", oldOrderId);
                    // With no space chosen here, the map opens on its first floor with nothing
                    // preselected.
                    if (chooseParkingBean != null) {
                        // The space id is sent as a string, and the space's openType is copied
                        // into the time field.
                        ParkingBean.CarportsBean chooseSpace = new ParkingBean.CarportsBean();
                        chooseSpace.setSpaceId("" + chooseParkingBean.getSpaceId());
                        chooseSpace.setTime(chooseParkingBean.getOpenType());
                        chooseSpace.setPrice(chooseParkingBean.getNormalPrice());
                        bundle.putSerializable("choosedSpace", chooseSpace);
                        // The floor name is the part of the space info before the first "・". For
                        // example, "B1・023" gives the floor "B1".
                        SpaceFloorBean.DataBean chooseFloor = new SpaceFloorBean.DataBean(chooseParkingBean.getSpaceInfo().split("・")[0], true);
                        bundle.putSerializable("chooseFloor", chooseFloor);
                    }
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1003);
                }
            }
        }).build().getTitleView();
    }

    @Override
    public void onBackPressed() {
        // Type 1 uses the default back handling; any other type returns RESULT_OK to the caller
        // before finishing.
        if (type == 1) {
            super.onBackPressed();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void reLoad() {
        // Retries with the coordinates read from the intent in onCreate.
        getAllSpace(lat, lng);
    }

    @OnClick({R.id.car_card_rl, R.id.click_tolookmore_rl, R.id.jijia_rule, R.id.choose_parking_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_card_rl://选择车牌
                // While the plates have not loaded, a tap refetches them. With type 2 the plate is
                // fixed and the chooser never opens.
                if (carCardInfos == null) {
                    getUserCarNumber();
                } else {
                    if (type != 2) {
                        showDialog();
                    }
                }
                break;
            case R.id.click_tolookmore_rl:
                Intent intent = new Intent(this, ParkingLookMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("parkingInfo", parkingInfo);
                // Passes the id of the first checked space; with none checked, the "spaceId" extra
                // is left out. The loop variable hides the parkingInfo field, which was already
                // put into the bundle above. The result comes back as request 1001.
                for (ParkingDetailInfo.ParkingDetail parkingInfo : parkingBeanList) {
                    if (parkingInfo.isChecked()) {
                        intent.putExtra("spaceId", parkingInfo.getSpaceId());
                        break;
                    }
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
                break;
            case R.id.jijia_rule:
                // Opens the pricing-rule page in WebActivity; url, title and an empty back_content
                // all go in through the bundle.
                Intent intentJijia = new Intent(this, WebActivity.class);
                Bundle jijiabundle = new Bundle();
                jijiabundle.putSerializable("url", "http://api.backend.example/client_new/easily_inpark/payment.html");
                jijiabundle.putSerializable("title", "计价规则");
                jijiabundle.putSerializable("back_content", "");
                intentJijia.putExtras(jijiabundle);
                startActivity(intentJijia);
                break;
            case R.id.choose_parking_sure:
                // Checks the space first, then the car, so with neither chosen only the space
                // message appears.
                if (chooseParkingBean == null) {
                    MyToast.show(this, "请选择停车位");
                } else if (chooseCarInfo == null) {
                    MyToast.show(this, "请选择车牌号");
                } else {
                    // Lot types that are non-empty and neither "1" nor "2" show an intro dialog
                    // first: its OK listener leads to the time dialog, its cancel listener only
                    // closes it. For example, type "3" goes through the intro dialog, while type
                    // "1" or an empty type goes straight to the special-space check below.
                    if (!TextUtils.isEmpty(parkingInfo.getType()) && !"1".equals(parkingInfo.getType()) && !"2".equals(parkingInfo.getType())) {
                        final CustomNewDialog dialogwithBtn = new CustomNewDialog(ParkingCarActivity.this, getResources().getString(R.string.dialog_content1), R.drawable.dialog_top1, "取消预约", "继续停车", true, true, false, false);
                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogwithBtn.dismiss();
                                // Confirming the time dialog starts getOnceToken, which calls
                                // subMit when the token arrives.
                                ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog(chooseParkingBean, ParkingCarActivity.this);
                                chooseTimeDialog.setOnCLickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getOnceToken();
                                    }
                                });
                                chooseTimeDialog.show();
                            }
                        });
                        dialogwithBtn.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.show();
                    } else {
                        // 特殊车位先确认预约费用
                        if ("1".equals(chooseParkingBean.getIsSpecial())) {
                            showZheDaDialog(chooseParkingBean.getPkFreeTime(), chooseParkingBean.getNormalPrice());
                        } else {
                            ChooseTimeDialog chooseTimeDialog = new ChooseTimeDialog(chooseParkingBean, ParkingCarActivity.this);
                            chooseTimeDialog.setOnCLickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getOnceToken();
                                }
                            });
                            chooseTimeDialog.show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 锁车位
     */
    private void subMit() {

        // The HUD is shown before the network check, so the no-network branch dismisses it again.
        // chooseParkingBean and chooseCarInfo are non-null here, because only the confirm path,
        // which checks both, leads to this call through getOnceToken.
        mSVProgressHUD.showWithStatus("正在处理中...");
        if (!NetWorkUtils.isNetworkAvailable(ParkingCarActivity.this)) {
            MyToast.show(ParkingCarActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
        } else {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("lotId", lotId);
            paramMap.put("spaceId", "" + chooseParkingBean.getSpaceId());
            paramMap.put("carId", "" + chooseCarInfo.getCarId());
            paramMap.put("onceToken", onceToken);
            // An existing order id is sent only when type is 2 and oldOrderId is non-empty.
            if (type == 2 && !TextUtils.isEmpty(oldOrderId)) {
                paramMap.put("orderId", oldOrderId);
            }
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ParkingCarActivity.this, 0, "https://api.backend.example/client_new/easily_inpark/pk/order/create", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject js = new JSONObject(response.get());
                        if ("00000".equals(js.getString("code"))) {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus(js.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            // After 500 ms of the success HUD, type 2 or a start from the guide
                            // goes to MainActivity with CLEAR_TOP. Otherwise the screen finishes
                            // with result 1005 for its caller.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (type == 2) {
                                        Intent intent = new Intent(ParkingCarActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        if (isFromGuide) {
                                            Intent intent = new Intent(ParkingCarActivity.this, MainActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            setResult(1005);
                                            finish();
                                        }
                                    }
                                }
                            }, 500);
                        } else {
                            // Code "10004" and any code other than "00000", "10001" and "10002"
                            // show the server's info with a single button that dismisses it.
                            // "10002" and "10001" add a second button that opens
                            // ParkingRecordActivity and finishes this screen. Each of these
                            // branches dismisses the HUD first.
                            if ("10004".equals(js.optString("code"))) {
                                mSVProgressHUD.dismissImmediately();
                                final CustomNewDialog dialogwithBtn = new CustomNewDialog(ParkingCarActivity.this, js.optString("info"), R.drawable.dialog_top4, "", "我知道了", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                    }
                                });
                                dialogwithBtn.show();
                            } else if ("10002".equals(js.optString("code")) || "10001".equals(js.optString("code"))) {
                                mSVProgressHUD.dismissImmediately();
                                final CustomNewDialog dialogwithBtn = new CustomNewDialog(ParkingCarActivity.this, js.optString("info"), R.drawable.dialog_top4, "我知道了", "查看订单", true, true, false, false);
                                dialogwithBtn.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                    }
                                });
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(ParkingCarActivity.this, ParkingRecordActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                dialogwithBtn.show();
                            } else {
                                mSVProgressHUD.dismissImmediately();
                                final CustomNewDialog dialogwithBtn = new CustomNewDialog(ParkingCarActivity.this, js.optString("info"), R.drawable.dialog_top4, "", "我知道了", false, true, false, false);
                                dialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogwithBtn.dismiss();
                                    }
                                });
                                dialogwithBtn.show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    // HTTP status errors and transport failures both report through showError,
                    // which also clears the processing HUD.
                    showError("系统繁忙,请稍后再试");
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    showError("网络错误");
                }
            });
        }
    }

    private void showError(final String info) {
        // Waits 500 ms, dismisses whatever the HUD shows, then after another 10 ms shows the error
        // text on a black mask, so the message follows the dismissal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.showErrorWithStatus(info, SVProgressHUD.SVProgressHUDMaskType.Black);
                    }
                }, 10);

            }
        }, 500);

    }

    private void showDialog() {
        // Opens the plate chooser on carCardInfos. Picking a row selects that plate by position;
        // the add entry opens AddCarCardActivity as request 1002.
        final CustomChooseCardDialog csdDialogwithBtn = new CustomChooseCardDialog(this, "车牌选择", carCardInfos, true);
        csdDialogwithBtn.setmOnchooseDialogClickListener(new OnChooseDialogClickListener() {
            @Override
            public void OnCancelClickListener() {
                csdDialogwithBtn.dismiss();
            }

            @Override
            public void OnAddCarCardClicklistener() {
                csdDialogwithBtn.dismiss();
                Intent intent = new Intent(ParkingCarActivity.this, AddCarCardActivity.class);
                startActivityForResult(intent, 1002);
            }

            @Override
            public void OnChooseItemClickListener(int position) {
                csdDialogwithBtn.dismiss();
                chooseCarInfo = carCardInfos.get(position);
                choose_carcard.setText(carCardInfos.get(position).getCarNo());
            }
        });
        csdDialogwithBtn.show();
    }

    public void getAllSpace(double lat, double lng) {
        mSVProgressHUD.showWithStatus("加载中.....");
        if (!NetWorkUtils.isNetworkAvailable(ParkingCarActivity.this)) {
            // Without network the screen switches to the error view along with the toast.
            setViewType(StateViews.TYPE_ERROR);
            mSVProgressHUD.dismissImmediately();
            MyToast.show(ParkingCarActivity.this, "请检查网络");
        } else {
            if (myApplication.getUserInfo() == null) {
                MyToast.show(ParkingCarActivity.this, "请先登录!");
            } else {
                String url = "https://api.backend.example/client_new/easily_inpark/pk/lot/getSpaceList";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("lotId", lotId);
                paramMap.put("lat", String.valueOf(lat));
                paramMap.put("lng", String.valueOf(lng));
                // Only index 1 with count 10 is requested; no later page is loaded here.
                paramMap.put("index", "1");
                paramMap.put("count", "10");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ParkingCarActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        mSVProgressHUD.dismissImmediately();
                        Gson gson = new Gson();
                        ParkingDetailInfo parkingSpaceBean = gson.fromJson(response.get(), ParkingDetailInfo.class);
                        if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                            setViewType(StateViews.TYPE_CONTENT);
                            parkingBeanList = parkingSpaceBean.getData();
                            // Picks the space for the price panel. A first entry with parkStatus
                            // "0" is used. If its status is null, the second entry is used when
                            // there is one. Any other status leaves the panel and
                            // chooseParkingBean unchanged. For example, statuses [null, "0"] fill
                            // the panel from the second entry and choose it, while ["1", "0"]
                            // choose nothing.
                            if (parkingBeanList != null && parkingBeanList.size() > 0) {
                                if (parkingBeanList.get(0) != null) {
                                    if (parkingBeanList.get(0).getParkStatus() != null) {
                                        if ("0".equals(parkingBeanList.get(0).getParkStatus())) {
                                            initView(parkingBeanList.get(0));
                                        }
                                    } else {
                                        if (parkingBeanList.size() > 1) {
                                            initView(parkingBeanList.get(1));
                                        } else {
                                            initView(parkingBeanList.get(0));
                                        }
                                    }


                                }
                                setState();
                                // The free-time row is then set from the first entry alone,
                                // overriding what initView showed; unlike initView, an empty
                                // string here also hides it.
                                if (!TextUtils.isEmpty(parkingBeanList.get(0).getPkFreeTime()) && !"0".equals(parkingBeanList.get(0).getPkFreeTime())) {
                                    free_time_long.setVisibility(View.VISIBLE);
                                    free_time.setText(parkingBeanList.get(0).getPkFreeTime() + "分钟");
                                } else {
                                    free_time_long.setVisibility(View.GONE);
                                }
                            } else {
                                click_tolookmore.setVisibility(View.GONE);
                                stop_imme_ll.setVisibility(View.GONE);
                            }
                            // Runs for every "00000" response, handing the adapter the new list
                            // even when it is empty or null.
                            mAdapter.setParkingSpaceBeanListBeanList(parkingBeanList);
                        } else if (parkingSpaceBean != null && "10004".equals(parkingSpaceBean.getCode())) {
                            showApplyDialog();
                        } else if (parkingSpaceBean != null && "10002".equals(parkingSpaceBean.getCode())) {
                            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(ParkingCarActivity.this, "身份正在审核中", "" + parkingSpaceBean.getInfo(), "", "我知道了", false, true, false, true);
                            csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    csdDialogwithBtn.dismiss();
                                }
                            });
                            csdDialogwithBtn.show();
                        } else if (parkingSpaceBean != null && "10003".equals(parkingSpaceBean.getCode())) {
                            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(ParkingCarActivity.this, "身份审核失败", "身份审核失败,是否重新提交审核", "否", "是", true, true, false, false);
                            csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    csdDialogwithBtn.dismiss();
                                    showApplyDialog();
                                }
                            });
                            csdDialogwithBtn.show();
                        } else {
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        // Both failure callbacks show "加载失败" through showError, which also clears
                        // the loading HUD, and switch to the error state.
                        showError("加载失败");

                        setViewType(StateViews.TYPE_ERROR);
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        showError("加载失败");
                        setViewType(StateViews.TYPE_ERROR);
                    }
                });
            }
        }

    }


    /**
     * 身份认证申请弹框
     */
    private void showApplyDialog() {
        // Opens the application form for this lot, and cancelling it finishes the activity. After
        // a submission, a confirmation dialog appears, and its dismissal also finishes the
        // activity.
        final DianDengDialog dianDengDialog = new DianDengDialog(this, lotId, "4", "");
        dianDengDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dianDengDialog.setOkListener(new DianDengDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClickListener(String name, String phone, String address, int type) {
                CSDDialogwithBtn csdDialogwithBtn;
                // This type is the callback parameter, which hides the activity's type field: 1
                // picks the long-term text, and any other value the temporary text.
                if (type == 1) {
                    csdDialogwithBtn = new CSDDialogwithBtn(ParkingCarActivity.this, "长期身份认证申请已提交", getResources().getString(R.string.success_apply_share), "", "我知道了", false, true, false, true);
                } else {
                    csdDialogwithBtn = new CSDDialogwithBtn(ParkingCarActivity.this, "临时身份认证申请已提交", getResources().getString(R.string.tempory_apply_share), "", "我知道了", false, true, false, true);
                }
                csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                // The final copy lets the click listener dismiss whichever dialog the branch above
                // built.
                final CSDDialogwithBtn btn = csdDialogwithBtn;
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btn.dismiss();
                    }
                });
                csdDialogwithBtn.show();
            }
        });
        dianDengDialog.show();
    }


    /**
     * Three or more spaces show both the list block and the look-more entry. One or two show only
     * the list block, and zero hides both. The look-more entry is the only source of request 1001,
     * whose handler reads the first three entries.
     */
    private void setState() {
        if (parkingBeanList.size() >= 3) {
            click_tolookmore.setVisibility(View.VISIBLE);
            stop_imme_ll.setVisibility(View.VISIBLE);
        } else if (parkingBeanList.size() == 0) {
            click_tolookmore.setVisibility(View.GONE);
            stop_imme_ll.setVisibility(View.GONE);
        } else {
            click_tolookmore.setVisibility(View.GONE);
            stop_imme_ll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code only for RESULT_OK; the one exception, result 1005
        // from the map screen, is handled at the end.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:

                    if (data != null) {
                        // The returned space is compared by spaceId with the first three entries.
                        // Each of them ends unchecked unless it matches.
                        ParkingDetailInfo.ParkingDetail parkingDetail = (ParkingDetailInfo.ParkingDetail) data.getSerializableExtra("parkingInfo");
                        if (parkingDetail != null) {
                            boolean ifclude = false;
                            int index = 0;
                            // For example, with [A, B, C, D] and C returned, C's entry is checked
                            // and removed from index 2, and the returned object goes in front: [C,
                            // A, B, D]. With E returned and A chosen, A is removed and E goes in
                            // front: [E, B, C, D].
                            for (int x = 0; x <= 2; x++) {
                                if (parkingDetail.getSpaceId() == parkingBeanList.get(x).getSpaceId()) {
                                    parkingBeanList.get(x).setChecked(true);
                                    ifclude = true;
                                    index = x;
                                } else {
                                    parkingBeanList.get(x).setChecked(false);
                                }
                            }

                            if (!ifclude) {
                                // 不在前三项中时移除当前选中的车位
                                if (chooseParkingBean != null && parkingBeanList.contains(chooseParkingBean)) {
                                    parkingBeanList.remove(chooseParkingBean);
                                }
                                parkingBeanList.add(0, parkingDetail);
                            } else {
                                parkingBeanList.remove(index);
                                parkingBeanList.add(0, parkingDetail);
                            }

                            // initView makes the returned space the chosen one only if its
                            // parkStatus is "0". The adapter is rebuilt rather than updated, so
                            // its click listener is set again.
                            initView(parkingDetail);
                            mAdapter = new ChooseParkingAdapter(parkingBeanList, ParkingCarActivity.this, 1);
                            choose_parking_rv.setAdapter(mAdapter);
                            mAdapter.setOnParkingItemClickListener(this);

                        }
                    }
                    break;
                case 1002:
                    // An added plate is appended to the known plates and selected, and the list is
                    // created if the plates never loaded.
                    CarCardInfo.Data.CardInfo cardInfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
                    if (carCardInfos == null) {
                        carCardInfos = new ArrayList<>();
                    }
                    carCardInfos.add(cardInfo);
                    chooseCarInfo = cardInfo;
                    choose_carcard.setText(cardInfo.getCarNo());
                    break;
                case 1003:
                    // The map screen finishing with RESULT_OK ends this screen too, passing 1005
                    // upward, the same result a successful order returns.
                    setResult(1005);
                    finish();
                    break;
            }
        } else if (resultCode ==1005 && requestCode == 1003) {
            // Result 1005 from the map screen brings a plate under "carCard", which is appended
            // and selected the same way as for request 1002.
            CarCardInfo.Data.CardInfo cardInfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
            if (carCardInfos == null) {
                carCardInfos = new ArrayList<>();
            }
            carCardInfos.add(cardInfo);
            chooseCarInfo = cardInfo;
            choose_carcard.setText(cardInfo.getCarNo());
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Only spaces with parkStatus "0" can be chosen. The tapped row becomes chooseParkingBean,
        // refills the price panel, and is left as the only checked entry.
        if ("0".equals(parkingBeanList.get(position).getParkStatus())) {
            chooseParkingBean = parkingBeanList.get(position);
            initView(chooseParkingBean);
            for (int x = 0; x < parkingBeanList.size(); x++) {
                if (position == x) {
                    parkingBeanList.get(position).setChecked(true);
                } else {
                    parkingBeanList.get(x).setChecked(false);
                }
            }
            mAdapter.setParkingSpaceBeanListBeanList(parkingBeanList);
            mAdapter.notifyDataSetChanged();
        } else {
            showToast("车位正在使用中");
        }
    }
}
