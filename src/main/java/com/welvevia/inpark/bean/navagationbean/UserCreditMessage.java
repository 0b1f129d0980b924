package com.welvevia.inpark.bean.navagationbean;

/**
 * How many times the user may still end an order on credit.
 */
public class UserCreditMessage {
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
        private int count;

        public int getCount() {
            return count;
        }
    }
}
