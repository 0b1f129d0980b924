/*
 * Binds a message detail row: an icon chosen by message type, the content text and a relative
 * timestamp, then sizes the content bubble to the text. The text is measured with unconstrained
 * specs. Wide text caps the container at 240dp with a wrapping height, and narrower text gets a
 * container sized exactly to the measured text. Each position is given its own view type, so a row
 * view is only reused for the same position.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.base.ImageManager;
import com.garroria.bean.MessagDetails;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsAdapter extends BaseQuickAdapter<MessagDetails.DataBean.MessageInfoListBean, BaseViewHolder>{
    List<MessagDetails.DataBean.MessageInfoListBean> mNewLists = new ArrayList<>();
    Context context;
    public MessageDetailsAdapter(@Nullable List<MessagDetails.DataBean.MessageInfoListBean> data, Context context) {
        super(R.layout.item_messagedetails, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagDetails.DataBean.MessageInfoListBean item) {
        LinearLayout contentLl = (LinearLayout) helper.getView(R.id.messagedetails_ll);
        if (item.getType()==1){
            helper.setImageResource(R.id.messagedetails_iv, R.drawable.ic_logo);
        }else if (item.getType()==2){
            helper.setImageResource(R.id.messagedetails_iv, R.mipmap.message_empty);
        }else if (item.getType()==3){
            // Type 3 loads the image with message_empty as placeholder and error image, but falls
            // back to home_empty when the URL is empty.
            if (!TextUtils.isEmpty(item.getImage())){
                ImageManager.getInstance().loadImage(context,item.getImage(),(ImageView)helper.getView(R.id.messagedetails_iv),R.mipmap.message_empty,R.mipmap.message_empty);
            }else {
                helper.setImageResource(R.id.messagedetails_iv, R.mipmap.home_empty);
            }
        }else {
            helper.setImageResource(R.id.messagedetails_iv, R.drawable.ic_logo);
        }

        helper.setText(R.id.messagedetails_content, item.getContent());
        // 0 days shows HH:mm, 1 day shows the word for yesterday plus HH:mm, and more shows MM-dd.
        int dateDays = DataUtil.getDateDays(item.getSysTime(), item.getCreateTime());
        if (dateDays==0){
            helper.setText(R.id.messagedetails_time, DataUtil.getTime(item.getCreateTime(),"HH:mm"));
        }else if (dateDays==1){
            helper.setText(R.id.messagedetails_time, "昨天"+"  "+DataUtil.getTime(item.getCreateTime(),"HH:mm"));
        }else {
            helper.setText(R.id.messagedetails_time, DataUtil.getTime(item.getCreateTime(),"MM-dd"));
        }

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int m = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the text report its size with no limit from the parent.
        helper.getView(R.id.messagedetails_content).measure(w, h);
        // height holds the measured width and width holds the measured height; the branches below
        // use them in that sense.
        int height =helper.getView(R.id.messagedetails_content).getMeasuredWidth();
        int width =helper.getView(R.id.messagedetails_content).getMeasuredHeight();
        // Suppose 240dp is 480px. A 600px-wide text gets a 480px container with WRAP_CONTENT
        // height so its lines wrap, while a 200px-wide text gets a container of 200px by its
        // measured height.
        if (height >= DataUtil.dp2px(context,240)) {
            ViewGroup.LayoutParams lp = contentLl.getLayoutParams();
            lp.width = DataUtil.dip2px(context, 240);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentLl.setLayoutParams(lp);
        }else {
            ViewGroup.LayoutParams lp = contentLl.getLayoutParams();
            lp.width = height;
            lp.height = width;
            contentLl.setLayoutParams(lp);
        }

    }
    public void updateDatas(List<MessagDetails.DataBean.MessageInfoListBean> newLists){
        if (newLists.size()!=0){
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }

        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only recycles
        // a holder into the same position; ids likewise equal positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
