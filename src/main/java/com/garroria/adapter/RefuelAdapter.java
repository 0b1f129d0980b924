/*
 * Binds fuel-station rows with name, address, a distance converted to km or m units, and a 加油码
 * label on stations marked for reservation. The label lives in the custom LinearLayoutLab found
 * under R.id.layout, while rows are drawn from the base adapter's data. updateDatas keeps its own
 * mNewLists copy.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.RefuelList;
import com.garroria.utils.view.LinearLayoutLab;

import java.util.ArrayList;
import java.util.List;

public class RefuelAdapter extends BaseQuickAdapter<RefuelList.DataBean.ShopListBean, BaseViewHolder> {

    List<RefuelList.DataBean.ShopListBean> mNewLists = new ArrayList<>();
    Context context;

    public RefuelAdapter(@Nullable List<RefuelList.DataBean.ShopListBean> data, Context context) {
        super(R.layout.item_refuel, data);
        this.context = context;
        assert data != null;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefuelList.DataBean.ShopListBean item) {
        LinearLayoutLab layout = (LinearLayoutLab)helper.getView(R.id.layout);
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.address,item.getAddress());
        // 千米 is tested first because it also contains 米: "1.5千米" becomes "1.5km", whereas testing
        // 米 first would give "1.5千m". A distance with neither unit leaves the text view unchanged.
        if (item.getDistance().contains("千米")){
            helper.setText(R.id.distance,item.getDistance().replace("千米","km"));
        }else if (item.getDistance().contains("米")){
            helper.setText(R.id.distance,item.getDistance().replace("米","m"));
        }

        // Only getIsReservation equal to "1" shows the label, coloured appf585 via the base
        // adapter's mContext.
        if ("1".equals(item.getIsReservation())) {
            layout.setLabelVisable(true);
            layout.setTextTitle("加油码");
            layout.setLabelBackGroundColor(mContext.getResources().getColor(R.color.appf585));
        }else {
            layout.setLabelVisable(false);
        }
    }

    public void updateDatas(List<RefuelList.DataBean.ShopListBean> newLists) {
        // Empty input keeps the previous copy; notifyDataSetChanged runs either way.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }




}
