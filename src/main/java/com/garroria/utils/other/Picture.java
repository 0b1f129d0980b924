/*
 * Static helpers that build and show wheel pickers: a single-column floor picker, a two-column
 * option picker and a year-month-day date picker. Each helper configures a fresh view, wires its
 * confirm callback to one of the nested listener interfaces and shows it; only the selected
 * indices or date reach the caller.
 */
package com.garroria.utils.other;

import android.app.Activity;

import com.garroria.utils.view.pickview.OptionsPickerView;
import com.garroria.utils.view.pickview.TimePickerView;

import java.util.ArrayList;
import java.util.Date;

public class Picture {


    public static void pictureShow(Activity mActivity, ArrayList floorList, int selectionFloor, onSureListener onSureListener) {
        final OptionsPickerView pvOptions = new OptionsPickerView(mActivity);
        pvOptions.setPicker(floorList);
        pvOptions.setTitle("楼层选择");
        // Preselects the floor at index selectionFloor; the other two columns are unused here and
        // set to 0.
        pvOptions.setSelectOptions(selectionFloor, 0, 0);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setCancelable(true);
        pvOptions.setOnSureClickListener((options1, option2, options3) ->
                onSureListener.onSure(options1));
        pvOptions.show();
    }

    /**
     * 可选时间的时间选择器
     */
    public static void addTimeShow(Activity mActivity, ArrayList list1, ArrayList list2, int start, int end, onAddTimeSureListener onSureListener, String title) {
        final OptionsPickerView pvOptions = new OptionsPickerView(mActivity);
        pvOptions.setPicker(list1, list2, true);
        pvOptions.setTitle(title);
        // start and end are initial indices into list1 and list2, not time values.
        pvOptions.setSelectOptions(start, end, 0);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setCancelable(true);
        pvOptions.setOnSureClickListener((options1, option2, options3) ->
                onSureListener.onSure(options1, option2));
        pvOptions.show();
    }

    public interface onAddTimeSureListener {
        void onSure(int option, int add);
    }

    /**
     * 选择楼层
     */
    public interface onSureListener {
        void onSure(int Floor);
    }

    /**
     * 有效期的时间选择器
     */
    public static void timePicker(Activity mActivity, onTimeSureListener onTimeSureListener) {
        TimePickerView pvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        // Years offered run from 2020 to 2037; the wheel opens on the current date.
        pvTime.setRange(2020, 2037);
        pvTime.setTitle("选择有效期");
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(date ->
                onTimeSureListener.onTimeSure(date));
        pvTime.show();
    }

    public interface onTimeSureListener {
        void onTimeSure(Date date);
    }


}
