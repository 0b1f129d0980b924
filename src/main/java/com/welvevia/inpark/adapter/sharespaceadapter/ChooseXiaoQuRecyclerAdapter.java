/*
 * Lists parking-lot search results, showing each lot's name and a shortened address, and
 * highlights one row chosen by index. The caller sets that index with setCurrentChooseed and
 * refreshes the list. Binding then compares each position against it to pick the text colors and
 * the icon.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingInfo;

import java.util.List;

/**
 * 停车库搜索适配器
 */

public class ChooseXiaoQuRecyclerAdapter extends RecyclerView.Adapter<ChooseXiaoQuRecyclerAdapter.ViewHolder>{

    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until the
     * caller sets one.
     */
    private int currentChooseed = -1;
    public List<ParkingInfo> searchBeanList;
    public Context context;

    public ChooseXiaoQuRecyclerAdapter(List<ParkingInfo> searchBeanList, Context context){
        this.searchBeanList = searchBeanList;
        this.context = context;
    }

    public int getCurrentChooseed() {
        return currentChooseed;
    }

    /**
     * Stores the index only and rebinds no rows, so the caller must notify the adapter for the
     * highlight to move.
     */
    public void setCurrentChooseed(int currentChooseed) {
        this.currentChooseed = currentChooseed;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_detail,parent,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String chooseName = searchBeanList.get(position).getName();
        if (!TextUtils.isEmpty(chooseName)){
            holder.mXiaoqu_Name.setText(chooseName);
        }
        String content = searchBeanList.get(position).getAddress();
        if (!TextUtils.isEmpty(content)){
            // Addresses of 45 characters or more are cut to their first 45 and followed by "...".
            // A 60-character address shows 45 characters and then the ellipsis, and one of exactly
            // 45 characters also gets the ellipsis.
            if (content.length() >= 45){
                holder.mXiaoQu_detail.setText(content.subSequence(0,45) + "...");
            }else{
                holder.mXiaoQu_detail.setText(content);
            }
        }
        // Both branches set all three styles, so a recycled holder that was highlighted is fully
        // reset when it is bound to another row.
        if (position == currentChooseed){
            holder.mXiaoqu_Name.setTextColor(context.getResources().getColor(R.color.app_base_color));
            holder.mXiaoQu_detail.setTextColor(context.getResources().getColor(R.color.app_base_color));
            holder.search_item_iv.setImageResource(R.drawable.search_item_icon2);
        }else {
            holder.mXiaoqu_Name.setTextColor(Color.BLACK);
            holder.mXiaoQu_detail.setTextColor(context.getResources().getColor(R.color.gray_80));
            holder.search_item_iv.setImageResource(R.drawable.search_item_icon);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return searchBeanList == null ?  0 : searchBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public TextView mXiaoqu_Name;
        public TextView mXiaoQu_detail;
        public ImageView search_item_iv;

        public ViewHolder(View view) {
            super(view);
            mXiaoqu_Name = (TextView) view.findViewById(R.id.xiaoqu_name);
            mXiaoQu_detail = (TextView) view.findViewById(R.id.xiaoqu_detail);
            search_item_iv = (ImageView) view.findViewById(R.id.search_item_iv);
        }
    }
}
