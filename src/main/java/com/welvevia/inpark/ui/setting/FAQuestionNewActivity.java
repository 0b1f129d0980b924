/*
 * Reads the asset question.json into one string, turns it into a list of QuestionBean through
 * InparkUtils, and hands that list to a QuestionNewAdapter on a vertical RecyclerView. The parse
 * runs in onCreate before initView, because the adapter is built with the list field. The screen
 * has no network step, so it goes straight to the content state and reLoad does nothing.
 */
package com.welvevia.inpark.ui.setting;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.QuestionNewAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.QuestionBean;
import com.welvevia.inpark.utils.InparkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 常见问题
 */
public class FAQuestionNewActivity extends BaseActivity {

    /**
     * Filled once in onCreate from the asset, then only read by initView when the adapter is made.
     */
    private List<QuestionBean> questionBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faquestion_new);
        setViewType(StateViews.TYPE_CONTENT);

        // Must run before initView, or the adapter would be given a list that is still null.
        String json = getJson("question.json");
        questionBeanList = InparkUtils.jsonToArrayList(json, QuestionBean.class);
        initView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * Joins the lines with nothing between them, so line breaks are dropped: an asset spread over
     * three lines comes back as a single line of text.
     */
    public String getJson(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = getAssets();
        try{
            BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            String next = "";
            while((next = br.readLine()) != null){
                sb.append(next);
            }
        }catch (IOException e){
            e.printStackTrace();
            sb.delete(0,sb.length());
        }
        // Trim removes whitespace left at the start of the first line or the end of the last one.
        return sb.toString().trim();
    }


    private void initView() {

        RecyclerView question_rv = (RecyclerView) findViewById(R.id.question_rv_new);
        question_rv.setLayoutManager(new LinearLayoutManager(this));
        QuestionNewAdapter questionAdapter = new QuestionNewAdapter(this,questionBeanList);
        question_rv.setAdapter(questionAdapter);

    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString("常见问题")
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
