/*
 * Binds a list of ParkingInfo records into RecyclerView rows, each inflated from
 * stop_immediately_item and held in a StopImmediatelyViewHolder. The caller supplies the list
 * through setmData and the two optional listeners through their setters. getItemCount reads the
 * list size, and onBindViewHolder reads one entry per row. The type string chooses the icon, which
 * sub-views show and how the price reads, while separate checks fill the distance, the counts and
 * a trailing drawable on the name. Taps on a row and on the go_to_public image are forwarded with
 * the position given at bind time.
 */
package com.welvevia.inpark.adapter.stopimmediate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.text.DecimalFormat;
import java.util.List;

public class StopImmediatelyAdapters extends RecyclerView.Adapter<StopImmediatelyAdapters.StopImmediatelyViewHolder> {

    /**
     * Used both to inflate rows and to look up colors and drawables while binding.
     */
    private Context mContext;
    /**
     * setmData stores the caller's reference and calls no notify method, so the caller must notify
     * the adapter after setting or changing the list.
     */
    private List<ParkingInfo> parkingBeanList;
    /**
     * The pattern "0.0" always prints exactly one decimal place and is used only for kilometre
     * distances.
     */
    private DecimalFormat decimalFormat;


    /**
     * Optional; while null, row taps do nothing.
     */
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public List<ParkingInfo> getmData() {
        return parkingBeanList;
    }

    public void setmData(List<ParkingInfo> mData) {
        this.parkingBeanList = mData;
    }

    /**
     * Fired only from the go_to_public image, whose click listener is set only for types "3" and
     * "4".
     */
    public interface OnGoToPulicParkingListener {
        void OnGoToPublicListener(int pos);
    }

    /**
     * Optional; while null, go_to_public taps do nothing.
     */
    private OnGoToPulicParkingListener onGoToPulicParkingListener;

    public void setOnGoToPulicParkingListener(OnGoToPulicParkingListener onGoToPulicParkingListener) {
        this.onGoToPulicParkingListener = onGoToPulicParkingListener;
    }

    /**
     * The list starts null, so getItemCount returns 0 until setmData is called.
     */
    public StopImmediatelyAdapters(Context mContext) {
          this.mContext = mContext;
          decimalFormat = new DecimalFormat("0.0");
    }


    @Override
    public StopImmediatelyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.stop_immediately_item, parent, false);
        StopImmediatelyViewHolder vh = new StopImmediatelyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final StopImmediatelyViewHolder holder, final int position) {
        // getItemCount bounds position, so this get stays in range while the list is unchanged.
        final ParkingInfo parkingInfo = parkingBeanList.get(position);
        holder.imme_parking_name.setText(parkingInfo.getName());
        // A null or empty distance skips this block, so a recycled holder keeps whatever distance
        // text it showed before.
        if (!TextUtils.isEmpty(parkingInfo.getDistance())) {
            // Non-numeric text makes Double.parseDouble throw NumberFormatException out of this
            // method.
            double distance = Double.parseDouble(parkingInfo.getDistance());
            // "850" prints as "850.0m" because the double is concatenated directly; "1234" becomes
            // 1.234, which the formatter prints as "1.2km".
            if (distance < 1000) {
                holder.imme_parking_distance.setText(distance + "m");
            } else {
                holder.imme_parking_distance.setText(decimalFormat.format(distance / 1000d) + "km");
            }
        }
        // Types "1" and "2" show the counts and shineTextView; a type outside "1" to "5" changes
        // none of these views.
        if ("1".equals(parkingInfo.getType()) || "2".equals(parkingInfo.getType())) {
            holder.imme_parking_type.setImageResource(R.drawable.parking_self);
            holder.parking_blank_total_ll.setVisibility(View.VISIBLE);
            holder.imme_parking_useablespace.setVisibility(View.VISIBLE);
            holder.imme_parking_xiexian.setVisibility(View.VISIBLE);
            holder.imme_parking_times.setVisibility(View.VISIBLE);
            holder.go_to_public.setVisibility(View.GONE);
            holder.shineTextView.setVisibility(View.VISIBLE);
        } else if ("3".equals(parkingInfo.getType()) || "4".equals(parkingInfo.getType())) {
            holder.imme_parking_type.setImageResource(R.drawable.parking_public);
            holder.parking_blank_total_ll.setVisibility(View.GONE);
            holder.imme_parking_times.setVisibility(View.GONE);
            holder.go_to_public.setVisibility(View.VISIBLE);
            holder.shineTextView.setVisibility(View.GONE);
            // A new listener replaces the previous one each time the holder is rebound, so the
            // position reported is the one from the latest bind.
            holder.go_to_public.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onGoToPulicParkingListener != null)
                        onGoToPulicParkingListener.OnGoToPublicListener(position);
                }
            });
        } else if ("5".equals(parkingInfo.getType())) {
            // Same layout as types "1" and "2", except that shineTextView is hidden.
            holder.imme_parking_type.setImageResource(R.drawable.parking_self);
            holder.parking_blank_total_ll.setVisibility(View.VISIBLE);
            holder.imme_parking_useablespace.setVisibility(View.VISIBLE);
            holder.imme_parking_xiexian.setVisibility(View.VISIBLE);
            holder.imme_parking_times.setVisibility(View.VISIBLE);
            holder.go_to_public.setVisibility(View.GONE);
            holder.shineTextView.setVisibility(View.GONE);
        }

        // An empty or null price hides the price view entirely.
        if (TextUtils.isEmpty(parkingInfo.getNormalPrice())) {
            holder.imme_parking_price.setVisibility(View.GONE);
        } else {
            holder.imme_parking_price.setVisibility(View.VISIBLE);
            // For these types the price must parse as a number. Zero or below shows a fixed label;
            // otherwise price and unit are joined, for example "3" with unit "U" gives "3U", and
            // type "5" adds a trailing suffix.
            if ("1".equals(parkingInfo.getType())||"2".equals(parkingInfo.getType())||"5".equals(parkingInfo.getType()) ) {
                 if ("5".equals(parkingInfo.getType())){
                     if (Double.parseDouble(parkingInfo.getNormalPrice())<=0){
                         holder.imme_parking_price.setText("免费");
                     }else {
                         holder.imme_parking_price.setText(parkingInfo.getNormalPrice()+parkingInfo.getUnit()+" 起");
                     }
                 } else {
                     if (Double.parseDouble(parkingInfo.getNormalPrice())<=0){
                         holder.imme_parking_price.setText("免费");
                     }else {
                         holder.imme_parking_price.setText(parkingInfo.getNormalPrice()+parkingInfo.getUnit());
                     }
                 }
            } else if ("4".equals(parkingInfo.getType())) {
                    // Type "4" always shows the fixed label, whatever the price text holds.
                    holder.imme_parking_price.setText("免费");
            } else if("未知".equals(parkingInfo.getNormalPrice())) {
                holder.imme_parking_price.setText("未知");
            }else{
                // Type "3" and unknown types show the price text exactly as given.
                holder.imme_parking_price.setText(parkingInfo.getNormalPrice());
            }
        }



        // All types except "3" fill in the usage count and space counts, including types outside
        // "1" to "5".
        if (!"3".equals(parkingInfo.getType())) {
            holder.imme_parking_times.setText("已停"+parkingInfo.getSumUsedCount()+"次");
            // Only the exact string "0" selects the red color. An empty count also displays "0",
            // but keeps the base color because this check runs first.
            if ("0".equals(parkingInfo.getUsableSpaceCount())) {
                holder.imme_parking_useablespace.setTextColor(mContext.getResources().getColor(R.color.wallet_textcolor_red));
            } else {
                holder.imme_parking_useablespace.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            }
            if (TextUtils.isEmpty(parkingInfo.getUsableSpaceCount())){
                holder.imme_parking_useablespace.setText("0");
            }else {
                holder.imme_parking_useablespace.setText(parkingInfo.getUsableSpaceCount());
            }
            if (TextUtils.isEmpty(parkingInfo.getSpaceTotalCount())){
                holder.parking_total_space.setText("0");
            }else {
                holder.parking_total_space.setText(parkingInfo.getSpaceTotalCount());
            }

        }
        // The trailing icon appears only when searchStatus is "1" and zmxyStatus is "1" or "2".
        if ("1".equals(parkingInfo.getSearchStatus())){
            if ("1".equals(parkingInfo.getZmxyStatus()) || "2".equals(parkingInfo.getZmxyStatus())){
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.zhima_icon);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.imme_parking_name.setCompoundDrawables(null,null, drawable,null);
            }else {
                // Both clearing branches are needed because recycled holders may still carry the
                // icon from an earlier row.
                holder.imme_parking_name.setCompoundDrawables(null,null,null,null);
            }
        }else {
            holder.imme_parking_name.setCompoundDrawables(null,null,null,null);
        }


        // Rebound on every bind, so a recycled holder reports its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerViewItemClicklistener != null)
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return parkingBeanList == null ? 0 : parkingBeanList.size();
    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter. Views are
     * found once, here, and reused on every rebind.
     */
    public class StopImmediatelyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imme_parking_type, go_to_public;
        public TextView imme_parking_name,
                imme_parking_price,
                imme_parking_useablespace,
                imme_parking_times,
                imme_parking_distance;
        public TextView parking_total_space;
        public LinearLayout parking_blank_total_ll;
        public TextView imme_parking_xiexian;
        public ImageView shineTextView;

        public StopImmediatelyViewHolder(View view) {
            super(view);
            shineTextView = (ImageView) view.findViewById(R.id.wuye_vertify);
            parking_blank_total_ll = (LinearLayout) view.findViewById(R.id.parking_blank_total_ll);
            imme_parking_xiexian = (TextView) view.findViewById(R.id.imme_parking_xiexian);
            parking_total_space = (TextView) view.findViewById(R.id.parking_total_space);
            imme_parking_type = (ImageView) view.findViewById(R.id.imme_parking_type);
            imme_parking_name = (TextView) view.findViewById(R.id.imme_parking_name);
            imme_parking_price = (TextView) view.findViewById(R.id.imme_parking_price);
            imme_parking_useablespace = (TextView) view.findViewById(R.id.imme_parking_useablespace);
            imme_parking_times = (TextView) view.findViewById(R.id.imme_parked_times);
            imme_parking_distance = (TextView) view.findViewById(R.id.imme_parking_distance);
            go_to_public = (ImageView) view.findViewById(R.id.go_to_public);
        }
    }
}
