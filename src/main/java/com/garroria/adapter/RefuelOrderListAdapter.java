/*
 * Binds a list of refuel orders to RecyclerView rows inflated from item_refuelorder, showing each
 * order's creation time, shop name and payment amount with a 元 suffix. The row's header block is
 * hidden on every bind. A tap on the row's content area reports the adapter position to an
 * optional listener. setmData only swaps the list reference, so the caller must trigger a notify
 * call before the rows change.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garroria.R;

import java.text.DecimalFormat;
import java.util.List;

public class RefuelOrderListAdapter extends RecyclerView.Adapter<RefuelOrderListAdapter.MyBaseViewHolder>{
    private Context mContext;
    private boolean isSetting;
    private List<RefuelOrder.DataBean.OrderListBean> mData;
    private DecimalFormat df;


    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public List<RefuelOrder.DataBean.OrderListBean> getmData() {
        return mData;
    }
    public void setmData(List<RefuelOrder.DataBean.OrderListBean> mData) {
        this.mData = mData;
    }

    /**
     * The caller's list is kept by reference, not copied; getItemCount and onBindViewHolder read
     * it directly, so it must not be null.
     */
    public RefuelOrderListAdapter(Context context, List<RefuelOrder.DataBean.OrderListBean> data) {

        mContext = context;
        mData = data;
        df = new DecimalFormat("######0.00");
    }

    class MyBaseViewHolder extends RecyclerView.ViewHolder
    {

        RelativeLayout fix_header;
        TextView fix_count_tv;
        TextView timeTv;
        TextView nameTv;
        TextView addressTv;
        TextView moneyTv;

        LinearLayout smContentView;
        MyBaseViewHolder(View v) {

            super(v);

            fix_header=v.findViewById(R.id.fix_header);
            fix_count_tv=v.findViewById(R.id.month_pay);
            timeTv=v.findViewById(R.id.time);
            nameTv=v.findViewById(R.id.name);
            addressTv=v.findViewById(R.id.address);
            moneyTv=v.findViewById(R.id.money);

            smContentView=v.findViewById(R.id.smContentView);
        }
    }




    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refuelorder,parent,false));
    }



    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, final int position) {
        // Hidden unconditionally on every bind, so a recycled row never shows the header.
        myHolder.fix_header.setVisibility(View.GONE);
        myHolder.timeTv.setText(mData.get(position).getCreateTime());
        myHolder.nameTv.setText(mData.get(position).getShopName());
        myHolder.moneyTv.setText(mData.get(position).getPaymentAmount()+"元");

        // The lambda captures the position from this bind, while the listener field is read at
        // click time, so a listener set after binding still receives taps.
        myHolder.smContentView.setOnClickListener(view -> {
            if (mOnClickListener!=null){
                mOnClickListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    private  OnParkingRecordClickListener mOnClickListener;



    public void setOnParkingRecordClickListener(OnParkingRecordClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    /**
     * This adapter only ever calls onItemClick; onDeleteClick is still part of the contract every
     * implementer must provide.
     */
    public interface OnParkingRecordClickListener{
        void onItemClick(int position);
        void onDeleteClick(int position);
    }

}
