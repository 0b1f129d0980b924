/*
 * Inflates one item_straggproductor row for each string in the list, without binding per-item
 * data.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class StraggProductorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StraggProductorAdapter(@Nullable List<String> data) {
        super(R.layout.item_straggproductor, data);
    }

    /**
     * The item string is ignored, so every row shows only the layout's static content.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
