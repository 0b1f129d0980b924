/*
 * Shows the user's car plates fetched from the server and returns the one tapped to the calling
 * screen as an activity result. Each fetch in `getCarNum` (run from `initData` and again on every
 * `onResume`) goes to `setCarList`, which refills `dataList`. It marks one or more rows as chosen,
 * preferring a plate just added, then the plate passed in as "info", then plates with status "1",
 * and hands the list to the adapter. A server code of 10005 instead opens a dialog that clears the
 * stored login. The add button opens the add-car screen with request code 100, and the plate it
 * returns is picked up by the fetch that follows on resume.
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
import com.garroria.adapter.SecondAddCarListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CarCardInfo;
import com.garroria.bean.DefalutCarNo;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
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

@Route(path = "/ui/SecondChooseDefalutCarNumActivity")
public class SecondChooseDefalutCarNumActivity extends BaseActivity implements SecondAddCarListAdapter.ChooseCarListener, Action1<View>, CarListListener {

    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.addcar_ll)
    FrameLayout addcarLl;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    /**
     * True only after a fetch returned a non-empty plate list. It is passed to the add-car screen
     * as "haveCar".
     */
    boolean haveCarNo = false;
    SecondAddCarListAdapter adapter;
    /**
     * The list the adapter displays and the one `setChoose` and `addDefineCarNo` index into. It is
     * cleared and refilled on each successful fetch, so positions refer to the latest load.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> dataList = new ArrayList<>();
    /**
     * Kept across responses so a later 10005 response can dismiss the previous dialog before
     * showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    private Subscription subscribe;
    /**
     * Empty until the add-car screen returns a plate, after which it stays set. It then drives
     * preselection and the scroll to the last row.
     */
    String addCarNo = "";
    /**
     * The plate the caller passed in under "info". It may be null, in which case selection falls
     * back to plate status.
     */
    private DefalutCarNo.DataBean info;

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
        // Reads the incoming extra and starts the first fetch.
        getIntentValue();
    }

    private void getIntentValue() {
        // Prepares the image used by the empty-state panel `parkLl`, which `setCarList` shows when
        // there are no plates.
        parkIv.setImageResource(R.mipmap.car_empty);
        info = (DefalutCarNo.DataBean) getIntent().getSerializableExtra("info");
        getCarNum();
    }

    private void getCarNum() {
        // The request is sent only when `DataUtil.startLoginActivity()` returns true. Otherwise
        // the list stays as it was.
        if (DataUtil.startLoginActivity()) {
            // A TreeMap keeps the parameters in key order, and the map goes through
            // `DataUtil.getSignMap` before being sent.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));

        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
            .getCarNo(DataUtil.getSignMap(paramMap))
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new NewChannelSubscriber<Object>() {
                @Override
                public void onNext(Object result) {
                    // `body.string()` reads and consumes the response body, so it is read exactly
                    // once here.
                    ResponseBody body = (ResponseBody) result;
                    try {
                        JSONObject jsonResult = new JSONObject(body.string());

                        // For code "00000" the JSON is re-serialized and parsed by Gson into
                        // CarCardInfo. `setCarList` then checks the same code again.
                        if (jsonResult.getString("code").equals("00000")) {
                            CarCardInfo carCardInfo = new Gson().fromJson(jsonResult.toString(), CarCardInfo.class);
                            setCarList(carCardInfo);
                        } else if ("10005".equals(jsonResult.getString("code"))) {
                            if (csdDialogwithBtn != null) {
                                csdDialogwithBtn.dismiss();
                            }
                            Loading.showMessage(SecondChooseDefalutCarNumActivity.this.mActivity, jsonResult.getString("info"));
                            RegiesterPush.cancle(SecondChooseDefalutCarNumActivity.this.mActivity);
                            csdDialogwithBtn = new CSDDialogwithBtn(SecondChooseDefalutCarNumActivity.this.mActivity,
                                    "提示", jsonResult.getString("info"),
                                    "取消", "重新登录", true, true, false, false);
                            // Both button listeners return to HomeActivity, clear "isOrder" and
                            // the saved USER_ID and LOGIN_IND, and null the static user info.
                            // `commit()` writes these values synchronously.
                            csdDialogwithBtn.setNoListener(() -> {
                                Intent intent = new Intent(SecondChooseDefalutCarNumActivity.this.mActivity, HomeActivity.class);
                                // With CLEAR_TOP, an existing HomeActivity in the task has the
                                // activities above it, this one included, finished.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                SharedUtil.putString(SecondChooseDefalutCarNumActivity.this.mActivity, "isOrder", "");
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "")
                                        .putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                            });
                            // Unlike the other listener, this one adds the "login" extra and
                            // cancels push registration a second time.
                            csdDialogwithBtn.setOkListener(() -> {
                                Intent intent = new Intent(SecondChooseDefalutCarNumActivity.this.mActivity, HomeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("login", "login");
                                startActivity(intent);
                                SharedUtil.putString(SecondChooseDefalutCarNumActivity.this.mActivity, "isOrder", "");
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                                sp.edit().putString("USER_ID", "")
                                        .putString("LOGIN_IND", "").commit();
                                HomeApplication.userInfo = null;
                                HomeApplication.loginIdentifierBean = null;
                                RegiesterPush.cancle(SecondChooseDefalutCarNumActivity.this.mActivity);
                            });
                            csdDialogwithBtn.show();
                        } else {
                            Loading.showMessage(SecondChooseDefalutCarNumActivity.this.mActivity, jsonResult.getString("info"));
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
                    // On a network failure only a retry message is shown, and the list keeps its
                    // earlier rows.
                    Loading.showMessage(SecondChooseDefalutCarNumActivity.this.mActivity, "加载失败,请重新加载");
                }
            });
        }
    }


    /**
     * Example: with rows A (status "0") and B (status "1"), an empty `addCarNo` and a null `info`,
     * only B is marked chosen. With `addCarNo` equal to "A", only A is marked. The rows come from
     * a fresh parse, so marks from earlier loads do not carry over.
     */
    final void setCarList(CarCardInfo carCardInfo) {
        if (carCardInfo.getCode().equals("00000")) {
            if (carCardInfo.getData() != null) {
                if (carCardInfo.getData().getCarNoList() != null && carCardInfo.getData().getCarNoList().size() > 0) {
                    haveCarNo = true;
                    parkLl.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(carCardInfo.getData().getCarNoList());

                    // The order of priority is the newly added plate first, then the caller's
                    // plate, then status. Every row that matches is marked, so more than one can
                    // be chosen.
                    if (!TextUtils.isEmpty(addCarNo)) {//如果从添加车辆列表进入此页面，默认显示当前添加的车辆
                        for (int j = 0; j < dataList.size(); j++) {
                            if (dataList.get(j).getCarNo().equals(addCarNo)) {
                                dataList.get(j).setChoosed(true);
                            }
                        }
                    } else {
                        if (info != null) {
                            for (int j = 0; j < dataList.size(); j++) {
                                if (info.getCarNo().equals(dataList.get(j).getCarNo())) {
                                    dataList.get(j).setChoosed(true);
                                }
                            }
                        } else {
                            for (CarCardInfo.DataBean.CarNoListBean cardInfo : dataList) {
                                if ("1".equals(cardInfo.getStatus())) {
                                    cardInfo.setChoosed(true);
                                }
                            }
                        }
                    }
                    initAdapter();
                } else {
                    haveCarNo = false;
                    dataList.clear();
                    initAdapter();
                    parkLl.setVisibility(View.VISIBLE);
                }
            } else {
                haveCarNo = false;
                parkLl.setVisibility(View.VISIBLE);
            }
        } else {
            haveCarNo = false;
            parkLl.setVisibility(View.VISIBLE);
            Loading.showMessage(mActivity, carCardInfo.getInfo());
        }
    }

    /**
     * The first call creates the adapter over `dataList` and attaches it. Later calls pass the
     * refreshed list through `updateDatas`. The listeners are set again each time.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new SecondAddCarListAdapter(dataList,1);
            setRecyAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
        adapter.setChooseCarListener(this);
        adapter.setCarListener(this);
        if (!TextUtils.isEmpty(addCarNo)) {
            // After a plate has been added, the list jumps to its last row.
            refreshRv.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void setRecyAdapter(SecondAddCarListAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        refreshRv.setAdapter(adapter);
        adapter.openLoadAnimation(2);
    }


    @Override
    protected void initListener() {
        // Registers this activity as the click handler for the three views, and `call` dispatches
        // on which view fired. The right-hand text view is hidden and has no branch in `call`.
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
        // Fills the @BindView fields. They are null until this runs.
        ButterKnife.bind(this);

    }

    /**
     * Returns the tapped row under "info" with RESULT_OK and closes the screen. `position` must be
     * valid for the current `dataList`.
     */
    @Override
    public void setChoose(int position) {
        Intent intent = new Intent();
        intent.putExtra("info", dataList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so plates added or changed on other screens, and any
        // `addCarNo` set just before, are reflected.
        getCarNum();
    }

    @Override
    public void call(View view) {
        // Back closes without calling `setResult`, so the caller receives RESULT_CANCELED.
        if (view == commonBack) {
            finish();
        } else if (view == addcarLl) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putBoolean("haveCar", haveCarNo);
            bundle.putString("isShowDialog", "0");
            // Request code 100 is the one `onActivityResult` checks for the returned plate.
            Loading.jumpActivity("/ui/AddCarListActivity", bundle, 100, mActivity);
        }
    }

    /**
     * Deleting is not handled on this screen.
     */
    @Override
    public void deleteCarNo(int position) {

    }


    @Override
    public void addDefineCarNo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("carNo", dataList.get(position).getCarNo());
        bundle.putString("type", dataList.get(position).getCertifyStatus());
        bundle.putString("id", dataList.get(position).getId()+"");
        ARouter.getInstance().build("/ui/RejestCarActivity").with(bundle).greenChannel().navigation();
    }

    @Override
    public void onitemClickListener(int position) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs before `onResume`, so the refetch that follows already sees the new
        // `addCarNo`.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            addCarNo = data.getStringExtra("carNo");
        }
    }
}
