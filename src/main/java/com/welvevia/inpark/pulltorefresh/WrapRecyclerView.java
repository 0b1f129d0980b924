/*
 * Shows a fixed list of header views above the rows of a RecyclerView adapter by putting a wrapper
 * adapter between the list and the caller's adapter. setAdapter keeps the caller's adapter and,
 * when headers exist, installs a HeaderAdapter around it. addHeaderView stores the view and
 * re-runs setAdapter, which builds a new wrapper with the longer header list. The wrapper gives
 * headers positions 0 to n-1 and their own view types. It shifts every inner position and
 * notification by n.
 */
package com.welvevia.inpark.pulltorefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that can show header views above the rows of its adapter (the list inside a
 * PullToRefreshLayout). With headers, the adapter given to setAdapter is wrapped: the headers take
 * the first positions and the adapter's rows follow, and the adapter's own notifications still
 * reach the list.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * Headers in the order they were added. Each HeaderAdapter copies this list, so a new header
     * reaches the screen only when setAdapter builds a new wrapper.
     */
    private final List<View> headerViews = new ArrayList<>();
    /**
     * The unwrapped adapter last passed to setAdapter, kept so that it can be wrapped again when a
     * header is added.
     */
    private Adapter innerAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A header added before any adapter is only stored; the next setAdapter call picks it up.
        if (innerAdapter != null) {
            setAdapter(innerAdapter);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        // With no headers, or with a null adapter, the list gets the adapter as is, so its
        // positions are not shifted.
        if (adapter == null || headerViews.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(new HeaderAdapter(headerViews, adapter));
        }
    }

    /** The headers first, then the inner adapter's rows (each header has its own view type). */
    private static class HeaderAdapter extends Adapter<ViewHolder> {

        /** View types of headers are below every type an adapter is likely to use. */
        private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

        private final List<View> headers;
        private final Adapter inner;

        HeaderAdapter(List<View> headers, Adapter inner) {
            // Copied so that the header count, and every position shift derived from it, stays
            // fixed for the life of this wrapper.
            this.headers = new ArrayList<>(headers);
            this.inner = inner;
            // Repeats the inner adapter's notifications to the list, moved past the headers. For
            // example, with 2 headers, an insert at inner position 0 is reported at list position
            // 2.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + HeaderAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + HeaderAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + HeaderAdapter.this.headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full refresh rather than as a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                // Header i gets view type Integer.MIN_VALUE + i, so with 3 headers the types are
                // MIN_VALUE, MIN_VALUE+1 and MIN_VALUE+2.
                return HEADER_TYPE_BASE + position;
            }
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This reverses the header type mapping, and int overflow keeps inner types out of
            // range. Type 0 gives 0 - MIN_VALUE, which wraps to MIN_VALUE and is below 0. Type -1
            // gives MAX_VALUE, which is too large.
            int header = viewType - HEADER_TYPE_BASE;
            if (header >= 0 && header < headers.size()) {
                View view = headers.get(header);
                // A view can have only one parent, so the header is detached from any earlier
                // parent before it is handed out again.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header holders have nothing to bind; for inner rows, the header count is subtracted
            // before delegating.
            if (position >= headers.size()) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        public int getItemCount() {
            // The header count is added to the inner rows; with no inner rows, only the headers
            // show.
            return headers.size() + inner.getItemCount();
        }
    }
}
