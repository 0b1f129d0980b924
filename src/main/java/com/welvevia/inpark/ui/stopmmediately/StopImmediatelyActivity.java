/*
 * Shows a pull-to-refresh list of parking lots near the coordinates the activity was started with,
 * and sends a tapped lot to one of four places: navigation, a lot-details screen, the
 * parking-entry screen, or a credit and identity check driven by the server.
 * getParkingPlaceFromNetWork fills parkingBeanList and the adapter, and item taps read that same
 * list by position. getAllSpace stores the tapped lot in clickParkingInfo whenever it gets a
 * successful HTTP reply. The ZhiMa dialogs, loadZhimaNumberURL and loadZhimaNumber later read that
 * field. Navigation either hands off to the Baidu Map app or starts the in-app Baidu engine, whose
 * init callback leads into the settings and then route planning.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.stopimmediate.StopImmediatelyAdapters;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.ParkingSpaceBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.BaiDuNavActivity;
import com.welvevia.inpark.ui.GuideActivity;
import com.welvevia.inpark.ui.ZhiMaWebActivity;
import com.welvevia.inpark.ui.userinfo.LoginActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomNavDialog;
import com.welvevia.inpark.widget.customdialog.DianDengDialog;
import com.welvevia.inpark.widget.customdialog.ZhiMaCreditDialog;
import com.welvevia.inpark.widget.customdialog.ZhiMaUserCreditDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StopImmediatelyActivity extends BaseActivity {

    private WrapRecyclerView stop_immmediately_rv;
    private StopImmediatelyAdapters mAdapter;
    private List<ParkingInfo> parkingBeanList;
    /**
     * Page number sent as "index". Only onRefresh writes it, and it writes 1. Pull-up is disabled
     * and onLoadMore is empty, so every request asks for the first page.
     */
    private int index = 1;
    /**
     * Page size sent as "count"; the single page that is requested asks for 200 lots.
     */
    private int count = 200;
    private MyApplication myApplication;

    /**
     * Search centre, read from the "lat" and "lng" intent extras. Both default to 0 when the
     * caller omits them, and every refresh or reLoad reuses these launch values rather than a new
     * location.
     */
    private double mLat;
    private double mLng;
    private SVProgressHUD mSVProgressHUD;

    /**
     * Filled by StopImmediatelyActivity$$ViewBinder during ButterKnife.bind. Its pullable child is
     * the WrapRecyclerView that initView keeps in stop_immmediately_rv.
     */
    @BindView(R.id.stop_immediately_rv)
    PullToRefreshLayout ptr;

    /**
     * The lot from the last getAllSpace call that got a successful HTTP reply. It is assigned
     * before the reply code is checked, so error codes set it too. While it is null,
     * showZhimaUserCreditDialog and showZhimaDialog show nothing, and loadZhimaNumber opens no
     * dialog.
     */
    private ParkingInfo clickParkingInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_immediately);
        setViewType(StateViews.TYPE_CONTENT);
        // Has to run after setContentView, so the finder can locate R.id.stop_immediately_rv, and
        // before initView, which uses ptr straight away.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // A missing extra gives 0; no check rejects that before the first query.
        mLat = getIntent().getDoubleExtra("lat" , 0);
        mLng = getIntent().getDoubleExtra("lng" , 0);
        initView();
    }

    private void initView() {
        // Only pulling down does anything: it resets the page to 1 and repeats the nearby query.
        ptr.setPullUpEnable(false);
        ptr.setPullDownEnable(true);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                index = 1;
                getParkingPlaceFromNetWork(mLat , mLng);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        // The list view is the layout's pullable child. The cast needs it to be a
        // WrapRecyclerView.
        stop_immmediately_rv = (WrapRecyclerView) ptr.getPullableView();

        // Has to come before the first request, because the success callback writes into mAdapter.
        initRecyclerView();

        getParkingPlaceFromNetWork(mLat , mLng);

    }

    private void initRecyclerView() {
        // Replaced as a whole by each successful load. The item listeners index this field by
        // adapter position, so it must stay the same object that was handed to mAdapter.setmData.
        parkingBeanList = new ArrayList<>();
        stop_immmediately_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StopImmediatelyAdapters(this);
        stop_immmediately_rv.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int positon, View view) {
                // A logged-out user is sent to the login screen, and the tap does nothing else.
                if (MyApplication.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(StopImmediatelyActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Lots of type "3" or "4" skip the availability and credit checks and go
                    // straight to the navigation choice dialog.
                    if ("3".equals(parkingBeanList.get(positon).getType()) || "4".equals(parkingBeanList.get(positon).getType())) {
                        showNavDialog(parkingBeanList.get(positon));
                    } else {
                        // A lot counts as full when its usable count is "0" or empty. For example,
                        // count "0" with searchStatus "1" runs getAllSpace(lot, true), which opens
                        // ParkingLookMoreActivity only after code "00000". A full lot with any
                        // other searchStatus opens that screen directly.
                        if ("0".equals(parkingBeanList.get(positon).getUsableSpaceCount())||TextUtils.isEmpty(parkingBeanList.get(positon).getUsableSpaceCount())) {//停车场已经满了
                            if ("1".equals(parkingBeanList.get(positon).getSearchStatus())) {
                                getAllSpace(parkingBeanList.get(positon) , true);
                            }else{
                                showNoEmptySpaceDalog(parkingBeanList.get(positon));
                            }
                        } else {
                            // A lot with free spaces and searchStatus "1" first asks the server
                            // through getAllSpace(lot, false), which reaches parkingCar only on
                            // code "00000". Any other searchStatus goes straight to parkingCar.
                            if ("1".equals(parkingBeanList.get(positon).getSearchStatus())) {
                                getAllSpace(parkingBeanList.get(positon) , false);
                            }else{
                                //判断该停车场是否带了智能闸机
                                parkingCar(parkingBeanList.get(positon));
                            }

                        }
                    }
                }
            }
        });

        mAdapter.setOnGoToPulicParkingListener(new StopImmediatelyAdapters.OnGoToPulicParkingListener() {
            @Override
            public void OnGoToPublicListener(int positon) {
                // Hands the tapped lot back to the caller as the "parkingInfo" extra with
                // RESULT_OK and closes. The cast requires ParkingInfo to be Serializable at
                // runtime.
                Intent intent = new Intent();
                intent.putExtra("parkingInfo", (Serializable) parkingBeanList.get(positon));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void parkingCar(ParkingInfo parkingInfo) {
        // For a lot whose isHaveLock is "1", the guide is shown instead of the entry screen, but
        // only the first time. The flag lives in the "record" preferences and is shared by all
        // lots, so after one guide every lot with a lock opens ParkingCarActivity directly.
        if ("1".equals(parkingInfo.getIsHaveLock())) {//如果该停车场有智能门禁
            SharedPreferences share = getSharedPreferences("record", MODE_PRIVATE);
            // The flag is written before the guide starts, so the guide shows only once even if
            // the user leaves it straight away.
            if (!share.getBoolean("isFirstHaveLock", false)) {//如果是第一次进入停车场
                //将标记存入sp中
                SharedPreferences.Editor editor = share.edit();
                editor.putBoolean("isFirstHaveLock", true);
                editor.apply();
                //进入引导页
                Intent guideIntent = new Intent(StopImmediatelyActivity.this, GuideActivity.class);
                guideIntent.putExtra("parkingInfo", parkingInfo);
                guideIntent.putExtra("weclome_type", 5);
                // Started without a request code, so this activity gets no result back from the
                // guide.
                startActivity(guideIntent);
            } else {//如果不是第一次进入
                Intent intent = new Intent(StopImmediatelyActivity.this, ParkingCarActivity.class);
                intent.putExtra("parkingInfo", parkingInfo);
                // Request code 1003 pairs with onActivityResult, where a 1005 result from the
                // entry screen closes this screen as well.
                startActivityForResult(intent, 1003);
            }
        } else {//如果没有智能门禁
            Intent intent = new Intent(StopImmediatelyActivity.this, ParkingCarActivity.class);
            intent.putExtra("parkingInfo", parkingInfo);
            startActivityForResult(intent, 1003);
        }
    }

    private void showNoEmptySpaceDalog(ParkingInfo parkingBean) {
        // Opens the lot detail screen with the lot in a Bundle under "parkingInfo". It is reached
        // for full lots, either directly or after getAllSpace returns "00000".
        Intent intent = new Intent(this, ParkingLookMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("parkingInfo", parkingBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void getAllSpace(final ParkingInfo parkingInfo , final boolean ifEmpty) {

        // The HUD is shown before the checks, and each early return dismisses it right away.
        mSVProgressHUD.showWithStatus("加载中.....");

        if (!NetWorkUtils.isNetworkAvailable(this)) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(this, "请检查网络");
            return;
        }

        if (myApplication.getUserInfo() == null) {
            mSVProgressHUD.dismissImmediately();
            MyToast.show(this, "请先登录!");
            return;
        }

        String url = "https://api.parking.example/client_new/easily_inpark/pk/lot/getSpaceList";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("lotId", parkingInfo.getLotId());
        paramMap.put("lat", String.valueOf(parkingInfo.getLat()));
        paramMap.put("lng", String.valueOf(parkingInfo.getLng()));
        paramMap.put("index", "1");
        // Only the reply's code and info are used below; no space data is read from it.
        paramMap.put("count", "0");
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                // Set before parsing, so any successful HTTP reply makes this lot the target of
                // the later ZhiMa steps, even a reply whose code leads to an error dialog.
                clickParkingInfo = parkingInfo;
                mSVProgressHUD.dismissImmediately();
                Gson gson = new Gson();
                ParkingDetailInfo parkingSpaceBean = gson.fromJson(response.get(), ParkingDetailInfo.class);
                // Dispatches on the reply code. "00000" moves on to details (full lot) or to
                // entry. The 10xxx codes choose a credit or identity path from the lot's
                // zmxyStatus. Any other non-null reply only toasts its info. When Gson returns
                // null, no branch matches and only the HUD dismissal happens.
                if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                    if(ifEmpty){
                        showNoEmptySpaceDalog(parkingInfo);
                    }else{
                        parkingCar(parkingInfo);
                    }
                } else if (parkingSpaceBean != null && "10004".equals(parkingSpaceBean.getCode())) {
                    // Code "10004" with zmxyStatus "1" opens the ZhiMa credit dialog. Status "2"
                    // goes to the application form with verify type "5", and any other status uses
                    // verify type "4".
                    if ("1".equals(parkingInfo.getZmxyStatus())) {//如果该停车场是芝麻信用
                        showZhimaUserCreditDialog();
                    } else if ("2".equals(parkingInfo.getZmxyStatus())) {
                        showApplyDialog(parkingInfo.getLotId(), "5", "", null);
                    } else {
                        showApplyDialog(parkingInfo.getLotId(), "4", "", null);
                    }
                } else if (parkingSpaceBean != null && "10002".equals(parkingSpaceBean.getCode())) {
                    // Code "10002" shows a one-button notice with the server's info; both the
                    // button and dismissal just close it.
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(
                            StopImmediatelyActivity.this,
                            "",
                            parkingSpaceBean.getInfo(),
                            "",
                            "我知道了",
                            false,
                            true,
                            false,
                            true
                    );
                    csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.show();
                } else if (parkingSpaceBean != null && "10003".equals(parkingSpaceBean.getCode())) {//用户身份认证失败
                    // Code "10003" asks whether to verify again. Yes leads to the credit dialog
                    // when zmxyStatus is "1" and to the application form with type "5" otherwise;
                    // no just closes the dialog.
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(
                            StopImmediatelyActivity.this,
                            "身份审核失败",
                            parkingSpaceBean.getInfo(),
                            "否",
                            "是",
                            true,
                            true,
                            false,
                            false
                    );
                    csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            csdDialogwithBtn.dismiss();
                            if ("1".equals(parkingInfo.getZmxyStatus())) {//如果该停车场是芝麻信用
                                showZhimaUserCreditDialog();
                            } else {
                                showApplyDialog(parkingInfo.getLotId(), "5", "", null);
                            }
                        }
                    });
                    csdDialogwithBtn.show();
                } else if (parkingSpaceBean != null && "10007".equals(parkingSpaceBean.getCode())) {
                    // Code "10007" only reacts to zmxyStatus "1" or "2": "1" opens the credit
                    // dialog, and "2" opens the ZhiMa dialog in mode "1" with no score. Other
                    // statuses show nothing.
                    if ("1".equals(parkingInfo.getZmxyStatus())) {//如果该停车场是芝麻信用
                        showZhimaUserCreditDialog();
                    } else if ("2".equals(parkingInfo.getZmxyStatus())) {
                        showZhimaDialog("1", "");
                    }
                } else if (parkingSpaceBean != null && "10006".equals(parkingSpaceBean.getCode())) {
                    MyToast.show(StopImmediatelyActivity.this, parkingSpaceBean.getInfo());
                } else if (parkingSpaceBean != null && "10008".equals(parkingSpaceBean.getCode())) {//用户信用未达标
                    if ("1".equals(parkingInfo.getZmxyStatus())) {//如果是芝麻信用
                        showApplyDialog(parkingInfo.getLotId(), "2", parkingInfo.getZmScore(), null);
                    } else {
                        MyToast.show(StopImmediatelyActivity.this , parkingSpaceBean.getInfo());
                    }
                } else if (parkingSpaceBean != null) {
                    MyToast.show(StopImmediatelyActivity.this , parkingSpaceBean.getInfo());
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On network failure, showError swaps the HUD for the failure message after its
                // delays. clickParkingInfo is left unchanged.
                showError("加载失败");
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                showError("加载失败");
            }
        });
    }

    private void showZhimaUserCreditDialog() {
        // Depends on clickParkingInfo having been set by getAllSpace.
        if (clickParkingInfo != null) {
            final ZhiMaUserCreditDialog zhimaUserCreditDialog = new ZhiMaUserCreditDialog(this, "芝麻信用" + clickParkingInfo.getZmScore() + "分及以上可免身份认证", true, true, false, true);
            zhimaUserCreditDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel opens the application form with type "3" and passes this dialog
                    // along, so submitting the form also closes it.
                    showApplyDialog(clickParkingInfo.getLotId(), "3", "", zhimaUserCreditDialog);
                }
            });
            zhimaUserCreditDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ok view's tag must hold a Boolean set by the dialog. True opens the
                    // ZhiMa dialog in mode "4". False means verification passed, so the dialog
                    // closes and the entry flow starts for the stored lot.
                    if ((boolean) v.getTag()) {
                        showZhimaDialog("4", "");
                    } else {
                        //芝麻认证成功 , 去停车场入口
                        zhimaUserCreditDialog.dismiss();
                        parkingCar(clickParkingInfo);
                    }
                }
            });
            zhimaUserCreditDialog.show();
        }
    }

    private void showZhimaDialog(String type, final String score) {
        if (clickParkingInfo != null) {
            String content;
            // The message depends on the stored lot: zmxyStatus "1" puts the lot's minimum ZhiMa
            // score into the text, and any other status uses a fixed text.
            if ("1".equals(clickParkingInfo.getZmxyStatus())) {//如果该停车场已经是芝麻认证的
                content = "业主和芝麻信用" + clickParkingInfo.getZmScore() + "分及以上用户可使用";
            } else {
                content = "仅限小区住户使用";
            }

            final ZhiMaCreditDialog zhimaCreditDialog = new ZhiMaCreditDialog(StopImmediatelyActivity.this, false, content, true, type);
            zhimaCreditDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "1" closes the dialog and fetches the ZhiMa authorization URL. Tag "2"
                    // opens the application form with type "1". Any other tag runs the score check
                    // below.
                    if ("1".equals(v.getTag())) {//去芝麻认证
                        zhimaCreditDialog.dismiss();
                        loadZhimaNumberURL();
                    } else if ("2".equals(v.getTag())) {
                        showApplyDialog(clickParkingInfo.getLotId(), "1", "", null);
                    } else {
                        // A lot with no required score skips the check. Otherwise both strings are
                        // parsed as integers and compared. For example, a score of "650" against
                        // "700" opens the application form with type "2" and "700", while "720"
                        // passes on to parkingCar.
                        if (TextUtils.isEmpty(clickParkingInfo.getZmScore())) {
                            parkingCar(clickParkingInfo);
                        } else {
                            if (Integer.parseInt(score) < Integer.parseInt(clickParkingInfo.getZmScore())) {
                                //用户信用未达标
                                showApplyDialog(clickParkingInfo.getLotId(), "2", clickParkingInfo.getZmScore(), null);
                            } else {
                                //通过
                                //去停车场电子门禁页面
                                parkingCar(clickParkingInfo);
                            }
                        }

                    }
                }
            });
            zhimaCreditDialog.show();
        }
    }

    private void loadZhimaNumberURL() {
        // The HUD is shown before the login check, and each network callback dismisses it.
        mSVProgressHUD.showWithStatus("加载中...");
        if (myApplication.getUserInfo() != null) {
            String url = "https://api.parking.example/client_new/easily_inpark/user/zmxy/zhimaAuthInfoAuthorize";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // Only code "00000" with a non-empty info opens the web page. info is used
                        // as the page URL, and the outcome comes back through onActivityResult
                        // with Constants.CREDIT_ZHIMA_REQUEST.
                        if ("00000".equals(json.optString("code"))) {
                            String info = json.optString("info");
                            if (!TextUtils.isEmpty(info)) {
                                Intent intent = new Intent(StopImmediatelyActivity.this, ZhiMaWebActivity.class);
                                intent.putExtra("url", info);
                                intent.putExtra("title" , "芝麻信用认证");
                                startActivityForResult(intent, Constants.CREDIT_ZHIMA_REQUEST);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON is only logged; the HUD has already been
                        // dismissed above.
                        e.printStackTrace();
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
        }
    }

    private void showApplyDialog(String parkingId, String verifyType, String zmxyScore, ZhiMaUserCreditDialog zhimaUserCreditDialog) {
        // Builds the application form for the lot. verifyType and zmxyScore go to the dialog
        // unchanged; the callers in this class pass types "1" to "5".
        final DianDengDialog dianDengDialog = new DianDengDialog(StopImmediatelyActivity.this, parkingId, verifyType, zmxyScore);
        dianDengDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianDengDialog.dismiss();
            }
        });

        dianDengDialog.setOkListener(new DianDengDialog.onSubmitClickListener() {
            @Override
            public void onSubmitClickListener(String name, String phone, String address, int type) {
                // Closes the credit dialog that showZhimaUserCreditDialog's cancel path passed in;
                // every other caller passes null.
                if (zhimaUserCreditDialog != null && zhimaUserCreditDialog.isShowing())
                    zhimaUserCreditDialog.dismiss();
                final CSDDialogwithBtn csdDialogwithBtn;

                // The form reports type 1 for a long-term application; any other value counts as
                // temporary. This choice only selects the title and text of the confirmation
                // dialog.
                if (type == 1) {
                    csdDialogwithBtn = new CSDDialogwithBtn(
                            StopImmediatelyActivity.this,
                            "长期身份认证申请已提交",
                            getResources().getString(R.string.success_apply_share),
                            "",
                            "我知道了",
                            false,
                            true,
                            false,
                            true
                    );
                } else {
                    csdDialogwithBtn = new CSDDialogwithBtn(
                            StopImmediatelyActivity.this,
                            "临时身份认证申请已提交",
                            getResources().getString(R.string.tempory_apply_share),
                            "",
                            "我知道了",
                            false,
                            true,
                            false,
                            true
                    );
                }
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

    private void showError(final String info) {
        // 500 ms later the loading HUD is dismissed. A second post 10 ms after that shows the
        // error status with a black mask.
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

    @Override
    protected View getTopBar() {

        // Title bar with the screen title and a back arrow that finishes the activity without
        // setting a result.
        View view = new T_Style_1_Factory.Builder(this)
                .setCenterString(getResources().getString(R.string.parking_immediately))
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build().getTitleView();


        return view;
    }

    @Override
    protected void reLoad() {
        // Repeats the nearby query with the launch coordinates and the current index. After the
        // first reply or failure isFirstEnter is false, so no loading HUD appears here.
        getParkingPlaceFromNetWork(mLat , mLng);
    }

    /* ************************************************
     *              百度导航
     * ************************************************/

    private String mSDCardPath;

    /**
     * Offers two routes: the Baidu Map app through startNavi, or the in-app engine. The in-app
     * engine starts only when initDirs finds a work directory on external storage.
     */
    private void showNavDialog(final ParkingInfo parkingSpaceBean) {

        final CustomNavDialog customNavDialog = new CustomNavDialog(this);
        customNavDialog.setOnNavClickListener(new CustomNavDialog.OnNavClickListener() {
            @Override
            public void onBaiduNavClickListener() {
                startNavi(parkingSpaceBean);
            }

            @Override
            public void onSelfNavClickListener() {
                if (initDirs()) {
                    initNavi(parkingSpaceBean);
                }
            }
        });
        customNavDialog.show();
    }

    /********************** 百度内部导航 ********************************/
    private boolean initDirs() {
        // Returns false when external storage is not mounted or when mkdir throws. An existing
        // "inparkfile" folder under the storage root is reused.
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, "inparkfile");
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    private void initNavi(ParkingInfo parkingInfo) {
        // Engine init reports through callbacks, with a toast at start, on success and on failure.
        // Only initSuccess moves on to initSetting and route planning. It uses mSDCardPath, which
        // initDirs sets, so initDirs must run first.
        BaiduNaviManager.getInstance().init(this, mSDCardPath,
                "inparkfile",
                new BaiduNaviManager.NaviInitListener() {

                    @Override
                    public void onAuthResult(int i, String s) {

                    }

                    @Override
                    public void initSuccess() {
                        Toast.makeText(StopImmediatelyActivity.this, "百度导航引擎初始化成功", Toast.LENGTH_SHORT).show();
                        initSetting(parkingInfo);
                    }

                    @Override
                    public void initStart() {
                        Toast.makeText(StopImmediatelyActivity.this, "百度导航引擎初始化开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void initFailed() {
                        Toast.makeText(StopImmediatelyActivity.this, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
                    }
                },null,ttsHandler,ttsPlayStateListener);

    }

    private void initSetting(ParkingInfo parkingInfo) {
        // 前置条件：引擎初始化成功
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // Road-condition bar, voice mode and live road conditions are each set to 1, and then the
        // SDK parameter bundle is applied, all before route planning starts.
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");



        BNaviSettingManager.setNaviSdkParam(bundle);

        routeplanToNavi(parkingInfo);

    }

    /**
     * Both callbacks are empty; the listener is only handed to the engine init.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {

        }

        @Override
        public void playStart() {

        }
    };

    private void routeplanToNavi(ParkingInfo parkingInfo) {
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // BNRoutePlanNode takes longitude before latitude, the reverse of LatLng in startNavi.
        // Both nodes are marked BD09LL, so the app's current location and the lot position are
        // treated as coordinates in that system.
        sNode = new BNRoutePlanNode(myApplication.getCurrentLocation().getLng(), myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getName(), null, BNRoutePlanNode.CoordinateType.BD09LL);
        eNode = new BNRoutePlanNode(parkingInfo.getLng(), parkingInfo.getLat(), parkingInfo.getName(), null, BNRoutePlanNode.CoordinateType.BD09LL);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            // Plans a route over the two-node list from the current location to the lot. The
            // listener keeps the start node for the navigation screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }

    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // When planning succeeds, the start node goes to BaiDuNavActivity as the Serializable
            // "routePlanNode" extra.
            Intent intent = new Intent(StopImmediatelyActivity.this, BaiDuNavActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("routePlanNode", mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            // A failed route plan only shows a toast.
            Toast.makeText(StopImmediatelyActivity.this, "算路失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handed to the engine init. The switch has only a default case, so every message is ignored.
     */
    private Handler ttsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                default:
                    break;
            }
        }
    };

    /**
     * Becomes true only after openBaiduMapNavi returns without throwing, and onDestroy calls
     * BaiduMapNavigation.finish only then.
     */
    private boolean ifStartBaiNav = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ifStartBaiNav) {
            BaiduMapNavigation.finish(this);
        }
    }

    public void startNavi(ParkingInfo parkingInfo) {

        // LatLng takes latitude first. The start point and its name come from the app's current
        // location, and the end point from the lot.
        LatLng pt1 = new LatLng(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
        LatLng pt2 = new LatLng(parkingInfo.getLat(), parkingInfo.getLng());


        // 构建 导航参数
        NaviParaOption para = new NaviParaOption()
                .startPoint(pt1).endPoint(pt2)
                .startName(myApplication.getCurrentLocation().getName()).endName(parkingInfo.getName());

        try {
            BaiduMapNavigation.openBaiduMapNavi(para, this);
            ifStartBaiNav = true;
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();

            // Reached when the Baidu Map app is missing or too old. Confirming calls
            // OpenClientUtil.getLatestBaiduMapApp, and cancel only closes the dialog.
            final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(
                    StopImmediatelyActivity.this,
                    "提示",
                    "您尚未安装百度地图app或app版本过低，点击确认安装!",
                    "取消",
                    "确定",
                    true,
                    true
            );

            csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogwithBtn.dismiss();
                    OpenClientUtil.getLatestBaiduMapApp(StopImmediatelyActivity.this);
                }
            });

            csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    csdDialogwithBtn.dismiss();
                }
            });

            csdDialogwithBtn.show();
        }

    }

    /**
     * True until the first reply or failure of the nearby query. The loading HUD appears only
     * while it is true, so pull-to-refresh and reLoad show only the pull indicator.
     */
    private boolean isFirstEnter = true;

    public void getParkingPlaceFromNetWork(double latitude, double longitude) {

        if (isFirstEnter) {
            mSVProgressHUD.showWithStatus("加载中..");
        }

        // When offline, the HUD is dismissed only if it was shown, and a toast asks the user to
        // check the network.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            if (isFirstEnter) {
                mSVProgressHUD.dismissImmediately();
            }
            MyToast.show(this, "请检查网络");
            return;
        }

        String url = "https://api.parking.example/client_new/easily_inpark/pk/lot/getNearbyList";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("lat", String.valueOf(latitude));
        paramMap.put("lng", String.valueOf(longitude));
        paramMap.put("index", "" + index);
        paramMap.put("count", "" + count);

        // userId is sent only for a logged-in user; the query is made either way.
        if (MyApplication.getInstance().getUserInfo() != null) {
            paramMap.put("userId", "" + MyApplication.getInstance().getUserInfo().getUserId());
        }

        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {

                if (isFirstEnter) {
                    mSVProgressHUD.dismissImmediately();
                }
                isFirstEnter = false;

                Gson gson = new Gson();
                ParkingSpaceBean parkingSpaceBean = gson.fromJson(response.get(), ParkingSpaceBean.class);
                // Code "00000" with a non-empty list passes 0 to refreshFinish and replaces the
                // data. An empty list, any other code or a null parse passes 1 and switches to the
                // error state with the no-lots image and text.
                if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                    setViewType(StateViews.TYPE_CONTENT);
                    if (parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0) {
                        ptr.refreshFinish(0);
                        // The adapter gets the same list object, so its positions line up with the
                        // indexes the click listeners read from parkingBeanList.
                        parkingBeanList = parkingSpaceBean.getData();
                        mAdapter.setmData(parkingBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ptr.refreshFinish(1);
                        setErrorImag(R.drawable.no_empty_space);
                        setErrorContent("附近暂无停车场");
                        setViewType(StateViews.TYPE_ERROR);
                    }

                } else {
                    setErrorImag(R.drawable.no_empty_space);
                    setErrorContent("附近暂无停车场");
                    setViewType(StateViews.TYPE_ERROR);
                    ptr.refreshFinish(1);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // On failure, the pull indicator finishes with 1. Only on the first load does the
                // HUD switch to the failure message, 500 ms later.
                ptr.refreshFinish(1);
                if (isFirstEnter) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 500);
                }

                isFirstEnter = false;
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                ptr.refreshFinish(1);
                if (isFirstEnter) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 500);
                    isFirstEnter = false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1005 result from ParkingCarActivity (request 1003) is passed up as this activity's own
        // result, and the screen closes. A RESULT_OK from the ZhiMa web page starts the score
        // fetch.
        if (resultCode == 1005 && requestCode == 1003) {
            setResult(1005);
            finish();
        } else if (requestCode == Constants.CREDIT_ZHIMA_REQUEST && resultCode == RESULT_OK) {
            loadZhimaNumber();
        }
    }

    private void loadZhimaNumber() {
        mSVProgressHUD.showWithStatus("加载中...");
        if (myApplication.getUserInfo() != null) {
            String url = "https://api.parking.example/client_new/easily_inpark/user/zmxy/zhimaCreditScoreGet";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // Code "00000" with a non-empty score reopens the ZhiMa dialog with that
                        // score: mode "3" when the stored lot's zmxyStatus is "1", and "2"
                        // otherwise. Its ok path then compares the score with the lot's
                        // requirement. A missing score or any other code shows a failure toast.
                        if ("00000".equals(json.optString("code"))) {
                            JSONObject data = json.optJSONObject("data");

                            if (data != null && !TextUtils.isEmpty(data.optString("score"))) {
                                if (clickParkingInfo != null) {
                                    if ("1".equals(clickParkingInfo.getZmxyStatus())) {//业主与信用
                                        showZhimaDialog("3", data.optString("score"));
                                    } else {
                                        showZhimaDialog("2", data.optString("score"));
                                    }
                                }
                            } else {
                                MyToast.show(StopImmediatelyActivity.this, "授权失败!");
                            }
                        } else {
                            MyToast.show(StopImmediatelyActivity.this, "授权失败!");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    // On failure the HUD closes and the base view switches to its no-data state.
                    setViewType(StateViews.TYPE_NO_DATA);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    setViewType(StateViews.TYPE_NO_DATA);
                }
            });
        }
    }

}
