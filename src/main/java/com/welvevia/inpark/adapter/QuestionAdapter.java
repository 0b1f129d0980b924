/*
 * Lists eight help question headings in a RecyclerView and reports which heading was tapped. The
 * titles come from the dataList array held in the adapter. onBindViewHolder puts the heading at
 * the position into question_tv and attaches a click handler. That handler passes the position and
 * the row view to the listener, if one has been set.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private Context context;
    /**
     * Array order defines the positions, so index 0 is the first heading and is reported as
     * position 0 on click.
     */
    private String[] dataList =
            {"一. 停车流程","二. 车位共享流程","三. 车位被占/车位切换","四. 信用管理说明","五. 身份认证说明","六. 举报说明","七. 计价/提现规则","八. 优惠券说明"};
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.question_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final QuestionViewHolder holder, final int position) {
        holder.question_tv.setText(dataList[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener!=null){
                    // position is the value captured when this row was bound. The listener is read
                    // at click time, so it may be set after binding.
                    onRecyclerViewItemClicklistener.OnItemClickListener(position,((QuestionViewHolder)holder).itemView);
                }
            }
        });
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, which fits a fixed array.
        return position;
    }

    @Override
    public int getItemCount() {
        // dataList is private and only set at its declaration, so this returns 8.
        return dataList == null ? 0 : dataList.length;
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView question_tv;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            question_tv = (TextView) itemView.findViewById(R.id.question_tv);
        }
    }

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }
}
