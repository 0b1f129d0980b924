/*
 * Lists car cards for picking one: each row shows the card number and a checked or unchecked icon
 * taken from the item's isChoosed flag. A tap on a row only reports its position and view to the
 * OnRecyclerViewItemClicklistener; updating the flags and refreshing the list is left to that
 * listener's owner.
 */
package com.welvevia.inpark.adapter;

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
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;

import java.util.List;

public class ChooseCarNumAdapter extends RecyclerView.Adapter<ChooseCarNumAdapter.CardManagerViewHolder> {


    /**
     * Held as given by setDataList; a null list yields zero rows.
     */
    private List<CarCardInfo.Data.CardInfo> dataList;

    public List<CarCardInfo.Data.CardInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<CarCardInfo.Data.CardInfo> dataList) {
        this.dataList = dataList;
    }

    private LayoutInflater mInflater;
    private Context context;

    public ChooseCarNumAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CardManagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row is inflated from item_choose_card without attaching it to parent, leaving the
        // attaching to RecyclerView.
        return new CardManagerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_card,parent,false));
    }


    @Override
    public void onBindViewHolder(final CardManagerViewHolder holder, final int position) {


        CarCardInfo.Data.CardInfo dataInfo = dataList.get(position);

        holder.choose_cardNumber.setText(dataInfo.getCarNo());

        // Both branches set the icon, so a recycled holder never keeps the previous row's state.
        if(dataInfo.isChoosed()){
            holder.choose_defaultCard.setImageResource(R.drawable.parking_checked);
        }else{
            holder.choose_defaultCard.setImageResource(R.drawable.parking_unchecked);
        }
        //添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, so a tap reports the index this row had when
                // last bound.
                if (cashAccountListener != null) {
                    cashAccountListener.OnItemClickListener(position,holder.itemView);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so they do not follow a card when the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * ViewHolder类
     */
    static class CardManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choose_card_number)
        TextView choose_cardNumber;
        @BindView(R.id.choose_default_card)
        ImageView choose_defaultCard;

        public CardManagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; without it row taps do nothing.
     */
    private OnRecyclerViewItemClicklistener cashAccountListener;
    public void setCashAccountListener(OnRecyclerViewItemClicklistener cashAccountListener) {
        this.cashAccountListener = cashAccountListener;
    }
}
