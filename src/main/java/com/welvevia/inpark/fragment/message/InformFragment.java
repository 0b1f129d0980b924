/*
 * Lists the signed-in user's non-deleted messages from the local Realm database, newest first, in
 * a pull-to-refresh list, and lets the user mark them read, open one, or delete them one at a time
 * or in a batch. Query rows are copied into detached beans in sendList, and chooseMap maps those
 * same bean objects to their selection state. The adapter holds both collections, so each change
 * is followed by a notify call. Writes go back to Realm by looking up the stored row with the same
 * messageId. The hosting activity must implement OnEditBtVisibilyListener, and edit mode is
 * switched from outside through setInEdit.
 */
package com.welvevia.inpark.fragment.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welvevia.inpark.adapter.message.InformAdapter;
import com.welvevia.inpark.bean.message.OrderMsgBean;
import com.welvevia.inpark.interfaces.OnEditBtVisibilyListener;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.MessageDetailsActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformFragment extends BaseFragment {
    @BindView(R.id.refresh_view)
    PullToRefreshLayout ptrl;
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
    private Context context;
    private WrapRecyclerView listView;
    private InformAdapter adapter;
    /**
     * Opened in initView and closed in onDestroy; every read and write in this fragment goes
     * through this one instance.
     */
    private Realm realm;
    /**
     * The same list object is handed to InformAdapter, so it is changed in place and never
     * reassigned.
     */
    private List<OrderMsgBean> sendList = new ArrayList<>();
    private MyApplication myApplication;
    private RealmResults<OrderMsgBean> messagges;
    Activity mActivity;
    private OnEditBtVisibilyListener onEditBtVisibilyListener;
    /**
     * Starts false and changes only through setInEdit; item taps check it to choose between
     * toggling selection and opening the message.
     */
    private Boolean isInEdit = false;
    /**
     * A true value marks a message as selected for batch delete; the keys are the bean objects
     * held in sendList.
     */
    private Map<OrderMsgBean, Boolean> chooseMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        myApplication = MyApplication.getInstance();
        realm = Realm.getDefaultInstance();
        ButterKnife.bind(this, v);
        context = getContext();
        onEditBtVisibilyListener = (OnEditBtVisibilyListener) getActivity();
        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("网络错误,请重试");
        setNoDataImag(R.drawable.fa_inform);
        setNoDataContent("暂无消息");
        initListView();
        initData();
    }

    /**
     * refreshFinish(0) ends any running pull-down animation; if nothing was loaded, the no-data
     * state replaces the list.
     */
    private void initData() {
        setsql();
        ptrl.refreshFinish(0);
        if (sendList.size() == 0) {
            setViewType(StateViews.TYPE_NO_DATA);
        }


    }

    /**
     * Appends to sendList and chooseMap without clearing them. Example: the user has three stored
     * rows, one with isDelete "1", so two beans are appended, with the later createTime first.
     * With no signed-in user nothing is loaded.
     */
    private void setsql() {
        if (myApplication.getUserInfo() == null) {
            setViewType(StateViews.TYPE_NO_DATA);
        } else {
            messagges = realm
                    .where(OrderMsgBean.class)
                    .equalTo("receiveUserId",
                            myApplication.getUserInfo().getUserId())
                    .equalTo("isDelete", "0").findAll()
                    .sort("createTime", Sort.DESCENDING);
            // Each row is copied into a new unmanaged bean, so later setter calls on list entries
            // do not write to the database by themselves.
            for (OrderMsgBean orderMsgBean : messagges) {
                OrderMsgBean info = new OrderMsgBean();
                info.setMessageId(orderMsgBean.getMessageId());
                info.setCreateTime(orderMsgBean.getCreateTime());
                info.setTitle(orderMsgBean.getTitle());

                info.setContent(orderMsgBean.getContent());
                info.setReceiveUserId(orderMsgBean.getReceiveUserId());
                if (orderMsgBean.getIsRead() == null) {
                    info.setIsRead("0");
                } else {
                    info.setIsRead(orderMsgBean.getIsRead());
                }
                if (orderMsgBean.getIsDelete() == null) {
                    info.setIsDelete("0");
                } else {
                    info.setIsDelete(orderMsgBean.getIsDelete());
                }
                // Every loaded message starts unselected.
                chooseMap.put(info, false);
                sendList.add(info);
            }
            adapter.notifyDataSetChanged();
            // Tells the activity whether to show its edit button, based on whether any messages
            // remain.
            setEditVisible();
        }
    }

    private void initListView() {
        // Only pull-down is enabled, and the load-more callback below is empty.
        ptrl.setPullDownEnable(true);
        ptrl.setPullUpEnable(false);
        ptrl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新操作
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clears sendList and chooseMap before reloading, since setsql only appends.
                        sendList.clear();
                        chooseMap.clear();
                        // Runs 500 ms after the pull, on the Handler created for it.
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        // The scrollable child of the refresh layout is the recycler that shows the messages.
        listView = (WrapRecyclerView) ptrl.getPullableView();

        adapter = new InformAdapter(context, sendList, chooseMap);

        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        listViewItemEdit();
        // The content state is shown first; initData then switches to no-data if the list stays
        // empty.
        setViewType(StateViews.TYPE_CONTENT);


        //全部已读
        all_already_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClicklistener();
            }
        });
        //删除
        choose_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected beans are gathered first because removing from chooseMap while
                // iterating its entrySet would throw ConcurrentModificationException.
                List<OrderMsgBean> chooList = new ArrayList<>();
                for (Map.Entry<OrderMsgBean, Boolean> entry : chooseMap.entrySet()) {
                    if (entry.getValue()) {
                        chooList.add(entry.getKey());
                    }
                }
                if (chooList.size() != 0) {
                    for (OrderMsgBean orderMsgBean : chooList) {

                        // Each selected message gets its own transaction, opened if none is active
                        // and committed right after the flag is set. The lookup takes the first
                        // row with that messageId and expects one to exist.
                        if (!realm.isInTransaction()) {
                            realm.beginTransaction();
                        }
                        OrderMsgBean remote = realm.where(OrderMsgBean.class).equalTo("messageId", orderMsgBean.getMessageId()).
                                findAll().get(0);
                        // This is a soft delete: the row stays in Realm with isDelete "1", which
                        // the setsql query filters out.
                        remote.setIsDelete("1");
                        realm.commitTransaction();
                        chooseMap.remove(orderMsgBean);
                        sendList.remove(orderMsgBean);
                    }
                    adapter.notifyDataSetChanged();
                    if (sendList.size() == 0) {
                        setViewType(StateViews.TYPE_NO_DATA);
                    }
                    setEditVisible();
                }


            }
        });
        //勾选
        all_choose_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select-all checkbox and sets every chooseMap entry to its new state.
                // Example: if the box was checked, all entries become false.
                if (choose_message_ck.isChecked()) {
                    choose_message_ck.setChecked(false);
                    for (Map.Entry<OrderMsgBean, Boolean> mapEntry : chooseMap.entrySet()) {
                        mapEntry.setValue(false);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }


                } else {
                    choose_message_ck.setChecked(true);
                    for (Map.Entry<OrderMsgBean, Boolean> mapEntry : chooseMap.entrySet()) {
                        mapEntry.setValue(true);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    protected void reLoad() {
        // After an 800 ms delay, shows the loading state and reruns initData, which appends to
        // whatever sendList holds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setViewType(StateViews.TYPE_LOADING);
                initData();
            }
        }, 800);
    }

    private void listViewItemEdit() {
        adapter.setInformListener(new InformAdapter.OnClickInformListener() {
            @Override
            public void OnClickItem(View v, final int position, ImageView iv, TextView tv) {
                // In edit mode a tap flips that item's selection. Deselecting also unchecks
                // select-all, so the box no longer claims that every item is chosen.
                if (isInEdit) {
                    if (chooseMap.get(sendList.get(position))) {
                        chooseMap.put(sendList.get(position), false);
                        if (choose_message_ck.isChecked()) {
                            choose_message_ck.setChecked(false);
                        }
                    } else {
                        chooseMap.put(sendList.get(position), true);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Outside edit mode, the tap marks the stored row read, hides the unread
                    // marker, unbolds the title, and opens the detail screen with classType "2"
                    // and the bean as a Serializable extra.
                    if (!realm.isInTransaction()) {
                        realm.beginTransaction();
                    }
                    RealmResults<OrderMsgBean> results =
                            realm.where(OrderMsgBean.class).equalTo("messageId", sendList.get(position).getMessageId()).findAll();
                    OrderMsgBean remote = results.get(0);
                    remote.setIsRead("1");
                    realm.commitTransaction();
                    iv.setVisibility(View.INVISIBLE);
                    // The detached copy is updated separately because it is not linked to the
                    // Realm row changed above.
                    sendList.get(position).setIsRead("1");
                    TextPaint tp = tv.getPaint();
                    tp.setFakeBoldText(false);

                    Intent intent = new Intent(context, MessageDetailsActivity.class);
                    intent.putExtra("classType", "2");
                    intent.putExtra("OrderMsgBean", (Serializable) sendList.get(position));
                    startActivity(intent);
                }
            }

            @Override
            public void OnClickItemDelete(View v, final int position) {
                // Soft-deletes one message in the same way as a batch delete, then removes it from
                // both collections by position.
                if (!realm.isInTransaction()) {
                    realm.beginTransaction();
                }
                OrderMsgBean remote = realm.where(OrderMsgBean.class).equalTo("messageId", sendList.get(position).getMessageId()).
                        findAll().get(0);

                remote.setIsDelete("1");
                realm.commitTransaction();
                // The chooseMap entry is removed before sendList.remove(position), because after
                // that call the position refers to the next item.
                chooseMap.remove(sendList.get(position));
                //删除数据源
                sendList.remove(position);
                //刷新列表
                adapter.notifyDataSetChanged();
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position, adapter.getItemCount());
                if (sendList.size() == 0) {
                    setViewType(StateViews.TYPE_NO_DATA);
                }
                setEditVisible();
            }


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        mActivity = getActivity();

        return rootView;
    }

    /**
     * Marks all of the user's unread, non-deleted rows read in one transaction, then marks every
     * bean in sendList read. It expects getUserInfo() to be non-null.
     */
    public void setOnClicklistener() {

        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        RealmResults<OrderMsgBean> results =
                realm.where(OrderMsgBean.class)
                        .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                        .equalTo("isDelete", "0").equalTo("isRead", "0").findAll();

        if (results != null && !"".equals(results) && results.size() != 0) {
            for (OrderMsgBean orderMsgBean : results) {
                orderMsgBean.setIsRead("1");
                realm.copyToRealmOrUpdate(orderMsgBean);
            }

        }
        // The commit runs even when no rows matched, which closes the transaction opened above.
        realm.commitTransaction();
        for (OrderMsgBean bean : sendList) {
            bean.setIsRead("1");
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    public Boolean getInEdit() {
        return isInEdit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The realm field is null if initView never ran, so the close is skipped in that case.
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Can be called before the views are bound; the null checks then skip the adapter and
     * visibility updates. Edit mode turns off pull-down, which stops a refresh from clearing
     * chooseMap while items are being selected.
     */
    public void setInEdit(Boolean inEdit) {
        isInEdit = inEdit;

        if (adapter != null) {
            adapter.setInSet(isInEdit);
            adapter.notifyDataSetChanged();
        }
        if (all_choose_ll != null && choose_bottom_rl != null && ptrl != null) {
            if (isInEdit) {
                all_choose_ll.setVisibility(View.VISIBLE);
                choose_bottom_rl.setVisibility(View.VISIBLE);
                ptrl.setPullDownEnable(false);
            } else {
                all_choose_ll.setVisibility(View.GONE);
                choose_bottom_rl.setVisibility(View.GONE);
                ptrl.setPullDownEnable(true);
            }
        }
        setEditVisible();

    }


    /**
     * Reports false for an empty or null list and true otherwise; it does nothing when no listener
     * is attached.
     */
    private void setEditVisible() {
        if (sendList == null || sendList.size() == 0) {
            if (onEditBtVisibilyListener != null) {
                onEditBtVisibilyListener.onEditVisibily(false);
            }
        } else {
            if (onEditBtVisibilyListener != null) {
                onEditBtVisibilyListener.onEditVisibily(true);
            }
        }
    }
}
