/*
 * Shows a full-screen advertisement at start-up and then moves on to HomeActivity. initData
 * requests the ad; a success code builds a pager with up to three images and starts a countdown,
 * while any other code, a parse or read failure, or a network error goes straight home. The
 * countdown ending or being tapped also goes home. The countdown view and the request subscription
 * are released in onDestroy, and the back key is consumed so the screen cannot be left that way.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.adapter.GuidePagerAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Advertiment;
import com.garroria.constant.Constant;
import com.garroria.utils.data.Action;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.view.CountdownView;
import com.jaeger.library.StatusBarUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class AdvertisementActivity extends BaseActivity implements GuidePagerAdapter.onViewPagerClicklistener {

    /**
     * Pager pages, rebuilt in initVp with one ImageView per entry of urlList.
     */
    private List<View> viewList;
    /**
     * Image addresses in the order imgUrl1, imgUrl2, imgUrl3, with null entries skipped; its size
     * sets the page count.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Kept so onDestroy can stop a request that is still in flight.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // An empty map goes through DataUtil.getSignMap, so the request carries only what that
        // helper adds.
        TreeMap<String, String> map = new TreeMap<>();
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getAdvertisement(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed Object, so the raw response body is cast back
                        // before reading.
                        ResponseBody body = (ResponseBody) o;
                        try {
                            // body.string() reads the whole body at once and may throw
                            // IOException, handled below by going home.
                            JSONObject jsonResult = new JSONObject(body.string());
                            String code = jsonResult.getString("code");
                            // Only "00000" counts as success; every other code skips the ad
                            // entirely.
                            if (code.equals("00000")) {
                                // The already parsed JSON is turned back into a string so Gson can
                                // map it onto the Advertiment bean.
                                Advertiment advertiment = new Gson().fromJson(jsonResult.toString(), Advertiment.class);

                                initVp(advertiment.getData());
                            } else {
                                goHome();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            goHome();
                        } catch (IOException e) {
                            e.printStackTrace();
                            goHome();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        goHome();
                    }
                });
    }

    /**
     * Example: with imgUrl1 and imgUrl3 set and imgUrl2 null, urlList becomes [imgUrl1, imgUrl3]
     * and the pager gets two pages. advertimentIv and cv must already be bound when the response
     * arrives, since this method and initTime use them.
     */
    private void initVp(Advertiment.DataBean data) {

        viewList = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewPager.LayoutParams.FILL_PARENT, ViewPager.LayoutParams.FILL_PARENT);

        if (data.getImgUrl1() != null) {
            urlList.add(data.getImgUrl1());
        }

        if (data.getImgUrl2() != null) {
            urlList.add(data.getImgUrl2());
        }

        if (data.getImgUrl3() != null) {
            urlList.add(data.getImgUrl3());
        }

        for (int i = 0; i < urlList.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // The local splash drawable is shown until Glide finishes loading the remote image
            // into the same view.
            imageView.setImageResource(R.drawable.ic_splash);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Glide.with(this).load(urlList.get(i)).into(imageView);
            viewList.add(imageView);
        }

        advertimentIv.setAdapter(new GuidePagerAdapter(mActivity, viewList));

        // The server time is taken as seconds; initTime turns it into milliseconds.
        initTime(data.getTime());
    }

    @Override
    protected void initListener() {

    }

    private void initTime(int time) {
        // Example: time 5 gives 5000 ms; the long literal makes the product long, so a large value
        // cannot overflow int.
        cv.setTotalTime(time * 1000L);
        cv.start();
        cv.setOnFinishAction(new Action() {
            @Override
            public void onAction() {
                goHome();
            }
        });

        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap leaves at once and also stops the running countdown.
                goHome();
                cv.cancle();
            }
        });

    }

    /**
     * Reached from every exit path. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
     * existing HomeActivity in the task, and finish closes this screen so back does not return to
     * the ad.
     */
    public void goHome() {
        Intent intent = new Intent(mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除引用
        if (cv != null) {
            cv.cancle();
        }

        // Unsubscribing keeps a late response from building views or starting HomeActivity after
        // destruction.
        if (subscribe !=null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * 视图
     */
    @BindView(R.id.advertiment_iv)
    ViewPager advertimentIv;
    @BindView(R.id.cv)
    CountdownView cv;

    /**
     * ButterKnife.bind searches the window's content, so the layout has to be in place by the time
     * it runs after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Returning true consumes the back key, so the user must wait for the countdown or tap it.
        if (keyCoder == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewagerItemCliclListener(int position) {

    }

    @Override
    protected void setStatusBar() {
        // An alpha of 0 with no offset view lets the ad image draw under a fully transparent
        // status bar.
        StatusBarUtil.setTranslucentForImageView(mActivity, 0, null);
    }
}
