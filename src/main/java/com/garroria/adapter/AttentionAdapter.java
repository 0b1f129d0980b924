package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.garroria.bean.CollectionOffenUser;

import java.util.List;

/**
 * The collected and often-used places in the home screen's popup; the rows look like those of
 * CollectionAdapter.
 */
public class AttentionAdapter extends CollectionAdapter {

    public AttentionAdapter(@Nullable List<CollectionOffenUser.DataBean.CollectListBean> data) {
        super(data);
    }
}
