/*
 * Binds message list rows: an icon chosen by message type, the title, the content and a relative
 * timestamp. A tap on the smMenuViewRight view calls deleteCarNo, and a row tap calls
 * onitemClickListener. Both report the adapter position to a CarListListener set through
 * setCarListener. updateDatas refreshes a private copy of the rows and redraws.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.base.ImageManager;
import com.garroria.bean.MessageList;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageList.DataBean.MessageInfoListBean, BaseViewHolder>{
    List<MessageList.DataBean.MessageInfoListBean> mNewLists = new ArrayList<>();
    Context context;
    public MessageAdapter(@Nullable List<MessageList.DataBean.MessageInfoListBean> data, Context context) {
        super(R.layout.item_message, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.DataBean.MessageInfoListBean item) {
        // Type 1 and any unknown type show the app logo, and type 2 shows the empty-message
        // picture. Type 3 loads the item's image URL with home_empty as placeholder and error
        // image, or shows home_empty when no URL is given.
        if (item.getType()==1){
            helper.setImageResource(R.id.message_iv, R.drawable.ic_logo);
        }else if (item.getType()==2){
            helper.setImageResource(R.id.message_iv, R.mipmap.message_empty);
        }else if (item.getType()==3){
            if (!TextUtils.isEmpty(item.getImg())){
                ImageManager.getInstance().loadImage(context,item.getImg(),(ImageView)helper.getView(R.id.message_iv),R.mipmap.home_empty, R.mipmap.home_empty);
            }else {
                helper.setImageResource(R.id.message_iv, R.mipmap.home_empty);
            }
        }else {
            helper.setImageResource(R.id.message_iv, R.drawable.ic_logo);
        }
        helper.setText(R.id.message_title,item.getName());
        helper.setText(R.id.message_content,item.getContent());
        // dateDays compares the server time with the creation time. A value of 0 shows only HH:mm,
        // and 1 prefixes the word for yesterday plus two spaces. Anything else shows month-day, so
        // a message from three days back shows MM-dd.
        int dateDays = DataUtil.getDateDays(item.getSysTime(), item.getCreateTime());
        if (dateDays==0){
            helper.setText(R.id.message_time, DataUtil.getTime(item.getCreateTime(),"HH:mm"));
        }else if (dateDays==1){
            helper.setText(R.id.message_time, "昨天"+"  "+DataUtil.getTime(item.getCreateTime(),"HH:mm"));
        }else {
            helper.setText(R.id.message_time, DataUtil.getTime(item.getCreateTime(),"MM-dd"));
        }
        // Both clicks take getAdapterPosition at tap time, which is -1 if the row was removed
        // meanwhile; the listener must be set before any tap.
        helper.setOnClickListener(R.id.smMenuViewRight, view -> carListListener.deleteCarNo(helper.getAdapterPosition()));
        helper.setOnClickListener(R.id.message_ll, view -> carListListener.onitemClickListener(helper.getAdapterPosition()));

    }
    public void updateDatas(List<MessageList.DataBean.MessageInfoListBean> newLists){
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }
    CarListListener carListListener;

    public void setCarListener(CarListListener carListener) {
        this.carListListener =carListener;
    }

}
