/*
 * Shows each floor-list entry of a car match result as an item_searchcar row holding only its
 * space number; the entries stay in the base adapter's list, with no copy or listener of the
 * adapter's own.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.MatchCarBean;

import java.util.List;

public class SearchCarAdapter extends BaseQuickAdapter<MatchCarBean.DataBean.FloorListBean, BaseViewHolder> {


    public SearchCarAdapter(@Nullable List<MatchCarBean.DataBean.FloorListBean> data) {
        super(R.layout.item_searchcar, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchCarBean.DataBean.FloorListBean item) {
        helper.setText(R.id.searchcar_name, item.getSpaceNo());
    }
}
