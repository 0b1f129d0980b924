/*
 * Shows recharge amount choices as tiles, drawn from mNewLists, a private copy of the list the
 * base adapter also holds. convert reads the name and isChoose flag from that copy at the row's
 * adapter position, so the copy has to stay in the same order as the displayed rows; updateDatas
 * refreshes it.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseRecharge;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<ChooseRecharge, BaseViewHolder> {

    List<ChooseRecharge> mNewLists = new ArrayList<>();

    public RechargeAdapter(@Nullable List<ChooseRecharge> data) {
        super(R.layout.item_recharge, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseRecharge item) {
        // A name of 50 is shown as "50元"; a chosen entry gets recharge_bg2, any other recharge_bg.
        helper.setText(R.id.choose_money_money,(mNewLists.get(helper.getAdapterPosition()).getName() +"元"));
        if (mNewLists.get(helper.getAdapterPosition()).isChoose){
            helper.setBackgroundRes(R.id.choose_money_money, R.mipmap.recharge_bg2);
        }else{
            helper.setBackgroundRes(R.id.choose_money_money, R.mipmap.recharge_bg);
        }
    }

    public void updateDatas(List<ChooseRecharge> newLists) {
        // An empty newLists leaves the copy as it was, but rows are still rebound.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
