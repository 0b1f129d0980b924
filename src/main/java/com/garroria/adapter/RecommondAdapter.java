/*
 * Binds recommended parking spaces; each row shows the space name, a location label chosen by
 * space type, and a divider whose visibility alternates by row.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.SpaceRecommand;

import java.util.List;

public class RecommondAdapter extends BaseQuickAdapter<SpaceRecommand.DataBean.ResultBean,BaseViewHolder> {
    public RecommondAdapter(@Nullable List<SpaceRecommand.DataBean.ResultBean> data) {
        super(R.layout.item_recommond, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceRecommand.DataBean.ResultBean item) {
        helper.setText(R.id.spacerecommand_name, item.getName());
        // Type 1 and types other than 2 share one rule: floor and number separated by two spaces,
        // or the number alone when the floor is empty.
        if ("1".equals(item.getSpaceType() +"")){
            if (TextUtils.isEmpty(item.getSpaceFloor())){
                helper.setText(R.id.spacerecommand_floor, item.getSpaceNo());
            }else{
                helper.setText(R.id.spacerecommand_floor, item.getSpaceFloor() + "  " + item.getSpaceNo());
            }
        }else if ("2".equals(item.getSpaceType() + "")){ //商业车位
            // Type 2 is a commercial space: its number, or the fixed label 商业车位 when the number is
            // empty.
            if (!TextUtils.isEmpty(item.getSpaceNo())){
                helper.setText(R.id.spacerecommand_floor, item.getSpaceNo());
            }else{
                helper.setText(R.id.spacerecommand_floor, "商业车位");
            }
        }else {
            if (TextUtils.isEmpty(item.getSpaceFloor())){
                helper.setText(R.id.spacerecommand_floor, item.getSpaceNo());
            }else{
                helper.setText(R.id.spacerecommand_floor, item.getSpaceFloor() + "  " + item.getSpaceNo());
            }
        }
        // num is the 1-based row number and even numbers hide the divider, so position 0 (num 1)
        // shows it and position 1 (num 2) hides it.
        int num = helper.getAdapterPosition() + 1;
        if (num % 2 == 0){
            helper.setVisible(R.id.spacerecommand_line, false);
        } else {
            helper.setVisible(R.id.spacerecommand_line, true);
        }

    }
}
