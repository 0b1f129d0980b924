package com.welvevia.inpark.adapter;

import java.util.List;

/**
 * The rows of a WheelView taken from a list: the current app's ArrayWheelAdapter.
 */
public class ArrayWheelAdapter<T> extends com.garroria.adapter.ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(List<T> items, int length) {
        super(items, length);
    }
}
