/*
 * Wraps a data part holding a minimum amount and a list of preset amounts, all kept as strings, so
 * callers must parse them before doing arithmetic or comparing them; every field stays null until
 * something fills it by reflection.
 */
package com.garroria.bean;

import java.util.List;

public class Recharge {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String minAmount;
        private List<UserRechangeMouldsBean> userRechangeMoulds;

        public String getMinAmount() {
            return minAmount;
        }

        public List<UserRechangeMouldsBean> getUserRechangeMoulds() {
            return userRechangeMoulds;
        }

        public static class UserRechangeMouldsBean {
            private String amount;

            public String getAmount() {
                return amount;
            }
        }
    }
}
