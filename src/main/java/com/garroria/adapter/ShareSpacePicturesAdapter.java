/*
 * Binds a grid of picture slots from a list of local media. A slot with a path shows its image
 * plus a delete control, while a slot without one shows an add control over a placeholder whose
 * image differs for the first slot. convert looks rows up in its own copy, mNewLists, by adapter
 * position, so that copy must stay the same length as the base data. Add and delete taps are
 * passed to ChoosePictureListener with the slot index.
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
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ShareSpacePicturesAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    List<LocalMedia> mNewLists = new ArrayList<>();
    Context context;

    public ShareSpacePicturesAdapter(@Nullable List<LocalMedia> data, Context context) {
        super(R.layout.item_share, data);
        mNewLists.clear();
        assert data != null;
        mNewLists.addAll(data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {
        ImageView chooseIv = helper.getView(R.id.choose_pic_bc);
        // Captured once here, so both click handlers report the index as of this bind, not as of
        // the tap.
        int position = helper.getAdapterPosition();
        // TextUtils.isEmpty treats a null path like an empty one, so either case shows an add
        // slot.
        if (!TextUtils.isEmpty(mNewLists.get(position).getPath())) {
            helper.setVisible(R.id.choose_pic_delet, true);
            helper.setVisible(R.id.choose_pic_add, false);
            ImageManager.getInstance().loadImage(context, mNewLists.get(position).getPath(),
                    chooseIv, R.mipmap.havecarhetong2, R.mipmap.havecarhetong2);
        } else {
            helper.setVisible(R.id.choose_pic_delet, false);
            helper.setVisible(R.id.choose_pic_add, true);
            // Example: an empty slot 0 shows havecar_hetong, while an empty slot 2 shows
            // havecarhetong2, the same image used as loading and error placeholder above.
            if (position == 0) {
                chooseIv.setImageResource(R.mipmap.havecar_hetong);
            } else {
                chooseIv.setImageResource(R.mipmap.havecarhetong2);
            }
        }
        helper.setOnClickListener(R.id.choose_pic_add, v -> choosePictureListener.onAdd(position));
        helper.setOnClickListener(R.id.choose_pic_delet, v -> choosePictureListener.onDelete(position));
    }

    public void updateDatas(List<LocalMedia> newLists) {
        // An empty list is ignored, so the old slots stay while the view redraws.
        if (newLists.size() != 0) {
            mNewLists.clear();
            mNewLists.addAll(newLists);
        }
        notifyDataSetChanged();
    }

    public interface ChoosePictureListener {
        void onAdd(int position);

        void onDelete(int position);
    }

    public ChoosePictureListener choosePictureListener;

    public void setChoosePictureListener(ChoosePictureListener choosePictureListener) {
        this.choosePictureListener = choosePictureListener;
    }
}
