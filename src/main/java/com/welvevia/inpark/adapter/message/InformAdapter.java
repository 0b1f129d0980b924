package com.welvevia.inpark.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.message.OrderMsgBean;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：通用消息适配器
 * <p>
 */

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {

    /**
     * Items in display order. onBindViewHolder reads by position, so this list needs an element
     * for every position below getItemCount.
     */
    private List<OrderMsgBean> dataList;
    private OnClickInformListener informListener;
    private Context mContext;
    /**
     * Checked state per item, read only while isInSet is true. Every bound item then needs an
     * entry, because a missing key unboxes null in onBindViewHolder.
     */
    private Map<OrderMsgBean, Boolean> chooseMap;
    private boolean isInSet; // 代表是否 显示多选框

    /**
     * Only the flag changes here. Rows show the new mode when they are next bound.
     */
    public void setInSet(boolean isInSet) {
        this.isInSet = isInSet;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public InformAdapter(Context context, List<OrderMsgBean> list, Map<OrderMsgBean, Boolean> chooseMap) {
        mContext = context;
        dataList = list;
        this.chooseMap = chooseMap;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_inform_lv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final OrderMsgBean dataInfo = dataList.get(position);

        //处理内容部分显示
        holder.tvInformTitle.setText(dataInfo.getTitle());
        // When createTime is null the time view keeps the text it last had, which on a recycled
        // row is an earlier item's time.
        if (dataInfo.getCreateTime() != null
                ) {
            holder.tvInformTime.setText(dataInfo.getCreateTime());
        }
        holder.tvInformDetails.setText(dataInfo.getContent());

        // position is the index captured at this bind. After items move, the row must be bound
        // again for the listeners to report the current index.
        holder.llInformItme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the listener runs.
                holder.swipeMenu.smoothCloseEndMenu();
                if (informListener != null) {
                    informListener.OnClickItem(v, position, holder.ivInformMessage, holder.tvInformTitle);
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipeMenu.smoothCloseEndMenu();
                if (informListener != null) {
                    informListener.OnClickItemDelete(v, position);
                }
            }
        });

        // 处理多选框的内容
        if (isInSet) // 显示多选框
        {
            holder.message_image_check.setVisibility(View.VISIBLE);
            if (chooseMap.get(dataInfo)) {
                holder.message_image_check.setImageResource(R.drawable.parking_checked);
            } else {
                holder.message_image_check.setImageResource(R.drawable.parking_unchecked);
            }

            // 修改显示出来的内容距离左边的距离
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvInformDetails.getLayoutParams();
            layoutParams.leftMargin = 0;
            holder.tvInformDetails.setLayoutParams(layoutParams);
        } else {
            holder.message_image_check.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvInformDetails.getLayoutParams();
            layoutParams.leftMargin = InparkUtils.dp2px(mContext, 17);
            holder.tvInformDetails.setLayoutParams(layoutParams);
        }


        //判断详情状态，未读显示小圆点
        if ("0".equals(dataInfo.getIsRead())
                ) {
            holder.ivInformMessage.setVisibility(View.VISIBLE);
            // Fake bold is set on the title's own paint, so it stays until reset and read rows
            // must turn it off.
            TextPaint tp = holder.tvInformTitle.getPaint();
            tp.setFakeBoldText(true);
        } else if ("1".equals(dataInfo.getIsRead())) {
            // In select mode the dot is GONE and frees its space. Otherwise it is INVISIBLE and
            // keeps the title aligned.
            if (isInSet) {
                holder.ivInformMessage.setVisibility(View.GONE);
            } else {
                holder.ivInformMessage.setVisibility(View.INVISIBLE);
            }


            TextPaint tp = holder.tvInformTitle.getPaint();
            tp.setFakeBoldText(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }


    public void setInformListener(OnClickInformListener informListener) {
        this.informListener = informListener;
    }

    public interface OnClickInformListener {
        void OnClickItem(View view, int position, ImageView red_image, TextView title);

        void OnClickItemDelete(View view, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_inform_message)
        ImageView ivInformMessage; // 是否查看过的图标
        @BindView(R.id.tv_inform_title)
        TextView tvInformTitle; // 消息标题
        @BindView(R.id.tv_inform_time)
        TextView tvInformTime; // 时间
        @BindView(R.id.tv_inform_details)
        TextView tvInformDetails; // 消息内容
        @BindView(R.id.smContentView)
        LinearLayout llInformItme; // item 布局
        @BindView(R.id.smMenuViewRight)
        Button btDelete; // 删除按钮
        @BindView(R.id.swipe_menu)
        SwipeHorizontalMenuLayout swipeMenu; // 侧滑布局
        @BindView(R.id.message_image_check)
        ImageView message_image_check;// 选择图标


        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the fields from the inflated item_inform_lv, so every bound id
            // must exist in that layout.
            ButterKnife.bind(this, view);
        }
    }
}
