/*
 * Loads the signed-in user's coupons into a list, lets the user pick coupons to give away, and
 * passes the picks on to a share flow or to another screen. initData calls getCouponList, which
 * fills dataList through setData and resets the header and panels through setVisible. Item taps
 * and the select-all control change the choose flags in dataList, and seBg and checkStatus then
 * recompute the isChecked and isAll fields. Giving goes getBottomDialog, then showBottomShare,
 * then getUrl: the server returns a link, which is sent to a ShareSDK platform or copied, and the
 * list is reloaded. Each of the three request handlers answers code 10005 with the same two-button
 * dialog, and both of its buttons blank the stored user id and login identifier and return to
 * HomeActivity.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.CouponAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Coupon;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.ShareHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.BottomDialog;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 停车券
 */
@Route(path = "/ui/CouponActivity")
public class CouponActivity extends BaseActivity implements View.OnClickListener, Action1<View>, CarListListener, PlatformActionListener {
    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.coupon_rv)
    RecyclerView couponRv;
    @BindView(R2.id.coupon_cl)
    ConstraintLayout couponCl;
    @BindView(R2.id.coupon_cb)
    TextView couponCb;
    @BindView(R2.id.coupon_submit)
    TextView couponSubmit;
    @BindView(R2.id.coupon_explain)
    TextView couponExplain;
    @BindView(R2.id.coupon_no)
    TextView couponNo;
    @BindView(R2.id.coupon_phone)
    TextView coupon_phone;
    @BindView(R2.id.coupon_nocp)
    TextView couponNocp;
    @BindView(R2.id.coupon_line)
    View couponLine;
    @BindView(R2.id.conpon_fl)
    FrameLayout conponFl;
    @BindView(R2.id.coupon_noll)
    LinearLayout couponNoll;
    @BindView(R2.id.park_iv)
    ImageView parkIv;
    @BindView(R2.id.park_ll)
    LinearLayout parkLl;
    /**
     * Only setData assigns this, so it stays null until a list response with code 00000 arrives; a
     * new adapter replaces it on every reload.
     */
    private CouponAdapter couponAdapter;

    /**
     * True while gift selection mode is on. call() toggles it from the header's right button, and
     * setVisible clears it. onitemClickListener ignores taps unless it is true.
     */
    boolean isAdd;
    /**
     * Tracks whether the select-all control is in its checked state. checkStatus writes it, and
     * onClick reads it right after checkStatus has flipped it.
     */
    boolean isAll;
    /**
     * Written by seBg: true once any coupon in dataList is chosen. The submit and phone actions in
     * call() do nothing unless it is true.
     */
    boolean isChecked;

    /**
     * One dialog instance is shared by all request handlers; each 10005 response dismisses the
     * previous one before building a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * Subscription of the latest list request, cancelled in onDestroy if still active.
     */
    private Subscription subscribe;
    /**
     * Holds only the most recent getUrl request, because each call overwrites it; onDestroy
     * cancels that one.
     */
    private Subscription urlSubscription;
    /**
     * The chooser sheet built by getBottomDialog, dismissed and replaced on each call.
     */
    BottomDialog mBottomPhotoDialog;


    @Override
    protected int initRootView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The one list behind the adapter and every flag loop below. It is cleared and refilled in
     * place and never reassigned.
     */
    List<Coupon.DataBean.AvailablesBean> dataList = new ArrayList<>();

    @Override
    protected void initData() {
        getCouponList();
    }

    /**
     * Builds the request from userId and loginIdentifier in a TreeMap, so the keys reach
     * DataUtil.getSignMap in sorted order. It runs at start, after a send succeeds, after a share
     * link is handled and after SendCouponActivity returns RESULT_OK.
     */
    final void getCouponList() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(getApplicationContext()));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // The loading indicator shown here is dismissed first thing in both onNext and onError.
        Loading.Loadind(mActivity, "加载中....");
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getCouponList(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Dismissing before parsing means a JSON or read failure below cannot
                        // leave the indicator on screen.
                        Loading.dissmiss();
                        ResponseBody r = (ResponseBody) o;
                        try {
                            JSONObject jo = new JSONObject(r.string());
                            // getString throws JSONException when "code" is missing; the catch
                            // below only logs it, so the screen keeps its previous state.
                            if (jo.getString("code").equals("00000")) {
                                Coupon carArrears = new Gson().fromJson(jo.toString(), Coupon.class);
                                // A null or empty availables list takes the else branch. There,
                                // setData receives dataList itself after it has been cleared, so
                                // its clear-then-addAll leaves the list empty, while the adapter
                                // is still rebuilt so old rows disappear.
                                if (carArrears.getData().getAvailables() != null && carArrears.getData().getAvailables().size() > 0) {
                                    setData(carArrears.getData().getAvailables());
                                } else {
                                    dataList.clear();
                                    setData(dataList);
                                    setVisible();
                                }
                                // Recomputes the button backgrounds from the choose flags of the
                                // freshly loaded items.
                                seBg();

                            } else if ("10005".equals(jo.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jo.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jo.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        //退出登录
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an
                                        // existing HomeActivity in the task, this one included,
                                        // instead of stacking a new copy.
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        // commit() writes synchronously, so both keys in the Home
                                        // preferences file are blank before the static user
                                        // holders on HomeApplication are nulled.
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Unlike the other button, this adds the "login" extra to
                                        // the HomeActivity intent.
                                        i.putExtra("login", "login");
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Any other code resets the header and panels and shows the
                                // server's info text; dataList is left as it was.
                                setVisible();
                                Loading.showMessage(mActivity, jo.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or stream error the list is kept, and only the loader and
                        // the header state are reset.
                        super.onError(e);
                        Loading.dissmiss();
                        setVisible();
                    }
                });
    }

    /**
     * Copies avaData into dataList and resets the header through setVisible, then attaches a new
     * layout manager and a new adapter. This activity is passed as the adapter's click listener,
     * and the CarListListener callbacks below take positions into dataList.
     */
    final void setData(List<Coupon.DataBean.AvailablesBean> avaData) {
        dataList.clear();
        dataList.addAll(avaData);
        setVisible();
        couponRv.setLayoutManager(new LinearLayoutManager(mActivity));
        couponAdapter = new CouponAdapter(dataList, mActivity);
        couponRv.setAdapter(couponAdapter);
        couponAdapter.openLoadAnimation(2);
        couponAdapter.setOnClickListener(this);
    }

    /**
     * Leaves gift mode, restores the header text and colour, and hides the couponCl action panel.
     * Note that the isAll declared here is a local that only decides whether the header button
     * shows; the isAll field is not touched.
     */
    public void setVisible() {
        isAdd = false;
        commonRightTv.setText("赠送好友");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        boolean isAll = false;
        parkIv.setImageResource(R.mipmap.coupon_unbg);
        // The header button is hidden only when every coupon has giftStatus 1. For statuses [1,1]
        // the loop ends with true and the button hides; for [1,0] it breaks at index 1 with false
        // and the button shows. An empty list shows the empty-state parkLl and hides both couponNo
        // and the header button.
        if (dataList.size() > 0) {
            parkLl.setVisibility(View.GONE);
            couponNo.setVisibility(View.VISIBLE);
            for (int i = 0; i < dataList.size(); i++) {
                // Concatenating with "" turns the numeric status into text for the comparison.
                if ("1".equals("" + dataList.get(i).getGiftStatus())) {
                    isAll = true;
                } else {
                    isAll = false;
                    break;
                }
            }
            if (isAll) {
                commonRightTv.setVisibility(View.GONE);
            } else {
                commonRightTv.setVisibility(View.VISIBLE);
            }
        } else {
            parkLl.setVisibility(View.VISIBLE);
            couponNo.setVisibility(View.GONE);
            commonRightTv.setVisibility(View.GONE);
        }
        couponCl.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        couponCb.setOnClickListener(this);
        RxViewHelper.clicks(this, commonBack, commonRightTv, couponNo, couponSubmit, couponNocp, couponExplain, coupon_phone);
    }

    @Override
    protected void initView() {
        // setVisible replaces this initial header text and visibility once any list response or
        // error arrives.
        commonTitle.setText("停车券");
        commonRightTv.setText("确认赠送");
        commonRightTv.setVisibility(View.VISIBLE);
        // Tag "1" is the unchecked state that checkStatus expects to start from.
        couponCb.setTag("1");
    }


    @Override
    public void onClick(View view) {
        // checkStatus flips the tag and isAll first, and then every item, including those with
        // giftStatus 1, gets the new state. seBg follows so the action buttons match.
        if (view.getId() == R.id.coupon_cb) {
            checkStatus();
            if (isAll) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChoose(true);

                }
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChoose(false);

                }
            }
            couponAdapter.updateDatas(dataList);
            seBg();
        }

    }

    @Override
    public void call(View view) {
        // The right header button toggles gift mode. It shows or hides the couponCl panel, tells
        // the adapter through setChange, and redraws all rows.
        if (view.getId() == R.id.common_rightTv) {
            if (isAdd) {
                isAdd = false;
                couponCl.setVisibility(View.GONE);
                couponAdapter.setChange(false);
                couponAdapter.notifyDataSetChanged();
                commonRightTv.setText("确认赠送");
            } else {
                isAdd = true;
                couponCl.setVisibility(View.VISIBLE);
                couponAdapter.setChange(true);
                couponAdapter.notifyDataSetChanged();
                commonRightTv.setText("取消");
            }
        } else if (view.getId() == R.id.common_back) {
            finish();
        } else if (view.getId() == R.id.coupon_nocp) {
            ARouter.getInstance().build("/ui/UnChooseActivity").greenChannel().navigation();
        } else if (view.getId() == R.id.coupon_explain) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 8);
            bundle.putString("title", "停车券说明");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        } else if (view.getId() == R.id.coupon_submit) {
            couponAdapter.setChange(false);
            if (isChecked) {
                String id = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChoose()) {
                        id += dataList.get(i).getCouponId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    id = id.substring(0, id.length() - 1);
                }
                getBottomDialog(id);
            }

        } else if (view == coupon_phone) {
            couponAdapter.setChange(false);
            if (isChecked) {
                String id = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isChoose()) {
                        id += dataList.get(i).getCouponId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    id = id.substring(0, id.length() - 1);
                }
                Bundle bundle = new Bundle();
                bundle.putString("couponId", id);

                ARouter.getInstance().build("/ui/SendCouponActivity").with(bundle).navigation(mActivity, 100);
            }
        }
    }

    /**
     * Shares shareUrl through the Wechat platform with this activity as the result listener. It
     * then posts the ids to sendCoupon and reloads the list on code 00000. This subscription is
     * not stored in a field.
     */
    private void startShare(final String valueId, String shareUrl) {

        ShareHelper.shareWX(Wechat.NAME, "Inpark停车券,我只送给你", "优惠大礼包，心意更重要你领或者不领，礼包都在这里，不增不减", shareUrl, CouponActivity.this, 4, BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo));
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(getApplicationContext()));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        treeMap.put("couponIds", valueId);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .sendCoupon(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody r = (ResponseBody) o;
                        try {
                            JSONObject jo = new JSONObject(r.string());
                            if (jo.getString("code").equals("00000")) {
                                getCouponList();
                            } else if ("10005".equals(jo.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jo.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jo.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        //退出登录
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("login", "login");
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Codes other than 00000 and 10005 only reset the header and
                                // panels; no message is shown.
                                setVisible();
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
                        setVisible();
                    }
                });
    }

    /**
     * Flips the tag between "1" and "2" and swaps the checked and unchecked icons. isAll becomes
     * true only when leaving "1". setBounds is needed because setCompoundDrawables draws a
     * drawable at its current bounds, which start empty.
     */
    private void checkStatus() {
        if ("1".equals(couponCb.getTag())) {
            couponCb.setTag("2");
            Drawable tb = getResources().getDrawable(R.drawable.parking_checked);
            tb.setBounds(0, 0, tb.getMinimumWidth(), tb.getMinimumHeight());
            couponCb.setCompoundDrawables(tb, null, null, null);
            isAll = true;
        } else {
            couponCb.setTag("1");
            Drawable tb = getResources().getDrawable(R.drawable.parking_unchecked);
            tb.setBounds(0, 0, tb.getMinimumWidth(), tb.getMinimumHeight());
            couponCb.setCompoundDrawables(tb, null, null, null);
            isAll = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void deleteCarNo(int position) {

    }

    /**
     * Toggles one coupon's choose flag, pushes dataList to the adapter and refreshes the buttons.
     * It then sets isAll from the coupons whose giftStatus is not 1 and breaks at the first
     * unchosen one. For statuses [0,1,0] chosen [true,false,true], index 0 sets true, index 1 is
     * skipped and index 2 sets true. When every coupon has giftStatus 1, nothing is assigned and
     * isAll keeps its old value.
     */
    @Override
    public void addDefineCarNo(int position) {
        if (dataList.get(position).isChoose()) {
            dataList.get(position).setChoose(false);
        } else {
            dataList.get(position).setChoose(true);
        }
        couponAdapter.updateDatas(dataList);
        seBg();
        for (int i = 0; i < dataList.size(); i++) {
            if (!(dataList.get(i).getGiftStatus() == 1)) {
                if (dataList.get(i).isChoose()) {
                    isAll = true;
                } else {
                    isAll = false;
                    break;
                }
            }

        }
        // The tag is set to the opposite of the wanted state because checkStatus flips it: when
        // all are chosen, tag "1" becomes "2" with the checked icon and isAll true.
        if (isAll) {
            couponCb.setTag("1");
            checkStatus();
        } else {
            couponCb.setTag("2");
            checkStatus();
        }

    }

    /**
     * Sets isChecked to true at the first chosen coupon and stops. For flags [false,true,false] it
     * stops at index 1 with true. The two action buttons then get one background when something is
     * chosen and another when nothing is.
     */
    final void seBg() {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChoose()) {
                isChecked = true;
                break;
            } else {
                isChecked = false;
                continue;
            }
        }
        if (isChecked) {
            couponSubmit.setBackgroundResource(R.drawable.appoint_unborder);
            coupon_phone.setBackgroundResource(R.drawable.appoint_unborder);
        } else {
            couponSubmit.setBackgroundResource(R.drawable.appoint_unborder1);
            coupon_phone.setBackgroundResource(R.drawable.appoint_unborder1);
        }
    }

    /**
     * Same toggle and select-all sync as addDefineCarNo, but row taps change nothing unless gift
     * mode is on.
     */
    @Override
    public void onitemClickListener(int position) {
        if (isAdd) {
            if (dataList.get(position).isChoose()) {
                dataList.get(position).setChoose(false);
            } else {
                dataList.get(position).setChoose(true);
            }
            couponAdapter.updateDatas(dataList);
            seBg();
            for (int i = 0; i < dataList.size(); i++) {
                if (!(dataList.get(i).getGiftStatus() == 1)) {
                    if (dataList.get(i).isChoose()) {
                        isAll = true;
                    } else {
                        isAll = false;
                        break;
                    }
                }

            }
            if (isAll) {
                couponCb.setTag("1");
                checkStatus();
            } else {
                couponCb.setTag("2");
                checkStatus();
            }
        }

    }

    /**
     * ShareSDK result callbacks; CouponActivity.this is handed to ShareHelper.shareWX as the
     * listener, and each outcome only shows a message.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Loading.showMessage(mActivity, "分享成功啦");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Loading.showMessage(mActivity, "分享失败啦");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Loading.showMessage(mActivity, "分享取消啦");
    }

    /**
     * Request code 100 is the SendCouponActivity launch; the list is reloaded only when that
     * screen returns RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getCouponList();
        }
    }

    /**
     * Reuses the bottom_dialog layout with two relabelled options. The "take" option continues
     * with isLuckyDraw "0" and the "picture" option with "1", and both dismiss this sheet before
     * opening the share sheet.
     */
    private void getBottomDialog(final String couponId) {
        if (mBottomPhotoDialog != null) {
            mBottomPhotoDialog.dismiss();
        }
        mBottomPhotoDialog = new BottomDialog(this, 0, true);

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null, false);
        TextView take = view.findViewById(R.id.bottomdialog_take);
        TextView cancle = view.findViewById(R.id.bottomdialog_cancle);
        TextView picture = view.findViewById(R.id.bottomdialog_picture);
        take.setText("只给一个人");
        picture.setText("群发拼手气");
        take.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            showBottomShare(couponId, "0");

        });
        cancle.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
        });
        picture.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            //群发拼手气 1是 0不是

            showBottomShare(couponId, "1");

        });
        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();
    }

    /**
     * The local mBottomPhotoDialog here shadows the field. Each option passes a shareType to
     * getUrl: 0 for Wechat, 1 for WechatMoments, 2 for Alipay and 3 for copy. The copy option does
     * not dismiss this local sheet.
     */
    private void showBottomShare(final String couponId, String isLuckyDraw) {
        BottomDialog mBottomPhotoDialog = new BottomDialog(this, 0, true);

        View view = LayoutInflater.from(this).inflate(R.layout.share_dialog, null, false);

        LinearLayout wx = view.findViewById(R.id.share_wx);
        LinearLayout wx_comment = view.findViewById(R.id.share_wxcomment);
        LinearLayout al = view.findViewById(R.id.share_al);
        LinearLayout copy = view.findViewById(R.id.share_copy);
        TextView cancle = view.findViewById(R.id.share_cancle);

        cancle.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
        });

        wx.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            getUrl(0, couponId, isLuckyDraw);

        });

        wx_comment.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            getUrl(1, couponId, isLuckyDraw);

        });

        al.setOnClickListener(v -> {
            mBottomPhotoDialog.dismiss();
            getUrl(2, couponId, isLuckyDraw);

        });

        copy.setOnClickListener(v -> {
            getUrl(3, couponId, isLuckyDraw);

        });


        mBottomPhotoDialog.setContentView(view);
        mBottomPhotoDialog.show();
    }

    /**
     * Posts couponIds and isLuckyDraw to sendCouponds and, on code 00000, reads data.url. An empty
     * url does nothing; otherwise shareType picks the platform or the clipboard, and the list is
     * reloaded whatever the share outcome turns out to be.
     */
    private void getUrl(int shareType, final String couponId, String isLuckyDraw) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("userId", Loading.getUserId(getApplicationContext()));
        treeMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        treeMap.put("couponIds", couponId);
        treeMap.put("isLuckyDraw", isLuckyDraw);
        urlSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .sendCouponds(DataUtil.getSignMap(treeMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ResponseBody r = (ResponseBody) o;
                        try {
                            JSONObject jo = new JSONObject(r.string());
                            if (jo.getString("code").equals("00000")) {
                                String shareUrl = jo.getJSONObject("data").getString("url");
                                if (!TextUtils.isEmpty(shareUrl)) {
                                    // Type 0 uses the ic_logo bitmap, while types 1 and 2 use the
                                    // share drawable; the title and text are the same for all
                                    // three.
                                    if (shareType == 0) {
                                        ShareHelper.shareWX(Wechat.NAME, "Inpark停车券,我只送给你", "优惠大礼包，心意更重要你领或者不领，礼包都在这里，不增不减", shareUrl, CouponActivity.this, 4, BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo));
                                    } else if (1 == shareType) {
                                        ShareHelper.shareWX(WechatMoments.NAME, "Inpark停车券,我只送给你", "优惠大礼包，心意更重要你领或者不领，礼包都在这里，不增不减", shareUrl, CouponActivity.this, 4, BitmapFactory.decodeResource(getResources(), R.drawable.share));

                                    } else if (2 == shareType) {
                                        ShareHelper.shareWX(Alipay.NAME, "Inpark停车券,我只送给你", "优惠大礼包，心意更重要你领或者不领，礼包都在这里，不增不减", shareUrl, CouponActivity.this, 4, BitmapFactory.decodeResource(getResources(), R.drawable.share));
                                    } else if (3 == shareType) {
                                        // 复制
                                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // "Label" is only the clip's description; the link itself
                                        // goes to the clipboard as plain text.
                                        ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                                        cm.setPrimaryClip(mClipData);

                                        // This dismisses the field dialog from getBottomDialog,
                                        // not the local share sheet from showBottomShare.
                                        mBottomPhotoDialog.dismiss();
                                    }
                                    // The reload runs right after the share call is made, before
                                    // the ShareSDK callbacks report an outcome.
                                    getCouponList();
                                }

                            } else if ("10005".equals(jo.getString("code"))) {
                                if (csdDialogwithBtn != null) {
                                    csdDialogwithBtn.dismiss();
                                }
                                Loading.showMessage(mActivity, jo.getString("info"));
                                RegiesterPush.cancle(mActivity);
                                csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "提示", jo.getString("info"),
                                        "取消", "重新登录", true, true, false, false);
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        //退出登录
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent i = new Intent(mActivity, HomeActivity.class);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("login", "login");
                                        startActivity(i);
                                        SharedUtil.putString(mActivity, "isOrder", "");
                                        SharedPreferences s = getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        s.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean = null;
                                        RegiesterPush.cancle(mActivity);
                                    }
                                });
                                csdDialogwithBtn.show();
                            } else {
                                // Other codes only reset the header and panels, with no message.
                                setVisible();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed link request keeps the current list and only resets the header
                        // state.
                        super.onError(e);
                        setVisible();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both stored subscriptions are cancelled so their onNext cannot touch views or open
        // dialogs after the activity is destroyed.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }

        if (urlSubscription != null && !urlSubscription.isUnsubscribed()) {
            urlSubscription.unsubscribe();
        }

    }
}
