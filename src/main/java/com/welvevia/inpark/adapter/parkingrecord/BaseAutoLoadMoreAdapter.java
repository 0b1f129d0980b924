package com.welvevia.inpark.adapter.parkingrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.utils.InparkUtils;

import java.util.List;

/**
 * A list that loads its next page by itself: below the rows of mData stands a footer, and when the
 * footer comes into view while more may come, the OnLoadmoreListener is asked for the next page.
 * The caller reports the answer: notifyDataChanged (rows added, more may come), onNothing (no more
 * pages) or onFailed (the footer then offers a retry on tap). The footer only shows once the rows
 * fill the list. Rows shown for the first time (beyond mLastPosition) fade in.
 */
public abstract class BaseAutoLoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    private static final long FADE_MILLIS = 300;

    private enum State { IDLE, LOADING, FAILED, NOTHING }

    public interface OnLoadmoreListener {
        void onLoadmore();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    protected final Context mContext;
    protected final List<T> mData;
    /** The last row position shown so far; set back to 0 when the list starts again. */
    public int mLastPosition;

    private final WrapRecyclerView recyclerView;
    private OnLoadmoreListener onLoadmoreListener;
    private OnItemClickListener onItemClickListener;
    private State state = State.IDLE;
    private int rowHeight;

    public BaseAutoLoadMoreAdapter(Context context, WrapRecyclerView recyclerView, List<T> data) {
        this.mContext = context;
        this.recyclerView = recyclerView;
        this.mData = data;
    }

    public abstract BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindBaseViewHolder(BaseViewHolder holder, int position);

    /** The height of a bound row, to tell whether the rows fill the list. */
    public abstract int getItemHeight(RecyclerView.ViewHolder holder);

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Rows were added (or the list was emptied): more pages may come. */
    public void notifyDataChanged() {
        state = State.IDLE;
        notifyDataSetChanged();
    }

    /** Loading the next page failed: the footer offers a retry. */
    public void onFailed() {
        state = State.FAILED;
        notifyDataSetChanged();
    }

    /** There are no more pages. */
    public void onNothing() {
        state = State.NOTHING;
        notifyDataSetChanged();
    }

    private boolean rowsFillList() {
        return rowHeight > 0 && recyclerView.getHeight() > 0 && rowHeight * mData.size() >= recyclerView.getHeight();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mData.isEmpty() || !rowsFillList() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int padding = InparkUtils.dp2px(mContext, 12);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footer);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        onBindBaseViewHolder((BaseViewHolder) holder, position);
        if (rowHeight == 0) {
            rowHeight = getItemHeight(holder);
        }
        if (position > mLastPosition) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(FADE_MILLIS);
            holder.itemView.startAnimation(fade);
            mLastPosition = position;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
                return true;
            }
        });
    }

    private void bindFooter(FooterViewHolder holder) {
        holder.itemView.setOnClickListener(null);
        switch (state) {
            case NOTHING:
                holder.text.setText("没有更多了");
                break;
            case FAILED:
                holder.text.setText("加载失败，点击重试");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadMore();
                        notifyItemChanged(mData.size());
                    }
                });
                break;
            case LOADING:
                holder.text.setText("正在加载...");
                break;
            default:
                holder.text.setText("正在加载...");
                loadMore();
                break;
        }
    }

    private void loadMore() {
        if (onLoadmoreListener != null && state != State.LOADING && state != State.NOTHING) {
            state = State.LOADING;
            onLoadmoreListener.onLoadmore();
        }
    }

    /** The holder of a row of mData. */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        FooterViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
