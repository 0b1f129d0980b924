/*
 * Lists a parking lot's floors, draws the chosen floor's space map, lets the user pick a space and
 * a car plate, then places an order for that space. onCreate reads lotId, type and oldOrderId,
 * plus any preselected car, space and floor, from the intent, or takes them from saved state.
 * getSpaceFloor fills the floor list, setRvData picks a floor and calls initData, and initData
 * loads that floor's map into customSpaceView. Tapping a space runs chooseSpace, which slides in a
 * detail panel. The order button fetches a one-time token in getOnceToken and then posts the order
 * in subMit. The fields choosedFloorbean, choosedSpace, chooseCarInfo and spaceBean1 carry the
 * selection between these steps and are written out in onSaveInstanceState.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.stopimmediate.ChooseSpaceAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.SpaceFloorBean;
import com.welvevia.inpark.bean.SpaceInfoBean;
import com.welvevia.inpark.bean.orderbean.ParkingBean;
import com.welvevia.inpark.bean.orderbean.ParkingMapBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnChooseDialogClickListener;
import com.welvevia.inpark.ui.MainActivity;
import com.welvevia.inpark.ui.parkingrecord.ParkingRecordActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.LogUtils;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomChooseCardDialog;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customview.CustomSpaceView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CustomSpaceView reports the space the user tapped through onChooseSpace.
 */
public class SpaceMapActivity extends BaseActivity implements CustomSpaceView.OnChooseSpaceListener {

    @BindView(R.id.custom_spaceview)
    CustomSpaceView customSpaceView;
    @BindView(R.id.scroll_jiantou)
    RelativeLayout scroll_jiantou;
    @BindView(R.id.choose_map_cardView)
    CardView choose_map_cardView;
    @BindView(R.id.choose_space_rv)
    RecyclerView choose_space_rv;
    @BindView(R.id.choose_spacemap_ll)
    RelativeLayout choose_spacemap_ll;
    @BindView(R.id.choose_space_tv)
    TextView choose_space_tv;
    @BindView(R.id.map_car_card_rl)
    RelativeLayout map_car_card_rl;
    @BindView(R.id.map_choose_carcard)
    TextView map_choose_carcard;
    @BindView(R.id.map_space_time)
    TextView map_space_time;
    @BindView(R.id.map_space_price)
    TextView map_space_price;
    @BindView(R.id.map_yuyue_bt)
    Button map_yuyue_bt;

    private MyApplication mMyApplication;
    private List<SpaceFloorBean.DataBean> list;
    private ChooseSpaceAdapter chooseSpaceMapAdapter;
    /**
     * True while the space detail panel is off screen. The start animations set it false and the
     * close animations set it true. Callers only run a close while it is false, so a panel that is
     * already hidden is not animated or cleared again.
     */
    boolean ifClosebottom = true;
    /**
     * The space currently selected on the map, or null when none is. Closing the panel and tapping
     * a floor both reset it to null.
     */
    private ParkingBean.CarportsBean choosedSpace;
    /**
     * Null until a plate list arrives or a plate is added. onClick uses null to choose between
     * fetching the plates and opening the picker.
     */
    private List<CarCardInfo.Data.CardInfo> carCardInfos;
    private CarCardInfo.Data.CardInfo chooseCarInfo;
    /**
     * Touch-down position on the detail card, which the swipe-to-close check measures against.
     */
    float startX = 0, startY = 0;
    private SVProgressHUD mSVProgressHUD;
    private Gson gson;
    /**
     * The floor whose map is shown. chooseSpace reads its name, so it must be set before any space
     * is chosen.
     */
    private SpaceFloorBean.DataBean choosedFloorbean;
    /**
     * Map data for the current floor. When it is non-null, setRvData redraws from it without a
     * request.
     */
    private ParkingBean spaceBean1;
    private String lotId;
    /**
     * Set once a plate comes back from AddCarCardActivity. Leaving the screen then returns result
     * 1005 with the chosen plate instead of a plain finish.
     */
    private boolean isAddCar;
    /**
     * Holds -1 when the extra is absent. The value 2 turns the order into a change of space on the
     * existing order oldOrderId.
     */
    private int type;
    private String oldOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_map);
        // Fills the @BindView fields. initView and every later view access depend on this having
        // run.
        ButterKnife.bind(this);
        mMyApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        gson = new Gson();
        setViewType(StateViews.TYPE_CONTENT);
        Bundle bundle = getIntent().getExtras();
        customSpaceView = (CustomSpaceView) findViewById(R.id.custom_spaceview);
        // lotId goes into every request. type must be read before initView, which relabels the
        // order button when type is 2.
        lotId = bundle.getString("lotId");
        type = bundle.getInt("type",-1);
        oldOrderId = bundle.getString("oldOrderId");
        initView();
        // A fresh launch takes its selection from the intent. A recreated activity takes it from
        // the keys written in onSaveInstanceState.
        if (savedInstanceState == null) {
            chooseCarInfo = (CarCardInfo.Data.CardInfo) bundle.getSerializable("chooseCarCard");
            choosedSpace = (ParkingBean.CarportsBean) bundle.getSerializable("choosedSpace");
            choosedFloorbean = (SpaceFloorBean.DataBean) bundle.getSerializable("chooseFloor");
            // Plates are only fetched when the caller did not pass a car in.
            if (chooseCarInfo == null) {
                getUserCarNumber();
            }
            getSpaceFloor();
        } else {
            // Refills the list in place so the adapter from initView sees the restored floors
            // without a network request, unless no floors had arrived before recreation.
            list.clear();
            list.addAll((List<SpaceFloorBean.DataBean>) savedInstanceState.getSerializable("spaceList"));
            spaceBean1 = (ParkingBean) savedInstanceState.getSerializable("SpaceBean");
            choosedSpace = (ParkingBean.CarportsBean) savedInstanceState.getSerializable("chooseSpace");
            choosedFloorbean = (SpaceFloorBean.DataBean) savedInstanceState.getSerializable("chooseFloorBean");
            chooseCarInfo = (CarCardInfo.Data.CardInfo) savedInstanceState.getSerializable("chooseCarNumber");
            ifClosebottom = savedInstanceState.getBoolean("ifClosebottom");
            carCardInfos = (List<CarCardInfo.Data.CardInfo>) savedInstanceState.getSerializable("carCardInfo");
            // The restored selection reaches the view before setRvData redraws the restored map.
            customSpaceView.setChoosedSpace(choosedSpace);
            setRvData();
            if (list.isEmpty()) {
                getSpaceFloor();
            }
        }


    }


    /**
     * Loads the map of one floor, by name, and hands it to customSpaceView. With no network it
     * shows a toast and stops; with no logged-in user it stops without a request.
     */
    private void initData(String floor) {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        if (mMyApplication.getUserInfo() == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", "" + lotId);
        paramMap.put("floorName", floor);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_park/sys/getMapData",
                paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        LogUtils.i("inparkMapString", response.get());
                        ParkingMapBean parkingMapBean = gson.fromJson(response.get(), ParkingMapBean.class);
                        // Any code other than "00000", or a body that parses to null, switches the
                        // screen to the no-data state.
                        if (parkingMapBean != null && "00000".equals(parkingMapBean.getCode())) {
                            setViewType(StateViews.TYPE_CONTENT);
                            spaceBean1 = parkingMapBean.getData();
                            if (spaceBean1 == null) {
                                MyToast.show(SpaceMapActivity.this, "数据加载失败!");
                                return;
                            }
                            // A space carried over from the intent or from restore is matched by
                            // id against the new map. The match gets type 3 and replaces
                            // choosedSpace, so setData's identity check finds it later. For
                            // example, a choosedSpace id "12" matches a carport whose getSpaceId
                            // gives 12, because ""+12 is "12". If nothing matches, choosedSpace
                            // stays the old object and chooseSpace still runs with it.
                            if (choosedSpace != null) {
                                for (ParkingBean.CarportsBean spaceBean : spaceBean1.getCarports()) {
                                    if (choosedSpace.getSpaceId().equals(""+spaceBean.getSpaceId())){
                                        choosedSpace = spaceBean;
                                        spaceBean.setType(3);
                                    }
                                }
                                chooseSpace(choosedSpace);
                            }
                            customSpaceView.setChoosedSpace(choosedSpace);
                            customSpaceView.setData(spaceBean1, null);
                        } else {
                            setErrorContent("暂无车位图信息");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {

                    }
                });


    }

    /**
     * Fetches the user's plates and selects the first one whose status is 1, writing its number to
     * the plate label. An empty or missing plate list opens the add-plate dialog instead.
     */
    private void getUserCarNumber() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://api.parking.example/client_new/easily_park/user/getCarNo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                // This runs on every reply, so after any response carCardInfos is non-null and
                // onClick opens the picker rather than fetching again.
                carCardInfos = new ArrayList<>();
                Gson gson = new Gson();
                CarCardInfo carCardInfo = gson.fromJson(response.get(), CarCardInfo.class);
                if ("00000".equals(carCardInfo.getCode())) {
                    if (carCardInfo.getData() != null) {
                        if (carCardInfo.getData().getCarInfo() != null) {
                            carCardInfos = carCardInfo.getData().getCarInfo();

                            if (carCardInfos.size() > 0) {
                                for (CarCardInfo.Data.CardInfo carInfos : carCardInfos) {
                                    // return stops at the first plate with status 1. For statuses
                                    // [0, 1, 1], the second plate is chosen. If no plate has
                                    // status 1, nothing is selected and no dialog is shown.
                                    if (carInfos.getStatus() == 1) {
                                        map_choose_carcard.setText(carInfos.getCarNo());
                                        chooseCarInfo = carInfos;
                                        return;
                                    }
                                }
                            } else {
                                //弹框让用户添加车牌
                                showAddCardDialog();
                            }
                        } else {
                            //弹框让用户添加车牌
                            showAddCardDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            }
        });
    }

    /**
     * Asks whether to add a plate now. "是" opens AddCarCardActivity with request code 1002, whose
     * result onActivityResult handles.
     */
    private void showAddCardDialog() {
        final CSDDialogwithBtn dialog = new CSDDialogwithBtn(this, "提示", "您还没有添加车牌号,是否现在添加?",
                "否", "是", true, true, true, true);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(SpaceMapActivity.this, AddCarCardActivity.class);
                startActivityForResult(intent, 1002);
            }
        });
        dialog.show();


    }


    /**
     * The plate row does nothing when type is 2. Otherwise it fetches the plates the first time
     * and opens the picker after that. The order button requires both a plate and a space before
     * it asks for a token.
     */
    @OnClick({R.id.map_car_card_rl, R.id.map_yuyue_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.map_car_card_rl:
                if (type==2){
                    return;
                }
                if (carCardInfos == null) {
                    getUserCarNumber();
                } else {
                    showDialog();
                }
                break;
            case R.id.map_yuyue_bt:
                if (chooseCarInfo == null) {
                    MyToast.show(SpaceMapActivity.this, "请选择车牌号");
                    return;
                }
                if (choosedSpace == null) {
                    MyToast.show(SpaceMapActivity.this, "请选择要预约的车位");
                    return;
                }
                // The order itself is only sent from the token request's success callback.
                getOnceToken();
                break;
        }
    }

    /**
     * Requests a one-time token. Only a reply with code "00000" continues, passing the token to
     * subMit; other replies and JSON errors end here with no further step.
     */
    private void getOnceToken() {
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            return;
        }
        String url = "https://api.parking.example/client_new/easily_park/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    if ("00000".equals(jsonObject.getString("code"))) {
                        subMit(jsonObject.getString("onceToken"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {

            }
        });

    }

    /**
     * The progress HUD appears before the network check, which is why the no-network branch
     * dismisses it again.
     */
    private void subMit(String onceToken) {
        mSVProgressHUD.showWithStatus("正在处理中...");
        if (!NetWorkUtils.isNetworkAvailable(SpaceMapActivity.this)) {
            MyToast.show(SpaceMapActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", lotId);
        paramMap.put("spaceId", "" + choosedSpace.getSpaceId());
        paramMap.put("carId", "" + chooseCarInfo.getCarId());
        paramMap.put("onceToken", onceToken);
        // With type 2 the request also carries the existing order's id, and the success path
        // returns to MainActivity instead of the caller.
        if (type==2){
            paramMap.put("orderId",oldOrderId);
        }
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_park/pk/order/create", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    final JSONObject js = new JSONObject(response.get());
                    // On code "00000", the progress HUD is dismissed after 500 ms, and 10 ms later
                    // the success HUD shows the server's info text. This nesting makes the
                    // dismissal happen before the new HUD appears.
                    if ("00000".equals(js.getString("code"))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.showSuccessWithStatus(js.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        if (type==2){
                                            MyToast.show(SpaceMapActivity.this,"车位切换成功");
                                            Intent intent = new Intent(SpaceMapActivity.this, MainActivity.class);
                                            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities
                                            // above an existing MainActivity in the task, so the
                                            // user lands back on it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            // A plain order hands RESULT_OK back to whichever
                                            // screen started this one.
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                    }
                                }, 10);
                            }
                        }, 500);
                    } else if ("10004".equals(js.optString("code"))) {
                        // Code "10004" shows the server's info in a dialog whose only button
                        // dismisses it.
                        mSVProgressHUD.dismissImmediately();
                        final CustomNewDialog dialogwithBtn = new CustomNewDialog(SpaceMapActivity.this, js.optString("info"), R.drawable.dialog_top4, "", "我知道了", false, true, false, false);
                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.show();
                    } else if ("10002".equals(js.optString("code")) || "10001".equals(js.optString("code"))) {
                        // Codes "10001" and "10002" add a second button. It opens
                        // ParkingRecordActivity and closes this screen.
                        mSVProgressHUD.dismissImmediately();
                        final CustomNewDialog dialogwithBtn = new CustomNewDialog(SpaceMapActivity.this, js.optString("info"), R.drawable.dialog_top4, "我知道了", "查看订单", true, true, false, false);
                        dialogwithBtn.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setClass(SpaceMapActivity.this, ParkingRecordActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialogwithBtn.show();
                    } else {
                        // Any other code shows the server's info with a single dismiss button.
                        mSVProgressHUD.dismissImmediately();
                        final CustomNewDialog dialogwithBtn = new CustomNewDialog(SpaceMapActivity.this, js.optString("info"), R.drawable.dialog_top4, "", "我知道了", false, true, false, false);
                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.show();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // A transport failure and an HTTP error code both end in the same delayed error
                // HUD.
                showError("停车失败");
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                showError("停车失败");
            }
        });
    }

    /**
     * Uses the same 500 ms then 10 ms timing as the success path, so the progress HUD is gone
     * before the error HUD with info appears.
     */
    private void showError(final String info) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSVProgressHUD.dismissImmediately();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.showErrorWithStatus(info, SVProgressHUD.SVProgressHUDMaskType.Black);//展示错误信息
                    }
                }, 10);
            }
        }, 500);

    }

    /**
     * Opens the plate picker over carCardInfos. Picking a row selects that plate and updates the
     * label. The add button opens AddCarCardActivity with request code 1002.
     */
    private void showDialog() {
        final CustomChooseCardDialog csdDialogwithBtn = new CustomChooseCardDialog(this, "车牌选择", carCardInfos, true);
        csdDialogwithBtn.setmOnchooseDialogClickListener(new OnChooseDialogClickListener() {
            @Override
            public void OnCancelClickListener() {
                csdDialogwithBtn.dismiss();
            }
            @Override
            public void OnAddCarCardClicklistener() {
                csdDialogwithBtn.dismiss();
                Intent intent = new Intent(SpaceMapActivity.this, AddCarCardActivity.class);
                startActivityForResult(intent, 1002);
            }
            @Override
            public void OnChooseItemClickListener(int position) {
                csdDialogwithBtn.dismiss();
                chooseCarInfo = carCardInfos.get(position);
                map_choose_carcard.setText(carCardInfos.get(position).getCarNo());
            }
        });
        csdDialogwithBtn.show();
    }

    /**
     * Creates the list that the adapter shares. Later code must change list in place, with clear
     * and addAll, and not replace it, or the adapter keeps showing the old rows.
     */
    private void initView() {
        list = new ArrayList<>();
        mLinearLayoutManager = new LinearLayoutManager(this);
        choose_space_rv.setLayoutManager(mLinearLayoutManager);
        chooseSpaceMapAdapter = new ChooseSpaceAdapter(list, this);
        choose_space_rv.setAdapter(chooseSpaceMapAdapter);
        choose_space_rv.addOnScrollListener(new RecyclerViewListener());
        chooseSpaceMapAdapter.setOnItemClickListener(new ChooseSpaceAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a floor drops the selected space, closes the panel if it is open, marks
                // only the tapped row as chosen, and loads that floor's map.
                choosedFloorbean = list.get(position);
                choosedSpace = null;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//判断当前竖屏还是横屏
                    //横屏
                    if (!ifClosebottom) {
                        closeBottomAnimationLand();
                    }
                } else {
                    if (!ifClosebottom) {
                        closeBottomAnimation();
                    }
                }
                for (int x = 0; x < list.size(); x++) {
                    if (position == x) {
                        list.get(x).setChoosed(true);
                    } else {
                        list.get(x).setChoosed(false);
                    }
                }
                chooseSpaceMapAdapter.notifyDataSetChanged();
                initData(list.get(position).getFloorName());
            }
        });
        // type 2 relabels the order button for changing the space on an existing order.
        if (type==2){
            map_yuyue_bt.setText("切换车位");
        }
        scroll_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smoothMoveToPosition();
            }
        });

        // Swipe to close the detail card. ACTION_DOWN returns true so the card receives the moves
        // that follow. A move of more than 40 px to the right in landscape, or downward in
        // portrait, closes the panel. For example, down at y=100 and a move to y=145 gives 45 >
        // 40, so the panel closes. Later moves do nothing, because ifClosebottom is then true.
        choose_map_cardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN: {
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();

                        return true;
                    }

                    case MotionEvent.ACTION_MOVE: {


                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//判断当前竖屏还是横屏
                            //横屏
                            if (motionEvent.getX() - startX > 40) {
                                if (!ifClosebottom) {
                                    closeBottomAnimationLand();
                                }
                            }

                        } else {
                            if (motionEvent.getY() - startY > 40) {
                                if (!ifClosebottom) {
                                    closeBottomAnimation();
                                }
                            }
                        }

                        return true;
                    }

                }
                // Every other action, including ACTION_UP, returns false and is left unhandled.
                return false;
            }
        });

    }

    /**
     * mIndex is the row that the arrow scroll aims to bring to the top. move marks that a second,
     * correcting scroll is still pending.
     */
    private int mIndex;
    private boolean move = false;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The arrow aims to put the row three below the first visible row at the top of the list. For
     * example, with rows 0–4 visible, mIndex is 3 and lies on screen, so the list scrolls by the
     * top of child 3. With rows 2–4 visible, mIndex is 5 and lies past the last row, so
     * smoothScrollToPosition brings it into view and the listener finishes the job.
     */
    private void smoothMoveToPosition() {
        choose_space_rv.stopScroll();
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        mIndex = firstItem + 3;
        //然后区分情况
        if (mIndex <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            choose_space_rv.smoothScrollToPosition(mIndex);
        } else if (mIndex <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = choose_space_rv.getChildAt(mIndex - firstItem).getTop();
            // smoothScrollBy with the child's top offset moves that child to the top edge of the
            // list.
            choose_space_rv.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            choose_space_rv.smoothScrollToPosition(mIndex);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;

        }
    }


    /**
     * Completes the two-stage scroll. smoothScrollToPosition only brings row mIndex somewhere into
     * view, so once move is set, this scrolls again by that row's top. Whichever callback first
     * sees move clears it and makes the correction, so the correction runs once per arrow tap. The
     * range check on n skips the correction when the row is not a laid-out child.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < choose_space_rv.getChildCount()) {
                    int top = choose_space_rv.getChildAt(n).getTop();
                    choose_space_rv.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < choose_space_rv.getChildCount()) {
                    int top = choose_space_rv.getChildAt(n).getTop();
                    choose_space_rv.scrollBy(0, top);
                }
            }
        }
    }


    private void getParkingDetail(String spaceId) {
        mSVProgressHUD.showWithStatus("处理中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        if (mMyApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
            return;
        }
        String url = "https://api.parking.example/client_new/easily_park/pk/lot/getSpaceInfo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("spaceId", spaceId);
        paramMap.put("lotId", lotId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                SpaceInfoBean parkingSpace = gson.fromJson(response.get(), SpaceInfoBean.class);
                if (parkingSpace != null && "00000".equals(parkingSpace.getCode()) && parkingSpace.getData() != null) {
                    parkingSpace.getData().setChecked(true);
                    Intent intent = new Intent();
                    intent.putExtra("parkingInfo",parkingSpace.getData());
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);//展示错误信息
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);//展示错误信息
                    }
                }, 800);
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);//展示错误信息
                    }
                }, 800);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChooseSpace(ParkingBean.CarportsBean choosedSpace) {
        chooseSpace(choosedSpace);
    }

    /**
     * Stores the space, shows the detail card, slides it in from the side in landscape or from
     * below in portrait, and fills in its labels. choosedFloorbean must be non-null here.
     */
    private void chooseSpace(ParkingBean.CarportsBean choosedSpace) {
        choose_map_cardView.setVisibility(View.VISIBLE);
        this.choosedSpace = choosedSpace;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//判断当前竖屏还是横屏
            //横屏
            startBottomAnimationLand();
        } else {
            startBottomAnimation();
        }
        // For example, floor "B1" and content "A-12" give "B1 · A-12". A price of "5" with unit
        // "/h" gives "5/h".
        choose_space_tv.setText(choosedFloorbean.getFloorName() + " · " + choosedSpace.getShowContent());
        map_space_time.setText(choosedSpace.getTime());
        map_space_price.setText(choosedSpace.getPrice() + choosedSpace.getUnit());
    }

    /**
     * Fetches the lot's floor names into list in place. An empty list, a parse failure, an error
     * code, or a failed request all show the no-data state.
     */
    public void getSpaceFloor() {
        if (!NetWorkUtils.isNetworkAvailable(SpaceMapActivity.this)) {
            MyToast.show(SpaceMapActivity.this, "请检查网络");
            return;
        }
        if (mMyApplication.getUserInfo() == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", mMyApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", mMyApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", "" + lotId);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(SpaceMapActivity.this, 0, "https://api.parking.example/client_new/easily_park/sys/getFloorName",
                paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                    @Override
                    public void onSuccess(int what, Response<String> response) {
                        SpaceFloorBean spaceFloorBean = gson.fromJson(response.get(), SpaceFloorBean.class);
                        if (spaceFloorBean != null && "00000".equals(spaceFloorBean.getCode()) && spaceFloorBean.getData() != null) {
                            if (spaceFloorBean.getData().size() > 0) {
                                setViewType(StateViews.TYPE_CONTENT);
                                list.clear();
                                list.addAll(spaceFloorBean.getData());
                                // setRvData then picks the floor and starts that floor's map
                                // request.
                                setRvData();
                            } else {
                                setErrorContent("暂无车位图信息");
                                setViewType(StateViews.TYPE_NO_DATA);
                            }
                        } else {
                            setErrorContent("暂无车位图信息");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                    }

                    @Override
                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                        setErrorContent("暂无车位图信息");
                        setViewType(StateViews.TYPE_NO_DATA);
                    }

                    @Override
                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                        setErrorContent("暂无车位图信息");
                        setViewType(StateViews.TYPE_NO_DATA);
                    }
                });
    }

    /**
     * Marks the chosen floor row, loads or redraws its map, reopens the space card, restores the
     * plate label, and sizes the floor list. It runs after a floor fetch and after a restore.
     */
    private void setRvData() {
        if (list != null && list.size() > 0) {
            boolean floorFound = true;
            if (choosedFloorbean == null) {
                // When no floor is chosen yet, the first row becomes the chosen floor.
                choosedFloorbean = list.get(0);
                list.get(0).setChoosed(true);
            } else {
                // floorFound records whether the chosen floor's name matches any row. Rows that do
                // not match are unmarked.
                floorFound = false;
                for (SpaceFloorBean.DataBean dataBean : list) {
                    if (dataBean.getFloorName().equals(choosedFloorbean.getFloorName())) {
                        dataBean.setChoosed(true);
                        floorFound = true;
                    } else {
                        dataBean.setChoosed(false);
                    }
                }
            }
            if (spaceBean1 == null) {
                // A chosen floor is honoured when it names a row or contains "地下". Otherwise the
                // first floor becomes chosen and its map is requested.
                if (choosedFloorbean == null) {
                    initData(list.get(0).getFloorName());
                } else if (floorFound || choosedFloorbean.getFloorName().contains("地下")) {
                    initData(choosedFloorbean.getFloorName());
                } else {
                    choosedFloorbean = list.get(0);
                    choosedSpace = null;
                    initData(list.get(0).getFloorName());
                    list.get(0).setChoosed(true);
                }
            } else {
                // A restored map is redrawn as it was, with no request.
                customSpaceView.setData(spaceBean1, null);
            }
        }
        // The card reopens only when a floor is chosen and the selected space has non-empty
        // content.
        if (choosedFloorbean != null && choosedSpace != null && !TextUtils.isEmpty(choosedSpace.getContent())) {
            chooseSpace(choosedSpace);
        }
        if (chooseCarInfo != null) {
            map_choose_carcard.setText(chooseCarInfo.getCarNo());
        }

        // The cast requires the list's parent to be a LinearLayout. With more than 3 floors the
        // list is fixed at 120 dp and the arrow is shown. Otherwise each row gets 40 dp, so 2
        // floors give 80 dp, and the arrow is hidden.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) choose_space_rv.getLayoutParams();
        if (list.size() > 3) {
            layoutParams.height = InparkUtils.dp2px(this, 120);
            scroll_jiantou.setVisibility(View.VISIBLE);
        } else {
            layoutParams.height = InparkUtils.dp2px(this, list.size() * 40);
            scroll_jiantou.setVisibility(View.GONE);
        }
        choose_space_rv.setLayoutParams(layoutParams);
        chooseSpaceMapAdapter.notifyDataSetChanged();
    }

    /**
     * The title bar's back chevron behaves like onBackPressed. After a plate was added, it returns
     * result 1005 with chooseCarInfo in the intent.
     */
    @Override
    protected View getTopBar() {
        T_Style_2_Factory titleFactory = new T_Style_2_Factory.Builder(this)
                .setCenterString("地图")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        if (isAddCar) {
                            Intent intent = new Intent();
                            intent.putExtra("carCard", chooseCarInfo);
                            setResult(1005, intent);
                            finish();
                        } else {
                            finish();
                        }


                    }

                    @Override
                    public void rightClick(View rightView) {

                    }
                })
                .build();
        return titleFactory.getTitleView();
    }

    @Override
    public void onBackPressed() {
        // Once a plate has been added, leaving returns result 1005 carrying the chosen plate.
        // Otherwise normal back handling applies.
        if (isAddCar) {
            Intent intent = new Intent();
            intent.putExtra("carCard", chooseCarInfo);
            setResult(1005, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * These keys must match the ones onCreate reads back on recreation. list and carCardInfos are
     * cast to Serializable to fit into the Bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        outState.putSerializable("spaceList", (Serializable) list);
        outState.putSerializable("SpaceBean", spaceBean1);
        outState.putSerializable("chooseSpace", choosedSpace);
        outState.putSerializable("chooseFloorBean", choosedFloorbean);
        outState.putSerializable("chooseCarNumber", chooseCarInfo);
        outState.putBoolean("ifClosebottom", ifClosebottom);
        outState.putSerializable("carCardInfo", (Serializable) carCardInfos);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void reLoad() {

        setViewType(StateViews.TYPE_NO_DATA);
    }


    public String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = getAssets();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
            sb.delete(0, sb.length());
        }

        return sb.toString().trim();
    }

    /**
     * Slides the portrait panel up from 158 dp below its resting place over 300 ms and marks it
     * open.
     */
    private void startBottomAnimation() {
        ifClosebottom = false;
        ObjectAnimator animator_lineone = ObjectAnimator.ofFloat(choose_spacemap_ll, "translationY", InparkUtils.dp2px(this, 158), 0);
        animator_lineone.setDuration(300);
        animator_lineone.start();


    }

    /**
     * Slides the portrait panel 158 dp down over 300 ms. setData must run before choosedSpace is
     * cleared, because setData finds the entry to reset by comparing against choosedSpace.
     */
    private void closeBottomAnimation() {
        ifClosebottom = true;
        ObjectAnimator animator_lineone = ObjectAnimator.ofFloat(choose_spacemap_ll, "translationY", 0, InparkUtils.dp2px(this, 158));
        animator_lineone.setDuration(300);
        animator_lineone.start();
        setData();
        choosedSpace = null;

    }

    /**
     * Resets the highlight (type 0) on the selected space and redraws the map. Does nothing while
     * spaceBean1 is null, and it matches by identity, which is why initData swaps choosedSpace for
     * the map's own entry.
     */
    private void setData() {
        if (spaceBean1 == null) {
            return;
        }
        List<ParkingBean.CarportsBean> cheweiList = spaceBean1.getCarports();
        for (ParkingBean.CarportsBean spaceBean : cheweiList) {
            if (spaceBean == choosedSpace) {
                spaceBean.setType(0);
            }
        }
        customSpaceView.setData(spaceBean1, null);
    }

    /**
     * Slides the landscape card in from 260 dp to the right over 300 ms and marks it open.
     */
    private void startBottomAnimationLand() {
        ifClosebottom = false;
        ObjectAnimator animator_lineone = ObjectAnimator.ofFloat(choose_map_cardView, "translationX", InparkUtils.dp2px(this, 260), 0);
        animator_lineone.setDuration(300);
        animator_lineone.start();
    }

    /**
     * Landscape counterpart of closeBottomAnimation: it slides the card 310 dp to the right, then
     * keeps the same order of setData before clearing choosedSpace.
     */
    private void closeBottomAnimationLand() {
        ifClosebottom = true;
        ObjectAnimator animator_lineone = ObjectAnimator.ofFloat(choose_map_cardView, "translationX", 0, InparkUtils.dp2px(this, 310));
        animator_lineone.setDuration(300);
        animator_lineone.start();
        setData();
        choosedSpace = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 with RESULT_OK appends the returned plate, creating the list if no plates
        // were fetched. It selects that plate and sets isAddCar, so leaving the screen passes the
        // plate back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    CarCardInfo.Data.CardInfo cardInfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
                    if (carCardInfos == null) {
                        carCardInfos = new ArrayList<>();
                    }
                    carCardInfos.add(cardInfo);
                    chooseCarInfo = cardInfo;
                    map_choose_carcard.setText(cardInfo.getCarNo());
                    isAddCar = true;
                    break;
            }
        }

    }
}
