/*
 * Shows a caller-owned list of AccountMsgBean messages in a RecyclerView, one row each with title,
 * time, content, a swipe-out delete button and an optional check image. Row and delete clicks go
 * to OnClickInformListener with the row's position, after which the swipe menu closes. setInSet
 * switches selection mode, in which each row's check image reflects the caller's chooseMap entry
 * for that bean. Unread messages, whose isRead is "0", get a bold title.
 */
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
import com.welvevia.inpark.bean.message.AccountMsgBean;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

import java.util.List;
import java.util.Map;

public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<AccountMsgBean> dataList;
    private OnClickInformListener informListener;
    /**
     * Keyed by bean and auto-unboxed on read, so in selection mode every bean in dataList needs an
     * entry, or the lookup returns null and unboxing throws NullPointerException.
     */
    private Map<AccountMsgBean, Boolean> chooseMap;
    private boolean isInSet = false; // 代表是否 显示多选框

    public MyMessageAdapter(Context context, List<AccountMsgBean> list, Map<AccountMsgBean, Boolean> chooseMap) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = list;
        this.chooseMap = chooseMap;
    }

    /**
     * Does not notify the adapter; rows already on screen keep their old look until the caller
     * triggers a rebind.
     */
    public void setInSet(boolean isInSet) {
        this.isInSet = isInSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but does not attach, since RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_inform_lv, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AccountMsgBean dataInfo = dataList.get(position);

        //处理内容部分显示
        holder.tvInformTitle.setText(dataInfo.getTitle());
        holder.tvInformTime.setText(dataInfo.getCreateTime());
        holder.tvInformDetails.setText(dataInfo.getContent());

        // Listeners are replaced on every bind, and the position they report is the one this row
        // was last bound with.
        holder.llInformItme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (informListener != null) {
                    informListener.OnClickItem(v, position, holder.ivInformMessage, holder.tvInformTitle);
                }
                // Runs after the callback, so a swiped-open row closes whether or not a listener
                // is set.
                holder.swipeMenu.smoothCloseEndMenu();
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (informListener != null) {
                    informListener.OnClickItemDelete(v, position);
                }
                holder.swipeMenu.smoothCloseEndMenu();

            }
        });

        // 处理多选框的内容
        if (isInSet) // 显示多选框
        {
            holder.message_image_check.setVisibility(View.VISIBLE);
            // Needs this bean's entry in chooseMap; a missing entry throws here.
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
            // Both branches set visibility and margin because holders are recycled, and a row last
            // bound in selection mode would otherwise keep its check image and zero margin.
            holder.message_image_check.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.tvInformDetails.getLayoutParams();
            layoutParams.leftMargin = InparkUtils.dp2px(mContext, 17);
            holder.tvInformDetails.setLayoutParams(layoutParams);
        }


        //判断详情状态，未读标题加粗
        if ("0".equals(dataInfo.getIsRead())) {
            // GONE frees the icon's space in selection mode; INVISIBLE keeps its width otherwise
            // so unread and read rows line up differently.
            if (isInSet) {
                holder.ivInformMessage.setVisibility(View.GONE);
            }else{
                holder.ivInformMessage.setVisibility(View.INVISIBLE);
            }

            // Changes the title view's own paint, so the else branch must reset it, or a recycled
            // row would stay bold.
            TextPaint tp = holder.tvInformTitle.getPaint();
            tp.setFakeBoldText(true);
        } else {
            holder.ivInformMessage.setVisibility(View.GONE);

            TextPaint tp = holder.tvInformTitle.getPaint();
            tp.setFakeBoldText(false);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }


    public void setInformListener(OnClickInformListener informListener) {
        this.informListener = informListener;
    }

    public interface OnClickInformListener {
        /**
         * Passes the row's indicator image and title so the receiver can change them directly, for
         * example after marking the message read.
         */
        void OnClickItem(View view, int position, ImageView red_image, TextView title);

        void OnClickItemDelete(View view, int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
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


        /**
         * ButterKnife.bind fills every field annotated above, and a missing id fails here when the
         * holder is created.
         */
        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
