/*
 * Shows tag values as chips in item_lottag rows, putting each tag's text in tag_tv. The item's
 * isIsok flag chooses between a selected and an unselected background and text color. The base
 * adapter draws from the list passed to super, while mNewLists holds a separate copy that
 * updateDatas replaces before it notifies. setCarListListener only stores the listener it is
 * given.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.AddBussiness;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class SpaceTagAdapter extends BaseQuickAdapter<AddBussiness.DataBean.ResultBean.TagListBean, BaseViewHolder> {
    List<AddBussiness.DataBean.ResultBean.TagListBean> mNewLists = new ArrayList<>();

    Context context;

    public SpaceTagAdapter(@Nullable List<AddBussiness.DataBean.ResultBean.TagListBean> data, Context context) {
        super(R.layout.item_lottag, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddBussiness.DataBean.ResultBean.TagListBean item) {
        helper.setText(R.id.tag_tv, item.getValue());
        if (item.isIsok()) {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_selector);
            helper.setTextColor(R.id.tag_tv, context.getResources().getColor(R.color.app_base));
        } else {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.lottag_unselector);
            helper.setTextColor(R.id.tag_tv, context.getResources().getColor(R.color.search_etbg));
        }
    }

    CarListListener carListListener;

    public void setCarListListener(final CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    public void updateDatas(List<AddBussiness.DataBean.ResultBean.TagListBean> newLists) {
        // An empty list leaves the stored copy unchanged, but the adapter is still told to redraw.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();

    }
}
