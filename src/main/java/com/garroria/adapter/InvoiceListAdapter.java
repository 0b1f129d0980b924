/*
 * Binds order billing lines into item_invoicelist rows: a time range, lot name, optional floor and
 * space, amount and an order-type tag. The orderType given at construction picks one of two
 * layouts. "3" hides the coupon_iv toggle and uses 10dp left insets; any other value shows
 * coupon_iv and shifts the text to 35dp. Taps on coupon_iv and status_ll reach a CarListListener
 * as adapter positions. updateDatas replaces the adapter's private copy of the list.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.InvoiceDetails;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceDetails.DataBean.OrderBillInfosListBean, BaseViewHolder> {
    List<InvoiceDetails.DataBean.OrderBillInfosListBean> mNewLists=new ArrayList<>();
    /**
     * This is compared only with "3". Null or any other value takes the 35dp layout with the
     * toggle shown.
     */
    String orderType;
    Context context;
    CarListListener carListListener;
    public InvoiceListAdapter(@Nullable List<InvoiceDetails.DataBean.OrderBillInfosListBean> data, String orderType,Context context) {
        super(R.layout.item_invoicelist, data);
        mNewLists.clear();
        mNewLists.addAll(data);
        this.orderType=orderType;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceDetails.DataBean.OrderBillInfosListBean item) {
        ImageView view=helper.getView(R.id.coupon_iv);
        TextView name=helper.getView(R.id.name);
        TextView floor=helper.getView(R.id.floor);
        TextView line=helper.getView(R.id.line);
        // Both times give "start至end", and a start alone gives "开始时间: start". Anything else,
        // including an end without a start, clears the text so a recycled row shows no stale time.
        if(!TextUtils.isEmpty(item.getStartTime())&&!TextUtils.isEmpty(item.getEndTime())){
            helper.setText(R.id.time,item.getStartTime()+"至"+item.getEndTime());
        }else if(!TextUtils.isEmpty(item.getStartTime())&&TextUtils.isEmpty(item.getEndTime())){
            helper.setText(R.id.time,"开始时间: "+item.getStartTime());
        }else{
            helper.setText(R.id.time,"");
        }
        helper.setText(R.id.name,item.getLotName());
        // The floor line is hidden only when both floor and space number are empty. With a floor
        // it reads floor·number; otherwise it shows just the number.
        if(TextUtils.isEmpty(item.getSpaceFloor())&&TextUtils.isEmpty(item.getSpaceNo())){
            helper.setVisible(R.id.floor,false);
        }else{
            helper.setVisible(R.id.floor,true);
            if(!TextUtils.isEmpty(item.getSpaceFloor())){
                helper.setText(R.id.floor,item.getSpaceFloor()+"·"+item.getSpaceNo());
            }else{
                helper.setText(R.id.floor,item.getSpaceNo());
            }
        }
        // Each branch sets padding, margins and visibility explicitly, because recycled rows would
        // otherwise keep the previous item's layout. Top and bottom padding is 25dp when no floor
        // line shows, so the name fills the row, and 15dp when the floor line sits below it.
        if("3".equals(orderType)){
            helper.setVisible(R.id.status_ll,false);
            view.setVisibility(View.GONE);
            if(TextUtils.isEmpty(item.getSpaceFloor())&&TextUtils.isEmpty(item.getSpaceNo())){
                name.setPadding(DataUtil.dp2px(context,10), DataUtil.dip2px(context,25),DataUtil.dp2px(context,15),DataUtil.dp2px(context,25));
                floor.setPadding(0,0,0,0);

            }else{
                name.setPadding(DataUtil.dp2px(context,10), DataUtil.dip2px(context,15),DataUtil.dp2px(context,15),DataUtil.dp2px(context,15));
                floor.setPadding(DataUtil.dp2px(context,10),0,DataUtil.dp2px(context,15),DataUtil.dp2px(context,15));
            }
            // The cast assumes the line view sits in a LinearLayout. setLayoutParams is called
            // again so the changed margins take effect.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) line.getLayoutParams();
            layoutParams.setMargins(DataUtil.dp2px(context,10),0,DataUtil.dp2px(context,12),0);
            line.setLayoutParams(layoutParams);
            helper.setBackgroundRes(R.id.coupon_iv,R.drawable.parking_unchecked);
        }else{
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) line.getLayoutParams();
            layoutParams.setMargins(DataUtil.dp2px(context,35),0,DataUtil.dp2px(context,12),0);
            line.setLayoutParams(layoutParams);
            if(TextUtils.isEmpty(item.getSpaceFloor())&&TextUtils.isEmpty(item.getSpaceNo())){
                name.setPadding(DataUtil.dp2px(context,35), DataUtil.dip2px(context,25),DataUtil.dp2px(context,15),DataUtil.dp2px(context,25));
                floor.setPadding(0,0,0,0);

            }else{
                name.setPadding(DataUtil.dp2px(context,35), DataUtil.dip2px(context,15),DataUtil.dp2px(context,15),DataUtil.dp2px(context,15));
                floor.setPadding(DataUtil.dp2px(context,35),0,DataUtil.dp2px(context,15),DataUtil.dp2px(context,15));
            }
            // status_ll is hidden in this branch as well, so with this adapter it is hidden for
            // every orderType.
            helper.setVisible(R.id.status_ll,false);
            view.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.money,item.getPayAmount()+"元");
        // Prefixing with "" turns the order type into a string, so the test reads the same whether
        // the getter returns a number or text. Only 3 and 4 get a visible tag; every other value
        // hides it.
        if(("3").equals(""+item.getOrderType())){
            helper.setVisible(R.id.parkrecord_type,true);
            helper.setText(R.id.parkrecord_type,"超时");
        }else if(("4").equals(""+item.getOrderType())){
            helper.setVisible(R.id.parkrecord_type,true);
            helper.setText(R.id.parkrecord_type,"违停");
        }else{
            helper.setVisible(R.id.parkrecord_type,false);
        }
        // getAdapterPosition is read at tap time, so the listener gets the row's current position
        // even after items move. It is RecyclerView.NO_POSITION (-1) if the row was removed in the
        // meantime.
        helper.setOnClickListener(R.id.coupon_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.addDefineCarNo(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.status_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListListener.deleteCarNo(helper.getAdapterPosition());
            }
        });



    }
    /**
     * An empty list keeps the old copy but still triggers a full redraw.
     */
    public void updateDatas(List<InvoiceDetails.DataBean.OrderBillInfosListBean> newLists) {
        if(newLists.size()==0){
        }else{
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }
    public void setCarListener(CarListListener carListener){
        this.carListListener=carListener;
    }
}
