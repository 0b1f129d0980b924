/*
 * Renders a pay order's coupons as item_coupon cards. Each card shows the value (an amount or 免费),
 * name, lot, space type, usable order type, validity time, amount limits with the stacking rule,
 * and a checked or unchecked icon taken from isChoose. Taps on the icon and on the card body go,
 * with the row's position, to the CarListListener set by setOnClickListener. After binding, a
 * posted task fixes the card height when every text fits on one line. getItemViewType returns the
 * position, so no two rows share a view type.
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
import com.garroria.bean.PayOrder;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券选择列表 适配器
 */

public class ChooseCouponAdapter extends BaseQuickAdapter<PayOrder.DataBean.CouponListBean, BaseViewHolder> {

    /**
     * Set through setOnClickListener. Both click handlers in convert call it directly.
     */
    CarListListener carListListener;
    List<PayOrder.DataBean.CouponListBean> mNewLists = new ArrayList<>();
    Context context;
    public ChooseCouponAdapter(@Nullable List<PayOrder.DataBean.CouponListBean> data, Context context) {
        super(R.layout.item_coupon, data);
        this.context = context;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrder.DataBean.CouponListBean item) {
        TextView typeTv = (TextView) helper.getView(R.id.coupon_money);
        TextView unitTv = (TextView) helper.getView(R.id.coupon_unit);
        ImageView imageView = (ImageView) helper.getView(R.id.coupon_iv);
        imageView.setVisibility(View.VISIBLE);
        TextView nameTv = (TextView) helper.getView(R.id.coupon_name);
        TextView addressTv = (TextView) helper.getView(R.id.coupon_address);
        TextView spaceTv = (TextView) helper.getView(R.id.coupon_space);
        TextView orderTypeTv = (TextView) helper.getView(R.id.coupon_ordertype);
        TextView discountTv = (TextView) helper.getView(R.id.coupon_discount);
        TextView timeTv = (TextView) helper.getView(R.id.coupon_time);
        CardView coupon_cv = (CardView) helper.getView(R.id.coupon_cv);
        // Stacking text defaults to 不可叠加 and becomes 可叠加 only when isRepeat reads "1". The ""+
        // prefix makes the comparison a string one, so a null becomes "null" and does not match.
        String title = "不可叠加";
        if("1".equals(""+item.getIsRepeat())){
            title = "可叠加";
        }
        if(!TextUtils.isEmpty(item.getUsableType())){
            helper.setVisible(R.id.coupon_ordertype, true);
            helper.setText(R.id.coupon_ordertype, item.getUsableType());
        }else {
            helper.setVisible(R.id.coupon_ordertype, false);
        }
        //所有文字都是单行时，卡片高度固定为120dp
        nameTv.post(new Runnable() {
            @Override
            public void run() {
                // The check runs in a posted task because getLineCount reports 0 until the
                // TextView has a layout. After the post, the counts reflect the wrapped text.
                if (nameTv.getLineCount() < 2 && addressTv.getLineCount() < 2 && spaceTv.getLineCount()< 2
                        && discountTv.getLineCount() < 2 && timeTv.getLineCount() < 2 && orderTypeTv.getLineCount() < 2) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coupon_cv.getLayoutParams();
                    layoutParams.height = DataUtil.dip2px(context, 120);
                    coupon_cv.setLayoutParams(layoutParams);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon tap reports the position through addDefineCarNo. This adapter does not
                // change isChoose; it only draws the icon from it on the next bind.
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.coupon_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on coupon_ll reports the position through onitemClickListener.
                carListListener.onitemClickListener(helper.getAdapterPosition());
            }
        });
        /**
         * 类型2 显示金额
         */
        if("2".equals(""+item.getCouponType())){
            unitTv.setVisibility(View.VISIBLE);
            // Both branches set the text size in sp and the unit's visibility, so neither depends
            // on what the view showed before.
            typeTv.setTextSize(32);
            if(!TextUtils.isEmpty(""+item.getWorth())){
                typeTv.setText(""+item.getWorth());
            }
        }else {
            /**
             * 其余类型显示免费
             */
            typeTv.setText("免费");
            typeTv.setTextSize(20);
            unitTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.coupon_name,item.getCouponName());
        if(TextUtils.isEmpty(item.getLotName())){
            helper.setVisible(R.id.coupon_address,false);
        }else {
            helper.setVisible(R.id.coupon_address,true);
            helper.setText(R.id.coupon_address,item.getLotName());
        }
        if(TextUtils.isEmpty(item.getSpaceTypeName())){
            helper.setVisible(R.id.coupon_space,false);
        }else {
            helper.setVisible(R.id.coupon_space,true);
            helper.setText(R.id.coupon_space,item.getSpaceTypeName());
        }
        /**
         * 时间 设置
         */
        if(TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.coupon_time,false);
        }else if(!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setVisible(R.id.coupon_time, true);
            helper.setText(R.id.coupon_time,item.getStartTime()+"至"+item.getEndTime());
        }else if(!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.coupon_time,true);
            helper.setText(R.id.coupon_time,item.getStartTime());
        }else if(TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())){
            helper.setVisible(R.id.coupon_time,true);
            helper.setText(R.id.coupon_time,"有效期至"+item.getEndTime());
        }

        // With no limits, only the stacking text is shown. A minimum alone gives 满<min>元可用, a
        // maximum alone gives 最高抵扣<max>元, and both give the two joined, each followed by the
        // stacking text. For example, min 50, max 0 and isRepeat 1 give 满50元可用,可叠加, with the
        // amounts printed as their getters return them.
        if(item.getMinAmount() <= 0 && item.getMaxAmount() <= 0){
            if(!TextUtils.isEmpty(""+item.getIsRepeat())){
                helper.setVisible(R.id.coupon_discount,true);
                helper.setText(R.id.coupon_discount,title);
            }else {
                helper.setVisible(R.id.coupon_discount,false);
            }
        }else if(item.getMinAmount() > 0 && item.getMaxAmount() <=0){
            helper.setVisible(R.id.coupon_discount,true);
            helper.setText(R.id.coupon_discount,"满"+item.getMinAmount()+"元可用,"+title);
        }else if(item.getMinAmount() <= 0 && item.getMaxAmount() >0){
            helper.setVisible(R.id.coupon_discount,true);
            helper.setText(R.id.coupon_discount,"最高抵扣"+item.getMaxAmount()+"元,"+title);
        }else if(item.getMinAmount() > 0 && item.getMaxAmount() >0){
            helper.setText(R.id.coupon_discount,"满"+item.getMinAmount()+"元可用,"+"最高抵扣"+item.getMaxAmount()+"元,"+title);

        }
        // The icon mirrors isChoose. A caller changes selection by setting that flag and
        // refreshing.
        if(item.isChoose()){
            imageView.setImageResource(R.drawable.parking_checked);
        }else {
            imageView.setImageResource(R.drawable.parking_unchecked);
        }

    }

    /**
     * Only mNewLists is refilled; mData is left as is. The redraw reads the list passed to the
     * constructor, so new rows appear only if that list's contents were changed.
     */
    public void updateDatas(List<PayOrder.DataBean.CouponListBean> newLists){

        if(newLists.size() != 0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        //刷新适配器
        notifyDataSetChanged();
    }

    //条目点击监听
    public void setOnClickListener(CarListListener carListListener){
        this.carListListener = carListListener;
    }

    /**
     * With one view type per position, a recycled holder is reused only for the same position. The
     * fixed card height set for one coupon therefore never carries over to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
