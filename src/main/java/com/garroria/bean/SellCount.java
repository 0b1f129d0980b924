/*
 * Wraps a list of image strings under data; getImgs returns that list itself, or null if it was
 * never set.
 */
package com.garroria.bean;

import java.util.List;

public class SellCount {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> imgs;

        public List<String> getImgs() {
            return imgs;
        }
    }
}
