package com.welvevia.inpark.bean;

import com.welvevia.inpark.interfaces.IPickerViewData;

/**
 * A wheel entry: the text it shows and the value it stands for.
 */
public class FloorOrTimeBean implements IPickerViewData {
    private String name;
    private String type;

    public FloorOrTimeBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /** The wheel shows this text. */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
