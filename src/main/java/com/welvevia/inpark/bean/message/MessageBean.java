/*
 * Pairs the answer's code and info with a data object that keeps account messages and order
 * messages in two separate lists, whose items are this package's Realm models.
 */
package com.welvevia.inpark.bean.message;

import java.util.List;

/**
 * The push feed: account and order messages.
 */
public class MessageBean {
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
        /**
         * Either list stays null when the answer leaves it out, because no default is set.
         */
        private List<AccountMsgBean> accountMsg;
        private List<OrderMsgBean> orderMsg;

        public List<AccountMsgBean> getAccountMsg() {
            return accountMsg;
        }

        public List<OrderMsgBean> getOrderMsg() {
            return orderMsg;
        }
    }
}
