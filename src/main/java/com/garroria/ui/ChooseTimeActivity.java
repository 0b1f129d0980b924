package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.ArrayWheelAdapter;
import com.garroria.adapter.TimeAdapter;
import com.garroria.adapter.TimeTitleAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.ChooseWeek;
import com.garroria.bean.FloorOrTimeBean;
import com.garroria.bean.TimeBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.pickview.WheelView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Picks the share time of a parking space. Type "1" edits the one day named by the extras name
 * and time; type "2" picks any of the seven days and one time for all of them. The result (request
 * 100 of the share screens) carries start and end ("HH:mm"), type, and for type "2" the days as
 * shareList, Monday first.
 */
@Route(path = "/ui/ChooseTimeActivity")
public class ChooseTimeActivity extends BaseActivity implements Action1<View> {

    TextView choosetimeCancle;
    TextView choosetimeTitle;
    TextView choosetimeSubmit;
    TextView choosetimeWeeknameTv;
    RecyclerView choosetimeWeekRv;
    TextView choosetimeWeektimeTv;
    LinearLayout choosetimeWeekLl;
    RecyclerView choosetimeTimeRv;
    LinearLayout choosetimeTimeLl;
    LinearLayout footerLl;

    /**
     * Hour and minute wheels of the footer. They write into the time row that is chosen.
     */
    WheelView hourWheel;
    WheelView minuteWheel;

    private String type;
    private final ArrayList<ChooseWeek> shareList = new ArrayList<>();
    private final ArrayList<TimeBean> timeList = new ArrayList<>();
    private final ArrayList<FloorOrTimeBean> hourItems = new ArrayList<>();
    private final ArrayList<FloorOrTimeBean> minuteItems = new ArrayList<>();
    private TimeTitleAdapter weekAdapter;
    private TimeAdapter timeAdapter;
    /**
     * Row of timeList the wheels write into: 0 start, 1 end.
     */
    private int timePosition;

    @Override
    protected int initRootView() {
        return R.layout.activity_choosetime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Runs after the views are bound: fills the day part for the type and the two time rows.
     */
    @Override
    protected void initData() {
        hourWheel = findViewById(R.id.options1);
        minuteWheel = findViewById(R.id.options2);
        type = getIntent().getStringExtra("type");
        String start = "00:00";
        String end = "24:00";
        if ("1".equals(type)) {
            choosetimeWeekLl.setVisibility(View.VISIBLE);
            choosetimeWeekRv.setVisibility(View.GONE);
            choosetimeWeeknameTv.setText(getIntent().getStringExtra("name"));
            String time = getIntent().getStringExtra("time");
            choosetimeWeektimeTv.setText(time);
            // A day's time reads "08:00-18:00"; only a single range is taken over.
            if (!TextUtils.isEmpty(time) && time.length() == 11 && time.charAt(5) == '-') {
                start = time.substring(0, 5);
                end = time.substring(6);
            }
        } else {
            choosetimeWeekLl.setVisibility(View.GONE);
            choosetimeWeekRv.setVisibility(View.VISIBLE);
            String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (String name : names) {
                shareList.add(new ChooseWeek(name, false, start + "-" + end));
            }
            weekAdapter = new TimeTitleAdapter(shareList, this);
            choosetimeWeekRv.setLayoutManager(new GridLayoutManager(this, 7));
            choosetimeWeekRv.setAdapter(weekAdapter);
            weekAdapter.setOnItemClickListener((adapter, view, position) -> {
                shareList.get(position).setChoose(!shareList.get(position).isChoose());
                weekAdapter.updateDatas(shareList);
            });
        }

        timeList.add(new TimeBean("开始时间", start));
        timeList.add(new TimeBean("结束时间", end));
        timeList.get(0).isChoose = true;
        timeAdapter = new TimeAdapter(timeList, this);
        choosetimeTimeRv.setLayoutManager(new LinearLayoutManager(this));
        choosetimeTimeRv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickListener((adapter, view, position) -> chooseTimeRow(position));

        for (int h = 0; h <= 24; h++) {
            hourItems.add(new FloorOrTimeBean(h + "时", h < 10 ? "0" + h : "" + h));
        }
        for (int m = 0; m < 60; m++) {
            minuteItems.add(new FloorOrTimeBean(m + "分", m < 10 ? "0" + m : "" + m));
        }
        hourWheel.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(hourItems, 3));
        hourWheel.setCyclic(false);
        minuteWheel.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(minuteItems, 3));
        minuteWheel.setCyclic(false);
        hourWheel.setOnItemSelectedListener(index -> writeWheelTime());
        minuteWheel.setOnItemSelectedListener(index -> writeWheelTime());
        chooseTimeRow(0);
    }

    /**
     * Marks the row as the one being edited and turns the wheels to its time.
     */
    private void chooseTimeRow(int position) {
        timePosition = position;
        for (int i = 0; i < timeList.size(); i++) {
            timeList.get(i).isChoose = i == position;
        }
        String time = timeList.get(position).getTime();
        hourWheel.setCurrentItem(Integer.parseInt(time.substring(0, 2)));
        minuteWheel.setCurrentItem(Integer.parseInt(time.substring(3, 5)));
        timeAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the wheels' "HH:mm" into the chosen row. 24 o'clock has no minutes.
     */
    private void writeWheelTime() {
        String hour = hourItems.get(hourWheel.getCurrentItem()).getType();
        String minute = "24".equals(hour) ? "00" : minuteItems.get(minuteWheel.getCurrentItem()).getType();
        timeList.get(timePosition).setTime(hour + ":" + minute);
        timeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        RxViewHelper.clicks(this, choosetimeCancle, choosetimeSubmit);
    }

    @Override
    public void call(View view) {
        if (view == choosetimeCancle) {
            finish();
        } else if (view == choosetimeSubmit) {
            String start = timeList.get(0).getTime();
            String end = timeList.get(1).getTime();
            boolean chosen = false;
            for (ChooseWeek week : shareList) {
                chosen |= week.isChoose();
            }
            // "HH:mm" texts compare in time order.
            if (start.compareTo(end) >= 0) {
                Loading.showMessage(mActivity, "结束时间必须晚于开始时间");
            } else if (!"1".equals(type) && !chosen) {
                Loading.showMessage(mActivity, "请选择共享日期");
            } else {
                Intent intent = new Intent();
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("type", type);
                intent.putExtra("shareList", shareList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
