/*
 * Lets the user pick one or more of their registered cars and hands the picks back to the calling
 * screen. On setup and on every resume, getCarNum fetches the car list, setCarList flags rows as
 * chosen, and initAdapter shows them. Taps on rows go to setChoose, which keeps the flags in
 * dataList and the picks in chooseList in step. chooseType from the intent sets the limit: 0
 * allows any number of rows, and any other value allows at most two. Confirm returns chooseList as
 * the "data" extra with RESULT_OK.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

//选择车辆
@Route(path = "/ui/ChooseCarNumActivity")
public class ChooseCarNumActivity extends BaseActivity implements SecondAddCarListAdapter.ChooseCarListener, Action1<View>, CarListListener {
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    @BindView(R2.id.addcar_ll)
    FrameLayout addcarLl;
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
     * Created on the first successful load and reused after that, so refetches only swap its data.
     */
    SecondAddCarListAdapter adapter;
    /**
     * Rows from the latest fetch. The list object is never replaced, so the adapter keeps pointing
     * at the same list.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> dataList = new ArrayList<>();
    /**
     * The current picks. These may be row objects from an earlier fetch, so code matches them by
     * car number rather than by reference.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> chooseList = new ArrayList<>();
    /**
     * Holds only the most recent request's subscription, because each getCarNum call overwrites
     * it.
     */
    private Subscription subscribe;
    /**
     * Kept so that a re-login dialog that is still open can be dismissed before a new one is
     * shown.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_choosecarnum;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // Injection has to run before getIntentValue reads the extras.
        ARouter.getInstance().inject(this);
        getIntentValue();
    }

    private void getIntentValue() {
        parkIv.setImageResource(R.mipmap.car_empty);
        // When "type" is missing this defaults to 0, which selects the unlimited mode in
        // setChoose.
        chooseType = getIntent().getIntExtra("type", 0);
        info = (ArrayList<CarCardInfo.DataBean.CarNoListBean>) getIntent().getSerializableExtra("info");
        // In the two-car mode, the cars passed in start as picks, so later refetches keep them
        // flagged.
        if (chooseType != 0) {
            chooseList.addAll(info);
        }
        getCarNum();
    }

    private void getCarNum() {
        // The request is sent only when DataUtil.startLoginActivity() returns true. Otherwise
        // nothing is fetched and the list is left as it is.
        if (DataUtil.startLoginActivity()) {
            // A TreeMap keeps the parameter keys in sorted order before DataUtil.getSignMap builds
            // the request map from them.
            TreeMap<String, String> paramMap = new TreeMap<String, String>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getCarNo(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object ob) {
                            ResponseBody body = (ResponseBody) ob;
                            try {
                                // The body is read once as a string. Gson then parses the same
                                // JSON again into CarCardInfo.
                                JSONObject jsonResult = new JSONObject(body.string());
                                if (jsonResult.getString("code").equals("00000")) {
                                    CarCardInfo o = new Gson().fromJson(jsonResult.toString(), CarCardInfo.class);
                                    setCarList(o);
                                } else if ("10005".equals(jsonResult.getString("code"))) {
                                    if (csdDialogwithBtn != null) {
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    // The flags passed to CSDDialogwithBtn are used exactly as
                                    // given.
                                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                                            true, true, false, false);
                                    // The cancel button returns to HomeActivity without the
                                    // "login" extra. It blanks USER_ID and LOGIN_IND in the "Home"
                                    // preferences and clears the static user objects, so the user
                                    // ends up logged out.
                                    csdDialogwithBtn.setNoListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",
                                                Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    });
                                    // The re-login button does the same clearing, but adds the
                                    // "login" extra and cancels push registration a second time.
                                    csdDialogwithBtn.setOkListener(() -> {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login", "login");
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",
                                                Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    Loading.showMessage(mActivity, jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                // A JSON or read failure is only logged, so the user sees no
                                // message and the list stays unchanged.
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
     * Rebuilds dataList from a response, sets the chosen flags, and toggles the empty-state layout
     * parkLl.
     */
    final void setCarList(CarCardInfo o) {
        if (o.getCode().equals("00000")) {
            if (o.getData() != null) {
                // With an empty or missing car list, dataList is cleared and the adapter
                // refreshed, so stale rows disappear behind the empty view.
                if (o.getData().getCarNoList() == null || o.getData().getCarNoList().size() <= 0) {
                    dataList.clear();
                    initAdapter();
                    parkLl.setVisibility(View.VISIBLE);
                } else {
                    parkLl.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(o.getData().getCarNoList());

                    if (info != null) {
                        if (info.size() > 0) {
                            // Each passed-in car whose number matches a row flags that row. Any
                            // pair that does not match flags every row whose status is "1".
                            for (int i = 0; i < info.size(); i++) {
                                for (int j = 0; j < dataList.size(); j++) {
                                    if (info.get(i).getCarNo().equals(dataList.get(j).getCarNo())) {
                                        dataList.get(j).setChoosed(true);
                                    } else {
                                        for (CarCardInfo.DataBean.CarNoListBean cardInfo : dataList) {
                                            if ("1".equals(cardInfo.getStatus())) {
                                                cardInfo.setChoosed(true);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // With an empty or missing info list, every status "1" row is flagged.
                            // Because chooseList is cleared before each add, only the last such
                            // row remains picked. For example, if rows A and C have status "1",
                            // both are flagged but chooseList holds only C.
                            for (CarCardInfo.DataBean.CarNoListBean cardInfo : dataList) {
                                if ("1".equals(cardInfo.getStatus())) {
                                    cardInfo.setChoosed(true);
                                    chooseList.clear();
                                    chooseList.add(cardInfo);
                                }
                            }
                        }
                    } else {
                        for (CarCardInfo.DataBean.CarNoListBean cardInfo : dataList) {
                            if ("1".equals(cardInfo.getStatus())) {
                                cardInfo.setChoosed(true);
                                chooseList.clear();
                                chooseList.add(cardInfo);
                            }
                        }
                    }

                    // Rows still in chooseList from before a refetch stay flagged, matched by car number.
                    for (CarCardInfo.DataBean.CarNoListBean chosen : chooseList) {
                        for (CarCardInfo.DataBean.CarNoListBean cardInfo : dataList) {
                            if (chosen.getCarNo().equals(cardInfo.getCarNo())) {
                                cardInfo.setChoosed(true);
                            }
                        }
                    }

                    initAdapter();
                }
            } else {
                // When data is null, the placeholder shows but dataList keeps its old rows.
                parkLl.setVisibility(View.VISIBLE);
            }
        } else {
            parkLl.setVisibility(View.VISIBLE);
            Loading.showMessage(mActivity, o.getInfo());
        }

    }

    /**
     * Listeners are set again on every call. Doing so on a reused adapter is harmless, because the
     * same activity is set each time.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new SecondAddCarListAdapter(dataList, 1);
            setRecyAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
        adapter.setChooseCarListener(this);
        adapter.setCarListener(this);
    }

    private void setRecyAdapter(SecondAddCarListAdapter adapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        // The argument 2 is passed straight to the adapter's load animation.
        adapter.openLoadAnimation(2);
        refreshRv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // A single handler, call, receives clicks from all three views.
        RxViewHelper.clicks(this, commonBack, addcarLl, commonRightTv);
    }

    @Override
    protected void initView() {
        commonTitle.setText("选择车牌");
        commonRightTv.setText("确认");
        commonRightTv.setVisibility(View.VISIBLE);
        // getColor(int) is the older Resources overload, which takes no theme.
        commonRightTv.setTextColor(getResources().getColor(R.color.app_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cars passed in by the caller through the "info" extra. setCarList reads this field on every
     * fetch, not only the first.
     */
    private ArrayList<CarCardInfo.DataBean.CarNoListBean> info;
    /**
     * 0 means unlimited picks. Any other value caps the picks at two.
     */
    int chooseType = 0;

    @Override
    public void setChoose(int position) {
        // In the capped mode chooseList is updated in place. When two cars are already picked, a
        // tap can only deselect. For example, with A and B picked, tapping A unflags it and
        // removes it, while tapping an unpicked C only shows the "at most two" message.
        if (chooseType != 0) {
            CarCardInfo.DataBean.CarNoListBean listBean = dataList.get(position);
            if (chooseList.size() >= 2) {
                if (listBean.isChoosed()) {
                    dataList.get(position).setChoosed(false);
                    // Picks are removed by car number because chooseList may hold row objects from
                    // an earlier fetch.
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).getCarNo().equals(listBean.getCarNo())) {
                            chooseList.remove(i);
                            break;
                        }
                    }
                    adapter.updateDatas(dataList);
                } else {
                    Loading.showMessage(mActivity, "最多选择两个车牌");
                }
            } else {
                if (listBean.isChoosed()) {
                    dataList.get(position).setChoosed(false);
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).getCarNo().equals(listBean.getCarNo())) {
                            chooseList.remove(i);
                            break;
                        }
                    }

                } else {
                    dataList.get(position).setChoosed(true);
                    chooseList.add(listBean);
                }
                adapter.updateDatas(dataList);
            }
        } else {
            // In the unlimited mode the tapped row's flag is flipped, then chooseList is rebuilt
            // from every flagged row. For example, tapping row 1 while row 0 is already flagged
            // leaves both rows in chooseList.
            chooseList.clear();
            CarCardInfo.DataBean.CarNoListBean listBean = dataList.get(position);
            if (listBean.isChoosed()) {
                dataList.get(position).setChoosed(false);
            } else {
                dataList.get(position).setChoosed(true);
            }
            adapter.updateDatas(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isChoosed()) {
                    chooseList.add(dataList.get(i));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on resume shows a car that was just added on the add-car screen. setCarList
        // then re-flags the current picks by car number.
        getCarNum();
    }

    @Override
    public void call(View view) {
        // Back finishes without setting a result, so the caller receives no picks.
        if (view == commonBack) {
            finish();
        } else if (view == commonRightTv) {
            for (int i = 0; i < chooseList.size(); i++) {
                Log.e("444", chooseList.get(i).getCarNo());
            }
            Intent intent = new Intent();
            // The list is put into the intent as a Serializable extra.
            intent.putExtra("data", chooseList);
            setResult(RESULT_OK, intent);
            finish();
        } else if (view == addcarLl) {
            // Opens the add-car screen with type and isShowDialog both set to "1". The new car
            // appears through the refetch in onResume.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            bundle.putString("isShowDialog", "1");
            Loading.jumpActivity("/ui/AddCarListActivity", bundle, 0, mActivity);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest request is cancelled, because earlier subscriptions are no longer
        // referenced.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void deleteCarNo(int position) {

    }

    @Override
    public void addDefineCarNo(int position) {
        //跳转未注册车辆的界面
        Bundle bundle = new Bundle();
        // The row's certification status is passed under the key "type", and its id is converted
        // to a string.
        bundle.putString("carNo", dataList.get(position).getCarNo());
        bundle.putString("type", dataList.get(position).getCertifyStatus());
        bundle.putString("id", dataList.get(position).getId() + "");
        ARouter.getInstance()
                .build("/ui/RejestCarActivity")
                .with(bundle)
                .greenChannel()
                .navigation();
    }

    @Override
    public void onitemClickListener(int position) {

    }
}
