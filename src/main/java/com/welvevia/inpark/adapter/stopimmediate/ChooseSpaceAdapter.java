/*
 * Lists a lot's floors, one row each. Each row's colour follows that floor bean's choosed flag,
 * which the adapter reads but never changes. The screen must set the flags and refresh the list
 * itself after a tap. A null list shows no rows.
 */
package com.welvevia.inpark.adapter.stopimmediate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.SpaceFloorBean;

import java.util.List;

/**
 * The floors of a lot on the space maps (SpaceMapActivity, ChoosedSpaceMapActivity): one row per
 * floor name, the chosen floor drawn in the app colour. A tap reports the row's position; the
 * screen marks the chosen floor and loads its map.
 */
public class ChooseSpaceAdapter extends RecyclerView.Adapter<ChooseSpaceAdapter.FloorViewHolder> {
    private List<SpaceFloorBean.DataBean> list;
    private Context context;
    private onItemClickListener onItemClickListener;

    public ChooseSpaceAdapter(List<SpaceFloorBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FloorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_floorlist, parent, false);
        return new FloorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FloorViewHolder holder, final int position) {
        SpaceFloorBean.DataBean dataBean = list.get(position);
        holder.floorName.setText(dataBean.getFloorName());
        // A chosen floor is drawn in app_base and every other floor in app_97. Both branches set
        // the colour, so a recycled row never keeps the previous floor's colour.
        if (dataBean.isChoosed()) {
            holder.floorName.setTextColor(context.getResources().getColor(R.color.app_base));
        } else {
            holder.floorName.setTextColor(context.getResources().getColor(R.color.app_97));
        }
        // The position captured at bind time is what the tap reports. It stays right only while
        // every change to the list is followed by a refresh that binds the rows again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the floors arrive.
        return list == null ? 0 : list.size();
    }

    static class FloorViewHolder extends RecyclerView.ViewHolder {
        TextView floorName;

        FloorViewHolder(View itemView) {
            super(itemView);
            floorName = (TextView) itemView.findViewById(R.id.floorlist_name);
        }
    }

    /**
     * Gets the tapped row's position in the floor list.
     */
    public interface onItemClickListener {
        void onItemClickListener(int position);
    }
}
