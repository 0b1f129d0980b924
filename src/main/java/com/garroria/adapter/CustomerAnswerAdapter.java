/*
 * Shows one row per answer string and hides the answer hint only on the last row, so every row but
 * the final one shows it.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户回答
 */

public class CustomerAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    List<String> dataList = new ArrayList<>();

    public CustomerAnswerAdapter(@Nullable List<String> data) {
        super(R.layout.item_customeranswer, data);
        dataList.clear();
        // The last row is judged by this copy's size, which is fixed here at construction.
        dataList.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // With three answers, only position 2 hides the hint.
        if (helper.getAdapterPosition() == dataList.size() - 1)
            helper.setVisible(R.id.customer_answerHint, false);
        else
            helper.setVisible(R.id.customer_answerHint, true);
    }
}
