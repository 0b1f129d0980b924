/*
 * Shows the user's credit score and a grid of lot entries fetched from the server, and starts a
 * web authorization flow. onCreate binds the views, then initData requests the lot list and wires
 * the button. The button asks the server for an authorization URL and opens it in
 * ZhiMaWebActivity. The score is fetched only by loadZhimaNumber, which runs from reLoad and from
 * each onRestart. A returned score hides the button and shows the number, stores it in
 * MyApplication and broadcasts "zhima_score". Every request sends userId and loginIdentifier from
 * the application's user info, and no request is made when there is no user info.
 */
package com.welvevia.inpark.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.zhimagredit.ZhiMaXiaoGridAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.ZhiMaSpace;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiMaCreditActivity extends BaseActivity {

    @BindView(R.id.credit_zhima_bt)
    Button credit_zhima_bt;
    @BindView(R.id.zhima_number_ll)
    LinearLayout zhima_number_ll;
    @BindView(R.id.zhima_number)
    TextView zhima_number;
    @BindView(R.id.zhima_xiaoqu_gv)
    GridView zhima_xiaoqu_gv;
    @BindView(R.id.zhima_emppty_view)
    LinearLayout zhima_emppty_view;


    /**
     * Application-wide singleton that supplies the user info for every request and receives the
     * fetched score.
     */
    private MyApplication myApplication;

    /**
     * This backing list is handed to the adapter and is replaced in place. The grid therefore only
     * shows new contents after notifyDataSetChanged is called.
     */
    private List<ZhiMaSpace.DataBean.LotListBean> zhimaSpaceList;
    private ZhiMaXiaoGridAdapter zhiMaXiaoGridAdapter;

    /**
     * A single progress overlay is shared by the score request and the authorization-URL request.
     */
    private SVProgressHUD mSVProgressHUD;//屏幕加载动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ma_credit);
        // Starts in the content state. A failed score request later switches the screen to
        // TYPE_NO_DATA.
        setViewType(StateViews.TYPE_CONTENT);
        // Must run after setContentView so the views exist, and before initData, which uses them.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        initData();
    }

    private void initData() {
        // This only queues the request. Its success callback uses zhimaSpaceList and the adapter,
        // which are assigned a few lines below, so both must exist before any response is handled.
        loadZhimaSpace();
        credit_zhima_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadZhimaNumberURL();
            }
        });

        zhimaSpaceList = new ArrayList<>();
        // The empty view stays visible while the list has no items, that is, until a non-empty lot
        // list arrives.
        zhima_xiaoqu_gv.setEmptyView(zhima_emppty_view);
        zhiMaXiaoGridAdapter = new ZhiMaXiaoGridAdapter(ZhiMaCreditActivity.this, zhimaSpaceList);
        zhima_xiaoqu_gv.setAdapter(zhiMaXiaoGridAdapter);
    }

    private void loadZhimaSpace() {
        // With no user info nothing is requested and the grid keeps showing the empty view.
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/user/zmxy/getZmxyLot", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    Gson gson = new Gson();
                    ZhiMaSpace mZhimaSpace = gson.fromJson(response.get(), ZhiMaSpace.class);
                    // The list is replaced only when the code is "00000" and the lot list is
                    // non-empty. Otherwise the current items stay; for example, a successful reply
                    // with zero lots leaves the previously shown entries in place.
                    if ("00000".equals(mZhimaSpace.getCode()) && mZhimaSpace.getData() != null && mZhimaSpace.getData().getLotList() != null && mZhimaSpace.getData().getLotList().size() > 0) {
                        zhimaSpaceList.clear();
                        zhimaSpaceList.addAll(mZhimaSpace.getData().getLotList());
                        zhiMaXiaoGridAdapter.notifyDataSetChanged();
                    }
                }

                // Request failures are ignored here, so the grid simply keeps what it had.
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                }
            });
        }
    }

    private void loadZhimaNumber() {
        mSVProgressHUD.showWithStatus("加载中...");//显示加载动画
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/user/zmxy/zhimaCreditScoreGet", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    // The overlay is dismissed before parsing, so it also closes when the body is
                    // not valid JSON.
                    mSVProgressHUD.dismissImmediately();
                    JSONObject json;
                    try {
                        json = new JSONObject(response.get());
                        if ("00000".equals(json.optString("code"))) {
                            JSONObject data = json.optJSONObject("data");
                            // optString returns an empty string for a missing key, so an absent or
                            // empty score takes the else branch and shows the button. For example,
                            // {"code":"00000","data":{"score":"700"}} hides the button, shows 700,
                            // stores it and broadcasts.
                            if (data != null && !TextUtils.isEmpty(data.optString("score"))) {
                                credit_zhima_bt.setVisibility(View.GONE);
                                zhima_number_ll.setVisibility(View.VISIBLE);
                                zhima_number.setText(data.optString("score"));
                                myApplication.setZmxyScore(data.optString("score"));
                                // The broadcast carries no extras, so a receiver has to read the
                                // score from MyApplication.
                                sendBroadcast(new Intent("zhima_score"));
                            } else {
                                credit_zhima_bt.setVisibility(View.VISIBLE);
                                zhima_number_ll.setVisibility(View.GONE);
                            }
                        } else {
                            // Any code other than "00000" brings the button back and hides the
                            // score row.
                            credit_zhima_bt.setVisibility(View.VISIBLE);
                            zhima_number_ll.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    // A network failure replaces the whole content with the no-data state rather
                    // than just showing a message.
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

    /**
     * 获取芝麻信用url
     */
    private void loadZhimaNumberURL() {
        mSVProgressHUD.showWithStatus("加载中...");//显示加载动画
        if (myApplication.getUserInfo() != null) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/user/zmxy/zhimaAuthInfoAuthorize", paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    JSONObject json;
                    try {
                        json = new JSONObject(response.get());
                        if ("00000".equals(json.optString("code"))) {
                            // "info" holds the URL to open when the code is "00000", and the
                            // server's message otherwise.
                            String info = json.optString("info");
                            if (!TextUtils.isEmpty(info)) {
                                Intent intent = new Intent(ZhiMaCreditActivity.this, ZhiMaWebActivity.class);
                                // ZhiMaWebActivity reads the page to load and its title from these
                                // two extras.
                                intent.putExtra("url", info);
                                intent.putExtra("title", "芝麻信用认证");
                                startActivity(intent);
                            } else {
                                MyToast.show(ZhiMaCreditActivity.this, json.optString("info"));
                            }
                        } else {
                            MyToast.show(ZhiMaCreditActivity.this, json.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Unlike the score request, a failure here leaves the screen state unchanged
                    // and only shows a toast.
                    MyToast.show(ZhiMaCreditActivity.this, "服务器异常,请重试");
                    mSVProgressHUD.dismissImmediately();
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    MyToast.show(ZhiMaCreditActivity.this, "服务器异常,请重试");
                    mSVProgressHUD.dismissImmediately();
                }
            });
        }
    }

    /**
     * 启动支付宝
     */
    private void doVerify(String url) {
        // If some app handles the alipays scheme, it is opened with the given URL. Otherwise a
        // dialog offers to open the download page in a browser.
        if (hasApplication()) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            // The URL is encoded so that its own ?, & and = characters stay inside the single url
            // parameter instead of splitting the outer query.
            action.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067" + "&url=" + URLEncoder.encode(url)));
            startActivity(action);
        } else {
            final CSDDialogwithBtn csdDialog = new CSDDialogwithBtn(this, "提示", "是否下载并安装支付宝完成认证?", "不了", "好的", true, true, true, true);
            csdDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is closed before the browser is launched, so it is not left open
                    // behind the new activity.
                    csdDialog.dismiss();
                    Intent action = new Intent(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(action);
                }
            });
            csdDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    csdDialog.dismiss();
                }
            });
            csdDialog.show();
        }
    }

    /**
     * 判断是否安装支付宝
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    @Override
    protected View getTopBar() {
        // Builds the title bar; its left back icon closes the screen.
        T_Style_1_Factory mTitleFactory = new T_Style_1_Factory.Builder(this).setCenterString("芝麻信用").setLeftImgRes(R.drawable.back_chevron).setCallBack(new Style_1_Callback() {
            @Override
            public void leftClick() {
                finish();
            }
        }).build();
        return mTitleFactory.getTitleView();
    }

    /**
     * Retrying from the no-data state requests only the score again, not the lot list.
     */
    @Override
    protected void reLoad() {
        loadZhimaNumber();
    }

    /**
     * Runs when the activity comes back after being stopped, for example after the web
     * authorization screen closes, so a newly granted score shows up. Because onCreate never calls
     * loadZhimaNumber, this and reLoad are the only places the score is requested.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadZhimaNumber();
    }
}
