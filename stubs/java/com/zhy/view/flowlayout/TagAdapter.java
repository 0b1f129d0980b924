package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for hongyang's flowlayout TagAdapter (com.zhy.view.flowlayout, not served by any
 * registry), a small replacement for building and running here: gives a TagFlowLayout one view
 * per item and hears when a tag is selected or unselected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * A tag was selected; view is the one getView made for it.
     */
    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    void attach(TagFlowLayout layout) {
        owner = layout;
    }

    /**
     * Rebuilds the tags of the layout showing this adapter from the current items.
     */
    public void notifyDataChanged() {
        if (owner != null) {
            owner.rebuild();
        }
    }
}
