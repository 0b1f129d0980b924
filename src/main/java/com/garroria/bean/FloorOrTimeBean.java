package com.garroria.bean;

import com.garroria.listener.IPickerViewData;

/**
 * One item of a wheel picker: the text it shows (e.g. "5日") and the value it stands for
 * (e.g. "05"), which callers read through getType().
 */
public class FloorOrTimeBean implements IPickerViewData {

    private String name;
    private String type;

    public FloorOrTimeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
