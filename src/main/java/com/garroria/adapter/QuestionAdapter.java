/*
 * Binds help sections to rows of item_question_group. Each bind sets the row's title and fills the
 * row's inner RecyclerView with a vertical QuestionItemAdapter list made from that section's
 * questions.
 */
package com.garroria.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.QuestionBean;

import java.util.List;

/**
 * The help page's sections: each row shows a section title over the section's questions and
 * answers (a QuestionItemAdapter list).
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    private final Activity activity;

    public QuestionAdapter(@Nullable List<QuestionBean> data, Activity activity) {
        super(R.layout.item_question_group, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.question_group_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.question_group_rv);
        // A fresh layout manager and adapter are set on every bind, so a recycled row shows only
        // its new section's questions.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // With nested scrolling off, the inner list moves with the outer list instead of taking
        // the scroll gesture itself.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new QuestionItemAdapter(item.getQuestionList()));
    }
}
