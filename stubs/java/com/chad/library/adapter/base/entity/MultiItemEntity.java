package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (no registry serves the
 * support-library build), a small replacement for building and running here: an item of a
 * BaseMultiItemQuickAdapter that tells which row layout (view type) it uses.
 */
public interface MultiItemEntity {

    int getItemType();
}
