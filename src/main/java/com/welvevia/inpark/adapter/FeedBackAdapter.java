/*
 * Shows reply templates as a list of check boxes labelled with each item's name and ticked from
 * its isIfChoosed flag. Every row also carries an EditText, which the holder hides on creation and
 * each bind empties. Row taps only report their position and view to an optional
 * OnRecyclerViewItemClicklistener; changing the flags and refreshing is up to the listener's
 * owner.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

/**
 * 车主端留言板回复模板适配器
 *
 */
public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.FeedBackAdapterViewHolder>{

    /**
     * The constructor stores the caller's list as is; a null list gives zero rows.
     */
    private List<ParkingAnswerBean.DataBean> weekBeanList;
    private Context context;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;
    public FeedBackAdapter(Context mContext, List<ParkingAnswerBean.DataBean> list){
        this.context = mContext;
        weekBeanList = list;
    }

    @Override
    public FeedBackAdapter.FeedBackAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBackAdapter.FeedBackAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.parking_answer_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final FeedBackAdapter.FeedBackAdapterViewHolder holder, final int position) {
        ParkingAnswerBean.DataBean weekBean = weekBeanList.get(position);
        holder.choose_answer_ck.setText(weekBean.getName());

        // Recycled rows keep their old text, so it is cleared before reuse.
        holder.input_answer_et.setText("");
        // The box is set explicitly both ways so a reused row never keeps another item's tick.
        if(weekBean.isIfChoosed()){
            holder.choose_answer_ck.setChecked(true);
        }else{
            holder.choose_answer_ck.setChecked(false);
        }

        //给item设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the index at bind time, so after list changes rows must
                // be rebound for taps to name the right item.
                if(onRecyclerViewItemClicklistener!=null){
                    onRecyclerViewItemClicklistener.OnItemClickListener(position,holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return weekBeanList==null?0:weekBeanList.size();
    }

    /**
     * 持有布局中的view对象
     */
    public class FeedBackAdapterViewHolder extends RecyclerView.ViewHolder{
        public CheckBox choose_answer_ck;
        public EditText input_answer_et;
        public RelativeLayout choose_answer_rl;
        public LinearLayout input_answer_ll;

        /**
         * The holder class is non-static, so each holder keeps a reference to its adapter
         * instance.
         */
        public FeedBackAdapterViewHolder(View itemView) {
            super(itemView);
            choose_answer_rl = (RelativeLayout) itemView.findViewById(R.id.choose_answer_rl);
            input_answer_ll = (LinearLayout) itemView.findViewById(R.id.input_answer_ll);

            choose_answer_ck = (CheckBox)itemView.findViewById(R.id.choose_answer_ck);
            input_answer_et = (EditText)itemView.findViewById(R.id.input_answer_et);

            // Nothing else in this adapter makes it visible again.
            input_answer_et.setVisibility(View.GONE);

        }
    }


    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }
}
