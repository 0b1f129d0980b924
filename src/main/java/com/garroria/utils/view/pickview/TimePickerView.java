package com.garroria.utils.view.pickview;

import android.app.Activity;

import com.garroria.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A bottom sheet for picking a date on year, month and day wheels. The year wheel covers the range
 * set by setRange; the day wheel always holds the days of the chosen month (28 to 31), and a day
 * past the month's end moves to its last day. 确定 tells the OnTimeSelectListener the date, at
 * midnight.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private int startYear = 1990;
    private int endYear = 2100;
    private OnTimeSelectListener onTimeSelectListener;

    public TimePickerView(Activity context, Type type) {
        super(context);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        monthWheel.setAdapter(new ArrayWheelAdapter<>(months, 3));
        yearWheel.setOnItemSelectedListener(index -> fillDays(dayWheel.getCurrentItem() + 1));
        monthWheel.setOnItemSelectedListener(index -> fillDays(dayWheel.getCurrentItem() + 1));
        fillYears();
        setTime(new Date());
    }

    public void setRange(int startYear, int endYear) {
        Date shown = getTime();
        this.startYear = startYear;
        this.endYear = endYear;
        fillYears();
        setTime(shown);
    }

    private void fillYears() {
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(y + "年");
        }
        yearWheel.setAdapter(new ArrayWheelAdapter<>(years, 5));
    }

    /**
     * Refills the day wheel for the chosen year and month and selects day (or the month's last day
     * when day is past it).
     */
    private void fillDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            days.add(d + "日");
        }
        dayWheel.setAdapter(new ArrayWheelAdapter<>(days, 3));
        dayWheel.setCurrentItem(Math.max(1, Math.min(day, max)) - 1);
    }

    /**
     * Shows the date; a year outside the range shows the nearest end of the range.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        int year = Math.max(startYear, Math.min(endYear, calendar.get(Calendar.YEAR)));
        yearWheel.setCurrentItem(year - startYear);
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        fillDays(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        return calendar.getTime();
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    @Override
    protected void onSure() {
        if (onTimeSelectListener != null) {
            onTimeSelectListener.onTimeSelect(getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
