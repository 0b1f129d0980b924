/*
 * Shows frequently used parking spaces by name and address in the item_location layout and hides
 * the divider on the final row; updateDatas refreshes the private copy of rows and redraws.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.NormalPk;

import java.util.ArrayList;
import java.util.List;

public class NormalAdapter extends BaseQuickAdapter<NormalPk.DataBean.OftenSpaceBean, BaseViewHolder>{
    List<NormalPk.DataBean.OftenSpaceBean> mNewLists = new ArrayList<>();

    public NormalAdapter(@Nullable List<NormalPk.DataBean.OftenSpaceBean> data) {
        super(R.layout.item_location, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalPk.DataBean.OftenSpaceBean item) {
        helper.setText(R.id.xiaoqu_name, item.getName());
        helper.setText(R.id.xiaoqu_detail, item.getAddress());
        // Hide the divider only on the last row; recycled views get it back
        helper.setVisible(R.id.line, helper.getAdapterPosition()!=mNewLists.size()-1);
    }
    /**
     * Only a non-empty list replaces mNewLists, whose size decides which row hides the divider.
     * With three rows, positions 0 and 1 show the line and 2 hides it, and an empty update keeps
     * the old size.
     */
    public void updateDatas(List<NormalPk.DataBean.OftenSpaceBean> newLists){
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }
}
