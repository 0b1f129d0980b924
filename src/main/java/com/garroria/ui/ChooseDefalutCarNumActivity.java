/*
 * Shows the user's car plate numbers fetched from the server and returns the one the user taps to
 * the calling screen. initData reads the optional "info" extra and then calls getCarNum, and
 * onResume calls getCarNum again. A "00000" response is parsed with Gson into CarCardInfo and
 * passed to setCarList, which marks the chosen entries and refills the shared dataList behind the
 * adapter. A "10005" response shows a dialog whose two buttons both clear the stored login.
 * setChoose sends the tapped entry back with RESULT_OK, and the add-car button opens
 * AddCarListActivity.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.AddCarListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.DefalutCarNo;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 描述:选择默认车牌号
 */
@Route(path = "/ui/ChooseDefalutCarNumActivity")
public class ChooseDefalutCarNumActivity extends BaseActivity implements AddCarListAdapter.ChooseCarListener, Action1<View> {

    /**
     * ButterKnife.bind in onCreate fills these view fields through the generated binding, and they
     * stay null until then.
     */
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.addcar_ll)
    FrameLayout addcarLl;
      /**
       * Created on the first initAdapter call and reused after that, so the RecyclerView is set up
       * only once.
       */
      AddCarListAdapter adapter;
     /**
      * True only after a successful response with a non-empty list; it is passed to the add-car
      * screen as "haveCar".
      */
     boolean haveCarNo = false;
    /**
     * Kept in a field so a later "10005" response can dismiss the old dialog before showing a new
     * one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    /**
     * The plate the caller passed in, or null. When it is set, its carNo alone decides which entry
     * is marked chosen.
     */
    private DefalutCarNo.DataBean info;
    /**
     * The adapter and setChoose both read this one list, and setChoose indexes it by the tapped
     * row's position.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> dataList = new ArrayList<>();
    /**
     * Holds the most recent request. Each getCarNum call replaces it, and onDestroy cancels
     * whatever it holds.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_choosecarnum;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getIntentValue();
    }

    private void getIntentValue() {
        // The empty-state image is set before any request, so park_ll already shows it if the list
        // comes back empty.
        parkIv.setImageResource(R.mipmap.car_empty);
        // The extra is optional; when it is absent, info is null and selection falls back to each
        // entry's status.
        info = (DefalutCarNo.DataBean) getIntent().getSerializableExtra("info");
        getCarNum();
    }

    /**
     * 获取车牌号
     */
    private void getCarNum(){
        // The request is sent only when DataUtil.startLoginActivity() returns true; otherwise the
        // list keeps whatever it last showed.
        if(DataUtil.startLoginActivity()){
            // A TreeMap orders entries by key, so getSignMap receives loginIdentifier before
            // userId.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getCarNo((DataUtil.getSignMap(paramMap)))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {

                        @Override
                        public void onNext(Object object) {
                            // The body can be read only once, so it is read here into a single
                            // JSONObject that every branch below uses.
                            ResponseBody result = (ResponseBody) object;
                            try {
                                JSONObject jsonResult = new JSONObject(result.string());
                                // getString throws JSONException if "code" is missing, and that
                                // error is only printed below.
                                if(jsonResult.getString("code").equals("00000")){
                                    // The whole JSON is parsed again into CarCardInfo, and
                                    // setCarList then checks the code a second time.
                                    CarCardInfo o = new Gson().fromJson(jsonResult.toString(), CarCardInfo.class);
                                    setCarList(o);
                                }else if ("10005".equals(jsonResult.getString("code"))) {
                                    // Dismissing first means repeated "10005" responses, such as
                                    // one on each onResume, do not stack dialogs.
                                    if(csdDialogwithBtn!=null){
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    // The cancel button goes back to HomeActivity with CLEAR_TOP
                                    // and wipes isOrder, USER_ID, LOGIN_IND and the static user
                                    // fields.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent homeIntent = new Intent(mActivity, HomeActivity.class);
                                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(homeIntent);
                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null ;
                                        HomeApplication.loginIdentifierBean = null ;
                                    });
                                    // The re-login button does the same cleanup, adds the "login"
                                    // extra for HomeActivity and calls RegiesterPush.cancle again.
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent homeIntent = new Intent(mActivity, HomeActivity.class);
                                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        homeIntent.putExtra("login", "login");
                                        startActivity(homeIntent);
                                        SharedUtil.putString(mActivity,"isOrder","");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null ;
                                        HomeApplication.loginIdentifierBean = null ;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                }  else{
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                }
                            }   catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A network failure shows a reload message and leaves the current list
                            // untouched.
                            Loading.showMessage(mActivity,"加载失败,请重新加载");
                        }
                    });
        }
    }

    /**
     * 设置车牌
     * @param carCardInfo
     */
    final void setCarList(CarCardInfo carCardInfo) {
        if (carCardInfo.getCode().equals("00000")) {
            if (carCardInfo.getData() != null) {
                // Only a non-null, non-empty list takes this path, which hides the empty view.
                if((carCardInfo.getData().getCarNoList() != null && carCardInfo.getData().getCarNoList().size() > 0)){
                    haveCarNo = true;
                    parkLl.setVisibility(View.GONE);
                    // The same dataList object is cleared and refilled rather than replaced,
                    // because the adapter was given this instance.
                    dataList.clear();
                    dataList.addAll(carCardInfo.getData().getCarNoList());
                    // With info set, entries whose carNo equals info's are marked. For example,
                    // info "A" and list [A, B] marks only A. Without info, every entry with status
                    // "1" is marked.
                    if (info != null) {
                        for(int j =0 ;j<dataList.size();j++){
                            if(info.getCarNo().equals(dataList.get(j).getCarNo())){
                                dataList.get(j).setChoosed(true);
                            }
                        }
                    }else{
                        for (CarCardInfo.DataBean.CarNoListBean cardInfo  :dataList){
                            if("1".equals(cardInfo.getStatus())){
                                cardInfo.setChoosed(true);
                            }
                        }
                    }
                    initAdapter();
                }else{
                    haveCarNo = false;
                    dataList.clear();
                    initAdapter();
                    parkLl.setVisibility(View.VISIBLE);
                }
            } else {
                // When data is null the adapter is not touched, so rows from an earlier load stay
                // visible under the empty view.
                haveCarNo = false;
                parkLl.setVisibility(View.VISIBLE);
            }
        } else {
            haveCarNo = false;
            parkLl.setVisibility(View.VISIBLE);
            Loading.showMessage(mActivity,carCardInfo.getInfo());
        }
    }
    /**
     * adapter设置
     */
    private void initAdapter() {
        // The first call creates the adapter with mode 1 and attaches it. Later calls only push
        // the refilled list.
        if(adapter==null){
            adapter = new AddCarListAdapter(dataList,1);
            setRecyAdapter(adapter);
        }else{
            adapter.updateDatas(dataList);
        }
        // The listener is set again on every call, and taps arrive at setChoose.
        adapter.setChooseCarListener(this);
    }

    private void setRecyAdapter(AddCarListAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        refreshRv.setAdapter(adapter);
        adapter.openLoadAnimation(2);
    }

    @Override
    protected void initListener() {
        // Clicks on these three views are routed to call(View).
        RxViewHelper.clicks(this, commonBack,addcarLl,commonRightTv);
    }

    @Override
    protected void initView() {
        commonTitle.setText("选择车牌");
        commonRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

      @Override
    public void setChoose(int position) {
          // The entry goes back under the same "info" key this screen reads on entry, so the
          // caller can pass it back next time.
          Intent intent = new Intent();
          intent.putExtra("info", dataList.get(position));
          setResult(RESULT_OK, intent);
          this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a car added in AddCarListActivity appear when the user
        // returns.
        getCarNum();
    }

    @Override
    public void call(View view) {
        if(view == commonBack){
            // The back button sets no result, so the caller receives a cancelled result.
            finish();
        }else if(view == addcarLl){
            // The add-car screen receives type "1", isShowDialog "1" and whether the user already
            // has a car.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("isShowDialog","1");
            bundle.putBoolean("haveCar", haveCarNo);
            Loading.jumpActivity("/ui/AddCarListActivity", bundle, 0,mActivity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request stops its callback from touching views after the activity
        // is destroyed.
        if(subscribe != null && !subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
