/*
 * Shows a paged list of balance entries grouped under titles. initData requests page 1, and
 * getBlanceList sends a signed request through RfManage. setBalanceList parses each response into
 * FineBlance groups of Ban items held in allList, which initAdapter passes to
 * NewFineBalanceAdapter. The shared index field holds the last requested page: pull-down refresh
 * resets it to 1 and empties the list, while load-more raises it and appends. onScrolled decides
 * which SmartRefreshLayout gestures are allowed and fills the sticky month bar from the row at the
 * top, and onStateChanged drives the header and footer texts and animations.
 */
package com.garroria.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.adapter.NewFineBalanceAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.Ban;
import com.garroria.bean.FineBlance;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.listener.OnRecyviewScrollListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.OnRecyviewScroll;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.PullToMoreAnimation;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 功能：余额明细列表
 */
@Route(path = "/ui/FineBlanceActivity")
public class FineBlanceActivity extends BaseActivity implements Action1<View>, OnRecyviewScrollListener, OnMultiPurposeListener {

    /**
     * These view fields are filled by FineBlanceActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and its unbind sets them back to null.
     */
    @BindView(R.id.common_back)
    ImageView commonBack;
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
    @BindView(R.id.head_iv)
    PullToMoreAnimation headIv;
    @BindView(R.id.head_tv)
    TextView headTv;
    @BindView(R.id.refresh_fl)
    FrameLayout refreshFl;
    @BindView(R.id.refresh_rv)
    RecyclerView refreshRv;
    @BindView(R.id.park_iv)
    ImageView parkIv;
    @BindView(R.id.park_ll)
    LinearLayout parkLl;
    @BindView(R.id.footer_iv)
    PullToMoreAnimation footerIv;
    @BindView(R.id.footer_tv)
    TextView footerTv;
    @BindView(R.id.footer_fl)
    FrameLayout footerFl;
    /**
     * Holds only the most recent request, because each call to getBlanceList reassigns it;
     * onDestroy unsubscribes it so a pending response is not delivered after the activity is
     * destroyed.
     */
    private Subscription subscribe;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.sticy_ll)
    LinearLayout sticy_ll;
    /**
     * Groups from every page loaded so far. It is cleared only when a refresh response arrives, so
     * load-more results are appended after earlier pages.
     */
    List<FineBlance> allList=new ArrayList<>();
    /**
     * Last requested page, starting at 1. For example, with index at 2, a load-more sets it to 3
     * and requests page 3; if that fails, the error paths set it back to 2, so the next load-more
     * asks for page 3 again.
     */
    int index=1;
    @BindView(R.id.finebance_mounth)
    TextView finebance_mounth;
    @BindView(R.id.finebance_put)
    TextView finebance_put;
    NewFineBalanceAdapter fineBalanceAdapter;
    /**
     * Keeps the dialog from the last "10005" response so that a later response with the same code
     * dismisses it before showing a new one.
     */
    CSDDialogwithBtn csdDialogwithBtn;


    @Override
    protected int initRootView() {
        return R.layout.activity_finebalance;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

        // Requested as a refresh so that, when the response arrives, index is reset and allList is
        // emptied before the entries are added.
        getBlanceList(1,10,true);

        setRv();

    }

    private void setRv() {
        // parkLl is the panel shown when no entries are loaded, and this image is part of it.
        parkIv.setImageResource(R.mipmap.balance_bg);
        refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void getBlanceList(int page,int pagesize,boolean isFresh) {
        Loading.Loadind(mActivity,"正在加载中...");
        //判断是否登陆
        if(!DataUtil.startLoginActivity()){
            return;
        }
        // A TreeMap keeps the parameters sorted by key when they are handed to
        // DataUtil.getSignMap.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("userId", Loading.getUserId(getApplicationContext()));
        paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        // Page number and page size; for example, the first load-more sends index=2 and count=10.
        paramMap.put("index", String.valueOf(page));
        paramMap.put("count", String.valueOf(pagesize));
        subscribe = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .getBalanceList(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        Loading.dissmiss();
                        setBalanceList(o,isFresh);

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Only a failed load-more whose page still equals index is rolled back; a
                        // failed refresh leaves index at 1.
                        if(!isFresh&&index==page){
                            index--;
                        }
                        //关闭刷新状态
                        overRefresh();
                        Loading.dissmiss();
                        // The sticky bar is hidden in both cases, and the empty panel appears only
                        // when nothing was loaded before.
                        if(allList.size()>0) {
                            parkLl.setVisibility(View.GONE);
                            sticy_ll.setVisibility(View.GONE);
                        }else{
                            parkLl.setVisibility(View.VISIBLE);
                            sticy_ll.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Ends whichever refresh or load-more animation is enabled. It is called from both the success
     * path and the error path, so the layout leaves its busy state after either outcome.
     */
    private void overRefresh() {
        if(refresh!=null){
            if(refresh.isEnableRefresh()){
                refresh.finishRefresh();
            }
            if(refresh.isEnableLoadMore()) {
                refresh.finishLoadMore();
            }
        }

    }

    /**
     * On a refresh, index and allList are reset and the adapter is told its data changed before
     * any parsing; on a load-more, the new groups are appended to what is already there.
     */
    private void setBalanceList(Object o ,boolean isFresh) {
     if(isFresh){
         index=1;
         allList.clear();
         if(fineBalanceAdapter!=null){
             fineBalanceAdapter.notifyDataSetChanged();
         }
     }
     overRefresh();
        // The body is read once with string(), and that read consumes the OkHttp body.
        ResponseBody body= (ResponseBody) o;
        try {
            JSONObject jsonResult=new JSONObject(body.string());
            // Only code "00000" is parsed. Code "10005" shows the re-login dialog, and any other
            // code shows the server's info text.
            if(jsonResult.getString("code").equals("00000")){
                if(jsonResult.getJSONArray("data").length()>0&&jsonResult.getJSONArray("data") != null) {



                for (int i=0;i<jsonResult.getJSONArray("data").length();i++){
                    // Gson reads each element into a Map only so its keys can be listed; the
                    // arrays under those keys are read again through org.json below. For example,
                    // {"A":[x,y],"B":[z]} gives two FineBlance entries, A with two Ban items and B
                    // with one.
                    Object d = new Gson().fromJson(jsonResult.getJSONArray("data").getJSONObject(i).toString(), Map.class);
                    //每个键是一个分组标题，对应一组明细
                    for (Object key: ((Map) d).keySet()){
                        List<Ban> sub=new ArrayList<>();
                        JSONObject jsonObject =  jsonResult.getJSONArray("data").getJSONObject(i);
                        JSONArray jsonArray = jsonObject.getJSONArray(key.toString());
                        FineBlance fineBlance=new FineBlance();
                            fineBlance.setTitle(key.toString());
                        for (int j=0;j<jsonArray.length();j++){
                            // Each array element is converted to a Ban from its JSON text.
                            Ban ban = new Gson().fromJson(jsonArray.get(j).toString(), Ban.class);
                            sub.add(ban);
                            fineBlance.setDataList(sub);
                        }
                        // Appended after groups from earlier pages, so the list keeps the order in
                        // which pages were loaded.
                        allList.add(fineBlance);
                    }
                }
                // Called for every non-empty page; initAdapter decides whether to create the
                // adapter or refresh the existing one.
                initAdapter(allList);
                } else{
                    // An empty page when entries already exist shows a message and keeps the list
                    // and sticky bar visible; with nothing loaded, the empty panel is shown
                    // instead.
                    if(allList.size()>0){
                        Loading.showMessage(mActivity,"暂无数据...");
                        parkLl.setVisibility(View.GONE);
                        sticy_ll.setVisibility(View.VISIBLE);
                    }else{
                        sticy_ll.setVisibility(View.GONE);
                        parkLl.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                if("10005".equals(jsonResult.getString("code"))) {
                    if(csdDialogwithBtn!=null){
                        csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                    //注销推送
                    RegiesterPush.cancle(mActivity);
                    // Both buttons clear the stored USER_ID and LOGIN_IND in the "Home"
                    // preferences, the "isOrder" value and the in-memory user data, then open
                    // HomeActivity. The OK button also passes login=login and cancels push
                    // registration again.
                    csdDialogwithBtn = new CSDDialogwithBtn(mActivity,
                            "提示", jsonResult.getString("info"), "取消", "重新登录", true,
                            true, false, false);
                    csdDialogwithBtn.setNoListener(new DialogNoListener() {
                        @Override
                        public void setOnNoListener() {
                            //进行页面的跳转
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            // CLEAR_TOP finishes the activities above an existing HomeActivity in
                            // the task, including this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            SharedUtil.putString(mActivity,"isOrder","");
                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                            // commit writes the cleared login values synchronously before the
                            // listener returns.
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo=null;
                            HomeApplication.loginIdentifierBean =null;
                        }
                    });
                    csdDialogwithBtn.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            //进行页面的跳转
                            Intent intent = new Intent(mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login","login");
                            startActivity(intent);
                            SharedUtil.putString(mActivity,"isOrder","");
                            SharedPreferences sp = getApplicationContext().getSharedPreferences("Home", MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo=null;
                            HomeApplication.loginIdentifierBean =null;
                            RegiesterPush.cancle(mActivity);
                        }
                    });
                    csdDialogwithBtn.show();
                }else{
                    // Rolls back a failed load-more page; the index>1 check keeps it from dropping
                    // below 1.
                    if(!isFresh&&index>1){
                        index--;
                    }
                    parkLl.setVisibility(View.VISIBLE);
                    Loading.showMessage(mActivity,jsonResult.getString("info"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On the first call, this creates the adapter around the list and attaches it; later calls
     * hand the list over with setmData and redraw. It then switches between the list with its
     * sticky bar and the empty panel.
     */
    private void initAdapter(List<FineBlance> allList) {
        if(fineBalanceAdapter==null) {
            fineBalanceAdapter = new NewFineBalanceAdapter(mActivity, allList);
            refreshRv.setLayoutManager(new LinearLayoutManager(mActivity));
            refreshRv.setAdapter(fineBalanceAdapter);


        }else {
            fineBalanceAdapter.setmData(allList);
            fineBalanceAdapter.notifyDataSetChanged();

        }
        if(allList.size()>0){
            parkLl.setVisibility(View.GONE);
            sticy_ll.setVisibility(View.VISIBLE);
        } else{
            parkLl.setVisibility(View.VISIBLE);
            sticy_ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        //添加点击事件
        RxViewHelper.clicks(this,commonBack);
        //设置刷新监听
        refresh.setOnMultiPurposeListener(this);
        // Wraps this activity, which implements OnRecyviewScrollListener through onScrolled.
        refreshRv.setOnScrollListener(new OnRecyviewScroll(this));
    }

    @Override
    protected void initView() {
        commonTitle.setText("余额明细");
        commonLine.setBackgroundColor(getResources().getColor(R.color.appe6));
        commonLine.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view,mActivity);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Pull-to-refresh is allowed only while the list cannot scroll further up, so a downward
        // drag in the middle of the list scrolls the list instead of starting a refresh.
        refresh.setEnableRefresh(false);
        if (!refreshRv.canScrollVertically(-1)) {
            refresh.setEnableRefresh(true);
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
        int visibleItemCount = recyclerView.getChildCount();
        // Load-more is turned on once the last adapter item is visible, for example position 4 of
        // 5 items. Nothing in this class turns it off again.
        if (lastVisibleItemPosition == totalItemCount - 1 && visibleItemCount > 0) {
            refresh.setEnableLoadMore(true);
        }
        // Picks the row under the middle of the sticky bar, 5 pixels from the top, which is the
        // row the bar currently covers.
        View stickyInfoView = recyclerView.findChildViewUnder(sticy_ll.getMeasuredWidth() / 2, 5);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            String title;
            // The first two characters of the content description give the month, with a leading
            // zero dropped: "05 ..." gives "5月", and "11 ..." gives "11月".
            if (stickyInfoView.getContentDescription().toString().startsWith("0")){
                title  =  stickyInfoView.getContentDescription().toString().substring(1,2)+"月";
            }else{
                title  =  stickyInfoView.getContentDescription().toString().substring(0,2)+"月";
            }

            // The description is split on spaces, and the second and fourth parts are shown, so it
            // needs at least four space-separated parts. For example, "05 a b c" shows "a    c".
            String[] split = stickyInfoView.getContentDescription().toString().split(" ");
            finebance_mounth.setText(title);
            finebance_put.setText(split[1]+"    "+split[3]);

        }
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        if(sticy_ll!=null){
            // The sticky bar moves down by the pull offset so it follows the header while
            // dragging, and returns to 0 when the offset is not positive.
            if(offset>0){
                sticy_ll.setTranslationY(offset);
            }else{
                sticy_ll.setTranslationY(0);
            }
        }
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; the error paths step it back if the page fails.
        index++;
        getBlanceList(index,10,false);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
     // index is reset at once, but allList is cleared only when the response arrives, so the old
     // entries stay visible during the refresh.
     index=1;
     getBlanceList(1,10,true);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                //下拉
                headTv.setText("下拉刷新");
                break;
            // Falls through, so Refreshing and RefreshReleased share the text and start the header
            // animation.
            case Refreshing:
                //刷新中
            case RefreshReleased:
                //刷新中
                headTv.setText("刷新中");
                headIv.startAnimation();
                break;
            case ReleaseToRefresh:
                //释放刷新
                headTv.setText("释放刷新");
                break;
            case RefreshFinish:
                //刷新成功
                headTv.setText("刷新成功");
                headIv.stopAnimation();
                break;
            case PullUpToLoad:
                //上拉加载
                footerTv.setText("上拉加载");

                break;
            case Loading:
                //加载中
            case LoadReleased:
                //加载中
                if(refreshLayout.isEnableLoadMore()) {
                    footerTv.setText("释放加载");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            footerTv.setText("加载中...");
                            footerIv.startAnimation();
                        }
                    }, 500);
                }

                break;
            case LoadFinish:
                //加载完成
                footerTv.setText("加载成功");
                footerIv.stopAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the last request; its callbacks would otherwise update views after the
        // activity is destroyed.
        if(subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
