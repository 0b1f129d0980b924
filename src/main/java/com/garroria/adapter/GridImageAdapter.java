/*
 * Drives a RecyclerView grid of picked media that can end with one extra cell for adding more.
 * getItemCount and isShowAddItem decide whether the last position is that add cell, and
 * getItemViewType labels it. onBindViewHolder either wires that cell to onAddPicClickListener or
 * loads a thumbnail and wires delete and item clicks to OnItemClickListener. All of these read the
 * list given to setList, and selectMax caps how many entries keep the add cell shown.
 */
package com.garroria.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garroria.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();

    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * res is the image set on every cell before binding. isMask swaps it for a fixed image at
     * position 0.
     */
    int res;
    boolean isMask;
    private Context context;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener, int res, boolean isMask) {
        this.context = context;
        this.res = res;
        this.isMask = isMask;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;

    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself and calls no notify method, so the grid shows changes only
     * after the caller refreshes it.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With 3 entries and the default max of 9 this returns 4, and position 3 is the add cell.
        // With 9 entries it returns 9 and no add cell is shown.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    public static final int TYPE_CAMERA = 1;//拍照
    public static final int TYPE_PICTURE = 2;//图片

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout, and only binding tells them apart.
        View view = mInflater.inflate(R.layout.item_image, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView ll_del;
        RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_img);
            ll_del = view.findViewById(R.id.delete_image);
            relativeLayout = view.findViewById(R.id.rl);
        }
    }

    /**
     * 是否为添加图片的位置
     */
    private boolean isShowAddItem(int position) {
        // Only the position just past the last entry counts as the add cell.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // This runs before the type check, so the add cell at position 0 also gets the mask image.
        // A picture cell then has that image replaced by Glide or the audio placeholder.
        if (isMask && position == 0) {
            viewHolder.mImg.setImageResource(R.mipmap.havecar_hetong);
        } else {
            viewHolder.mImg.setImageResource(res);

        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so it follows moved items.
                // NO_POSITION (-1) means the holder has no current item, and the click is ignored.
                int index = viewHolder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(index);
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Cropped-only media uses the crop path. Any compressed media uses the compressed
            // path, cropped or not. Everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Integer division logs whole kilobytes, so a 2560-byte file logs "2k".
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_f2)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if one was set before this bind, so a listener set
                // later reaches only cells bound after that.
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    /**
     * 设置图片点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onDeleteClick(int position);
    }
}
