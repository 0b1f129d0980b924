/*
 * Shows account rows with a name and an account number in one of two modes chosen by the type
 * string given at construction. In mode "1" rows cannot swipe and show a checkbox reflecting
 * status "1". In any other mode rows can swipe to reveal delete and show a default marker for
 * status "1". The delete and row clicks are reported by adapter position to the CarListListener
 * set through setCarListener, which must be set before any click.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.ForWardList;
import com.garroria.listener.CarListListener;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号列表
 */

public class ForWardAdapter extends BaseQuickAdapter<ForWardList.DataBean.AccountListBean, BaseViewHolder> {

    CarListListener carListListener;
    /**
     * Mode string compared with equals in convert, so it must not be null.
     */
    String type;

    List<ForWardList.DataBean.AccountListBean> mNewLists = new ArrayList<>();

    /**
     * The assert checks only when assertions are enabled; a null list otherwise throws at addAll.
     */
    public ForWardAdapter(@Nullable List<ForWardList.DataBean.AccountListBean> data, String type) {
        super(R.layout.item_forward, data);
        assert data != null;
        this.type = type;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForWardList.DataBean.AccountListBean item) {
        helper.setText(R.id.forward_name, item.getName());
        helper.setText(R.id.forward_phone, item.getAccountNo());
        ImageView view = (ImageView) helper.getView(R.id.forward_delete);//删除
        ImageView defineIv = (ImageView) helper.getView(R.id.forward_define);//默认
        ImageView chooseIv = (ImageView) helper.getView(R.id.forward_choose);//选择
        SwipeMenuLayout swip = (SwipeMenuLayout) helper.getView(R.id.forward_swipe);
        //type为"1"时为选择模式，不可侧滑；否则可侧滑删除并展示默认项
        if (type.equals("1")) {
            swip.setSwipeEnable(false);
            defineIv.setVisibility(View.GONE);
            chooseIv.setVisibility(View.VISIBLE);
            if ("1".equals(item.getStatus()))
                chooseIv.setImageResource(R.drawable.parking_checked);
            else
                chooseIv.setImageResource(R.drawable.parking_unchecked);

        } else {
            swip.setSwipeEnable(true);
            chooseIv.setVisibility(View.GONE);
            if ("1".equals(item.getStatus()))
                defineIv.setVisibility(View.VISIBLE);
            else
                defineIv.setVisibility(View.GONE);
        }

        helper.setOnClickListener(R.id.forward_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time so it still matches after earlier rows are
                // deleted.
                carListListener.deleteCarNo(helper.getAdapterPosition());
            }
        });

        helper.setOnClickListener(R.id.forwar_cl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode "0" reports a plain item click; every other mode, including "1", reports it
                // through addDefineCarNo.
                if ("0".equals(type))
                    carListListener.onitemClickListener(helper.getAdapterPosition());
                else
                    carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });
    }

    /**
     * An empty list keeps the previous copy, but the list is still refreshed.
     */
    public void updateDatas(List<ForWardList.DataBean.AccountListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        this.notifyDataSetChanged();
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }
}
