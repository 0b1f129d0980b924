/*
 * Shows a list of ParkingInfo entries in rows inflated from search_detail. The first occurrence of
 * the current search text in each name is colored with the app base color, and long addresses are
 * shortened. The type given at construction picks one of two icons. Set the search text before
 * rows are bound, because setSearchText does not redraw anything. A row click passes its position
 * to the listener set with setOnItemClickListener, if one is set.
 */
package com.welvevia.inpark.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingInfo;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder>{
    public Context context;
    /**
     * Starts empty. Every string contains "", so with no search text set the highlight branch
     * still runs, with a zero-length span at index 0.
     */
    private String searchText = "";
    public List<ParkingInfo> searchBeanList;
    /**
     * Only the value 1 selects the history icon. The two-argument constructor leaves this at 0, so
     * those rows get the plain item icon.
     */
    private int type;

    public SearchHistoryAdapter(List<ParkingInfo> searchBeanList , Context context) {
        this.searchBeanList = searchBeanList;
        this.context = context;
    }

    public SearchHistoryAdapter(List<ParkingInfo> searchBeanList, Context context, int type) {
        this.searchBeanList = searchBeanList;
        this.context = context;
        this.type = type;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their old highlight until they
     * are rebound.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_detail , parent ,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String name = searchBeanList.get(position).getName();
        // A null or empty name leaves the text view untouched, so a recycled holder can still show
        // an earlier row's name.
        if (!TextUtils.isEmpty(name)) {
            if (name.contains(searchText)) {
                SpannableString spannableString = new SpannableString(name);
                // indexOf finds only the first match. For name "Central Park" and search "Park",
                // the span covers indices 8 to 12.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base_color)), name.indexOf(searchText), name.indexOf(searchText) + searchText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mXiaoqu_Name.setText(spannableString);
            } else {
                holder.mXiaoqu_Name.setText(name);
            }
        }
        if (type == 1) {
            holder.mXiaoqu_icon.setImageResource(R.drawable.search_history_iv);
        } else {
            holder.mXiaoqu_icon.setImageResource(R.drawable.search_item_icon);
        }

        String address = searchBeanList.get(position).getAddress();
        if (!TextUtils.isEmpty(address)) {
            holder.mXiaoQu_detail.setVisibility(View.VISIBLE);
            // Addresses of 45 characters or more are cut to their first 45 and get "..." appended.
            // A 50-character address therefore shows 48 characters.
            if (address.length() >= 45) {
                holder.mXiaoQu_detail.setText(address.subSequence(0, 45) + "...");
            } else {
                holder.mXiaoQu_detail.setText(address);
            }
        } else {
            // A row without an address collapses the detail line instead of leaving it blank.
            holder.mXiaoQu_detail.setVisibility(View.GONE);
        }

        // The listener reports the position captured when the row was bound, not the holder's
        // current adapter position.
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
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return searchBeanList == null ? 0 : searchBeanList.size();
    }

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(com.welvevia.inpark.adapter.search.SearchHistoryAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the name, address and icon views once per inflated row so binding does not search
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mXiaoqu_Name, mXiaoQu_detail;
        public ImageView mXiaoqu_icon;

        public ViewHolder(View view) {
            super(view);
            mXiaoqu_Name = (TextView) view.findViewById(R.id.xiaoqu_name);
            mXiaoQu_detail = (TextView) view.findViewById(R.id.xiaoqu_detail);
            mXiaoqu_icon = (ImageView) view.findViewById(R.id.search_item_iv);
        }

    }
}
