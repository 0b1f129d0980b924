/*
 * Shows the signed-in user's parking lots in a pull-to-refresh list, loads them from the server,
 * and turns the adapter's item callbacks into dialogs, screen jumps, or open, close and delete
 * requests. Every successful change request calls getCollcetionList again, which replaces the
 * contents of lotListBeanList. That one list is shared by the adapter and by every handler that
 * takes a position. Views are bound in onCreateView and released in onDestroyView, so code that
 * can run after a reply arrives checks them for null. The csdDialogwithBtn field holds only the
 * re-login dialog raised by a "10005" reply.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.ParkLotAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Guide;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 我的车位
 */
public class ShareSpaceFragment extends BaseFragment implements CarListListener, Action1<View>, OnReshListener, OnRecyviewScrollListener {

    /**
     * Clicks on this image reach call(View), wired up in initListener.
     */
    @BindView(R.id.sharespace_add)
    ImageView sharespaceAdd;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind the
     * bound view fields are null, which is why later reply handlers test them before use.
     */
    Unbinder unbinder;
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    @BindView(R.id.common_ll)
    LinearLayout commonLl;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    /**
     * Placeholder layout that setVisible shows when lotListBeanList is empty and hides otherwise;
     * its image is set in initData.
     */
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    /**
     * The card that the first-use guide in initHint highlights.
     */
    @BindView(R.id.sharespace_cv)
    CardView sharespace_cv;
    /**
     * Holds the lots from the last successful load. The adapter is built on this same list object,
     * so positions passed back by the adapter index straight into it. It keeps its old contents
     * when a load fails or returns another code.
     */
    List<MyParkingSpaceBean.DataBean.LotListBean> lotListBeanList = new ArrayList<>();
    /**
     * Set to the current instance in initData and not cleared anywhere in this class.
     */
    public static ShareSpaceFragment spaceFragment;

    public ShareSpaceFragment() {
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sharespace, container, false);
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    public void initData() {
        // Publishes this instance, sets the empty-state image, then starts the first load with
        // isFirst true so the list animates in.
        spaceFragment = this;
        parkIv.setImageResource(R.mipmap.stopcar_empty);
        getCollcetionList(true);
    }

    /**
     * 车位 共享列表
     */
    public void getCollcetionList(final boolean isFirst) {
        // The request is sent only when DataUtil.startLoginActivity() returns true; otherwise the
        // method ends without calling overRefresh or setVisible. The TreeMap keeps the keys in
        // sorted order (loginIdentifier, userId, version) before the map goes through
        // DataUtil.getSignMap, and version is fixed at "1".
        if (DataUtil.startLoginActivity()) {
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
            paramMap.put("version", "1");
            // The request goes through RfManage with TransformUtils' default schedulers, and the
            // raw ResponseBody is parsed by hand in onNext.
            RfManage
                    .createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkLotList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // Finishing the pull-to-refresh first means the spinner stops even
                            // when the body fails to parse or carries a non-success code.
                            overRefresh();
                            ResponseBody body = (ResponseBody) o;
                            try {
                                // body.string() reads the whole body and can throw IOException.
                                // The JSON is parsed twice: first to read "code", then by Gson
                                // into MyParkingSpaceBean from the re-serialized text.
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only "00000" replaces the list; for any other code
                                // lotListBeanList keeps what it held before.
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    MyParkingSpaceBean myParkingSpaceBean = new Gson().fromJson(jsonResult.toString(), MyParkingSpaceBean.class);
                                    setParkLotRv(myParkingSpaceBean.getData().getLotList(), isFirst);
                                } else if ("10005".equals(jsonResult.getString("code"))) {//其他设备已登录

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Runs after both success and failure, so the placeholder reflects
                            // whatever the list holds now. For example, if three lots were loaded
                            // earlier and this reply has another code, the list still has three
                            // items and the placeholder stays hidden.
                            setVisible();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A network error leaves the list unchanged, so the placeholder shows
                            // only if the list was already empty.
                            setVisible();
                            overRefresh();
                        }
                    });
        }
    }

    /**
     * 缺省的 显示隐藏
     */
    private void setVisible() {
        // parkLl is null once the view is destroyed, so a reply arriving after that changes
        // nothing on screen.
        if (parkLl != null) {
            if (lotListBeanList.size() > 0) {
                parkLl.setVisibility(View.GONE);
            } else {
                parkLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 车位列表显示
     *
     * @param lotList
     * @param isFirst
     */
    private void setParkLotRv(List<MyParkingSpaceBean.DataBean.LotListBean> lotList, boolean isFirst) {
        // The list is replaced in place before the view check, so the data stays current even when
        // the view is gone.
        lotListBeanList.clear();
        lotListBeanList.addAll(lotList);
        if (refreshRv == null) {
            return;
        }
        // A new adapter and a new LinearLayoutManager are created on every load instead of
        // refreshing the old adapter, so the list starts again from its first row.
        ParkLotAdapter parkLotAdapter = new ParkLotAdapter(lotListBeanList, mActivity);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshRv.setAdapter(parkLotAdapter);
        if (isFirst) {
            // The load animation is turned on only when isFirst is true, and each call in this
            // class passes true.
            parkLotAdapter.openLoadAnimation(2);
        }
        // The fragment receives the adapter's callbacks through CarListListener; each of them
        // indexes lotListBeanList by position.
        parkLotAdapter.setCarListener(this);
    }

    @Override
    protected void initListener() {
        // The fragment is passed as the click action, so taps on sharespaceAdd arrive in
        // call(View). OnRecyviewScroll and RefreshData below also receive the fragment, so
        // scrolling reaches onScrolled and pull gestures reach onRefresh and onAddToMore.
        RxViewHelper.clicks(this, sharespaceAdd);
        //1.加载更多
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        //2.设置下拉加载和上拉刷新
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class. ButterKnife binds the @BindView fields only
        // after that, so none of them can be used before this point.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, while requests already in flight may still
        // call back into this fragment.
        unbinder.unbind();
    }

    /**
     * 车位删除 使用中和自用中时不可删除
     *
     * @param position
     */
    @Override
    public void deleteCarNo(final int position) {
        // Lots whose status is "使用中" or "自用中" get an information dialog only. Any other status
        // gets a confirmation, and only its OK button sends the delete.
        if ("使用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            // This local dialog shadows the csdDialogwithBtn field, so it is not tracked there;
            // the lambda can capture it because it is never reassigned.
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在使用中\n暂时无法删除", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
            });
            csdDialogwithBtn.show();
        } else if ("自用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在自用中\n暂时无法删除", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
            });
            csdDialogwithBtn.show();
        } else {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否删除车位", "一旦删除车位下次需重新提交审核", Color.RED, "取消", "确定", true, true);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
                // The lot is looked up by position when OK is tapped, not when the dialog opened,
                // and its id is turned into text with + "".
                deletePark(lotListBeanList.get(position).getId() + "");
            });
            csdDialogwithBtn.show();
        }
    }

    private void deletePark(String id) {
        // Same identity parameters as the list load, plus the lot id; unlike getCollcetionList, no
        // DataUtil.startLoginActivity check is made before sending.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("id", id);
        RfManage
                .createInterRupt(Constant.base_url, ApiInterface.class)
                .deleteParkLot(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // A successful delete reloads the whole list instead of removing the
                            // row locally, so the row disappears only once the reload arrives.
                            if (jsonResult.getString("code").equals("00000")) {
                                getCollcetionList(true);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Any re-login dialog still showing from an earlier reply is
                                // dismissed before the field is replaced, so only one stays on
                                // screen.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                // Push registration is cancelled as soon as this code arrives,
                                // before the user picks a button.
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                // The no listener still signs the user out. It returns to
                                // HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, empties "isOrder",
                                // blanks USER_ID and LOGIN_IND in the "Home" preferences and
                                // clears the static user fields, but adds no "login" extra.
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    // commit writes the blanked values synchronously, so they are
                                    // stored before the listener returns.
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                // The OK listener does the same sign-out, but adds the "login"
                                // extra to the HomeActivity intent and cancels push registration a
                                // second time.
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                    RegiesterPush.cancle(mActivity);
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Other codes only show the server's info text; the list is not
                                // reloaded.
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
                        // Errors go to the base subscriber only; no dialog or reload follows here.
                        super.onError(e);
                    }
                });
    }

    /**
     * 车位修改
     *
     * @param position
     */
    @Override
    public void addDefineCarNo(final int position) {
        // Checks run in order and the first match wins. An expired lot (authEndStatus "1") or one
        // with status "审核失败" is offered resubmission on SecondShareParkingSpaceActivity. One with
        // status "审核中" only shows a message.
        if ("1".equals(lotListBeanList.get(position).getAuthEndStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位已过期", "您的车位已过期,请重新修改信息\n提交审核 ", "暂不修改", "重新提交");
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
                // jump passes only the lot under "info", with no "type" extra.
                jump(position, "/ui/SecondShareParkingSpaceActivity");
            });
            csdDialogwithBtn.show();
        } else if ("审核失败".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位审核失败", "您的车位审核失败,请重新修改信息\n提交审核 ", "暂不修改", "重新提交");
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
                jump(position, "/ui/SecondShareParkingSpaceActivity");
            });
            csdDialogwithBtn.show();
        } else if ("审核中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            Loading.showMessage(mActivity, "车位审核中,暂不可开启共享");
        } else if ("1".equals(lotListBeanList.get(position).getAuthEndStatus())) {
            if ("使用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在使用中,暂时无法编辑车位信息", "是", "我知道了", false, true);
                csdDialogwithBtn.setOkListener(() -> {
                    csdDialogwithBtn.dismiss();
                });
                csdDialogwithBtn.show();
            } else if ("自用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在自用中,暂时无法编辑车位信息", "是", "我知道了", false, true);
                csdDialogwithBtn.setOkListener(() -> {
                    csdDialogwithBtn.dismiss();
                });
                csdDialogwithBtn.show();
            } else {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "车位审核失败", "您的车位审核失败,请重新修改信息\n提交审核 ", "暂不修改", "重新提交");
                csdDialogwithBtn.setOkListener(() -> {
                    csdDialogwithBtn.dismiss();
                    jump(position, "/ui/SecondShareParkingSpaceActivity");
                });
                csdDialogwithBtn.show();
            }
        } else {
            // Lots reaching this branch toggle sharing. The search type is turned into text with
            // "" +, so a number or a string compares the same. For example, searchType 0 gives "0"
            // and offers to open, while any other value, including null as "null", offers to
            // close.
            if ("0".equals("" + lotListBeanList.get(position).getSearchType())) {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否开启车位", "否", "是");
                csdDialogwithBtn.setOkListener(() -> {
                    csdDialogwithBtn.dismiss();
                    // Type "0" makes changeType call openPark; the close branch passes "1", which
                    // selects closePark.
                    changeType(lotListBeanList.get(position).getId() + "", "0");
                });
                csdDialogwithBtn.show();
            } else {
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", "是否关闭车位", "否", "是");
                csdDialogwithBtn.setOkListener(() -> {
                    csdDialogwithBtn.dismiss();
                    changeType(lotListBeanList.get(position).getId() + "", "1");
                });
                csdDialogwithBtn.show();
            }
        }
    }

    /**
     * Builds the shared parameters once. "0" goes to openPark and any other value goes to
     * closePark.
     */
    private void changeType(String id, final String type) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("id", id);
        if ("0".equals(type)) {
            openPark(paramMap);
        } else {
            closePark(paramMap);
        }
    }

    /**
     * Handles the reply exactly like deletePark: success reloads the list, "10005" signs the user
     * out through the re-login dialog, and any other code shows the info text.
     */
    private void closePark(TreeMap<String, String> paramMap) {
        RfManage
                .createInterRupt(Constant.base_url, ApiInterface.class)
                .closePark(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                getCollcetionList(true);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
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

    /**
     * Same as closePark but for the open endpoint, with identical reply handling.
     */
    private void openPark(TreeMap<String, String> paramMap) {
        RfManage
                .createInterRupt(Constant.base_url, ApiInterface.class)
                .openPark(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            if (jsonResult.getString("code").equals("00000")) {
                                getCollcetionList(true);
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                    HomeApplication.userInfo = null;
                                    HomeApplication.loginIdentifierBean = null;
                                });
                                csdDialogwithBtn.setOkListener(() -> {
                                    Intent intent = new Intent(mActivity, HomeActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("login", "login");
                                    startActivity(intent);
                                    SharedUtil.putString(mActivity, "isOrder", "");
                                    SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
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

    /**
     * Holds only the re-login dialog built on a "10005" reply. The per-action dialogs are locals
     * that shadow this field, so it stays null until such a reply arrives.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    /**
     * Item的点击事件
     *
     * @param position
     */
    @Override
    public void onitemClickListener(int position) {
        // Order matters: fromStatus "2" is checked first, so such a lot opens
        // SecondShareParkingSpaceActivity with type "1" even when its status is "使用中". Lots in use
        // get a dialog. Expired, under-review or failed ones open the same screen with type "0".
        // Closed, idle or open ones, or those with authEndStatus "2", open
        // SecondChangeCarActivity. A lot matching none of these does nothing.
        if (!TextUtils.isEmpty(lotListBeanList.get(position).getFromStatus()) && "2".equals(lotListBeanList.get(position).getFromStatus())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", lotListBeanList.get(position));
            bundle.putSerializable("type", "1");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("使用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在使用中,暂时无法编辑车位信息", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
            });
            csdDialogwithBtn.show();
        } else if ("自用中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "", "当前车位正在自用中,暂时无法编辑车位信息", "是", "我知道了", false, true);
            csdDialogwithBtn.setOkListener(() -> {
                csdDialogwithBtn.dismiss();
            });
            csdDialogwithBtn.show();
        } else if ("1".equals(lotListBeanList.get(position).getAuthEndStatus())) {//过期了 去修改
            Bundle bundle = new Bundle();
            // putSerializable takes the whole lot bean, so the target screen receives every field
            // of the row, not just its id.
            bundle.putSerializable("info", lotListBeanList.get(position));
            bundle.putSerializable("type", "0");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("审核中".equals(lotListBeanList.get(position).getSpaceStatus())) {//审核中
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", lotListBeanList.get(position));
            bundle.putSerializable("type", "0");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("审核失败".equals(lotListBeanList.get(position).getSpaceStatus())) {//审核失败
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", lotListBeanList.get(position));
            bundle.putSerializable("type", "0");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("1".equals(lotListBeanList.get(position).getAuthEndStatus())) {//1 过期
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", lotListBeanList.get(position));
            bundle.putSerializable("type", "0");
            Loading.jumpActivity("/ui/SecondShareParkingSpaceActivity", bundle, 0, mActivity);
        } else if ("关闭中".equals(lotListBeanList.get(position).getSpaceStatus())) {
            // These four cases share jump, which sends only the "info" extra.
            jump(position, "/ui/SecondChangeCarActivity");
        } else if ("2".equals(lotListBeanList.get(position).getAuthEndStatus())) {
            jump(position, "/ui/SecondChangeCarActivity");
        } else if ("空闲中".equals(lotListBeanList.get(position).getSpaceStatus())) {//空闲中
            jump(position, "/ui/SecondChangeCarActivity");
        } else if ("开放中".equals(lotListBeanList.get(position).getSpaceStatus())) {//开放中
            jump(position, "/ui/SecondChangeCarActivity");
        }
    }

    /**
     * Wraps the lot at position in a bundle under "info" and opens the given route through
     * Loading.jumpActivity, with 0 as the third argument.
     */
    private void jump(final int position, String url) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", lotListBeanList.get(position));
        Loading.jumpActivity(url, bundle, 0, mActivity);
    }

    /**
     * 添加 车位信息
     *
     * @param view
     */

    @Override
    public void call(View view) {
        // greenChannel makes ARouter skip its interceptors for this route, and navigation with 200
        // starts it for a result with that request code.
        ARouter.getInstance().build("/ui/ChooseQuarterActivity").greenChannel().navigation(mActivity, 200);
    }

    /**
     * 下拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down refetches the full list and passes true, so the new adapter plays its load
        // animation again.
        getCollcetionList(true);
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    /**
     * 结束
     */

    private void overRefresh() {
        // The view may already be unbound when a reply arrives.
        if (refresh == null) return;
        // finishRefresh is called only while refresh is enabled, and onScrolled disables it
        // whenever the list is not at the top.
        if (refresh.isEnableRefresh()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Separate from the isFirst parameter of getCollcetionList; it stops initHint from building
     * the guide more than once per fragment instance.
     */
    boolean isFirst = false;

    public void initHint() {
        // The guide is shown only when HomeActivity.mapActivity exists and its position field is
        // 1.
        if (HomeActivity.mapActivity != null) {
            if (HomeActivity.mapActivity.position == 1) {
                if (!isFirst) {
                    // The guide layout fanview_collection is placed relative to the highlight with
                    // Gravity.BOTTOM. sharespace_cv is cut out as a rounded rectangle with radius
                    // 8 and padding 0.
                    Guide guide = new Guide(R.layout.fanview_collection, Gravity.BOTTOM);
                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnHighlightDrewListener((canvas, rectF) -> {

                            })
                            .setRelativeGuide(guide)
                            .build();
                    // With alwaysShow(false), NewbieGuide keys the shown state on the label
                    // "collectionSpace", so the guide is not shown again once it has been shown.
                    NewbieGuide.with(mActivity)
                            .setLabel("collectionSpace")
                            .alwaysShow(false)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(sharespace_cv, HighLight.Shape.ROUND_RECTANGLE, 8, 0, options))
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {

                                }

                                @Override
                                public void onRemoved(Controller controller) {

                                }
                            })
                            .show();
                    // Set as soon as show is requested, not when the guide is removed.
                    isFirst = true;
                }
            }
        }
    }

    /**
     * 滑动监听
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is turned off on every scroll and back on only when
        // canScrollVertically(-1) is false, meaning the list cannot move further up. For example,
        // after scrolling down 200 pixels it stays off, and it comes back once the list is
        // scrolled fully to the top.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }
}
