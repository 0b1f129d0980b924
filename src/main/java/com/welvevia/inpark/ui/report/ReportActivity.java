/*
 * Shows the user's report records as a paged list in a pull-to-refresh recycler, fetched 20 at a
 * time from a remote endpoint. Tapping an item opens ReportDetailActivity with that item. The page
 * counter index is shared by every load path: refresh and reLoad reset it to 1, load-more raises
 * it, and the offline and error paths lower it again. A page-1 success replaces the list contents,
 * and later pages are appended to them. onCreate binds views before initPtr, because initPtr and
 * the initial fetch depend on ptrl.
 */
package com.welvevia.inpark.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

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
import com.welvevia.inpark.adapter.ReportAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.JubaoBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportActivity extends BaseActivity {
    /**
     * One-based page number, sent as the "index" parameter. It stays at 1 or above because every
     * rollback is guarded by index>1.
     */
    private int index=1;
    private MyApplication myApplication;
    /**
     * The adapter is built over this list. getAllReport clears and fills it in place, then calls
     * notifyDataSetChanged.
     */
    private ArrayList<JubaoBean.DataBean> mData;
    private ReportAdapter mAdapter;
    @BindView(R.id.report_refresh)
    PullToRefreshLayout ptrl;
    private WrapRecyclerView recycler_view;

    private SVProgressHUD mSVProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must run before initPtr, since ptrl is unset until the bind.
        ButterKnife.bind(this);
        myApplication= MyApplication.getInstance();
        setViewType(StateViews.TYPE_CONTENT);
        mSVProgressHUD = new SVProgressHUD(this);
        setErrorContent("暂无举报记录");
        initPtr();
    }
    private void initPtr(){
        ptrl.setPullUpEnable(true);
        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                ptrl.setPullUpEnable(true);
                index=1;
                getAllReport();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                index++;
                getAllReport();
            }
        });
        // recycler_view has to be assigned here, before initRecyclerView configures it and starts
        // the first fetch.
        recycler_view=(WrapRecyclerView) ptrl.getPullableView();
        initRecyclerView();
    }
    private void initRecyclerView(){
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mData=new ArrayList<>();
        mAdapter=new ReportAdapter(this,mData);
        mAdapter.setOnReportItemClickListener(new ReportAdapter.OnReportItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(ReportActivity.this,ReportDetailActivity.class);
                // The item is passed under the key "reportBean", which ReportDetailActivity reads
                // back. The cast fails at runtime if DataBean is not Serializable.
                intent.putExtra("reportBean",(Serializable) mData.get(position));
                startActivity(intent);
            }
        });
        recycler_view.setAdapter(mAdapter);
        // Only this first load shows the HUD. Each result path dismisses it, and pulls draw their
        // own indicator.
        mSVProgressHUD.showWithStatus("加载中...");
        getAllReport();
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("举报记录")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    @Override
    protected void reLoad() {
        // Resetting to 1 makes a successful response clear the list before filling it.
        index=1;
        getAllReport();
    }

    private void getAllReport(){
        // Offline, no request is sent; the pull is finished, any increment from onLoadMore is
        // rolled back, the toast is shown and the HUD dismissed.
        if (!NetWorkUtils.isNetworkAvailable(ReportActivity.this)) {
            // Both finish calls are made because either gesture may have triggered the fetch.
            // Success passes 0 and every other path passes 1.
            ptrl.refreshFinish(1);
            ptrl.loadmoreFinish(1);
            // For example, load-more raises index from 2 to 3, and going offline brings it back to
            // 2, so the next pull requests page 3 again.
            if (index>1){
                index--;
            }
            MyToast.show(ReportActivity.this, "请检查网络");
            if (mSVProgressHUD != null) {
                mSVProgressHUD.dismissImmediately();
            }
        }else {
            String url="https://service.example/client_new/easily_inpark/user/account/getCatchList";
            Map<String,String> paramMap=new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            // The page number and the fixed page size of 20 are sent as strings.
            paramMap.put("index",""+index);
            paramMap.put("count","20");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(ReportActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    Gson gson=new Gson();
                    JubaoBean jubaoBean=gson.fromJson(response.get(),JubaoBean.class);
                    // Only a parsed body whose code equals "00000" counts as success. A null parse
                    // falls into the else branch.
                    if (jubaoBean!=null && "00000".equals(jubaoBean.getCode())){
                        ptrl.refreshFinish(0);
                        ptrl.loadmoreFinish(0);
                        // With three pages loaded (60 items), a refresh clears all 60 before
                        // adding the fresh first page.
                        if (index==1){
                            mData.clear();
                        }
                        if (jubaoBean.getData()!=null){
                            mData.addAll(jubaoBean.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }else {
                        ptrl.refreshFinish(1);
                        ptrl.loadmoreFinish(1);
                        // A non-success on the first page switches to the no-data state. On later
                        // pages it shows the server's info and stops further load-more until the
                        // next refresh.
                        if (index==1){
                            setViewType(StateViews.TYPE_NO_DATA);
                        }else {
                            if (jubaoBean!=null){
                                MyToast.show(ReportActivity.this,jubaoBean.getInfo());
                            }
                            ptrl.setPullUpEnable(false);
                        }
                    }
                }
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // A transport failure rolls back the page just like the offline case, then
                    // shows the error through the HUD.
                    ptrl.refreshFinish(1);
                    ptrl.loadmoreFinish(1);
                    showError("获取失败");
                    if (index>1){
                        index--;
                    }
                }
                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    ptrl.refreshFinish(1);
                    ptrl.loadmoreFinish(1);
                    showError("获取失败");
                    if (index>1){
                        index--;
                    }
                }
            });
        }
    }
    /**
     * After 500 ms it dismisses the HUD, and 10 ms later it shows info as an error status with a
     * black mask. Both Handlers are created on the calling thread's looper.
     */
    private void showError(final String info){
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        mSVProgressHUD.dismissImmediately();
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        mSVProgressHUD.showErrorWithStatus(info, SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 10);
                    }
                }, 500);
    }
}
