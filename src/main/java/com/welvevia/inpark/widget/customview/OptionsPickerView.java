package com.welvevia.inpark.widget.customview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.welvevia.inpark.bean.WeekBean;

import java.util.List;

/**
 * The option wheels sheet: the current app's OptionsPickerView, telling the older screens'
 * OnOptionsSelectListener the picked indexes on 确定. Built with withWeek, it also shows the days
 * given to setWeekBeanList as boxes to tick: on 确定 every ticked day takes the picked start and
 * end indexes (leftTime, rightTime), and the OnSureClickListener gets the whole list.
 */
public class OptionsPickerView extends com.garroria.utils.view.pickview.OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public interface OnSureClickListener {
        void onOptionsSelect(List<WeekBean> weekList);
    }

    private final boolean withWeek;
    private final LinearLayout weekRow;
    private List<WeekBean> weekBeanList;
    private OnOptionsSelectListener onOptionsSelectListener;
    private OnSureClickListener onWeekSureListener;

    public OptionsPickerView(Activity context, boolean withWeek) {
        super(context);
        this.withWeek = withWeek;
        weekRow = new LinearLayout(context);
        weekRow.setOrientation(LinearLayout.HORIZONTAL);
        if (withWeek) {
            ViewGroup root = (ViewGroup) wheelsLayout.getParent();
            root.addView(weekRow, root.indexOfChild(wheelsLayout), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        super.setOnSureClickListener(new com.garroria.utils.view.pickview.OptionsPickerView.OnSureClickListener() {
            @Override
            public void onSure(int options1, int option2, int options3) {
                if (onOptionsSelectListener != null) {
                    onOptionsSelectListener.onOptionsSelect(options1, option2, options3);
                }
                if (OptionsPickerView.this.withWeek && weekBeanList != null && onWeekSureListener != null) {
                    for (WeekBean day : weekBeanList) {
                        if (day.isChoosed()) {
                            day.setLeftTime(options1);
                            day.setRightTime(option2);
                        }
                    }
                    onWeekSureListener.onOptionsSelect(weekBeanList);
                }
            }
        });
    }

    /** The days to offer; the day at position is the one the sheet was opened for. */
    public void setWeekBeanList(List<WeekBean> weekBeanList, int position) {
        this.weekBeanList = weekBeanList;
        weekRow.removeAllViews();
        for (final WeekBean day : weekBeanList) {
            CheckBox box = new CheckBox(getContext());
            box.setText(day.getName());
            box.setChecked(day.isChoosed());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    day.setChoosed(isChecked);
                }
            });
            weekRow.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        onOptionsSelectListener = listener;
    }

    public void setOnSureClickListener(OnSureClickListener listener) {
        onWeekSureListener = listener;
    }
}
