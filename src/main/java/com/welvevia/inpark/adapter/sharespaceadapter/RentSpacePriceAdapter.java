/*
 * Shows a row of rental price options, each item giving a price followed by the yuan sign and a
 * period label, highlighted when its bean is marked chosen. The adapter only reads the
 * PriceInfoBean list it is given. Clicks go by position to an OnRecyclerViewItemClicklistener, so
 * marking an item chosen happens outside and must be followed by a refresh for the colours to
 * change. Item widths come from the screen width read once in the constructor, so that three items
 * share the screen width minus 70dp.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.rent.FixSpaceBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.InparkUtils;

import java.util.List;

public class RentSpacePriceAdapter extends RecyclerView.Adapter<RentSpacePriceAdapter.RentSpacePriceViewHolder> {
    private List<FixSpaceBean.DataBean.PriceInfoBean> parkingBeanList;
    private Context mContext;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;
    /**
     * Screen width in pixels, read only in the constructor, so later width changes are not picked
     * up by this adapter instance.
     */
    private int widthPrice;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public List<FixSpaceBean.DataBean.PriceInfoBean> getParkingBeanList() {
        return parkingBeanList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; callers need to call a
     * notify method afterwards for rows to be rebound.
     */
    public void setParkingBeanList(List<FixSpaceBean.DataBean.PriceInfoBean> parkingBeanList) {
        this.parkingBeanList = parkingBeanList;
    }

    /**
     * mContext must be non-null, because its resources are read here for the width.
     */
    public RentSpacePriceAdapter(Context mContext, List<FixSpaceBean.DataBean.PriceInfoBean> parkingBeanList) {
        this.mContext = mContext;
        this.parkingBeanList = parkingBeanList;
        widthPrice = mContext.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public RentSpacePriceAdapter.RentSpacePriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rentspace_price, parent, false);
        RentSpacePriceViewHolder vh = new RentSpacePriceViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RentSpacePriceAdapter.RentSpacePriceViewHolder holder, final int position) {
        FixSpaceBean.DataBean.PriceInfoBean dataBean = parkingBeanList.get(position);
        holder.priceMoney.setText(dataBean.getPrice()+"元");
        // Types 0, 1 and 2 label the period as one month, one quarter and one year; any other type
        // leaves priceTime's text as it was, which on a recycled holder is the label of the row it
        // showed before.
        if (dataBean.getType()==0){
            holder.priceTime.setText("一个月");
        } else if(dataBean.getType()==1){
            holder.priceTime.setText("一季度");
        } else if(dataBean.getType()==2){
            holder.priceTime.setText("一年");
        }

        // Both branches set the background and both text colours, so a recycled holder never keeps
        // the previous row's selection colours.
        if (dataBean.isChoosed()) {
            holder.priceLL.setBackgroundResource(R.drawable.login_code_bg);
            holder.priceMoney.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
            holder.priceTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
        } else {
            holder.priceLL.setBackgroundResource(R.drawable.login_again);
            holder.priceMoney.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_tv));
            holder.priceTime.setTextColor(ContextCompat.getColor(mContext, R.color.main_title_tv));
        }

        // The cast requires priceLL's parent in rentspace_price to be a LinearLayout. Example: on
        // a 1080-pixel screen, if dp2px returns 210 for 70dp, (1080 - 210) / 3 = 290 pixels;
        // integer division drops any remainder.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.priceLL.getLayoutParams();
        layoutParams.width=(widthPrice-InparkUtils.dp2px(mContext,70))/3;
        holder.priceLL.setLayoutParams(layoutParams);

        // A new listener replaces the previous one on every bind and reports the position captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClicklistener != null) {
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return parkingBeanList == null ? 0 : parkingBeanList.size();
    }

    public class RentSpacePriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.price_money)
        TextView priceMoney;
        @BindView(R.id.price_time)
        TextView priceTime;
        @BindView(R.id.price_ll)
        LinearLayout priceLL;

        public RentSpacePriceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
