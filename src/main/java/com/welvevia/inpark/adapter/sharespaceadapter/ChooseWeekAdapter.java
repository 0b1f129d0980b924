/*
 * A multi-select list of WeekBean items. Each row shows the bean's name and a check image that is
 * visible only while the bean is chosen. Tapping a row flips that bean's choosed flag directly in
 * the list passed to the constructor and redraws all rows. No callback is offered, so the owner
 * reads the selection from its own list.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.WeekBean;

import java.util.List;

public class ChooseWeekAdapter extends RecyclerView.Adapter<ChooseWeekAdapter.ChooseWeekViewHolder> {
    private Context context;
    private List<WeekBean> weekBeanList;

    public ChooseWeekAdapter(Context context, List<WeekBean> weekBeanList) {
        this.context = context;
        this.weekBeanList = weekBeanList;
    }

    @Override
    public ChooseWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseWeekViewHolder(LayoutInflater.from(context).inflate(R.layout.choose_week_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ChooseWeekViewHolder holder, int position) {
        final WeekBean weekBean = weekBeanList.get(position);
        holder.week_name.setText(weekBean.getName());

        // GONE collapses the check image's space rather than just hiding it.
        if (weekBean.isChoosed()) {
            holder.week_checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.week_checkBox.setVisibility(View.GONE);
        }

        // Set again on each bind, so the toggle always applies to the bean this holder currently
        // displays.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weekBean.isChoosed()) {
                    weekBean.setChoosed(false);
                } else {
                    weekBean.setChoosed(true);
                }

                // Rebinds every visible row so the check image follows the changed flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    public static class ChooseWeekViewHolder extends RecyclerView.ViewHolder {
        public TextView week_name;
        public ImageView week_checkBox;
        /**
         * The same object as itemView, kept so the click listener can be attached to the whole
         * row.
         */
        public View view;
        public ChooseWeekViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            week_checkBox = (ImageView) itemView.findViewById(R.id.choose_week_checkbox);
            week_name = (TextView) itemView.findViewById(R.id.choose_week_name);
        }
    }
}
