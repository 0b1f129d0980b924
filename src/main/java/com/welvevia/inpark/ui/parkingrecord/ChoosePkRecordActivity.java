/*
 * Shows a year/month/day wheel picker limited to the last ten years up to today, and returns the
 * chosen period to the caller. loadYearMonthDay must run before initData: it reads today's date
 * into year, month and day and fills the three item lists, which initData then hands to the wheels
 * with today preselected. Each wheel's listener rebuilds the lists below it and writes the picked
 * date into inputdateM, plus either inputdateStart or inputdateEnd as chosen by isStartTime.
 * onClick switches between a month tab (left true, day wheel hidden) and a range tab, and the
 * title bar's right button sends the shown text back through setResult.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xunku.base.TitleFactory.T_Style_2_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_2_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.ArrayWheelAdapter;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.FloorOrTimeBean;
import com.welvevia.inpark.interfaces.OnItemSelectedListener;
import com.welvevia.inpark.widget.customview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class ChoosePkRecordActivity extends BaseActivity{

    @BindView(R.id.options1)
    WheelView options1;//年
    @BindView(R.id.options2)
    WheelView options2;
    @BindView(R.id.options3)
    WheelView options3;
    @BindView(R.id.tv_tab_pk1)
    TextView tab1;
    @BindView(R.id.tv_tab_pk2)
    TextView tab2;
    @BindView(R.id.input_date_ll)
    LinearLayout inputDateLL;
    @BindView(R.id.input_date_month)
    TextView inputdateM;
    @BindView(R.id.input_date_start)
    TextView inputdateStart;
    @BindView(R.id.input_date_end)
    TextView inputdateEnd;

    /**
     * Each entry is built from a label with its unit and a digit string that is zero-padded below
     * 10; the listeners parse getType back into an int.
     */
    private ArrayList<FloorOrTimeBean> mOptions1Items;
    private ArrayList<FloorOrTimeBean> mOptions2Items;
    private ArrayList<FloorOrTimeBean> mOptions3Items;

    /**
     * Today's date, with a 1-based month; these values are also the upper bounds, since the
     * current year offers only months up to month and the current month only days up to day.
     */
    private int year;
    private int month;
    private int day;
    /**
     * left true means the month tab, whose result is just yyyy-MM; isStartTime chooses which of
     * the two range fields the wheels write into.
     */
    private boolean left = true;
    private boolean isStartTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pk_record);
        setViewType(StateViews.TYPE_CONTENT);
        // bind must come after setContentView, because it looks the views up in the inflated
        // layout, and before initData, which uses them.
        ButterKnife.bind(this);
        loadYearMonthDay();
        initData();
    }

    private void initData() {
        options1.setAdapter(new ArrayWheelAdapter<>(mOptions1Items, 3));// 设置显示数据
        // Every list ends at today, so selecting the last item starts each wheel on the current
        // year, month and day.
        options1.setCurrentItem(mOptions1Items.size()-1);// 初始化时显示的数据
        options1.setCyclic(false);
        options2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items, 3));// 设置显示数据
        options2.setCurrentItem(mOptions2Items.size()-1);// 初始化时显示的数据
        options2.setCyclic(false);
        options3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items, 3));// 设置显示数据
        options3.setCurrentItem(mOptions3Items.size()-1);// 初始化时显示的数据
        options3.setCyclic(false);

        //滑轮监听事件
        options1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // If the year wheel moves onto the current year while a later month is still
                // selected, months is clamped to the current month; e.g. with month 3 and month 7
                // selected, the days are computed for month 3.
                int years = Integer.parseInt(mOptions1Items.get(index).getType());
                int months = Integer.parseInt(mOptions2Items.get(options2.getCurrentItem()).getType());
                if (years == year && months > month){
                    months = month;
                }
                int days = calDays(years,months);
                // The day list is rebuilt before the month list and uses the clamped months, so
                // its length matches the month that will be shown.
                mOptions3Items.clear();
                for (int x = 1; x <= days; x++) {
                    if(x<10){
                        mOptions3Items.add(new FloorOrTimeBean(x + "日", "0" + x));
                    }else {
                        mOptions3Items.add(new FloorOrTimeBean(x + "日", x + ""));
                    }
                }
                options3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items, 3));// 设置显示数据
                //防止月末至月初时当前天数超过日期选择器的天数，而出现空白值
                if (options3.getCurrentItem()>mOptions3Items.size()-1){
                    options3.setCurrentItem(mOptions3Items.size()-1);
                }

                //刷取月份至当前月份
                mOptions2Items.clear();
                // The current year lists months 1 through month; any earlier year lists all
                // twelve.
                if (years == year){
                    for (int y = 1; y <= month; y++) {
                        if(y<10){
                            mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                        }else {
                            mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                        }
                    }
                }else {
                    for (int y = 1; y <= 12; y++) {
                        if(y<10){
                            mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                        }else {
                            mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                        }
                    }
                }
                options2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items, 3));// 设置显示数据
                //防止月末至月初时当前月份超过日期选择器的月份，而出现空白值
                if (options2.getCurrentItem()>mOptions2Items.size()-1){
                    options2.setCurrentItem(mOptions2Items.size()-1);
                }
                // options3 was already clamped above, so this index lies inside the rebuilt day
                // list.
                int day = Integer.parseInt(mOptions3Items.get(options3.getCurrentItem()).getType());
                inputdateM.setText(years+"-"+(months<10?"0"+months:months));
                // inputdateM always follows the wheels; only the range field chosen by isStartTime
                // is updated.
                if (isStartTime){
                    inputdateStart.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }else {
                    inputdateEnd.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }
            }
        });
        // Moving the month wheel recomputes the day count through calDays; e.g. month 2 of a past
        // year not divisible by 4 gives 28 entries.
        options2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the day list depends on the month, so the year and month lists stay as they
                // are here.
                int years = Integer.parseInt(mOptions1Items.get(options1.getCurrentItem()).getType());
                int months = Integer.parseInt(mOptions2Items.get(index).getType());
                int days = calDays(years,months);
                mOptions3Items.clear();
                for (int x = 1; x <= days; x++) {
                    if(x<10){
                        mOptions3Items.add(new FloorOrTimeBean(x + "日", "0" + x));
                    }else {
                        mOptions3Items.add(new FloorOrTimeBean(x + "日", x + ""));
                    }
                }
                options3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items, 4));// 设置显示数据
                // position is clamped locally as well as on the wheel, and the local value is what
                // the parse below uses.
                int position = options3.getCurrentItem();
                //防止月末至月初时当前天数超过日期选择器的天数，而出现空白值
                if (position>mOptions3Items.size()-1){
                    position = mOptions3Items.size()-1;
                    options3.setCurrentItem(mOptions3Items.size()-1);
                }
                int day = Integer.parseInt(mOptions3Items.get(position).getType());
                inputdateM.setText(years+"-"+(months<10?"0"+months:months));
                if (isStartTime){
                    inputdateStart.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }else {
                    inputdateEnd.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }
            }
        });
        options3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int years = Integer.parseInt(mOptions1Items.get(options1.getCurrentItem()).getType());
                //防止月末至月初时当前月份或当前天数超过日期选择器的月份或天数，而出现空白值
                if (options2.getCurrentItem()>mOptions2Items.size()-1){
                    options2.setCurrentItem(mOptions2Items.size()-1);
                }
                if (options3.getCurrentItem()>mOptions3Items.size()-1){
                    options3.setCurrentItem(mOptions3Items.size()-1);
                }
                int months = Integer.parseInt(mOptions2Items.get(options2.getCurrentItem()).getType());
                int day = Integer.parseInt(mOptions3Items.get(options3.getCurrentItem()).getType());
                inputdateM.setText(years+"-"+(months<10?"0"+months:months));
                if (isStartTime){
                    inputdateStart.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }else {
                    inputdateEnd.setText(years+"-"+(months<10?"0"+months:months)+"-"+(day<10?"0"+day:day));
                }
            }
        });
        // Both fields start on today.
        inputdateM.setText(year+"-"+(month<10?"0"+month:month));
        inputdateStart.setText(year+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day));
        inputdateEnd.setText(year+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day));
    }

    //读取年月日
    private void loadYearMonthDay() {
        mOptions1Items = new ArrayList<>();
        mOptions2Items = new ArrayList<>();
        mOptions3Items = new ArrayList<>();
        // Calendar.MONTH counts from 0, hence the +1; months and days are listed only for the
        // current year and month, so the initial wheels stop at today.
        Calendar date = Calendar.getInstance();
        year = date.get(Calendar.YEAR);
        month = date.get(Calendar.MONTH) + 1;
        day = date.get(Calendar.DAY_OF_MONTH);
        // Eleven years, from ten years back through the current one.
        for (int x = year-10; x <= year; x++) {
            mOptions1Items.add(new FloorOrTimeBean(x + "年", x + ""));
            if (x == year){
                for (int y = 1; y <= month; y++) {
                    if(y<10){
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", "0" + y));
                    }else {
                        mOptions2Items.add(new FloorOrTimeBean(y + "月", y + ""));
                    }
                    if (y == month){
                        for (int z = 1; z <= day; z++) {
                            if(z<10){
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", "0" + z));
                            }else {
                                mOptions3Items.add(new FloorOrTimeBean(z + "日", z + ""));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected View getTopBar() {
        // The left button finishes without setResult, so the caller gets RESULT_CANCELED; the
        // right button returns startTime and endTime.
        return new T_Style_2_Factory.Builder(this).setCenterString("选择时间")
                .setRightString("完成")
                .setRightTvColor(ContextCompat.getColor(this, R.color.app_base_color))
                .setCallBack(new Style_2_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }

                    @Override
                    public void rightClick(View view) {
                        Intent intent = new Intent();
                        // The month tab returns the yyyy-MM text as startTime with an empty
                        // endTime; the range tab returns both yyyy-MM-dd fields as shown.
                        if (left){
                            intent.putExtra("startTime",inputdateM.getText().toString());
                            intent.putExtra("endTime","");
                        }else {
                            intent.putExtra("startTime",inputdateStart.getText().toString());
                            intent.putExtra("endTime",inputdateEnd.getText().toString());
                        }
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    @OnClick({R.id.tv_tab_pk1, R.id.tv_tab_pk2,R.id.input_date_start,R.id.input_date_end})
    public void onClick(View view) {
        // Each case acts only on a change of state, so tapping the tab or field that is already
        // selected does nothing.
        switch (view.getId()) {
            case R.id.tv_tab_pk1:
                if (!left){
                    left = true;
                    tab1.setTextColor(0XFFFFFFFF);
                    tab2.setTextColor(0XFF000000);
                    tab1.setBackground(getResources().getDrawable(R.drawable.parking_shape_unclick));
                    tab2.setBackground(null);
                    inputDateLL.setVisibility(View.GONE);
                    inputdateM.setVisibility(View.VISIBLE);
                    // Hiding the day wheel leaves its list and listeners in place; the month tab's
                    // result reads only inputdateM.
                    options3.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_tab_pk2:
                if (left){
                    left = false;
                    tab2.setTextColor(0XFFFFFFFF);
                    tab1.setTextColor(0XFF000000);
                    tab2.setBackground(getResources().getDrawable(R.drawable.parking_shape_unclick));
                    tab1.setBackground(null);
                    inputDateLL.setVisibility(View.VISIBLE);
                    inputdateM.setVisibility(View.GONE);
                    options3.setVisibility(View.VISIBLE);
                }
                break;
            // Swaps the text colour and underline drawable between the two fields to show which
            // one the wheels now fill.
            case R.id.input_date_start:
                if (!isStartTime){
                    isStartTime = true;
                    inputdateStart.setTextColor(ContextCompat.getColor(this,R.color.app_base_color));
                    inputdateStart.setBackgroundResource(R.drawable.sing_line_bottom);
                    inputdateEnd.setTextColor(ContextCompat.getColor(this,R.color.main_title_tv));
                    inputdateEnd.setBackgroundResource(R.drawable.sing_line_bottom2);
                }
                break;
            case R.id.input_date_end:
                if (isStartTime){
                    isStartTime = false;
                    inputdateStart.setTextColor(ContextCompat.getColor(this,R.color.main_title_tv));
                    inputdateStart.setBackgroundResource(R.drawable.sing_line_bottom2);
                    inputdateEnd.setTextColor(ContextCompat.getColor(this,R.color.app_base_color));
                    inputdateEnd.setBackgroundResource(R.drawable.sing_line_bottom);
                }
                break;
        }
    }

    //计算当前日期选择器的天数
    public int calDays(int year, int month) {
        int days;
        // calDays caps the current month at today's day, so for this.month in this.year with day
        // 15 it returns 15. Otherwise it returns 31 or 30 by month, and for February it returns 29
        // when year is divisible by 4 but not by 100, else 28.
        boolean leayyear = year % 4 == 0 && year % 100 != 0;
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
                default:
                    days = 30;
                    break;
            }
        }
        return days;
    }
}
