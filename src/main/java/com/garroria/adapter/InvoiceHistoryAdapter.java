/*
 * Binds invoice history entries to item_invoicehistory rows, showing date, name, goods names, the
 * price with a 元 suffix, and the status text.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.InvoiceHistoryList;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryList.DataBean.BillDetailsListBean, BaseViewHolder> {
    /**
     * This is the adapter's own copy of the entries, filled in the constructor and replaced by
     * updateDatas. convert is fed from the list passed to super, not from this one.
     */
    List<InvoiceHistoryList.DataBean.BillDetailsListBean> mNewLists=new ArrayList<>();
    public InvoiceHistoryAdapter(@Nullable List<InvoiceHistoryList.DataBean.BillDetailsListBean> data) {
        super(R.layout.item_invoicehistory, data);
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryList.DataBean.BillDetailsListBean item) {
        helper.setText(R.id.invoicehistory_time,item.getInvoiceDate());
        helper.setText(R.id.invoicehistory_title,item.getName());
        helper.setText(R.id.invoicehistory_content,item.getGoodNames());
        helper.setText(R.id.invoicehistory_money,item.getPrice()+"元");
        helper.setText(R.id.invoicehistory_status,item.getStatus());
    }
    /**
     * An empty list leaves the previous copy in place, but notifyDataSetChanged still runs, so the
     * rows are redrawn either way.
     */
    public void updateDatas(List<InvoiceHistoryList.DataBean.BillDetailsListBean> newLists) {
        if(newLists.size()==0){
        }else{
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

}
