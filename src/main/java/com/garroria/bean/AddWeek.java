/*
 * A holder for one weekly slot that has only setters, so it is filled in code and its fields are
 * read only by reflection, such as serialisation.
 */
package com.garroria.bean;

public class AddWeek {
    private String endTime;
    private String startTime;
    private int week;

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
