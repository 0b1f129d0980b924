/*
 * Shows recharge amounts in a recycler view. Each row prints the amount, an optional bonus amount,
 * and a selected or plain look taken from the bean's ifChoosed flag. Taps on the amount area
 * report the position and the row's item view to the listener. The adapter never changes ifChoosed
 * itself, so the listener's owner must update the beans and refresh the list for a new selection
 * to show.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.mywallet.RechargeBean;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ScanRecordViewHolder> {

    /**
     * Stored by reference and may be null; getItemCount treats null as no rows.
     */
    private List<RechargeBean.DataBean> data;
    private Context context;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemListener;

    public RechargeAdapter(Context context,List<RechargeBean.DataBean> data) {
        this.data =data;
        this.context = context;
    }

    @Override
    public ScanRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScanRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_item, parent, false));
    }
    @Override
    public void onBindViewHolder(final ScanRecordViewHolder holder, final int position) {
        holder.choose_money_money.setText("充"+data.get(position).getAmount()+"元");
        // An empty or null extra amount hides the bonus text. Both branches set visibility so a
        // reused row does not keep it from an earlier bind.
        if (TextUtils.isEmpty(data.get(position).getExtraAmount())) {
            holder.give_money.setVisibility(View.GONE);
        }else{
            holder.give_money.setText("送"+data.get(position).getExtraAmount()+"元");
            holder.give_money.setVisibility(View.VISIBLE);
        }

        // Selected rows get recharge_bc2 and the base color, others recharge_bc1 and the text
        // color. Both properties are set in each branch, so reused rows lose their old look.
        if(data.get(position).isIfChoosed()){
            holder.choose_money_bc.setBackgroundResource(R.drawable.recharge_bc2);
            holder.choose_money_money.setTextColor(context.getResources().getColor(R.color.app_base_color));
        }else{
            holder.choose_money_bc.setBackgroundResource(R.drawable.recharge_bc1);
            holder.choose_money_money.setTextColor(context.getResources().getColor(R.color.text_color));
        }

        // A fresh listener is attached on every bind and reports the position captured at that
        // bind. The callback field is checked at tap time, so setting it later still works.
        holder.choose_money_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemListener != null) {
                    onRecyclerViewItemListener.OnItemClickListener(position, holder.itemView);
                }
            }
        });
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemClicklistener onRecyclerViewItemListener) {
        this.onRecyclerViewItemListener = onRecyclerViewItemListener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class ScanRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.choose_money_money)
        TextView choose_money_money;
        @BindView(R.id.choose_money_bc)
        LinearLayout choose_money_bc;
        @BindView(R.id.give_money)
        TextView give_money;

        public ScanRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
