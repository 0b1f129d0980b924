package com.garroria.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the test home list; its type picks the row layout in TestAdapter.
 */
public class HomeTest implements MultiItemEntity {
    private int itemType;

    public HomeTest(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
