/*
 * Shows each lot's name and address in the item_location layout and keeps a private copy of the
 * rows, which updateDatas replaces before forcing a full redraw.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.OpenQuarterBean;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<OpenQuarterBean.DataBean.LotListBean, BaseViewHolder>{
    List<OpenQuarterBean.DataBean.LotListBean> mNewLists = new ArrayList<>();

    public LocationAdapter(@Nullable List<OpenQuarterBean.DataBean.LotListBean> data) {
        super(R.layout.item_location, data);
        mNewLists.clear();
        // Null data fails here or in addAll, which throws NullPointerException.
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenQuarterBean.DataBean.LotListBean item) {
        helper.setText(R.id.xiaoqu_name, item.getName());
        helper.setText(R.id.xiaoqu_detail, item.getAddress());
    }

    public void updateDatas(List<OpenQuarterBean.DataBean.LotListBean> newLists){
        // Only a non-empty list replaces the copy; an empty one just triggers
        // notifyDataSetChanged.
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }
}
