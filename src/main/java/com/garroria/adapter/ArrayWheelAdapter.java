package com.garroria.adapter;

import com.garroria.listener.IPickerViewData;
import com.garroria.utils.view.pickview.WheelAdapter;

import java.util.List;

/**
 * Wheel rows from a list. A row shows its item's picker text when the item is an IPickerViewData
 * (the beans shown in pickers are), otherwise the item's toString(). length is the most characters
 * a row holds.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;
    private final int length;

    public ArrayWheelAdapter(List<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public String getItemText(int index) {
        return pickerText(getItem(index));
    }

    @Override
    public int getMaximumLength() {
        return length;
    }

    /**
     * The text a picker shows for an item.
     */
    private static String pickerText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            String text = ((IPickerViewData) item).getPickerViewText();
            return text == null ? "" : text;
        }
        return item.toString();
    }
}
