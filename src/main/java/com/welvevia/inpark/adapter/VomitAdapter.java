/*
 * Shows selectable options in a RecyclerView, each ParkingAnswerBean.DataBean as a row with its
 * name and a checked or unchecked image. The chosen state lives in each bean's isIfChoosed flag,
 * and the adapter only reads it. A tap passes the position and row view to the listener. Nothing
 * here changes the flag, so the image changes only after other code updates the bean and the list
 * is refreshed.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class VomitAdapter extends RecyclerView.Adapter<VomitAdapter.ChooseWeekViewHolder> {
    private Context context;
    private List<ParkingAnswerBean.DataBean> weekBeanList;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public VomitAdapter(Context context, List<ParkingAnswerBean.DataBean> weekBeanList) {
        this.context = context;
        // The list is kept as given, so bean changes show once the adapter is notified.
        this.weekBeanList = weekBeanList;
    }

    @Override
    public ChooseWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChooseWeekViewHolder holder = new ChooseWeekViewHolder(LayoutInflater.from(context).inflate(R.layout.vomit_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ChooseWeekViewHolder holder, final int position) {
        ParkingAnswerBean.DataBean weekBean = weekBeanList.get(position);
        holder.vomit_text.setText(weekBean.getName());
        // Both branches set the image, so a recycled row never shows the previous item's state.
        if (weekBean.isIfChoosed()){
            holder.vomit_iv.setImageResource(R.drawable.parking_checked);
        }else {
            holder.vomit_iv.setImageResource(R.drawable.parking_unchecked);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener!=null){
                    // position is the value captured when this row was bound.
                    onRecyclerViewItemClicklistener.OnItemClickListener(position,((ChooseWeekViewHolder)holder).itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    public  class ChooseWeekViewHolder extends RecyclerView.ViewHolder {
        public TextView vomit_text;
        public ImageView vomit_iv;

        public ChooseWeekViewHolder(View itemView) {
            super(itemView);
            vomit_text = (TextView) itemView.findViewById(R.id.vomit_text);
            vomit_iv = (ImageView) itemView.findViewById(R.id.vomit_iv);
        }
    }

    /**
     * Read on each click, so the listener can be set or replaced at any time.
     */
    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }



}
