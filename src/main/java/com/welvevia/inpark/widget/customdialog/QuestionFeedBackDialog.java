/*
 * A dialog that lists ten fixed feedback choices in a vertical RecyclerView with single selection.
 * initData builds the options, each starting unselected, and attaches the adapter and click
 * handler. Tapping a row clears every selection flag, sets the tapped one and refreshes the whole
 * list. The close icon dismisses the dialog.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.FeedBackAdapter;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * <b>问题Dialog.</b>
 * <p>
 */

public class QuestionFeedBackDialog extends Dialog{

    private Context mContext;
    private RecyclerView feedRecyclerView;
    private FeedBackAdapter feedBackAdapter;
    /**
     * The click handler changes selection flags in this list directly and then asks the adapter to
     * redraw.
     */
    private List<ParkingAnswerBean.DataBean> parkingAnswerBeanList;


    public QuestionFeedBackDialog(Context context) {
        super(context, R.style.qrcode_style);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_feedback);
        initView();
        initData();
    }

    private void initData() {

        parkingAnswerBeanList = new ArrayList<>();
        // Builds ten entries with ids "0" to "9", all sharing the same name and all unselected.
        for (int x = 0; x < 10; x++) {
            ParkingAnswerBean.DataBean dataBean = new ParkingAnswerBean.DataBean();
            dataBean.setIfChoosed(false);
            dataBean.setName("物业真是醉了");
            dataBean.setId("" + x);
            parkingAnswerBeanList.add(dataBean);
        }
        feedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        feedBackAdapter = new FeedBackAdapter(mContext, parkingAnswerBeanList);
        feedRecyclerView.setAdapter(feedBackAdapter);
        /**
         * 选择监听
         */
        feedBackAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                // Clearing every flag first keeps at most one item selected. For example, tapping
                // position 3 after position 7 leaves only item 3 marked.
                for (ParkingAnswerBean.DataBean dataBean : parkingAnswerBeanList) {
                    dataBean.setIfChoosed(false);
                }
                parkingAnswerBeanList.get(position).setIfChoosed(true);
                // A full refresh redraws both the newly selected row and the one that lost its
                // selection.
                feedBackAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Only the close icon is wired here; the text field and commit button are looked up into
     * locals.
     */
    private void initView() {
        feedRecyclerView = (RecyclerView) findViewById(R.id.feedback_rv);
        EditText editText = (EditText) findViewById(R.id.feendback_othersay);
        Button bt_commit = (Button) findViewById(R.id.feedback_bt);
        ImageView close = (ImageView) findViewById(R.id.feedback_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
