/*
 * Holds its own copy of the picked photos. setImages replaces that copy and refreshes the grid,
 * and getImages hands back another copy, so the caller changes the grid only through setImages.
 * Positions below the photo count are photos, and the one position after them is the add cell.
 * Taps go to the listener only once one is set.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker1.bean.ImageItem;
import com.welvevia.inpark.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos of a form, each with a delete mark, followed by an "add" cell while fewer than
 * maxImgCount are picked. A photo tap reports its position, the add cell reports -1, and a delete
 * mark reports the photo's position to onDeleteImageClickListener.
 */
public class ImagePickerAdapter1 extends RecyclerView.Adapter<ImagePickerAdapter1.SelectedPicViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteImageClickListener(View view, int position);
    }

    private final Context mContext;
    private final int maxImgCount;
    private final LayoutInflater mInflater;
    private List<ImageItem> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter1(Context context, ArrayList<ImageItem> data, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not show until setImages is
     * called again. A null list throws here.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** The picked photos (without the add cell). */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    /**
     * For example, with maxImgCount 9, three photos give four rows, the last being the add cell.
     * Nine photos give nine rows and no add cell.
     */
    private boolean showsAdd() {
        return mData.size() < maxImgCount;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showsAdd() ? 1 : 0);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectedPicViewHolder holder, int position) {
        // With three photos, position 3 is the add cell. The delete mark is hidden there, so a
        // delete tap only ever comes from a photo.
        final boolean add = position >= mData.size();
        if (add) {
            holder.ivImg.setImageResource(R.drawable.add_photo);
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(new File(mData.get(position).path)).into(holder.ivImg);
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays right after rows move. The add flag, by contrast, is fixed at bind
                    // time, and a tap on the add cell reports -1.
                    listener.onItemClick(v, add ? -1 : holder.getAdapterPosition());
                }
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter removes nothing itself. The listener has to drop the photo and
                    // pass the new list to setImages.
                    listener.onDeleteImageClickListener(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final ImageView ivDelete;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            // Both views come from R.layout.item_image, so its ids must be iv_img and
            // delete_image.
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDelete = (ImageView) itemView.findViewById(R.id.delete_image);
        }
    }
}
