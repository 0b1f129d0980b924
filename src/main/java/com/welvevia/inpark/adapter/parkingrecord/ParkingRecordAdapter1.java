/*
 * A RecyclerView adapter that turns a list of pkOrderGetList parking orders into rows of
 * item_rv_parkingpace, each with a date, a plate, start and end times, a status label and a
 * swipe-to-delete menu. onBindViewHolder decides whether a row shows the month header and which
 * tag it gets. It then wires clicks to the OnParkingRecordClickListener and calls setStateText for
 * the texts. The mode flag, the time range and the data reference are plain fields read at bind
 * time, so changes to them show only after the rows are bound again. type picks between spending
 * wording with the full plate and income wording with a masked plate.
 */
package com.welvevia.inpark.adapter.parkingrecord;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xunku.base.utils.DataUtil;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.pkOrderGetList;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ParkingRecordAdapter1 extends RecyclerView.Adapter<ParkingRecordAdapter1.MyBaseViewHolder> {
    private Context mContext;
    private ArrayList<pkOrderGetList> mData;
    private DecimalFormat df;
    /**
     * Also decides which field drives the status label: getStatus when this is 1, getIsPay
     * otherwise.
     */
    private int type;//1是车主（支出），其他为收入
    private String startTime;
    private String endTime;
    /**
     * When true, rows with status 1 or 2 show the circle icon and can be swiped, and the row click
     * is removed.
     */
    private boolean isSetting;
    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public ArrayList<pkOrderGetList> getmData() {
        return mData;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView; the caller must trigger a
     * refresh.
     */
    public void setmData(ArrayList<pkOrderGetList> mData) {
        this.mData = mData;
    }

    /**
     * Stored as the itemView tag in onBindViewHolder: the first row, a row that begins a new
     * month, or a row without a header.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;


    public ParkingRecordAdapter1(Context context, ArrayList<pkOrderGetList> data, int type) {
        mContext = context;
        mData = data;
        // Always prints two decimals and at least one integer digit, so 3.5 becomes "3.50" and
        // 0.456 becomes "0.46".
        df = new DecimalFormat("######0.00");
        this.type = type;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_parkingpace, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyBaseViewHolder myHolder, final int position) {
        pkOrderGetList dataInfo = mData.get(position);

        // Rows are recycled, so a menu left open on the view's previous row would otherwise still
        // show here.
        myHolder.parking_record_swipe_menu.smoothCloseEndMenu();

        if (position == 0) {
            myHolder.fix_header.setVisibility(View.VISIBLE);
            myHolder.itemView.setTag(FIRST_STICKY_VIEW);
        } else {
            if (TextUtils.isEmpty(endTime)) {
                // Characters 3 to 5 of getTime are compared as the month with the row above, so a
                // header starts each month group when the list is ordered by time. With a range
                // set through setTime, only the first row keeps a header, because its summary
                // covers the whole range.
                if (!TextUtils.equals(dataInfo.getTime().substring(3, 5), mData.get(position - 1).getTime().substring(3, 5))) {
                    myHolder.fix_header.setVisibility(View.VISIBLE);
                    myHolder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    myHolder.fix_header.setVisibility(View.GONE);
                    myHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            } else {
                myHolder.fix_header.setVisibility(View.GONE);
                myHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        if (isSetting) {
            // The click listener is removed in this mode, so tapping a row no longer reaches
            // onItemClick.
            myHolder.parking_record_swipe_menu.setOnClickListener(null);
            if("1".equals(dataInfo.getStatus())||"2".equals(dataInfo.getStatus())){
                myHolder.ivParkinCircle.setVisibility(View.VISIBLE);
                myHolder.parking_record_swipe_menu.setSwipeEnable(true);
            }else{
                myHolder.ivParkinCircle.setVisibility(View.GONE);
                myHolder.parking_record_swipe_menu.setSwipeEnable(false);
            }
        } else {
            myHolder.ivParkinCircle.setVisibility(View.GONE);
            myHolder.parking_record_swipe_menu.setSwipeEnable(false);
            myHolder.parking_record_swipe_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        // Reports the position captured when this row was last bound.
                        mOnClickListener.onItemClick(position);
                    }
                }
            });
        }
        // Returning true consumes every touch on the header, so it never starts a swipe or a row
        // click underneath.
        myHolder.fix_header.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        myHolder.ivParkinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle icon is shown only in setting mode for swipeable rows, and this opens
                // the delete menu the same way a swipe would.
                myHolder.parking_record_swipe_menu.smoothOpenEndMenu();
            }
        });
        myHolder.parking_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onDeleteClick(position);
                }
            }
        });

        // Sets the default color before setStateText, so a status that matches none of its
        // branches does not keep the color of a recycled row.
        myHolder.tvParkingState.setTextColor(0xff33a552);
        setStateText(dataInfo, myHolder, dataInfo.getOrderStatus());
    }

    private void setStateText(pkOrderGetList dataInfo, MyBaseViewHolder myHolder, String orderStatus) {
        // Expects a value shaped like "24-04-12": substring(3) gives "04-12", its third character
        // "-" is replaced by the month character and the day character is appended. replaceAll
        // treats that separator as a regular expression and replaces every occurrence of it.
        String time = dataInfo.getTime().substring(3);
        time = time.replaceAll(time.substring(2, 3), "月") + "日";
        myHolder.tvParkingDate.setText(time);
        String count;
        String mobile = dataInfo.getCarNo();
        if (type == 1) {
            myHolder.tvParkingPlate.setText(mobile);
            if (TextUtils.isEmpty(endTime)) {
                if (TextUtils.isEmpty(startTime)) {
                    // With no range, the summary uses the row's own month. With only a start, it
                    // shows startTime alone. With both, it shows "start to end".
                    count = dataInfo.getTime().substring(3, 5) + "月 " + "支出:" + dataInfo.getCount();
                } else {
                    count = startTime + " " + "支出:" + dataInfo.getCount();
                }
            } else {
                count = startTime + "至" + endTime + " " + "支出:" + dataInfo.getCount();
            }
        } else {
            Integer len = mobile.length();
            // Keeps the first and last two characters, so "ABC1234" becomes "AB***34". A plate
            // shorter than two characters makes substring throw.
            mobile = mobile.substring(0, 2) + "***" + mobile.substring(len - 2, len);
            myHolder.tvParkingPlate.setText("" + mobile);
            if (TextUtils.isEmpty(endTime)) {
                if (TextUtils.isEmpty(startTime)) {
                    count = dataInfo.getTime().substring(3, 5) + "月 " + "收入:" + dataInfo.getCount();
                } else {
                    count = startTime + " " + "收入:" + dataInfo.getCount();
                }
            } else {
                count = startTime + "至" + endTime + " " + "收入:" + dataInfo.getCount();
            }
        }
        myHolder.fix_count_rv.setText(count);
        myHolder.itemView.setContentDescription(count);

        // The income line appears only when an amount is present and isPay is neither "0" nor "1".
        if (DataUtil.isEmpty(dataInfo.getSpaceOwnerAmount())) {
            myHolder.tvParkingIncome.setVisibility(View.GONE);
        } else {
            if ("0".equals(dataInfo.getIsPay())) {
                myHolder.tvParkingIncome.setVisibility(View.GONE);
            } else if ("1".equals(dataInfo.getIsPay())) {//结算中
                myHolder.tvParkingIncome.setVisibility(View.GONE);
            } else {
                // Double.valueOf throws NumberFormatException if the amount is not numeric.
                double db = Double.valueOf(dataInfo.getSpaceOwnerAmount());
                String money = df.format(db);
                myHolder.tvParkingIncome.setVisibility(View.VISIBLE);
                myHolder.tvParkingIncome.setText("收入:" + money + "元");
            }
        }
        myHolder.tvParkingStarttime.setText("开始时间：" + dataInfo.getStartTime());
        if (DataUtil.isEmpty(dataInfo.getEndTime())) {
            myHolder.tvParkingEndtime.setText("结束时间：" + "------");
        } else {
            myHolder.tvParkingEndtime.setText("结束时间：" + dataInfo.getEndTime());
        }
        // Only statuses 1 to 5 set a label. Any other value leaves the text of the recycled row
        // with the default color.
        if (type == 1) {//车主
            if ("3".equals(dataInfo.getStatus())) {
                myHolder.tvParkingState.setText("进行中");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            } else if ("1".equals(dataInfo.getStatus())) {
                myHolder.tvParkingState.setText("已完成");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.prder_detail_color));
            } else if ("2".equals(dataInfo.getStatus())) {
                myHolder.tvParkingState.setText("已取消");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.prder_detail_color));
            } else if ("4".equals(dataInfo.getStatus())) {//待付款
                myHolder.tvParkingState.setText("待付款");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            } else if ("5".equals(dataInfo.getStatus())) {//待补款
                myHolder.tvParkingState.setText("待补款");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            }
        } else {//收入
            // Income rows take their label from isPay instead of status: 0, 1, 2 and 3 are
            // handled, and other values keep the previous text.
            if ("0".equals(dataInfo.getIsPay())) {
                myHolder.tvParkingState.setText("进行中");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.app_base_color));

            } else if ("3".equals(dataInfo.getIsPay())) {
                myHolder.tvParkingState.setText("已取消");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.prder_detail_color));
            } else if ("1".equals(dataInfo.getIsPay())) {
                myHolder.tvParkingState.setText("结算中");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            } else if ("2".equals(dataInfo.getIsPay())) {
                myHolder.tvParkingState.setText("已完成");
                myHolder.tvParkingState.setTextColor(mContext.getResources().getColor(R.color.prder_detail_color));
            }
        }
        if ("4".equals(dataInfo.getOrderType()) || "6".equals(dataInfo.getOrderType())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.bereport_orderdetail_iv);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            myHolder.tvParkingState.setCompoundDrawables(drawable, null, null, null);
        }else if ("5".equals(dataInfo.getOrderType())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.repairorderdetail_iv);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            myHolder.tvParkingState.setCompoundDrawables(drawable, null, null, null);
        }else{
            // Clears an icon that a recycled row may still carry from an earlier order type.
            myHolder.tvParkingState.setCompoundDrawables(null, null, null, null);
        }

    }

    @Override
    public int getItemCount() {
        // mData must not be null, because the count is read straight from it.
        return mData.size();
    }

    /**
     * Only stores the range; rows show it after they are bound again. An empty endTime switches
     * headers back to per-month grouping.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setOnParkingRecordClickListener(OnParkingRecordClickListener listener) {
        this.mOnClickListener = listener;
    }

    private OnParkingRecordClickListener mOnClickListener;

    /**
     * The callback receives adapter positions. The delete callback is fired from the swipe menu's
     * end view.
     */
    public interface OnParkingRecordClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

    /**
     * Caches the row's views once per inflated layout. fix_count_rv is the month_pay text inside
     * the header, and parking_record_delete is the swipe menu's right-hand view.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {
        ImageView ivParkinCircle;
        TextView tvParkingDate;
        TextView tvParkingPlate;
        TextView tvParkingIncome;
        TextView tvParkingStarttime;
        TextView tvParkingEndtime;
        TextView tvParkingState;
        ImageView ivParkinRight;
        LinearLayout llParkingPace;
        RelativeLayout fix_header;
        TextView fix_count_rv;
        SwipeHorizontalMenuLayout parking_record_swipe_menu;
        RelativeLayout parking_record_delete;

        MyBaseViewHolder(View v) {
            super(v);
            ivParkinCircle = (ImageView) v.findViewById(R.id.iv_parkin_circle);
            tvParkingDate = (TextView) v.findViewById(R.id.tv_parking_date);
            tvParkingPlate = (TextView) v.findViewById(R.id.tv_parking_plate);
            tvParkingIncome = (TextView) v.findViewById(R.id.tv_parking_income);
            tvParkingStarttime = (TextView) v.findViewById(R.id.tv_parking_starttime);
            tvParkingEndtime = (TextView) v.findViewById(R.id.tv_parking_endtime);
            tvParkingState = (TextView) v.findViewById(R.id.tv_parking_state);
            ivParkinRight = (ImageView) v.findViewById(R.id.iv_parkin_right);
            llParkingPace = (LinearLayout) v.findViewById(R.id.ll_parking_pace);
            fix_header = (RelativeLayout) v.findViewById(R.id.fix_header);
            fix_count_rv = (TextView) v.findViewById(R.id.month_pay);

            parking_record_swipe_menu=(SwipeHorizontalMenuLayout) v.findViewById(R.id.parking_record_swipe_menu);
            parking_record_delete=(RelativeLayout)v.findViewById(R.id.smMenuViewRight);
        }
    }
}
