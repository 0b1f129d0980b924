/*
 * Read-only holder of a code and a list of lots, each with a name and a zmScore kept as text.
 */
package com.garroria.bean;

import java.util.List;

public class Credit {
    private DataBean data;
    private String code;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean {
        private List<LotListBean> lotList;

        public List<LotListBean> getLotList() {
            return lotList;
        }

        public static class LotListBean {
            private String name;
            /**
             * Score stays a string; numeric comparison needs parsing, and null or non-numeric text
             * fails there.
             */
            private String zmScore;

            public String getName() {
                return name;
            }

            public String getZmScore() {
                return zmScore;
            }
        }
    }
}
