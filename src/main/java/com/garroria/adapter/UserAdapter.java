/*
 * Lists strings in item_user rows, writing each one as is into the question_tv view, with no state
 * beyond the given data.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserAdapter(@Nullable List<String> data) {
        super(R.layout.item_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.question_tv,item);
    }
}
