/*
 * Lists strings in item_update rows, one per row, each written into the hint text view through
 * toString.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateAdapter(@Nullable List<String> data) {
        super(R.layout.item_update, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.hint, item.toString());
    }
}
