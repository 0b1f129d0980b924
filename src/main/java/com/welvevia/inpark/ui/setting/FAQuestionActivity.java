/*
 * Shows a vertical list of question entries and, when one is tapped, opens QuestionPcActivity with
 * the tapped position as the "type" extra, which there picks both the picture and the title to
 * show. The screen loads nothing from the network, so it goes straight to the content state, and
 * its title bar has a back chevron that closes it.
 */
package com.welvevia.inpark.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.QuestionAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

/**
 * 常见问题png
 */

public class FAQuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faquestion);
        // Nothing is fetched here, so the content view is shown at once and reLoad below has no
        // work to do.
        setViewType(StateViews.TYPE_CONTENT);

        initView();
    }

    @Override
    protected void reLoad() {

    }

    private void initView() {

        RecyclerView question_rv = (RecyclerView) findViewById(R.id.question_rv);
        question_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter builds its own rows from the context alone; no list is passed in from this
        // screen.
        QuestionAdapter questionAdapter = new QuestionAdapter(this);
        question_rv.setAdapter(questionAdapter);

        // The row position goes on unchanged as "type": row 0 opens the first picture in
        // QuestionPcActivity and row 7 the eighth, so the adapter's row order must match the order
        // of the cases there.
        questionAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {

            @Override
            public void OnItemClickListener(int position, View view) {
                Intent iiProblem = new Intent(FAQuestionActivity.this, QuestionPcActivity.class);
                iiProblem.putExtra("type", position);
                startActivity(iiProblem);
            }
        });
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("用户指南")
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("")
                .setCallBack(new Style_1_Callback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }
                }
                ).build().getTitleView();
    }

}
