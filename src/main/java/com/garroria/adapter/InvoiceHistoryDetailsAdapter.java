/*
 * Adapts String items onto item_invoicehistory rows. convert sets nothing, so each row shows the
 * layout exactly as inflated, whatever the string holds.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class InvoiceHistoryDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InvoiceHistoryDetailsAdapter(@Nullable List<String> data) {
        super(R.layout.item_invoicehistory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
