/*
 * Has the same shape as RejestCarBean, but the nested entry is named result and adds an img string
 * next to owner, carNo, vin and engineNo.
 */
package com.garroria.bean;

public class RejestDetails {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private String owner;
            private String carNo;
            private String vin;
            private String engineNo;
            private String img;

            public String getOwner() {
                return owner;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getVin() {
                return vin;
            }

            public String getEngineNo() {
                return engineNo;
            }

            /**
             * img is kept as a plain String; nothing here checks its form, and it is null when
             * absent.
             */
            public String getImg() {
                return img;
            }
        }
    }
}
