/*
 * Lists withdrawal accounts so the user can pick one, marking a row as selected when its status is
 * "1" and showing its payment icon, name and account number. The list can be read and replaced
 * through getDataList and setDataList. Row clicks go to an OnRecyclerViewItemClicklistener with
 * the bind-time position and the row view.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ChooseAccountAdapter extends RecyclerView.Adapter<ChooseAccountAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    List<WdAccountInfo.WithdrawAccountBean> dataList;
    private OnRecyclerViewItemClicklistener onItemClicklistener;

    public ChooseAccountAdapter(Context context, List<WdAccountInfo.WithdrawAccountBean> dataList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Returns the live list held by the adapter, so edits to it change what the adapter shows
     * after a notify call.
     */
    public List<WdAccountInfo.WithdrawAccountBean> getDataList() {
        return dataList;
    }

    /**
     * Only swaps the reference; rows already on screen keep their old data until the caller
     * triggers a RecyclerView notify.
     */
    public void setDataList(List<WdAccountInfo.WithdrawAccountBean> dataList) {
        this.dataList = dataList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_account_iv) ImageView ivDepositZhifu;
        @BindView(R.id.choose_account_name) TextView tvDepositName;
        @BindView(R.id.choose_account_account) TextView tvDepositAccount;
        @BindView(R.id.choose_account_checked) ImageView choose_account_checked;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        WdAccountInfo.WithdrawAccountBean dataInfo = dataList.get(position);

        // Selection comes from each item's status field and is not tracked by the adapter, so
        // checking a different account means updating status in the list and rebinding.
        if ("1".equals(dataInfo.getStatus())) {
            holder.choose_account_checked.setImageResource(R.drawable.parking_checked);
        } else {
            holder.choose_account_checked.setImageResource(R.drawable.parking_unchecked);
        }

        if ("1".equals(dataInfo.getType())) {
            holder.ivDepositZhifu.setImageResource(R.drawable.ic_alipay);
        } else {
            holder.ivDepositZhifu.setImageResource(R.drawable.ic_weixin_pay);
        }
        holder.tvDepositName.setText(dataInfo.getName());
        holder.tvDepositAccount.setText(dataInfo.getAccountNo());

        // The click handler is replaced on every bind and passes the position first, then the row
        // view; with no listener set the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null)
                    onItemClicklistener.OnItemClickListener(position,holder.itemView);
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public void setOnItemClicklistener(OnRecyclerViewItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

}
