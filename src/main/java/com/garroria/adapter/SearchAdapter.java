/*
 * Lists parking lots from a search in item_search rows, each with a name and an address line, and
 * colours the first match of the current keyword in each line. setKeyWords only stores the
 * keyword; rows use it the next time they are bound, for example after updateDatas triggers a
 * redraw. Row content comes from the base adapter's list, while updateDatas refills the separate
 * mNewLists copy.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;
import com.garroria.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.DataBean.LotListBean, BaseViewHolder> {
    List<SearchBean.DataBean.LotListBean> mNewLists = new ArrayList<>();
    String keyWords;
    Context context;

    public SearchAdapter(@Nullable List<SearchBean.DataBean.LotListBean> data, Context context) {
        super(R.layout.item_search, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean.LotListBean item) {
        // The top row hides its divider line and every other row shows it; both cases are set so
        // recycled rows are reset.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.line, false);
        }else{
            helper.setVisible(R.id.line, true);
        }
        // A null or empty keyword shows both lines as plain text.
        if (TextUtils.isEmpty(keyWords)){
            helper.setText(R.id.xiaoqu_name, item.getName());
            helper.setText(R.id.xiaoqu_detail, item.getAddress());
        }else{
            // Matching is case-sensitive and only the first occurrence is coloured: for the name
            // "Green Park" and the keyword "Park", indexOf gives 6 and the span covers characters
            // 6 up to 10.
            if (item.getName().contains(keyWords)){
                SpannableString spannableString= new SpannableString(item.getName());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_bg));
                spannableString.setSpan(colorSpan,item.getName().indexOf(keyWords), item.getName().indexOf(keyWords)+keyWords.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
                helper.setText(R.id.xiaoqu_name, spannableString);
            }else{
                helper.setText(R.id.xiaoqu_name, item.getName());
            }
            if (item.getAddress().contains(keyWords)){
                SpannableString spannableString= new SpannableString(item.getAddress());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_bg));
                spannableString.setSpan(colorSpan,item.getAddress().indexOf(keyWords), item.getAddress().indexOf(keyWords)+keyWords.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
                helper.setText(R.id.xiaoqu_detail, spannableString);
            }else{
                helper.setText(R.id.xiaoqu_detail, item.getAddress());
            }
        }

    }

    /**
     * An empty list keeps the previous mNewLists, but the view still redraws.
     */
    public void updateDatas(List<SearchBean.DataBean.LotListBean> newLists) {
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public void setKeyWords(String keyWords){
        this.keyWords = keyWords;
    }


}
