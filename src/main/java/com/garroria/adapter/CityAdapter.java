/*
 * Shows city names in a list. In type 0 the row at selectPosition is drawn in app_base and the
 * rest in home_tv_3color, while any other type only centres the text. updateDatas stores the
 * chosen position and redraws every row.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garroria.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;
    /**
     * -1 means nothing is chosen; while it is -1, convert sets no colour, so rows keep the
     * layout's default.
     */
    int selectPosition = -1;
    int type = 0;

    List<String> mNewLists = new ArrayList<>();

    public CityAdapter(@Nullable List<String> data, Context context, int type) {
        super(R.layout.item_city, data);
        this.context = context;
        this.type = type;
        assert data != null;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        if (type == 0) {
            if (selectPosition != -1) {
                if (selectPosition == helper.getAdapterPosition()) {
                    helper.setTextColor(R.id.tv, context.getResources().getColor(R.color.app_base));
                } else {
                    helper.setTextColor(R.id.tv, context.getResources().getColor(R.color.home_tv_3color));
                }
            }
        } else {
            TextView tv = helper.getView(R.id.tv);
            tv.setGravity(Gravity.CENTER);
        }
    }

    public void updateDatas(int selectPosition) {
        this.selectPosition = selectPosition;
        this.notifyDataSetChanged();
    }


}
