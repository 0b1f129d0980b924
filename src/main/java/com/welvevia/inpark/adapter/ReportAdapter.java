/*
 * Shows report entries in a RecyclerView, one row per JubaoBean.DataBean. onBindViewHolder fills
 * in the time, masked car number, lot name and space number. It then maps the apply status code to
 * a label and colour. Clicks pass the row position to an OnReportItemClickListener set by the
 * caller. getItemCount reads mData directly, so the list given to the constructor or to setmData
 * must be non-null.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.JubaoBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyBaseViewHolder> {
    private Context mContext;
    private ArrayList<JubaoBean.DataBean> mData;
    private DecimalFormat df;
    private OnReportItemClickListener mOnClickListener;
    private boolean isSetting;

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public ArrayList<JubaoBean.DataBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list without notifying the adapter, so the caller has to refresh the view
     * afterwards.
     */
    public void setmData(ArrayList<JubaoBean.DataBean> mData) {
        this.mData = mData;
    }

    public ReportAdapter(Context context, ArrayList<JubaoBean.DataBean> data) {
        mContext = context;
        mData = data;
        df = new DecimalFormat("######0.00");
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.report_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, final int position) {
        JubaoBean.DataBean dataInfo = mData.get(position);
        // 时间和打码后的车牌号
        setStateText(dataInfo, myHolder);
        myHolder.report_space.setText("停车场:" + dataInfo.getLotName());
        myHolder.report_space_number.setText("车位号:" + dataInfo.getSpaceNo());
            // Status "2" shows 审核失败 (review failed) in red. "0" shows 审核中 (under review) and "1"
            // shows 已入账 (credited), both in app_base_color. Any other value, null included, shows
            // 打款中 (payment in progress). Each branch sets both text and colour, so a recycled row
            // does not keep the previous colour.
            if ("2".equals(dataInfo.getApplyStatus())) {
                myHolder.report_state.setText("审核失败");
                myHolder.report_state.setTextColor(Color.RED);
            } else if ("0".equals(dataInfo.getApplyStatus())) {
                myHolder.report_state.setText("审核中");
                myHolder.report_state.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            } else if("1".equals(dataInfo.getApplyStatus())){
                myHolder.report_state.setText("已入账");
                myHolder.report_state.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            } else {
                myHolder.report_state.setText("打款中");
                myHolder.report_state.setTextColor(mContext.getResources().getColor(R.color.app_base_color));
            }
        // position is the value captured at bind time and is the only thing passed to the
        // listener.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }


    /**
     * Keeps the first two and last two characters of the car number, with three asterisks between
     * them. For example, "AB12345" becomes "AB***45". getCarNo() must be non-null and at least two
     * characters long for the substring calls.
     */
    private void setStateText(JubaoBean.DataBean dataInfo, MyBaseViewHolder myHolder) {
        // Concatenating with "" turns a null time into the text "null" instead of passing null to
        // setText.
        myHolder.report_time.setText("" + dataInfo.getCreateTime());
        String mobile = dataInfo.getCarNo();
        Integer len = mobile.length();
        mobile = mobile.substring(0, 2) + "***" + mobile.substring(len - 2, len);
        myHolder.report_car_number.setText("" + mobile);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Holds the five TextViews of report_item, looked up once per inflated row.
     */
    class MyBaseViewHolder extends RecyclerView.ViewHolder {
        TextView report_time;
        TextView report_car_number;
        TextView report_space;
        TextView report_space_number;
        TextView report_state;


        MyBaseViewHolder(View v) {
            super(v);
            report_time = (TextView) v.findViewById(R.id.report_time);
            report_car_number = (TextView) v.findViewById(R.id.report_car_card);
            report_space = (TextView) v.findViewById(R.id.report_space);
            report_space_number = (TextView) v.findViewById(R.id.report_space_number);
            report_state = (TextView) v.findViewById(R.id.report_state);

        }
    }


    /**
     * Callback that receives only the row position as it was when the row was bound.
     */
    public interface OnReportItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnReportItemClickListener(OnReportItemClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


}
