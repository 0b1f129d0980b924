/*
 * Every field is a string. userId has a getter only, while loginIdentifier, name, mobile, icon and
 * passwordStatus have setters. The held object can therefore be updated in place without building
 * a new one, and being Serializable it can be written out whole.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;

/**
 * The logged-in user, from the "userInfo" object of the user/getInfo reply. Kept on MyApplication;
 * null there means nobody is logged in.
 */
public class UserInfo implements Serializable {

    private String userId;
    private String loginIdentifier;
    private String name;
    private String mobile;
    private String icon;
    private String passwordStatus;

    public String getUserId() {
        return userId;
    }

    public String getLoginIdentifier() {
        return loginIdentifier;
    }

    /**
     * Changing the login identifier here leaves userId as it is, since userId has no setter and so
     * never changes once the object is built.
     */
    public void setLoginIdentifier(String loginIdentifier) {
        this.loginIdentifier = loginIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }
}
