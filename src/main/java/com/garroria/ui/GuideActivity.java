package com.garroria.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.GuidePagerAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.SharedUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages. "type" 0 comes from the splash on the first run: the button on the last page
 * stores "ISFIRST" so the guide is not shown again and opens the home screen. Type 1 comes from
 * the version screen: the button only closes the guide.
 */
@Route(path = "/ui/GuideActivity")
public class GuideActivity extends BaseActivity implements GuidePagerAdapter.onViewPagerClicklistener {

    private static final String[] PAGES = {
            "找车位 · 附近停车场与空闲车位一目了然",
            "停车 · 预约车位, 离场在线支付",
            "共享 · 空闲时把车位分享或出租给他人",
    };

    @Autowired(name = "type")
    int type;

    @BindView(R2.id.guide_vp)
    ViewPager guideVp;
    @BindView(R2.id.guide_btn)
    TextView guideBtn;

    private List<View> viewList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        for (String text : PAGES) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(20);
            page.setText(text);
            viewList.add(page);
        }
        guideVp.setAdapter(new GuidePagerAdapter(mActivity, viewList));
    }

    @Override
    protected void initData() {
        // The button shows only on the last page.
        showButton(0);
    }

    @Override
    protected void initListener() {
        guideVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showButton(position);
            }
        });
        guideBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNext();
            }
        });
    }

    private void showButton(int position) {
        guideBtn.setVisibility(position == viewList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    public void goNext() {
        if (type == 0) {
            SharedUtil.putBoolean(mActivity, "ISFIRST", true);
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onViewagerItemCliclListener(int position) {
        // A tap on a page turns to the next one.
        if (position < viewList.size() - 1) {
            guideVp.setCurrentItem(position + 1);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first run Back is consumed like on the splash, so the guide is gone through.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(mActivity, 0, null);
    }
}
