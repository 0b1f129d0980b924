/*
 * Read-only holder of a balance string and one withdraw account with a name, an account number and
 * an id.
 */
package com.garroria.bean;

public class ForWardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Balance is text, so any arithmetic on it needs parsing; it is null when absent.
         */
        private String balance;
        private UserWithdrawBean userWithdraw;

        public String getBalance() {
            return balance;
        }

        public UserWithdrawBean getUserWithdraw() {
            return userWithdraw;
        }

        public static class UserWithdrawBean {
            private String name;
            private String accountNo;
            private String id;

            public String getName() {
                return name;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public String getId() {
                return id;
            }
        }
    }
}
