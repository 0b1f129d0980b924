/*
 * Pairs a userId with an isFinger String, both public, in a Serializable class; the no-argument
 * constructor leaves both null, while the two-argument one sets them in one step.
 */
package com.garroria.bean;

import java.io.Serializable;

public class Finger implements Serializable {
    public String userId;
    public String isFinger;

    public Finger() {
    }

    public Finger(String userId, String isFinger) {
        this.userId = userId;
        this.isFinger = isFinger;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsFinger() {
        return isFinger;
    }

    public void setIsFinger(String isFinger) {
        this.isFinger = isFinger;
    }
}
