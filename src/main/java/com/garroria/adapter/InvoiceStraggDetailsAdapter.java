/*
 * Adapts String items onto item_invoicestraggdetails rows. convert is empty, so each row keeps the
 * inflated layout's content regardless of the item.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class InvoiceStraggDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvoiceStraggDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_invoicestraggdetails, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
