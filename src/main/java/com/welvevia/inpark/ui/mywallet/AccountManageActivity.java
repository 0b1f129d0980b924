/*
 * Lists the user's withdrawal accounts from the server and lets the user pick a default account or
 * delete accounts in edit mode; AddAccountActivity handles adding and editing. Three requests
 * share one response callback, told apart by the what value: 0 fetches the list, 1 sets the
 * default, 2 deletes. Each account has a server status and a temporary status. Tapping a row in
 * edit mode changes only the temporary status, and pressing done sends set-default for the row
 * whose temporary status is "1" but differs from its status. mPosition and mPosition1 carry row
 * indices from the click to the response handler.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.util.GsonControl;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.CashAccountAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManageActivity extends BaseActivity {

    @BindView(R.id.lv_cash)
    WrapRecyclerView lvCash;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;              //提示框
    /**
     * Replaced wholesale by each successful fetch; the adapter is rebuilt from it in
     * askHttpSuccess.
     */
    private List<WdAccountInfo.WithdrawAccountBean> dataList = new ArrayList<>();
    private CashAccountAdapter adapter;
    private TextView rightTextView;
    /**
     * True while edit mode is active; set by the right button and cleared when leaving edit mode
     * locally or after a successful set-default.
     */
    private boolean state = false;
    private int mPosition; //要设为默认提现账户的position
    private int mPosition1; //用来记录要删除哪个dataList中的哪一个对象
    /**
     * Request codes that onActivityResult uses to tell add results from edit results; both trigger
     * a refetch.
     */
    private final int ADD_ACCOUNT = 1100;
    private final int EDIT_ACCOUNT = 1101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        initView();
    }

    private void initView() {
        askHttp();
    }

    /**
     * 获取提现账户
     */
    private void askHttp() {
        //请求网络
        Map<String, String> paramMap = new HashMap<>();
        // Every request carries the logged-in user's id and login identifier from the
        // application's user info.
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());

        // what = 0, so the response is handled by case 0 (list fetch).
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                0, "https://api.parking.example/client_new/easily_park/user/account/getWdAccount", paramMap, RequestMethod.GET,
                onNetWorkResponse);
    }

    /**
     * 设置默认提现
     */
    private void askHttpSetDefault(String withdrawId) {
        //请求网络
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("withdrawId", withdrawId);
        // what = 1, handled by case 1; mPosition must already point at the chosen row.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                1, "https://api.parking.example/client_new/easily_park/user/account/setAutoWdAccount", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 删除提现账户
     */
    private void askHttpDelete(String withdrawId) {
        //请求网络
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        paramMap.put("withdrawId", withdrawId);
        // what = 2, handled by case 2; mPosition1 must already point at the row being deleted.
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this,
                2, "https://api.parking.example/client_new/easily_park/user/account/delWdAccount", paramMap, RequestMethod.POST,
                onNetWorkResponse);
    }

    /**
     * 网络返回
     */
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // jsonResult stays null when the body is not JSON; every case then takes its error
            // branch, which shows the fallback message instead of the server's info.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0: //获取账户列表
                    try {
                        // Only a code of "00000" counts as success; any other code shows the
                        // server's info text and the no-data layout.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            dataList = GsonControl.getPerson(jsonResult.getString("data"),
                                    WdAccountInfo.class).getWithdrawAccount();
                            if (dataList != null && dataList.size() != 0) {
                                askHttpSuccess();
                                llNoData.setVisibility(View.GONE);
                            } else {
                                // An absent list is replaced by an empty one so later size()
                                // checks in the top-bar handler still work.
                                if (dataList == null) dataList = new ArrayList<>();
                                setViewType(StateViews.TYPE_CONTENT);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                            setViewType(StateViews.TYPE_CONTENT);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: //设置默认提现
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            // Closes the "正在提交..." HUD opened in rightClick before showing the
                            // result.
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showSuccessWithStatus(jsonResult.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                            // rightTextView was captured in rightClick, the only caller of
                            // askHttpSetDefault, so it is set by now.
                            rightTextView.setText("编辑");
                            // Commits the choice: every row is reset to status and temporary "0"
                            // and leaves edit mode, then the row at mPosition gets "1" for both.
                            // Example: statuses 1,0,0 with row 2 picked become 0,0,1.
                            for (int i = 0; i < dataList.size(); i++) {
                                dataList.get(i).setTemporaryStatus("0");
                                dataList.get(i).setStatus("0");
                                dataList.get(i).setEditType(true);
                            }
                            dataList.get(mPosition).setStatus("1");
                            dataList.get(mPosition).setTemporaryStatus("1");
                            state = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus(jsonResult != null ? jsonResult.getString("info") : "服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
                            setViewType(StateViews.TYPE_CONTENT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: //删除提现账户
                    try {
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            if (dataList != null && dataList.size() > 0) {
                                // Removes the row recorded at the delete click. Example: deleting
                                // index 1 of three rows leaves two rows, and the former index 2
                                // moves to index 1.
                                dataList.remove(mPosition1);
                                adapter.notifyDataSetChanged();
                                // Deleting the last account switches to the no-data layout.
                                if (dataList.size() <= 0) {
                                    setViewType(StateViews.TYPE_CONTENT);
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            showToast(jsonResult != null ? jsonResult.getString("info") : "服务器异常");
                            setViewType(StateViews.TYPE_CONTENT);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A failure in any of the three requests ends the same way: the HUD shows an error and
            // the no-data layout is made visible.
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("网络错误", SVProgressHUD.SVProgressHUDMaskType.Black);
            setViewType(StateViews.TYPE_CONTENT);
            llNoData.setVisibility(View.VISIBLE);

        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            mSVProgressHUD.dismissImmediately();
            mSVProgressHUD.showErrorWithStatus("服务器异常", SVProgressHUD.SVProgressHUDMaskType.Black);
            setViewType(StateViews.TYPE_CONTENT);
            llNoData.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Called after a non-empty fetch. Copying status into temporary status starts with no pending
     * change, so pressing done finds nothing to submit until a row is tapped. A new adapter and
     * layout manager are attached on each fetch.
     */
    private void askHttpSuccess() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setTemporaryStatus(dataList.get(i).getStatus());
        }
        adapter = new CashAccountAdapter(this, dataList);
        lvCash.setLayoutManager(new LinearLayoutManager(this));
        adapter.setCashAccountListener(new CashAccountAdapter.OnClickCashAccountListener() {
            @Override
            public void OnClickItem(View v, int position) {
            }

            @Override
            public void OnClickItemCompile(View v, int position) {  //进入编辑
                Intent intent = new Intent(getApplication(), AddAccountActivity.class);
                intent.putExtra("accountMessage", "edit");
                // The account is passed as Serializable with the "edit" mode; a RESULT_OK return
                // refetches through EDIT_ACCOUNT.
                intent.putExtra("dataInfo", (Serializable) dataList.get(position));
                startActivityForResult(intent, EDIT_ACCOUNT);
            }

            @Override
            public void OnClickItemDelete(View v, int position) {
                // The index is recorded before the request so case 2 knows which row to remove
                // once the server confirms.
                mPosition1 = position;
                askHttpDelete(dataList.get(position).getWithdrawId());
            }

            // Marks only the tapped row's temporary status as "1"; nothing is sent until done is
            // pressed.
            @Override
            public void OnClicksetDefalut(View v, int position) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setTemporaryStatus("0");
                }
                dataList.get(position).setTemporaryStatus("1");
                adapter.notifyDataSetChanged();
            }
        });
        lvCash.setAdapter(adapter);
        setViewType(StateViews.TYPE_CONTENT);
    }

    @Override
    protected View getTopBar() {
        return new T_Style_2_Factory.Builder(this)
                .setCenterString("提现管理")
                .setRightString("编辑")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        // The label view is captured here, which is how the set-default response
                        // can reset it to "编辑" later.
                        rightTextView = (TextView) view;
                        if (!state) {  //开始编辑
                            // With no accounts the button only shows a toast, and edit mode is not
                            // entered.
                            if (dataList.size() > 0) {
                                state = true;
                                rightTextView.setText("完成");
                                // editType is cleared on every row to enter edit mode and set back
                                // to true when edit mode ends.
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).setEditType(false);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                showToast("还没有提现账户,请先添加");
                            }
                        } else { //完成编辑
                            if (dataList.size() > 0) {
                                for (int i = 0; i < dataList.size(); i++) {
                                    // Finds the first row whose temporary status is "1" but whose
                                    // status differs. Example: statuses 1,0,0 with temporaries
                                    // 0,0,1 match at index 2. The method returns at once, so state
                                    // stays true until case 1 resets it.
                                    if ("1".equals(dataList.get(i).getTemporaryStatus()) &&
                                            !dataList.get(i).getStatus().equals(dataList.get(i).getTemporaryStatus())) { //设置默认提现
                                        mPosition = i;
                                        mSVProgressHUD.showWithStatus("正在提交...");
                                        askHttpSetDefault(dataList.get(i).getWithdrawId());
                                        return;
                                    } else {
                                        // Rows passed over here leave edit mode now; when a match
                                        // triggers the request, the response loop resets all rows
                                        // anyway.
                                        dataList.get(i).setEditType(true);
                                    }
                                }
                                // No pending default change, so edit mode ends locally without any
                                // request.
                                rightTextView.setText("编辑");
                                state = false;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .build().getTitleView();
    }

    /**
     * Retries the list fetch after a 500 ms delay.
     */
    @Override
    protected void reLoad() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                askHttp();
            }
        }, 500);
    }

    @OnClick({R.id.ll_no_data,R.id.iv_add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_data:  //无数据界面点击重新加载
                // Shows the loading state first, then refetches after 500 ms.
                setViewType(StateViews.TYPE_LOADING);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        askHttp();
                    }
                }, 500);
                break;
            case R.id.iv_add_account:
                Intent intent = new Intent(this,AddAccountActivity.class);
                intent.putExtra("accountMessage","add");
                startActivityForResult(intent,ADD_ACCOUNT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refetch; a cancelled add or edit leaves the list unchanged.
        // Posting with a 0 ms delay runs the reload on a later main-thread turn, after
        // onActivityResult returns.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ACCOUNT: //添加账户成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setViewType(StateViews.TYPE_LOADING);
                            askHttp();
                        }
                    }, 0);

                    break;
                case EDIT_ACCOUNT: //编辑账户成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setViewType(StateViews.TYPE_LOADING);
                            askHttp();
                        }
                    }, 0);
                    break;
            }
        }
    }
}
