/*
 * Shows WantListBean entries in item_wantapply rows with each entry's mobile number, request type
 * and date.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.WantApply;

import java.util.List;

public class WantApplyAdapter extends BaseQuickAdapter<WantApply.DataBean.WantListBean, BaseViewHolder> {

    public WantApplyAdapter(@Nullable List<WantApply.DataBean.WantListBean> data) {
        super(R.layout.item_wantapply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WantApply.DataBean.WantListBean item) {
        helper.setText(R.id.wantapply_phone, item.getMobile());
        // User type 1 reads 想开放车位 (wants to open a parking space), and any other value reads 想停这里
        // (wants to park here).
        if (1 == item.getUserType()) {
            helper.setText(R.id.wantapply_type, "想开放车位");
        } else {
            helper.setText(R.id.wantapply_type, "想停这里");
        }
        helper.setText(R.id.wantapply_time, item.getDate());
    }
}
