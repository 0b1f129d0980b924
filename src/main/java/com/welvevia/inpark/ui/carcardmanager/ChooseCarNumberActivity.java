/*
 * Lets the user pick licence plates from their saved cars, either to hand the selection back to
 * the calling screen or to change the plates on a rent order. onCreate reads the mode, the
 * selection limit, any earlier selection and the order id from the intent, and initView then
 * fetches the user's plates, merging the earlier selection into the fetched list. Taps on the list
 * set or clear the isChoosed flag of entries in cardInfos, within the limit set by type. The Done
 * button either returns cardInfos as the result or, in modify mode, requests a one-time token and
 * then posts the chosen plates to modify the order.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.welvevia.inpark.adapter.ChooseCarNumAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.stopmmediately.AddCarCardActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车牌
 */
public class ChooseCarNumberActivity extends BaseActivity {

    /**
     * Not bound by ButterKnife; initView fills it from ptr's pullable view before the adapter is
     * attached.
     */
    WrapRecyclerView lv_card_manager;
    @BindView(R.id.lv_card_manager)
    PullToRefreshLayout ptr;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.choose_carnumber_notice)
    TextView chooseCarNumberNotice;
    private ChooseCarNumAdapter adapter;
    /**
     * Shared list behind the adapter and the Done button. It may start as the caller's list, is
     * replaced by each successful fetch and grows when a card is added. Selection is kept in each
     * entry's isChoosed flag.
     */
    private List<CarCardInfo.Data.CardInfo> cardInfos;
    private TextView textView;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /**
     * True until the first fetch answers, so the loading HUD and its error message appear only for
     * the initial load and not for later pull-to-refresh calls.
     */
    private boolean ifFirstEnter = true;
    private boolean isModify;//是否为修改车牌号 true-用于修改车牌号 false-用于选择车牌号
    private String rentOrderId;

    /**
     * 1->    可多选，最多3个
     * 2->    只能单选
     * 其它->  不限制
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the title text in getTopBar and the path the Done button takes read this flag.
        isModify = getIntent().getBooleanExtra("isModify",false);
        setContentView(R.layout.activity_car_card_manager);
        setViewType(StateViews.TYPE_CONTENT);
        // Must follow setContentView, since the bound views live in that layout, and must precede
        // initView, which uses ptr at once.
        ButterKnife.bind(this);
        setErrorContent("暂无车牌信息");
        // May be null when the caller sends no earlier selection; getUserCarNumber then preselects
        // from the server's status field instead.
        cardInfos = (List<CarCardInfo.Data.CardInfo>) getIntent().getSerializableExtra("choose_car_number");
        // Defaults to -1, which falls into the unlimited branch of the item click handler.
        type = getIntent().getIntExtra("type", -1);
        rentOrderId = getIntent().getStringExtra("rentOrderId");
        initView();
    }

    @Override
    protected View getTopBar() {
        View view = new T_Style_2_Factory.Builder(this)
                .setCenterString(isModify ? "修改车牌号" :"选择车牌")
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("完成")
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View v) {
                        if(isModify){
                            // Joins the chosen plate numbers with commas and drops the trailing
                            // comma, so chosen plates A and B give "A,B," and then "A,B". With
                            // none chosen the string stays empty and only a toast appears.
                            String carNumber="";
                            for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                                if(cardInfo.isChoosed()){
                                    carNumber=carNumber+cardInfo.getCarNo()+",";
                                }
                            }
                            if(!TextUtils.isEmpty(carNumber)){
                                carNumber=carNumber.substring(0,carNumber.length()-1);
                                getOnceToken(carNumber);
                            }else {
                                MyToast.show(ChooseCarNumberActivity.this,"请选择车牌号");
                            }
                        }else {
                            // Outside modify mode, the whole list, chosen flags included, goes
                            // back to the caller under the same extra key this screen reads in
                            // onCreate.
                            Intent intent = new Intent();
                            intent.putExtra("choose_car_number", (Serializable) cardInfos);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }).build().getTitleView();

        // The right button starts hidden and is shown only once cardInfos holds items, so
        // rightClick runs only after cardInfos holds a list.
        textView = (TextView) view.findViewById(R.id.tv_right1);
        textView.setVisibility(View.GONE);
        return view;
    }
    /**
     * 获取onceToken
     */
    private void getOnceToken(final String carNumber) {
        // First step of the modify flow. The HUD shown here stays up through modifyCarNumber and
        // is dismissed on every failure path in either request. The token from a parsed reply is
        // passed on together with the joined plate string.
        mSVProgressHUD.showWithStatus("修改中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://api.carlot.example/client_new/easily_carlot/sys/createOnceToken";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // A reply without an onceToken key throws JSONException, which ends the flow
                    // with the HUD dismissed and no message shown.
                    modifyCarNumber(jsonObject.getString("onceToken"), carNumber);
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
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
            }
        });
    }

    @Override
    protected void reLoad() {

    }

    private void initView() {
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        // Only pull-down refresh is used; it reloads the plate list through getUserCarNumber.
        ptr.setPullUpEnable(false);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getUserCarNumber();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        // The list view is the pullable child of ptr, so ptr must be bound before this cast.
        lv_card_manager = (WrapRecyclerView) ptr.getPullableView();
        initRecyclerView();
        getUserCarNumber();
    }

    private void initRecyclerView() {
        lv_card_manager.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChooseCarNumAdapter(this);
        adapter.setCashAccountListener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // Counts chosen entries before the tap is applied; each branch below decides from
                // this count and the tapped entry's current flag.
                int chooseNumber = 0;
                for (CarCardInfo.Data.CardInfo cardinfo : cardInfos) {//统计已选车牌数
                    if (cardinfo.isChoosed())
                        chooseNumber++;
                }
                // type 1: tapping an unchosen plate while others are chosen shows the limit notice
                // and selects it only if fewer than 3 are chosen, so with 3 chosen a fourth tap
                // changes nothing. A chosen plate is deselected, and with none chosen the tapped
                // plate is selected.
                if (type == 1) {
                    if (!cardInfos.get(position).isChoosed() && chooseNumber >= 1) {
                        chooseCarNumberNotice.setVisibility(View.VISIBLE);
                        chooseCarNumberNotice.setText("最多可绑定3个车牌，只允许任意一辆车在场内");
                        if (chooseNumber < 3) {
                            cardInfos.get(position).setChoosed(true);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (cardInfos.get(position).isChoosed()) {
                        cardInfos.get(position).setChoosed(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (cardInfos.get(position).isChoosed()) {
                            cardInfos.get(position).setChoosed(false);
                        } else {
                            cardInfos.get(position).setChoosed(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else if (type == 2) {
                    if (!cardInfos.get(position).isChoosed() && chooseNumber >= 1) {
                        chooseCarNumberNotice.setVisibility(View.VISIBLE);
                        chooseCarNumberNotice.setText("只能绑定一个车牌，只允许该车进出场");
                        for (CarCardInfo.Data.CardInfo cardinfo : cardInfos) {
                            cardinfo.setChoosed(false);
                        }
                        cardInfos.get(position).setChoosed(true);
                        adapter.notifyDataSetChanged();
                    } else if (!cardInfos.get(position).isChoosed()) {
                        if (cardInfos.get(position).isChoosed()) {
                            cardInfos.get(position).setChoosed(false);
                        } else {
                            cardInfos.get(position).setChoosed(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (cardInfos.get(position).isChoosed()) {
                        cardInfos.get(position).setChoosed(false);
                    } else {
                        cardInfos.get(position).setChoosed(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lv_card_manager.setAdapter(adapter);
    }

    @OnClick(R.id.iv_add_card)
    public void onClick() {
        Intent intent = new Intent(this, AddCarCardActivity.class);
        // Request code 1002 is the one onActivityResult checks before appending the new card.
        startActivityForResult(intent, 1002);
    }
    /**
     * 获取个人车牌信息
     */
    private void getUserCarNumber() {
        if (ifFirstEnter)
            mSVProgressHUD.showWithStatus("获取车牌信息...");
        // Without a network, the refresh is ended with 1, as on the failure paths, and the
        // first-load HUD is dismissed.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            ptr.refreshFinish(1);
            MyToast.show(this, "请检查网络");
            if (ifFirstEnter)
                if (mSVProgressHUD != null)
                    mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://api.carlot.example/client_new/easily_carlot/user/getCarNo";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                // The success path ends the refresh with 0 and clears ifFirstEnter before parsing,
                // so a later refresh shows no HUD even if this reply carries an error code.
                ptr.refreshFinish(0);
                if (ifFirstEnter)
                    mSVProgressHUD.dismissImmediately();
                ifFirstEnter = false;
                Gson gson = new Gson();
                CarCardInfo carCardInfo = gson.fromJson(response.get(), CarCardInfo.class);
                // Only the code "00000" with a non-empty car list fills the adapter. Any other
                // code, missing data or an empty list shows empty_view and leaves cardInfos and
                // the adapter as they were.
                if ("00000".equals(carCardInfo.getCode())) {
                    if (carCardInfo.getData() != null) {
                        if (carCardInfo.getData().getCarInfo() != null && carCardInfo.getData().getCarInfo().size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            // When an earlier list exists, the fetched list replaces it but keeps
                            // its choices by plate number: earlier A chosen and B not, with A, B
                            // and C fetched, gives A chosen and B and C unchosen. Plates missing
                            // from the fetch are dropped.
                            if (cardInfos != null && cardInfos.size() > 0) {
                                List<CarCardInfo.Data.CardInfo> cardInfonew = carCardInfo.getData().getCarInfo();
                                for (CarCardInfo.Data.CardInfo newCardInfo : cardInfonew) {
                                    for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                                        if (cardInfo.getCarNo().equals(newCardInfo.getCarNo())) {
                                            if (cardInfo.isChoosed()) {
                                                newCardInfo.setChoosed(true);
                                            }
                                        }
                                    }
                                }
                                cardInfos = cardInfonew;
                            } else {
                                // Without an earlier list, entries whose status is 1 start chosen.
                                cardInfos = carCardInfo.getData().getCarInfo();
                                for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                                    if (cardInfo.getStatus() == 1) {
                                        cardInfo.setChoosed(true);
                                    }
                                }
                            }
                            // Shows the Done button now that cardInfos holds the fetched entries.
                            if (cardInfos.size() > 0) {
                                textView.setVisibility(View.VISIBLE);
                            } else {
                                textView.setVisibility(View.GONE);
                            }
                            adapter.setDataList(cardInfos);
                            adapter.notifyDataSetChanged();
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                ptr.refreshFinish(1);
                if (ifFirstEnter) {
                    // After 500 ms the loading HUD is dismissed, and after another 10 ms the error
                    // HUD is shown. Only the first load shows it; later failures only end the
                    // pull.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("获取车牌失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 10);
                        }
                    }, 500);
                }
                ifFirstEnter = false;
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                // Same handling as onFailed, for a reply whose response code is reported as an
                // error.
                ptr.refreshFinish(1);
                if (ifFirstEnter) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.showErrorWithStatus("获取车牌失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 10);
                        }
                    }, 500);
                }
                ifFirstEnter = false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The new card is appended to the list. When cardInfos is null, a new list is
            // created first.
            CarCardInfo.Data.CardInfo cardinfo = (CarCardInfo.Data.CardInfo) data.getSerializableExtra("carCard");
            if (cardinfo != null) {
                if (cardInfos == null)
                    cardInfos = new ArrayList<>();
                // When the list is empty before the add, the new card gets status 1, the value a
                // fresh fetch uses to preselect an entry.
                if(cardInfos.size()<=0)
                    cardinfo.setStatus(1);
                cardInfos.add(cardinfo);
                adapter.setDataList(cardInfos);
                adapter.notifyDataSetChanged();
                // The list has just grown, so the Done button shows and the empty view hides.
                if (cardInfos.size() > 0) {
                    textView.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 修改车牌号
     */
    private void modifyCarNumber(String onceToken, final String carNum) {
        // The HUD from getOnceToken is still showing; each exit from here dismisses it.
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
            return;
        }
        String url = "https://api.carlot.example/client_new/easily_carlot/rent/space/modifyOrder";
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", myApplication.getUserInfo().getUserId());
        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
        // rentOrderId is the value read from the intent in onCreate.
        paramMap.put("rentOrderId", rentOrderId);
        paramMap.put("onceToken", onceToken);
        paramMap.put("carNo",carNum);
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(this, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
                try {
                    JSONObject jsonObject=new JSONObject(response.get());
                    // On code "00000" the screen returns cardInfos, with the reply's data string
                    // under the key date, and closes. Otherwise it shows the reply's info text and
                    // stays open for another try.
                    if("00000".equals(jsonObject.optString("code"))){
                        MyToast.show(ChooseCarNumberActivity.this,"修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("choose_car_number", (Serializable) cardInfos);
                        intent.putExtra("date",jsonObject.optString("data"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        MyToast.show(ChooseCarNumberActivity.this,jsonObject.optString("info"));
                    }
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
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                mSVProgressHUD.dismissImmediately();
            }
        });
    }
}
