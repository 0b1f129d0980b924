/*
 * Inflates one item_straggorder row for each string in the list, without binding per-item data.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class StraggOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public StraggOrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_straggorder, data);
    }

    /**
     * The item string is ignored, so every row looks the same as the layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
