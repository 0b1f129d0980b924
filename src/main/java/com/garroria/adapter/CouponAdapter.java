/*
 * Binds each available coupon to a card and switches its look between a plain list and a gifting
 * mode. convert reads one coupon and fills the amount, the name, the place, the parking-space
 * type, the usage scope, the validity time and the discount rule, hiding each row whose source is
 * empty. A coupon with gift status "1" is greyed out and cannot be clicked. When isSend is set
 * through setChange, each coupon that is not gifted shows a checkbox. Clicks go to the
 * CarListListener set through setOnClickListener, and updateDatas swaps the mNewLists copy and
 * refreshes.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.Coupon;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */

public class CouponAdapter extends BaseQuickAdapter<Coupon.DataBean.AvailablesBean, BaseViewHolder> {
    /**
     * Receives the checkbox and card clicks; it must be set before the first click, or the call in
     * either click handler has no target.
     */
    CarListListener carListListener;
    /**
     * Gifting-mode flag, read only inside convert, so a change takes effect only on rows bound
     * after it.
     */
    boolean isSend;
    Context context;

    /**
     * A separate copy of the coupons: the constructor fills it and updateDatas replaces it.
     */
    List<Coupon.DataBean.AvailablesBean> mNewLists = new ArrayList<>();

    /**
     * A null list passes to the superclass but throws NullPointerException at addAll below.
     */
    public CouponAdapter(@Nullable List<Coupon.DataBean.AvailablesBean> data, Context context) {
        super(R.layout.item_coupon, data);
        this.context = context;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Coupon.DataBean.AvailablesBean item) {
        TextView couponMoney = (TextView) helper.getView(R.id.coupon_money);//金额
        TextView couponType = (TextView) helper.getView(R.id.coupon_unit);//单位
        ImageView couponIv = (ImageView) helper.getView(R.id.coupon_iv);
        TextView couponName = (TextView) helper.getView(R.id.coupon_name);//优惠券名称
        TextView couponPlace = (TextView) helper.getView(R.id.coupon_address);//使用场所
        TextView couponTime = (TextView) helper.getView(R.id.coupon_space);//车位类型
        TextView couponRange = (TextView) helper.getView(R.id.coupon_ordertype);//使用范围
        TextView couponDiscount = (TextView) helper.getView(R.id.coupon_discount);//折扣
        TextView couponTimeTv = (TextView) helper.getView(R.id.coupon_time);//使用时间
        CardView coupon_cv = (CardView) helper.getView(R.id.coupon_cv);
        // Only coupon type "2" shows a money value with its unit beside it at size 32; every other
        // type shows the free label at size 20 and hides the unit.
        if ("2".equals(item.getCouponType() + "")) {
            couponType.setVisibility(View.VISIBLE);
            couponMoney.setTextSize(32);
            if (!TextUtils.isEmpty(item.getWorth() + ""))
                couponMoney.setText(item.getWorth() + "");//满减
        } else {
            couponMoney.setText("免费");
            couponMoney.setTextSize(20);
            couponType.setVisibility(View.GONE);
        }

        // Stacking label that is added to the end of every discount text built below.
        String COU = "";
        if ("1".equals(item.getIsRepeat() + ""))
            COU = "可叠加";
        else
            COU = "不可叠加";

        helper.setText(R.id.coupon_name, item.getCouponName());//优惠券名称
        //使用场所
        if (TextUtils.isEmpty(item.getLotName()))
            helper.setVisible(R.id.coupon_address, false);
        else {
            helper.setVisible(R.id.coupon_address, true);
            helper.setText(R.id.coupon_address, item.getLotName());
        }
        //车位类型，可能为空
        if (TextUtils.isEmpty(item.getSpaceTypeName()))
            helper.setVisible(R.id.coupon_space, false);
        else {
            helper.setVisible(R.id.coupon_space, true);
            helper.setText(R.id.coupon_space, item.getSpaceTypeName());
        }
        //使用范围
        if (TextUtils.isEmpty(item.getUsableType()))
            helper.setVisible(R.id.coupon_ordertype, false);
        else {
            helper.setVisible(R.id.coupon_ordertype, true);
            helper.setText(R.id.coupon_ordertype, item.getUsableType());
        }

        //各行文字均不超过一行时，卡片高度固定为120dp
        couponName.post(new Runnable() {
            @Override
            public void run() {
                if (couponName.getLineCount() < 2 && couponPlace.getLineCount() < 2 && couponTime.getLineCount() < 2
                        && couponDiscount.getLineCount() < 2 && couponTimeTv.getLineCount() < 2 && couponRange.getLineCount() < 2) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coupon_cv.getLayoutParams();
                    layoutParams.height = DataUtil.dip2px(context, 120);
                    coupon_cv.setLayoutParams(layoutParams);
                }
            }
        });

        /**
         * 时间判断
         */
        if (TextUtils.isEmpty(item.getEffectiveTime()) && TextUtils.isEmpty(item.getExpiresTime()))
            helper.setVisible(R.id.coupon_time, false);
        else if (!TextUtils.isEmpty(item.getEffectiveTime()) && !TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, item.getEffectiveTime() + "至" + item.getExpiresTime());
        } else if (!TextUtils.isEmpty(item.getEffectiveTime()) && TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, item.getEffectiveTime());
        } else if (TextUtils.isEmpty(item.getEffectiveTime()) && !TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, "有效期至" + item.getExpiresTime());
        }

        // Amounts of zero or below count as absent. For example, min 50 and max 0 gives
        // "满50元可用,可叠加", min 0 and max 20 gives "最高抵扣20元,可叠加", and both set joins the two parts.
        // With neither set, only the stacking label is shown.
        if (item.getMinAmount() <= 0 && item.getMaxAmount() <= 0) {
            if (!TextUtils.isEmpty(item.getIsRepeat() + "")) {
                helper.setVisible(R.id.coupon_discount, true);
                helper.setText(R.id.coupon_discount, COU);
            } else
                helper.setVisible(R.id.coupon_discount, false);
        } else if (item.getMinAmount() > 0 && item.getMaxAmount() <= 0) {
            helper.setVisible(R.id.coupon_discount, true);
            helper.setText(R.id.coupon_discount, "满" + item.getMinAmount() + "元可用," + COU);
        } else if (item.getMinAmount() <= 0 && item.getMaxAmount() > 0) {
            helper.setVisible(R.id.coupon_discount, true);
            helper.setText(R.id.coupon_discount, "最高抵扣" + item.getMaxAmount() + "元," + COU);
        } else if (item.getMinAmount() > 0 && item.getMaxAmount() > 0) {
            helper.setText(R.id.coupon_discount, "满" + item.getMinAmount() + "元可用," + "最高抵扣" + item.getMaxAmount() + "元," + COU);
        }

        /**
         * 赠送情况判断展示不同效果
         * giftStatus  1已赠送
         * isBestow    0不可赠送
         */
        if ("1".equals(item.getGiftStatus() + "")) {
            helper.setVisible(R.id.coupon_sendIv, true);
            helper.setVisible(R.id.coupon_send, false);
            couponMoney.setTextColor(context.getResources().getColor(R.color.search_etbg));
            couponType.setTextColor(context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_name, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_address, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_space, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_time, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_discount, context.getResources().getColor(R.color.search_etbg));
            helper.setTextColor(R.id.coupon_ordertype, context.getResources().getColor(R.color.search_etbg));
            helper.setBackgroundRes(R.id.coupon_sendIv, R.mipmap.coupon_send);

        } else {
            helper.setVisible(R.id.coupon_sendIv, false);
            // isBestow must be a numeric string, because parseInt throws on null or non-digits;
            // any non-zero value shows the send button.
            if (Integer.parseInt(item.getIsBestow()) != 0)
                helper.setVisible(R.id.coupon_send, true);
            else
                helper.setVisible(R.id.coupon_send, false);
        }

        // In gifting mode a gifted coupon's checkbox becomes INVISIBLE rather than GONE, so it
        // still takes its space and the rows stay aligned; its image follows isChoose.
        if (isSend) {
            //赠送样式
            if ("1".equals(item.getGiftStatus() + ""))
                couponIv.setVisibility(View.INVISIBLE);//已被赠送
            else
                helper.setVisible(R.id.coupon_iv, true);

            if (item.isChoose())
                couponIv.setImageResource(R.drawable.parking_checked);
            else
                couponIv.setImageResource(R.drawable.parking_unchecked);
        } else
            helper.setVisible(R.id.coupon_iv, false);

        // The position is read at click time rather than bind time, so it stays correct after
        // items move; gifted coupons ignore the click.
        helper.setOnClickListener(R.id.coupon_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(item.getGiftStatus() + ""))
                    carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });

        // A tap on the whole card is also ignored for gifted coupons, otherwise it is reported as
        // an item click by position.
        helper.setOnClickListener(R.id.coupon_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"1".equals(item.getGiftStatus() + ""))
                    carListListener.onitemClickListener(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Only stores the flag; the caller must refresh the list for visible rows to change.
     */
    public void setChange(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * An empty list leaves the old copy in place, but the list is still refreshed.
     */
    public void updateDatas(List<Coupon.DataBean.AvailablesBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        this.notifyDataSetChanged();
    }

    public void setOnClickListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
