/*
 * Shows a date picker with year, month and day wheels, limited to the last ten years up to today,
 * and returns the choice to the caller as result extras. loadYearMonthDay fills the shared option
 * lists using today's bounds. getWheelText attaches those lists to the wheels and installs
 * listeners that rebuild the month and day lists when the year or month changes, then rewrite the
 * visible date texts. Two tabs switch between a single-month mode and a start/end range mode; in
 * range mode isStartTime picks which of the two texts the wheels write. The confirm button sends
 * startTime and endTime extras with RESULT_OK and finishes.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.ArrayWheelAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.FloorOrTimeBean;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.pickview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * Registered under this ARouter path so other screens can open it by path; it implements
 * Action1<View> so that it can be its own click handler in initListener.
 */
@Route(path = "/ui/ChooseOrderTimeActivity")
public class ChooseOrderTimeActivity extends BaseActivity implements Action1<View> {

    /**
     * true:被选中月
     * false：被选中时间段
     */
    private boolean left = true;
    /**
     * Year options: each bean holds display text ending in 年 and the plain year as its type, which
     * the listeners parse back into an int.
     */
    private ArrayList<FloorOrTimeBean> mOptions1Items;
    /**
     * Month options with two-digit type strings, holding months up to the current one when the
     * current year is chosen and 1 to 12 otherwise.
     */
    private ArrayList<FloorOrTimeBean> mOptions2Items;
    /**
     * Day options, cleared and refilled in place whenever the year or month changes; after each
     * change the wheel's adapter is recreated.
     */
    private ArrayList<FloorOrTimeBean> mOptions3Items;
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
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.tv_tab_pk1)
    TextView tvTabPk1;
    @BindView(R.id.tv_tab_pk2)
    TextView tvTabPk2;
    @BindView(R.id.input_date_month)
    TextView inputDateMonth;
    @BindView(R.id.input_date_start)
    TextView inputDateStart;
    @BindView(R.id.input_date_end)
    TextView inputDateEnd;
    @BindView(R.id.input_date_ll)
    LinearLayout inputDateLl;
    @BindView(R.id.options1)
    WheelView options1;
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.options3)
    WheelView options3;

    @Override
    protected int initRootView() {
        return R.layout.activity_chooseordertime;
    }

    /**
     * Today's year, month and day, read once in loadYearMonthDay; month is 1-based because
     * Calendar.MONTH counts from 0. These values bound every list and calDays.
     */
    private int year;
    private int month;
    private int day;
    /**
     * In range mode this decides which text, start or end, the wheel listeners overwrite; tapping
     * either text in call toggles it.
     */
    private boolean isStartTime = true;//true:开始时间

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // loadYearMonthDay has to run first, because getWheelText reads the sizes of the lists and
        // they are null until it creates them.
        loadYearMonthDay();
        getWheelText();
    }

    /**
     * 滚轮文字
     */
    private void getWheelText() {

        options1.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions1Items, 3));// 设置显示数据
        // Starting each wheel at its last entry shows today (current year, current month, today's
        // day), because each list ends there.
        options1.setCurrentItem(mOptions1Items.size() - 1);// 初始化时显示的数据
        options1.setCyclic(false);//是否可循环滑动

        options2.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions2Items, 3));// 设置显示数据
        options2.setCurrentItem(mOptions2Items.size() - 1);// 初始化时显示的数据
        options2.setCyclic(false);//是否可循环滑动

        options3.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions3Items, 3));// 设置显示数据
        options3.setCurrentItem(mOptions3Items.size() - 1);// 初始化时显示的数据
        options3.setCyclic(false);//是否可循环滑动

        // Year change: when moving into the current year, the month is clamped to today's month.
        // The day list is rebuilt for that month, the month list is trimmed or widened, and the
        // texts are rewritten. Example with current month 5 and today's day 20: moving from an
        // earlier year with month 12 selected clamps the month to 5, gives 20 days, and the month
        // wheel index 11 is reset to 4.
        options1.setOnItemSelectedListener(index -> {

            int chooseOptions1Data = Integer.parseInt(mOptions1Items.get(index).getType());
            int chooseOptions2Data = Integer.parseInt(mOptions2Items.get(options2.getCurrentItem()).getType());
            if (chooseOptions1Data == year && chooseOptions2Data > month) {
                chooseOptions2Data = month;
            }

            // The day list is rebuilt with the month the cut-down month list will keep selected,
            // before the month list is cut down for the new year.
            int count = calDays(chooseOptions1Data, chooseOptions2Data);
            mOptions3Items.clear();
            for (int x = 1; x <= count; x++) {
                if (x < 10) {
                    mOptions3Items.add(new FloorOrTimeBean(x + "日", "0" + x));
                } else {
                    mOptions3Items.add(new FloorOrTimeBean(x + "日", x + ""));
                }
            }
            // Recreating the adapter is how the wheel picks up the changed list; the index is
            // clamped afterwards because the old index may point past a shorter list.
            options3.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions3Items, 3));// 设置显示数据
            // For example, with day 31 selected, a 30-day month gives index 30 against a last
            // index of 29, so the wheel moves to day 30.
            if (options3.getCurrentItem() > mOptions3Items.size() - 1) {
                options3.setCurrentItem(mOptions3Items.size() - 1);//重置到最后
            }


            mOptions2Items.clear();
            //大于当前年限最大月份month
            if (chooseOptions1Data == year) {
                for (int y = 1; y <= month; y++) {
                    if (y < 10) {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                    } else {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                    }
                }
            } else {
                for (int y = 1; y <= 12; y++) {
                    if (y < 10) {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                    } else {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                    }
                }
            }

            options2.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions2Items, 3));// 设置显示数据
            // An index that still fits is left alone, so the same month stays selected when moving
            // to an earlier year, where all twelve months exist.
            if (options2.getCurrentItem() > mOptions2Items.size() - 1) {
                options2.setCurrentItem(mOptions2Items.size() - 1);//重置到最后
            }

            // This is read after the clamp above, so the index lies inside the rebuilt day list.
            int myOptions3 = Integer.parseInt(mOptions3Items.get(options3.getCurrentItem()).getType());
            // Texts take the forms year-MM and year-MM-DD, with a leading zero for a month or day
            // below 10.
            inputDateMonth.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data));
            if (isStartTime) {
                inputDateStart.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (myOptions3 < 10 ? "0" + myOptions3 : myOptions3));
            } else {
                inputDateEnd.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (myOptions3 < 10 ? "0" + myOptions3 : myOptions3));
            }
        });

        // Month change: the year wheel is read as it is, the day list is rebuilt for the new
        // month, and the day index is clamped into it. The month list is not rebuilt here, because
        // only the year listener changes its bounds.
        options2.setOnItemSelectedListener(index -> {
            int chooseOptions1Data = Integer.parseInt(mOptions1Items.get(options1.getCurrentItem()).getType());
            int chooseOptions2Data = Integer.parseInt(mOptions2Items.get(index).getType());

            // For the current year and month, calDays returns today's day, so later days are never
            // offered.
            int count = calDays(chooseOptions1Data, chooseOptions2Data);

            mOptions3Items.clear();
            for (int x = 1; x <= count; x++) {
                if (x < 10) {
                    mOptions3Items.add(new FloorOrTimeBean(x + "日", "0" + x));
                } else {
                    mOptions3Items.add(new FloorOrTimeBean(x + "日", x + ""));
                }
            }

            options3.setAdapter(new ArrayWheelAdapter<FloorOrTimeBean>(mOptions3Items, 4));// 设置显示数据
            // The clamped index is kept in a local so the day read below uses the value just set.
            int myOptions3Index = options3.getCurrentItem();
            if (myOptions3Index > mOptions3Items.size() - 1) {
                myOptions3Index = mOptions3Items.size() - 1;
                options3.setCurrentItem(mOptions3Items.size() - 1);//重置到最后
            }

            int chooseOptions3Data = Integer.parseInt(mOptions3Items.get(myOptions3Index).getType());
            inputDateMonth.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data));
            if (isStartTime) {
                inputDateStart.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (chooseOptions3Data < 10 ? "0" + chooseOptions3Data : chooseOptions3Data));
            } else {
                inputDateEnd.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (chooseOptions3Data < 10 ? "0" + chooseOptions3Data : chooseOptions3Data));
            }
        });

        // Day change: clamps both the month and day indices before reading them, because a shorter
        // rebuilt list can leave either wheel past its end. It then writes the same texts as the
        // other listeners.
        options3.setOnItemSelectedListener(index -> {

            int chooseOptions1Data = Integer.parseInt(mOptions1Items.get(options1.getCurrentItem()).getType());
            if (options2.getCurrentItem() > mOptions2Items.size() - 1) {
                options2.setCurrentItem(mOptions2Items.size() - 1);//重置到最后
            }

            if (options3.getCurrentItem() > mOptions3Items.size() - 1) {
                options3.setCurrentItem(mOptions3Items.size() - 1);//重置到最后
            }
            int chooseOptions2Data = Integer.parseInt(mOptions2Items.get(options2.getCurrentItem()).getType());
            int chooseOptions3Data = Integer.parseInt(mOptions3Items.get(options3.getCurrentItem()).getType());

            inputDateMonth.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data));
            if (isStartTime) {
                inputDateStart.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (chooseOptions3Data < 10 ? "0" + chooseOptions3Data : chooseOptions3Data));
            } else {
                inputDateEnd.setText(chooseOptions1Data + "-" + (chooseOptions2Data < 10 ? "0" + chooseOptions2Data : chooseOptions2Data) + "-" + (chooseOptions3Data < 10 ? "0" + chooseOptions3Data : chooseOptions3Data));
            }
        });

        // Only the month and start texts are seeded with today; the end text is first written by a
        // wheel listener after end mode is chosen.
        inputDateMonth.setText(year + "-" + (month < 10 ? "0" + month : month));
        inputDateStart.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
    }

    @Override
    protected void initListener() {
        // Passes this activity as the handler for six views, which call tells apart by identity.
        RxViewHelper.clicks(this, commonLeftTv, commonRightTv, tvTabPk1, tvTabPk2, inputDateStart, inputDateEnd);
    }

    @Override
    protected void initView() {
        // The left text replaces the hidden back icon and closes the screen; the right text is the
        // confirm button.
        commonTitle.setText("选择时间");
        commonBack.setVisibility(View.GONE);
        commonLeftTv.setVisibility(View.VISIBLE);
        commonRightTv.setVisibility(View.VISIBLE);
        commonLine.setVisibility(View.VISIBLE);

        commonRightTv.setText("确定");
        commonRightTv.setTextColor(getResources().getColor(R.color.app_base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; they stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * 加载年月日格放到对应数组中
     */
    private void loadYearMonthDay() {

        /**
         * 选项一
         */
        mOptions1Items = new ArrayList<>();
        /**
         * 选项二
         */
        mOptions2Items = new ArrayList<>();

        /**
         * 选项三
         */
        mOptions3Items = new ArrayList<>();

        // Read only here, so every bound in this screen is fixed when the lists are built.
        Calendar date = Calendar.getInstance();
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DATE);

        // Years run from ten before the current year up to it: eleven entries, oldest first.
        int maxYear = year - 10;
        for (int x = maxYear; x <= year; x++) {
            mOptions1Items.add(new FloorOrTimeBean(x + "年", x + ""));
            // Month and day lists are built only for the current year, covering months up to
            // today's and days up to today, which matches the wheels' starting positions at the
            // list ends.
            if (x == year) {//选择今年的月
                for (int y = 1; y <= month; y++) {//当前月
                    if (y < 10) {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                    } else {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                    }

                    if (y == month) {//选择本月的天
                        for (int z = 1; z <= day; z++) {//当前天
                            if (z < 10) {
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", "0" + z));
                            } else {
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", z + ""));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 传入年、月，返回该月可选天数（当前月只到今天）
     *
     * @param year
     * @param month
     * @return
     */
    public int calDays(int year, int month) {
        // Leap year here means divisible by 4 and not by 100; months 4, 6, 9 and 11, which are not
        // listed below, keep the default of 30.
        boolean leayyear = year % 4 == 0 && year % 100 != 0;
        int days = 30;
        // Both year and month must match today's, so the same month number in an earlier year
        // still gets its full length.
        if (year == this.year && month == this.month) {
            days = day;
        } else {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    days = 31;
                    break;
                case 2:
                    days = leayyear ? 29 : 28;
                    break;
            }
        }
        return days;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void call(View view) {
        // Cancel: closes without calling setResult, so the caller receives RESULT_CANCELED.
        if (view == commonLeftTv) {
            finish();
        } else if (view == commonRightTv) {
            Intent mIntent = new Intent();
            // Month mode sends only the year-MM text as startTime, with an empty endTime.
            if (left) {
                String mSend = inputDateMonth.getText().toString();
                /* 发送数据 */
                mIntent.putExtra("startTime", mSend);
                mIntent.putExtra("endTime", "");
            } else {
                // Range mode sends both texts; endTime becomes an empty string if the end text was
                // never filled.
                String startTime = inputDateStart.getText().toString();
                String endTime = inputDateEnd.getText().toString();
                /* 发送数据 */
                mIntent.putExtra("startTime", startTime);
                if (!TextUtils.isEmpty(endTime)) {
                    mIntent.putExtra("endTime", endTime);
                } else {
                    mIntent.putExtra("endTime", "");
                }
            }
            // 第一个参数: 指定为- 1或者0
            // 第二个参数: 把你的意图传过去
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        } else if (view == tvTabPk1) {
            // Switches to month mode by hiding the range row and the day wheel, so only a year and
            // month can be picked; the guard skips the work when this tab is already active.
            if (!left) {
                left = true;
                tvTabPk1.setTextColor(Color.WHITE);
                tvTabPk2.setTextColor(getResources().getColor(R.color.home_tv_3color));
                tvTabPk1.setBackgroundResource(R.mipmap.parklot_free);
                tvTabPk2.setBackground(null);
                inputDateLl.setVisibility(View.GONE);
                inputDateMonth.setVisibility(View.VISIBLE);
                options3.setVisibility(View.GONE);
            }
        } else if (view == tvTabPk2) {
            // Switches to range mode by showing the start/end row and the day wheel and hiding the
            // month text.
            if (left) {
                left = false;
                tvTabPk2.setTextColor(Color.WHITE);
                tvTabPk1.setTextColor(getResources().getColor(R.color.home_tv_3color));
                tvTabPk2.setBackgroundResource(R.mipmap.parklot_free);
                tvTabPk1.setBackground(null);
                inputDateLl.setVisibility(View.VISIBLE);
                inputDateMonth.setVisibility(View.GONE);
                options3.setVisibility(View.VISIBLE);
            }
        } else if (view == inputDateStart) {
            // The highlighted text gets app_base color with the sing_line_bottom background, and
            // the other gets main_title_tv with sing_line_bottom2. The wheels are not moved to the
            // tapped text's date.
            if (!isStartTime) {
                isStartTime = true;
                inputDateStart.setTextColor(ContextCompat.getColor(mActivity, R.color.app_base));
                inputDateStart.setBackgroundResource(R.drawable.sing_line_bottom);
                inputDateEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.main_title_tv));
                inputDateEnd.setBackgroundResource(R.drawable.sing_line_bottom2);
            }
        } else if (view == inputDateEnd) {
            if (isStartTime) {
                isStartTime = false;
                inputDateStart.setTextColor(ContextCompat.getColor(mActivity, R.color.main_title_tv));
                inputDateStart.setBackgroundResource(R.drawable.sing_line_bottom2);
                inputDateEnd.setTextColor(ContextCompat.getColor(mActivity, R.color.app_base));
                inputDateEnd.setBackgroundResource(R.drawable.sing_line_bottom);
            }
        }
    }
}
