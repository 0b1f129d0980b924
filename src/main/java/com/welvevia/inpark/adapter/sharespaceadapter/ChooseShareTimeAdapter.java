/*
 * Shows one row per WeekBean with its name, its money text in the time view, and a switch image.
 * Tapping the switch flips that bean's choosed flag in the shared list, redraws every row, and
 * then calls the optional image-check listener. Tapping elsewhere on the row only reports position
 * and view to the optional OnRecyclerViewItemClicklistener and changes nothing. Selection lives in
 * the beans, so the owner reads the list it passed in to learn the result.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.WeekBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ChooseShareTimeAdapter extends RecyclerView.Adapter<ChooseShareTimeAdapter.ChooseShareTimeHolder> {

    private Context context;
    private List<WeekBean> weekBeanList;

    public ChooseShareTimeAdapter(Context context, List<WeekBean> weekBeanList) {
        this.context = context;
        this.weekBeanList = weekBeanList;
    }

    @Override
    public ChooseShareTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseShareTimeHolder(LayoutInflater.from(context).inflate(R.layout.share_time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseShareTimeHolder holder, final int position) {
        final WeekBean weekBean = weekBeanList.get(position);
        holder.shareWeek.setText(weekBean.getName());
        // The time view's text comes from the bean's money value.
        holder.shareTime.setText(weekBean.getMoney());

        // Each branch sets image, color and background together, so a recycled holder never mixes
        // another row's chosen and unchosen styling.
        if (weekBean.isChoosed()) {
            holder.shareIfChoosed.setImageResource(R.drawable.switch_parkingspace);
            holder.shareTime.setTextColor(ContextCompat.getColor(context, R.color.app_base_color));
            holder.shareTime.setBackgroundResource(R.drawable.login_code_bg);
        } else {
            holder.shareIfChoosed.setImageResource(R.drawable.swift_off);
            holder.shareTime.setTextColor(ContextCompat.getColor(context, R.color.gray));
            holder.shareTime.setBackgroundResource(R.drawable.login_again);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener != null) {
                    // v is the row's item view, since this listener is attached to itemView.
                    onRecyclerViewItemClicklistener.OnItemClickListener(position, v);
                }
            }
        });

        // Bound again on every bind, so it always toggles the bean this holder currently shows.
        holder.shareIfChoosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekBean.isChoosed()) {
                    weekBean.setChoosed(false);
                } else {
                    weekBean.setChoosed(true);
                }

                // Rebinds all visible rows so the switch image and time styling follow the new
                // flag. The flag is already changed, so the callback can read the updated
                // selection.
                notifyDataSetChanged();

                if (onImageCheckListener != null) {
                    onImageCheckListener.onImageCheckListener();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    public class ChooseShareTimeHolder extends RecyclerView.ViewHolder {

        TextView shareWeek, shareTime;
        ImageView shareIfChoosed;

        public ChooseShareTimeHolder(View itemView) {
            super(itemView);

            shareWeek = (TextView) itemView.findViewById(R.id.week_share);
            shareTime = (TextView) itemView.findViewById(R.id.time_share);
            shareIfChoosed = (ImageView) itemView.findViewById(R.id.ifchoose_share);
        }
    }

    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    /**
     * Takes no arguments, so a receiver must scan the WeekBean list to see which item changed.
     */
    public interface  onImageCheckListener {
        void onImageCheckListener();
    }

    private onImageCheckListener onImageCheckListener;

    public void setOnImageCheckListener(onImageCheckListener onImageCheckListener) {
        this.onImageCheckListener = onImageCheckListener;
    }


}
