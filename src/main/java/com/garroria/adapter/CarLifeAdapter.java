/*
 * Inflates item_carlife for each string, and convert fills in nothing, so every row shows only
 * what the layout itself holds.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class CarLifeAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public CarLifeAdapter(@Nullable List<String> data) {
        super(R.layout.item_carlife, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
