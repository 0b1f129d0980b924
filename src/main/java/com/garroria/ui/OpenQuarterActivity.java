/*
 * Shows one quarter's details from a NearQuarterBean.DataBean passed in the launching intent, and
 * sends the user to other screens when they tap. getIntentValue reads the bean under "CARINFO",
 * then fills the title, the owner count and the search count, and shows the right-hand title text.
 * The quarter's id is kept in nearInfo, and call(View) adds it as "lotId" to the Bundle of every
 * screen it opens. RxViewHelper routes clicks on six views to call(View).
 */
package com.garroria.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.bean.NearQuarterBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Route(path = "/ui/OpenQuarterActivity")
public class OpenQuarterActivity extends BaseActivity implements Action1<View> {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;

    @BindView(R.id.openquarter_browse)
    TextView openquarterBrowse;
    @BindView(R.id.openquarter_hint1)
    TextView openquarterHint1;
    @BindView(R.id.openquarter_carnum)
    TextView openquarterCarnum;
    @BindView(R.id.openquarter_hint2)
    TextView openquarterHint2;
    @BindView(R.id.openquarter_stop)
    LinearLayout openquarterStop;
    @BindView(R.id.openquarter_car)
    LinearLayout openquarterCar;
    @BindView(R.id.openquarter_porperty)
    LinearLayout openquarterPorperty;
    @BindView(R.id.openquarter_karma)
    LinearLayout openquarterKarma;
    @BindView(R.id.activity_apply_plot)
    LinearLayout activityApplyPlot;
    /**
     * Set once in getIntentValue; call and jumpToKra read its id on every tap after that.
     */
    private NearQuarterBean.DataBean nearInfo;

    List<View> viewList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_openquarter;
    }


    @Override
    protected void initTitle() {

    }


    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        getIntentValue();
    }

    private void getIntentValue() {
        // The extra must be present and of this type, because the lines that follow dereference it
        // straight away.
        nearInfo = (NearQuarterBean.DataBean)getIntent().getSerializableExtra("CARINFO");
        commonTitle.setText(nearInfo.getName());
        // Concatenating with "" turns the value into a String whatever its type, so the
        // CharSequence overload of setText is used and not the int overload, which takes a
        // resource id.
        openquarterCarnum.setText(""+nearInfo.getOwnerCount());
        openquarterBrowse.setText(""+nearInfo.getSearchCount());
        commonRightTv.setText("共享说明");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
        commonRightTv.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initListener() {
        // Only these six views report taps; the hint texts, the divider line and the right-hand
        // icon have no handler.
        RxViewHelper.clicks(this,commonBack, commonRightTv, openquarterStop, openquarterCar, openquarterPorperty, openquarterKarma);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through
        // OpenQuarterActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    /**
     * The type is stored as a String, so jumpToKra(5) puts "5", and the request code is 0.
     */
    private void jumpToKra(int type){
        Bundle bundle = new Bundle();
        bundle.putString("type", type + "");
        bundle.putString("lotId", ""+nearInfo.getId());
        Loading.jumpActivity("/ui/KarmaActivity", bundle, 0, mActivity);
    }

    @Override
    public void call(View view) {
        // Built before the branch so that every target screen gets "lotId"; the back branch
        // ignores the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("lotId",""+nearInfo.getId());
        if (view == commonBack) {
            finish();
        } else if (view == commonRightTv) {
            // This "type" is stored as an int (3), whereas jumpToKra stores it as a String.
            bundle.putInt("type", 3);
            bundle.putString("title", "共享说明");
            ARouter.getInstance().build("/ui/WebViewActivity").with(bundle).greenChannel().navigation();
        }else if(view == openquarterStop){
            Loading.jumpActivity("/ui/StopCarActivity",bundle,0,mActivity);
        }else if (view == openquarterCar) {
            // Passes 100 as the request code, where the other jumps pass 0.
            Loading.jumpActivity("/ui/HaveCarActivity",bundle,100,mActivity);
        }else if (view == openquarterPorperty) {
            jumpToKra(5);
        } else if (view == openquarterKarma) {
            jumpToKra(6);
        }
    }
}
