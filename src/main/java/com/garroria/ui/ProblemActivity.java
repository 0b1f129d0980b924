/*
 * Shows a list of question entries loaded from the question.json asset in a vertical RecyclerView
 * under a fixed title. onCreate binds the annotated fields with ButterKnife after the base class
 * setup; initView sets the title, initData builds the list and adapter, and initListener routes
 * back-button clicks into call, which hands them to the shared OnClick handler. getJson reads an
 * asset file into one string and returns an empty string when reading fails.
 */
package com.garroria.ui;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.QuestionAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.QuestionBean;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Registers this activity under the router path /ui/ProblemActivity so it can be opened by path.
 */
@Route(path = "/ui/ProblemActivity")
public class ProblemActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.user_recy)
    RecyclerView userRecy;
    /**
     * Backs the adapter; initRecy clears it before refilling, so repeated calls do not duplicate
     * entries.
     */
    private List<QuestionBean> questionBeanList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_user;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        initRecy();
    }

    private void initRecy() {
        questionBeanList.clear();
        // An unreadable asset gives an empty string from getJson; what jsonToArrayList returns for
        // that is decided in DataUtil, and addAll below needs a list, not null.
        List<QuestionBean> db = DataUtil.jsonToArrayList(getJson("question.json"), QuestionBean.class);
        questionBeanList.addAll(db);
        userRecy.setLayoutManager(new LinearLayoutManager(this));
        QuestionAdapter questionAdapter = new QuestionAdapter(questionBeanList, mActivity);
        userRecy.setAdapter(questionAdapter);
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, commonBack);
    }

    @Override
    protected void initView() {
        // Reassigns three of the views by direct lookup in the current layout, so these fields
        // hold views even without the ButterKnife binding.
        commonBack = (ImageView) findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);
        userRecy = (RecyclerView) findViewById(R.id.user_recy);
        commonTitle.setText("常见问题");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds views in this activity's window, so the content layout must already be
        // set when this line runs.
        ButterKnife.bind(this);
    }

    /**
     * Reads the named asset as text one line at a time, joining lines with no separator, then
     * trims the ends; for example the lines "[" and " {"id":1} ]" become "[ {"id":1} ]". JSON
     * survives the dropped line breaks because they can only be whitespace between tokens.
     */
    public String getJson(String file) {
        StringBuilder stringBuilder = new StringBuilder();//接受json数据对象
        //获取assets资源管理器
        AssetManager assetManager = getAssets();
        try {
            //通过管理器打开文件并读取
            InputStreamReader isr = new InputStreamReader(assetManager.open(file));
            BufferedReader bf = new BufferedReader(isr);
            while (true) {
                String line = bf.readLine();
                if (line == null)
                    break;
                stringBuilder.append(line);
            }
            bf.close();
            isr.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Any partial text read before the failure is thrown away, so callers get either the
            // whole file or an empty string.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view, mActivity);
    }
}
