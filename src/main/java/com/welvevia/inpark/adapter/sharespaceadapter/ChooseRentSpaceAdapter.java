/*
 * Lists rentable spaces. Each row shows a name built from floor and space number, the first
 * monthly price if any, and a checked or unchecked image taken from the bean's ifChoosed flag. The
 * list is supplied through setParkingBeanList after construction, and that setter does not redraw.
 * The caller must call notifyDataSetChanged after setting or changing the list. A row click
 * reports position and row view to the registered listener.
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
import com.welvevia.inpark.bean.rent.FixSpaceBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ChooseRentSpaceAdapter extends RecyclerView.Adapter<ChooseRentSpaceAdapter.ChooseSpaceViewHolder>{
    private Context mContext;
    /**
     * Null until setParkingBeanList is called; meanwhile getItemCount reports zero rows, so
     * binding is never attempted.
     */
    private List<FixSpaceBean.DataBean> parkingBeanList;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public List<FixSpaceBean.DataBean> getParkingBeanList() {
        return parkingBeanList;
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter for the new items to
     * appear.
     */
    public void setParkingBeanList(List<FixSpaceBean.DataBean> parkingBeanList) {
        this.parkingBeanList = parkingBeanList;
    }

    public ChooseRentSpaceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ChooseSpaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.space_item, parent, false);
        ChooseSpaceViewHolder vh = new ChooseSpaceViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ChooseSpaceViewHolder holder, final int position) {
        FixSpaceBean.DataBean dataBean = parkingBeanList.get(position);

        // A new click listener is set on every bind, so it always carries the position this holder
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener != null) {
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });

        holder.rentSpaceName.setText(dataBean.getSpaceFloor() + dataBean.getSpaceNo());

        // Only the first price entry is shown, followed by 元/月 (yuan per month). A null or empty
        // price list hides the price view so recycled rows do not keep an old price.
        if (dataBean.getPriceInfo() != null && dataBean.getPriceInfo().size() > 0) {
            holder.rentSpacePrice.setVisibility(View.VISIBLE);
            holder.rentSpacePrice.setText(dataBean.getPriceInfo().get(0).getPrice() + "元/月");
        } else {
            holder.rentSpacePrice.setVisibility(View.GONE);
        }

        // Both branches set an image, so a recycled holder always reflects the current bean's
        // flag.
        if (dataBean.isIfChoosed()) {
            holder.rentSpaceCk.setImageResource(R.drawable.parking_checked);
        } else {
            holder.rentSpaceCk.setImageResource(R.drawable.parking_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return parkingBeanList == null ? 0 : parkingBeanList.size();
    }

    /**
     * The fields are left non-private so the binder can assign them; ButterKnife.bind fills them
     * in the constructor before any bind call.
     */
    public class ChooseSpaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rent_spaceName)
        TextView rentSpaceName;

        @BindView(R.id.rentspace_ck)
        ImageView rentSpaceCk;

        @BindView(R.id.rent_spaceprice)
        TextView rentSpacePrice;


        public ChooseSpaceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
