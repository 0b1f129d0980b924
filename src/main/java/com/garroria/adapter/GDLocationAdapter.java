/*
 * Lists parking places in item_location rows, showing each entry's name and address. The
 * constructor gives the list to BaseQuickAdapter and also copies its entries into mNewLists.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ParkingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Adapter
 */
public class GDLocationAdapter extends BaseQuickAdapter<ParkingInfo, BaseViewHolder> {
    List<ParkingInfo> mNewLists = new ArrayList<>();

    public GDLocationAdapter(@Nullable List<ParkingInfo> data) {
        super(R.layout.item_location, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingInfo item) {
        helper.setText(R.id.xiaoqu_name, item.getName());
        helper.setText(R.id.xiaoqu_detail, item.getAddress());
    }

    /**
     * An empty list leaves mNewLists as it was, but the view is still told to redraw.
     */
    public void updateDatas(List<ParkingInfo> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
