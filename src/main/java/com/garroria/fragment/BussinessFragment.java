/*
 * Shows the signed-in user's parking-space sale entries from the server in a RecyclerView, with an
 * empty-state panel, and lets the user open, toggle, delete or add entries. getUserList fetches
 * the list, and setRv copies it into dataList and installs a new adapter whose item callbacks
 * drive changeType, openPark, closePark and deletePark. Each of those sends a signed request and
 * calls getUserList again on success, so the screen always re-reads the server after a change.
 * dataList, the re-login dialog field and the ButterKnife-bound views are shared by all the
 * callbacks; the views become null after onDestroyView, which is why several helpers null-check
 * them. Pull-to-refresh is only enabled while the list is scrolled to its top.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.BussinessAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Bussiness;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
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
 * The fragment is its own click handler (Action1<View>), refresh listener and scroll listener;
 * initListener registers it with each helper.
 */
public class BussinessFragment extends BaseFragment implements Action1<View>, OnReshListener, OnRecyviewScrollListener {
    @BindView(R2.id.sharespace_add)
    ImageView sharespaceAdd;
    @BindView(R2.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_tv)
    TextView headTv;
    @BindView(R2.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R2.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.footer_tv)
    TextView footerTv;
    @BindView(R2.id.footer_fl)
    FrameLayout footerFl;
    /**
     * Pull-to-refresh container; onScrolled turns its refresh gesture on and off, and overRefresh
     * stops its spinner.
     */
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.common_ll)
    LinearLayout commonLl;
    @BindView(R2.id.sharespace_cv)
    CardView sharespaceCv;
    /**
     * Empty-state panel: setVisible shows it only while dataList is empty.
     */
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    /**
     * Set in onCreateView and released in onDestroyView; releasing it sets the bound view fields
     * back to null.
     */
    Unbinder unbinder;
    /**
     * The re-login dialog, shared by closePark, openPark and deletePark so that a new one can
     * dismiss any dialog still showing.
     */
    CSDDialogwithBtn csdDialogwithBtn;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sharespace, container, false);

    }

    @Override
    protected void initArguments(Bundle arguments) {

    }

    @Override
    protected void initView(View view) {

    }

    /**
     * The request is started before the adapter is attached; the list is filled only later, when
     * the response arrives and setRv runs.
     */
    @Override
    public void initData() {
        getUserList();
        sharespaceAdd.setImageResource(R.mipmap.addpark);
        parkIv.setImageResource(R.mipmap.stopcar_empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        refreshRv.setLayoutManager(linearLayoutManager);
        // The first adapter wraps the still-empty dataList; setRv replaces it with a new adapter
        // once data arrives.
        refreshRv.setAdapter(new BussinessAdapter(dataList));
    }

    /**
     * Backing list for the adapter and for every item callback, which all look up entries here by
     * adapter position. setRv clears and refills it in place.
     */
    List<Bussiness.DataBean.ResultBean> dataList = new ArrayList<>();

    /**
     * Fetches the user's entries. It is the single reload path, called from initData, onRefresh
     * and after each successful update or delete.
     */
    public void getUserList() {
        // A TreeMap keeps its keys sorted, so getSignMap always receives loginIdentifier before
        // userId, whatever order they were put in.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).getUserList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // Stops the refresh spinner before the body is parsed, so it ends even if
                        // parsing throws or the code is not a success.
                        overRefresh();
                        // The body can be read with string() only once, so it is parsed straight
                        // into a JSONObject.
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject((body.string()));
                            // Only code "00000" replaces the list. For "10005" this method changes
                            // nothing and shows no message. For any other code it shows the
                            // server's info text, and setVisible redraws the empty state from the
                            // list as it already is.
                            if ("00000".equals(jsonResult.getString("code"))) {
                                Bussiness bussiness = new Gson().fromJson(jsonResult.toString(), Bussiness.class);
                                setRv(bussiness.getData().getResult());
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                            } else {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                setVisible();
                            }
                        } catch (JSONException e) {
                            // On a JSON or IO failure the list and the empty-state panel are left
                            // as they were.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On a network error the old list stays, and the panel only reflects
                        // whether that list is empty.
                        setVisible();
                        overRefresh();
                    }
                });

    }

    /**
     * Replaces the list with result, which must not be null because addAll throws on null. It then
     * builds a fresh adapter and item callbacks.
     */
    private void setRv(List<Bussiness.DataBean.ResultBean> result) {
        // 构造数据源
        dataList.clear();
        dataList.addAll(result);
        // The empty state is updated before the view check, so it stays correct whenever the panel
        // is still bound.
        setVisible();
        // After onDestroyView the bound RecyclerView is null, and a late response must not touch
        // it.
        if (refreshRv == null) {
            return;
        }
        BussinessAdapter parkLotAdapter = new BussinessAdapter(dataList);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshRv.setAdapter(parkLotAdapter);
        parkLotAdapter.openLoadAnimation(2);
        // Every callback below reads dataList at the clicked position when it runs, so it always
        // sees the list as it is at that moment.
        parkLotAdapter.setCarListener(new BussinessAdapter.CarListListener() {

            @Override
            public void onitemClickListener(int position) {
                // Entries with push "1" open the editor by their id as type "1". All other entries
                // open it by spaceSellId as type "2" and also pass their sellStatus. Request code
                // 300 starts the editor for a result.
                if ("1".equals(dataList.get(position).getPush())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceId", "" + dataList.get(position).getId());
                    bundle.putString("type", "1");
                    ARouter.getInstance().build("/ui/AddBussinessActivity").with(bundle).greenChannel().navigation(mActivity, 300);

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceId", "" + dataList.get(position).getSpaceSellId());
                    bundle.putString("type", "2");
                    bundle.putString("sellStatus", "" + dataList.get(position).getSellStatus());
                    ARouter.getInstance().build("/ui/AddBussinessActivity").with(bundle).greenChannel().navigation(mActivity, 300);
                }

            }

            // Toggles an entry's visibility. Nothing happens when sellStatus is "3".
            // getSearchType() + "" turns the value into a string before comparing, so "0" matches
            // whatever type the bean returns.
            @Override
            public void onDefine(int position) {
                if (!"3".equals(dataList.get(position).getSellStatus())) {
                    if ("0".equals(dataList.get(position).getSearchType() + "")) {
                        // For example, an entry with searchType 0 asks "是否开启买卖" (open buying and
                        // selling?). Confirming calls changeType(spaceSellId, "0"), which sends
                        // searchType "1" through openPark.
                        final CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "提示", "是否开启买卖", "否", "是");
                        dialog.setOkListener(new DialogOkListener() {
                            @Override
                            public void setOnOkListener() {
                                dialog.dismiss();
                                changeType(dataList.get(position).getSpaceSellId() + "", "0");
                            }
                        });
                        dialog.show();
                    } else {
                        // The opposite case: a non-zero searchType asks whether to close, and
                        // confirming calls changeType(id, "1"), which sends searchType "0" through
                        // closePark.
                        final CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "提示", "是否关闭买卖", "否", "是");
                        dialog.setOkListener(new DialogOkListener() {
                            @Override
                            public void setOnOkListener() {
                                dialog.dismiss();
                                changeType(dataList.get(position).getSpaceSellId() + "", "1");
                            }
                        });
                        dialog.show();
                    }
                }

            }

            @Override
            public void onClick(int position) {
                // Only push "1" entries react to this click; for any other entry the method does
                // nothing.
                if ("1".equals(dataList.get(position).getPush())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("spaceId", "" + dataList.get(position).getId());
                    bundle.putString("type", "1");
                    ARouter.getInstance().build("/ui/AddBussinessActivity").with(bundle).greenChannel().navigation(mActivity, 300);

                }

            }

            @Override
            public void onDelete(int position) {
                // sellStatus "1" (shown as in trade) and "5" (shown as not published) block
                // deletion with a message. Any other status asks for confirmation first.
                if ("1".equals(dataList.get(position).getSellStatus())) {
                    Loading.showMessage(mActivity, "车位正在交易中，无法删除");
                } else if ("5".equals(dataList.get(position).getSellStatus())) {
                    Loading.showMessage(mActivity, "车位未发布买卖，无法删除");
                } else {
                    final CSDDialogwithBtn dialog = new CSDDialogwithBtn(mActivity, "提示", "是否删除车位买卖信息", "否", "是");
                    dialog.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            dialog.dismiss();
                            TreeMap<String, String> paramMap = new TreeMap<>();
                            paramMap.put("userId", Loading.getUserId(getContext()));
                            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
                            // getSpaceSellId goes straight into the String map, while the other
                            // callbacks first join it with "" to make it a string.
                            paramMap.put("spaceSellId", dataList.get(position).getSpaceSellId());
                            deletePark(paramMap);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Turns the action code from onDefine into the searchType to send. Action "0" sends searchType
     * "1" through openPark; every other value sends "0" through closePark.
     */
    final void changeType(final String id, final String type) {
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
        paramMap.put("spaceSellId", id);
        if ("0".equals(type)) {
            paramMap.put("searchType", "1");
            openPark(paramMap);
        } else {
            paramMap.put("searchType", "0");
            closePark(paramMap);
        }

    }

    /**
     * Sends the same updateShare request as openPark. The two differ only in the searchType that
     * changeType has already put in paramMap.
     */
    private void closePark(TreeMap<String, String> paramMap) {
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).updateShare(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject((body.string()));
                            // On success the list is reloaded and the server's info text is shown.
                            if (jsonResult.getString("code").equals("00000")) {
                                getUserList();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // Dismisses a re-login dialog left from an earlier response before
                                // the field is pointed at the new one.
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // The buttons read "取消" (cancel), handled by the no-listener, and
                                // "重新登录" (log in again), handled by the ok-listener.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        // Cancel returns to HomeActivity with CLEAR_TOP, which
                                        // clears activities above it, and then wipes the stored
                                        // and static login state.
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit writes synchronously, so the stored ids are empty
                                        // before this handler returns.
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {

                                        // Log in again does the same reset, but adds the "login"
                                        // extra to the intent and cancels push registration a
                                        // second time.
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


                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code only shows the server's info text; the list is
                                // not reloaded.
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
     * Sends updateShare with the searchType "1" set by changeType. Its response handling matches
     * closePark's: reload on "00000", the re-login dialog on "10005", and a message otherwise.
     */
    private void openPark(TreeMap<String, String> paramMap) {
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).updateShare(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject((body.string()));
                            // The reload starts before the toast is shown, so the toast appears
                            // while the new list is still loading.
                            if (jsonResult.getString("code").equals("00000")) {
                                getUserList();
                                Loading.showMessage(mActivity, jsonResult.getString("info"));

                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                // This replaces the shared dialog field, so a later "10005" from
                                // any of the three requests dismisses this dialog first.
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(mActivity, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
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
                                        SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // As in closePark, commit empties the stored ids before
                                        // the handler goes on to clear the static user fields.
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

    /**
     * Deletes the entry by spaceSellId after the confirmation in onDelete. It handles the response
     * codes the same way as the update requests.
     */
    final void deletePark(TreeMap<String, String> paramMap) {
        RfManage.createInterRupt(Constant.base_url1, ApiInterface.class).deleteShare(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        ResponseBody body = (ResponseBody) ob;
                        try {
                            JSONObject jsonResult = new JSONObject((body.string()));
                            // Here the toast is shown before the reload, the reverse of the order
                            // in openPark and closePark.
                            if (jsonResult.getString("code").equals("00000")) {
                                Loading.showMessage(mActivity, jsonResult.getString("info"));
                                getUserList();
                            } else if ("10005".equals(jsonResult.getString("code"))) {
                                // The same shared-dialog rule as in closePark: any earlier
                                // re-login dialog is dismissed before a new one is built.
                                if (csdDialogwithBtn != null) {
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
                                        SharedPreferences sp = getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {

                                        // Cancel and log in again both reset login state. Only
                                        // this path passes the "login" extra and cancels push
                                        // registration a second time.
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


                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // A non-success, non-"10005" code leaves the list as it is and
                                // shows only the info text.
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


    @Override
    protected void initListener() {
        // Passes the add button to RxViewHelper together with this fragment, the Action1 whose
        // call handles the click.
        RxViewHelper.clicks(this, sharespaceAdd);
        // The scroll listener reports back to onScrolled, which controls whether pull-to-refresh
        // is allowed.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        // RefreshData drives the header and footer views and calls back onRefresh and onAddToMore
        // on this fragment.
        refresh.setOnMultiPurposeListener(new RefreshData(headTv, headIv, footerTv, footerIv, this));
    }

    @Override
    public void call(View view) {

        // Opens the chooser screen with request code 200, which is separate from the editor's 300.
        ARouter.getInstance().build("/ui/ChooseQuarterActivity").greenChannel().navigation(mActivity, 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, and must happen before any
        // bound field is read.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which the null checks in setRv, setVisible and
        // overRefresh allow for.
        unbinder.unbind();
    }

    /**
     * The panel is shown exactly when dataList is empty. For example, 0 entries make it VISIBLE
     * and 3 entries make it GONE.
     */
    private void setVisible() {
        if (parkLl != null) {
            if (dataList.size() > 0) {
                parkLl.setVisibility(View.GONE);
            } else {
                parkLl.setVisibility(View.VISIBLE);
            }
        }

    }
    /**
     * finishRefresh runs only while refresh is enabled. onScrolled disables refresh when the list
     * leaves its top, and then this call leaves the header as it is.
     */
    private void overRefresh() {
        if (refresh != null) {
            if (refresh.isEnableRefresh()) {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getUserList();
    }

    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
    }
}
