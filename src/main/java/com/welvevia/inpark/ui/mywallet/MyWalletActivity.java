/*
 * Shows the signed-in user's balance and coupon count and acts as a menu for the wallet's
 * sub-screens. onCreate binds the views and calls initView, which marks the content state and
 * sends one GET with the user's id and login identifier; onNetWorkResponse parses the reply and
 * fills both text views. onClick maps each row id to a destination, and onActivityResult repeats
 * the request when the balance or coupon screen returns RESULT_OK, so the figures refresh after a
 * change. Binding must happen before askHttp because the response handler writes to the bound text
 * views.
 */
package com.welvevia.inpark.ui.mywallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.mywallet.UserBalanceInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.garroria.ui.GetCouponActivity;
import com.welvevia.inpark.ui.report.ReportActivity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_my_wallet_yuan)
    TextView tvMyWalletYuan;
    @BindView(R.id.tv_my_wallet_parking_ticket)
    TextView tvMyWalletParkingTicket;

    /**
     * Set in onCreate; askHttp dereferences it, so the request can only be sent after onCreate has
     * run.
     */
    private MyApplication myApplication;


    /**
     * Used by the response handler to map the whole reply onto UserBalanceInfo.
     */
    Gson gson = new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding has to follow setContentView, since each lookup searches the layout inflated
        // there.
        ButterKnife.bind(this);

        myApplication= MyApplication.getInstance();
        initView();
    }

    private void initView() {
        // Shows the content view straight away rather than a loading state; the numbers fill in
        // when the reply arrives.
        setViewType(StateViews.TYPE_CONTENT);
        askHttp();

    }

    @Override
    protected View getTopBar() {
        View titleView = new T_Style_1_Factory.Builder(this)
                .setCenterString("我的钱包")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build().getTitleView();

        return titleView;
    }
    /**
     * Left empty, so the base class's reload action has no effect on this screen.
     */
    @Override
    protected void reLoad() {

    }
    @OnClick({R.id.ll_my_wallet_yuan,R.id.ll_my_wallet_parking_ticket,R.id.ll_my_wallet_tixian,R.id.ll_my_wallet_password,R.id.report_detail,R.id.get_parking_card,R.id.rent_record_ll})
    public void onClick(View view){
        Intent intent = null;
        // Each row id picks a destination; only the balance (1001) and coupon (2222) screens are
        // started for a result, and onActivityResult refreshes only on those two codes.
        switch (view.getId()){
            case R.id.ll_my_wallet_yuan:
                intent = new Intent(this,BalanceActivity.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.ll_my_wallet_parking_ticket:
                intent = new Intent(this,CouponsActivity.class);
                // The coupon list receives its type as the string "0", not as an int extra.
                intent.putExtra("type","0");
                startActivityForResult(intent,2222);
                break;
            case R.id.get_parking_card:
                intent = new Intent(this,GetCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_wallet_tixian:
                intent = new Intent(this,AccountManageActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_wallet_password:
                intent = new Intent(this,PassswordManageActivity.class);
                startActivity(intent);
                break;
            case R.id.rent_record_ll:
                intent = new Intent(this,RentRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.report_detail:
               intent = new Intent(this,ReportActivity.class);
               startActivity(intent);
            default:
                break;
        }
    }

    public void askHttp(){
        // With no logged-in user nothing is sent and both text views keep whatever the layout
        // shows.
        if (myApplication.getUserInfo()!= null){
            Map<String,String> params = new HashMap<>();
            params.put("userId",myApplication.getUserInfo().getUserId());
            params.put("loginIdentifier",myApplication.getUserInfo().getLoginIdentifier());
            // The what value 0 tags this request; onSuccess only acts when what is 0.
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, "https://api.service.example/client_new/user/account/getAccountInfo",params, RequestMethod.GET,onNetWorkResponse);
        }

    }
    NetWorkStringRequest.OnNetWorkResponse onNetWorkResponse = new NetWorkStringRequest.OnNetWorkResponse() {
        @Override
        public void onSuccess(int what, Response<String> response) {
            JSONObject object = null;
            try {
                // If the body is not valid JSON, object stays null and both branches below are
                // skipped, so the screen shows neither data nor an error.
                object = new JSONObject(response.get());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (what){
                case 0:
                    try {
                        // Only code "00000" counts as success, and the body is then parsed a
                        // second time with Gson for the typed balance fields; for example, a reply
                        // with code "10002" and info "x" goes to the else branch and shows the
                        // toast "x". A missing "code" key throws and lands in the catch below.
                        if (object !=null&&object.getString("code").equals("00000")){
                            UserBalanceInfo.DataBean.UserBalanceBean userBalanceBean = gson.fromJson(response.get(),UserBalanceInfo.class).getData().getUserBalance();
                            // A missing userBalance object leaves both text views unchanged.
                            if (userBalanceBean != null){
                                userBalanceBean.getUserBalance();
                                tvMyWalletYuan.setText(userBalanceBean.getUserBalance());
                                tvMyWalletParkingTicket.setText(userBalanceBean.getCouponCount());
                            }

                        }else if (object != null) {
                            // getString throws if "info" is absent; the catch below then swallows
                            // it and no toast appears.
                            showToast(object.getString("info"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any failure reported by the request layer shows a fixed network-error toast and
            // leaves the figures as they were.
            showToast("网络错误");
        }

        @Override
        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
            // A response code the request layer treats as an error shows a fixed server-error
            // toast instead of parsing the body.
            showToast("服务器异常");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled return skips the refresh: backing out of the balance screen sends no
        // request, while RESULT_OK with request code 1001 reloads both figures.
        if(resultCode == RESULT_OK){
            switch (requestCode) {

                case 1001:
                    askHttp();
                    break;
                case 2222:
                    askHttp();
                    break;
            }
        }

    }
}
