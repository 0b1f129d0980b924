/*
 * Read-only holder of a code, an info text and a list of car entries; each entry keeps a plate
 * string, an int id, two status strings and a choosed flag. Entries are Serializable and order by
 * id, so a list of them can be sorted with Collections.sort.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

public class CarCardInfo {
    private DataBean data;
    private String code;
    private String info;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public static class DataBean {
        private List<CarNoListBean> carNoList;

        public List<CarNoListBean> getCarNoList() {
            return carNoList;
        }

        public static class CarNoListBean implements Serializable, Comparable<CarNoListBean> {
            private String carNo;
            /**
             * Only field with a setter, so a screen can mark a car chosen while the rest stays as
             * received.
             */
            private boolean choosed;
            private int id;
            private String status;
            private String certifyStatus;

            public String getCarNo() {
                return carNo;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getCertifyStatus() {
                return certifyStatus;
            }

            /**
             * Cars sort by id, so the comma-joined ids a screen keeps compare equal for the same
             * set of cars whatever order they came in.
             */
            @Override
            public int compareTo(CarNoListBean other) {
                // Integer.compare avoids the overflow of id - other.id, where -2147483648 against
                // 1 would wrap to a positive result.
                return Integer.compare(id, other.id);
            }
        }
    }
}
