/*
 * Screen where a plate number is typed on an in-app keyboard and its temporary orders are searched
 * on the server, listed, and opened one by one. Text changes go through onTextchange, which
 * adjusts the field layout and starts getList once seven or more characters are entered. getList
 * signs the query, cancels any earlier request and, on the response, either fills the list through
 * setRv, shows a re-login dialog or shows the server's info text. dataList is shared by setRv,
 * checkEmpty and the item click handler, and checkEmpty recomputes what is visible from the
 * current text length and dataList.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.garroria.adapter.CheckTempOrderAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.CheckTempOrder;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.KeyboardUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.MyKeyboardView;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered with ARouter under this path so other screens can open it by path, the same way setRv
 * opens the details screen.
 */
@Route(path = "/ui/CheckTempOrderActivity")
public class CheckTempOrderActivity extends BaseActivity implements onTextChangeListener, Action1<View> {
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.temp_enengy)
    TextView tempEnengy;
    @BindView(R.id.checktemp_et)
    MyClearEt checktempEt;
    @BindView(R.id.checktemp_submit)
    TextView checktempSubmit;
    @BindView(R.id.checktemp_rv)
    RecyclerView checktempRv;
    @BindView(R.id.keyboard_view)
    MyKeyboardView keyboardView;
    /**
     * Recreated on every setRv call and always wraps dataList.
     */
    CheckTempOrderAdapter checkTempOrderAdapter;
    @BindView(R.id.park_ll)
    LinearLayout park_ll;
    /**
     * Refilled in place by setRv; the item click handler reads rows from it by position, so it
     * must stay the list object the adapter was built on.
     */
    List<CheckTempOrder.DataBean.OrderListBean> dataList = new ArrayList<>();
    /**
     * getStringExtra returns null when the "carNo" extra is missing; the TextUtils.isEmpty check
     * in initData accepts null.
     */
    String carno = "";
    /**
     * The pending search; getList cancels it before starting another and onDestroy cancels it, so
     * only the latest request's callbacks run.
     */
    private Subscription subscribe;
    /**
     * Created lazily in initKeyBorad and reused; onTextchange calls it without a null check.
     */
    private KeyboardUtil keyBordUtils;
    /**
     * Kept so that a later response taking the re-login branch dismisses the earlier dialog before
     * showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_checktemporder;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        carno = getIntent().getStringExtra("carNo");
        // Done before initKeyBorad attaches KeyboardUtil to the same field.
        DataUtil.disableShowSoftInput(checktempEt);
        initKeyBorad();
        if (!TextUtils.isEmpty(carno)) {
            // Setting the text goes through any watcher already attached to the field, so a
            // prefilled plate of seven or more characters can start a search at once.
            checktempEt.setText(carno);
        }
    }

    private void initKeyBorad() {
        commonTitle.setText("临停缴费");
        // The guard keeps a single KeyboardUtil tied to checktempEt even if this runs again.
        if (keyBordUtils == null) {
            keyBordUtils = new KeyboardUtil(mActivity, checktempEt);
        }
        keyBordUtils.showKeyboard();
    }

    @Override
    protected void initListener() {
        // This activity is passed as the onTextChangeListener, so onTextchange receives the
        // field's changes.
        checktempEt.addTextChangedListener(new MyTextWatcher(this));
        // Clicks on both views are delivered to call(View), which this class implements as
        // Action1<View>.
        RxViewHelper.clicks(this, commonBack, checktempSubmit);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onTextchange(String s, int start, int before, int count) {
        // Seven characters is where searching starts. For example, typing the seventh character
        // sends a request, and each later edit at seven or more sends another that cancels the
        // previous one in getList.
        if (s.length() >= 7) {
            getList(s.toString(), true);
        }
        //自动扩展输入框
        if (s.length() > 7) {
            // Above seven characters the tempEnengy label is shown and the field's left margin
            // drops from 30dp to 10dp; at seven or fewer the label is gone and 30dp is restored.
            tempEnengy.setVisibility(View.VISIBLE);
            //重新设置左间距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) checktempEt.getLayoutParams();
            layoutParams.setMargins(DataUtil.dp2px(mActivity, 10), 0, 0, 0);
            checktempEt.setLayoutParams(layoutParams);
        } else {
            tempEnengy.setVisibility(View.GONE);
            //重新设置左间距
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) checktempEt.getLayoutParams();
            layoutParams.setMargins(DataUtil.dp2px(mActivity, 30), 0, 0, 0);
            checktempEt.setLayoutParams(layoutParams);
        }
        //0为空 1有值
        if (s.length() == 1) {
            // After the first character the keyboard is switched with false, and clearing the
            // field switches it back with true. Lengths of two and more leave the current layout
            // unchanged.
            keyBordUtils.changeKeyBoard(false);
        } else if (s.length() == 0) {
            keyBordUtils.changeKeyBoard(true);
        }
        // Visibility is recomputed for the new text against whatever dataList holds now, before
        // any search result arrives.
        checkEmpty();
    }

    /**
     * isLoading only controls whether the loading indicator is shown; onNext and onError both
     * dismiss it.
     */
    private void getList(final String carNo, boolean isLoading) {
        if (isLoading)
            Loading.Loadind(mActivity, "正在搜索中");
        // A TreeMap keeps the keys sorted (carNo, loginIdentifier, userId) when the map is handed
        // to DataUtil.getSignMap.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", (Loading.getLoginIndenty(getApplicationContext())));
        map.put("carNo", carNo);
        // Unsubscribing drops the older request's callbacks, so an earlier response arriving late
        // cannot overwrite the list for a newer plate.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        subscribe = RfManage
                .createInterRupt(Constant.base_url, ApiInterface.class)
                .getCheckTempOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        // The subscriber receives the raw body; rb.string() reads it once, so the
                        // parsed JSONObject is reused for every field below.
                        ResponseBody rb = (ResponseBody) o;
                        JSONObject jsonResult;
                        try {
                            jsonResult = new JSONObject(rb.string());
                            // On code "00000" the same JSON text is mapped onto CheckTempOrder,
                            // and its order list replaces the shown list.
                            if (jsonResult.getString("code").equals("00000")) {
                                CheckTempOrder sellOrderList = new Gson().fromJson(jsonResult.toString(), CheckTempOrder.class);
                                setRv(sellOrderList.getData().getOrderList());
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(
                                        mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn
                                        .setNoListener(new DialogNoListener() {
                                            @Override
                                            public void setOnNoListener() {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                // commit writes synchronously, so the cleared ids
                                                // are stored before the listener returns.
                                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo = null;
                                                HomeApplication.loginIdentifierBean = null;
                                            }
                                        });
                                csdDialogwithBtn
                                        .setOkListener(new DialogOkListener() {
                                            @Override
                                            public void setOnOkListener() {
                                                Intent intent = new Intent(mActivity, HomeActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("login", "login");
                                                startActivity(intent);
                                                SharedUtil.putString(mActivity, "isOrder", "");
                                                SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                                HomeApplication.userInfo = null;
                                                HomeApplication.loginIdentifierBean = null;
                                                RegiesterPush.cancle(mActivity);
                                            }
                                        });
                                csdDialogwithBtn.show();

                            } else {
                                // Any other code only shows the info text, and the list keeps its
                                // previous contents.
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // A parse or read failure is only logged, and the list and visibility
                            // stay as they were.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Loading.dissmiss();
                        // On an error the list is emptied, so with seven or more characters typed
                        // checkEmpty shows park_ll over an empty list.
                        setRv(null);
                        checkEmpty();
                    }
                });
    }

    /**
     * Replaces the contents of dataList rather than the list object, then builds a fresh adapter
     * and layout manager on each call; a null argument leaves the list empty.
     */
    final void setRv(List<CheckTempOrder.DataBean.OrderListBean> orderList) {
        dataList.clear();
        if (orderList != null)
            dataList.addAll(orderList);
        checkTempOrderAdapter = new CheckTempOrderAdapter(dataList);
        final LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        checktempRv.setLayoutManager(manager);
        checkTempOrderAdapter.openLoadAnimation(2);
        checktempRv.setAdapter(checkTempOrderAdapter);
        checkTempOrderAdapter.setOnParkingRecordClickListener(new CheckTempOrderAdapter.OnParkingRecordClickListener() {
            @Override
            public void onDeleteClick(int position) {

            }

            @Override
            public void onItemClick(int position) {
                // position indexes dataList, which the adapter wraps, so the ids read here belong
                // to the tapped row; + "" turns each value into a String, giving the text null for
                // a null object.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", dataList.get(position).getId() + "");
                bundle.putString("orderCode", dataList.get(position).getOrderId() + "");
                // LAT and LON are read from shared storage and passed on as lat and lng.
                bundle.putString("lat", SharedUtil.getString(mActivity, "LAT"));
                bundle.putString("lng", SharedUtil.getString(mActivity, "LON"));
                bundle.putString("lotId", dataList.get(position).getLotId() + "");
                // greenChannel skips ARouter interceptors, and navigation with request code 400
                // starts the details screen for a result.
                ARouter.getInstance().build("/ui/TempOrderDetailsActivity").with(bundle).greenChannel().navigation(mActivity, 400);
            }
        });
        checkEmpty();
    }

    /**
     * Below seven characters nothing under the field is shown. From seven on, the list is visible
     * and park_ll appears only when dataList is empty, so a seven-character plate with zero orders
     * shows park_ll and the empty list.
     */
    final void checkEmpty() {
        if (!TextUtils.isEmpty(checktempEt.getText().toString())) {
            if (checktempEt.getText().toString().length() >= 7) {
                if (dataList.size() > 0) {
                    park_ll.setVisibility(View.GONE);
                } else {
                    park_ll.setVisibility(View.VISIBLE);
                }
                checktempRv.setVisibility(View.VISIBLE);
            } else {
                park_ll.setVisibility(View.GONE);
                checktempRv.setVisibility(View.GONE);
            }
        } else {
            park_ll.setVisibility(View.GONE);
            checktempRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void call(View view) {
        // Views are compared by identity with the bound fields, so only the two views registered
        // in initListener act here.
        if (view == commonBack) {
            finish();
        } else if (view == checktempSubmit) {
            // The submit button searches with any non-empty text, even below the seven characters
            // the watcher requires.
            if (!TextUtils.isEmpty(checktempEt.getText().toString()))
                getList(checktempEt.getText().toString(), true);
            else {
                Loading.showMessage(mActivity, "请输入车牌号");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so a prefilled plate is searched here too,
        // without the loading indicator.
        if (!TextUtils.isEmpty(checktempEt.getText().toString()))
            getList(checktempEt.getText().toString(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so its callback does not touch this activity's views after
        // destruction.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }
}
