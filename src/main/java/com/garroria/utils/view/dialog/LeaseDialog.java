/*
 * A bottom-anchored, full-width dialog for picking a lease plan (day, month, season or year), a
 * month count and car plates, then handing the choice to a listener. onCreate binds the views,
 * checks the rentable range with getTime and shows the start date, end date and price given to the
 * constructor. Every tap goes through onClick, which changes the selection flags and counters,
 * then calls setMoney for the total, setEndTime to recompute the end date through subMonth,
 * checkBg for the check icons and checkIsOk for the submit background. The shared flags time (set
 * when the monthly option is tapped) and isCarNo (set by setCarNo) control the month buttons and
 * submission.
 */
package com.garroria.utils.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.bean.CarCardInfo;
import com.garroria.utils.data.Loading;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//首页租借月租dialog
public class LeaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Becomes true only when the monthly option is tapped and getTime accepts today. Until then
     * the month plus and minus buttons do nothing and submit is refused.
     */
    private boolean  time;
    Context context;//上下文
    String starttime, endtime;//获取的开始时间和结束时间
    onIntentListener onIntentListener;//点击添加车牌跳转回调
    /**
     * Upper bound for the month count. Zero blocks any increase in the month-add branch.
     */
    int totalNum;
    private ImageView closeIv;
    TextView dayPlus, dayAdd, dayTime, totalMoney;//日租相关TextView
    TextView monthPlus, monthAd, monthTime, monthMoney;//包月相关TextView
    TextView carNo, carNo1;//第一个车牌号和第二个车牌号
    FrameLayout carNoFl;//车牌号FrameLayout
    TextView dayMoney;//日租金额
    TextView seasonMoney;//季租金额
    TextView yearMoney;//年租金额
    TextView  startTime;//开始时间
    TextView endTimeTv;//结束时间
    TextView agreement, submit;//用户隐私协议，立即预约
    private ImageView dayCheck, monthCheck, seasonCheck, yearCheck;//租借的四个类型对应的imageview
    /**
     * Each selection branch sets exactly one flag, except a failed monthly check, which clears all
     * four.
     */
    boolean isDay, isMonth, isSeason, isYear;//日租，月租，季租，年租选中状态
    private boolean isCarNo = false;//车牌号是否已经填写
    /**
     * Parsed with Integer.parseInt in setMoney, so it must be a whole-number string such as "150"
     * once monthly is selected.
     */
    String price;//包月单价
    /**
     * Both counters are re-read from their TextViews before each change, so the displayed text is
     * the value that counts; the month count starts at 1.
     */
    int dayNum = 0, monthNum = 1;//日租天数，包月月数
    public List<CarCardInfo.DataBean.CarNoListBean> carNumList = new ArrayList<>();//车牌号集合
    /**
     * Today is formatted with this pattern and parsed back, which drops the time of day, so all
     * comparisons are by calendar day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//日期格式

    /**
     * starttime and endtime must be in yyyy-MM-dd form, because every parse in this class uses
     * that pattern.
     */
    public LeaseDialog(@NonNull Context context, String starttime, String endtime, String price, int totalNum) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.starttime = starttime;
        this.endtime = endtime;
        this.price = price;
        this.totalNum = totalNum;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lease_order);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // Width is set to the full display width, and gravity puts the dialog at the bottom.
        p.width = d.getWidth(); //宽度
        getWindow().setGravity(Gravity.BOTTOM); //出现在底部

        getWindow().setAttributes(p); //设置生效
        initView();//初始化视图
        // The return value is not stored, so time stays false until the monthly option is tapped.
        // The only lasting effect is that monthNum is reset to 1 when today is past endtime.
        getTime(starttime, dateFormat.format(new Date()), endtime);
        initData();
    }

    /**
     * Shows the constructor values as given; setEndTime later overwrites the displayed start and
     * end.
     */
    private void initData() {
        startTime.setText(starttime);
        endTimeTv.setText(endtime);
        monthMoney.setText(price);
    }


    /**
     * The dialog is the listener for every control, and onClick tells them apart by comparing view
     * identity.
     */
    private void initListener() {
        closeIv.setOnClickListener(this);
        dayPlus.setOnClickListener(this);
        dayAdd.setOnClickListener(this);
        dayCheck.setOnClickListener(this);
        monthPlus.setOnClickListener(this);
        monthAd.setOnClickListener(this);
        monthCheck.setOnClickListener(this);
        seasonCheck.setOnClickListener(this);
        yearCheck.setOnClickListener(this);
        carNoFl.setOnClickListener(this);
        agreement.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; it wires
     * the listeners once all views are found.
     */
    private void initView() {
        closeIv = (ImageView) findViewById(R.id.leasedialog_close);
        dayPlus = (TextView) findViewById(R.id.leasedialog_dayplus);
        dayAdd = (TextView) findViewById(R.id.leasedialog_dayadd);
        dayCheck = (ImageView) findViewById(R.id.leasedialog_daycheck);
        dayMoney = (TextView) findViewById(R.id.leasedialog_daymoney);
        monthPlus = (TextView) findViewById(R.id.leasedialog_monthplus);
        monthAd = (TextView) findViewById(R.id.leasedialog_monthadd);
        monthMoney = (TextView) findViewById(R.id.leasedialog_monthmoney);
        monthCheck = (ImageView) findViewById(R.id.leasedialog_monthcheck);
        seasonMoney = (TextView) findViewById(R.id.leasedialog_seasonmoney);
        seasonCheck = (ImageView) findViewById(R.id.leasedialog_seasoncheck);
        yearMoney = (TextView) findViewById(R.id.leasedialog_yearmoney);
        yearCheck = (ImageView) findViewById(R.id.leasedialog_yearcheck);
        totalMoney = (TextView) findViewById(R.id.leasedialog_totalmoney);
        carNoFl = (FrameLayout) findViewById(R.id.leasedialog_carnoFl);
        carNo = (TextView) findViewById(R.id.leasedialog_carno);
        carNo1 = (TextView) findViewById(R.id.leasedialog_carno1);
        agreement = (TextView) findViewById(R.id.leasedialog_aggreement);
        submit = (TextView) findViewById(R.id.leasedialog_submit);
        dayTime = (TextView) findViewById(R.id.leasedialog_daytime);
        monthTime = (TextView) findViewById(R.id.leasedialog_monthtime);
        startTime = (TextView) findViewById(R.id.starttime);
        endTimeTv = (TextView) findViewById(R.id.endtime);
        initListener();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        if (view == closeIv) {
            dismiss();
        } else if (view == agreement) {

        } else if (view == submit) {
            // Submission needs both the monthly range check and a plate to have passed. It sends
            // the constructor's starttime and endtime, not the displayed ones, plus the month
            // count parsed from its TextView. A listener must already be set through
            // setOnItentClick.
            if(time&&isCarNo){
                dismiss();
                onIntentListener.onSubmit(carNumList, starttime, endtime, Integer.parseInt(monthTime.getText().toString()));
            }else {

                Loading.showMessage(context,"\u8bf7\u9009\u62e9\u6708\u4efd\u4ee5\u53ca\u8f66\u724c");
            }
        }  else if (view == dayAdd) {
            // Increments only while the current value is at most 30, so the day count tops out at
            // 31: 30 becomes 31, and a tap at 31 shows the message instead.
            dayNum = Integer.parseInt(dayTime.getText().toString());
            if (dayNum > 30) {
                Loading.showMessage(context,"\u6700\u591a\u80fd\u9009\u62e931\u5929");
            }else{
                dayNum++;
                dayTime.setText("" + dayNum);
            }

        } else if (view == dayPlus) {
            dayNum = Integer.parseInt(dayTime.getText().toString());
            // Decrements only from 2 or more, so the day count never drops below 1.
            if (dayNum < 2) {
                Loading.showMessage(context,"\u6700\u5c111\u5929");
            }else {
                dayNum--;
                dayTime.setText("" + dayNum);
            }

        } else if (view == dayCheck) {
            isDay = true;
            isMonth = false;
            isSeason = false;
            isYear = false;
            // With isMonth false, setMoney writes a zero total.
            setMoney();
            checkBg();
        } else if (view == monthAd) {
            // With totalNum 3, taps go 1→2→3, then a tap at 3 shows the limit message containing
            // 3. With totalNum 0 the count never rises.
            if(time) {
                monthNum = Integer.parseInt(monthTime.getText().toString());
                if(totalNum==0){
                    Loading.showMessage(context,"\u6700\u591a\u80fd\u9009\u62e91\u4e2a\u6708");
                }else if(monthNum>=totalNum){
                    Loading.showMessage(context,"\u6700\u591a\u80fd\u9009\u62e9"+totalNum+"\u4e2a\u6708");
                }else {
                    monthNum++;
                    monthTime.setText("" + monthNum);
                    setMoney();
                    // Recomputes the end date as the effective start plus the new month count.
                    setEndTime(true);
                }
            }
        } else if (view == monthPlus) {
            // Lowers the count only from 2 or more. setEndTime(false) moves the displayed end date
            // back one month instead of recomputing it from the start.
            if(time) {
                monthNum = Integer.parseInt(monthTime.getText().toString());
                if (monthNum < 2) {
                    Loading.showMessage(context,"\u6700\u5c11\u80fd\u9009\u62e91\u4e2a\u6708");
                }else {
                    monthNum--;
                    monthTime.setText("" + monthNum);
                    setMoney();
                    setEndTime(false);
                }
            }
        } else if (view == monthCheck) {
               // The range is re-checked against today on every tap. On failure all four flags are
               // cleared, and checkBg then leaves the icons as they were.
               time=getTime(starttime, dateFormat.format(new Date()), endtime);
            if(time) {
                isDay = false;
                isMonth = true;
                isSeason = false;
                isYear = false;
                setMoney();
            }else {
                isDay = false;
                isMonth = false;
                isSeason = false;
                isYear = false;
                Loading.showMessage(context,"\u4e0d\u8db3\u4e00\u6708\u65e0\u6cd5\u8fdb\u884c\u5305\u6708\u64cd\u4f5c");
            }
            checkIsOk();
            setEndTime(true);
            checkBg();
        } else if (view == seasonCheck) {
            // Season and year only change the flags and icons; the total and dates are not
            // updated.
            isDay = false;
            isMonth = false;
            isSeason = true;
            isYear = false;
            checkBg();
        } else if (view == yearCheck) {
            isDay = false;
            isMonth = false;
            isSeason = false;
            isYear = true;
            checkBg();
        } else if (view == carNoFl) {
            // Passes the carNumList field itself to the listener; a listener must be set before
            // this frame is tapped.
            onIntentListener.onIntent(carNumList);

        }
    }

    /**
     * The effective start is whichever is later, starttime or today, and it is shown in the start
     * view. Adding sets the end to the effective start plus the current month count. Subtracting
     * moves the displayed end back one month. If today is past endtime, only monthNum is reset to
     * 1. A parse failure is printed and otherwise ignored.
     */
    private void setEndTime(boolean isAdd) {

        java.text.DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = fmt.parse(starttime);
            Date sys = fmt.parse(dateFormat.format(new Date()));
            Date end = fmt.parse(endtime);
            // All three dates come from yyyy-MM-dd strings, so these comparisons work at day
            // precision.
            if (begin.getTime() >= sys.getTime())
                {
                    startTime.setText(starttime);
                    if (isAdd) {

                       String s= subMonth(starttime, isAdd,Integer.parseInt(monthTime.getText().toString()));
                        endTimeTv.setText(s);
                    } else {
                        String s=subMonth(endTimeTv.getText().toString(), isAdd,Integer.parseInt(monthTime.getText().toString()));
                        endTimeTv.setText(s);
                    }

                }else if(begin.getTime() < sys.getTime())
                {
                    startTime.setText(dateFormat.format(sys)); // 不在期间内则默认开始时间为今日
                    if (sys.getTime() <= end.getTime()) {
                        if (isAdd) {
                            String s=subMonth(dateFormat.format(sys), isAdd,Integer.parseInt(monthTime.getText().toString()));
                            endTimeTv.setText(s);
                        } else {
                            String s= subMonth(endTimeTv.getText().toString(), isAdd,Integer.parseInt(monthTime.getText().toString()));

                            endTimeTv.setText(s);
                        }

                    }else{
                        // Out of range: the counter resets, but the displayed dates and the month
                        // text stay as they were.
                        monthNum = 1;
                    }
                }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the date, then adds monthNum months or subtracts exactly one month regardless of
     * monthNum, and formats the result back to yyyy-MM-dd. Calendar.add clamps the day, so the
     * 31st plus one month lands on the 30th of a 30-day month. Malformed input throws
     * ParseException, which setEndTime catches.
     */
    public static String  subMonth (String date, boolean isAdd ,int monthNum) throws ParseException {
              SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" );
             //传入的String类型 转换为Date

             Date dt = sdf.parse(date);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(dt);
             if(isAdd){
                               rightNow.add(Calendar.MONTH,monthNum);
                          }else{
                               rightNow.add(Calendar.MONTH,-1);
                           }
            Date dt1 = rightNow.getTime();
            String  reStr = sdf.format(dt1);
            return reStr;
         }
    //设置总金额
    @SuppressLint("SetTextI18n")
    private void setMoney() {
        // The total is price times the month count only for the monthly plan, so a price of "150"
        // and 3 months gives 450 followed by the unit suffix.
        if (isMonth) {
            totalMoney.setText((Integer.parseInt(price) * monthNum) + "\u5143");
        } else {
            totalMoney.setText("0\u5143");
        }

    }


    //设置选中背景颜色
    private void checkBg() {
        // Each branch sets all four icons, so when several flags are true the last one checked
        // wins; when none is true the icons are unchanged.
        if (isDay) {
            dayCheck.setImageResource(R.drawable.parking_checked);
            monthCheck.setImageResource(R.drawable.parking_unchecked);
            seasonCheck.setImageResource(R.drawable.parking_unchecked);
            yearCheck.setImageResource(R.drawable.parking_unchecked);
        }

        if (isMonth) {
            dayCheck.setImageResource(R.drawable.parking_unchecked);
            monthCheck.setImageResource(R.drawable.parking_checked);
            seasonCheck.setImageResource(R.drawable.parking_unchecked);
            yearCheck.setImageResource(R.drawable.parking_unchecked);
        }
        if (isSeason) {
            dayCheck.setImageResource(R.drawable.parking_unchecked);
            monthCheck.setImageResource(R.drawable.parking_unchecked);
            seasonCheck.setImageResource(R.drawable.parking_checked);
            yearCheck.setImageResource(R.drawable.parking_unchecked);
        }
        if (isYear) {
            dayCheck.setImageResource(R.drawable.parking_unchecked);
            monthCheck.setImageResource(R.drawable.parking_unchecked);
            seasonCheck.setImageResource(R.drawable.parking_unchecked);
            yearCheck.setImageResource(R.drawable.parking_checked);
        }
    }

    //判断当前日期是否在可租期间内
    public boolean getTime(String starttime, String systime, String endtime) {
        boolean isStart = false;
        java.text.DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = fmt.parse(starttime);
            Date sys = fmt.parse(systime);
            Date end = fmt.parse(endtime);
            if (begin.getTime() >= sys.getTime()) {

                isStart = true;
            } else if (begin.getTime() < sys.getTime()) {
                if (sys.getTime() <= end.getTime()) {
                    isStart = true;
                } else {
                    monthNum = 1;
                    isStart = false;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isStart;
    }

    //添加车牌跳转回调
    public void setOnItentClick(onIntentListener onIntentListener) {
        this.onIntentListener = onIntentListener;
    }

    /**
     * onIntent fires when the plate frame is tapped; onSubmit fires after a valid submission and
     * dismissal, with the chosen month count.
     */
    public interface onIntentListener {
        void onIntent(List<CarCardInfo.DataBean.CarNoListBean> list);

        void onSubmit(List<CarCardInfo.DataBean.CarNoListBean> list, String startTime, String endTime, int monthNum);

    }

    //显示已添加的车辆
    public void setCarNo(List<CarCardInfo.DataBean.CarNoListBean> dataList) {
        // One or two entries are shown and count as a filled plate. Any other size, including zero
        // or more than two, clears isCarNo and shows the placeholder text. The list is only
        // displayed here; carNumList is not reassigned.
        if (dataList.size() == 1) {
            carNo.setVisibility(View.VISIBLE);
            carNo1.setVisibility(View.GONE);
            isCarNo=true;
            carNo.setText(dataList.get(0).getCarNo());
        } else if (dataList.size() == 2) {
              isCarNo=true;
            carNo.setVisibility(View.VISIBLE);
            carNo1.setVisibility(View.VISIBLE);
            carNo.setText(dataList.get(0).getCarNo());
            carNo1.setText(dataList.get(1).getCarNo());

        } else {
               isCarNo=false;
               carNo.setVisibility(View.VISIBLE);
               carNo1.setVisibility(View.GONE);
               carNo.setText("\u8bf7\u6dfb\u52a0\u8f66\u724c\u53f7");

        }
         // Refreshes the submit background so it reflects the new plate state.
         checkIsOk();
    }
   /**
    * Uses the same condition as the submit branch of onClick, so the background shows whether a
    * tap on submit will go through.
    */
   private  void  checkIsOk(){
          if(time&&isCarNo){
              submit.setBackgroundResource(R.mipmap.changename_bg);
          }else {
              submit.setBackgroundResource(R.mipmap.changename_unbg);
          }
   }




}
