/*
 * Renders string options in item_refuelpay cells in one of two modes picked by type. With type 1
 * each item is shown as-is: the cell at selectPosition gets the pay_bg1 background and white text,
 * and the others get pay_bg. Any other type appends 元 to the item and always uses the plain
 * background and text color. updateDatas stores the chosen position and redraws every cell.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class RefuelPayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    List<String> mNewLists=new ArrayList<>();
    /**
     * -1 means nothing is chosen; in type 1 the colors and backgrounds are then left as the layout
     * or a previous bind set them.
     */
    int selectPosition=-1;
    int type=0;
    public RefuelPayAdapter(@Nullable List<String> data, Context context,int type) {
        super(R.layout.item_refuelpay, data);
        this.context=context;
        this.type=type;
        assert data != null;
        mNewLists.clear();
        mNewLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView content=helper.getView(R.id.content);
        if (type==1){
            helper.setText(R.id.content, item);
            if (selectPosition!=-1){
                // Compared with the holder's adapter position, so the highlight follows the list
                // position rather than the item's value.
                if (selectPosition==helper.getAdapterPosition()){
                    helper.setBackgroundRes(R.id.bg, R.drawable.pay_bg1);
                    helper.setTextColor(R.id.content,context.getResources().getColor(R.color.white));
                }else {
                    helper.setBackgroundRes(R.id.bg, R.drawable.pay_bg);
                    helper.setTextColor(R.id.content,context.getResources().getColor(R.color.home_tv_3color));
                }
            }
            // Type 1 cells get horizontal padding 30 and vertical padding 9, each passed through
            // DataUtil.dp2px; the other mode uses 20 horizontally.
            content.setPadding(
                    DataUtil.dp2px(context,30),
                    DataUtil.dp2px(context,9),
                    DataUtil.dp2px(context,30),
                    DataUtil.dp2px(context,9)
                    );
        }else{
            helper.setBackgroundRes(R.id.bg, R.drawable.pay_bg);
            helper.setText(R.id.content,  item+"元");
            content.setPadding(
                    DataUtil.dp2px(context,20),
                    DataUtil.dp2px(context,9),
                    DataUtil.dp2px(context,20),
                    DataUtil.dp2px(context,9)
            );
            helper.setTextColor(R.id.content,context.getResources().getColor(R.color.home_tv_3color));
        }
    }


    /**
     * A full notifyDataSetChanged is needed because both the previously selected cell and the new
     * one must be re-bound.
     */
    public void updateDatas(int position){
        selectPosition=position;
        notifyDataSetChanged();
    }

}
