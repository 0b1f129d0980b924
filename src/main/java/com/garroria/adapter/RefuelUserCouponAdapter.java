/*
 * Binds each coupon to an item_refuelcoupon row: the maximum discount and title always, the
 * limit-money and limit-time lines only when non-empty, and a noList marker on the final row. The
 * submit view is hidden on every row, but it still gets a click handler that reports the row's
 * position to the CarListListener passed to setCarListener.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.RefuleUserCoupon;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows refuel coupons in item_refuelcoupon rows. Besides the list held by the base adapter, it
 * keeps its own copy in mNewLists; rows and the last-row check read the base adapter's list.
 */
public class RefuelUserCouponAdapter extends BaseQuickAdapter<RefuleUserCoupon.DataBean.UserCouponListBean, BaseViewHolder> {
    CarListListener carListListener;
    List<RefuleUserCoupon.DataBean.UserCouponListBean> mNewLists = new ArrayList<>();
    Context context;

    public RefuelUserCouponAdapter(@Nullable List<RefuleUserCoupon.DataBean.UserCouponListBean> data, Context context) {
        super(R.layout.item_refuelcoupon, data);
        this.context = context;
        // data must be non-null: the assert only runs when assertions are enabled, and addAll on a
        // null list throws anyway.
        assert data != null;
        mNewLists.clear();
        mNewLists.addAll(data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, RefuleUserCoupon.DataBean.UserCouponListBean item) {
        helper.setText(R.id.coupon_money, item.getDiscountMaxMoney());
        helper.setText(R.id.coupon_name, item.getTitle());

        // Visibility is set in both branches of each check below because a recycled row keeps
        // whatever state the coupon bound to it before left behind.
        helper.setVisible(R.id.submit,false);
        if (!TextUtils.isEmpty(item.getLimitMoney())) {
            helper.setVisible(R.id.coupon_address, true);
            helper.setText(R.id.coupon_address,item.getLimitMoney());
        }else{
            helper.setVisible(R.id.coupon_address, false);
        }


        if (!TextUtils.isEmpty(item.getLimitTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time,item.getLimitTime());
        }else{
            helper.setVisible(R.id.coupon_time, false);
        }



        // noList is shown only on the row at the list's last index. For example, with 3 coupons
        // only position 2 shows it.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setVisible(R.id.noList, true);
        } else {
            helper.setVisible(R.id.noList, false);

        }
        // The position is read when the click happens, not when the row is bound, so it stays
        // right after items move; setCarListener must have been called before any click.
        helper.setOnClickListener(R.id.submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });
    }

    /**
     * An empty list leaves mNewLists as it was, but the view is still told to redraw.
     */
    public void updateDatas(List<RefuleUserCoupon.DataBean.UserCouponListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }
}
