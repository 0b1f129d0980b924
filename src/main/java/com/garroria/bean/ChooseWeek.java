package com.garroria.bean;

import java.io.Serializable;

/**
 * One weekday row of a share or rent schedule: its name (周一…周日), whether it is picked, and its
 * time ranges as text ("00:00-24:00", several ranges joined by ","). Screens read isChoose
 * directly as well as through isChoose().
 */
public class ChooseWeek implements Serializable {

    private String name;
    public boolean isChoose;
    private String time;

    public ChooseWeek() {
    }

    public ChooseWeek(String name, boolean isChoose, String time) {
        this.name = name;
        this.isChoose = isChoose;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
