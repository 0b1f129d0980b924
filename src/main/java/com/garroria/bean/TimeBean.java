package com.garroria.bean;

/**
 * One row of the time picker dialog: its name, its time text, and whether it is picked.
 */
public class TimeBean {

    private String name;
    private String time;
    public boolean isChoose;

    public TimeBean(String name, String time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
