/*
 * Groups a title with a list of Ban records, exposing both as public fields and through getters
 * and setters; toString prints the title quoted, followed by the list's own text.
 */
package com.garroria.bean;

import java.util.List;

public class FineBlance {

    public String title;
    public List<Ban> dataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Ban> getDataList() {
        return dataList;
    }

    public void setDataList(List<Ban> dataList) {
        this.dataList = dataList;
    }


    @Override
    public String toString() {
        return "FineBlance{" +
                "title='" + title + '\'' +
                ", dataList=" + dataList +
                '}';
    }
}
