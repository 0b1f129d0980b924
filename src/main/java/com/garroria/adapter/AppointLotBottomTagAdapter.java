/*
 * Shows each bottom tag as a text pill, styled as chosen or not by its isChoose flag, and sends
 * taps to a CarListListener. setCarListListener must run before the first tap. mNewLists is a
 * separate copy of the items, next to the list given to the base adapter.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.AppointTag;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class AppointLotBottomTagAdapter  extends BaseQuickAdapter<AppointTag.DataBean.TagsBean, BaseViewHolder> {

    List<AppointTag.DataBean.TagsBean> mNewLists = new ArrayList<>();
    Context context;
    CarListListener carListListener;

    /**
     * data must be non-null, because addAll on a null list throws.
     */
    public AppointLotBottomTagAdapter(@Nullable List<AppointTag.DataBean.TagsBean> data, Context context) {
        super(R.layout.item_lottag, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointTag.DataBean.TagsBean item) {
        helper.setText(R.id.tag_tv,item.getValue());

        if (item.isChoose()) {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_selector);
            helper.setTextColor(R.id.tag_tv, context.getResources().getColor(R.color.app_base));
        } else {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_unselector);
            helper.setTextColor(R.id.tag_tv, context.getResources().getColor(R.color.search_etbg));
        }

        // The position is read when the tap happens, not at bind time, so it follows the row's
        // current slot.
        helper.setOnClickListener(R.id.tag_tv, v -> carListListener.addDefineCarNo(helper.getAdapterPosition()));
    }

    public void setCarListListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    /**
     * An empty list leaves mNewLists as it was, but the views still refresh.
     */
    public void updateDatas(List<AppointTag.DataBean.TagsBean> newLists){
        if (newLists.size()!=0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

}
