/*
 * Lists withdrawal accounts from a caller-owned list and shows each row in either normal mode or
 * edit mode, chosen per item by isEditType. In normal mode swiping is off and the default text
 * acts as a button. In edit mode the swipe menu with edit and delete is on, and only a default
 * marker image shows. Every click goes to a single OnClickCashAccountListener with the bind-time
 * position, and clicks are ignored while no listener is set.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.mywallet.WdAccountInfo;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;

public class CashAccountAdapter extends RecyclerView.Adapter<CashAccountAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, not copied, so changes the caller makes show up after a
     * RecyclerView notify call.
     */
    List<WdAccountInfo.WithdrawAccountBean> dataList;
    private OnClickCashAccountListener cashAccountListener;

    public CashAccountAdapter(Context context, List<WdAccountInfo.WithdrawAccountBean> dataList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_deposit_zhifu) ImageView ivDepositZhifu;
        @BindView(R.id.tv_deposit_name) TextView tvDepositName;
        @BindView(R.id.tv_deposit_account) TextView tvDepositAccount;
        @BindView(R.id.tv_default_image) TextView tvDefaultImage;
        @BindView(R.id.tv_default_text) TextView tvDefaultText;
        @BindView(R.id.smContentView) LinearLayout llDeposit;
        @BindView(R.id.bt_compile) RelativeLayout btCompile;
        @BindView(R.id.bt_delete) RelativeLayout btDelete;
        @BindView(R.id.swipe_menu) SwipeHorizontalMenuLayout swipeMenu;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_account_lv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WdAccountInfo.WithdrawAccountBean dataInfo = dataList.get(position);

        // Holders are recycled, so any swipe menu left open by a previous item is closed before
        // this item is shown.
        holder.swipeMenu.smoothCloseEndMenu();
        if(!dataInfo.isEditType()){ //不是编辑模式

            holder.swipeMenu.setSwipeEnable(false); //不是编辑模式就不让滑动
            holder.tvDefaultImage.setVisibility(View.GONE);

            // The label is visible for both statuses; only its colour tells status "0" from status
            // "1".
            if("0".equals(dataInfo.getTemporaryStatus())){  //非默认的

                holder.tvDefaultText.setVisibility(View.VISIBLE);
                holder.tvDefaultText.setTextColor(context.getResources().getColor(R.color.wallet_input_hint));

            }else if("1".equals(dataInfo.getTemporaryStatus())){  //默认的

                holder.tvDefaultText.setVisibility(View.VISIBLE);
                holder.tvDefaultText.setTextColor(context.getResources().getColor(R.color.app_base_color));

            }
            // The listener is replaced on each bind, so it reports this bind's position.
            holder.tvDefaultText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(cashAccountListener!=null){

                        cashAccountListener.OnClicksetDefalut(v,position);
                    }
                }
            });

        }else{  //是编辑模式

            holder.swipeMenu.setSwipeEnable(true);  //编辑模式就让滑动

            // In edit mode the default text is hidden, and the marker image shows only for status
            // "1".
            if("0".equals(dataInfo.getTemporaryStatus())){  //非默认的

                holder.tvDefaultImage.setVisibility(View.GONE);

            }else if("1".equals(dataInfo.getTemporaryStatus())){  //默认的

                holder.tvDefaultImage.setVisibility(View.VISIBLE);

            }
            holder.tvDefaultText.setVisibility(View.GONE);
        }

        // Type "1" selects one payment icon; every other value, null included, selects the other.
        if ("1".equals(dataInfo.getType())) {
            holder.ivDepositZhifu.setImageResource(R.drawable.ic_alipay);
        } else {
            holder.ivDepositZhifu.setImageResource(R.drawable.ic_weixin_pay);
        }

        holder.tvDepositName.setText(dataInfo.getName());
        holder.tvDepositAccount.setText(dataInfo.getAccountNo());

        // Each of the three click handlers forwards the click first and then closes this row's
        // swipe menu, so the menu ends up shut after a click on the row, edit or delete.
        holder.llDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashAccountListener != null) {

                    cashAccountListener.OnClickItem(v,position);
                }
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });
        holder.btCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashAccountListener != null) {

                    cashAccountListener.OnClickItemCompile(v,position);
                }
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashAccountListener != null) {

                    cashAccountListener.OnClickItemDelete(v,position);
                }
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // The item id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind runs and dataList.get is not reached.
        return dataList == null ? 0 : dataList.size();
    }


    public void setCashAccountListener(OnClickCashAccountListener cashAccountListener) {
        this.cashAccountListener = cashAccountListener;
    }

    /**
     * Callbacks for a row click, the edit button, the delete button and a default-text click in
     * normal mode; each one gets the clicked view and the bind-time position.
     */
    public interface OnClickCashAccountListener {
        void OnClickItem(View view, int position);

        void OnClickItemCompile(View view, int position);

        void OnClickItemDelete(View view, int position);

        void OnClicksetDefalut(View view, int position);
    }

}
