/*
 * Shows a row of week entries in a RecyclerView as a single-choice picker. Each row takes its
 * label and chosen flag from the shared WeekBean list. A tap clears the flag on every bean, sets
 * it on the tapped one, redraws all rows and then reports the position to the optional click
 * listener. A null list yields zero rows.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.WeekBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ChooseWeekWheelAdapter extends RecyclerView.Adapter<ChooseWeekWheelAdapter.ChooseShareTimeHolder>{

    private List<WeekBean> weekBeanList;
    private Context context;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public List<WeekBean> getWeekBeanList() {
        return weekBeanList;
    }

    /**
     * Only swaps the reference; the caller must call a notify method for the rows to show the new
     * list.
     */
    public void setWeekBeanList(List<WeekBean> weekBeanList) {
        this.weekBeanList = weekBeanList;
    }

    public ChooseWeekWheelAdapter(Context context, List<WeekBean> weekBeanList){
        this.context = context;
        this.weekBeanList = weekBeanList;
    }

    @Override
    public ChooseShareTimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ChooseShareTimeHolder(LayoutInflater.from(context).inflate(R.layout.wheel_week,parent,false));
    }

    @Override
    public void onBindViewHolder(ChooseShareTimeHolder holder, final int position) {

        final WeekBean weekBean = weekBeanList.get(position);
        holder.wheel_weekTv.setText(weekBean.getName());
        // Chosen rows get the filled background and white text. Other rows clear the background
        // with resource 0 and use the title color, which also resets a recycled row that was
        // chosen before.
        if (weekBean.isChoosed()){
            holder.wheel_weekTv.setBackgroundResource(R.drawable.parking_shape_unclick);
            holder.wheel_weekTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        }else{
            holder.wheel_weekTv.setBackgroundResource(0);
            holder.wheel_weekTv.setTextColor(ContextCompat.getColor(context,R.color.main_title_tv));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag first means exactly one bean is chosen after the tap.
                // notifyDataSetChanged then rebinds all rows, so the old highlight goes away as
                // the new one appears.
                for (WeekBean bean:weekBeanList){
                    bean.setChoosed(false);
                }
                weekBean.setChoosed(true);
                notifyDataSetChanged();
                if (onRecyclerViewItemClicklistener != null){
                    // The position is the one captured at bind time, and the listener runs only
                    // after the flags and the redraw request are applied.
                    onRecyclerViewItemClicklistener.OnItemClickListener(position,v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekBeanList == null ? 0 : weekBeanList.size();
    }

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

    public class ChooseShareTimeHolder extends RecyclerView.ViewHolder{

        TextView wheel_weekTv;

        public ChooseShareTimeHolder(View itemView) {
            super(itemView);
            wheel_weekTv = (TextView) itemView.findViewById(R.id.wheel_week_tv);
        }
    }
}
