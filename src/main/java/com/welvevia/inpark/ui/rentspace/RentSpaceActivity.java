/*
 * Lists parking lots near the device's current location in a pull-to-refresh list, with keyword
 * search and a tap-through to a lot's detail. onCreate binds the views, and initView wires the
 * pull listeners, the list and the search box. Each of these sets or advances the page counter
 * index and calls requestLotList, which sends location, page, keyword and user to the server and
 * merges the returned rows into rentSpaceList. Tapping a row calls getSpaceDetail, which checks
 * the server's answer for that lot. Depending on the result it opens RentDetailActivity or shows a
 * dialog. The fields index, keyWord, isFirstEnter and rentSpaceList are shared by all of these
 * callbacks.
 */
package com.welvevia.inpark.ui.rentspace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.welvevia.inpark.adapter.sharespaceadapter.RentSpaceAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.rent.RentSpaceDetail;
import com.welvevia.inpark.bean.rent.RentlistBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.userinfo.LoginActivity;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.RentAuthenticationDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSpaceActivity extends BaseActivity {
    @BindView(R.id.rent_rv)
    PullToRefreshLayout ptr;
    /**
     * Obtained from ptr's pullable view in initView, so it is only usable after that point.
     */
    private WrapRecyclerView rent_immmediately_rv;
    private RentSpaceAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter. Item click positions index directly into
     * it.
     */
    private List<RentlistBean.DataBean> rentSpaceList;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * 1-based page number sent to the server. Failed load-mores roll it back.
     */
    private int index = 1;
    /**
     * Page size. With index 3 and count 20, the server is asked for the third page of 20 rows.
     */
    private int count = 20;
    /**
     * The blocking progress HUD is shown only while this is true. Any success or failure clears
     * it.
     */
    private boolean isFirstEnter = true;
    @BindView(R.id.rent_search_rl)
    RelativeLayout rentSearchRl;
    @BindView(R.id.search_tv)
    TextView searchTV;
    @BindView(R.id.rent_search_view)
    LinearLayout rentSearchView;
    @BindView(R.id.search_et_input)
    EditText searchInput;
    @BindView(R.id.rent_search_cancel)
    TextView rentSearchCancle;
    /**
     * Mirrors the search box text on every edit, and is sent with every list request, including
     * refreshes.
     */
    private String keyWord = "";
    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_space);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Must run before initView, which uses ptr, searchInput and the other bound views.
        ButterKnife.bind(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        MyActivityManager.getMyActivityManager().addActivity(this);
        // Starts in the content state. A later empty first page can switch to the no-data state.
        setViewType(StateViews.TYPE_CONTENT);
        initView();
    }

    @Override
    protected View getTopBar() {
        // Title bar with a back arrow that finishes the screen. The right-side callback does
        // nothing.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("车位包月")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {

                    }
                })
                .build()
                .getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    private void initView() {

        // Pull-up is disabled later when a further page comes back empty. Refresh and search turn
        // it back on.
        ptr.setPullDownEnable(true);
        ptr.setPullUpEnable(true);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts at page 1 and re-enables pull-up, because an earlier
                // empty page may have disabled it.
                if (myApplication.getCurrentLocation() != null) {
                    ptr.setPullUpEnable(true);
                    index = 1;
                    requestLotList(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
                } else {
                    // With no known location there is nothing to request, so the pull is ended at
                    // once.
                    ptr.refreshFinish(1);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced only when a location is known, so a request follows.
                if (myApplication.getCurrentLocation() != null) {
                    index++;
                    requestLotList(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
                } else {
                    ptr.loadmoreFinish(1);
                }
            }
        });
        // The pullable view is cast to WrapRecyclerView, so the layout must supply that type.
        rent_immmediately_rv = (WrapRecyclerView) ptr.getPullableView();
        // Must run before the first request, since the success callback writes into rentSpaceList
        // and mAdapter.
        initRecyclerView();
        // With no location yet, the list stays empty until the user pulls to refresh.
        if (myApplication.getCurrentLocation() != null) {
            requestLotList(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
        }

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Accepts the keyboard's search action or a hardware Enter key. event is null for
                // plain IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    handled = true;
                    // The search restarts at page 1. keyWord was already updated by the text
                    // watcher.
                    if (myApplication.getCurrentLocation() != null) {
                        index = 1;
                        ptr.setPullUpEnable(true);
                        requestLotList(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
                    }
                }
                // Returning true consumes the action, so the keyboard does not process it further.
                return handled;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWord = searchInput.getText() + "";
                // Clearing the box reloads the unfiltered first page at once, while typed text
                // waits for the search action. The cancel button's setText("") also lands here.
                if (TextUtils.isEmpty(keyWord) && myApplication.getCurrentLocation() != null) {
                    index = 1;
                    ptr.setPullUpEnable(true);
                    requestLotList(myApplication.getCurrentLocation().getLat(), myApplication.getCurrentLocation().getLng());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * 获取附近车位列表
     */
    public void requestLotList(double latitude, double longitude) {
        // Without a logged-in user, no request is sent and the login screen opens instead. The
        // current list is left as it is, and a page advanced by load-more is taken back.
        if (myApplication.getUserInfo() == null) {
            // Both finishes are called because the caller may have been either a refresh or a
            // load-more.
            ptr.refreshFinish(1);
            ptr.loadmoreFinish(1);
            // For example, a load-more that raised index from 1 to 2 puts it back to 1, so the
            // next load-more asks for page 2 again.
            if (index > 1) {
                index--;
            }
            // The login screen opens on top. The list request is not retried automatically after
            // login.
            Intent intent = new Intent(RentSpaceActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            // The HUD blocks only the first load; later loads rely on the pull indicators.
            if (isFirstEnter) {
                mSVProgressHUD.showWithStatus("加载中..");
            }
            if (!NetWorkUtils.isNetworkAvailable(RentSpaceActivity.this)) {
                if (isFirstEnter) {
                    mSVProgressHUD.dismissImmediately();
                }
                // Every empty or failed path finishes the refresh or load-more with 1. Only a page
                // that brought rows uses 0.
                ptr.refreshFinish(1);
                ptr.loadmoreFinish(1);
                if (index > 1) {
                    index--;
                }
                MyToast.show(RentSpaceActivity.this, "请检查网络");
            } else {
                String url = "https://api.parking.example/client_new/easily_inpark/rent/space/getLotList";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("lat", String.valueOf(latitude));
                paramMap.put("lng", String.valueOf(longitude));
                // Page and size travel as decimal strings, for example "2" and "20".
                paramMap.put("index", index + "");
                paramMap.put("count", count + "");
                paramMap.put("keyWord", keyWord);
                // Reads the logged-in user again. The null check above guards these calls.
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                NetWorkStringRequest.getRequestInstance().
                        AddNetWorkStringRequest(RentSpaceActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {
                                if (isFirstEnter) {
                                    mSVProgressHUD.dismissImmediately();
                                }
                                // After the first answer of any kind, later loads skip the HUD.
                                isFirstEnter = false;
                                Gson gson = new Gson();
                                // Resets to content before parsing, so a previous no-data state is
                                // replaced.
                                setViewType(StateViews.TYPE_CONTENT);
                                RentlistBean parkingSpaceBean = gson.fromJson(response.get(), RentlistBean.class);
                                // Only the code "00000" counts as accepted. Any other code, or an
                                // unparsable body that yields null, rolls the page back.
                                if (parkingSpaceBean != null && "00000".equals(parkingSpaceBean.getCode())) {
                                    if (parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0) {
                                        ptr.refreshFinish(0);
                                        ptr.loadmoreFinish(0);
                                        // Page 1 replaces the list, and later pages append. A
                                        // refresh holding 40 rows clears them and then adds the
                                        // new page.
                                        if (index == 1) {
                                            rentSpaceList.clear();
                                        }

                                        rentSpaceList.addAll(parkingSpaceBean.getData());
                                        // The adapter gets the same list reference that item
                                        // clicks read from.
                                        mAdapter.setParkingBeanList(rentSpaceList);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        ptr.refreshFinish(1);
                                        ptr.loadmoreFinish(1);
                                        // An empty first page with a keyword clears the list and
                                        // shows a toast. Without a keyword it shows the no-data
                                        // state instead.
                                        if (index == 1) {
                                            if (!TextUtils.isEmpty(keyWord)) {
                                                rentSpaceList.clear();
                                                mAdapter.setParkingBeanList(rentSpaceList);
                                                mAdapter.notifyDataSetChanged();
                                                MyToast.show(RentSpaceActivity.this, "没有更多啦~");
                                            } else {
                                                setErrorContent("没有车位");
                                                setViewType(StateViews.TYPE_NO_DATA);
                                            }

                                        } else {
                                            // An empty later page leaves index on it but disables
                                            // pull-up, so no further page is requested until a
                                            // refresh, search or cleared box.
                                            MyToast.show(RentSpaceActivity.this, "没有更多啦~");
                                            ptr.setPullUpEnable(false);
                                        }
                                    }
                                } else {
                                    // A rejected response rolls back a load-more's page advance,
                                    // the same way the network-failure path does.
                                    if (index > 1) {
                                        index--;
                                    }
                                    ptr.refreshFinish(1);
                                    ptr.loadmoreFinish(1);
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                ptr.refreshFinish(1);
                                ptr.loadmoreFinish(1);
                                if (index > 1) {
                                    index--;
                                }
                                // 延时500毫秒关闭进度框并显示错误
                                if (isFirstEnter) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 500);
                                }
                                // Cleared even on failure, so a later retry does not show the
                                // blocking HUD again.
                                isFirstEnter = false;
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                ptr.refreshFinish(1);
                                ptr.loadmoreFinish(1);
                                if (index > 1) {
                                    index--;
                                }
                                // The delayed runnable replaces the loading HUD with an error
                                // message, half a second after the failure arrives.
                                if (isFirstEnter) {
                                    new Handler().postDelayed(new Runnable() {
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
        }


    }


    private void initRecyclerView() {
        // The list is created once here and never replaced. Refreshes clear it in place.
        rentSpaceList = new ArrayList<>();
        rent_immmediately_rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RentSpaceAdapter(this);
        rent_immmediately_rv.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // position maps straight into rentSpaceList, which holds the rows in the order the
                // adapter shows them.
                getSpaceDetail(rentSpaceList.get(position));
            }
        });
    }

    /**
     * 预约车位===得到车位信息
     */
    public void getSpaceDetail(final RentlistBean.DataBean dataBean) {
        // The HUD is shown before the network check. Each later path either dismisses it or
        // replaces it with an error.
        mSVProgressHUD.showWithStatus("处理中...");
        if (!NetWorkUtils.isNetworkAvailable(RentSpaceActivity.this)) {
            MyToast.show(RentSpaceActivity.this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking.example/client_new/easily_inpark/rent/space/getSpaceList";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            // The server is asked about this lot only, identified by the lotId from the tapped
            // row.
            paramMap.put("lotId", dataBean.getLotId() + "");

            NetWorkStringRequest.getRequestInstance().
                    AddNetWorkStringRequest(RentSpaceActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            mSVProgressHUD.dismissImmediately();
                            Gson gson = new Gson();
                            RentSpaceDetail rentSpaceDetail = gson.fromJson(response.get(), RentSpaceDetail.class);
                            // Only "00000" opens the detail screen. Codes "10004", "10003" and
                            // "10002" each show a different dialog, and any other code shows a
                            // toast.
                            if (rentSpaceDetail != null && "00000".equals(rentSpaceDetail.getCode())) {
                                Intent intent = new Intent(RentSpaceActivity.this, RentDetailActivity.class);
                                // Every extra comes from the tapped list row, not from the detail
                                // response, which is only checked for its code.
                                intent.putExtra("lat",
                                        dataBean.getLat());
                                intent.putExtra("lng",
                                        dataBean.getLng());
                                intent.putExtra("lotId", dataBean.getLotId());
                                intent.putExtra("spaceName", dataBean.getName());
                                intent.putExtra("wyMobile", dataBean.getWyMobile());
                                startActivity(intent);
                            } else if (rentSpaceDetail != null && "10004".equals(rentSpaceDetail.getCode())) {
                                //实名认证
                                RentAuthenticationDialog rentAuthenticationDialog = new RentAuthenticationDialog(RentSpaceActivity.this, dataBean.getLotId());
                                rentAuthenticationDialog.show();
                            } else if (rentSpaceDetail != null && "10003".equals(rentSpaceDetail.getCode())) {

                                // Declared final so its own button listeners can dismiss it. The
                                // message text comes from the server's info field.
                                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(RentSpaceActivity.this,
                                        "提示", rentSpaceDetail.getInfo(), "取消", "确定", true, true);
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
                                        //实名认证
                                        RentAuthenticationDialog rentAuthenticationDialog = new RentAuthenticationDialog(RentSpaceActivity.this, dataBean.getLotId());
                                        rentAuthenticationDialog.show();
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else if (rentSpaceDetail != null && "10002".equals(rentSpaceDetail.getCode())) {

                                //提示
                                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(RentSpaceActivity.this,
                                        "提示", rentSpaceDetail.getInfo(), "", "我知道了", false, true);
                                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                MyToast.show(RentSpaceActivity.this, "加载失败,请重试");
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            // Replaces the "processing" HUD with an error status.
                            mSVProgressHUD.showErrorWithStatus("网络异常");
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                            mSVProgressHUD.showErrorWithStatus("服务器异常");
                        }
                    });
        }
    }

    /**
     * Both ids are also wired by the generated binder, which forwards clicks here.
     */
    @OnClick({R.id.rent_search_rl, R.id.rent_search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rent_search_rl:
                // Swaps the static label for the input row, focuses it and forces the soft
                // keyboard open.
                searchTV.setVisibility(View.GONE);
                rentSearchView.setVisibility(View.VISIBLE);
                searchInput.setFocusable(true);
                searchInput.requestFocus();
                imm.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.rent_search_cancel:
                // Restores the label and hides the input row. Emptying the text fires the watcher,
                // which reloads page 1 when a location is known.
                searchTV.setVisibility(View.VISIBLE);
                rentSearchView.setVisibility(View.GONE);
                searchInput.setText("");

                break;
            default:
                break;
        }
    }

}
