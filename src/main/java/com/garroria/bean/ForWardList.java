/*
 * Read-only holder of a list of accounts, each with an id, a status, an account number and a name,
 * all strings.
 */
package com.garroria.bean;

import java.util.List;

public class ForWardList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AccountListBean> accountList;

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public static class AccountListBean {
            private String id;
            /**
             * Status is a raw string; nothing here limits it to known values, so compare it by
             * equals on the exact text.
             */
            private String status;
            private String accountNo;
            private String name;

            public String getId() {
                return id;
            }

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
