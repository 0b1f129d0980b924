/*
 * Shows a list of withdrawal accounts passed in by the caller and lets the user pick one,
 * returning the whole list with the chosen entry's status set to "1". The starting selection is
 * the first entry whose status is "1", remembered as mWithdrawId. Tapping the add button opens
 * AddAccountActivity, and an OK result shows the loading state and fetches the accounts again.
 * After that fetch, askHttpSuccess marks the remembered account as selected and refreshes the
 * adapter, while server errors, network errors and empty results show the empty-data layout.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.util.GsonControl;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.ChooseAccountAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAccountActivity extends BaseActivity {

    @BindView(R.id.lv_cash)
    WrapRecyclerView lvCash;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Replaced by the caller's list in initView and by the server's list after a fetch; the
     * adapter, the item click and askHttpSuccess all read this field.
     */
    private List<WdAccountInfo.WithdrawAccountBean> dataList = new ArrayList<>();
    private ChooseAccountAdapter adapter;
    private final int ADD_ACCOUNT = 1100;
    private MyApplication myApplication;
    /**
     * Set only from the incoming list; if no entry there has status "1" it stays empty, and
     * askHttpSuccess then matches by that empty id.
     */
    private String mWithdrawId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        ButterKnife.bind(this);
        this.myApplication = MyApplication.getInstance();
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        // Requires the caller to put a Parcelable ArrayList under "dataList", because the loop
        // below reads it directly.
        dataList = getIntent().getParcelableArrayListExtra("dataList");
        // Only the first entry with status "1" counts; for example, statuses 0, 1, 1 pick the
        // second entry's id.
        for (WdAccountInfo.WithdrawAccountBean bean : dataList){
            if ("1".equals(bean.getStatus())){
                mWithdrawId = bean.getWithdrawId();
                break;
            }
        }
        initListView();
    }

    private void initListView(){

        lvCash.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseAccountAdapter(getApplication(), dataList);
        lvCash.setAdapter(adapter);

        adapter.setOnItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // Clears every status before marking the tapped one, so exactly one entry is "1"
                // in the result; for example, tapping position 2 of three gives 0, 0, 1.
                for (int i = 0; i < dataList.size() ; i++){
                    dataList.get(i).setStatus("0");
                }
                dataList.get(position).setStatus("1");

                Intent intent = new Intent();
                // The caller gets back the full list, not just the chosen entry, under the same
                // "dataList" key it passed in.
                intent.putParcelableArrayListExtra("dataList", (ArrayList<? extends Parcelable>) dataList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ll_no_data, R.id.iv_add_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_account:
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("accountMessage","add");
                // The OK result comes back through ADD_ACCOUNT in onActivityResult, which then
                // fetches the accounts again.
                startActivityForResult(intent, ADD_ACCOUNT);
                break;
        }
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected View getTopBar() {
        T_Style_1_Factory t_style_1_factory = new T_Style_1_Factory.Builder(this)
                .setCenterString("选择账户")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build();
        return t_style_1_factory.getTitleView();
    }

    /**
     * Sends the user's id and login identifier as a GET with what = 0, the only case onSuccess
     * handles.
     */
    private void askHttp() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://service.example/client_new/easily_app/user/account/getWdAccount", paramMap, RequestMethod.GET, onNetWorkResponse);
    }

    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            // If the body is not valid JSON, jsonResult stays null, and the code below takes the
            // error branch with no toast and shows the empty layout.
            JSONObject jsonResult = null;
            try {
                jsonResult = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what) {
                case 0:
                    try {
                        // "00000" marks success; any other code shows the server's info message
                        // and the empty layout.
                        if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                            dataList = GsonControl.getPerson(jsonResult.getString("data"), WdAccountInfo.class).getWithdrawAccount();
                            if (dataList == null || dataList.size() == 0) {

                                setViewType(StateViews.TYPE_CONTENT);
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                // Must run after dataList is replaced, because it marks the new
                                // list and hands it to the adapter.
                                askHttpSuccess();
                                llNoData.setVisibility(View.GONE);

                            }
                        } else {
                            if (jsonResult != null) {
                                showToast(jsonResult.getString("info"));
                            }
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
            // Both failure callbacks leave the loading state that onActivityResult set and show
            // the empty layout.
            showToast("网络错误");
            setViewType(StateViews.TYPE_CONTENT);
            llNoData.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            showToast("服务器异常");
            setViewType(StateViews.TYPE_CONTENT);
            llNoData.setVisibility(View.VISIBLE);
        }
    };

    private void askHttpSuccess(){
        // Restores the selection by id, because the fetched list carries the server's statuses;
        // for example, with mWithdrawId "7" only the entry whose id is "7" becomes "1".
        for (int i = 0; i < dataList.size(); i++){
            if (mWithdrawId.equals(dataList.get(i).getWithdrawId())){
                dataList.get(i).setStatus("1");
            }else{
                dataList.get(i).setStatus("0");
            }
        }
        adapter.setDataList(dataList);
        adapter.notifyDataSetChanged();
        setViewType(StateViews.TYPE_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD_ACCOUNT:
                    // A zero delay still defers the loading state and the request until after
                    // onActivityResult returns, on the thread that created the Handler.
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
