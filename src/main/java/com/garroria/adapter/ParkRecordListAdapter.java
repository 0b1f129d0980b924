/*
 * Binds parking-order rows for a RecyclerView. Each row shows the lot name, a space label, the
 * time span, the payment state and an order-type tag. A month header appears on the first row and
 * wherever the month changes. onBindViewHolder reads the row at position from mData and, for the
 * header text, the startTime/endTime filter set by setTime, so setTime and setmData only take
 * effect on the next rebind. Taps on the row content and on the swipe-menu delete button are
 * forwarded with the row position to the listener given to setOnParkingRecordClickListener.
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
import com.garroria.bean.PersonOrderList;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 停车记录列表适配器
 */
public class ParkRecordListAdapter extends RecyclerView.Adapter<ParkRecordListAdapter.MyBaseViewHolder> {

    private Context mContext;
    private List<PersonOrderList.DataBean.LotListPageBean> mData;
    private DecimalFormat df;
    private int type;
    /**
     * Empty startTime and endTime mean no date filter; they decide the header text built in
     * onBindViewHolder.
     */
    private String startTime = "";
    private String endTime = "";
    private boolean isSetting;

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public List<PersonOrderList.DataBean.LotListPageBean> getmData() {
        return mData;
    }

    /**
     * Swaps the backing list reference without calling notifyDataSetChanged, so the caller must
     * notify afterwards.
     */
    public void setmData(List<PersonOrderList.DataBean.LotListPageBean> mData) {
        this.mData = mData;
    }

    /**
     * 构造函数
     */
    public ParkRecordListAdapter(Context context, List<PersonOrderList.DataBean.LotListPageBean> data, int type) {
        this.mContext = context;
        this.mData = data;
        df = new DecimalFormat("######0.00");
        this.type = type;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_parkrecordlist, parent, false));
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, final int position) {
        // mData must hold an entry at position.
        final PersonOrderList.DataBean.LotListPageBean dataInfo = mData.get(position);
        myHolder.nameTv.setText(dataInfo.getLotName());
        // getSpaceType() is joined with "" so the check works on its string form. Types 1 and 3
        // show floor·number when a floor exists, e.g. floor B2 and number 15 give "B2·15"; any
        // other type is treated as a commercial space.
        if ("1".equals(dataInfo.getSpaceType() + "")){
            if (!TextUtils.isEmpty(dataInfo.getSpaceFloor())){
                myHolder.floorTv.setText(dataInfo.getSpaceFloor() + "·" + dataInfo.getSpaceNo());
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }  else if ("3".equals(dataInfo.getSpaceType() + "")){
            if (!TextUtils.isEmpty(dataInfo.getSpaceFloor())){
                myHolder.floorTv.setText(dataInfo.getSpaceFloor() + "·" + dataInfo.getSpaceNo());
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }else { //商业车位
            // A commercial space without a number falls back to the fixed label 商业车位.
            if (TextUtils.isEmpty(dataInfo.getSpaceNo())){
                myHolder.floorTv.setText("商业车位");
            }else {
                myHolder.floorTv.setText(dataInfo.getSpaceNo());
            }
        }

        // With both times the row shows "start至end", with only a start it shows "开始时间: start", and
        // otherwise the view is INVISIBLE so it still keeps its layout space.
        if (!TextUtils.isEmpty(dataInfo.getStartTime()) && !TextUtils.isEmpty(dataInfo.getEndTime())){
            myHolder.timeTv.setVisibility(View.VISIBLE);
            myHolder.timeTv.setText(dataInfo.getStartTime() + "至" + dataInfo.getEndTime());
        }else if (!TextUtils.isEmpty(dataInfo.getStartTime()) && TextUtils.isEmpty(dataInfo.getEndTime())){
            myHolder.timeTv.setVisibility(View.VISIBLE);
            myHolder.timeTv.setText("开始时间: " + dataInfo.getStartTime());
        }else{
            myHolder.timeTv.setVisibility(View.INVISIBLE);
        }

        // Only orderStatus 1 with payStatus 1 counts as paid: swiping is enabled so the delete
        // menu can open, and the amount gets a 元 suffix.
        if ("1".equals(dataInfo.getOrderStatus() + "")){
            if (1 == dataInfo.getPayStatus()){
                myHolder.parking_record_swipe_menu.setSwipeEnable(true);
                if (!TextUtils.isEmpty(dataInfo.getPayAmount() + "")){
                    myHolder.moneyTv.setText(dataInfo.getPayAmount() + "元");
                }else{
                    myHolder.moneyTv.setText("0元");
                }
            }else {
                // Unpaid with status 2 shows "0元" and leaves the swipe setting as the recycled
                // view last had it; every other unpaid or non-1 order shows 进行中 with swiping
                // disabled.
                if ("2".equals(dataInfo.getStatus() + "")){
                    myHolder.moneyTv.setText("0元");
                }else{
                    myHolder.parking_record_swipe_menu.setSwipeEnable(false);
                    myHolder.moneyTv.setText("进行中");
                }
            }
        }else{
            myHolder.parking_record_swipe_menu.setSwipeEnable(false);
            myHolder.moneyTv.setText("进行中");
        }

        // orderType 3 tags the row 超时 and 4 tags it 违停; other types hide the tag with GONE so it
        // takes no space.
        if ("3".equals(dataInfo.getOrderType() +"")){ //超时
            myHolder.typeTv.setVisibility(View.VISIBLE);
            myHolder.typeTv.setText("超时");
        }else if ("4".equals(dataInfo.getOrderType() +"")){//违停
            myHolder.typeTv.setVisibility(View.VISIBLE);
            myHolder.typeTv.setText("违停");
        }else {
            myHolder.typeTv.setVisibility(View.GONE);
        }
        String moneyMonth;
        // Without an end time the header names the month (e.g. month 5 and cost 12 give "5月
        // 支出:12元"), or the start time if one is set; with an end time it shows the "start至end"
        // range.
        if (TextUtils.isEmpty(endTime)){ //当前月
            if (TextUtils.isEmpty(startTime)){
                moneyMonth = dataInfo.getMonth() + "月 支出:" + dataInfo.getCost()+ "元";
            }else {
                moneyMonth = startTime + " 支出:" + dataInfo.getCost()+ "元";
            }
        }else{//时间筛选
            moneyMonth = startTime + "至" + endTime + " 支出:" + dataInfo.getCost()+ "元";
        }
        myHolder.fix_count_tv.setText(moneyMonth);
        // The same text becomes the row's content description for accessibility services.
        myHolder.itemView.setContentDescription(moneyMonth);

        // Returning true makes the header consume every touch on itself, so touches on it stop
        // there.
        myHolder.fix_header.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The first row always shows the header; later rows show it only when no end time is set
        // and their month differs from the previous row's, e.g. months 5,5,4 show headers on rows
        // 0 and 2. The view tag records which of the three cases applied.
        if (position == 0){
            myHolder.fix_header.setVisibility(View.VISIBLE);
            myHolder.itemView.setTag(FIRST_STICKY_VIEW);
        }else{
            if (TextUtils.isEmpty(endTime)){ //当前月份
                if (!TextUtils.equals(dataInfo.getMonth(), mData.get(position - 1).getMonth())){
                    myHolder.fix_header.setVisibility(View.VISIBLE);
                    myHolder.itemView.setTag(HAS_STICKY_VIEW);
                }else {
                    myHolder.fix_header.setVisibility(View.GONE);
                    myHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }else {
                myHolder.fix_header.setVisibility(View.GONE);
                myHolder.itemView.setTag(NONE_STICKY_VIEW);
            }

        }

        // The listener gets the position captured when this row was bound.
        myHolder.parking_record_delete.setOnClickListener(view -> {
            if (mOnClickListener != null){
                mOnClickListener.onDeleteClick(position);
            }
        });

        myHolder.llParkingPace.setOnClickListener(view -> {
            if (mOnClickListener != null){
                mOnClickListener.onItemClick(position);
            }
        });
    }

    /**
     * Tag values stored on itemView in onBindViewHolder: first row, row that starts a new month,
     * row with no header.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    @Override
    public int getItemCount() {
        // mData must not be null here.
        return mData.size();
    }

    /**
     * Sets the filter range used for header text; an empty endTime means month grouping. Rows
     * already shown keep their old text until rebound.
     */
    public void setTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Caches the row views; llParkingPace is the swipe layout's content view and
     * parking_record_delete its right-hand menu view.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView floorTv;
        TextView moneyTv;
        LinearLayout llParkingPace;
        TextView timeTv;
        TextView typeTv;
        SwipeMenuLayout parking_record_swipe_menu;
        ImageView parking_record_delete;


        TextView fix_count_tv;
        RelativeLayout fix_header;

        MyBaseViewHolder(View view) {
            super(view);
            llParkingPace = view.findViewById(R.id.smContentView);
            fix_header = view.findViewById(R.id.fix_header);
            fix_count_tv = view.findViewById(R.id.month_pay);
            typeTv = view.findViewById(R.id.parkrecord_type);
            timeTv = view.findViewById(R.id.parkrecord_time);
            nameTv = view.findViewById(R.id.parkrecord_name);
            floorTv = view.findViewById(R.id.parkrecord_floor);
            moneyTv = view.findViewById(R.id.parkrecord_money);
            parking_record_swipe_menu = view.findViewById(R.id.parking_record_swipe_menu);
            parking_record_delete = view.findViewById(R.id.smMenuViewRight);
        }
    }


    /**
     * Null until set; both click handlers check for null and then do nothing.
     */
    private OnParkingRecordClickListener mOnClickListener;

    public void setOnParkingRecordClickListener(OnParkingRecordClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnParkingRecordClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }

}
