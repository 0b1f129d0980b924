/*
 * Binds each car-number row of a list in one of two modes fixed by the type given at construction.
 * A nonzero type shows a choose icon that reflects isChoosed, turns swiping off, and sends row or
 * icon taps to ChooseCarListener. Type zero hides that icon, allows swipe-to-delete, and sends row
 * and delete taps to CarListListener. In both modes the registration tap goes to
 * CarListListener.addDefineCarNo, and status fields set the marker and background. Handlers read
 * the listener fields when tapped, so the setters should run before rows can be clicked.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.CarCardInfo;
import com.garroria.listener.CarListListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SecondAddCarListAdapter extends BaseQuickAdapter<CarCardInfo.DataBean.CarNoListBean, BaseViewHolder> {
    /**
     * Separate copy of the rows, refreshed by updateDatas; convert reads each row from the item
     * the base adapter passes in.
     */
    List<CarCardInfo.DataBean.CarNoListBean> mNewLists = new ArrayList<>();
    /**
     * Zero selects delete mode; any other value selects choose mode.
     */
    int type;

    public SecondAddCarListAdapter(@Nullable List<CarCardInfo.DataBean.CarNoListBean> data, int type) {
        super(R.layout.item_secondaddcarlist, data);
        assert data != null;
        mNewLists.clear();
        mNewLists.addAll(data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CarCardInfo.DataBean.CarNoListBean item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.carlist_swip);
        helper.setText(R.id.carlist_num1, item.getCarNo());
        TextView rejestIv = helper.getView(R.id.carlist_first);
        if (type != 0) {
            helper.setVisible(R.id.choose_default_card, true);
            swipeMenuLayout.setSwipeEnable(false);
            if (item.isChoosed()) {
                helper.setImageResource(R.id.choose_default_card, (R.drawable.parking_checked));
            } else {
                helper.setImageResource(R.id.choose_default_card, (R.drawable.parking_unchecked));
            }
            // Position is read at tap time, so it follows rows that moved since binding;
            // smoothClose first folds any open swipe menu.
            helper.setOnClickListener(R.id.carlist_ll, view -> {
                swipeMenuLayout.smoothClose();
                chooseCarListener.setChoose(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.choose_default_card, view -> {
                swipeMenuLayout.smoothClose();
                chooseCarListener.setChoose(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.carlist_rejestFl, view -> {
                swipeMenuLayout.smoothClose();
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            });
        } else {
            helper.setVisible(R.id.choose_default_card, false);
            // The swipe menu holds the forward_delete button handled below.
            swipeMenuLayout.setSwipeEnable(true);//可侧滑删除
            helper.setOnClickListener(R.id.carlist_ll, view -> {
                swipeMenuLayout.smoothClose();
                carListListener.onitemClickListener(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.forward_delete, view -> {
                swipeMenuLayout.smoothClose();
                carListListener.deleteCarNo(helper.getAdapterPosition());
            });
            helper.setOnClickListener(R.id.carlist_rejestFl, view -> {
                swipeMenuLayout.smoothClose();
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            });
        }

        //修改UI
        if ("1".equals(item.getStatus())) {
            // Only a status of exactly "1" shows the marker; INVISIBLE keeps its space, so row
            // layout does not shift.
            rejestIv.setVisibility(View.VISIBLE);
        } else {
            rejestIv.setVisibility(View.INVISIBLE);
        }
        // A certifyStatus of "0" gets the unregistered background; every other value, null
        // included, gets the other one.
        if ("0".equals(item.getCertifyStatus())) {
            helper.setBackgroundRes(R.id.carlist_rejest, R.mipmap.second_carunbg);
        } else {
            helper.setBackgroundRes(R.id.carlist_rejest, R.mipmap.second_carbg);
        }
    }

    public void updateDatas(List<CarCardInfo.DataBean.CarNoListBean> newLists) {
        // An empty list leaves the old copy in place, yet the view is still redrawn.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public interface ChooseCarListener {
        void setChoose(int position);
    }

    ChooseCarListener chooseCarListener;
    CarListListener carListListener;

    public void setChooseCarListener(ChooseCarListener listener) {
        chooseCarListener = listener;
    }

    public void setCarListener(CarListListener carListener) {
        carListListener = carListener;
    }
}
