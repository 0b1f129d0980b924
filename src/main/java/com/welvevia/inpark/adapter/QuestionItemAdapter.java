/*
 * Shows each question with its answer as one row of a RecyclerView, with no click handling.
 * QuestionNewAdapter creates one of these per section and passes in that section's question list.
 * onBindViewHolder copies the question and answer strings of the entry at the position into the
 * row's two TextViews.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.QuestionBean;

import java.util.List;

public class QuestionItemAdapter extends RecyclerView.Adapter<QuestionItemAdapter.QuestionViewHolder> {
    private Context context;
    private List<QuestionBean.Question> questionList;

    /**
     * The list is kept as given. A null list yields zero rows through getItemCount.
     */
    public QuestionItemAdapter(Context context, List<QuestionBean.Question> questionList) {
        this.context = context;
        this.questionList = questionList;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionViewHolder holder = new QuestionViewHolder(LayoutInflater.from(context).inflate(R.layout.question_item_expan, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        // Both strings come from the same list entry at position.
        holder.question_question.setText(questionList.get(position).getQuestion());
        holder.questio_answer.setText(questionList.get(position).getAnswer());
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        public TextView question_question;
        public TextView questio_answer;
        public QuestionViewHolder(View itemView) {
            super(itemView);
            question_question = (TextView) itemView.findViewById(R.id.question_question);
            // Looks up question_answer in question_item_expan and stores it in the field named
            // questio_answer.
            questio_answer = (TextView) itemView.findViewById(R.id.question_answer);
        }
    }

}
