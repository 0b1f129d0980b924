/*
 * Inflates one item_stopcarrecord row per string without showing the string itself, and a tap on a
 * row's content view opens PersonOrderDetailsActivity with no extras. mNewLists holds a separate
 * copy of the data, which updateDatas replaces only when the new list is not empty.
 */
package com.garroria.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.ui.PersonOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class StopCatRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> mNewLists = new ArrayList<>();

    Context context;

    public StopCatRecordAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.item_stopcarrecord, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The stored context starts the activity, so it needs to be one that can launch
        // activities, such as an Activity.
        helper.setOnClickListener(R.id.smContentView, view -> context.startActivity(new Intent(context, PersonOrderDetailsActivity.class)));
    }

    public void updateDatas(List<String> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();

    }
}
