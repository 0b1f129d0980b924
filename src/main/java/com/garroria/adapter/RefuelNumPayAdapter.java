/*
 * Binds gas-gun choices as selectable chips showing each gun's name, with a filled style for the
 * checked item. The constructor and updateDatas keep a copy in mNewLists, while convert works from
 * the item passed by the base adapter.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.RefuelInfo;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class RefuelNumPayAdapter extends BaseQuickAdapter<RefuelInfo.DataBean.GasGunVosBean, BaseViewHolder> {

    List<RefuelInfo.DataBean.GasGunVosBean> mNewLists = new ArrayList<>();
    int type = 0;
    Context context;

    public RefuelNumPayAdapter(@Nullable List<RefuelInfo.DataBean.GasGunVosBean> data, Context context) {
        super(R.layout.item_refuelpay, data);
        this.context = context;
        assert data != null;
        mNewLists.clear();
        mNewLists.addAll(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefuelInfo.DataBean.GasGunVosBean item) {
        TextView content = helper.getView(R.id.content);
        content.setText(item.getName());

        // A checked item gets pay_bg1 with white text, any other pay_bg with home_tv_3color text,
        // so the look only changes once isCheck changes and the row is rebound.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.bg, R.drawable.pay_bg1);
            helper.setTextColor(R.id.content,context.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundRes(R.id.bg, R.drawable.pay_bg);
            helper.setTextColor(R.id.content,context.getResources().getColor(R.color.home_tv_3color));
        }
        // Padding of 30dp left and right and 9dp top and bottom is converted to pixels for the
        // screen density on every bind.
        content.setPadding(DataUtil.dp2px(context, 30.0F),DataUtil.dp2px(context, 9.0F), DataUtil.dp2px(context, 30.0F),DataUtil.dp2px(context, 9.0F));

    }


    public void updateDatas(List<RefuelInfo.DataBean.GasGunVosBean> newLists) {
        // Empty input keeps the old copy, but all rows are still rebound.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }


}
