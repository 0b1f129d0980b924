/*
 * Shows the user's monthly rental payment history as a paged pull-to-refresh list, and lets the
 * user delete a record or pick records to invoice. requestRentPayRecord fetches pages of count
 * records into parkingSpaceList, with index naming the page. Pull-down resets to page 1, pull-up
 * advances it, and any failed load of page 2 or later steps index back. The title bar's right text
 * view doubles as a mode switch between browsing, selecting and handing off to InvoiceActivity;
 * the select-all box and item taps keep it, the count and the total in step. Deleting fetches a
 * one-time token first, then posts the deletion with it.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.mywallet.RentRecordItemAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.rent.RentRecordListBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.rentspace.InvoiceActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包月记录界面
 */

public class RentRecordActivity extends BaseActivity {

    /**
     * Right-hand label of the title bar, found in getTopBar. Its text ("开发票", "取消" or "下一步") is
     * the state that rightClick branches on, so each place that changes the selection also sets
     * it.
     */
    private TextView tv_right1;

    /**
     * Pull-to-refresh container whose pullable view is the record list. Pull-up starts disabled in
     * initData and is turned on by a refresh or by reLoad.
     */
    @BindView(R.id.rent_record_pull)
    PullToRefreshLayout rent_recordRv;
    //开发票布局
    @BindView(R.id.choose_record_ll)
    LinearLayout choose_recordLl;
    /**
     * Select-all box. Its listener skips its work once whenever ifChoosedByPress has been set
     * false just before a programmatic change.
     */
    @BindView(R.id.all_choosed)
    CheckBox allChoosed;
    @BindView(R.id.choosed_money)
    TextView choosedMoney;
    @BindView(R.id.choosed_number)
    TextView chooseNumber;

    /**
     * List view taken from rent_recordRv rather than bound by id.
     */
    WrapRecyclerView mWrapRecyclerView;

    private RentRecordItemAdapter mAdapter; //适配器

    /**
     * True until the first list response or failure; the blocking loading indicator is shown and
     * dismissed only while it holds.
     */
    private boolean isFirstEnter = true; //是否第一次进入
    private SVProgressHUD mSVProgressHUD; // loading
    private MyApplication myApplication;

    /**
     * 1-based page number sent as the index parameter. It is raised before a load-more request and
     * lowered again when that request fails, so after a failure it points back at the last page
     * that loaded.
     */
    private int index = 1;
    /**
     * Page size sent as count; a load-more page shorter than this ends paging.
     */
    private int count = 20;

    /**
     * False means the next select-all change came from code, not from the user, so the listener
     * should only reset this flag and leave the selections alone.
     */
    private boolean ifChoosedByPress = true;

    /**
     * Backing list shared with the adapter. initRecyclerView creates it before the first request
     * is sent.
     */
    private List<RentRecordListBean.DataBean> parkingSpaceList; //包月记录列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_record);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding must run before initData, which uses the bound views immediately.
        ButterKnife.bind(this);
        mSVProgressHUD = new SVProgressHUD(this);
        myApplication = MyApplication.getInstance();
        initData();

    }

    private void initData() {
        //开发票的全选
        allChoosed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A programmatic toggle from the item-tap handler. The listener consumes the flag
                // and keeps the selections that handler already set.
                if(!ifChoosedByPress){
                    ifChoosedByPress = true;
                }else{
                    // Select-all marks only records with isInvoice "0" and sums their payAmount.
                    // For example, amounts 10, 20 and 5, where the 5 record's isInvoice is not
                    // "0", give number 2 and money 30.0.
                    if(isChecked){
                        int number = 0;
                        double money = 0;
                        for(RentRecordListBean.DataBean data:parkingSpaceList){
                            if("0".equals(data.getIsInvoice())){
                                data.setChoosed(true);
                                number += 1;
                                money += data.getPayAmount();
                            }
                        }
                        // The label becomes "下一步" only when something invoiceable is selected,
                        // which routes the next title tap to the invoice hand-off.
                        if(number > 0){
                            tv_right1.setText("下一步");
                        }else{
                            tv_right1.setText("取消");
                        }
                        setChoosedText(number,money);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        // Unchecking clears every record, invoiceable or not, and resets the
                        // summary to zero.
                        for(RentRecordListBean.DataBean data:parkingSpaceList){
                            data.setChoosed(false);
                        }
                        setChoosedText(0,0);
                        tv_right1.setText("取消");
                        mAdapter.notifyDataSetChanged();
                    }



                }


            }
        });


        // Load-more stays off until a refresh or reLoad turns it on.
        rent_recordRv.setPullUpEnable(false);
        rent_recordRv.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts from page 1 and re-enables the load-more that a short last
                // page may have disabled. The summary text is zeroed, but the records' choosed
                // flags are not touched here.
                rent_recordRv.setPullUpEnable(true);
                index = 1;
                setChoosedText(0,0);
                requestRentPayRecord();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced first so the request asks for the next page; every failure
                // path undoes this.
                index++;
                requestRentPayRecord();
            }
        });
        // The pullable child is cast to WrapRecyclerView and must be fetched before
        // initRecyclerView configures it.
        mWrapRecyclerView = (WrapRecyclerView) rent_recordRv.getPullableView();
        initRecyclerView();
        //请求网络数据
        requestRentPayRecord();
    }

    //设置发票选择后文字
    private void setChoosedText(int number,double money){
        // Money is concatenated as a double, so 30 shows as "30.0".
        chooseNumber.setText(number + "个记录,");
        SpannableString builder = new SpannableString("共" + money + "元");
        // Colours everything between the first and last characters. For "共30.0元" (length 6) the
        // span covers 1 to 5, which is "30.0".
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(RentRecordActivity.this,R.color.text_yellow)),
                1,builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        choosedMoney.setText(builder);
    }

    //请求网络
    private void requestRentPayRecord(){
        // The blocking indicator appears only for the first load; later loads rely on the pull
        // layout's own indicator.
        if(isFirstEnter){
            mSVProgressHUD.showWithStatus("加载中...");
        }
        //判断网络
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            // Without a network nothing is sent. The pull gesture is finished with 1, and a
            // pending load-more is rolled back so a retry asks for the same page.
            if(isFirstEnter){
                mSVProgressHUD.dismissImmediately();
            }
            MyToast.show(this,"请检查网络");
            if(index > 1){
                rent_recordRv.loadmoreFinish(1);
                index--;
            }else{
                rent_recordRv.refreshFinish(1);
            }
        } else {
            String url = "https://api.example/client_new/easily_inpark/rent/space/getRentHistoryList";
            Map<String, String> paramMap = new HashMap<>();
            // User id and login identifier come from the application's current user and are sent
            // with every request in this class.
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("index",index + "");
            paramMap.put("count",count + "");
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentRecordActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    // isFirstEnter is cleared on any success, so later loads no longer show the
                    // blocking indicator.
                    if(isFirstEnter){
                        mSVProgressHUD.dismissImmediately();
                    }
                    isFirstEnter = false;
                    Gson gson = new Gson();
                    RentRecordListBean parkingSpaceBean = null;
                    // Malformed JSON leaves the bean null, which gets the same handling as a
                    // missing body.
                    try{
                        parkingSpaceBean = gson.fromJson(response.get(),RentRecordListBean.class);
                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                    }
                    if(parkingSpaceBean != null){
                        // "00000" is the code this class treats as success on every endpoint it
                        // calls.
                        if("00000".equals(parkingSpaceBean.getCode())){
                            setViewType(StateViews.TYPE_CONTENT);
                            if(index == 1){
                                rent_recordRv.refreshFinish(0);
                                // An empty or null first page switches the screen to the no-data
                                // state instead of replacing the list.
                                if(parkingSpaceBean.getData() != null && parkingSpaceBean.getData().size() > 0){
                                    parkingSpaceList.clear();
                                    parkingSpaceList.addAll(parkingSpaceBean.getData());
                                }else{
                                    setErrorImag(R.drawable.no_empty_carspace);
                                    setErrorContent("暂无包月记录");
                                    setViewType(StateViews.TYPE_NO_DATA);
                                }
                            }else{
                                rent_recordRv.loadmoreFinish(0);
                                if(parkingSpaceBean.getData() != null){
                                    parkingSpaceList.addAll(parkingSpaceBean.getData());
                                }
                                // A page shorter than count, or no page at all, means the end was
                                // reached. For example, page 3 returning 12 of 20 turns load-more
                                // off until the next refresh.
                                if(parkingSpaceBean.getData() == null || parkingSpaceBean.getData().size() < count){
                                    rent_recordRv.setPullUpEnable(false);
                                }
                            }
                            // The adapter is handed the same list instance each time and then
                            // redrawn.
                            mAdapter.setParkingSpaceBeanList(parkingSpaceList);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // A non-success code on page 1 shows the no-data view; on a later page
                            // it only rolls the page back.
                            if(index == 1){
                                rent_recordRv.refreshFinish(1);
                                setErrorImag(R.drawable.no_empty_carspace);
                                setErrorContent("暂无包月记录");
                                setViewType(StateViews.TYPE_NO_DATA);
                            }else{
                                rent_recordRv.loadmoreFinish(1);
                                index--;
                            }
                        }
                    }else{
                        if(index == 1){
                            rent_recordRv.refreshFinish(1);
                            setErrorImag(R.drawable.no_empty_carspace);
                            setErrorContent("暂无包月记录");
                            setViewType(StateViews.TYPE_NO_DATA);
                        }else{
                            rent_recordRv.loadmoreFinish(1);
                            index--;
                        }
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // refreshFinish(1) runs even when a load-more fails. When paging, the
                    // load-more indicator is also finished and index is rolled back.
                    rent_recordRv.refreshFinish(1);
                    if(index > 1){
                        rent_recordRv.loadmoreFinish(1);
                        index--;
                    }
                    if (isFirstEnter) {
                        Handler handler = new Handler();
                        // The failure message is posted 500 ms later, after the loading indicator
                        // is dismissed, and only on the first load.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        },500);

                        isFirstEnter = false;
                    }
                }

                @Override
                public void onResponseCodeError(int responseCodeError, int what, Response<String> response) {
                    // HTTP status errors are handled exactly like transport failures.
                    rent_recordRv.refreshFinish(1);
                    if(index > 1){
                        rent_recordRv.loadmoreFinish(1);
                        index--;
                    }
                    if (isFirstEnter) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        },500);

                        isFirstEnter = false;
                    }
                }
            });
        } }


    //初始化列表数据
    private void initRecyclerView() {
        // The list is created before any request or tap can reach the listeners that read it.
        parkingSpaceList = new ArrayList<>();
        mWrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mWrapRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new RentRecordItemAdapter(this);
        mWrapRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClicklistener(new OnItemClicklistener() {

            @Override
            public void OnItemAddlickListener(int postion, View view) {//选择记录事件
                // Tapping a record's selector flips its choosed flag. The whole list is then
                // recounted rather than adjusted, so number and money always match the flags of
                // the invoiceable records.
                if(parkingSpaceList.get(postion).isChoosed()){
                    parkingSpaceList.get(postion).setChoosed(false);
                }else{
                    parkingSpaceList.get(postion).setChoosed(true);
                }
                int number = 0;
                double money = 0;
                for(RentRecordListBean.DataBean data:parkingSpaceList){
                    if("0".equals(data.getIsInvoice()) && data.isChoosed()){
                        number += 1;
                        money += data.getPayAmount();
                    }
                }
                if(number > 0){
                    tv_right1.setText("下一步");
                }else{
                    tv_right1.setText("取消");
                }

                // Keeps the select-all box in step: unchecked once any record is left uncounted,
                // checked when the count equals the full list size. ifChoosedByPress is lowered
                // first so the listener neither redoes nor undoes the selection.
                if(number < parkingSpaceList.size()){
                    if(allChoosed.isChecked()){
                        ifChoosedByPress = false;
                        allChoosed.setChecked(false);
                    }
                }else if(number == parkingSpaceList.size()){
                    if(!allChoosed.isChecked()){
                        ifChoosedByPress = false;
                        allChoosed.setChecked(true);
                    }
                }
                setChoosedText(number,money);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void OnItemDeietelickListener(int postion, View view) {
                // Records with isInvoice "0" get an extra warning that deleting them gives up
                // invoicing them.
                if("0".equals(parkingSpaceList.get(postion).getIsInvoice())){
                    showDialog("删除订单后将不能恢复,您将不能再开这些订单的发票",parkingSpaceList.get(postion));
                }else{
                    showDialog("删除订单后将不能恢复",parkingSpaceList.get(postion));
                }
            }

            @Override
            public void OnItemClickListener(int postion, View view) {
                // Plain item taps open RecordDetailActivity, keyed by the record's rentOrderId.
                Intent intent = new Intent(RentRecordActivity.this,RecordDetailActivity.class);
                intent.putExtra("rentOrderId",parkingSpaceList.get(postion).getRentOrderId());
                startActivity(intent);
            }
        });
    }

    /**
     * Confirmation dialog shared by both delete warnings. Only the confirm button starts the
     * token-then-delete sequence for data.
     */
    private void showDialog(String content,RentRecordListBean.DataBean data){
        CustomNewDialog dialogwithBtn = new CustomNewDialog(RentRecordActivity.this
                , content, R.drawable.dialog_top6, "取消", "确定", true, true, false, false);
        dialogwithBtn.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogwithBtn.dismiss();
            }
        });
        dialogwithBtn.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogwithBtn.dismiss();
                getOnceToken(data);
            }
        });
        dialogwithBtn.show();
    }

    /**
     * First step of deletion: asks the server for a one-time token and passes it, with the record,
     * to deleteRentOrder. The "删除中..." indicator shown here is dismissed by whichever step ends
     * the chain.
     */
    private void getOnceToken(RentRecordListBean.DataBean data) {
        mSVProgressHUD.showWithStatus("删除中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.example/client_new/easily_inpark/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentRecordActivity.this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        // getString throws when onceToken is absent, so a reply without a token
                        // stops the chain in the catch below.
                        String onceToken = jsonObject.getString("onceToken");
                        deleteRentOrder(onceToken,data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSVProgressHUD.dismissImmediately();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                }

                @Override
                public void onResponseCodeError(int responseCodeError, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                }
            });
        } }

    /**
     * Second step of deletion: posts the record id with the one-time token. The record is removed
     * locally only after the server reports "00000", and the server's info text is toasted either
     * way.
     */
    private void deleteRentOrder(String onceToken,RentRecordListBean.DataBean data){
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this,"请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.example/client_new/easily_inpark/rent/space/delRentHistory";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId",myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("id",data.getId());
            paramMap.put("onceToken",onceToken);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(RentRecordActivity.this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        if("00000".equals(jsonObject.optString("code"))){
                            MyToast.show(RentRecordActivity.this,jsonObject.optString("info"));
                            // Removal uses object equality. The contains check makes this step do
                            // nothing when the record is no longer in the list.
                            if(parkingSpaceList.contains(data)){
                                parkingSpaceList.remove(data);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else{
                            MyToast.show(RentRecordActivity.this,jsonObject.optString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(RentRecordActivity.this,"网络异常");
                }

                @Override
                public void onResponseCodeError(int responseCodeError, int what, Response<String> response) {
                    mSVProgressHUD.dismissImmediately();
                    MyToast.show(RentRecordActivity.this,"服务器异常");
                }
            });
        } }

    @Override
    protected View getTopBar() {

        // Builds the title bar with a back button and a right-hand label that starts as "开发票";
        // rightClick treats that label's text as the screen's mode.
        View view = new T_Style_2_Factory.
                Builder(this).setCenterString("包月记录").setLeftImgRes(R.drawable.back_chevron).setRightString("开发票").setCallBack(new Style_2_Callback() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick(View view) {
                // "开发票" enters selection mode: it shows the invoice bar, tells the adapter to show
                // selectors and disables pull-down while selecting.
                if("开发票".equals(tv_right1.getText().toString())){
                    choose_recordLl.setVisibility(View.VISIBLE);
                    tv_right1.setText("取消");
                    mAdapter.setInInvoice(true);
                    mAdapter.notifyDataSetChanged();
                    rent_recordRv.setPullDownEnable(false);
                }else if("取消".equals(tv_right1.getText().toString())){
                    choose_recordLl.setVisibility(View.GONE);
                    tv_right1.setText("开发票");
                    mAdapter.setInInvoice(false);
                    mAdapter.notifyDataSetChanged();
                    rent_recordRv.setPullDownEnable(true);
                }else{
                    // Any other text ("下一步") collects the selected invoiceable records. For
                    // example, ids 7 and 9 with amounts 30 and 15 build "7,9,", which is trimmed
                    // to "7,9", with money 45.0.
                    String ids = "";
                    double money = 0;
                    for(RentRecordListBean.DataBean data:parkingSpaceList){
                        if("0".equals(data.getIsInvoice()) && data.isChoosed()){
                            ids += data.getId() + ",";
                            money += data.getPayAmount();
                        }
                    }
                    if(!TextUtils.isEmpty(ids)){
                        ids = ids.substring(0,ids.length()-1);
                    }
                    //跳转
                    Intent intent = new Intent(RentRecordActivity.this,InvoiceActivity.class);
                    intent.putExtra("ids",ids);
                    intent.putExtra("money",money);
                    // The result comes back in onActivityResult under INVOICE_REQUEST.
                    startActivityForResult(intent,Constants.INVOICE_REQUEST);
                }
            }
        }).build().getTitleView();
        // The label is looked up in the built view so the rest of the class can read and set its
        // text.
        tv_right1 = (TextView) view.findViewById(R.id.tv_right1);
        return view;
    }

    @Override
    protected void reLoad() {
        // Retry from the error state: restarts at page 1 with load-more allowed.
        rent_recordRv.setPullUpEnable(true);//恢复上拉加载功能
        index = 1;
        requestRentPayRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful invoice resets the screen to browse mode and reloads the list.
        if(requestCode == Constants.INVOICE_REQUEST && resultCode == RESULT_OK){
            choose_recordLl.setVisibility(View.GONE);
            rent_recordRv.setPullDownEnable(true);
            // Unchecking here runs the select-all listener, which clears every choosed flag and
            // sets the label to "取消". That is why the label is set to "开发票" afterwards.
            if(allChoosed.isChecked()){
                allChoosed.setChecked(false);
            }
            tv_right1.setText("开发票");
            mAdapter.setInInvoice(false);
            setChoosedText(0,0);
            //再次请求数据
            rent_recordRv.autoRefresh();
        }
    }
}
