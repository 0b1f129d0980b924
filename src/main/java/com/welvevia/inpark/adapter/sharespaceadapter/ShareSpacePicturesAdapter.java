/*
 * Shows picture slots either as four editable slots or, for types 2 and 4, as a list of only the
 * already chosen pictures without delete buttons. Slots are identified by drawable resource ids
 * from defaultictures, which double as keys into choosePictureMap. A null or missing entry means
 * the slot is empty and shows its placeholder drawable with an add button; otherwise the
 * ImageItem's path is loaded with Glide. Add, delete and row clicks are reported by position to an
 * OnItemClicklistener. The row count is fixed in the constructor and is not recounted when the map
 * changes later.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker1.bean.ImageItem;
import com.welvevia.inpark.R;
import com.welvevia.inpark.interfaces.OnItemClicklistener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSpacePicturesAdapter extends RecyclerView.Adapter<ShareSpacePicturesAdapter.ChooseWeekViewHolder> {

    private Context context;
    private List<Integer> defaultictures;
    private OnItemClicklistener onItemClicklistener;
    private HashMap<Integer, ImageItem> choosePictureMap;

    /**
     * Display mode: 2 and 4 list only filled slots with no delete button, and any other value
     * shows four slots.
     */
    private int type;
    /**
     * Row count returned by getItemCount, set once in the constructor.
     */
    private int number;

    public ShareSpacePicturesAdapter(Context context, HashMap<Integer, ImageItem> choosePictureMap, List<Integer> defaultictures,int type) {
        this.context = context;
        this.choosePictureMap = choosePictureMap;
        this.defaultictures = defaultictures;
        this.type=type;
        if (type==2||type==4){
            // only the pictures already chosen are shown
            for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                if (entry.getValue()!=null){
                    number++;
                }
            }
        }else{
            // Four rows that read defaultictures by position, so that list needs at least four
            // entries in this mode.
            number=4;
        }
    }

    @Override
    public ChooseWeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseWeekViewHolder(LayoutInflater.from(context).inflate(R.layout.share_pictures_item, parent, false));
    }

    /**
     * Rows take the defaultictures ids in list order; types 2 and 4 skip the empty slots.
     */
    @Override
    public void onBindViewHolder(final ChooseWeekViewHolder holder, final int position) {
        int defultPicturesId = (type==2||type==4) ? filledPictureId(position) : defaultictures.get(position);
        // A null value and an absent key both count as an empty slot here.
        if (choosePictureMap.get(defultPicturesId) == null) {
            holder.choose_pic_bc.setImageResource(defultPicturesId);
            holder.choose_pic_delet.setVisibility(View.GONE);
            holder.choose_pic_add.setVisibility(View.VISIBLE);
        } else {
            holder.choose_pic_bc.setImageResource(defultPicturesId);
            // Types 2 and 4 never show delete, since the empty branch above hides it too.
            if (type==2||type==4){
                holder.choose_pic_delet.setVisibility(View.GONE);
            }else{
                holder.choose_pic_delet.setVisibility(View.VISIBLE);
            }
            holder.choose_pic_add.setVisibility(View.GONE);
            Glide.with(context).load(choosePictureMap.get(defultPicturesId).path).into(holder.choose_pic_bc);
        }

        holder.choose_pic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.OnItemAddlickListener(position, holder.choose_pic_add);
                }
            }
        });

        holder.choose_pic_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.OnItemDeietelickListener(position, holder.choose_pic_add);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.OnItemClickListener(position, holder.itemView);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return number;
    }


    public void setOnRecyclerViewItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    /**
     * Maps a row to the position-th filled slot by walking defaultictures in order and counting
     * only ids whose map value is non-null. Example: ids [A, B, C, D] with B and D filled give row
     * 0 → B and row 1 → D.
     */
    private int filledPictureId(int position) {
        int index = 0;
        for (Integer id : defaultictures) {
            if (choosePictureMap.get(id) != null) {
                if (index == position) {
                    return id;
                }
                index++;
            }
        }
        // Reached only when number exceeds the filled ids found in defaultictures, which happens
        // when the map holds non-null values under keys not in that list.
        return defaultictures.get(position);
    }

    public class ChooseWeekViewHolder extends RecyclerView.ViewHolder {

        public ImageView choose_pic_add;
        public ImageView choose_pic_bc;
        public ImageView choose_pic_delet;

        /**
         * Finds the three image views once per inflated share_pictures_item row.
         */
        public ChooseWeekViewHolder(View itemView) {
            super(itemView);
            choose_pic_add = (ImageView) itemView.findViewById(R.id.choose_pic_add);
            choose_pic_bc = (ImageView) itemView.findViewById(R.id.choose_pic_bc);
            choose_pic_delet = (ImageView) itemView.findViewById(R.id.choose_pic_delet);

        }
    }
}
