/*
 * Shows ParkingInfo names and addresses in search_detail rows, coloring the first match of the
 * search text in each name with the app base color. It has no icon, no click handling, and never
 * hides the address view. As with the history list, setSearchText does not redraw, so new text
 * only affects rows bound afterwards.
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
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingInfo;

import java.util.List;

public class SearchRecyclerAdapter extends RecyclerView.Adapter<SearchRecyclerAdapter.ViewHolder>{
    public Context context;
    /**
     * Starts empty. Because every name contains "", the highlight branch still runs with a
     * zero-length span when no search text is set.
     */
    private String searchText = "";
    public List<ParkingInfo> searchBeanList;

    public SearchRecyclerAdapter(List<ParkingInfo> searchBeanList , Context context) {
        this.searchBeanList = searchBeanList;
        this.context = context;
    }

    public String getSearchText() {
        return searchText;
    }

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
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = searchBeanList.get(position).getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.contains(searchText)) {
                SpannableString spannableString = new SpannableString(name);
                // The span starts at the first occurrence only. Name "North Park Park" with search
                // "Park" colors indices 6 to 10.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_base_color)), name.indexOf(searchText), name.indexOf(searchText) + searchText.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mXiaoqu_Name.setText(spannableString);
            } else {
                holder.mXiaoqu_Name.setText(name);
            }
        }

        String address = searchBeanList.get(position).getAddress();
        // A null or empty address leaves the detail view as it was, so a recycled row may keep an
        // earlier row's address.
        if (!TextUtils.isEmpty(address)) {
            // Cuts at 45 characters and appends "...". A 60-character address shows 48 characters.
            if (address.length() >= 45) {
                holder.mXiaoQu_detail.setText(address.subSequence(0, 45) + "...");
            } else {
                holder.mXiaoQu_detail.setText(address);
            }
        }
    }

    @Override
    public int getItemCount() {
        return searchBeanList == null ? 0 : searchBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mXiaoqu_Name, mXiaoQu_detail;

        public ViewHolder(View view) {
            super(view);
            mXiaoqu_Name = (TextView) view.findViewById(R.id.xiaoqu_name);
            mXiaoQu_detail = (TextView) view.findViewById(R.id.xiaoqu_detail);
        }

    }
}
