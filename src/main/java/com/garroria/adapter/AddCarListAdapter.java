/*
 * Binds car-plate rows in one of two modes chosen by type. With type 0, rows swipe open to a
 * delete action and taps go to a CarListListener with the row's position, and status "1" shows the
 * carlist_first view. Any other type shows a check icon taken from isChoosed, disables swiping,
 * and sends taps on the icon or row to a ChooseCarListener. Each listener must be set before a row
 * is tapped in its mode.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.CarCardInfo;
import com.garroria.listener.CarListListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class AddCarListAdapter extends BaseQuickAdapter<CarCardInfo.DataBean.CarNoListBean, BaseViewHolder> {

    CarListListener carListListener;
    /**
     * A copy of the rows kept apart from the adapter's data; updateDatas refills it, but convert
     * binds from the item passed in.
     */
    List<CarCardInfo.DataBean.CarNoListBean> mNewLists;
    ChooseCarListener chooseCarListener;
    int type;

    public AddCarListAdapter(@Nullable List<CarCardInfo.DataBean.CarNoListBean> data, int type) {
        super(R.layout.item_addcarlist, data);
        mNewLists = new ArrayList<>();
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarCardInfo.DataBean.CarNoListBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.carlist_swip);
        helper.setText(R.id.carlist_num1, item.getCarNo());
        if (type == 0) {
            helper.setVisible(R.id.choose_default_card, false);
            swipeMenuLayout.setSwipeEnable(true);
            helper.setOnClickListener(R.id.carlist_ll, view -> {
                swipeMenuLayout.smoothClose();
                // getAdapterPosition is read when the click happens, not when the row was bound,
                // so it follows the row after insertions or removals.
                carListListener.onitemClickListener(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.forward_delete, view -> {
                swipeMenuLayout.smoothClose();
                carListListener.deleteCarNo(helper.getAdapterPosition());
            });
        } else {
            helper.setVisible(R.id.choose_default_card, true);
            swipeMenuLayout.setSwipeEnable(false);
            if (item.isChoosed()) {
                helper.setImageResource(R.id.choose_default_card, R.drawable.parking_checked);
            } else {
                helper.setImageResource(R.id.choose_default_card, R.drawable.parking_unchecked);
            }
            helper.setOnClickListener(R.id.choose_default_card, view -> {
                chooseCarListener.setChoose(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.carlist_ll, view -> {
                chooseCarListener.setChoose(helper.getAdapterPosition());
            });
        }
        // Status is compared as the string "1", so a null status falls to the else branch and
        // hides the view.
        if ("1".equals(item.getStatus())) {
            if (type == 0) {
                helper.setVisible(R.id.carlist_first, true);
            } else {
                helper.setVisible(R.id.carlist_first, false);
            }
        } else {
            helper.setVisible(R.id.carlist_first, false);
        }
    }

    public void updateDatas(List<CarCardInfo.DataBean.CarNoListBean> newLists) {
        // An empty list leaves mNewLists as it was; in either case the adapter redraws from its
        // own data list, which this method does not replace.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public void setChooseCarListener(ChooseCarListener chooseCarListener) {
        this.chooseCarListener = chooseCarListener;
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }

    public interface ChooseCarListener {
        void setChoose(int position);
    }

}
