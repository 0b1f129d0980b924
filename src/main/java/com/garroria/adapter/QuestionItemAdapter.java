/*
 * Binds each question entry to an item_questionitem row showing its question and answer text; the
 * list itself is held by BaseQuickAdapter.
 */
package com.garroria.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.QuestionBean;

import java.util.List;

public class QuestionItemAdapter extends BaseQuickAdapter<QuestionBean.QuestionListBean, BaseViewHolder> {

    public QuestionItemAdapter(@Nullable List<QuestionBean.QuestionListBean> data) {
        super(R.layout.item_questionitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.QuestionListBean item) {
        helper.setText(R.id.question_question, item.getQuestion());
        helper.setText(R.id.question_answer, item.getAnswer());
    }
}
