/*
 * Shows a list of coupon gifts as RecyclerView rows, each inflated from gift_coupons_lv and bound
 * through ButterKnife into MyBaseViewHolder. onBindViewHolder reads the gift at the row position
 * and fills in its discount value and unit, its spending limits and its end date. It also toggles
 * a top image by the type given to the constructor. Every row opens CouponsActivity with the same
 * extra when tapped, and the list is held by reference and read on each bind and count.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.LoginIdentifierBean;
import com.welvevia.inpark.ui.mywallet.CouponsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class RegistGiftAdapter extends RecyclerView.Adapter<RegistGiftAdapter.MyBaseViewHolder> {

    private Context context;
    private List<LoginIdentifierBean.DataBean.CouponGift> couponGifts;
    private int type;
    /**
     * The pattern keeps two decimals and at least one integer digit, so 5 prints as 5.00 and 0.5
     * as 0.50.
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    public RegistGiftAdapter(Context context, List<LoginIdentifierBean.DataBean.CouponGift> couponGifts,int type) {
        this.couponGifts = couponGifts;
        this.context = context;
        this.type = type;
    }

    @Override
    public RegistGiftAdapter.MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBaseViewHolder holder = new MyBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_coupons_lv, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RegistGiftAdapter.MyBaseViewHolder holder, int position) {
        LoginIdentifierBean.DataBean.CouponGift dataInfo = couponGifts.get(position);

        // Recycled holders keep their earlier visibility, so each binding sets the expired icon,
        // the top image and the notice explicitly.
        holder.ivYiguoqi.setVisibility(View.GONE);
        if (type == 1) {
            holder.giftTop.setVisibility(View.VISIBLE);
        } else {
            holder.giftTop.setVisibility(View.GONE);
        }
        // The notice is shown by default and hidden only when both limits are zero; the four
        // branches below cover every zero and nonzero pairing of minimum and maximum.
        holder.tvAttention.setVisibility(View.VISIBLE);
        // For example, a minimum of 50 with a maximum of 0 takes the third branch and shows only
        // the spend threshold, formatted as 50.00.
        if (Double.valueOf(dataInfo.getMinAmount()) == 0 && Double.valueOf(dataInfo.getMaxAmount()) == 0) {
            //都无限
            holder.tvAttention.setVisibility(View.GONE);
        } else if (Double.valueOf(dataInfo.getMinAmount()) != 0 && Double.valueOf(dataInfo.getMaxAmount()) != 0) {
            //都有限制
            holder.tvAttention.setText("消费满" + df.format(Double.valueOf(dataInfo.getMinAmount())) + "元可用,最高抵扣" + df.format(Double.valueOf(dataInfo.getMaxAmount())) + "元");
        } else if (Double.valueOf(dataInfo.getMinAmount()) != 0 && Double.valueOf(dataInfo.getMaxAmount()) == 0) {
            //最低限制
            holder.tvAttention.setText("消费满" + df.format(Double.valueOf(dataInfo.getMinAmount())) + "元可用");
        } else if (Double.valueOf(dataInfo.getMinAmount()) == 0 && Double.valueOf(dataInfo.getMaxAmount()) != 0) {
            //最高限制
            holder.tvAttention.setText("最高抵扣" + df.format(Double.valueOf(dataInfo.getMaxAmount())) + "元");
        }
        // Coupon type "0" is shown as a rate: the stored discount is multiplied by ten, so 0.5
        // displays as 5.0 with the 折 unit; any other type shows the raw value with 元.
        if ("0".equals(dataInfo.getCouponType())) {
            holder.tvUnit.setText("折");
            holder.tvNumber.setText(String.valueOf(Double.valueOf(dataInfo.getDicount()) * 10));
        } else {
            holder.tvUnit.setText("元");
            holder.tvNumber.setText(dataInfo.getDicount());
        }
        holder.tvValidity.setText("有效期至" + dataInfo.getEndTime());
        // The listener ignores the position, so every row opens the same screen with type "0",
        // started from the adapter's context.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponsActivity.class);
                intent.putExtra("type","0");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before a list exists.
        return couponGifts == null ? 0 : couponGifts.size();
    }

    public class MyBaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_validity)
        TextView tvValidity;
        @BindView(R.id.iv_yiguoqi)
        ImageView ivYiguoqi;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;
        @BindView(R.id.gift_top_iv)
        ImageView giftTop;



        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewBinder; the
         * returned Unbinder is not kept.
         */
        MyBaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
