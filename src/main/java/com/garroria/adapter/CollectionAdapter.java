/*
 * Binds saved spaces to rows, showing an icon chosen by the often-use flag, the name, a floor and
 * number line built per space type, and a status label coloured by its text. Each row is set up
 * entirely in convert, and a context is taken from the RecyclerView when none was passed in.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.CollectionOffenUser;

import java.util.List;

/**
 * 收藏
 */
public class CollectionAdapter extends BaseQuickAdapter<CollectionOffenUser.DataBean.CollectListBean, BaseViewHolder> {

    Context context;

    public CollectionAdapter(@Nullable List<CollectionOffenUser.DataBean.CollectListBean> data, Context context) {
        super(R.layout.item_collection, data);
        this.context = context;
    }

    /**
     * Without a context the rows use the RecyclerView's own.
     */
    public CollectionAdapter(@Nullable List<CollectionOffenUser.DataBean.CollectListBean> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionOffenUser.DataBean.CollectListBean item) {
        // Falls back to BaseQuickAdapter's mContext when the one-argument constructor was used; it
        // comes first because every colour lookup below needs a context.
        if (context == null) context = mContext;
        // An often-use value of "0" shows the history icon; any other value, empty or null, shows
        // the collection icon.
        if (!TextUtils.isEmpty(item.getOftenUse())) {
            if ("0".equals(item.getOftenUse())) {
                helper.setBackgroundRes(R.id.homecollection_iv, R.mipmap.home_history);
            } else {
                helper.setBackgroundRes(R.id.homecollection_iv, R.mipmap.home_collection);
            }
        } else {
            helper.setBackgroundRes(R.id.homecollection_iv, R.mipmap.home_collection);
        }
        helper.setText(R.id.homecollection_name, item.getName());
        //私桩和临时
        if ("1".equals(""+item.getSpaceType())||"3".equals(item.getSpaceType())){
            if (!TextUtils.isEmpty(item.getSpaceFloor())){
                helper.setText(R.id.homecollection_floor, item.getSpaceFloor() + "·" + item.getSpaceNo());

            }else {
                helper.setText(R.id.homecollection_floor, item.getSpaceNo());

            }
            //商业车位
        }else if ("2".equals(""+item.getSpaceType())){
            if (!TextUtils.isEmpty(item.getSpaceNo())){
                helper.setText(R.id.homecollection_floor, "" + item.getSpaceNo());
            }else {
                helper.setText(R.id.homecollection_floor, "商业车位");
            }
        }

        // The status text is shown as given. 使用中 and 自用中 use app_fb, 开放中 and 空闲中 use app_base, and
        // 关闭中 or any other text uses search_etbg.
        if ("使用中".equals(item.getSpaceStatus())){
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.app_fb));
        }else if ("开放中".equals(item.getSpaceStatus())){
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.app_base));
        }else if ("空闲中".equals(item.getSpaceStatus())){
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.app_base));
        }else if ("关闭中".equals(item.getSpaceStatus())){
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.search_etbg));
        }else if ("自用中".equals(item.getSpaceStatus())){
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.app_fb));
        }else {
            helper.setText(R.id.homecollection_type, item.getSpaceStatus());
            helper.setTextColor(R.id.homecollection_type, context.getResources().getColor(R.color.search_etbg));
        }
    }
}
