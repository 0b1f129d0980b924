/*
 * Lets the user pick up to two of their registered vehicle plates and bind them to a parking
 * space, then returns the picks to the calling screen. The caller passes the plates already picked
 * ("info"), plus "spaceId" and "lotId". getCarNum fetches the plate list, and setCarList merges it
 * with the picks into dataList. The adapter's tap callbacks keep dataList flags and chooseList in
 * step. The confirm button sends chooseList's ids through bindCarNum, and on success the activity
 * finishes with chooseList as the result. Both network subscriptions are held in fields so
 * onDestroy can cancel them.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.garroria.adapter.SecondAddCarListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/ui/SecondChooseCarNumActivity")
public class SecondChooseCarNumActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_Fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.addcar_ll)
    FrameLayout addcarLl;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    /**
     * Re-login dialog shared by both request callbacks; an earlier instance is dismissed before a
     * new one replaces it, so at most one stays on screen.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    SecondAddCarListAdapter secondAddCarListAdapter;
    /**
     * Rows shown by the adapter, rebuilt from each server response; each row's choosed flag marks
     * whether it is in chooseList.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> dataList = new ArrayList<>();
    /**
     * Current selection sent by bindCarNum and returned as the "data" result; setChoose keeps it
     * at two entries or fewer.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> chooseList = new ArrayList<>();
    /**
     * Plates already picked by the caller, read from the "info" extra; when non-empty, setCarList
     * resets chooseList to this list.
     */
    private ArrayList<CarCardInfo.DataBean.CarNoListBean> info;
    String spaceId;
    String lotId = "";
    private Subscription subscribe;
    private Subscription subscribe1;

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

    /**
     * Reads the caller's extras into fields before the first fetch, because setCarList reads info
     * and bindCarNum sends spaceId and lotId.
     */
    private void getIntentValue() {
        // Sets the image of the placeholder that setCarList shows when there are no plates.
        parkIv.setImageResource(R.mipmap.car_empty);
        info = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) getIntent().getSerializableExtra("info");
        spaceId = getIntent().getStringExtra("spaceId");
        lotId = getIntent().getStringExtra("lotId");
        getCarNum();

    }


    /**
     * Requests the user's plate list, but only when DataUtil.startLoginActivity() returns true. It
     * runs from initData and again from onResume, so plates added or certified in other screens
     * appear when the user comes back.
     */
    private void getCarNum() {
        if (DataUtil.startLoginActivity()) {
            // TreeMap keeps the parameters sorted by key before DataUtil.getSignMap builds the
            // request map from them.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getCarNo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            // The body is read once with string(); a JSONException or IOException
                            // is only printed, leaving the list as it was.
                            okhttp3.ResponseBody body = (okhttp3.ResponseBody) ob;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only "00000" is parsed with Gson; setCarList checks the same
                                // code again on the parsed object.
                                if (jsonResult.getString("code").equals("00000")) {
                                    CarCardInfo carCardInfo = new Gson().fromJson(jsonResult.toString(), CarCardInfo.class);
                                    //刷新adapter
                                    setCarList(carCardInfo);
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if(csdDialogwithBtn != null){
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        }
                                    });
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);

                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Loading.showMessage(mActivity, "加载失败,请重新加载");
                        }


                    });

        }
    }

    /**
     * 车牌列表和车牌缓存数据
     *
     * @param carCardInfo
     */
    final void setCarList(CarCardInfo carCardInfo) {
        if (carCardInfo.getCode().equals("00000")) {
            if (carCardInfo.getData() != null) {
                if (carCardInfo.getData().getCarNoList() != null && carCardInfo.getData().getCarNoList().size() > 0) {
                    parkLl.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(carCardInfo.getData().getCarNoList());
                    // Matching is by plate string (getCarNo), not by object identity, because the
                    // response objects are new instances.
                    if (info != null && info.size() > 0) {
                        for (int i = 0; i < info.size(); i++) {
                            for (int j = 0; j < dataList.size(); j++) {
                                if (info.get(i).getCarNo().equals(dataList.get(j).getCarNo())) {
                                    dataList.get(j).setChoosed(true);
                                }
                            }
                        }
                        chooseList.clear();
                        chooseList.addAll(info);

                    }
                    if (chooseList.size() >= 1) {
                        for (int i = 0; i < chooseList.size(); i++) {
                            for (int j = 0; j < dataList.size(); j++) {
                                if (chooseList.get(i).getCarNo().equals(dataList.get(j).getCarNo())) {
                                    dataList.get(j).setChoosed(true);
                                }
                            }
                        }
                    }
                    initAdapter();
                } else {
                    dataList.clear();
                    initAdapter();
                    parkLl.setVisibility(View.VISIBLE);
                }


            } else {
                parkLl.setVisibility(View.VISIBLE);
            }

        } else {
            parkLl.setVisibility(View.VISIBLE);
            Loading.showMessage(mActivity, carCardInfo.getInfo());
        }
    }


    /**
     * Creates the adapter and attaches it to the RecyclerView on the first call only; later calls
     * just push dataList into it. Both listeners are set again on every call, replacing the ones
     * set before.
     */
    private void initAdapter() {
        if (secondAddCarListAdapter == null) {
            secondAddCarListAdapter = new SecondAddCarListAdapter(dataList, 1);
            setRv(secondAddCarListAdapter);
        } else {
            secondAddCarListAdapter.updateDatas(dataList);
        }
        secondAddCarListAdapter.setCarListener(new CarListListener() {

            @Override
            public void deleteCarNo(int position) {

            }

            @Override
            public void addDefineCarNo(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("carNo", dataList.get(position).getCarNo());
                bundle.putString("type", dataList.get(position).getCertifyStatus());
                bundle.putString("id", dataList.get(position).getId() + "");
                ARouter.getInstance().build("/ui/RejestCarActivity").with(bundle).greenChannel().navigation();
            }

            @Override
            public void onitemClickListener(int position) {
            }
        });
        secondAddCarListAdapter.setChooseCarListener(new SecondAddCarListAdapter.ChooseCarListener() {
            // Only rows with certify status "1" can be toggled. Tapping a chosen row clears its
            // flag and removes its plate from chooseList. Tapping an unchosen row adds it unless
            // two are already chosen. For example, with chooseList [A, B], tapping C shows a limit
            // message and changes nothing.
            @Override
            public void setChoose(final int position) {
                CarCardInfo.DataBean.CarNoListBean listBean = dataList.get(position);
                if ("1".equals(listBean.getCertifyStatus())) {
                    if (listBean.isChoosed()) {
                        dataList.get(position).setChoosed(false);
                        for (int j = 0; j < chooseList.size(); j++) {
                            if (chooseList.get(j).getCarNo().equals(listBean.getCarNo())) {
                                chooseList.remove(j);
                            }
                        }
                    } else {
                        // The limit check runs before the add, so chooseList never grows past two
                        // through this path.
                        if (chooseList.size() >= 2) {
                            for (int j = 0; j < chooseList.size(); j++) {
                                if (chooseList.get(j).getCarNo().equals(listBean.getCarNo())) {
                                    chooseList.remove(j);
                                }

                            }
                            Loading.showMessage(mActivity, "最多只能选择两个车牌");
                            return;
                        }
                        dataList.get(position).setChoosed(true);
                        chooseList.add(listBean);

                    }
                    // The adapter is refreshed only after a certified toggle; the limit branch
                    // returns before this line.
                    secondAddCarListAdapter.updateDatas(dataList);
                } else {
                    // A plate that is not certified cannot be chosen; instead a dialog offers
                    // certification. It uses a local dialog, so the field keeps only the re-login
                    // dialog.
                    final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "车牌认证后,您的停车记录隐私将更加安全哦!", "以后再说", "马上认证", true, true, false, false);
                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            Bundle bundle = new Bundle();
                            bundle.putString("carNo", dataList.get(position).getCarNo());
                            bundle.putString("type", dataList.get(position).getCertifyStatus());
                            bundle.putString("id", dataList.get(position).getId() + "");
                            ARouter.getInstance().build("/ui/RejestCarActivity").with(bundle).greenChannel().navigation();
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                        @Override
                        public void setOnNoListener() {
                            csdDialogwithBtn.dismiss();
                        }
                    });
                    csdDialogwithBtn.show();

                }

            }
        });
    }

    /**
     * Lays the list out vertically and turns on the adapter's load animation before attaching it.
     */
    private void setRv(SecondAddCarListAdapter secondAddCarListAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        secondAddCarListAdapter.openLoadAnimation(2);
        refreshRv.setAdapter(secondAddCarListAdapter);
    }

    @Override
    protected void initListener() {
        // Clicks on the back button, add-car area and confirm text are routed through RxViewHelper
        // to call(View), which this activity implements through Action1.
        RxViewHelper.clicks(this, commonBack, addcarLl, commonRightTv);
    }

    @Override
    protected void initView() {
        // The right-hand title text becomes the confirm button that triggers bindCarNum.
        commonTitle.setText("选择车牌");
        commonRightTv.setText("确认");
        commonRightTv.setVisibility(View.VISIBLE);
        commonRightTv.setTextColor(getResources().getColor(R.color.app_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they stay null until this call runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Refetching on every resume replaces dataList; setCarList then restores the flags from
        // chooseList.
        super.onResume();
        getCarNum();
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == commonRightTv) {
            bindCarNum();
        } else if (view == addcarLl) {
            // Opens the add-car screen with "type" and "isShowDialog" both set to "1".
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("isShowDialog", "1");
            Loading.jumpActivity("/ui/AddCarListActivity", bundle, 0, mActivity);

        }
    }

    /**
     * Sends the chosen car ids with spaceId and lotId, subject to the same
     * DataUtil.startLoginActivity() check as getCarNum.
     */
    private void bindCarNum() {
        if (DataUtil.startLoginActivity()) {
            String carIds = "";
            // Joins the ids with a trailing comma, which is cut off below. For example, ids 12 and
            // 34 give "12,34," and the request sends "12,34".
            if (chooseList.size() > 0) {
                for (int i = 0; i < chooseList.size(); i++) {
                    carIds += chooseList.get(i).getId() + ",";
                }
            }
            TreeMap<String, String> paramMap = new TreeMap<String, String>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("spaceId", spaceId);
            // An empty selection is still sent, with carIds set to an empty string.
            if (!TextUtils.isEmpty(carIds)) {
                paramMap.put("carIds", carIds.substring(0, carIds.length() - 1));
            } else {
                paramMap.put("carIds", "");
            }
            paramMap.put("lotId", lotId);
            subscribe1 = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .bindCarNum(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            okhttp3.ResponseBody body = (okhttp3.ResponseBody) ob;
                            try {

                                JSONObject jsonResult = new JSONObject(body.string());
                                // On success the chooseList is put into the result intent as
                                // "data" with RESULT_OK, and the screen closes.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("data", chooseList);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if(csdDialogwithBtn != null){
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                        }
                                    });
                                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                        @Override
                                        public void setOnOkListener() {
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("login", "login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity, "isOrder", "");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);

                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                        }
                    });


        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscribe1 != null && !subscribe1.isUnsubscribed()) {
            subscribe1.unsubscribe();
        }
    }
}
