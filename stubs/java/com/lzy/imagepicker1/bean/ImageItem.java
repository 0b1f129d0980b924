package com.lzy.imagepicker1.bean;

import java.io.Serializable;

/**
 * Stand-in for the (renamed, modified) ImagePicker's ImageItem (com.lzy.imagepicker1, not served
 * by any registry), a small replacement for building and running here: one picked image, known by
 * its file path.
 */
public class ImageItem implements Serializable {

    public String path;

    /**
     * Two items are the same image when their paths are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
