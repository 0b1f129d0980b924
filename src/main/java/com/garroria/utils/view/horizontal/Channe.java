package com.garroria.utils.view.horizontal;

/**
 * One entry of a HorizontalBar: the name shown on its tab and the code the screen filters by.
 */
public class Channe extends BaseChannel<Channe> {
    private String channelName;
    private int code;

    public Channe(String channelName, int code) {
        this.channelName = channelName;
        this.code = code;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCode() {
        return code;
    }
}
