package com.welvevia.inpark.bean;

/**
 * One entry of the home screen's side menu: its name and icon.
 */
public class MenuBean {

    private String name;
    private int icon;

    public MenuBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
