/*
 * Fills one bought-order row with pay time, lot name, price plus unit, deposit and the space
 * label. updateDatas swaps the contents of the mNewLists copy and refreshes the views.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.SellOrderList;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderAdapter extends BaseQuickAdapter<SellOrderList.DataBean.OrderListBean, BaseViewHolder> {
    List<SellOrderList.DataBean.OrderListBean> mNewLists = new ArrayList<>();

    public BuyOrderAdapter(@Nullable List<SellOrderList.DataBean.OrderListBean> data) {
        super(R.layout.item_buyorder, data);
        mNewLists.clear();
        // addAll throws when data is null, so a list must be given.
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderList.DataBean.OrderListBean item) {
        helper.setText(R.id.buyorder_time, "支付时间:" + item.getPayTime());
        helper.setText(R.id.buyorder_floor, item.getLotName());
        // Price and unit are joined as they come: price 12 and unit "x" show "12x".
        helper.setText(R.id.buyorder_money, item.getSellPrice()+item.getUnit());
        helper.setText(R.id.buyorder_depiost,"定金:" + item.getPayAmount()+"元");
        // With a floor, the label reads floor·number, so "B2" and "7" show "B2·7". Without one,
        // only the number is shown.
        if (!TextUtils.isEmpty(item.getSpaceFloor())) {
            helper.setText(R.id.buyorder_name, item.getSpaceFloor()+"·"+item.getSpaceNo());
        }else {
            helper.setText(R.id.buyorder_name, item.getSpaceNo());
        }


    }

    /**
     * An empty list keeps the old mNewLists contents, but the views still refresh.
     */
    public void updateDatas(List<SellOrderList.DataBean.OrderListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
