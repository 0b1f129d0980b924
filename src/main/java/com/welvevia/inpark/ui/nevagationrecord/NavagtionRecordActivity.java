/*
 * Shows the logged-in user's credit records as a paged list that loads over the network on
 * pull-down and pull-up. onCreate binds the layout and builds the list. Pulling down resets index
 * to 1 and pulling up raises it, and both paths call getNavagationRecord. That method fetches
 * count rows of page index and replaces or appends to dataBeanList, the list the adapter shows.
 * Failed loads put index back, so the next pull asks for the same page again. Tapping a row opens
 * its detail screen, and a RESULT_OK coming back triggers a fresh refresh.
 */
package com.welvevia.inpark.ui.nevagationrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.NavagationAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.navagationbean.NavagationList;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.userinfo.LoginActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavagtionRecordActivity extends BaseActivity {
    @BindView(R.id.navagation_pullrefresh)
    PullToRefreshLayout pullToRefreshLayout;
    private WrapRecyclerView navagation_rv;
    private NavagationAdapter mAdapter;
    private List<NavagationList.DataBean> dataBeanList;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    /**
     * Page number sent to the server, starting at 1; count is the page size of 20 rows.
     */
    private int index = 1;
    private int count = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navagtion_record);
        setViewType(StateViews.TYPE_CONTENT);
        // Must run before initView, since the pull listener and recycler setup read
        // pullToRefreshLayout, which only this bind sets.
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        pullToRefreshLayout.setPullUpEnable(true);
        pullToRefreshLayout.setPullDownEnable(true);
        pullToRefreshLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh always restarts from page 1, so the success handler replaces the list
                // instead of appending to it.
                index = 1;
                getNavagationRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the request; the handlers lower it again when the page fails, so 2
                // goes back to 1.
                index++;
                getNavagationRecord();
            }
        });

        // The recycler is the layout's pullable view; the cast throws if the layout holds any
        // other kind of view.
        navagation_rv = (WrapRecyclerView) pullToRefreshLayout.getPullableView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        navagation_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list object, so loads change it in place and call
        // notifyDataSetChanged rather than assigning a new list.
        dataBeanList = new ArrayList();
        mAdapter = new NavagationAdapter(dataBeanList, this);
        navagation_rv.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View v) {
                // Without a logged-in user the tap goes to login instead of the detail screen.
                if (MyApplication.getInstance().getUserInfo() == null) {
                    Intent intent = new Intent(NavagtionRecordActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NavagtionRecordActivity.this, NavagationDetailActivity.class);
                    // Both ids are turned into strings by appending "" before being put in the
                    // intent. Request code 1 pairs with onActivityResult, which checks only the
                    // result code.
                    intent.putExtra("id", dataBeanList.get(position).getId() + "");
                    intent.putExtra("order_id", dataBeanList.get(position).getOrderId() + "");
                    startActivityForResult(intent, 1);
                }
            }

        });
        // Called only after the adapter and list exist, so a load started by it has somewhere to
        // put its rows.
        pullToRefreshLayout.autoRefresh();
    }

    /**
     * Loads page "index". When no user is logged in, nothing is sent, the pull is finished and a
     * page advanced by load-more is taken back.
     */
    private void getNavagationRecord() {
        // Credentials are read from the application's current user again on every call, so a
        // logout between pulls stops further requests.
        if (myApplication.getUserInfo() != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", myApplication.getUserInfo().getUserId());
            params.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            params.put("index", index + "");
            params.put("count", "" + count);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.parking.example/client_new/easily_inpark/pk/lot/getIllegallyRecord", params, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    Gson gson = new Gson();
                    NavagationList navagationList = gson.fromJson(response.get(), NavagationList.class);
                    // A body that parses to null or carries any code other than "00000" is handled
                    // like a failure.
                    if (navagationList != null && "00000".equals(navagationList.getCode())) {
                        if (navagationList.getData() != null && navagationList.getData().size() > 0) {
                            // Both pull states are finished with 0 when rows arrived and with 1 in
                            // every other branch, because the same call serves both refresh and
                            // load-more.
                            pullToRefreshLayout.refreshFinish(0);
                            pullToRefreshLayout.loadmoreFinish(0);
                            // Page 1 replaces the rows and later pages append to them: after page
                            // 1 and page 2 of 20 rows each, the list holds 40.
                            if (index == 1) {
                                dataBeanList.clear();
                                dataBeanList.addAll(navagationList.getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                dataBeanList.addAll(navagationList.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            pullToRefreshLayout.refreshFinish(1);
                            pullToRefreshLayout.loadmoreFinish(1);
                            // The no-data screen with the good-credit message appears only for
                            // page 1; an empty later page leaves the rows already shown.
                            if (index == 1) {
                                setErrorContent("您的信用良好\n暂无信用记录,请保持哦~");
                                setErrorImag(R.drawable.credit_good);
                                setViewType(StateViews.TYPE_NO_DATA);
                            }
                        }
                    } else {
                        pullToRefreshLayout.refreshFinish(1);
                        pullToRefreshLayout.loadmoreFinish(1);
                        if (index == 1) {
                            setErrorContent("您的信用良好\n暂无信用记录,请保持哦~");
                            setErrorImag(R.drawable.credit_good);
                            setViewType(StateViews.TYPE_NO_DATA);
                        }
                        // Undoes the load-more increment so the same page is requested next time;
                        // page 1 is never lowered below 1.
                        if (index > 1) index--;
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Network failures switch to the error state only on page 1, so rows already
                    // loaded stay visible when a later page fails.
                    if (index == 1) {
                        setErrorContent("加载失败..");
                        setErrorImag(R.drawable.ic_empty_order1);
                        setViewType(StateViews.TYPE_ERROR);
                    }
                    if (index > 1) index--;
                    pullToRefreshLayout.refreshFinish(1);
                    pullToRefreshLayout.loadmoreFinish(1);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    if (index == 1) {
                        setErrorContent("加载失败..");
                        setErrorImag(R.drawable.ic_empty_order1);
                        setViewType(StateViews.TYPE_ERROR);
                    }
                    if (index > 1) index--;
                    pullToRefreshLayout.refreshFinish(1);
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            });
        } else {
            pullToRefreshLayout.refreshFinish(1);
            pullToRefreshLayout.loadmoreFinish(1);
            if (index > 1) index--;
        }

    }

    @Override
    protected View getTopBar() {
        // Builds the title bar. The left icon closes the screen, and the right icon opens
        // WebActivity on the credit record agreement page, passing url, title and back_content as
        // Serializable extras.
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("信用管理")
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightImgRes(R.drawable.navagation_record_notice)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent = new Intent(NavagtionRecordActivity.this, WebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("url", "http://api.parking.example/client/easily_inpark/creditControl.html");
                        bundle.putSerializable("title", "信用记录管理协议");
                        bundle.putSerializable("back_content", "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                })
                .build().getTitleView();
    }

    @Override
    protected void reLoad() {
        // Retries by asking the layout to refresh again, the same path as the first load.
        pullToRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled detail screen, leaves the list as it is.
        if (Activity.RESULT_OK == resultCode) {
            pullToRefreshLayout.autoRefresh();
        }
    }
}
