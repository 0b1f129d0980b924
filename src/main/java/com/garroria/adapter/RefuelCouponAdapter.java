/*
 * Binds usable fuel coupons, each with its maximum discount, title, optional spending limit and
 * time limit, and a submit button. The constructor copies the initial list into mNewLists, whose
 * size decides which row is treated as last. A tap on submit passes that row's adapter position to
 * the CarListListener set through setCarListener.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.RefuelCoupon;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class RefuelCouponAdapter extends BaseQuickAdapter<RefuelCoupon.DataBean.CanUseCouponListBean, BaseViewHolder> {

    CarListListener carListListener;

    List<RefuelCoupon.DataBean.CanUseCouponListBean> mNewLists = new ArrayList<>();
    Context context;
    int selectPosition = -1;
    public RefuelCouponAdapter(@Nullable List<RefuelCoupon.DataBean.CanUseCouponListBean> data, Context context) {
        super(R.layout.item_refuelcoupon, data);
        this.context = context;
        assert data != null;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefuelCoupon.DataBean.CanUseCouponListBean item) {
        helper.setText(R.id.coupon_money, item.getDiscountMaxMoney());
        helper.setText(R.id.coupon_name, item.getTitle());
        // The limit money and limit time views are shown only when their text is non-empty;
        // otherwise they are hidden, so a recycled row does not show a previous coupon's value.
        if (!TextUtils.isEmpty(item.getLimitMoney())) {
            helper.setVisible(R.id.coupon_address,true);
            helper.setText(R.id.coupon_address, item.getLimitMoney());
        }else{
            helper.setVisible(R.id.coupon_address,false);
        }

        if (!TextUtils.isEmpty(item.getLimitTime())) {
            helper.setVisible(R.id.coupon_time,true);
            helper.setText(R.id.coupon_time, item.getLimitTime());
        }else{
            helper.setVisible(R.id.coupon_time,false);
        }

        // The noList view appears only on the row at index mNewLists.size() - 1, e.g. the third
        // row of three coupons.
        if (helper.getAdapterPosition() == mNewLists.size()-1){
            helper.setVisible(R.id.noList,true);

        }else{
            helper.setVisible(R.id.noList,false);
        }

        helper.setOnClickListener(R.id.submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, and carListListener is called without
                // a null check, so it must be set before any tap.
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Stores selectPosition and rebinds every row.
     */
    public void updateDatas(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setCarListener(CarListListener carListener) {
        this.carListListener = carListener;
    }
}
