/*
 * Fills one balance row with type name, time and a signed amount, where the sign comes from the io
 * type.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.Ban;

import java.util.List;

public class BlanceAdapter extends BaseQuickAdapter<Ban, BaseViewHolder> {
    Context context;
    public BlanceAdapter(@Nullable List<Ban> data,Context context) {
        super(R.layout.item_blance, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Ban item) {
        // The amount is written straight onto this view so that colour and text are set together.
        TextView tv=helper.getView(R.id.blance_money);
        helper.setText(R.id.blance_title,item.getTypeName());
        helper.setText(R.id.blance_time,item.getCreateTime());

        // ioType must be non-null, since equals is called on it. For example, ioType "0" with
        // amount 12.5 shows "-12.5", and any other value shows "+12.5" in the same colour.
        if (item.getIoType().equals("0")){//减分
            tv.setTextColor(context.getResources().getColor(R.color.home_tv_3color));
            tv.setText("-"+item.getAmount());
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.home_tv_3color));
            tv.setText("+"+item.getAmount());
        }
    }
}
