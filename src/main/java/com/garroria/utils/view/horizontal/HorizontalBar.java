package com.garroria.utils.view.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A sideways-scrolling row of tabs, one per item. Subclasses fill each tab in renderingItemView.
 * Tapping a tab makes it current, scrolls it into view and tells every select listener its index;
 * setCurrentChannelItem changes the current tab without telling them. With channel split on, the
 * tabs share the bar's width evenly.
 */
public abstract class HorizontalBar<T> extends HorizontalScrollView {
    private final LinearLayout itemsLayout;
    private final List<OnHorizontalNavigationSelectListener> listeners = new ArrayList<>();
    private final ArrayList<T> items = new ArrayList<>();
    private int currentIndex;
    private boolean channelSplit;

    public HorizontalBar(Context context) {
        this(context, null);
    }

    public HorizontalBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Fills one tab: position is the tab's index, currentIndex the index of the current tab.
     */
    public abstract void renderingItemView(HorizontaItemView view, int position, int currentIndex);

    public void setItems(ArrayList<T> items) {
        this.items.clear();
        this.items.addAll(items);
        if (currentIndex >= this.items.size()) {
            currentIndex = 0;
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < this.items.size(); i++) {
            final int index = i;
            HorizontaItemView itemView = new HorizontaItemView(getContext());
            itemView.setOnClickListener(v -> select(index));
            itemsLayout.addView(itemView, itemParams());
        }
        render();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setChannelSplit(boolean channelSplit) {
        this.channelSplit = channelSplit;
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            itemsLayout.getChildAt(i).setLayoutParams(itemParams());
        }
    }

    public void setCurrentChannelItem(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        currentIndex = index;
        render();
        scrollToCurrent();
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        listeners.add(listener);
    }

    private void select(int index) {
        setCurrentChannelItem(index);
        for (OnHorizontalNavigationSelectListener listener : listeners) {
            listener.select(index);
        }
    }

    private LinearLayout.LayoutParams itemParams() {
        if (channelSplit) {
            return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        }
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void render() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            renderingItemView((HorizontaItemView) itemsLayout.getChildAt(i), i, currentIndex);
        }
    }

    private void scrollToCurrent() {
        post(() -> {
            View current = itemsLayout.getChildAt(currentIndex);
            if (current != null) {
                smoothScrollTo(Math.max(0, current.getLeft() - (getWidth() - current.getWidth()) / 2), 0);
            }
        });
    }

    public interface OnHorizontalNavigationSelectListener {
        void select(int index);
    }
}
