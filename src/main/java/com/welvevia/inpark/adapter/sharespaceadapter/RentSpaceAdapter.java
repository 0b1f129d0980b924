/*
 * Shows rentable parking lots in a RecyclerView, with one rent_space_item row per list entry. The
 * caller supplies the list through setParkingBeanList and an optional click listener. Setting a
 * new list does not refresh the view by itself. onBindViewHolder fills each row's counts,
 * distance, name, address and an optional icon. It also wires a click on the row to the listener.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.rent.RentlistBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.text.DecimalFormat;
import java.util.List;

public class RentSpaceAdapter extends RecyclerView.Adapter<RentSpaceAdapter.RentSpaceViewHolder> {
    /**
     * The list is null until it is set. getItemCount reports zero in that case, so nothing is
     * bound.
     */
    private List<RentlistBean.DataBean > parkingBeanList;
    private Context mContext;

    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;
    /**
     * The "0.0" pattern gives kilometre values one decimal, so 1500 m is shown as "1.5km".
     */
    private  DecimalFormat decimalFormat;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public List<RentlistBean.DataBean> getParkingBeanList() {
        return parkingBeanList;
    }

    public void setParkingBeanList(List<RentlistBean.DataBean> parkingBeanList) {
        this.parkingBeanList = parkingBeanList;
    }

    public RentSpaceAdapter( Context mContext) {

        this.mContext = mContext;
        decimalFormat = new DecimalFormat("0.0");
    }


    public class RentSpaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rent_parking_name)
        TextView rentParkingName;
        @BindView(R.id.rent_parking_useablespace)
        TextView rent_parkingUseablespace;
        @BindView(R.id.rent_total_space)
        TextView rentTotalSpace;
        @BindView(R.id.rent_parking_distance)
        TextView rentParkingDistance;

        @BindView(R.id.if_havewy)
        ImageView ifHasWy;

        @BindView(R.id.rent_parking_address)
        TextView  rent_parkingAddress;

        public RentSpaceViewHolder(View view) {
            super(view);
            // ButterKnife fills the annotated fields from this row view, through the holder's view
            // binder.
            ButterKnife.bind(this, view);

        }
    }
    @Override
    public RentSpaceViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rent_space_item, parent, false);
        RentSpaceViewHolder vh = new RentSpaceViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RentSpaceViewHolder holder, final int position) {
        // position comes from RecyclerView and must be within the current list.
        RentlistBean.DataBean dataBean = parkingBeanList.get(position);
        // A count of zero or below is shown as "0" in red, so -2 displays "0". A positive count is
        // shown in the base app colour.
        if (dataBean.getUsableCount()<=0){

            holder.rent_parkingUseablespace.setText(0+"");
            holder.rent_parkingUseablespace.setTextColor(mContext.getResources().getColor(R.color.wallet_textcolor_red));
        } else {
            holder.rent_parkingUseablespace.setText(dataBean.getUsableCount()+"");
            holder.rent_parkingUseablespace.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
        }
        if (dataBean.getSpaceTotalCount()<=0){
            holder.rentTotalSpace.setText(0+"");
        }else{

            holder.rentTotalSpace.setText(dataBean.getSpaceTotalCount()+"");
        }

        // A negative distance hides the field. Below 1000 the metres are shown raw, so 850.0 gives
        // "850.0m". At 1000 or more the value is shown in km, so 2300 gives "2.3km".
        if (dataBean.getDistance()>=0) {
            holder.rentParkingDistance.setVisibility(View.VISIBLE);
            double distance = dataBean.getDistance();
            if (distance < 1000) {
                holder.rentParkingDistance.setText(distance + "m");
            } else {
                holder.rentParkingDistance.setText(decimalFormat.format(distance / 1000) + "km");
            }
        }else {

            holder.rentParkingDistance.setVisibility(View.GONE);
        }

        // Calling equals on the literal means a null flag simply hides the icon.
        if(("1".equals(dataBean.getIsHaveWy())))
        {

            holder.ifHasWy.setVisibility(View.VISIBLE);
        }else {

            holder.ifHasWy.setVisibility(View.GONE);
        }


        holder.rentParkingName.setText(dataBean.getName());
        holder.rent_parkingAddress.setText(dataBean.getAddress());
        // The listener is checked when the row is clicked, so it can be set after binding. The
        // position reported is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener!=null) {
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return parkingBeanList == null ? 0 : parkingBeanList.size();
    }

}
