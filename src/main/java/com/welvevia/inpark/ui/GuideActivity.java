package com.welvevia.inpark.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.garroria.adapter.GuidePagerAdapter;
import com.welvevia.inpark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide pages, chosen by the int extra "weclome_type": 1 the feature introduction, 2 the
 * first launch, 3 reporting an occupied space, 4 the first "space occupied" tap, 5 the first visit
 * to a lot with a lock, 6 the occupied-space report screen's help. The button on the last page
 * closes the guide; after the first-launch guide it opens the home screen.
 */
public class GuideActivity extends Activity {

    private static final String[][] PAGES = {
            {},
            {"找车位 · 一键导航到空闲车位", "停车 · 到场自动计时, 离场在线支付", "共享 · 空闲时把车位分享给他人"},
            {"欢迎使用", "附近停车场与空闲车位一目了然", "停车、支付、共享车位, 一个应用全搞定"},
            {"车位被占用时, 拍照并提交举报", "平台核实后会联系占用车辆并给予补偿"},
            {"发现车位被占?", "点击\"车位被占\"提交照片, 我们会尽快处理"},
            {"该停车场配有车位锁", "到达车位后在订单页面降下车位锁即可停车"},
            {"拍摄车位与占用车辆的照片", "填写说明后提交, 处理结果会以消息通知您"},
    };

    private int type;
    private ViewPager pager;
    private TextView enter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        type = getIntent().getIntExtra("weclome_type", 2);
        if (type < 1 || type >= PAGES.length) {
            type = 2;
        }
        pager = (ViewPager) findViewById(R.id.guide_pager);
        enter = (TextView) findViewById(R.id.guide_enter);
        final List<View> pages = new ArrayList<>();
        for (String text : PAGES[type]) {
            TextView page = new TextView(this);
            page.setGravity(Gravity.CENTER);
            page.setTextSize(20);
            page.setPadding(48, 0, 48, 0);
            page.setText(text);
            pages.add(page);
        }
        pager.setAdapter(new GuidePagerAdapter(this, pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnter(position == pages.size() - 1);
            }
        });
        showEnter(pages.size() == 1);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
    }

    private void showEnter(boolean lastPage) {
        enter.setVisibility(lastPage ? View.VISIBLE : View.INVISIBLE);
    }

    private void leave() {
        if (type == 2) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
