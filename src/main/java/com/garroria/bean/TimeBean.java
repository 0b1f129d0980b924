package com.garroria.bean;

/**
 * One row of the time picker dialog: its name, its time text, and whether it is picked.
 */
public class TimeBean {

    private String name;
    private String time;
    public boolean isChoose;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
