/*
 * Lists parking lots with their credit score, one row per lot, showing the lot name and the score
 * followed by "分", for example 650 becomes "650分".
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.Credit;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车场信用分
 */

public class CreditAdapter extends BaseQuickAdapter<Credit.DataBean.LotListBean, BaseViewHolder> {

    List<Credit.DataBean.LotListBean> mNewLists = new ArrayList<>();

    public CreditAdapter(@Nullable List<Credit.DataBean.LotListBean> data) {
        super(R.layout.item_credit, data);
        mNewLists.clear();
        // The assert checks only when assertions are enabled; otherwise a null list throws at
        // addAll.
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Credit.DataBean.LotListBean item) {
        helper.setText(R.id.credit_name, item.getName());
        helper.setText(R.id.credit_score, item.getZmScore() + "分");
    }

    /**
     * An empty list keeps the previous copy, but the list is still refreshed.
     */
    public void updateDatas(List<Credit.DataBean.LotListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        this.notifyDataSetChanged();
    }

}
