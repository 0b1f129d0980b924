/*
 * Lists ChooseWeek entries as item_chooseweek rows with a name, a time and a selector image. Rows
 * are drawn from the mNewLists snapshot, which updateDatas replaces. A tap on the image is passed
 * by adapter position to the listener set through setOnImageCheckListener.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseWeek;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<ChooseWeek, BaseViewHolder> {
    private onImageCheckListener onImageCheckListener;
    //保存上一次的flag状态
    List<ChooseWeek> mNewLists = new ArrayList<>();

    public WeekAdapter(@Nullable List<ChooseWeek> data) {
        super(R.layout.item_chooseweek, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseWeek item) {
        helper.setText(R.id.chooseweek_name, mNewLists.get(helper.getAdapterPosition()).getName());
        helper.setText(R.id.chooseweek_time,mNewLists.get(helper.getAdapterPosition()).getTime());
        if (mNewLists.get(helper.getAdapterPosition()).isChoose) {
            helper.setBackgroundRes(R.id.chooseweek_iv, R.mipmap.parklot_selector);
        } else {
            helper.setBackgroundRes(R.id.chooseweek_iv, R.mipmap.parklot_unselector);
        }
        // The position is read when the tap happens, not at bind time. setOnImageCheckListener
        // must be called before the first tap, because the field is used without a null check.
        helper.setOnClickListener(R.id.chooseweek_iv, view -> {
            onImageCheckListener.onImageCheckListener(helper.getAdapterPosition());
        });
        // The divider is hidden only under the last snapshot entry. Both states are set because
        // rows are recycled.
        if (helper.getAdapterPosition() == (mNewLists.size() -1)){
            helper.setVisible(R.id.chooseweek_line,false);
        }else {
            helper.setVisible(R.id.chooseweek_line,true);
        }
    }

    /**
     * 更新列表数据
     */
    public void updateDatas(List<ChooseWeek> newLists) {
        // An empty list keeps the previous snapshot, so the redraw still shows the old entries.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public interface onImageCheckListener {
        void onImageCheckListener(int postion);
    }

    public void setOnImageCheckListener(WeekAdapter.onImageCheckListener onImageCheckListener) {
        this.onImageCheckListener = onImageCheckListener;
    }
}
