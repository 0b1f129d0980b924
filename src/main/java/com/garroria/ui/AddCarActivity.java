/*
 * Lists the signed-in user's plates and handles delete and default-plate actions. getCarNum posts
 * the signed user map; on a "00000" reply it parses the body with Gson into CarCardInfo and passes
 * it to setCarList. setCarList refills dataList and builds the adapter the first time. The adapter
 * calls back through CarListListener with a row index. Deletes and defaults go through send and,
 * on success, call getCarNum again.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.adapter.AddCarListAdapter;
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
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 车牌管理: the user's car plates. A row opens the plate for editing, swiping it open deletes it,
 * and the add row opens AddCarListActivity. The list is loaded again on every resume.
 */
@Route(path = "/ui/AddCarActivity")
public class AddCarActivity extends BaseActivity implements Action1<View>, CarListListener {

    ImageView commonBack;
    TextView commonTitle;
    ImageView commonRightIv;
    TextView commonRightTv;
    TextView commonLine;
    FrameLayout commonFl;
    FrameLayout addcarLl;
    PullToMoreAnimation headIv;
    TextView headTv;
    FrameLayout refreshFl;
    RecyclerView refreshRv;
    ImageView parkIv;
    LinearLayout parkLl;
    PullToMoreAnimation footerIv;
    TextView footerTv;
    FrameLayout footerFl;
    SmartRefreshLayout refresh;

    AddCarListAdapter adapter;
    /**
     * One list object for the activity's life: setCarList clears and refills it, and the adapter
     * is built on it, so row indexes from the adapter index into it.
     */
    ArrayList<CarCardInfo.DataBean.CarNoListBean> dataList = new ArrayList<>();
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Holds only the list request, so onDestroy can cancel it; requests made through send are not
     * kept.
     */
    private Subscription subscribe;

    @Override
    protected int initRootView() {
        return R.layout.activity_addcar;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        commonTitle.setText("车牌管理");
        commonLine.setVisibility(View.VISIBLE);
        parkIv.setImageResource(R.mipmap.car_empty);
        // Pull to refresh and load more are both off, so the list reloads only through getCarNum.
        refresh.setEnableLoadMore(false);
        refresh.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack, addcarLl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume lets a plate added or edited in AddCarListActivity show on
        // return without a result being read.
        getCarNum();
    }

    /**
     * Every request here starts from this map and goes through DataUtil.getSignMap before sending;
     * the TreeMap keeps the keys sorted by name.
     */
    private TreeMap<String, String> userMap() {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        return paramMap;
    }

    private void getCarNum() {
        // When DataUtil.startLoginActivity returns false, no request is made and the list keeps
        // what it showed.
        if (!DataUtil.startLoginActivity()) {
            return;
        }
        // The Subscription is stored so onDestroy can unsubscribe it; each call overwrites the
        // field.
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCarNo(DataUtil.getSignMap(userMap()))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            // The body is read into a string once because it is parsed twice: as a
                            // JSONObject to check code, then by Gson into CarCardInfo.
                            String body = ((ResponseBody) ob).string();
                            JSONObject jsonResult = new JSONObject(body);
                            // "10005" shows the server's info and sends the user to log in again;
                            // any other code only shows info and leaves the list as it was.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                setCarList(new Gson().fromJson(body, CarCardInfo.class));
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                Loading.reLogin(mActivity);
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON or has no "code" only logs the stack trace
                            // and leaves the list unchanged.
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

    final void setCarList(CarCardInfo o) {
        dataList.clear();
        // Data or its list can be null; dataList then stays empty and parkLl, with the car_empty
        // image set in initView, is shown.
        if (o.getData() != null && o.getData().getCarNoList() != null) {
            dataList.addAll(o.getData().getCarNoList());
        }
        parkLl.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter and layout manager are set once; later loads pass the same dataList object
        // to updateDatas.
        if (adapter == null) {
            adapter = new AddCarListAdapter(dataList, 0);
            adapter.setCarListener(this);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(adapter);
        } else {
            adapter.updateDatas(dataList);
        }
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == addcarLl) {
            Bundle bundle = new Bundle();
            // type "1" opens AddCarListActivity to add a plate, and isShowDialog "1" makes it
            // offer certification after a successful add.
            bundle.putString("type", "1");
            bundle.putString("isShowDialog", "1");
            Loading.jumpActivity("/ui/AddCarListActivity", bundle, 0, mActivity);
        }
    }

    @Override
    public void deleteCarNo(int i) {
        // The row is read before the dialog, so the bean captured by the lambdas stays the one
        // asked about even if dataList is refilled while the dialog is open.
        CarCardInfo.DataBean.CarNoListBean bean = dataList.get(i);
        // Any earlier confirmation is dismissed first, so only one is open and the field points at
        // the one shown.
        if (csdDialogwithBtn != null) {
            csdDialogwithBtn.dismiss();
        }
        csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "确定删除车牌" + bean.getCarNo() + "？", "取消", "删除", true, true, false, false);
        csdDialogwithBtn.setNoListener(() -> csdDialogwithBtn.dismiss());
        csdDialogwithBtn.setOkListener(() -> {
            csdDialogwithBtn.dismiss();
            TreeMap<String, String> paramMap = userMap();
            paramMap.put("id", bean.getId() + "");
            // On "00000", send shows 删除成功 and calls getCarNum; the list is never changed locally.
            send(this, RfManage.createInterRupt(Constant.base_url, ApiInterface.class).deleteCarNo(DataUtil.getSignMap(paramMap)), "删除成功", this::getCarNum);
        });
        csdDialogwithBtn.show();
    }

    @Override
    public void addDefineCarNo(int i) {
        // No confirmation here: the row's id goes to defineCarNo at once, and on success the list
        // is reloaded so the new default shows.
        TreeMap<String, String> paramMap = userMap();
        paramMap.put("id", dataList.get(i).getId() + "");
        send(this, RfManage.createInterRupt(Constant.base_url, ApiInterface.class).defineCarNo(DataUtil.getSignMap(paramMap)), "设置成功", this::getCarNum);
    }

    /**
     * Sends a change of the owner's list; on success shows okMessage and runs reload, which loads
     * the list again. AddForwardActivity deletes its accounts through here too.
     */
    static void send(BaseActivity owner, Observable<ResponseBody> request, String okMessage, Runnable reload) {
        // The Subscription is not kept, so nothing here cancels this request.
        request.compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        try {
                            JSONObject jsonResult = new JSONObject(((ResponseBody) ob).string());
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Loading.showMessage(owner.mActivity, okMessage);
                                reload.run();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                Loading.reLogin(owner.mActivity);
                            } else {
                                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onitemClickListener(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        // type "2" with the row's bean under "info", passed as a Serializable, opens
        // AddCarListActivity to edit that plate.
        bundle.putSerializable("info", dataList.get(i));
        Loading.jumpActivity("/ui/AddCarListActivity", bundle, 0, mActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the list request, so its onNext cannot touch the views after the activity
        // is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
