/*
 * Wraps code, info and a data object whose lotList gives each lot's name and zmScore. No field has
 * a setter, so values arrive only by direct field writes such as reflection.
 */
package com.welvevia.inpark.bean;

import java.util.List;

/**
 * The lots that take Zhima credit.
 */
public class ZhiMaSpace {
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
        private List<LotListBean> lotList;

        public List<LotListBean> getLotList() {
            return lotList;
        }

        public static class LotListBean {
            private String name;
            /**
             * zmScore is kept as text, so callers must parse it before comparing scores.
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
