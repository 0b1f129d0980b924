/*
 * Binds lease order rows into the item_leaseorder layout, showing the rental period, lot name,
 * paid amount and space label, and opens an order detail screen through ARouter when a row is
 * tapped. The constructor and updateDatas keep a private copy of the rows in mNewLists, and each
 * update ends with a full redraw.
 */
package com.garroria.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.LeaseList;

import java.util.ArrayList;
import java.util.List;

public class LeaseOrderAdapter extends BaseQuickAdapter<LeaseList.DataBean.OrderListBean, BaseViewHolder>{
    /**
     * Own ArrayList filled by addAll, so later changes to the caller's list object do not alter
     * it.
     */
    List<LeaseList.DataBean.OrderListBean> mNewLists = new ArrayList<>();
    Context context;

    public LeaseOrderAdapter(@Nullable List<LeaseList.DataBean.OrderListBean> data,Context context) {
        super(R.layout.item_leaseorder, data);
        this.context = context;
        mNewLists.clear();
        // data must be non-null, since ArrayList.addAll throws NullPointerException on null.
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseList.DataBean.OrderListBean item) {
        helper.setText(R.id.leaseorder_time, item.getStartTime()+"至"+item.getEndTime());
        helper.setText(R.id.leaseorder_name, item.getLotName());
        helper.setText(R.id.parkrecord_money, item.getPayAmount()+"元");
        // With a floor the label reads floor·number; otherwise it shows only the space number.
        if (!TextUtils.isEmpty(item.getSpaceFloor())){
            helper.setText(R.id.leaseorder_floor, item.getSpaceFloor()+"·"+item.getSpaceNo());
        }else {
            helper.setText(R.id.leaseorder_floor, item.getSpaceNo());
        }
        helper.setOnClickListener(R.id.leaseorder_ll, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId",item.getOrderId());
            // greenChannel skips ARouter interceptors, and the order id travels in the bundle
            // under the key orderId.
            ARouter.getInstance().build("/ui/LeaseOrderDetailsActivity")
                    .with(bundle)
                    .greenChannel()
                    .navigation();
        });
    }

    public void updateDatas(List<LeaseList.DataBean.OrderListBean> newLists){
        // An empty list leaves the copy unchanged but still triggers the redraw.
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }
}
