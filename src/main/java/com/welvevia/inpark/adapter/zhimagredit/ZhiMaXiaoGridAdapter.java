/*
 * Feeds an AdapterView with LotListBean entries from a ZhiMaSpace response, showing each entry's
 * name and score. The list passed to the constructor is kept and read directly by getCount,
 * getItem and getView. getView reuses recycled row views through the ViewHodler stored in each
 * view's tag.
 */
package com.welvevia.inpark.adapter.zhimagredit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.ZhiMaSpace;

import java.util.List;

public class ZhiMaXiaoGridAdapter extends BaseAdapter {
    private List<ZhiMaSpace.DataBean.LotListBean> zhimaSpaceList;
    private LayoutInflater layoutInflater;
    private Context context;

    public ZhiMaXiaoGridAdapter(Context context, List<ZhiMaSpace.DataBean.LotListBean> zhimaSpaceList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.zhimaSpaceList = zhimaSpaceList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return zhimaSpaceList == null ? 0 : zhimaSpaceList.size();
    }

    @Override
    public Object getItem(int position) {
        return zhimaSpaceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHodler viewHodler = null;
        // A row is inflated and its views are looked up only once; a recycled view gets its holder
        // back from the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.zhima_grid_item, viewGroup, false);
            viewHodler = new ViewHodler();
            viewHodler.zhima_number = (TextView) view.findViewById(R.id.zhima_score);
            viewHodler.zhima_xiaoquname = (TextView) view.findViewById(R.id.zhima_xiaoqu_name);
            view.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) view.getTag();
        }
        viewHodler.zhima_xiaoquname.setText(zhimaSpaceList.get(position).getName());
        // The score is concatenated with a fixed suffix, so a score of 85 prints as 85 followed by
        // that suffix.
        viewHodler.zhima_number.setText(zhimaSpaceList.get(position).getZmScore() + "分");
        return view;
    }

    public static class ViewHodler {
        public TextView zhima_number, zhima_xiaoquname;
    }
}
