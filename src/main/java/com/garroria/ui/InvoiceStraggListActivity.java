/*
 * Shows a paged list of orders that can be invoiced, lets the user filter it by order type, date
 * range and amount range, pick orders one by one or all at once, and pass the selection on to the
 * invoice screen. getStraggList sends a signed request built from the shared paging and filter
 * fields, and the reply goes through setInvoiceList into dataList, the adapter and the select-all
 * indicator. Tapping items, the select-all row or the filter buttons changes dataList's check
 * flags together with the running total and num counters. Each filter or tab change first resets
 * index, dataList and the selection, then fetches again, so the page counter and the list always
 * describe the same query.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.InvoiceStraggListAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.FloorOrTimeBean;
import com.garroria.bean.InvoiceListBean;
import com.garroria.constant.Constant;
import com.garroria.listener.CarListListener;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.listener.OnReshListener;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RefreshData;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.pickview.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Registered under this route so other screens can open it by path; the "type" extra picks the
 * starting order type.
 */
@Route(path = "/ui/InvoiceStraggListActivity")
public class InvoiceStraggListActivity extends BaseActivity implements Action1<View>, BaseQuickAdapter.OnItemClickListener, CarListListener, View.OnClickListener, OnReshListener, OnRecyviewScrollListener {
    @BindView(R2.id.com_back)
    ImageButton commonBack;
    @BindView(R2.id.com_title)
    TextView commonTitle;
    @BindView(R2.id.com_line)
    TextView commonLine;
    @BindView(R2.id.com_right_tv)
    TextView commonRightTv;
    @BindView(R2.id.com_left_tv)
    TextView commonLeftTv;
    @BindView(R2.id.com_ll)
    LinearLayout commonLl;
    @BindView(R2.id.com_right_iv)
    ImageView commonRightIv;
    @BindView(R2.id.com_fl)
    FrameLayout commonFl;
    @BindView(R2.id.invoice_type)
    TextView invoice_type;
    @BindView(R2.id.invoice_cv)
    CardView invoice_allCv;
    @BindView(R2.id.invoice_all_ll)
    LinearLayout invoiceAllLL;
    @BindView(R2.id.invoice_all_iv)
    ImageView invoiceAllIv;
    @BindView(R2.id.invoice_cancle)
    TextView invoiceCancle;
    @BindView(R2.id.invoice_ok)
    TextView invoiceOk;
    @BindView(R2.id.invoice_start)
    EditText invoiceStartprice;
    @BindView(R2.id.invoice_end)
    EditText invoiceEndprice;
    @BindView(R2.id.invoice_hint_ll)
    LinearLayout invoiceHintLL;
    @BindView(R2.id.invoice_check_ll)
    LinearLayout invoiceCheckLL;
    @BindView(R2.id.invoice_order_ll)
    LinearLayout invoiceOrderLl;
    @BindView(R2.id.invoice_starttime)
    TextView invoiceStarttime;
    @BindView(R2.id.invoice_endtime)
    TextView invoiceEndtime;
    @BindView(R2.id.invoice_time_ll)
    LinearLayout invoiceTimeLL;
    @BindView(R2.id.invoice_order_tv)
    TextView invoiceOrderTv;
    @BindView(R2.id.invoice_temporder_tv)
    TextView invoiceTemporderTv;
    @BindView(R2.id.invoice_otherorder_tv)
    TextView invoiceOtherorderTv;
    @BindView(R2.id.invoice_up_iv)
    ImageView invoice_upIv;
    @BindView(R2.id.invoice_total)
    TextView invoiceTotal;
    @BindView(R2.id.invoice_money)
    TextView invoiceMoney;
    @BindView(R2.id.invoice_submit)
    TextView invoiceSubmit;
    @BindView(R2.id.meFra_nopark_openlist)
    ImageView parkIv;
    @BindView(R2.id.me_davisit)
    LinearLayout parkLl;
    @BindView(R2.id.head_ptp_iv)
    PullToMoreAnimation headIv;
    @BindView(R2.id.head_ptp_tv)
    TextView headTv;
    @BindView(R2.id.refresh_refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.refresh_refresh_fl)
    FrameLayout refreshFl;
    @BindView(R2.id.footer_ptp_tv)
    TextView footerTv;
    @BindView(R2.id.footer_ptp_iv)
    PullToMoreAnimation footerIv;
    @BindView(R2.id.refresh_rcVIew)
    RecyclerView refreshRv;
    @BindView(R2.id.appoint_check_tv)
    TextView appointCheckTv;
    @BindView(R2.id.refresh_footer_fl)
    FrameLayout footerFl;
    @BindView(R2.id.appoint_check_iv)
    ImageView appointCheckIv;
    /**
     * Every order loaded so far, one page appended after another; each item's check flag drives
     * both the selection and the totals shown at the bottom.
     */
    public List<InvoiceListBean.DataBean.LotListPageBean> dataList = new ArrayList<InvoiceListBean.DataBean.LotListPageBean>();
    /**
     * Built lazily by initAdapter; the tab handlers set it to null so the next load builds a new
     * one with the new orderType.
     */
    InvoiceStraggListAdapter invoiceStraggListAdapter;
    String type = "";
    /**
     * Page number sent to the server, starting at 1; onAddToMore raises it and failed loads lower
     * it again so a retry asks for the same page.
     */
    int index = 1;
    /**
     * Page size sent with every request.
     */
    int count = 30;
    /**
     * The four filters are kept as strings, and an empty string means the filter is left out of
     * the request.
     */
    String startTime = "";
    String endTime = "";
    String minAmount = "";
    String maxAmount = "";
    /**
     * "1", "2" or anything else selects which of the three tabs and list headings is active; "3"
     * also hides the select-all row in setEmpty.
     */
    String orderType = "1";
    /**
     * Sum of payAmount over the selected orders, rounded to two decimals after each change; with
     * select-all it is replaced by the server's total for every order.
     */
    double total = 0;
    /**
     * Number of selected orders, kept in step with total.
     */
    int num = 0;
    /**
     * True while select-all is in effect; new pages arrive already checked, and submitting sends
     * the excluded ids instead of the chosen ones.
     */
    boolean isClickAll = false;
    /**
     * Holds only the latest request, so onDestroy can cancel a request still in flight.
     */
    private Subscription subscribe;
    private TimePickerView pvTime;
    /**
     * Filled by loadYearMonthDay with one entry per day of the current month up to today.
     */
    private ArrayList<FloorOrTimeBean> mOptions3Items;
    private int year;
    private int month;
    private int day;
    CSDDialogwithBtn csdDialogwithBtn;
    /**
     * The most recent successful response; checkIsAll and the select-all row read its order count
     * and total amount from here.
     */
    InvoiceListBean invoiceListBean;
    @Override
    protected int initRootView() {
        return R.layout.activity_invoicestragglist;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // May differ from the value set by later tab taps; every later request sends whatever
        // orderType holds at that time.
        orderType=getIntent().getStringExtra("type");
        parkIv.setImageResource(R.mipmap.invoicehlist_empty);
        loadYearMonthDay();
        // Pull-to-refresh is turned off, so only load-more is active and overRefresh normally has
        // just the footer to finish.
        refresh.setEnableRefresh(false);
        index=1;
        dataList.clear();
        isClickAll=false;
        getStraggList();
        // Colours the tab matching the intent's type and sets the heading, falling back to the
        // third tab for any value other than "1" or "2".
        setstatus();
    }
    /**
     * Runs when the activity is brought back with a new intent. It keeps orderType and the
     * filters, clears the list and selection counters, and loads page 1 again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        index=1;
        num=0;
        total=0;
        dataList.clear();
        isClickAll=false;
        invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
        invoiceTotal.setText( "" + num);
        invoiceMoney.setText( "" + total );
        getStraggList();
    }

    private void setstatus() {
        if ("1".equals(orderType)) {
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.app_base));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoice_type.setText("可开票预约订单");
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
        } else if ("2".equals(orderType)) {
            invoice_type.setText("可开票临停订单");
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.app_base));
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
        } else {
            invoice_type.setText("其他订单");
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.app_base));
        }
    }

    /**
     * Requests one page only if DataUtil.startLoginActivity() returns true; otherwise nothing is
     * sent and no loading indicator appears.
     */
    private void getStraggList() {
        if (DataUtil.startLoginActivity()) {
            Loading.Loadind(mActivity, "加载中...");
            // A TreeMap keeps the keys sorted, which gives DataUtil.getSignMap a fixed parameter
            // order to sign.
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("index", index + "");
            paramMap.put("count", count + "");
            paramMap.put("orderTypes", orderType + "");
            // Optional filters are added only when set, so an empty filter means no limit rather
            // than an empty-value match.
            if (!TextUtils.isEmpty(startTime)) {
                paramMap.put("startTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                paramMap.put("endTime", endTime);
            }
            if (!TextUtils.isEmpty(minAmount)) {
                paramMap.put("minAmount", minAmount);
            }
            if (!TextUtils.isEmpty(maxAmount)) {
                paramMap.put("maxAmount", maxAmount);
            }
            // The Subscription is kept in subscribe so that onDestroy can unsubscribe it.
            subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).
                    getInvoiceList(DataUtil.getSignMap(paramMap)).
                    compose(TransformUtils.defaultSchedulers()).
                    subscribe(new NewChannelSubscriber<Object>() {
                        @Override
                        public void onNext(Object response) {
                            Loading.dissmiss();
                            // The body is read as raw JSON first so the code field can be checked
                            // before the whole reply is mapped with Gson.
                            ResponseBody body = (ResponseBody) response;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only this code yields data; any other code rolls back the page
                                // counter and keeps the list as it was.
                                if ("00000".equals(jsonResult.getString("code"))) {
                                    invoiceListBean= new Gson().fromJson(jsonResult.toString(),InvoiceListBean.class);
                                    setInvoiceList(invoiceListBean);
                                } else if("10005".equals(jsonResult.getString("code"))){
                                    // Undoes the increment from onAddToMore so the next load-more
                                    // asks for the same page again; page 1 never goes below 1.
                                    if(index>1){
                                        index-=1;
                                    }
                                    overRefresh();
                                    setEmpty();
                                    // A dialog from an earlier reply is dismissed first, so only
                                    // one of these dialogs shows at a time.
                                    if(csdDialogwithBtn!=null){
                                        csdDialogwithBtn.dismiss();
                                    }
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                    RegiesterPush.cancle(mActivity);
                                    csdDialogwithBtn = new CSDDialogwithBtn(
                                            mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                        @Override
                                        public void setOnNoListener() {
                                            // Both buttons clear the user data the same way and
                                            // only differ in the extra: the ok button also adds
                                            // "login" to the intent and calls RegiesterPush.cancle
                                            // once more.
                                            Intent intent = new Intent(mActivity, HomeActivity.class);
                                            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing
                                            // HomeActivity and finishes the screens above it, this
                                            // one included.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",MODE_PRIVATE);
                                            // commit() writes the cleared values synchronously
                                            // before HomeApplication's in-memory user fields are
                                            // reset.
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
                                            intent.putExtra("login","login");
                                            startActivity(intent);
                                            SharedUtil.putString(mActivity,"isOrder","");
                                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home",MODE_PRIVATE);
                                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                                            HomeApplication.userInfo = null;
                                            HomeApplication.loginIdentifierBean = null;
                                            RegiesterPush.cancle(mActivity);
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                }else{
                                    if(index>1){
                                        index-=1;
                                    }
                                    overRefresh();
                                    setEmpty();
                                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        // Network or transport failure: rolls the page back the same way as a bad
                        // code, stops the footer animation and shows a retry message.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(index>1){
                                index-=1;
                            }
                            Loading.dissmiss();
                            overRefresh();
                            setEmpty();
                            Loading.showMessage(mActivity, "加载失败,请重新加载");

                        }
                    });
        }
    }
    /**
     * Stops whichever animation is running; an animation that is turned off is skipped.
     */
    final void  overRefresh(){
        if (refresh.isEnableRefresh()) {
            refresh.finishRefresh();
        }

        if (refresh.isEnableLoadMore()) {
            refresh.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the result callbacks from reaching views after the activity is gone.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; later calls only
     * pass it the grown list. The listeners are set again on every call, which is harmless because
     * each call replaces the previous listener.
     */
    private void initAdapter() {
        if (invoiceStraggListAdapter == null) {
            invoiceStraggListAdapter = new InvoiceStraggListAdapter(dataList, orderType, mActivity);
            setRv(invoiceStraggListAdapter);

        } else {
            invoiceStraggListAdapter.updateDatas(dataList);
        }
        invoiceStraggListAdapter.setCarListener(this);
        invoiceStraggListAdapter.setOnItemClickListener(this);
    }

    /**
     * Sets up a vertical list with a scale-in animation for items as they first appear.
     */
    private void setRv(InvoiceStraggListAdapter secondAddCarListAdapter) {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        refreshRv.setLayoutManager(manager);
        secondAddCarListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        refreshRv.setAdapter(secondAddCarListAdapter);
    }

    /**
     * Gets one successful page and merges it in. With select-all active, the new items are checked
     * before they are added so they match the server totals already shown.
     */
    final void setInvoiceList(InvoiceListBean invoiceListBean) {
        overRefresh();
        if(isClickAll){
            if(invoiceListBean.getData().getLotListPage()!=null&&invoiceListBean.getData().getLotListPage().size()>0){
                for(int i=0;i<invoiceListBean.getData().getLotListPage().size();i++){
                    invoiceListBean.getData().getLotListPage().get(i).setCheck(true);
                }
            }
        }
        // Appends rather than replaces; the callers that want a fresh list clear dataList before
        // fetching.
        dataList.addAll(invoiceListBean.getData().getLotListPage());
        setEmpty();
        initAdapter();
        // Runs after the append so the select-all icon reflects the enlarged list.
        checkIsAll();
    }
    /**
     * Shows the empty-state view when nothing is loaded. Otherwise it shows the select-all card,
     * except for order type "3", which has no select-all.
     */
    public void setEmpty() {
        if(dataList.size()>0){
            parkLl.setVisibility(View.GONE);
            if("3".equals(orderType)){
                invoice_allCv.setVisibility(View.GONE);
            }else{
                invoice_allCv.setVisibility(View.VISIBLE);
            }
        }else{
            invoice_allCv.setVisibility(View.GONE);
            parkLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks on these views go through RxViewHelper to call(View); the select-all row uses the
     * plain onClick instead.
     */
    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack,
                invoiceHintLL,invoiceCheckLL,
                invoiceOrderLl,invoiceTimeLL,
                invoiceOrderTv,invoiceTemporderTv,
                invoiceOtherorderTv,invoiceSubmit,
                invoiceStarttime,invoiceEndtime,
                invoiceCancle,invoiceOk);
        invoiceAllLL.setOnClickListener(this);
        // Scroll events go to onScrolled, which turns load-more on once the last item comes into
        // view.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
        refresh.setOnMultiPurposeListener(new RefreshData(headTv,headIv,footerTv,footerIv,this));
        // Both amount fields only restyle themselves while typing; their values are read when the
        // ok button is pressed.
        invoiceStartprice.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                checkEnd();
            }
        }));
        invoiceEndprice.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                checkEnd();
            }
        }));
    }
    /**
     * Highlights each amount field that has text and clears the highlight on each empty one.
     */
    private void checkEnd() {
        if(!TextUtils.isEmpty(invoiceStartprice.getText().toString())){
            invoiceStartprice.setBackgroundResource(R.drawable.lottag_selector);
        }else{
            invoiceStartprice.setBackgroundResource(R.drawable.lottag_unselector);
        }
        if(!TextUtils.isEmpty(invoiceEndprice.getText().toString())){
            invoiceEndprice.setBackgroundResource(R.drawable.lottag_selector);
        }else{
            invoiceEndprice.setBackgroundResource(R.drawable.lottag_unselector);
        }
    }

    @Override
    protected void initView() {
        commonTitle.setText("按订单开票");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. The initRootView/initView/initData/initListener hooks belong
        // to BaseActivity and are not called here.
        ButterKnife.bind(this);
    }

    /**
     * Handles every view registered in initListener. OnClick.setOnClick is called first for each
     * tap, and then the view is matched by identity.
     */
    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
        // The header opens the order-type panel and the filter button opens the filter panel; the
        // arrow icon shows which state is active.
        if(view==invoiceHintLL){
            invoiceOrderLl.setVisibility(View.VISIBLE);
            invoice_upIv.setImageResource(R.mipmap.invoice_up);
            invoiceTimeLL.setVisibility(View.GONE);
        }else if(view==invoiceCheckLL){
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.VISIBLE);
            invoice_upIv.setImageResource(R.mipmap.invoice_down);
        }else if(view==invoiceOrderLl){
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.GONE);
            invoice_upIv.setImageResource(R.mipmap.invoice_down);
        }else if(view==invoiceTimeLL){
            // Leaves the filter panel open while the date picker is showing, so a tap meant for
            // the picker does not close the panel beneath it.
            if(pvTime!=null){
                if(!pvTime.isShowing()){
                    invoiceOrderLl.setVisibility(View.GONE);
                    invoiceTimeLL.setVisibility(View.GONE);
                    invoice_upIv.setImageResource(R.mipmap.invoice_down);
                }
            }else{
                invoiceOrderLl.setVisibility(View.GONE);
                invoiceTimeLL.setVisibility(View.GONE);
                invoice_upIv.setImageResource(R.mipmap.invoice_down);
            }
        }else if(view==invoiceStarttime){
            // Hides the keyboard first so it does not cover the picker; type 1 edits the start
            // date and type 2 the end date.
            DataUtil.closeKeyBord(mActivity, invoiceEndprice);
            showStartDialog(1);
        }else if(view==invoiceEndtime){
            DataUtil.closeKeyBord(mActivity, invoiceEndprice);
            showStartDialog(2);
        }else if(view==invoiceOrderTv){
            orderType = "1";
            dataList.clear();
            invoiceStarttime.setText("起始日期");
            invoiceEndtime.setText("终止日期");
            invoiceStartprice.setText("");
            invoiceEndprice.setText("");
            checkEnd();
            checkStart();
            maxAmount="";
            minAmount="";
            startTime="";
            endTime="";
            appointCheckIv.setImageResource(R.mipmap.checktop_bg);
            appointCheckTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
            total=0;
            num=0;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
            index=1;
            dataList.clear();
            invoiceStraggListAdapter=null;
            isClickAll=false;
            // The request is only started here; the labels below are changed right away, before
            // the reply arrives.
            getStraggList();
            invoice_type.setText("可开票预约订单");
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.GONE);
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.app_base));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoice_type.setText(invoiceOrderTv.getText().toString());
            invoice_upIv.setImageResource(R.mipmap.invoice_down);

        }else if(view==invoiceTemporderTv){
            orderType = "2";
            invoiceStarttime.setText("起始日期");
            invoiceEndtime.setText("终止日期");
            invoiceStartprice.setText("");
            invoiceEndprice.setText("");
            checkEnd();
            checkStart();
            maxAmount="";
            minAmount="";
            startTime="";
            endTime="";
            appointCheckIv.setImageResource(R.mipmap.checktop_bg);
            appointCheckTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
            dataList.clear();
            total=0;
            num=0;
            isClickAll=false;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
            index=1;
            dataList.clear();
            invoiceStraggListAdapter=null;
            getStraggList();
            invoice_type.setText("可开票临停订单");
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.GONE);
            invoice_upIv.setImageResource(R.mipmap.invoice_down);
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.app_base));
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoice_type.setText(invoiceTemporderTv.getText().toString());

        }else if(view==invoiceOtherorderTv){
            invoiceStarttime.setText("起始日期");
            invoiceEndtime.setText("终止日期");
            invoiceStartprice.setText("");
            invoiceEndprice.setText("");
            checkEnd();
            checkStart();
            maxAmount="";
            minAmount="";
            startTime="";
            endTime="";
            appointCheckIv.setImageResource(R.mipmap.checktop_bg);
            appointCheckTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
            invoice_type.setText("其他订单");
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.GONE);
            index=1;
            dataList.clear();
            orderType="3";
            dataList.clear();
            total=0;
            num=0;
            invoiceStraggListAdapter=null;
            isClickAll=false;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
            getStraggList();
            invoice_upIv.setImageResource(R.mipmap.invoice_down);
            invoiceOrderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceTemporderTv.setTextColor(getResources().getColor(R.color.home_tv_color));
            invoiceOtherorderTv.setTextColor(getResources().getColor(R.color.app_base));
            invoice_type.setText(invoiceOtherorderTv.getText().toString());

        }else if(view==invoiceSubmit){
            boolean isSubmit=false;
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).isCheck()){
                    isSubmit=true;
                    break;
                }
            }
            if(!isSubmit){
                Loading.showMessage(mActivity,"请选择要开票的订单");
                return;
            }
            final Bundle bundle=new Bundle();
            // price is the running total, which under select-all is the server's total for every
            // order minus any excluded ones.
            bundle.putString("price","" + total);
            String ids="";
            // With select-all, optType "1" sends the ids that were unchecked, to be excluded from
            // the full set, and asks for confirmation with the count and amount. Example: items 12
            // and 15 unchecked give "12,15,", and the trailing comma is cut to "12,15".
            if(isClickAll){
                bundle.putString("optType","1");
                for(int i=0;i<dataList.size();i++){
                    if(!dataList.get(i).isCheck()){
                        ids+=dataList.get(i).getId()+",";
                    }
                }
                // When nothing is excluded, orderIds is left out of the bundle entirely rather
                // than sent empty.
                if(!TextUtils.isEmpty(ids)){
                    bundle.putString("orderIds",ids.substring(0,ids.length()-1));
                }
                final CSDDialogwithBtn csdDialogwithBtn=new CSDDialogwithBtn(mActivity, "", "您本次选择的开票订单"+num+"个,金额"+total+"元,请核对。", "取消", "确定");
                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    @Override
                    public void setOnOkListener() {
                        csdDialogwithBtn.dismiss();
                        Loading.jumpActivity("/ui/OpenInvoiceActivity",bundle,0,mActivity);
                    }
                });
                csdDialogwithBtn.show();
            }else{
                // Without select-all, optType "2" sends the checked ids themselves and opens the
                // invoice screen with no confirmation.
                bundle.putString("optType","2");
                for(int i=0;i<dataList.size();i++){
                    if(dataList.get(i).isCheck()){
                        ids+=dataList.get(i).getId()+",";
                    }
                }
                if(!TextUtils.isEmpty(ids)){
                    bundle.putString("orderIds",ids.substring(0,ids.length()-1));
                }
                Loading.jumpActivity("/ui/OpenInvoiceActivity",bundle,0,mActivity);
            }
        }else if(view==invoiceCancle){
            invoiceStarttime.setText("起始日期");
            invoiceEndtime.setText("终止日期");
            invoiceStartprice.setText("");
            invoiceEndprice.setText("");
            checkEnd();
            checkStart();
            maxAmount="";
            minAmount="";
            startTime="";
            endTime="";
            appointCheckIv.setImageResource(R.mipmap.checktop_bg);
            appointCheckTv.setTextColor(mActivity.getResources().getColor(R.color.home_tv_3color));
            index=1;
            isClickAll=false;
            dataList.clear();
            num=0;
            total=0;
            total=0;
            num=0;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);

            getStraggList();
        }else if(view==invoiceOk){
            if(!"起始日期".equals(invoiceStarttime.getText().toString())){
                startTime=invoiceStarttime.getText().toString();
            }
            if(!"终止日期".equals(invoiceEndtime.getText().toString())){
                endTime=invoiceEndtime.getText().toString();
            }
            // When both amounts are given, the smaller becomes minAmount and the fields are
            // rewritten in that order. Example: start 200 and end 50 give minAmount "50" and
            // maxAmount "200"; equal values give the same number for both.
            if(!TextUtils.isEmpty(invoiceStartprice.getText().toString())&&!TextUtils.isEmpty(invoiceEndprice.getText().toString())){
                if(Integer.parseInt(invoiceStartprice.getText().toString())>=Integer.parseInt(invoiceEndprice.getText().toString())){
                    minAmount= invoiceEndprice.getText().toString();
                    maxAmount= invoiceStartprice.getText().toString();
                    invoiceStartprice.setText(minAmount);
                    invoiceEndprice.setText(maxAmount);
                }else{
                    minAmount= invoiceStartprice.getText().toString();
                    maxAmount= invoiceEndprice.getText().toString();
                }
            }else{
                if(!TextUtils.isEmpty(invoiceStartprice.getText().toString())){
                    minAmount= invoiceStartprice.getText().toString();
                }else{
                    minAmount="";
                }
                if(!TextUtils.isEmpty(invoiceEndprice.getText().toString())){
                    maxAmount= invoiceEndprice.getText().toString();
                }else{
                    maxAmount="";
                }
            }
            invoiceOrderLl.setVisibility(View.GONE);
            invoiceTimeLL.setVisibility(View.GONE);
            invoice_upIv.setImageResource(R.mipmap.invoice_down);
            DataUtil.closeKeyBord(mActivity, invoiceEndprice);
            // The filter indicator is highlighted only if some filter is set; it is reset again
            // only by the reset button or a tab switch.
            if(!TextUtils.isEmpty(startTime)||!TextUtils.isEmpty(endTime)||!TextUtils.isEmpty(minAmount)||!TextUtils.isEmpty(maxAmount)){
                appointCheckIv.setImageResource(R.mipmap.checktop_bg2);
                appointCheckTv.setTextColor(mActivity.getResources().getColor(R.color.app_base));
            }
            // A new filter means a new result set, so paging, the list, select-all and the totals
            // are all reset before fetching.
            index=1;
            dataList.clear();
            isClickAll=false;
            num=0;
            total=0;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
            getStraggList();
        }
    }

    /**
     * Builds a new date picker on every call, limited to the years 2016 to 2050 and starting at
     * the date in the matching label or today. The selection is checked before it is written to
     * the label.
     */
    private void showStartDialog(final int type) {
        pvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(2016, 2050);
        if (type == 1) {
            pvTime.setTitle("选择起始日期");
            if(!TextUtils.isEmpty(invoiceStarttime.getText().toString())) {
                pvTime.setTime(DataUtil.formatTime(invoiceStarttime.getText().toString()));
            }else{
                pvTime.setTime(new Date());
            }
        } else {
            pvTime.setTitle("选择终止日期");
            if (!TextUtils.isEmpty(invoiceEndtime.getText().toString())) {
                pvTime.setTime(DataUtil.formatTime(invoiceEndtime.getText().toString()));
            }else{
                pvTime.setTime(new Date());
            }
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (type == 1) {
                    // A start date is rejected if it is later than the chosen end date or later
                    // than now; the end-date check runs only when the end label holds a real date.
                    if(!TextUtils.isEmpty(invoiceEndtime.getText().toString()) && !invoiceEndtime.getText().toString().equals("终止日期")) {
                        if (date.getTime() > DataUtil.formatTime(invoiceEndtime.getText().toString()).getTime()) {
                            Loading.showMessage(mActivity, "起始日期不能超过终止日期");
                        }else if(date.getTime() > new Date().getTime()){
                            Loading.showMessage(mActivity, "起始日期不能超过当前日期");
                        } else {
                            invoiceStarttime.setText(DataUtil.formatTime(date));
                            checkStart();
                        }
                    }else{
                        if(date.getTime() > new Date().getTime()){
                            Loading.showMessage(mActivity, "起始日期不能超过当前日期");
                        }else{
                            invoiceStarttime.setText(DataUtil.formatTime(date));
                            checkStart();
                        }
                    }
                } else {
                    // An end date is rejected if it is before the chosen start date. When a start
                    // date is set, an end date equal to now or later is also rejected; with no
                    // start date, only a date later than now is.
                    if (!TextUtils.isEmpty(invoiceStarttime.getText().toString()) && !"起始日期".equals(invoiceStarttime.getText().toString())) {
                        if (date.getTime() < DataUtil.formatTime(invoiceStarttime.getText().toString()).getTime()) {
                            Loading.showMessage(mActivity, "终止日期不能超过起始日期");
                        }else if(date.getTime() >= new Date().getTime()){
                            Loading.showMessage(mActivity, "终止日期不能超过当前日期");
                        }else {
                            invoiceEndtime.setText(DataUtil.formatTime(date));
                            checkStart();
                        }
                    }else{
                        if(date.getTime() > new Date().getTime()){
                            Loading.showMessage(mActivity, "终止日期不能超过当前日期");
                        }else{
                            invoiceEndtime.setText(DataUtil.formatTime(date));
                            checkStart();
                        }
                    }
                }
            }
        });
        pvTime.show();
    }

    /**
     * Highlights each date label that shows a chosen date and greys out each one that still shows
     * its placeholder or is empty.
     */
    private void checkStart() {
        if(!TextUtils.isEmpty(invoiceStarttime.getText().toString())&&!"起始日期".equals(invoiceStarttime.getText().toString())){
            invoiceStarttime.setBackgroundResource(R.drawable.lottag_selector);
            invoiceStarttime.setTextColor(getResources().getColor(R.color.app_base));
        }else{
            invoiceStarttime.setTextColor(getResources().getColor(R.color.search_etbg));
            invoiceStarttime.setBackgroundResource(R.drawable.lottag_unselector);
        }
        if(!TextUtils.isEmpty(invoiceEndtime.getText().toString())&&!"终止日期".equals(invoiceEndtime.getText().toString())){
            invoiceEndtime.setBackgroundResource(R.drawable.lottag_selector);
            invoiceEndtime.setTextColor(getResources().getColor(R.color.app_base));
        }else{
            invoiceEndtime.setTextColor(getResources().getColor(R.color.search_etbg));
            invoiceEndtime.setBackgroundResource(R.drawable.lottag_unselector);
        }
    }
    /**
     * Stores today's year, month (Calendar months start at 0, hence +1) and day. The nested loops
     * only add entries when the year and month are the current ones, so mOptions3Items ends up
     * with days 1 to today, zero-padded below 10. Example: on day 12 the values are "01" to "12".
     */
    private void loadYearMonthDay() {
        mOptions3Items = new ArrayList<>();
        Calendar date = Calendar.getInstance();
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        for (int x = (year - 10); x <= year; x++) {
            if (x == year) {
                for (int y = 1; y <= month; y++) {
                    if (y == month) {
                        for (int z = 1; z <= day; z++) {
                            if(z<10){
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", "0" + z));
                            }else {
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", z + ""));
                            }

                        }
                    }
                }
            }
        }
    }
    /**
     * Toggles one order and changes total and num by its payAmount. Unchecking always shows the
     * select-all icon as off, and checkIsAll then decides the final icon.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(dataList.get(position).isCheck()){
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            dataList.get(position).setCheck(false);
            total=total-Double.parseDouble(dataList.get(position).getPayAmount());
            num=num-1;
            // Rounds HALF_UP to two decimals after each change so repeated double sums do not
            // drift; for example 0.1 + 0.2 gives 0.30000000000000004, which is stored as 0.3.
            BigDecimal b = new BigDecimal(total);
            double f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            total= f1;
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);


        }else{
            dataList.get(position).setCheck(true);
            total=total+Double.parseDouble(dataList.get(position).getPayAmount());
            BigDecimal b = new BigDecimal(total);
            double f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            total= f1;
            num=num+1;
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
        }
        invoiceStraggListAdapter.updateDatas(dataList);
        checkIsAll();
    }

    @Override
    public void onitemClickListener(int position) {

    }

    /**
     * Gives each item's isClick flag a single-open behaviour: tapping the open item closes it, and
     * tapping another item opens it and closes all the others, so at most one is open.
     */
    @Override
    public void deleteCarNo(int position) {
        if (dataList.get(position).isClick()) {
            dataList.get(position).setClick(false);
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                if (i == position) {
                    dataList.get(i).setClick(true);
                } else {
                    dataList.get(i).setClick(false);
                }
            }
        }
        invoiceStraggListAdapter.updateDatas(dataList);
    }

    /**
     * Same toggle and total update as onItemClick, reached through the adapter's per-item callback
     * instead of a row tap.
     */
    @Override
    public void addDefineCarNo(int position) {
        if(dataList.get(position).isCheck()){
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            dataList.get(position).setCheck(false);
            total=total-Double.parseDouble(dataList.get(position).getPayAmount());
            num=num-1;
            BigDecimal b = new BigDecimal(total);
            double f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            total= f1;
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);

        }else{
            dataList.get(position).setCheck(true);
            total=total+Double.parseDouble(dataList.get(position).getPayAmount());
            num=num+1;
            BigDecimal b = new BigDecimal(total);
            double f1 = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            total= f1;
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
        }
        invoiceStraggListAdapter.updateDatas(dataList);
        checkIsAll();
    }
    /**
     * isAll ends up true only when the list is not empty and every loaded item is checked. The
     * icon turns on only if select-all was already active or the loaded items cover the server's
     * order count. Example: 30 loaded of 45 all checked by hand stays off; 30 of 30 turns it on
     * and sets isClickAll.
     */
    private void checkIsAll() {
        boolean isAll=false;
        for(int i=0;i<dataList.size();i++){
            if(!dataList.get(i).isCheck()){
                isAll=false;
                break;
            }else{
                isAll=true;
            }
        }
        // invoiceListBean is set before any item can be loaded, so it is not null whenever isAll
        // is true.
        if(isAll&&(isClickAll||dataList.size()>=invoiceListBean.getData().getOrderCount())){
            invoiceAllIv.setImageResource(R.drawable.parking_checked);
            isClickAll=true;
        }else{
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
        }
    }

    /**
     * Select-all row. When it is not active, it checks every loaded item and takes num and total
     * from the server's totals for all orders, including pages not loaded yet.
     */
    @Override
    public void onClick(View view) {
        if(isClickAll){
            boolean isCheck=true;
            for(int i=0;i<dataList.size();i++){
                if(!dataList.get(i).isCheck()){
                    isCheck=false;
                    break;
                }
            }
            // While active but with some items unchecked by hand, a tap checks everything again
            // and restores the server totals rather than clearing the selection.
            if(!isCheck){
                isClickAll=true;
                total=invoiceListBean.getData().getPayAmountAll();
                num=invoiceListBean.getData().getOrderCount();
                invoiceAllIv.setImageResource(R.drawable.parking_checked);
                invoiceTotal.setText("" + num);
                invoiceMoney.setText("" + total);
                for(int i=0;i<dataList.size();i++){
                    dataList.get(i).setCheck(true);
                }
                invoiceStraggListAdapter.updateDatas(dataList);
                return;
            }
            // While active and fully checked, a tap clears every check and sets both counters to
            // zero.
            isClickAll=false;
            total=0;
            num=0;
            invoiceAllIv.setImageResource(R.drawable.parking_unchecked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);

            for(int i=0;i<dataList.size();i++){
                dataList.get(i).setCheck(false);
            }
            invoiceStraggListAdapter.updateDatas(dataList);

        }else{
            isClickAll=true;
            total=invoiceListBean.getData().getPayAmountAll();
            num=invoiceListBean.getData().getOrderCount();

            invoiceAllIv.setImageResource(R.drawable.parking_checked);
            invoiceTotal.setText("" + num);
            invoiceMoney.setText("" + total);
            for(int i=0;i<dataList.size();i++){
                dataList.get(i).setCheck(true);
            }
            invoiceStraggListAdapter.updateDatas(dataList);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Load-more asks for the next page; getStraggList lowers index again if that page fails.
     */
    @Override
    public void onAddToMore(RefreshLayout refreshLayout) {
        index += 1;
        getStraggList();
    }

    /**
     * Turns load-more on once the last adapter item is visible and the list has children; nothing
     * here turns it off again.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        if (lastVisibleItemPosition == (totalItemCount - 1) && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
    }
}
