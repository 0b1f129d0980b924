/*
 * Shows a popup list of collect entries anchored to the top-right of the window, placed vertically
 * relative to the y coordinate the caller passes, with the card capped at 270dp tall. The window
 * offset is computed inside a post() on the card, so the card's measured height is known by then.
 * Item taps are forwarded by position to OnItemClickListener.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.adapter.CollectionAdapter;
import com.garroria.bean.CollectionOffenUser;
import com.garroria.utils.data.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionDialog extends Dialog {
    @BindView(R.id.collection_rv)
    RecyclerView collectionRv;
    @BindView(R.id.collection_cv)
    CardView collectionCv;


    List<CollectionOffenUser.DataBean.CollectListBean> dataList = new ArrayList<>();
    Context context;
    /**
     * Vertical anchor in pixels supplied by the caller; the window's top offset is derived from
     * it.
     */
    int y;
    boolean isMiddle;


    public CollectionDialog(@NonNull Context context, int ys, boolean isMiddle, List<CollectionOffenUser.DataBean.CollectListBean> collectListBeans) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.y = ys;
        this.isMiddle = isMiddle;
        dataList.addAll(collectListBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_dialog);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Posted so it runs after layout, when collectionCv.getHeight() returns the measured
        // height instead of 0.
        collectionCv.post(() -> {
            if (isMiddle) {
                // In the middle case, the dialog's top is placed 30dp above the anchor.
                params.y = y - DataUtil.dp2px(context, 30);
                getWindow().setAttributes(params);
            } else {
                // With four or more entries, the card is taken to be at its 270dp cap, so its
                // bottom lands 20dp below the anchor. For example, at density 2 with y = 1000, the
                // top offset is 1000 - 540 + 40 = 500.
                if (dataList.size() >= 4) {
                    params.y = y - DataUtil.dp2px(context, 270) + DataUtil.dp2px(context, 20);
                    getWindow().setAttributes(params);
                } else {
                    // With fewer entries, the measured card height is used instead, giving the
                    // same 20dp below the anchor.
                    params.y = y - collectionCv.getHeight() + DataUtil.dp2px(context, 20);
                    getWindow().setAttributes(params);
                }
            }
        });
        // TOP|RIGHT gravity makes params.y an offset from the window's top edge, which the posted
        // calculation relies on.
        getWindow().getAttributes().gravity = Gravity.TOP | Gravity.RIGHT;
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        collectionRv.setLayoutManager(layoutManager);
        CollectionAdapter collectionAdapter = new CollectionAdapter(dataList, context);
        collectionRv.setAdapter(collectionAdapter);
        // Requires setOnItemClickListener to have been called before an item is tapped, because
        // the listener is invoked without a null check.
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> onItemClickListener.onClick(position));
        collectionRv.post(() -> {
            // When the list is taller than 270dp, the card is capped at 270dp, which matches the
            // height the four-or-more positioning case assumes.
            if (collectionRv.getHeight() > DataUtil.dp2px(context, 270)) {
                ViewGroup.LayoutParams layoutParams = collectionCv.getLayoutParams();
                layoutParams.height = DataUtil.dip2px(context, 270);
                collectionCv.setLayoutParams(layoutParams);
            }
        });
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int i);
    }
}
