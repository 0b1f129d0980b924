/*
 * Multi-type adapter that maps HomeTest item types 1, 2 and 3 to three layouts. convert binds no
 * data, so each row shows its layout's static content.
 */
package com.garroria.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.HomeTest;

import java.util.List;

public class TestAdapter extends BaseMultiItemQuickAdapter<HomeTest, BaseViewHolder> {
    public TestAdapter(List<HomeTest> data, Context context) {
        super(data);
        this.context = context;
        // Each item's type picks which of these layouts is inflated for its row.
        addItemType(1, R.layout.test1);
        addItemType(2, R.layout.item_carfinance);
        addItemType(3, R.layout.item_home);
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder helper, HomeTest item) {
        // No case is handled, so every view type falls through to the default.
        switch (helper.getItemViewType()) {
            default:
                break;
        }
    }
}
