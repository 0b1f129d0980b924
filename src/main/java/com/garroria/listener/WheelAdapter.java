/*
 * Indexed data source offering item by index, item count and reverse lookup.
 */
package com.garroria.listener;

public interface WheelAdapter<T> {
    T getItem(int index);

    int getItemsCount();

    int indexOf(T t);
}
