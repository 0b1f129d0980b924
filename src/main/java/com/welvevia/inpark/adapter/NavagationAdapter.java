/*
 * Shows navagation records in a RecyclerView, one row per NavagationList.DataBean from the
 * constructor's list. onCreateViewHolder inflates navagation_item, and the holder's constructor
 * binds its five TextViews through ButterKnife. onBindViewHolder then fills them from the bean at
 * the position, choosing status text, colour and a dot drawable from the status code. Row clicks
 * go to the listener set through setOnRecyclerViewItemClicklistener. That listener is read at
 * click time, so it may be set after the adapter is attached.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.navagationbean.NavagationList;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.utils.InparkUtils;

import java.util.List;

public class NavagationAdapter extends RecyclerView.Adapter<NavagationAdapter.NavagationViewHolder> {
    private List<NavagationList.DataBean> dataBeanList;
    private Context context;
    private OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener;

    /**
     * The list is stored as given, so later changes to it appear once the caller notifies the
     * adapter.
     */
    public NavagationAdapter(List<NavagationList.DataBean> dataBeanList, Context context) {
        this.dataBeanList = dataBeanList;
        this.context = context;
    }

    @Override
    public NavagationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.navagation_item, parent, false);
        final NavagationViewHolder vh = new NavagationViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final NavagationViewHolder holder, final int position) {
        NavagationList.DataBean dataBean = dataBeanList.get(position);
        holder.navagatioTime.setText(dataBean.getCreateTime());
        holder.navagationReason.setText(dataBean.getDescription());
        // Prefixes the order id with the label "关联订单号:" (related order number) and passes the
        // whole string through InparkUtils.ToDBC before display.
        holder.navagation_relate.setText(InparkUtils.ToDBC("关联订单号:" + dataBean.getOrderId()));
        Drawable drawable;
        // Status "0" means pending (待处理): red text, red dot and empty navagationJiantou text. Any
        // other value, null included, means handled (已处理) and shows the day count; for example
        // getDays() of 3 gives "3天后清除". Both branches set every view they change, so a recycled
        // holder keeps nothing from its previous row.
        if ("0".equals(dataBean.getStatus())) {
            holder.navagationStatus.setText("待处理");
            holder.navagationStatus.setTextColor(Color.RED);
            drawable = context.getResources().getDrawable(R.drawable.bg_point_red);
            holder.navagationJiantou.setText("");
        } else {
            holder.navagationStatus.setText("已处理");
            holder.navagationStatus.setTextColor(context.getResources().getColor(R.color.app_base_color));
            drawable = context.getResources().getDrawable(R.drawable.bg_point_green);
            holder.navagationJiantou.setText(dataBean.getDays() + "天后清除");
        }
        // setCompoundDrawables draws only within bounds already set on the drawable. The bounds
        // are therefore sized to its minimum width and height before it is placed to the left of
        // the reason text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.navagationReason.setCompoundDrawables(drawable, null, null, null);
        //添加监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewItemClicklistener!=null){
                    onRecyclerViewItemClicklistener.OnItemClickListener(position,v);
                }
            }
        });
    }

    /**
     * The fields are package-private so the binder class in the same package can assign and clear
     * them.
     */
    public class NavagationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.navagation_time)
        TextView navagatioTime;
        @BindView(R.id.navagation_reason)
        TextView navagationReason;
        @BindView(R.id.navagation_relate_orderid)
        TextView navagation_relate;
        @BindView(R.id.navagation_status)
        TextView navagationStatus;
        @BindView(R.id.navagation_jiantou)
        TextView navagationJiantou;

        public NavagationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnRecyclerViewItemClicklistener(OnRecyclerViewItemClicklistener onRecyclerViewItemClicklistener) {
        this.onRecyclerViewItemClicklistener = onRecyclerViewItemClicklistener;
    }

}
