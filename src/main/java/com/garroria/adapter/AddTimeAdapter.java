/*
 * Binds time-period rows, each with a text label and a check icon whose background follows
 * isChoose. Tapping the icon calls addDefineCarNo and tapping the text calls onitemClickListener
 * on the CarListListener, both with the row's current adapter position. setCarListener must be
 * called before any row is tapped.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.WeekList;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class AddTimeAdapter extends BaseQuickAdapter<WeekList.DataBean.PeriodListBean, BaseViewHolder> {

    CarListListener carListListener;
    /**
     * A separate copy of the periods; updateDatas refills it, but rows are drawn from mData.
     */
    List<WeekList.DataBean.PeriodListBean> mNewLists;

    public AddTimeAdapter(@Nullable List<WeekList.DataBean.PeriodListBean> data) {
        super(R.layout.item_addtime, data);
        mNewLists = new ArrayList<>();
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WeekList.DataBean.PeriodListBean item) {
        // The text and check state come from item, the period this row shows. For example, start
        // "08:00" and end "12:00" show as "08:00-12:00".
        helper.setText(R.id.addtime_tv, item.getStartTime() + "-" + item.getEndTime());
        if (item.isChoose()) {
            helper.setBackgroundRes(R.id.addtime_iv, R.drawable.parking_checked);
        } else {
            helper.setBackgroundRes(R.id.addtime_iv, R.drawable.parking_unchecked);
        }
        helper.setOnClickListener(R.id.addtime_iv, view -> {
            carListListener.addDefineCarNo(helper.getAdapterPosition());
        });
        helper.setOnClickListener(R.id.addtime_tv, view -> {
            carListListener.onitemClickListener(helper.getAdapterPosition());
        });
    }

    public void updateDatas(List<WeekList.DataBean.PeriodListBean> newLists) {
        // An empty list keeps the previous periods on screen; any other list is shown.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
            // Replacing mData makes the adapter redraw from newLists itself, so later changes the
            // caller makes to that list appear on the next refresh.
            mData = newLists;
        }
        notifyDataSetChanged();
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }
}
