/*
 * Shows each space application as one row of item_homecar whose only content is its location
 * label.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.HomeCarList;

import java.util.List;

public class HomeCarAdapter extends BaseQuickAdapter<HomeCarList.DataBean.SpaceApplyBean, BaseViewHolder>{
    public HomeCarAdapter(@Nullable List<HomeCarList.DataBean.SpaceApplyBean> data) {
        super(R.layout.item_homecar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCarList.DataBean.SpaceApplyBean item) {

        // Joins lot, floor and space number with no separator; a null part appears as "null".
        helper.setText(R.id.home_name,item.getLotName()+""+item.getSpaceFloorName()+""+item.getSpaceNo());


    }
}
