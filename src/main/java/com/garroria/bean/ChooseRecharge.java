package com.garroria.bean;

/**
 * One amount button of the recharge screen: its amount as text and whether it is picked.
 */
public class ChooseRecharge {

    private String name;
    public boolean isChoose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
