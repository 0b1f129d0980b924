/*
 * Runs a city picker screen: it starts an AMap location request and fetches a city list from the
 * server at the same time, then shows the located city in a header text and the list in a
 * RecyclerView. GetCity sends the request, parses the JSON reply with Gson and hands the cities to
 * setDataList. setDataList puts copies of the first three cities on top as hot cities, groups the
 * rest by their toUpper key, sorts them and binds the adapter. Tapping a row returns city, lat and
 * lng with RESULT_OK and finishes the activity. onDestroy stops the location client and cancels
 * the pending request.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.ChooseCityAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.ChooseCity;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * @function :选择城市的界面
 */
@Route(path = "/ui/ChooseCityActivity")
public class ChooseCityActivity extends BaseActivity implements AMapLocationListener , Action1<View> {

    @BindView(R.id.common_back)
    ImageView commonBack;                                                                   //返回按钮
    @BindView(R.id.common_title)
    TextView commonTitle;                                                                   //标题
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;                                                                //右侧的图标
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;                                                                 //右侧的文字
    @BindView(R.id.common_line)
    TextView commonLine;                                                                    //线
    @BindView(R.id.common_fl)
    FrameLayout commonFl;                                                                   //整个的布局页面

    @BindView(R.id.choosecity_city)
    TextView choosecityCity;                                                                //当前的定位城市显示
    @BindView(R.id.choosecity_rv)
    RecyclerView choosecityRv;                                                              //城市列表


    /**
     * Started in initLocation and stopped in onDestroy. Once isFirstLocation is false, onLocationChanged
     * ignores every further fix.
     */
    AMapLocationClient    locationClient = null;
    /**
     * Used only to configure locationClient in initLocation, where it is set to high accuracy and
     * a 2000 ms interval.
     */
    AMapLocationClientOption locationOption = null;
    /**
     * Set to false only when a successful fix carries a non-empty city. Failed fixes and fixes
     * with an empty city leave it true, so a later fix can still replace the fallback text.
     */
    private boolean isFirstLocation=true;                                                   //是否为第一次定位
    /**
     * After setDataList this list holds the merged entries, whose city, lat, lng and toUpper
     * fields can be comma-joined values from several cities.
     */
    List<ChooseCity.DataBean.CitysBean> citysBeanList = new ArrayList<>();                  //接口返回数据的集合
    /**
     * Backing list of chooseCityAdapter; the row position in the click listener indexes into this
     * list.
     */
    List<ChooseCity.DataBean.CitysBean> chooseList = new ArrayList<>();                     //接口返回数据处理后的集合


    /**
     * Re-login dialog for code 10005. Any earlier dialog is dismissed before a new one replaces
     * it.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Created and attached in setDataList once the city list has arrived.
     */
    private ChooseCityAdapter chooseCityAdapter;


    @Override
    protected int initRootView() {
        return R.layout.activity_choosecity;
    }

    /**
     * Left empty; the title text and the divider line are set in initView.
     */
    @Override
    protected void initTitle() {

    }

    /**
     * Handle of the city-list request, cancelled in onDestroy if still active.
     */
    private Subscription subscribe;
    /**
     * Location and the city request run independently: one fills choosecityCity and the other the
     * RecyclerView, so either may finish first.
     */
    @Override
    protected void initData() {
        //定位
        initLocation();
        //获取城市列表
        GetCity();
    }


    /**
     * 获取城市列表
     */
    private void GetCity() {
        // The loading dialog shown here is dismissed in onNext or in onError.
        Loading.Loadind(mActivity,"加载中");
        // An empty TreeMap is passed, so the request carries only the parameters that getSignMap
        // adds.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                //接口请求参数集合处理
                .getLotCit(DataUtil.getSignMap(new TreeMap<>()))
                //对线程进行管理
                .compose(TransformUtils.defaultSchedulers())
                //设置观察者
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        Loading.dissmiss();
                        // The subscriber is typed Object, so the reply is cast to the raw
                        // ResponseBody; body.string() reads the body once and the JSON is parsed
                        // from that text.
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Code "00000" means success. The whole JSON is then parsed again by
                            // Gson into ChooseCity, and its city list is sent to setDataList.
                            if ((jsonResult.getString("code")).equals("00000")) {
                                ChooseCity o = new Gson().fromJson(jsonResult.toString(), ChooseCity.class);
                                setDataList(o.getData().getCitys());
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                //需要重新登录
                                if(csdDialogwithBtn!=null){
                                    csdDialogwithBtn.dismiss();
                                }
                                // Code 10005 needs a new login: the server's info text is shown as
                                // a message and in a two-button dialog, and push registration is
                                // cancelled.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // Cancel returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP,
                                // which finishes activities above it if it is already in the task.
                                // It then blanks isOrder and the USER_ID and LOGIN_IND values in
                                // the Home preferences, and nulls the cached user objects in
                                // HomeApplication.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = ChooseCityActivity.this.getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                // The re-login button clears the same state but adds the extra
                                // login="login" for HomeActivity and cancels push registration
                                // once more.
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent it = new Intent(mActivity, HomeActivity.class);
                                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        it.putExtra("login", "login");
                                        startActivity(it);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = ChooseCityActivity.this.getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            }else{
                                // Any other code only shows the info text, so the list stays
                                // empty.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Read or parse failures are only logged; the loading dialog is
                            // already gone and no list is shown.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The base subscriber handles the error first, then the loading dialog is
                        // closed.
                        super.onError(throwable);
                        Loading.dissmiss();
                    }
                });
    }


    @Override
    protected void initListener() {
        // Passes this activity, an Action1<View>, as the click action for commonBack; clicks are
        // handled in call.
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("选择城市");
        // Makes the divider under the title visible and colours it.
        commonLine.setVisibility(View.VISIBLE);
        commonLine.setBackgroundResource(R.color.appe6);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ChooseCityActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * 定位
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(mActivity);
        locationOption = new AMapLocationClientOption();
        //设置定位监听
        locationClient.setLocationListener(this);

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With a 2000 ms interval the client keeps locating until onDestroy, and onLocationChanged
        // decides which fixes count.
        locationOption.setInterval(2000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 每隔固定时间发起一次定位请求

        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Three cases. A successful fix with a city shows that city and stops further updates. A
        // successful fix with no city, or a failed fix, shows the fallback 杭州市 and keeps
        // listening.
        if (isFirstLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                if (TextUtils.isEmpty(aMapLocation.getCity())) {
                    String s = "当前定位城市:杭州市";
                    SpannableString ss = new SpannableString(s);
                    // The span starts at index 7, the length of the prefix "当前定位城市:" (six
                    // characters plus the colon), so only the city name is coloured. In
                    // "当前定位城市:杭州市" (length 10) it covers indices 7 to 9, which hold 杭州市.
                    ss.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.app_bg)), 7, s.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    choosecityCity.setText(ss);
                } else {
                    String s = "当前定位城市:" + aMapLocation.getCity();
                    SpannableString ss = new SpannableString(s);
                    ss.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.app_bg)), 7, s.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    choosecityCity.setText(ss);
                    // This is the only place where later fixes are switched off.
                    isFirstLocation = false;
                }
            } else {
                String s = "当前定位城市:杭州市";
                SpannableString ss = new SpannableString(s);
                ss.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.app_bg)), 7, s.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                choosecityCity.setText(ss);
            }
        }
    }

    /**
     * 拼接接口返回的字符串为城市列表(热门城市只显示前3个)
     */
    public void setDataList(List<ChooseCity.DataBean.CitysBean> dataList) {
        citysBeanList.clear();
        // addAll copies references, so the merge loop below changes the bean objects that the
        // caller passed in.
        citysBeanList.addAll(dataList);
        List<ChooseCity.DataBean.CitysBean> data = new ArrayList<>();
        int i;
        // Takes the first min(3, size) cities as hot cities. They are new copies with toUpper set
        // to 热门城市, so the originals keep their own keys for the grouped part below. Both branches
        // do the same work and differ only in that bound.
        if (citysBeanList.size() > 3) {
            for (i = 0; i < 3; i++) {
                ChooseCity.DataBean.CitysBean citysBean = new ChooseCity.DataBean.CitysBean();
                citysBean.setLat(citysBeanList.get(i).getLat());
                citysBean.setLng(citysBeanList.get(i).getLng());
                citysBean.setToUpper("热门城市");
                citysBean.setCity(citysBeanList.get(i).getCity());
                data.add(citysBean);
            }
        } else {
            for (i = 0; i < citysBeanList.size(); i++) {
                ChooseCity.DataBean.CitysBean citysBean = new ChooseCity.DataBean.CitysBean();
                citysBean.setLat(citysBeanList.get(i).getLat());
                citysBean.setLng(citysBeanList.get(i).getLng());
                citysBean.setToUpper("热门城市");
                citysBean.setCity(citysBeanList.get(i).getCity());
                data.add(citysBean);
            }
        }

        // Merges entries that share a toUpper key. j walks down from the end, so remove(j) never
        // shifts an index still to be checked. Each match appends "," plus the field to city, lat,
        // lng and toUpper of entry i. Example: (B,北京),(S,上海),(B,保定) becomes (B,B: 北京,保定),(S: 上海).
        for (i = 0; i < citysBeanList.size() - 1; i++) {
            for (int j = citysBeanList.size() - 1; j > i; j--) {
                if (citysBeanList.get(j).getToUpper().equals(citysBeanList.get(i).getToUpper())) {
                    citysBeanList.get(i).setCity(citysBeanList.get(i).getCity() + "," + citysBeanList.get(j).getCity());
                    citysBeanList.get(i).setLat(citysBeanList.get(i).getLat() + "," + citysBeanList.get(j).getLat());
                    citysBeanList.get(i).setLng(citysBeanList.get(i).getLng() + "," +  citysBeanList.get(j).getLng());
                    citysBeanList.get(i).setToUpper(citysBeanList.get(i).getToUpper() + "," + citysBeanList.get(j).getToUpper());
                    citysBeanList.remove(j);
                }
            }
        }
        // Splits merged entries back on commas into one new bean per city, taking the j-th piece
        // of every field. Other entries are copied as they are. Example: city "北京,保定" with toUpper
        // "B,B" gives two rows, both keyed B.
        for (i = 0; i < citysBeanList.size(); i++) {
            if (citysBeanList.get(i).getToUpper().contains(",")) {
                String[] split = citysBeanList.get(i).getCity().split(",");
                for (int j = 0; j < split.length; j++) {
                    ChooseCity.DataBean.CitysBean citysBean = new ChooseCity.DataBean.CitysBean();
                    citysBean.setToUpper(citysBeanList.get(i).getToUpper().split(",")[j]);
                    citysBean.setCity(split[j]);
                    citysBean.setLng(citysBeanList.get(i).getLng().split(",")[j]);
                    citysBean.setLat(citysBeanList.get(i).getLat().split(",")[j]);
                    chooseList.add(citysBean);
                }
            } else {
                ChooseCity.DataBean.CitysBean citysBean = new ChooseCity.DataBean.CitysBean();
                citysBean.setToUpper(citysBeanList.get(i).getToUpper());
                citysBean.setCity(citysBeanList.get(i).getCity());
                citysBean.setLng(citysBeanList.get(i).getLng());
                citysBean.setLat(citysBeanList.get(i).getLat());
                chooseList.add(citysBean);
            }
        }
        // Sorts by toUpper with the Chinese collator. Collections.sort is stable, so cities with
        // the same key stay next to each other in their order from the steps above.
        Collections.sort(chooseList, new Comparator<ChooseCity.DataBean.CitysBean>() {
            public int compare(ChooseCity.DataBean.CitysBean a, ChooseCity.DataBean.CitysBean b) {
                /** 按首字母用中文排序规则排序 */
                Collator instance = Collator.getInstance(Locale.CHINA);
                return instance.compare(a.getToUpper(),b.getToUpper());

            }
        });
        // The hot-city rows are inserted at index 0 after sorting, so they always sit on top,
        // whatever the collation of 热门城市 would be.
        chooseList.addAll(0, data);
        //下面就是绑定就可以了
        choosecityRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter shows chooseList itself, so positions in the click listener match its
        // indices.
        chooseCityAdapter = new ChooseCityAdapter(chooseList,mActivity);
        choosecityRv.setAdapter(chooseCityAdapter);
        chooseCityAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        chooseCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns the tapped row's city, lat and lng to the caller. Hot-city rows carry
                // the same values as the originals they were copied from.
                Intent intent = new Intent();
                intent.putExtra("city",chooseList.get(position).getCity());
                intent.putExtra("lat",chooseList.get(position).getLat());
                intent.putExtra("lng",chooseList.get(position).getLng());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void call(View view) {
        // All registered clicks are passed to OnClick.setOnClick together with the activity.
        OnClick.setOnClick(view, mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client, then drops the reference so onDestroy does not
        // use it again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        //解除订阅
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
