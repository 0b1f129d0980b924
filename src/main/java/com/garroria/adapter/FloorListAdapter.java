/*
 * Lists floor names and marks the chosen one: convert paints a floor whose isChoose is true in the
 * app_base color and every other floor in app_97. updateDatas replaces the mNewLists copy of the
 * floors and refreshes the list. The context is kept only to look up these colors.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.PkLotFloor;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层列表适配器
 */

public class FloorListAdapter extends BaseQuickAdapter<PkLotFloor.DataBean.FloorNamesBean, BaseViewHolder> {


    Context context;

    List<PkLotFloor.DataBean.FloorNamesBean> mNewLists = new ArrayList<>();

    public FloorListAdapter(@Nullable List<PkLotFloor.DataBean.FloorNamesBean> data, Context context) {
        super(R.layout.item_floorlist, data);
        mNewLists.clear();
        // The assert checks only when assertions are enabled; a null list otherwise throws at
        // addAll.
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PkLotFloor.DataBean.FloorNamesBean item) {
        helper.setText(R.id.floorlist_name, item.getFloorName());
        // The color is set on both branches so a recycled row does not keep the previous floor's
        // highlight.
        if (item.isChoose())
            helper.setTextColor(R.id.floorlist_name, context.getResources().getColor(R.color.app_base));
        else
            helper.setTextColor(R.id.floorlist_name, context.getResources().getColor(R.color.app_97));
    }

    /**
     * An empty list keeps the old copy but still triggers a refresh.
     */
    public void updateDatas(List<PkLotFloor.DataBean.FloorNamesBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        this.notifyDataSetChanged();
    }

}
