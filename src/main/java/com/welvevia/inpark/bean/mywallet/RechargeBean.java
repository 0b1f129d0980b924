/*
 * Wraps code, info and a list of recharge choices, each with a template id, an amount and an extra
 * amount as text. A flag on each choice marks which one is picked.
 */
package com.welvevia.inpark.bean.mywallet;

import java.util.List;

/**
 * The recharge amounts offered.
 */
public class RechargeBean {
    private String code;
    private String info;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String mouldId;
        private String amount;
        private String extraAmount;
        /**
         * ifChoosed is the only mutable field and starts false. Nothing here clears the other
         * items when one is set, so callers must keep a single choice themselves.
         */
        private boolean ifChoosed;

        public String getMouldId() {
            return mouldId;
        }

        public String getAmount() {
            return amount;
        }

        public String getExtraAmount() {
            return extraAmount;
        }

        public boolean isIfChoosed() {
            return ifChoosed;
        }

        public void setIfChoosed(boolean ifChoosed) {
            this.ifChoosed = ifChoosed;
        }
    }
}
