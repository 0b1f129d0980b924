/*
 * Shows each ChooseWeek entry as one parkdetails_time row, with its name in the week field and its
 * time text next to it.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseWeek;

import java.util.List;

public class SpaceTimeAdapter extends BaseQuickAdapter<ChooseWeek, BaseViewHolder> {
    public SpaceTimeAdapter(@Nullable List<ChooseWeek> data) {
        // The list passed here is the one the rows are drawn from.
        super(R.layout.parkdetails_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseWeek item) {
        helper.setText(R.id.parklotdetails_week, item.getName());
        helper.setText(R.id.parklotdetails_time, item.getTime());
    }
}
