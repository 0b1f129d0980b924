/*
 * Renders unavailable coupons into item_coupon cards. convert fills the amount, name, lot, space
 * type, order type, validity dates and usage conditions, paints every text in search_etbg, and
 * picks a status stamp from the used and gift fields. After layout, a posted check shrinks the
 * card to 120dp when every text fits on one line. Each position gets its own view type, and
 * updateDatas swaps a private snapshot before redrawing.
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
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class UnCouponAdapter extends BaseQuickAdapter<Coupon.DataBean.UnavailablesBean, BaseViewHolder> {
    Context context;
    //保存上一次的flag状态
    List<Coupon.DataBean.UnavailablesBean> mNewLists = new ArrayList<>();

    public UnCouponAdapter(@Nullable List<Coupon.DataBean.UnavailablesBean> data, Context context) {
        super(R.layout.item_coupon, data);
        this.context = context;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon.DataBean.UnavailablesBean item) {
        TextView typeTv = (TextView) helper.getView(R.id.coupon_money);
        TextView unitTv = (TextView) helper.getView(R.id.coupon_unit);
        ImageView coupon_sendIv = (ImageView) helper.getView(R.id.coupon_sendIv);
        TextView nameTv = (TextView) helper.getView(R.id.coupon_name);
        TextView addressTv = (TextView) helper.getView(R.id.coupon_address);
        TextView spaceTv = (TextView) helper.getView(R.id.coupon_space);
        TextView discountTv = (TextView) helper.getView(R.id.coupon_discount);
        TextView timeTv = (TextView) helper.getView(R.id.coupon_time);
        TextView orderTypeTv = (TextView) helper.getView(R.id.coupon_ordertype);
        CardView coupon_cv = (CardView) helper.getView(R.id.coupon_cv);
        String title;
        // Appending "" turns the repeat flag into text, so only a value that prints as "1" gives
        // 可叠加 (stackable), and anything else gives 不可叠加.
        if ("1".equals(item.getIsRepeat() + "")) {
            title = "可叠加";
        } else {
            title = "不可叠加";
        }
        // Every unavailable coupon shows the status stamp and hides the coupon_iv and coupon_send
        // views.
        coupon_sendIv.setVisibility(View.VISIBLE);
        helper.setVisible(R.id.coupon_iv, false);
        helper.setVisible(R.id.coupon_send, false);
        // Type 2 shows the worth as a 32sp number with its unit. Any other type shows 免费 (free) at
        // 20sp and hides the unit.
        if ("2".equals(item.getCouponType() + "")) {
            unitTv.setVisibility(View.VISIBLE);
            typeTv.setTextSize(32);
            if (!TextUtils.isEmpty(item.getWorth() + "")) {
                typeTv.setText(item.getWorth() + "");
            }
        } else {
            typeTv.setText("免费");
            typeTv.setTextSize(20);
            unitTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.coupon_name, item.getCouponName());
        // Each optional line is hidden when its text is empty and shown otherwise. Both states are
        // set so that a reused card is reset.
        if (TextUtils.isEmpty(item.getLotName())) {
            helper.setVisible(R.id.coupon_address, false);
        } else {
            helper.setVisible(R.id.coupon_address, true);
            helper.setText(R.id.coupon_address, item.getLotName());
        }

        if (TextUtils.isEmpty(item.getSpaceTypeName())) {
            helper.setVisible(R.id.coupon_space, false);
        } else {
            helper.setVisible(R.id.coupon_space, true);
            helper.setText(R.id.coupon_space, item.getSpaceTypeName());
        }
        if (TextUtils.isEmpty(item.getUsableType())) {
            helper.setVisible(R.id.coupon_ordertype, false);
        } else {
            helper.setVisible(R.id.coupon_ordertype, true);
            helper.setText(R.id.coupon_ordertype, item.getUsableType());
        }
        // The four branches cover every mix of empty dates. Both set gives start至end, and only a
        // start shows it alone. Only an end gives 有效期至end, and neither hides the line.
        if (TextUtils.isEmpty(item.getEffectiveTime()) && TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, false);
        } else if (!TextUtils.isEmpty(item.getEffectiveTime()) && !TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, item.getEffectiveTime() + "至" + item.getExpiresTime());
        } else if (!TextUtils.isEmpty(item.getEffectiveTime()) && TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, item.getEffectiveTime());
        } else if (TextUtils.isEmpty(item.getEffectiveTime()) && !TextUtils.isEmpty(item.getExpiresTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time, "有效期至" + item.getExpiresTime());
        }
        //使用条件 ,max:大于0;min:大于0;0;大于0; 不可叠加title='不可叠加'，否则可叠加
        if (item.getMinAmount() <= 0 && item.getMaxAmount() <= 0) {
            if (!TextUtils.isEmpty(item.getIsRepeat() + "")) {
                helper.setVisible(R.id.coupon_discount, true);
                helper.setText(R.id.coupon_discount, title);
            } else {
                helper.setVisible(R.id.coupon_discount, false);
            }
        } else if (item.getMinAmount() > 0 && item.getMaxAmount() <= 0) {
            helper.setVisible(R.id.coupon_discount, true);
            helper.setText(R.id.coupon_discount, "满" + item.getMinAmount() + "元可用," + title);
        } else if (item.getMinAmount() <= 0 && item.getMaxAmount() > 0) {
            helper.setVisible(R.id.coupon_discount, true);
            helper.setText(R.id.coupon_discount, "最高抵扣" + item.getMaxAmount() + "元," + title);
        } else if (item.getMinAmount() > 0 && item.getMaxAmount() > 0) {
            helper.setText(R.id.coupon_discount, "满" + item.getMinAmount() + "元可用,最高抵扣" + item.getMaxAmount() + "元," + title);
        }
        typeTv.setTextColor(context.getResources().getColor(R.color.search_etbg));
        unitTv.setTextColor(context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_name, context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_address, context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_time, context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_discount, context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_space, context.getResources().getColor(R.color.search_etbg));
        helper.setTextColor(R.id.coupon_ordertype, context.getResources().getColor(R.color.search_etbg));
        // The used values 1 and 2 are checked before the gift status, so a used coupon shows its
        // use stamp even if it was gifted. When none of these values match, the image keeps its
        // previous resource.
        if (1 == item.getUsed()) { //使用中
            coupon_sendIv.setImageResource(R.mipmap.coupon_use);
        } else if (2 == item.getUsed()) {  //已使用
            coupon_sendIv.setImageResource(R.mipmap.coupon_no);
        } else if (2 == item.getGiftStatus()) {  //已赠送
            coupon_sendIv.setImageResource(R.mipmap.coupon_all);
        }
        // Posted so it runs after the text views are laid out, since getLineCount only reflects
        // wrapping then. When all six texts fit on one line, the card height becomes 120dp in
        // pixels; otherwise the height is left untouched.
        nameTv.post(() -> {
            //优惠券名称,  优惠券 使用条件
            if (nameTv.getLineCount() < 2 && addressTv.getLineCount() < 2 && spaceTv.getLineCount() < 2 && discountTv.getLineCount() < 2 &&
                    timeTv.getLineCount() < 2 && orderTypeTv.getLineCount() < 2){
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coupon_cv.getLayoutParams();
                layoutParams.height = DataUtil.dip2px(context, 120);
                coupon_cv.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 更新列表数据
     */
    public void updateDatas(List<Coupon.DataBean.UnavailablesBean> newLists) {
        // An empty list keeps the old snapshot; notifyDataSetChanged still rebinds every row from
        // the adapter's data.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a card is reused only for the same position. A
        // height set by the posted check therefore cannot carry over to another coupon.
        return position;
    }
}
