/*
 * Holds one weekday's state for a share-time picker. The name is fixed once built because it has
 * no setter. The chosen flag, the price and the two hour indexes can be changed later.
 */
package com.welvevia.inpark.bean;

/**
 * A weekday of a share time: chosen or not, its hours (wheel indexes) and its price.
 */
public class WeekBean {
    private String name;
    private boolean choosed;
    private String money;
    /**
     * leftTime and rightTime start at 0 until their setters run, and nothing checks that leftTime
     * stays below rightTime.
     */
    private int leftTime;
    private int rightTime;

    /**
     * Leaves money null; give a price through the three-argument constructor or setMoney.
     */
    public WeekBean(String name, boolean choosed) {
        this.name = name;
        this.choosed = choosed;
    }

    public WeekBean(String name, boolean choosed, String money) {
        this.name = name;
        this.choosed = choosed;
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getRightTime() {
        return rightTime;
    }

    public void setRightTime(int rightTime) {
        this.rightTime = rightTime;
    }
}
