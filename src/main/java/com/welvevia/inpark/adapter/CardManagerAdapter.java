/*
 * Shows a list of car cards, one row per card number, in two modes switched by isInSet. In
 * default-selection mode each row shows a status label and btCompile; in set mode swipe is enabled
 * and btDelete shows. onBindViewHolder rewrites visibility, swipe and listeners for the current
 * mode on every bind. All taps are forwarded by position to an optional
 * OnClickCashAccountListener, and the caller must rebind rows to see a new list or mode.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;

public class CardManagerAdapter extends RecyclerView.Adapter<CardManagerAdapter.CardManagerViewHolder> {

    private LayoutInflater mInflater;
    private Context context;

    /**
     * Only read during onBindViewHolder, so flipping it changes rows only once they are rebound.
     */
    private boolean isInSet = false;

    public boolean isInSet() {
        return isInSet;
    }

    public void setInSet(boolean inSet) {
        isInSet = inSet;
    }

    /**
     * The adapter keeps the caller's list itself; changes made through getDataList are seen on the
     * next bind.
     */
    private List<CarCardInfo.Data.CardInfo> dataList;

    public List<CarCardInfo.Data.CardInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<CarCardInfo.Data.CardInfo> dataList) {
        this.dataList = dataList;
    }

    public CardManagerAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CardManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CardManagerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card_manager,parent,false));
    }


    @Override
    public void onBindViewHolder(final CardManagerViewHolder holder, final int position) {


        // position is captured final by every listener below, so taps report the index from the
        // last bind; after inserts or removals the rows need rebinding for those indices to match
        // dataList.
        final CarCardInfo.Data.CardInfo dataInfo = dataList.get(position);

        holder.card_number.setText(dataInfo.getCarNo());

        // Holders are recycled, so a row reused from one whose menu was open would stay open;
        // closing it first makes each bind start closed.
        holder.swipeMenu.smoothCloseEndMenu();
        if(isInSet){
            holder.btCompile.setVisibility(View.GONE);
            holder.btDelete.setVisibility(View.VISIBLE);
            holder.car_card_delete.setVisibility(View.VISIBLE);
            holder.carcard_to_edit.setVisibility(View.VISIBLE);
            holder.swipeMenu.setSwipeEnable(true);
            holder.iv_default_card.setVisibility(View.GONE);
            // Clearing the label listener here, and the swipeMenu listener in the other branch,
            // removes whatever the recycled holder was given in the other mode.
            holder.iv_default_card.setOnClickListener(null);
            holder.car_card_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.swipeMenu.smoothOpenMenu();
                }
            });
            // In set mode tapping the row itself closes the menu and reports OnClickItemCompile,
            // the same callback as btCompile.
            holder.swipeMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.swipeMenu.smoothCloseEndMenu();
                    if (cashAccountListener != null) {
                        cashAccountListener.OnClickItemCompile(v, position);
                    }
                }
            });
        }else{

            holder.btCompile.setVisibility(View.VISIBLE);
            holder.btDelete.setVisibility(View.GONE);
            holder.car_card_delete.setVisibility(View.GONE);
            holder.iv_default_card.setVisibility(View.VISIBLE);
            holder.carcard_to_edit.setVisibility(View.GONE);
            holder.swipeMenu.setSwipeEnable(false);
            // Status 1 renders the filled 默认 badge on green_bg; any other value renders the
            // outlined 设为默认 prompt in app_base_color.
            if(dataInfo.getStatus()==1){
                holder.iv_default_card.setText("默认");
                holder.iv_default_card.setTextColor(Color.WHITE);
                holder.iv_default_card.setBackgroundResource(R.drawable.green_bg);
            }else{
                holder.iv_default_card.setText("设为默认");
                holder.iv_default_card.setBackgroundResource(R.drawable.card_back_ground_shape);
                holder.iv_default_card.setTextColor(context.getResources().getColor(R.color.app_base_color));
            }
            holder.iv_default_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cashAccountListener != null) {
                        cashAccountListener.OnClickItem(v, position);
                    }
                }
            });
            holder.swipeMenu.setOnClickListener(null);
        }



        // btCompile and btDelete get listeners in both modes although only one is visible per
        // mode; each reports first and then closes the menu.
        holder.btCompile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashAccountListener != null) {
                    cashAccountListener.OnClickItemCompile(v, position);
                }
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });

        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashAccountListener != null) {
                    cashAccountListener.OnClickItemDelete(v, position);
                }
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot, not the card.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached before setDataList.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 声明监听事件
     */
    public interface OnClickCashAccountListener {
        /**
         * OnClickItem comes from the status label in default mode, OnClickItemCompile from
         * btCompile or a row tap in set mode, and OnClickItemDelete from btDelete.
         */
        void OnClickItem(View view, int position);

        void OnClickItemCompile(View view, int position);

        void OnClickItemDelete(View view, int position);
    }
    /**
     * ViewHolder类
     */
    static class CardManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_number)
        TextView card_number;
        @BindView(R.id.iv_default_card)
        TextView iv_default_card;
        @BindView(R.id.card_compile)
        RelativeLayout btCompile;
        @BindView(R.id.card_delete)
        RelativeLayout btDelete;
        @BindView(R.id.swipe_menu_card)
        SwipeHorizontalMenuLayout swipeMenu;
        @BindView(R.id.car_card_delete)
        ImageView car_card_delete;
        @BindView(R.id.carcard_to_edit)
        ImageView carcard_to_edit;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through the matching
         * ViewBinder, so every field is set before the adapter binds data.
         */
        public CardManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May stay null; every callback site checks it first, so taps are then ignored.
     */
    private OnClickCashAccountListener cashAccountListener;
    public void setCashAccountListener(OnClickCashAccountListener cashAccountListener) {
        this.cashAccountListener = cashAccountListener;
    }
}
