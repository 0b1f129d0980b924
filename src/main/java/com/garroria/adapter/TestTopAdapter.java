/*
 * Shows one item_top row for each icon entry, with its title in top_tv and its image loaded from
 * imgUrl into top_icon through the shared ImageManager instance.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.base.ImageManager;
import com.garroria.bean.IconList;

import java.util.List;

public class TestTopAdapter extends BaseQuickAdapter<IconList.DataBean.ListBean, BaseViewHolder> {


    Context context;
    public TestTopAdapter(@Nullable List<IconList.DataBean.ListBean> data, Context context) {
        super(R.layout.item_top, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconList.DataBean.ListBean item) {
        helper.setText(R.id.top_tv,item.getTitle());
        ImageView iconIv=helper.getView(R.id.top_icon);
        // The load is issued on every bind, so a recycled icon view is pointed at the image of the
        // item now bound, using the context given to the constructor.
        ImageManager.getInstance().loadImageempty(context,item.getImgUrl(),iconIv);
    }
}
