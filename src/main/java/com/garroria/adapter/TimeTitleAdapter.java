/*
 * Shows ChooseWeek titles in item_timetitle views. The chosen one gets timetile_bg with white
 * text, and the rest get timetile_bg2. Rows are drawn from mNewLists, a snapshot taken in the
 * constructor and replaced through updateDatas, not from the item handed to convert.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseWeek;

import java.util.ArrayList;
import java.util.List;

public class TimeTitleAdapter extends BaseQuickAdapter<ChooseWeek, BaseViewHolder> {

    Context context;
    /**
     * Holds the same ChooseWeek objects as the list passed in, so a flipped isChoose flag shows on
     * the next redraw.
     */
    List<ChooseWeek> mNewLists = new ArrayList<>();//保存上一次的flag状态

    public TimeTitleAdapter(@Nullable List<ChooseWeek> data, Context context) {
        super(R.layout.item_timetitle, data);
        this.context = context;
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseWeek item) {
        helper.setText(R.id.timetitle_nameTv, mNewLists.get(helper.getAdapterPosition()).getName());
        if (mNewLists.get(helper.getAdapterPosition()).isChoose) {
            helper.setBackgroundRes(R.id.timetitle_nameTv, R.mipmap.timetile_bg);
            helper.setTextColor(R.id.timetitle_nameTv, context.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.timetitle_nameTv, R.mipmap.timetile_bg2);
            helper.setTextColor(R.id.timetitle_nameTv, context.getResources().getColor(R.color.home_tv_3color));
        }
    }

    /**
     * 更新列表数据
     */
    public void updateDatas(List<ChooseWeek> newLists) {
        // An empty list leaves the previous snapshot in place, and the rows are still redrawn from
        // it.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
}
