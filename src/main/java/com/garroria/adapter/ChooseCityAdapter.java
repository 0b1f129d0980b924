/*
 * Lists cities with a letter header taken from getToUpper. The header is shown only on the first
 * row of each run of equal letters, so the data has to arrive sorted by that letter.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ChooseCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市适配器
 */

public class ChooseCityAdapter extends BaseQuickAdapter<ChooseCity.DataBean.CitysBean,BaseViewHolder>{
    Context context;
    List<ChooseCity.DataBean.CitysBean> dataList = new ArrayList<>();
    public ChooseCityAdapter(@Nullable List<ChooseCity.DataBean.CitysBean> data,Context context) {
        super(R.layout.item_choosecity,data);
        this.context = context;
        // The header check reads this copy by adapter position, so its order has to match the
        // shown data.
        dataList.addAll(data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ChooseCity.DataBean.CitysBean
            item) {
        helper.setText(R.id.choosecity_type,item.getToUpper());
        // The first row has no predecessor, so it always shows its header.
        if(helper.getAdapterPosition() == 0){
            helper.setVisible(R.id.choosecity_type,true);
        }else {
            // If the letters are A, A, B, then rows 0 and 2 show a header and row 1 hides it.
            if(dataList.get(helper.getAdapterPosition()).getToUpper().equals(dataList.get(helper.getAdapterPosition()-1).getToUpper())){
                helper.setVisible(R.id.choosecity_type,false);
            }else {
                helper.setVisible(R.id.choosecity_type,true);
            }
        }

        helper.setText(R.id.choosecity_location,item.getCity());

    }

    public interface chooseCityListener{
        void choose(int star,int end);
    }
}
