/*
 * Lists temporary orders in item_temporder rows, each showing the lot name, a time line built from
 * the start and end times, and the payment amount. Swiping is switched off on every bind. Taps on
 * the content view and on the right menu view pass the holder's current adapter position to the
 * listener set through setOnParkingRecordClickListener. updateDatas replaces an internal copy of
 * the list and then redraws.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.TempOrder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class TempOrderAdapter extends BaseQuickAdapter<TempOrder.DataBean.OrderInfoWkListBean, BaseViewHolder> {
    List<TempOrder.DataBean.OrderInfoWkListBean> mNewLists = new ArrayList<>();

    public TempOrderAdapter(@Nullable List<TempOrder.DataBean.OrderInfoWkListBean> data) {
        super(R.layout.item_temporder, data);
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempOrder.DataBean.OrderInfoWkListBean item) {
        // Swiping is disabled on each bind, so a recycled row never keeps a swipe state from
        // earlier.
        SwipeMenuLayout sml = helper.getView(R.id.parking_record_swipe_menu);
        sml.setSwipeEnable(false);
        helper.setText(R.id.parkrecord_name, item.getLotName());
        // Start and end together give "start至end", and a start alone gives a labelled start time.
        // Otherwise setVisible(false) hides the view as INVISIBLE, so the row keeps its height.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setVisible(R.id.parkrecord_time, true);
            helper.setText(R.id.parkrecord_time, item.getStartTime() + "至" + item.getEndTime());
        } else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
            helper.setVisible(R.id.parkrecord_time, true);
            helper.setText(R.id.parkrecord_time, "开始时间:" + item.getStartTime());
        } else {
            helper.setVisible(R.id.parkrecord_time, false);
        }

        if (!TextUtils.isEmpty("" + item.getPayAmount())) {
            // An amount of 8.0 is shown as "8.0元".
            helper.setText(R.id.parkrecord_money, item.getPayAmount() + "元");
        } else {
            helper.setText(R.id.parkrecord_money, "0元");
        }
        helper.setOnClickListener(R.id.smContentView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, so it reflects items inserted or
                // removed after binding. The listener is called without a null check and must be
                // set before rows are tapped.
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

    public void updateDatas(List<TempOrder.DataBean.OrderInfoWkListBean> newLists) {
        // An empty list keeps the previous copy, but the adapter still redraws.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();

    }

    private OnParkingRecordClickListener mOnClickListener;

    public interface OnParkingRecordClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);

    }

    public void setOnParkingRecordClickListener(OnParkingRecordClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
