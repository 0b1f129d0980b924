/*
 * Fills item_friendsend rows with coupons, one convert call per row. Each row shows an amount
 * area, the coupon name and an optional validity line, all chosen from the coupon's fields.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.HomeCoupon;

import java.util.List;

//优惠券
public class FriendSendAdapter extends BaseQuickAdapter<HomeCoupon.DataBean.CouponInfoBean, BaseViewHolder> {


    public FriendSendAdapter(@Nullable List<HomeCoupon.DataBean.CouponInfoBean> data) {
        super(R.layout.item_friendsend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCoupon.DataBean.CouponInfoBean item) {

        TextView tv_money = helper.getView(R.id.send_money);
        TextView tv_unit = helper.getView(R.id.send_unit);

        //类型 2为价值券，其余为免费券
        if ("2".equals("" + item.getCouponType())) {
            tv_unit.setVisibility(View.VISIBLE);
            tv_money.setTextSize(32f);
            if (!TextUtils.isEmpty("" + item.getWorth())){
                tv_money.setText("" + item.getWorth());
            }
        } else {
            tv_money.setText("免费");
            tv_money.setTextSize(20f);
            tv_unit.setVisibility(View.GONE);
        }

        helper.setText(R.id.send_discount, item.getCouponName());

        // The four cases cover every start/end pair. With start "A" and end "B" the line reads
        // "A至B". Start alone shows "A", end alone shows "有效期至B", and neither hides the line.
        if(TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.send_time,false);
        }else if(!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.send_time,true);
            helper.setText(R.id.send_time, item.getStartTime() +  "至" + item.getEndTime());
        }else if(!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.send_time,true);
            helper.setText(R.id.send_time, item.getStartTime());
        }else if(TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.send_time,true);
            helper.setText(R.id.send_time, "有效期至" + item.getEndTime());
        }
    }
}
