/*
 * Renders lot tags as selectable chips. A chosen tag gets the lottag_selector background and
 * app_base text colour, and an unchosen one gets the unselector background and search_etbg colour.
 * A tap reports the row position to a CarListListener through addDefineCarNo, and the adapter
 * itself never changes isChoose.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.LotTag;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class LotTagAdapter extends BaseQuickAdapter<LotTag.DataBean.TagsBean, BaseViewHolder>{
    List<LotTag.DataBean.TagsBean> mNewLists = new ArrayList<>();
    Context context;
    public LotTagAdapter(@Nullable List<LotTag.DataBean.TagsBean> data,Context context) {
        super(R.layout.item_lottag, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotTag.DataBean.TagsBean item) {
        helper.setText(R.id.tag_tv, item.getValue());
        // Both branches set the background and the colour, so a recycled view never keeps the
        // previous tag's style.
        if (item.isChoose()){
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_selector);
            helper.setTextColor(R.id.tag_tv,context.getResources().getColor(R.color.app_base));
        }else {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_unselector);
            helper.setTextColor(R.id.tag_tv,context.getResources().getColor(R.color.search_etbg));
        }
        // The position is read at click time, not bind time, so it reflects moves since binding;
        // setCarListListener must have been called first or the click throws NullPointerException.
        helper.setOnClickListener(R.id.tag_tv, view -> carListListener.addDefineCarNo(helper.getAdapterPosition()));

    }

    CarListListener carListListener;

    public void setCarListListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    public void updateDatas(List<LotTag.DataBean.TagsBean> newLists){
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }
}
