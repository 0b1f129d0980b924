/*
 * Shows a startup advertisement before MainActivity. onCreate inflates the layout, binds the views
 * and posts an ad info request. A response with code "00000" fills the pager with up to three
 * images and starts a countdown of the server-given number of seconds. A failed request, a
 * response code error or any other result code calls goMain, which opens MainActivity and finishes
 * this screen. The countdown ending and a tap on the countdown also call goMain.
 */
package com.welvevia.inpark.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.garroria.adapter.GuidePagerAdapter;
import com.welvevia.inpark.bean.Advertiment;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.garroria.utils.data.Action;
import com.garroria.utils.view.CountdownView;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisementActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, GuidePagerAdapter.onViewPagerClicklistener {
    @BindView(R.id.advertiment_iv)
    ViewPager advertimentIv;
    @BindView(R.id.cv)
    CountdownView cv;
    private List<View> viewList;
    private MyApplication myApplication;
    private List<String> urlList=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this launch only brings an existing task to the front, the activity finishes at
        // once, so no layout is set, no views are bound and no request is sent.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.activity_advertiment);
            myApplication = MyApplication.getInstance();
            MyApplication.flag = 0;
            // Binding must follow setContentView, because the pager and countdown are looked up in
            // the inflated layout.
            ButterKnife.bind(this);
            initData();
        }
    }

    private void initData(){
        Map<String, String> paramMap = new HashMap<>();
        NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(AdvertisementActivity.this, 0, "https://api.parking.example/client_new/easily_inpark/sys/adInfo", paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
            @Override
            public void onSuccess(int what, Response<String> response) {
                Advertiment jasonToMap = new Gson().fromJson(response.get(), Advertiment.class);
                // Only code "00000" shows the ad; any other code skips straight to MainActivity.
                if (jasonToMap.getCode().equals("00000")){
                    initVp(jasonToMap.getData());
                }else {
                    goMain();
                }
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                goMain();
            }

            @Override
            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                goMain();
            }
        });
    }

    private void initVp(Advertiment.DataBean bean) {
        viewList=new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Null URLs are skipped and the rest keep their order, so the pager has zero to three
        // pages; for example, with imgUrl2 null it shows imgUrl1 and then imgUrl3.
        if (bean.getImgUrl1()!=null){
            urlList.add(bean.getImgUrl1());
        }
        if (bean.getImgUrl2()!=null){
            urlList.add(bean.getImgUrl2());
        }
        if (bean.getImgUrl3()!=null){
            urlList.add(bean.getImgUrl3());
        }

        for (int i = 0; i < urlList.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            // ic_splash stays visible until Glide finishes loading the remote image into the view.
            iv.setImageResource(R.drawable.ic_splash);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(AdvertisementActivity.this).load(urlList.get(i)).into(iv);
            viewList.add(iv);
        }
        advertimentIv.setAdapter(new GuidePagerAdapter(this, viewList));
        initTime(bean.getTime());
    }

    private void initTime(final int time) {
        // Seconds become milliseconds as a long, so a time of 5 gives 5000; the L suffix keeps
        // large values from overflowing int.
        cv.setTotalTime(time * 1000L);
        cv.start();
        cv.setOnFinishAction(new Action() {
            @Override
            public void onAction() {
                goMain();
            }
        });
        cv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                goMain();
                cv.cancle();
            }
        });
    }

    public void goMain(){
        Intent intents = new Intent();
        intents.setClass(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the
        // task, and finish removes this screen so Back does not return to the ad.
        intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intents);
        finish();
    }

    /**
     * These page-change and click callbacks have empty bodies, so they add no behaviour.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onViewagerItemCliclListener(int position) {
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
