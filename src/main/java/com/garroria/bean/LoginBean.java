/*
 * Gson maps a login answer's code, info and data into this bean by field name, keeping code and
 * info as Strings. The nested DataBean has setters, so its user id and login identifier can also
 * be set in code after reading.
 */
package com.garroria.bean;

/**
 * The server's answer to a login: the user's id and the login identifier that later requests send.
 */
public class LoginBean {

    private String code;
    private String info;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object. Passing null makes getData return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userId;
        private String loginIdentifier;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLoginIdentifier() {
            return loginIdentifier;
        }

        public void setLoginIdentifier(String loginIdentifier) {
            this.loginIdentifier = loginIdentifier;
        }
    }
}
