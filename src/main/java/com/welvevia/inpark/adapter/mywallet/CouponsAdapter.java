/*
 * Feeds a list view with coupon rows. getView reuses or inflates a row and fills the amount,
 * limit, validity and category texts from one coupon bean. It then picks visibility, badge image,
 * background and colors from the adapter-wide type string combined with the bean's status,
 * isBestow and bestowStatus strings. A share-mode flag set through setInShare opens each row's
 * left menu, shows a check image driven by the bean's ifChoosed flag, and sends taps there to the
 * item-selected listener. None of the setters here asks the list to redraw.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.mywallet.CouponsInfo;
import com.welvevia.inpark.interfaces.OnItemClicklistener;
import com.welvevia.inpark.interfaces.OnItemSelectedListener;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.text.DecimalFormat;
import java.util.List;

public class CouponsAdapter extends BaseAdapter{
    /**
     * Share-mode flag, read on every getView call, so it only affects rows drawn after it changes.
     */
    private boolean inshare;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * May be null: getCount treats null as empty, but getItem and getView index into the list
     * directly.
     */
    List<CouponsInfo.UserAccountCouponBean> dataList;
    /**
     * The pattern keeps at least one integer digit and exactly two decimals, so 5 shows as 5.00
     * and 0.5 as 0.50.
     */
    private DecimalFormat df;
    /**
     * Mode string chosen by the caller. "0" and "2" take the colored branch in getView, any other
     * value, null included, takes the grey branch, and only "2" wires row taps.
     */
    private String type;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemClicklistener onItemClicklistener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * The list is stored by reference, not copied, so later changes by the caller show up the next
     * time rows are drawn.
     */
    public CouponsAdapter(Context con, List<CouponsInfo.UserAccountCouponBean> dataList, String type) {
        context = con;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.type = type;
        df = new DecimalFormat("######0.00");
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when the list view passes none, and the holder rides on the
        // view's tag. Every branch below must set each property it touches, or a recycled row
        // keeps the previous coupon's state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coupons_lv, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CouponsInfo.UserAccountCouponBean dataInfo = dataList.get(position);
        
        // Touch swiping is turned off, so the left menu opens or closes only through the
        // share-mode block at the end.
        holder.rlBg.setSwipeEnable(false);

        //优惠券备注数字类型转换
        if(Double.valueOf(dataInfo.getMinAmount()) == 0 && Double.valueOf(dataInfo.getMaxAmount()) == 0){
            // Both limits parsing to zero hide the note entirely.
            holder.tvAttention.setVisibility(View.GONE);
        }else{
            holder.tvAttention.setVisibility(View.VISIBLE);
            // Limits are strings parsed with Double.valueOf, so a non-numeric value throws. With
            // at least one nonzero limit, one of three texts is chosen: min 100 and max 20 shows
            // both as 100.00 and 20.00, min 100 and max 0 only the minimum, min 0 and max 20 only
            // the maximum.
            if(Double.valueOf(dataInfo.getMinAmount()) != 0 && Double.valueOf(dataInfo.getMaxAmount()) != 0){
                holder.tvAttention.setText("满"+df.format(Double.valueOf(dataInfo.getMinAmount()))+"元可用,最高抵扣"+df.format(Double.valueOf(dataInfo.getMaxAmount()))+"元");
            }else if(Double.valueOf(dataInfo.getMinAmount()) != 0 && Double.valueOf(dataInfo.getMaxAmount()) == 0){
                holder.tvAttention.setText("满"+df.format(Double.valueOf(dataInfo.getMinAmount()))+"元可用");
            }else if(Double.valueOf(dataInfo.getMinAmount()) == 0 && Double.valueOf(dataInfo.getMaxAmount()) != 0){
                holder.tvAttention.setText("最高抵扣"+df.format(Double.valueOf(dataInfo.getMaxAmount()))+"元");
            }
        }

        //金额类型转换
        if("0".equals(dataInfo.getCouponType())){
            // Coupon type "0" shows the discount times ten through Double's own toString rather
            // than df, so 0.9 shows as 9.0. Any other type shows the amount through df, so 5 shows
            // as 5.00.
            holder.tvUnit.setText("折");
            holder.tvNumber.setText(String.valueOf(Double.valueOf(dataInfo.getDicount()) *10));
        }else{
            holder.tvUnit.setText("元");
            holder.tvNumber.setText(df.format(Double.valueOf(dataInfo.getDicount())));
        }

        //有效期
        if(TextUtils.isEmpty(dataInfo.getStartTime()) && TextUtils.isEmpty(dataInfo.getEndTime())){
            // Nothing is shown when both times are empty, and only the end time when just the
            // start is empty. Any other combination prints both times.
            holder.tvValidity.setVisibility(View.GONE);
        }else if(TextUtils.isEmpty(dataInfo.getStartTime()) && !TextUtils.isEmpty(dataInfo.getEndTime())){
            holder.tvValidity.setText("有效期至" + dataInfo.getEndTime());
            holder.tvValidity.setVisibility(View.VISIBLE);
        }else{
            holder.tvValidity.setText("有效期" + dataInfo.getStartTime() + "至" + dataInfo.getEndTime());
            holder.tvValidity.setVisibility(View.VISIBLE);
        }

        /**
         * 券的有效状态-->0:有效 1:已使用 2:已过期
         **/
        //设置券的类别
        if (dataInfo.getType() == 0) {
            // The int type picks the category label: 0, 1 and 2 have their own labels, and every
            // other value falls back to the last one.
            holder.coupons_type.setText("(新用户注册大礼包)");
        } else if(dataInfo.getType() == 1){
            holder.coupons_type.setText("(分享大礼包)");
        } else if(dataInfo.getType() == 2){
            holder.coupons_type.setText("(共享大礼包)");
        } else {
            holder.coupons_type.setText("(活动礼包)");
        }

        // Grey branch. For status "0", a bestowStatus of "0" or "1" hides the row, and any other
        // value shows it with the ic_yizengsong badge, whatever isBestow holds.
        if (!"0".equals(type) && !"2".equals(type)) {
            if ("0".equals(dataInfo.getStatus())) {
                if("1".equals(dataInfo.getIsBestow())){
                    if ("0".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.GONE);
                    } else if ("1".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.GONE);
                    } else {

                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setImageResource(R.drawable.ic_yizengsong);
                    }
                }else{

                    if ("0".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.GONE);
                    } else if ("1".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.GONE);
                    } else {

                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setImageResource(R.drawable.ic_yizengsong);
                    }

                }
            }else{
                // A status other than "0" always shows the row with its badge: "1" picks
                // ic_yishiyong and "2" ic_yiguoqi. A bestowStatus of "2" overrides either one with
                // ic_yizengsong because it is set last.
                holder.rlBg.setVisibility(View.VISIBLE);
                holder.ivYiguoqi.setVisibility(View.VISIBLE);
                if ("1".equals(dataInfo.getStatus())) {
                    holder.ivYiguoqi.setImageResource(R.drawable.ic_yishiyong);
                } else if ("2".equals(dataInfo.getStatus())) {
                    holder.ivYiguoqi.setImageResource(R.drawable.ic_yiguoqi);
                }
                if ("2".equals(dataInfo.getBestowStatus())) {
                    holder.ivYiguoqi.setImageResource(R.drawable.ic_yizengsong);
                }
            }

            // The grey background and hint color are applied to every row in this branch, shown or
            // hidden.
            holder.smContentView.setBackground(context.getResources().getDrawable(R.drawable.bg_coupons_grey));
            holder.tvUnit.setTextColor(context.getResources().getColor(R.color.wallet_input_hint));
            holder.tvNumber.setTextColor(context.getResources().getColor(R.color.wallet_input_hint));
        }else{
            // For types "0" and "2" only status "0" rows can show. bestowStatus "0" shows the row
            // at full opacity (with the ic_friendsend badge when isBestow is "1"). "1" shows the
            // ic_friend_insend badge at 0.7 alpha, and any other value hides the row.
            if ("0".equals(dataInfo.getStatus())) {
                if("1".equals(dataInfo.getIsBestow())){
                    if ("0".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setImageResource(R.drawable.ic_friendsend);
                        // Alpha is set in every sub-branch, so a recycled row dimmed to 0.7
                        // returns to full opacity.
                        holder.smContentView.setAlpha(1);
                    } else if ("1".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setImageResource(R.drawable.ic_friend_insend);
                        holder.smContentView.setAlpha((float) 0.7);
                    } else {
                        holder.ivYiguoqi.setVisibility(View.GONE);
                        holder.rlBg.setVisibility(View.GONE);
                        holder.smContentView.setAlpha(1);
                    }
                }else{
                    if ("0".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.GONE);
                        holder.smContentView.setAlpha(1);
                    } else if ("1".equals(dataInfo.getBestowStatus())) {
                        holder.rlBg.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setVisibility(View.VISIBLE);
                        holder.ivYiguoqi.setImageResource(R.drawable.ic_friend_insend);
                        holder.smContentView.setAlpha((float) 0.7);
                    } else {
                        holder.rlBg.setVisibility(View.GONE);
                        holder.ivYiguoqi.setVisibility(View.GONE);
                        holder.smContentView.setAlpha(1);
                    }
                }

                // The colored background and base color overwrite whatever the grey branch may
                // have left on a recycled row.
                holder.smContentView.setBackground(context.getResources().getDrawable(R.drawable.bg_coupons));
                holder.tvUnit.setTextColor(context.getResources().getColor(R.color.app_base_color));
                holder.tvNumber.setTextColor(context.getResources().getColor(R.color.app_base_color));
            }else{
                // Any status other than "0" hides the row in this branch.
                holder.rlBg.setVisibility(View.GONE);
            }

            // Only type "2" wires row taps. The click listener field is read at tap time, so one
            // set later still gets taps, and a null listener makes the tap do nothing.
            if ("2".equals(type)) {
                holder.rlBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClicklistener != null) {
                            // Passes back the position captured when this row was bound.
                            onItemClicklistener.OnItemClickListener(position, v);
                        }
                    }
                });

            }
        }

        //选择优惠试卷
        if (inshare) {
            // Share mode opens the left menu and hides the check image for bestowStatus "1",
            // showing it otherwise, checked or unchecked from ifChoosed. The tap calls
            // onItemSelectedListener directly, so it must be set before share mode is turned on.
            holder.rlBg.smoothOpenBeginMenu();
            if("1".equals(dataInfo.getBestowStatus())){
                holder.counp_checked_img.setVisibility(View.GONE);
            }else{
                holder.counp_checked_img.setVisibility(View.VISIBLE);
            }
            if (dataInfo.isIfChoosed()) {
                holder.counp_checked_img.setImageResource(R.drawable.parking_checked);
            } else {
                holder.counp_checked_img.setImageResource(R.drawable.parking_unchecked);
            }
            holder.smMenuViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelectedListener.onItemSelected(position);
                }
            });
        }else{
            // Outside share mode the menu is closed and its tap handler removed, so a recycled row
            // cannot forward taps left over from an earlier share-mode bind.
            holder.rlBg.smoothCloseBeginMenu();
            holder.smMenuViewLeft.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Only getView reads this flag, so the change shows once the list redraws.
     */
    public void setInShare(boolean inshare){
        this.inshare = inshare;
    }

    public List<CouponsInfo.UserAccountCouponBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the backing list by reference; getCount and getView use the new list on the next
     * redraw.
     */
    public void setDataList(List<CouponsInfo.UserAccountCouponBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * ButterKnife.bind in the constructor fills the fields from the annotated ids, so each id must
     * exist in item_coupons_lv with a matching view type.
     */
    static class ViewHolder {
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
        @BindView(R.id.swipe_menu_card)
        SwipeHorizontalMenuLayout rlBg;
        @BindView(R.id.coupons_type)
        TextView coupons_type;
        @BindView(R.id.smContentView)
        RelativeLayout smContentView;
        @BindView(R.id.smMenuViewLeft)
        LinearLayout smMenuViewLeft;
        @BindView(R.id.counp_checked_img)
        ImageView counp_checked_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
