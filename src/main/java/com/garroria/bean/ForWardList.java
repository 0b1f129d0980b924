package com.garroria.bean;

public class ForWardList {
    public static class DataBean {
        public static class AccountListBean {
            private String status;
            private String accountNo;
            private String name;

            public String getStatus() {
                return status;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
