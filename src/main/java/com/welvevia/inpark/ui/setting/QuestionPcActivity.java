/*
 * Shows one explanatory picture in a zoomable PhotoView, picked by the integer "type" extra that
 * FAQuestionActivity sets to the tapped row. The same index picks the title bar text from
 * dataList, so the titles and the picture cases must stay in the same order: index 2, for example,
 * gives the beizhan_flow picture and the third title. The back chevron closes the screen.
 */
package com.welvevia.inpark.ui.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * 问题说明(停车流程等)
 */
public class QuestionPcActivity extends BaseActivity {

    @BindView(R.id.photo_view) PhotoView photoView;

    /**
     * Read from the intent in onCreate; it is -1 when the extra is absent.
     */
    private int type;

    /**
     * Eight titles indexed by type, in the same order as the picture cases in initView.
     */
    private String[] dataList = new String[]{"停车流程", "车位共享流程", "车位被占/车位切换", "信用管理说明", "身份认证说明", "举报说明", "计价/提现规则", "优惠券说明"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",-1);
        setContentView(R.layout.activity_question_pc);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding must follow setContentView, since photo_view is looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void reLoad() {

    }

    private void initView() {

        // A type outside 0 to 7 matches no case, so the view is left without a picture.
        switch (type){
            case 0:
                photoView.setImageResource(R.drawable.parking_flow);
                break;
            case 1:
                photoView.setImageResource(R.drawable.share_flow);
                break;
            case 2:
                photoView.setImageResource(R.drawable.beizhan_flow);
                break;
            case 3:
                photoView.setImageResource(R.drawable.credit_flow);
                break;
            case 4:
                photoView.setImageResource(R.drawable.identity_flow);
                break;
            case 5:
                photoView.setImageResource(R.drawable.jubao_flow);
                break;
            case 6:
                photoView.setImageResource(R.drawable.jijia_flow);
                break;
            case 7:
                photoView.setImageResource(R.drawable.coupon_flow);
                break;
        }
    }

    @Override
    protected View getTopBar() {
        return new T_Style_1_Factory.Builder(this)
                .setCenterString(dataList[type])
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("")
                .setCallBack(new Style_1_Callback() {

                    @Override
                    public void leftClick() {
                        finish();
                    }
                }
                )
                .build()
                .getTitleView();
    }

}
