/*
 * Lists ParkingInfo entries as rows showing each entry's name and, when present, its address, each
 * cut to a fixed length. Clicks are forwarded by position to an OnRecyclerViewItemClicklistener
 * set through setOnRecyclerViewItemClicklistener. The list can be swapped with setmData, which
 * does not notify the RecyclerView, so the caller must request a refresh itself.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

/**
 * 搜索小区
 */
public class SearchNearByXiaoquAdapter extends RecyclerView.Adapter<SearchNearByXiaoquAdapter.ViewHolder> {
    private List<ParkingInfo> parkingInfos;
    private Context mContext;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public SearchNearByXiaoquAdapter(Context mContext, List<ParkingInfo> mData) {
        this.mContext = mContext;
        this.parkingInfos = mData;
    }

    public List<ParkingInfo> getmData() {
        return parkingInfos;
    }

    public void setmData(List<ParkingInfo> mData) {
        this.parkingInfos = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_detail, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Names of 15 or more characters show their first 15 followed by "...": a 20-character
        // name becomes 18 characters, and one of exactly 15 also gets the dots. A null or empty
        // name leaves the view's previous text in place.
        String name = parkingInfos.get(position).getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() >= 15) {
                holder.mXiaoqu_Name.setText(name.substring(0, 15) + "...");
            } else {
                holder.mXiaoqu_Name.setText(name);
            }
        }

        String address = parkingInfos.get(position).getAddress();
        // Addresses follow the same rule at 45 characters. An empty address hides the detail view
        // with GONE so the row collapses. A non-empty one sets VISIBLE again because a recycled
        // holder may have been hidden for an earlier row.
        if (!TextUtils.isEmpty(address)) {
            holder.mXiaoQu_detail.setVisibility(View.VISIBLE);
            if (address.length() >= 45) {
                holder.mXiaoQu_detail.setText(address.subSequence(0, 45) + "...");
            } else {
                holder.mXiaoQu_detail.setText(address);
            }
        } else {
            holder.mXiaoQu_detail.setVisibility(View.GONE);
        }


        // The listener is set on the holder's root view, which is the same view as itemView, the
        // one reported to the listener.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener != null) {
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return parkingInfos == null ? 0 : parkingInfos.size();
    }

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mXiaoqu_Name;
        public TextView mXiaoQu_detail;
        public View view;

        /**
         * Looks up both text views once per inflated row, so binds reuse them without searching
         * the layout.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            mXiaoqu_Name = (TextView) view.findViewById(R.id.xiaoqu_name);
            mXiaoQu_detail = (TextView) view.findViewById(R.id.xiaoqu_detail);
        }
    }
}
