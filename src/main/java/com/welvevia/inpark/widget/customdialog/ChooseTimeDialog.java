/*
 * Shows a dialog that warns the user about triple-charge parking rules and lists the weekly
 * opening hours of one parking space. onCreate sets the layout and then runs initView, which binds
 * every widget into a field. It then runs initData, which wires the two buttons and calls
 * setParkingTime to fill the view from the ParkingDetail given to the two-argument constructor. If
 * all seven days are open with identical hours, the dialog collapses to one text line in a 300 by
 * 270 dp box. Otherwise it fills seven rows, starting at today's weekday and wrapping around the
 * week. A confirm tap is passed on through the listener set with setOnCLickListener.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ParkingDetailInfo;
import com.welvevia.inpark.utils.InparkUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Every view field stays null until onCreate has run initView, so nothing here may touch a widget
 * before the dialog is created. The only state supplied from outside is the context, the parking
 * record and the confirm listener.
 */
public class ChooseTimeDialog extends Dialog {
    /**
     * Kept from the constructor because setParkingTime needs it for the dp-to-pixel conversions
     * when it resizes the compact layout.
     */
    private Context context;
    /**
     * Seven day rows in display order: openTime1 is the first day shown, which is today, and
     * openTime7 is six days later. Which weekday lands in each row depends on the switch case in
     * setParkingTime.
     */
    private TextView openTime1, openTime2, openTime3, openTime4, openTime5, openTime6, openTime7;
    /**
     * Marker images paired index by index with openTime1 to openTime7. Each is set to a yellow,
     * green or gray drawable depending on whether that day is open and on its row position.
     */
    private ImageView circle1, circle2, circle3, circle4, circle5, circle6, circle7;
    /**
     * open_time_ll is the container resized in the compact case. Its layout params are cast to
     * RelativeLayout.LayoutParams, so its parent in the layout must be a RelativeLayout or the
     * cast throws ClassCastException. open_time_tvll holds the single opening-hours line.
     */
    private LinearLayout open_time_ll, open_time_tvll;
    /**
     * Holds the seven-row list. It is hidden when every day shares the same open hours and shown
     * otherwise.
     */
    private RelativeLayout open_time_rl;
    /**
     * Receives the record's open type text, and only in the compact case.
     */
    private TextView open_time_tv;
    /**
     * Carries the triple-charge notice, whose text depends on whether the parking record has a
     * space end time.
     */
    private TextView dialogNotice;
    private TextView cancel;
    private TextView sure;
    /**
     * Read only when the confirm button is tapped. While it is null the confirm button does
     * nothing, not even close the dialog.
     */
    private View.OnClickListener onCLickListener;
    /**
     * Source of every value displayed here. It must be non-null by the time onCreate runs, because
     * setParkingTime reads it without a check, and only the two-argument constructor sets it.
     */
    private ParkingDetailInfo.ParkingDetail chooseParkingBean;

    /**
     * May be called before or after show, because the confirm handler reads this field at click
     * time instead of capturing it when the buttons are wired. The View handed on is the confirm
     * button itself.
     */
    public void setOnCLickListener(View.OnClickListener onCLickListener) {
        this.onCLickListener = onCLickListener;
    }

    /**
     * Applies the MineMyDialogStyleBottom theme and keeps the context. Used alone it leaves
     * chooseParkingBean null, which setParkingTime cannot handle, so callers that show the dialog
     * go through the other constructor.
     */
    public ChooseTimeDialog(Context context) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
    }

    /**
     * Delegates to the one-argument constructor for the theme and context, then stores the parking
     * record that setParkingTime reads during onCreate.
     */
    public ChooseTimeDialog(ParkingDetailInfo.ParkingDetail chooseParkingBean, Context context) {
        this(context);
        this.chooseParkingBean = chooseParkingBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since findViewById searches it. initView
        // must finish before initData, because the click wiring and setParkingTime dereference the
        // bound fields.
        setContentView(R.layout.choose_time);
        initView();
        initData();
    }

    /**
     * Binds each widget from the choose_time layout into its field. An id missing from that layout
     * leaves its field null, and the later setText, setVisibility or setOnClickListener call on it
     * would throw NullPointerException.
     */
    private void initView() {
        circle1 = (ImageView) findViewById(R.id.circle1);
        circle2 = (ImageView)findViewById(R.id.circle2);
        circle3 = (ImageView)findViewById(R.id.circle3);
        circle4 = (ImageView)findViewById(R.id.circle4);
        circle5 = (ImageView)findViewById(R.id.circle5);
        circle6 = (ImageView)findViewById(R.id.circle6);
        circle7 = (ImageView)findViewById(R.id.circle7);
        openTime1 = (TextView)findViewById(R.id.opentime1);
        openTime2 = (TextView)findViewById(R.id.opentime2);
        openTime3 = (TextView)findViewById(R.id.opentime3);
        openTime4 = (TextView)findViewById(R.id.opentime4);
        openTime5 = (TextView)findViewById(R.id.opentime5);
        openTime6 = (TextView)findViewById(R.id.opentime6);
        openTime7 = (TextView)findViewById(R.id.opentime7);
        open_time_ll = (LinearLayout)findViewById(R.id.open_time_ll);
        open_time_rl = (RelativeLayout)findViewById(R.id.open_time_rl);
        open_time_tv = (TextView)findViewById(R.id.open_time_tv);
        open_time_tvll = (LinearLayout)findViewById(R.id.open_time_tvll);
        dialogNotice = (TextView) findViewById(R.id.dialog_notice);
        cancel = (TextView)findViewById(R.id.opentime_cancel);
        sure = (TextView)findViewById(R.id.opentime_ok);
    }

    private void initData() {
        // Cancel only closes the dialog and never reaches the outside listener, so the caller
        // cannot tell a cancel from a back-press dismissal through this class.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check wraps the dismiss as well, so with no listener set a confirm tap
                // leaves the dialog open. When a listener exists, dismiss is called before it
                // runs, so the listener sees the dialog already closing.
                if (onCLickListener != null) {
                    dismiss();
                    onCLickListener.onClick(v);
                }
            }
        });
        // Fills the notice and the opening-hours area once, at creation. The content reflects the
        // record and the date as they were during onCreate and is not refreshed while the dialog
        // stays up.
        setParkingTime();
    }

    /**
     * 停车时间format
     */
    private void setParkingTime() {
        // Reads the current date in the device's default time zone. Calendar.DAY_OF_WEEK gives 1
        // for Sunday through 7 for Saturday, and that value picks the switch case below.
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(today);
        int weekday = c.get(Calendar.DAY_OF_WEEK);
        // TextUtils.isEmpty counts both null and the empty string as empty. With no end time the
        // notice lists only one triple-charge rule: not parking in the reserved space.
        if (TextUtils.isEmpty(chooseParkingBean.getSpaceEndTime())) {
            dialogNotice.setText("温馨提示:\n未停在预约车位,将三倍计费!");
            dialogNotice.setText("以下行为将三倍计费:\n1. 未停在预约车位");
        } else {
            // With an end time present, the notice gets a second rule: parking past the trimmed
            // end time is also charged three times.
            String spaceEndTime = chooseParkingBean.getSpaceEndTime();
            // Drops the last seven characters of the end time; a 19-character value, for example,
            // keeps its first 12. A value shorter than seven characters makes substring throw
            // StringIndexOutOfBoundsException, so the record must supply at least that length.
            String newEndTime = spaceEndTime.substring(0, spaceEndTime.length() - 7);
            dialogNotice.setText("以下行为将三倍计费:\n1. 未停在预约车位\n2. 停车超过" + newEndTime);
        }
        // Each day's range is built as start, a hyphen, then end, by string concatenation. A null
        // getter result turns into the text null, so a day with both times missing reads null-null
        // and still compares equal to another such day.
        String sunDay = chooseParkingBean.getSunStartTime() + "-" + chooseParkingBean.getSunEndTime();
        String monDay = chooseParkingBean.getMonStartTime() + "-" + chooseParkingBean.getMonEndTime();
        String tuesDay = chooseParkingBean.getTuesStartTime() + "-" + chooseParkingBean.getTuesEndTime();
        String wedDay = chooseParkingBean.getWedStartTime() + "-" + chooseParkingBean.getWedEndTime();
        String thurDay = chooseParkingBean.getThurStartTime() + "-" + chooseParkingBean.getThurEndTime();
        String friDay = chooseParkingBean.getFriStartTime() + "-" + chooseParkingBean.getFriEndTime();
        String satDay = chooseParkingBean.getSatStartTime() + "-" + chooseParkingBean.getSatEndTime();
        // The compact view needs all seven open flags to equal "1" and all seven ranges to match.
        // The chained equals checks between neighbouring days make all ranges equal by
        // transitivity. A null or any other flag value fails the test, so six matching open days
        // plus one closed day go to the seven-row list.
        if ("1".equals(chooseParkingBean.getSun()) && "1".equals(chooseParkingBean.getMon()) && "1".equals(chooseParkingBean.getThur()) && "1".equals(chooseParkingBean.getWed())
                && "1".equals(chooseParkingBean.getTues()) && "1".equals(chooseParkingBean.getFri()) && "1".equals(chooseParkingBean.getSat()) && sunDay.equals(monDay)
                && monDay.equals(tuesDay) && tuesDay.equals(wedDay) && wedDay.equals(thurDay) && thurDay.equals(friDay) && friDay.equals(satDay)) {
            // Swaps the seven-row list for the single opening-hours line.
            open_time_rl.setVisibility(View.GONE);
            open_time_tvll.setVisibility(View.VISIBLE);
            // Sets the container to 300 by 270 dp through InparkUtils.dp2px, converting with the
            // context's display metrics. setLayoutParams below hands the changed params back so
            // the new size is laid out.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)open_time_ll.getLayoutParams();
            layoutParams.width = InparkUtils.dp2px(context, 300);
            layoutParams.height = InparkUtils.dp2px(context, 270);
            // Shows the record's open type text instead of repeating one range seven times,
            // because in this branch every day has the same range.
            open_time_tv.setText(chooseParkingBean.getOpenType());
            open_time_ll.setLayoutParams(layoutParams);
        } else {
            // Sets both visibilities, mirroring the compact branch, so the result does not rely on
            // the layout's defaults.
            open_time_rl.setVisibility(View.VISIBLE);
            open_time_tvll.setVisibility(View.GONE);
            // Each case lists seven days starting from today and wrapping through the week, so row
            // 1 is today and row 7 is six days ahead. An open day shows the weekday label, two
            // spaces and its range. A closed day shows the label with 不开放, meaning not open, and a
            // gray circle. Every row is filled, so the list keeps seven entries.
            switch (weekday) {
                // Saturday: rows run Saturday through Friday. The Saturday row gets the yellow
                // marker when open, and later open days get green.
                case 7:
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime1.setText("周六  " + satDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周六  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime2.setText("周日  " + sunDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周日  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime3.setText("周一  " + monDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周一  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime4.setText("周二  " + tuesDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周二  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime5.setText("周三  " + wedDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周三  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime6.setText("周四  " + thurDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周四  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime7.setText("周五  " + friDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周五  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    // Each case must end in break; falling through would let the next case
                    // overwrite all seven rows in a different weekday order.
                    break;
                // Sunday: rows run Sunday through Saturday. In this case the Sunday row uses green
                // when open, the yellow marker goes on the second row, Monday, when Monday is
                // open, and the rest use green.
                case 1:
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime1.setText("周日  " + sunDay);
                        circle1.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime1.setText("周日  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime2.setText("周一  " + monDay);
                        circle2.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime2.setText("周一  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime3.setText("周二  " + tuesDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周二  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime4.setText("周三  " + wedDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周三  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime5.setText("周四  " + thurDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周四  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime6.setText("周五  " + friDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周五  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime7.setText("周六  " + satDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周六  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Monday: rows run Monday through Sunday, with yellow for Monday when open and
                // green for the other open days.
                case 2:
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime1.setText("周一  " + monDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周一  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime2.setText("周二  " + tuesDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周二  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime3.setText("周三  " + wedDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周三  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime4.setText("周四  " + thurDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周四  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime5.setText("周五  " + friDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周五  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime6.setText("周六  " + satDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周六  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime7.setText("周日  " + sunDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周日  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Tuesday: rows run Tuesday through Monday, with yellow for Tuesday when open and
                // green for the other open days.
                case 3:
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime1.setText("周二  " + tuesDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周二  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime2.setText("周三  " + wedDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周三  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime3.setText("周四  " + thurDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周四  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime4.setText("周五  " + friDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周五  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime5.setText("周六  " + satDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周六  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime6.setText("周日  " + sunDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周日  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime7.setText("周一  " + monDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周一  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Wednesday: rows run Wednesday through Tuesday, with yellow for Wednesday when
                // open and green for the other open days.
                case 4:
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime1.setText("周三  " + wedDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周三  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime2.setText("周四  " + thurDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周四  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime3.setText("周五  " + friDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周五  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime4.setText("周六  " + satDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周六  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime5.setText("周日  " + sunDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周日  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime6.setText("周一  " + monDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周一  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime7.setText("周二  " + tuesDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周二  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Thursday: rows run Thursday through Wednesday, with yellow for Thursday when
                // open and green for the other open days.
                case 5:
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime1.setText("周四  " + thurDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周四  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime2.setText("周五  " + friDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周五  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime3.setText("周六  " + satDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周六  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime4.setText("周日  " + sunDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周日  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime5.setText("周一  " + monDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周一  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime6.setText("周二  " + tuesDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周二  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime7.setText("周三  " + wedDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周三  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Friday: rows run Friday through Thursday, with yellow for Friday when open and
                // green for the other open days.
                case 6:
                    if ("1".equals(chooseParkingBean.getFri())) {
                        openTime1.setText("周五  " + friDay);
                        circle1.setImageResource(R.drawable.yellow_circle);
                    } else {
                        openTime1.setText("周五  " + "不开放");
                        circle1.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSat())) {
                        openTime2.setText("周六  " + satDay);
                        circle2.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime2.setText("周六  " + "不开放");
                        circle2.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getSun())) {
                        openTime3.setText("周日  " + sunDay);
                        circle3.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime3.setText("周日  " + "不开放");
                        circle3.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getMon())) {
                        openTime4.setText("周一  " + monDay);
                        circle4.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime4.setText("周一  " + "不开放");
                        circle4.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getTues())) {
                        openTime5.setText("周二  " + tuesDay);
                        circle5.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime5.setText("周二  " + "不开放");
                        circle5.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getWed())) {
                        openTime6.setText("周三  " + wedDay);
                        circle6.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime6.setText("周三  " + "不开放");
                        circle6.setImageResource(R.drawable.gray_circle);
                    }
                    if ("1".equals(chooseParkingBean.getThur())) {
                        openTime7.setText("周四  " + thurDay);
                        circle7.setImageResource(R.drawable.green_circle);
                    } else {
                        openTime7.setText("周四  " + "不开放");
                        circle7.setImageResource(R.drawable.gray_circle);
                    }
                    break;
                // Calendar.DAY_OF_WEEK only yields 1 through 7, all handled above; any other value
                // would leave the rows with whatever text the layout defines.
                default:
                    break;
            }
        }
    }
}
