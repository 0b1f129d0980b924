/*
 * Lists rent records as swipeable RecyclerView rows and switches them between a normal mode and an
 * invoice selection mode. In normal mode every row is 90dp high, can be swiped to reveal a delete
 * area, and reports taps through OnItemClickListener. In invoice mode swiping is off and rows
 * already invoiced collapse to zero height. Uninvoiced rows then show a checkbox drawn from the
 * bean's chosen flag, and taps go to OnItemAddlickListener. The list, mode flag and listener are
 * set by the caller and read again on each bind.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.rent.RentRecordListBean;
import com.welvevia.inpark.interfaces.OnItemClicklistener;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;

/**
 * 租借详情列表
 */
public class RentRecordItemAdapter extends RecyclerView.Adapter<RentRecordItemAdapter.RentRecordViewHolder> {

    private Context context;
    private OnItemClicklistener onItemClicklistener;
    /**
     * This flag is read both while binding and inside the click handlers, so a change alters what
     * a tap reports at once, but changes layout only after rows are rebound.
     */
    private boolean isInInvoice;

    /**
     * Keeps the caller's list by reference; binding and counting read it directly, so nothing
     * redraws until the RecyclerView is notified.
     */
    public void setParkingSpaceBeanList(List<RentRecordListBean.DataBean> parkingSpaceBeanList) {
        this.parkingSpaceBeanList = parkingSpaceBeanList;
    }

    private List<RentRecordListBean.DataBean> parkingSpaceBeanList;

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public boolean isInInvoice() {
        return isInInvoice;
    }

    public void setInInvoice(boolean inInvoice) {
        isInInvoice = inInvoice;
    }

    public RentRecordItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RentRecordItemAdapter.RentRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rented_record_item, parent, false);
        RentRecordViewHolder vh = new RentRecordViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RentRecordItemAdapter.RentRecordViewHolder holder, final int position) {
        // A recycled row may still have its menu open, so each binding closes it first.
        holder.swipe_menu.smoothCloseEndMenu();
        RentRecordListBean.DataBean dataBean = parkingSpaceBeanList.get(position);
        holder.spaceName.setText(dataBean.getLotName());
        // Type "0" marks one month, "1" one quarter, and any other value, null included, one year.
        if ("0".equals(dataBean.getType())) {
            holder.spaceInfo.setText(dataBean.getSpaceNo() + "(一个月)");
        } else if ("1".equals(dataBean.getType())) {
            holder.spaceInfo.setText(dataBean.getSpaceNo() + "(一季度)");
        } else {
            holder.spaceInfo.setText(dataBean.getSpaceNo() + "(一年)");
        }
        holder.spaceTime.setText(dataBean.getCreateTime());
        holder.rentTime.setText(dataBean.getRentTime());
        //显示开票情况
        if ("0".equals(dataBean.getIsInvoice())) {
            holder.invoiceIv.setVisibility(View.GONE);
            // The checkbox appears only for uninvoiced rows and only in invoice mode; invoiced
            // rows show the invoice icon instead.
            if (isInInvoice) {
                holder.choosed_recordBox.setVisibility(View.VISIBLE);
            } else {
                holder.choosed_recordBox.setVisibility(View.GONE);
            }
        } else {
            holder.choosed_recordBox.setVisibility(View.GONE);
            holder.invoiceIv.setVisibility(View.VISIBLE);
        }

        if (isInInvoice) {
            //开票模式：禁止滑动，已开票的条目隐藏
            holder.swipe_menu.setSwipeEnable(false);
            if ("0".equals(dataBean.getIsInvoice())) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // dp2px converts 90dp to pixels; the height is restored explicitly because a
                // recycled holder may still carry the zero height given to an invoiced row.
                layoutParams.height = InparkUtils.dp2px(context, 90);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // Zero height hides the row without removing its data, so adapter positions still
                // match list indexes.
                layoutParams.height = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else {
            //展开item
            holder.swipe_menu.setSwipeEnable(true);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = InparkUtils.dp2px(context, 90);
            holder.itemView.setLayoutParams(layoutParams);
        }
        // The checkbox image follows the bean's chosen flag, which the adapter itself never
        // changes.
        if (dataBean.isChoosed()) {
            holder.choosed_recordBox.setImageResource(R.drawable.parking_checked);
        } else {
            holder.choosed_recordBox.setImageResource(R.drawable.parking_unchecked);
        }
        // position is captured at bind time, so the listener receives the index this row had when
        // last bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInInvoice) {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.OnItemAddlickListener(position, holder.itemView);
                    }
                } else {
                    if (onItemClicklistener != null) {
                        onItemClicklistener.OnItemClickListener(position, holder.itemView);
                    }
                }

            }
        });
        // Delete is reported in either mode, though swiping to reach it is disabled in invoice
        // mode.
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.OnItemDeietelickListener(position, holder.itemView);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty.
        return parkingSpaceBeanList == null ? 0 : parkingSpaceBeanList.size();
    }


    public class RentRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smContentView)
        View view;
        @BindView(R.id.smMenuViewRight)
        RelativeLayout btDelete;
        //单条的滑动布局
        @BindView(R.id.parking_space_swipe_menu)
        SwipeHorizontalMenuLayout swipe_menu;

        @BindView(R.id.choosed_record_delete)
        ImageView choosed_recordBox;
        @BindView(R.id.space_name)
        TextView spaceName;
        @BindView(R.id.space_time)
        TextView spaceTime;
        @BindView(R.id.rent_time)
        TextView rentTime;
        @BindView(R.id.space_info)
        TextView spaceInfo;
        @BindView(R.id.invoice_iv)
        ImageView invoiceIv;

        /**
         * Binding runs through the generated ViewBinder, which needs all nine ids present in
         * rented_record_item.
         */
        public RentRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
