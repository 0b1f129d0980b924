/*
 * Binds temporary orders to item_temporder rows. convert shows the lot name, the start time when
 * one is present, and a fixed 待支付 label, and sends taps on the content view and the right menu
 * view to an OnParkingRecordClickListener. The click handlers call that listener directly, so
 * setOnParkingRecordClickListener has to be called before the first tap. updateDatas swaps in a
 * non-empty list and redraws.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.CheckTempOrder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  临时订单列表 -- 适配器
 */

public class CheckTempOrderAdapter extends BaseQuickAdapter<CheckTempOrder.DataBean.OrderListBean, BaseViewHolder> {

    /**
     * Separate copy of the rows. The constructor and updateDatas clear and refill it.
     */
    List<CheckTempOrder.DataBean.OrderListBean> mNewLists = new ArrayList<>();
    private OnParkingRecordClickListener mOnClickListener;

    public CheckTempOrderAdapter(@Nullable List<CheckTempOrder.DataBean.OrderListBean> data){
        super(R.layout.item_temporder,data);
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CheckTempOrder.DataBean.OrderListBean item) {

        //停车场名称
        helper.setText(R.id.parkrecord_name,item.getName());

        final SwipeMenuLayout mune = (SwipeMenuLayout) helper.getView(R.id.parking_record_swipe_menu);
        // Swiping is turned off, so the right menu view is not revealed by a swipe in this list.
        mune.setSwipeEnable(false);
        // The else branch hides the time view explicitly because row views are recycled, and a row
        // that showed a time before could otherwise keep it.
        if(!TextUtils.isEmpty(item.getStartTime())){
            helper.setVisible(R.id.parkrecord_time,true);
            helper.setText(R.id.parkrecord_time,item.getStartTime());
        }else {
            helper.setVisible(R.id.parkrecord_time,false);
        }
        helper.setText(R.id.parkrecord_money,"待支付");
        helper.setOnClickListener(R.id.smContentView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not bind time, so it reflects the row's
                // current index after other rows move.
                mOnClickListener.onItemClick(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.smMenuViewRight, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onDeleteClick(helper.getAdapterPosition());
            }
        });
    }

    public void updateDatas(List<CheckTempOrder.DataBean.OrderListBean> newLists){

        // An empty list keeps the old rows. For example, updateDatas on an empty list leaves the
        // three orders shown before, but still redraws them.
        if(newLists.size() != 0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
            // The adapter then reads the caller's list object itself, so later edits to that list
            // show up on the next refresh.
            mData = newLists;
        }

        //刷新适配器
        notifyDataSetChanged();
    }

    //条目点击监听
    public void setOnParkingRecordClickListener(OnParkingRecordClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }
    /**
     * onItemClick is called for a tap on the content view, and onDeleteClick for a tap on the
     * right menu view. Both receive the adapter position.
     */
    public interface OnParkingRecordClickListener{

        void onItemClick(int position);

        void onDeleteClick(int position);

    }


}
