/*
 * Binds TimeBean entries to item_time rows, showing each entry's name and time and coloring the
 * row by its isChoose flag. The Context is used only to resolve text colors.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.TimeBean;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    Context context;

    public TimeAdapter(@Nullable List<TimeBean> data,Context context) {
        super(R.layout.item_time, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        // Both branches set the line background and the name color, so a recycled row never keeps
        // the highlight of the entry it showed before.
        if (item.isChoose){
            helper.setBackgroundRes(R.id.time_line, R.color.app_bg);
            helper.setTextColor(R.id.time_tv, context.getResources().getColor(R.color.app_bg));
        }else {
            helper.setBackgroundRes(R.id.time_line, R.color.addcar_bg);
            helper.setTextColor(R.id.time_tv, context.getResources().getColor(R.color.home_tv_3color));
        }
        helper.setText(R.id.time_tv,item.getName());
        helper.setText(R.id.time_time,item.getTime());
    }
}
