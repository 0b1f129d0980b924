/*
 * Shows the signed-in user's non-deleted messages from Realm as a selectable list, with
 * per-message mark-read, swipe-style delete, bulk delete and mark-all-read. initView binds views,
 * opens Realm and builds the list before loading data, because setsql notifies the adapter. setsql
 * copies each stored message into a detached bean held in sendList, and chooseMap maps each of
 * those same beans to its selection flag in edit mode; both collections are handed to the adapter,
 * so changes here appear after a notify call. Every read or delete is written to Realm inside a
 * transaction, then mirrored in the in-memory collections. The hosting MessageActivity is told
 * through onEditBtVisibilyListener whether an edit button should show, and the Realm instance is
 * closed in onDestroy.
 */
package com.welvevia.inpark.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.message.MyMessageAdapter;
import com.welvevia.inpark.bean.message.AccountMsgBean;
import com.welvevia.inpark.interfaces.OnEditBtVisibilyListener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.MessageActivity;
import com.welvevia.inpark.ui.MessageDetailsActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageFragment extends BaseFragment {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
    /**
     * Not bound by ButterKnife; taken from ptrl.getPullableView() in initListView.
     */
    private WrapRecyclerView listView;

    private MyMessageAdapter adapter;
    /**
     * Passed by reference to the adapter, so adding to or removing from it here changes what the
     * list shows after a notify call.
     */
    private List<AccountMsgBean> sendList = new ArrayList<AccountMsgBean>();

    private RealmResults<AccountMsgBean> messagges;
    private Realm realm;
    private MyApplication myApplication;

    private OnEditBtVisibilyListener onEditBtVisibilyListener;
    MessageActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    /***初始化视图***/
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        myApplication = MyApplication.getInstance();
        realm = Realm.getDefaultInstance();

        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("网络错误,请重试");

        setNoDataImag(R.drawable.fa_bell);
        setNoDataContent("暂无通知");

        // The cast requires the host to be a MessageActivity; any other host throws
        // ClassCastException here.
        mActivity=(MessageActivity) getActivity();
        onEditBtVisibilyListener=mActivity;

        // Must run before initData: setsql calls adapter.notifyDataSetChanged(), and adapter is
        // created in initListView.
        initListView();
        initData();
    }

    /***初始化数据***/
    private void initData() {
        setsql();
        // Otherwise the content state set at the end of initListView stays in effect.
        if (sendList.size()==0) {
            setViewType(StateViews.TYPE_NO_DATA);
        }
    }

    /**
     * Keys are the very bean instances stored in sendList, so looking up sendList.get(position)
     * finds that row's selection flag.
     */
    private Map<AccountMsgBean,Boolean> chooseMap=new HashMap<AccountMsgBean,Boolean>();
    /******************************查询数据库***********************************************/
    private void setsql(){
        // With no user signed in nothing is queried, and sendList stays as it was.
        if (myApplication.getUserInfo()==null){
            setViewType(StateViews.TYPE_NO_DATA);
        }else{
            // Keeps only rows whose receiveUserId is the current user and whose isDelete is "0",
            // ordered newest first by createTime.
            messagges = realm.where(AccountMsgBean.class).equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                    .equalTo("isDelete", "0").findAll().sort("createTime", Sort.DESCENDING);
            for (AccountMsgBean orderMsgBean : messagges) {
                // Copies into a plain bean so the list item can be put into an Intent as
                // Serializable and changed outside a Realm transaction; a null isRead or isDelete
                // is stored as "0".
                AccountMsgBean info = new AccountMsgBean();
                info.setMessageId(orderMsgBean.getMessageId());
                info.setCreateTime(orderMsgBean.getCreateTime());
                info.setTitle(orderMsgBean.getTitle());
                info.setContent(orderMsgBean.getContent());
                info.setReceiveUserId(orderMsgBean.getReceiveUserId());
                if (orderMsgBean.getIsRead()==null){
                    info.setIsRead("0");
                }else {
                    info.setIsRead(orderMsgBean.getIsRead());
                }
                if (orderMsgBean.getIsDelete()==null){
                    info.setIsDelete("0");
                }else {
                    info.setIsDelete(orderMsgBean.getIsDelete());
                }
                // Each loaded message starts unselected; setsql appends, so callers clear sendList
                // and chooseMap first to avoid duplicates.
                chooseMap.put(info, false);
                sendList.add(info);
            }
            adapter.notifyDataSetChanged();
            setEditVisible();
        }
    }

    /**************分辨类型*******************/
    private void listViewItemEdit() {
        adapter.setInformListener(new MyMessageAdapter.OnClickInformListener() {
            @Override
            public void OnClickItem(View v, int position, ImageView iv, TextView tv) {
                // In edit mode a tap only toggles selection; deselecting a row also unticks the
                // select-all box, because not every row is selected any more.
                if (isInEdit){
                    if (chooseMap.get(sendList.get(position))){
                        chooseMap.put(sendList.get(position),false);
                        if (choose_message_ck.isChecked()){choose_message_ck.setChecked(false);}
                    }else {
                        chooseMap.put(sendList.get(position),true);
                    }
                    if (adapter!=null){adapter.notifyDataSetChanged();}
                }else{
                    // A transaction is opened only when none is active, then committed straight
                    // after the single change; get(0) takes the first stored row with this
                    // messageId.
                    if (!realm.isInTransaction()){realm.beginTransaction();}
                    RealmResults<AccountMsgBean> results = realm.where(AccountMsgBean.class).equalTo("messageId",
                            sendList.get(position).getMessageId()).findAll();
                    results.get(0).setIsRead("1");
                    realm.commitTransaction();

                    // Removes the unread look from the tapped row at once, then opens the detail
                    // screen with classType "1" and the detached copy.
                    iv.setVisibility(View.INVISIBLE);
                    TextPaint tp = tv.getPaint();
                    tp.setFakeBoldText(false);
                    Intent intent = new Intent(getActivity(), MessageDetailsActivity.class);
                    intent.putExtra("classType", "1");
                    intent.putExtra("AccountMsgBean", (Serializable) sendList.get(position));
                    startActivity(intent);
                }
            }
            @Override
            public void OnClickItemDelete(View v, int position) {
                // Marks the stored row isDelete "1" rather than removing it, so later setsql
                // queries skip it; the row is then dropped from both collections.
                if (!realm.isInTransaction()){realm.beginTransaction();}
                RealmResults<AccountMsgBean> results = realm.where(AccountMsgBean.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
                results.get(0).setIsDelete("1");
                realm.commitTransaction();
                chooseMap.remove(sendList.get(position));
                sendList.remove(position);
                adapter.notifyDataSetChanged();
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position, adapter.getItemCount());
                if (sendList.size()==0){setViewType(StateViews.TYPE_NO_DATA);}
                setEditVisible();
            }
        });
    }

    /********页面数据初始化，适配器设置数据*******/
    private void initListView() {
        ptrl.setPullDownEnable(true);
        ptrl.setPullUpEnable(false);
        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Both collections are emptied before reloading because setsql appends to them.
                sendList.clear();
                chooseMap.clear();
                initData();
                // refreshFinish(0) ends the pull-down animation right after the synchronous
                // reload.
                ptrl.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        listView = (WrapRecyclerView) ptrl.getPullableView();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyMessageAdapter(getActivity(), sendList,chooseMap);
        listView.setAdapter(adapter);
        listViewItemEdit();
        setViewType(StateViews.TYPE_CONTENT);

        //全部标为已读
        all_already_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClicklistener();
            }
        });
        //选中的删除
        choose_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected beans are gathered first and removed afterwards, since removing from
                // chooseMap while looping over its entrySet would throw
                // ConcurrentModificationException.
                List<AccountMsgBean> chooList=new ArrayList<AccountMsgBean>();
                for (Map.Entry<AccountMsgBean, Boolean> entry : chooseMap.entrySet()) {
                    if(entry.getValue()){chooList.add(entry.getKey());}
                }
                if (chooList.size()!=0){
                    for (AccountMsgBean orderMsgBean : chooList) {
                        // Each selected message gets its own transaction and commit; an empty
                        // selection writes nothing and changes no view state.
                        if (!realm.isInTransaction()){realm.beginTransaction();}
                        RealmResults<AccountMsgBean> results = realm.where(AccountMsgBean.class).equalTo("messageId",orderMsgBean.getMessageId()).findAll();
                        results.get(0).setIsDelete("1");
                        realm.commitTransaction();

                        chooseMap.remove(orderMsgBean);
                        sendList.remove(orderMsgBean);
                    }
                    adapter.notifyDataSetChanged();
                    if (sendList.size()==0){setViewType(StateViews.TYPE_NO_DATA);}
                    setEditVisible();
                }
            }
        });
        //单机全选
        all_choose_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the box and sets every flag to match it: with 3 messages, 1 selected and
                // the box unticked, all 3 become true and the box is ticked.
                if (choose_message_ck.isChecked()){
                    choose_message_ck.setChecked(false);
                    for (Map.Entry<AccountMsgBean, Boolean> mapEntry : chooseMap.entrySet()) {
                        mapEntry.setValue(false);
                    }
                    if (adapter!=null){adapter.notifyDataSetChanged();}
                }else{
                    choose_message_ck.setChecked(true);
                    for (Map.Entry<AccountMsgBean,Boolean> mapEntry : chooseMap.entrySet()) {
                        mapEntry.setValue(true);
                    }
                    if (adapter!=null){adapter.notifyDataSetChanged();}
                }
            }
        });
    }

    @BindView(R.id.all_choose_ll)
    LinearLayout all_choose_ll;
    @BindView(R.id.choose_bottom_rl)
    RelativeLayout choose_bottom_rl;
    @BindView(R.id.all_already_read)
    TextView all_already_read;
    @BindView(R.id.choose_delete)
    TextView choose_delete;
    @BindView(R.id.choose_message_ck)
    CheckBox choose_message_ck;

    @Override
    protected void reLoad() {
        // A no-argument Handler posts to the calling thread's Looper, so the loading state and
        // reload run on that thread after 800 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewType(StateViews.TYPE_LOADING);
                initData();
            }
        }, 800);
    }

    /**
     * Marks every unread, non-deleted message of the current user as read in Realm, then sets
     * isRead "1" on every detached copy in sendList so the list matches without querying again.
     * Unlike setsql, this calls getUserInfo().getUserId() without a null check, so it needs a
     * signed-in user. The commit runs even when nothing matched, closing the transaction opened at
     * the start.
     */
    public void setOnClicklistener(){
        if (!realm.isInTransaction()){realm.beginTransaction();}
        RealmResults<AccountMsgBean> results = realm.where(AccountMsgBean.class).equalTo("receiveUserId",myApplication.getUserInfo().getUserId())
                .equalTo("isDelete","0").equalTo("isRead","0").findAll();
        if (results!=null && !"".equals(results) && results.size()!=0){
            for (AccountMsgBean accountMsgBean : results) {
                accountMsgBean.setIsRead("1");
                realm.copyToRealmOrUpdate(accountMsgBean);
            }
            // every listed message is now read
            for (AccountMsgBean info : sendList) {
                info.setIsRead("1");
            }
        }
        realm.commitTransaction();
        if (adapter!=null){adapter.notifyDataSetChanged();}
    }

    /**
     * Read by the item-click handler to choose between toggling selection and opening the message.
     */
    private Boolean isInEdit=false;

    public Boolean getInEdit() {
        return isInEdit;
    }

    /**
     * Pushes the mode to the adapter, then shows the select-all row and bottom action bar and
     * disables pull-down while editing, so a refresh cannot clear chooseMap mid-selection. Views
     * are touched only when all three are bound, since this can be called before initView has run.
     */
    public void setInEdit(Boolean inEdit) {
        isInEdit = inEdit;
        if (adapter!=null){
            adapter.setInSet(inEdit);
            adapter.notifyDataSetChanged();
        }
        if (all_choose_ll==null || choose_bottom_rl==null || ptrl==null){
        }else{
            if (isInEdit){
                all_choose_ll.setVisibility(View.VISIBLE);
                choose_bottom_rl.setVisibility(View.VISIBLE);
                ptrl.setPullDownEnable(false);
            }else{
                all_choose_ll.setVisibility(View.GONE);
                choose_bottom_rl.setVisibility(View.GONE);
                ptrl.setPullDownEnable(true);
            }
        }
        setEditVisible();
    }
    /**************设置编辑按钮是否显示*******************/
    private void setEditVisible(){
        // The edit button is requested only while at least one message is listed.
        if (sendList!=null && sendList.size()!=0){
            if (onEditBtVisibilyListener!=null){
                onEditBtVisibilyListener.onEditVisibily(true);
            }
        }else{
            if (onEditBtVisibilyListener!=null){
                onEditBtVisibilyListener.onEditVisibily(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in initView; the null check covers a fragment destroyed
        // before initView ran.
        if (realm!=null){realm.close();}
    }

}
