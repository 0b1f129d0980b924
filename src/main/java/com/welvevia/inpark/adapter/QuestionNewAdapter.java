/*
 * Shows question sections as a nested list: each outer row has a title and an inner RecyclerView
 * of that section's questions and answers. onBindViewHolder sets the title. It then builds a new
 * QuestionItemAdapter over the section's getQuestionList() and a new LinearLayoutManager, and
 * attaches both to the inner list. Rebinding a recycled row therefore replaces whatever its inner
 * list showed before.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.QuestionBean;

import java.util.List;

public class QuestionNewAdapter extends RecyclerView.Adapter<QuestionNewAdapter.QuestionViewHolder> {

    private Context context;
    private List<QuestionBean> questionBeanList;

    public QuestionNewAdapter(Context context, List<QuestionBean> questionBeanList) {
        this.context = context;
        this.questionBeanList = questionBeanList;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.question_item_new, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        holder.question_tv.setText(questionBeanList.get(position).getTitle());

        // A fresh adapter and layout manager are made on every bind, so no inner state carries
        // between sections. A null question list shows an empty inner list.
        QuestionItemAdapter questionItemAdapter = new QuestionItemAdapter(context, questionBeanList.get(position).getQuestionList());
        holder.question_Rv.setLayoutManager(new LinearLayoutManager(context));
        holder.question_Rv.setAdapter(questionItemAdapter);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return questionBeanList == null ? 0 : questionBeanList.size();
    }



    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView question_tv;
        public RecyclerView question_Rv;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            question_tv = (TextView) itemView.findViewById(R.id.question_tv);
            // Looks up question_item_rv in the row layout, so question_item_new must contain a
            // RecyclerView with that id.
            question_Rv = (RecyclerView) itemView.findViewById(R.id.question_item_rv);
        }
    }

}
