package com.garroria.utils.view.pickview;

/**
 * The rows a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    /**
     * The text of a row.
     */
    String getItemText(int index);

    /**
     * The most characters a row holds, for sizing the wheel.
     */
    int getMaximumLength();
}
