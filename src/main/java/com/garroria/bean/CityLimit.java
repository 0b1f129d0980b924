/*
 * Read-only holder of two nested parts: limit info with today and message strings, and a result
 * holding a list of integers named xxweihao.
 */
package com.garroria.bean;

import java.util.List;

public class CityLimit {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LimitInfoBean limitInfo;
        private ResultBean result;

        public LimitInfoBean getLimitInfo() {
            return limitInfo;
        }

        public ResultBean getResult() {
            return result;
        }

        public static class LimitInfoBean {
            private String today;
            private String message;

            public String getToday() {
                return today;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class ResultBean {
            /**
             * Boxed Integer list, so an element may be null, and unboxing it into an int would
             * throw NullPointerException.
             */
            private List<Integer> xxweihao;

            public List<Integer> getXxweihao() {
                return xxweihao;
            }
        }
    }
}
