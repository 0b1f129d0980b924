package com.welvevia.inpark.bean.orderbean;

/**
 * An evaluation tag the user can pick.
 */
public class EvaluateBean {
    private String name;
    private boolean choosed;

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
