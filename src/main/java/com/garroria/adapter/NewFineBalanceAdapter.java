/*
 * Lists FineBlance groups in a sticky-header style, each row having a month header and a nested
 * RecyclerView of its entries. The month and header text come from parsing the item's title. The
 * header is shown on the first row and wherever the title differs from the previous row's title.
 * The itemView tag records which of the three sticky constants applied.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.bean.FineBlance;

import java.util.List;

public class NewFineBalanceAdapter extends RecyclerView.Adapter<NewFineBalanceAdapter.MyBaseViewHolder> {

    /**
     * Tag values set on each itemView: the first row, a row starting a new title group, or a row
     * continuing the previous group.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private List<FineBlance> mData;
    private Context mContext;
    private BlanceAdapter blanceAdapter;

    public List<FineBlance> getmData() {
        return mData;
    }

    public void setmData(List<FineBlance> mData) {
        this.mData = mData;
    }

    public NewFineBalanceAdapter(Context context, List<FineBlance> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public MyBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fineblance, parent, false));
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder myHolder, int position) {

        final FineBlance dataInfo = mData.get(position);
        String title;
        // The title must start with two month digits and hold at least four space-separated parts.
        // For example, "05 a b c" gives 5月 with put text "a    c", and "12 a b c" gives 12月.
        if (dataInfo.getTitle().startsWith("0")){
            title = dataInfo.getTitle().substring(1, 2) + "月";
        }else {
            title = dataInfo.getTitle().substring(0, 2) + "月";
        }
        String[] strs = dataInfo.getTitle().split(" ");

        myHolder.mounthTv.setText(title);
        myHolder.putTv.setText(strs[1]+"    "+strs[3]);
        myHolder.itemView.setContentDescription(dataInfo.getTitle());
        // Returning true consumes every touch on the header so it does not reach the views
        // underneath.
        myHolder.sticy_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //根据position来显示不同的itemView
        if (position == 0) {
            myHolder.sticy_ll.setVisibility(View.VISIBLE);
            myHolder.itemView.setTag(FIRST_STICKY_VIEW);
        } else {
            if (!TextUtils.equals(dataInfo.getTitle(), mData.get(position - 1).getTitle())) {
                myHolder.sticy_ll.setVisibility(View.VISIBLE);
                myHolder.itemView.setTag(HAS_STICKY_VIEW);
            } else {
                myHolder.sticy_ll.setVisibility(View.GONE);
                myHolder.itemView.setTag(NONE_STICKY_VIEW);
            }
        }
        // A new layout manager and BlanceAdapter are created on every bind, so the blanceAdapter
        // field ends up holding the one for the last bound row.
        myHolder.rv.setLayoutManager(new LinearLayoutManager(mContext));
        blanceAdapter = new BlanceAdapter(dataInfo.getDataList(), mContext);
        myHolder.rv.setAdapter(blanceAdapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyBaseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout sticy_ll;
        TextView mounthTv, putTv;
        RecyclerView rv;

        MyBaseViewHolder(View v) {
            super(v);
            sticy_ll = (LinearLayout) v.findViewById(R.id.sticy_ll);
            mounthTv = (TextView) v.findViewById(R.id.finebance_mounth);
            putTv = (TextView) v.findViewById(R.id.finebance_put);
            rv = (RecyclerView) v.findViewById(R.id.finebance_rv);
        }
    }

}
