/*
 * Shows space order records in rows inflated from item_parkrecordlist, filling lot name, space
 * location, time range, amount or status text and an order-type badge for each. A group header
 * holding a period and income line is shown on the first row, and on later rows where the month
 * differs from the row before, unless an end time has been set through setTime. Each row's tag
 * records whether it carries a header (FIRST_STICKY_VIEW, HAS_STICKY_VIEW or NONE_STICKY_VIEW).
 * Taps on a row's content and on its delete view are passed to the listener set through
 * setOnParkingRecordClickListener, together with the position the row was bound at.
 */
package com.garroria.adapter;

import android.content.Context;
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

import com.garroria.R;
import com.garroria.bean.SpaceOrder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.List;

public class SpaceOrderListAdapter extends RecyclerView.Adapter<SpaceOrderListAdapter.MyBaseViewHolder> {

    private Context mContext;
    private List<SpaceOrder.DataBean.PaginateBean> mData;
    /**
     * Empty start and end times mean no range is selected: headers are then grouped by month and
     * show the item's month.
     */
    private String startTime = "";
    private String endTime = "";
    private boolean isSetting;
    private OnParkingRecordClickListener mOnClickListener;
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private DecimalFormat df;
    /**
     * When this is 2, any row not in progress or settling shows the owner amount and can be
     * swiped, whatever its pay status.
     */
    private int type;

    public SpaceOrderListAdapter(Context context, List<SpaceOrder.DataBean.PaginateBean> mData, int type) {
        this.mContext = context;
        this.mData = mData;
        // The pattern always prints at least one integer digit and exactly two decimals, for
        // example 3.5 becomes "3.50".
        df=new DecimalFormat("######0.00");
        this.type = type;
    }



    public List<SpaceOrder.DataBean.PaginateBean> getmData() {
        return mData;
    }

    /**
     * Only the list reference is replaced, so the caller must notify the adapter to redraw.
     */
    public void setmData(List<SpaceOrder.DataBean.PaginateBean> mData) {
        this.mData = mData;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout; attachToRoot is false because RecyclerView attaches the row
        // itself.
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_parkrecordlist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, int position) {
        SpaceOrder.DataBean.PaginateBean dataInfo=mData.get(position);
        myHolder.nameTv.setText(dataInfo.getLotName());
        // Space type is compared as text, so this works whether the getter returns a number or a
        // string. Types 1 and 3 show floor and number joined by a dot when a floor is present
        // (floor "B2", number "015" gives "B2·015"), and otherwise the number alone.
        if ("1".equals(""+dataInfo.getSpaceType())){
            if (!TextUtils.isEmpty(dataInfo.getSpaceFloor())){
                myHolder.floorTv.setText(dataInfo.getSpaceFloor()+"·"+dataInfo.getSpaceNo());
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }else if ("3".equals(""+dataInfo.getSpaceType())){
            if (!TextUtils.isEmpty(dataInfo.getSpaceFloor())){
                myHolder.floorTv.setText(dataInfo.getSpaceFloor()+"·"+dataInfo.getSpaceNo());
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }else {
            // Any other space type shows its number, or a fixed label when the number is empty.
            if (TextUtils.isEmpty(dataInfo.getSpaceNo())){
                myHolder.floorTv.setText("商业车位");
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }

        // Start and end together give "start至end", a start alone gives a labelled start time, and
        // anything else hides the text with INVISIBLE so the row keeps its height.
        if (!TextUtils.isEmpty(dataInfo.getStartTime())&&!TextUtils.isEmpty(dataInfo.getEndTime())){
            myHolder.timeTv.setVisibility(View.VISIBLE);
            myHolder.timeTv.setText(dataInfo.getStartTime()+"至"+dataInfo.getEndTime());
        }else if (!TextUtils.isEmpty(dataInfo.getStartTime())&&TextUtils.isEmpty(dataInfo.getEndTime())){
            myHolder.timeTv.setVisibility(View.VISIBLE);
            myHolder.timeTv.setText("开始时间: "+dataInfo.getStartTime());
        }else {
            myHolder.timeTv.setVisibility(View.INVISIBLE);
        }
        // The checks run in order: order status 1 or 2, then adapter type 2, then pay status 1,
        // then status 2, then the fallback, and only the first match sets the text. Swiping is
        // switched on in just the type-2 and paid branches.
        if ("1".equals(""+dataInfo.getOrderStatus())){
            myHolder.moneyTv.setText("进行中");
            myHolder.parking_record_swipe_menu.setSwipeEnable(false);
        }else if ("2".equals(""+dataInfo.getOrderStatus())){
            myHolder.moneyTv.setText("结算中");
            myHolder.parking_record_swipe_menu.setSwipeEnable(false);
        }else if ("2".equals(""+type)){
            if (!TextUtils.isEmpty(""+dataInfo.getSpaceOwnerAmount())){
                // An amount of 12.5 is shown as "+12.5元".
                myHolder.moneyTv.setText("+"+dataInfo.getSpaceOwnerAmount()+"元");
            }else {
                myHolder.moneyTv.setText("0元");
            }
            myHolder.parking_record_swipe_menu.setSwipeEnable(true);
        }else if (1==dataInfo.getPayStatus()){
            if (!TextUtils.isEmpty(""+dataInfo.getSpaceOwnerAmount())){
                myHolder.moneyTv.setText("+"+dataInfo.getSpaceOwnerAmount()+"元");
            }else {
                myHolder.moneyTv.setText("0元");
            }
            myHolder.parking_record_swipe_menu.setSwipeEnable(true);
        }else if ("2".equals(""+dataInfo.getStatus())){
            myHolder.moneyTv.setText("0元");
        }else {
            myHolder.parking_record_swipe_menu.setSwipeEnable(false);
            myHolder.moneyTv.setText("进行中");
        }

       // Order types 3 and 4 show a badge; every other type uses GONE, so the badge takes no
       // space.
       if ("3".equals(""+dataInfo.getOrderType())){
           myHolder.typeTv.setVisibility(View.VISIBLE);
            myHolder.typeTv.setText("超时");
       }else if ("4".equals(""+dataInfo.getOrderType())){
           myHolder.typeTv.setVisibility(View.VISIBLE);
           myHolder.typeTv.setText("违停");
       }else {
           myHolder.typeTv.setVisibility(View.GONE);
       }


        // With no range the header reads like "5月 收入:200元" for month 5 and income 200. With only a
        // start it shows the start time instead, and with an end as well it shows "start至end"
        // before the income.
        String moneyMonth = "";
        if (TextUtils.isEmpty(endTime)) {
            if (TextUtils.isEmpty(startTime)) {
                moneyMonth = dataInfo.getMonth() + "月 收入:" + dataInfo.getIncome() + "元";
            } else {
                moneyMonth = startTime + " 收入:" + dataInfo.getIncome() + "元";
            }
        } else {
            moneyMonth = startTime + "至" + endTime + " 收入:" + dataInfo.getIncome() + "元";
        }
        myHolder.fix_count_tv.setText(moneyMonth);
        myHolder.itemView.setContentDescription(moneyMonth);
        // Returning true consumes every touch that lands on the header, so it is not handled as a
        // touch on the rest of the row.
        myHolder.fix_header.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // For months 5, 5, 4 the rows get FIRST_STICKY_VIEW with a header, NONE_STICKY_VIEW
        // without one, and HAS_STICKY_VIEW with one. Once an end time is set, only the first row
        // shows a header.
        if (position==0){
            myHolder.fix_header.setVisibility(View.VISIBLE);
            myHolder.itemView.setTag(FIRST_STICKY_VIEW);
        }else {
            if (TextUtils.isEmpty(endTime)) {
                if (!TextUtils.equals(dataInfo.getMonth(), mData.get(position - 1).getMonth())) {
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
        myHolder.parking_record_delete.setOnClickListener(view ->
        {
            // The null check lets rows be bound and tapped before any listener is set.
            if (mOnClickListener != null) {
                mOnClickListener.onDeleteClick(position);
            }
        });
        myHolder.llParkingPace.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds each child view once per inflated row so binding does not search the layout again.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {

        TextView fix_count_tv;
        LinearLayout llParkingPace;
        RelativeLayout fix_header;
        TextView typeTv;
        TextView timeTv;
        TextView nameTv;
        TextView floorTv;
        TextView moneyTv;
        SwipeMenuLayout parking_record_swipe_menu;
        ImageView parking_record_delete;

        MyBaseViewHolder(View v) {
            super(v);
            // smContentView is the tappable content of the swipe layout, and smMenuViewRight is
            // its right-hand menu view, which is used as the delete button.
            llParkingPace = v.findViewById(R.id.smContentView);
            fix_header = v.findViewById(R.id.fix_header);
            fix_count_tv = v.findViewById(R.id.month_pay);
            typeTv = v.findViewById(R.id.parkrecord_type);
            timeTv = v.findViewById(R.id.parkrecord_time);
            nameTv = v.findViewById(R.id.parkrecord_name);
            floorTv = v.findViewById(R.id.parkrecord_floor);
            moneyTv = v.findViewById(R.id.parkrecord_money);
            parking_record_swipe_menu = v.findViewById(R.id.parking_record_swipe_menu);
            parking_record_delete = v.findViewById(R.id.smMenuViewRight);
        }
    }

    /**
     * The adapter is not notified here, so the caller must refresh it for headers to show the new
     * period.
     */
    public void setTime(final String startTime, final String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public interface OnParkingRecordClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);

    }

    public void setOnParkingRecordClickListener(OnParkingRecordClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

}
