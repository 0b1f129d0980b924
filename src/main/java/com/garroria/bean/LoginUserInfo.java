/*
 * Gson maps the answer's code, info and data by field name, with code and info kept as Strings.
 * The nested DataBean holds name, mobile, icon and three pay-password values, all Strings and null
 * when absent.
 */
package com.garroria.bean;

/**
 * The server's answer to user/getInfo: the signed-in user's profile and pay-password settings.
 */
public class LoginUserInfo {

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

    public static class DataBean {
        private String name;
        private String mobile;
        private String icon;
        /**
         * passwordStatus and payPassword have getters but no setters, so they keep whatever Gson
         * read. name, mobile, icon and needPayPassword can be overwritten in code after reading.
         */
        private String passwordStatus;
        private String needPayPassword;
        private String payPassword;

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

        public String getNeedPayPassword() {
            return needPayPassword;
        }

        public void setNeedPayPassword(String needPayPassword) {
            this.needPayPassword = needPayPassword;
        }

        public String getPayPassword() {
            return payPassword;
        }
    }
}
