/*
 * Lists code and value pairs under data.typeList. Each code is an int, 0 when absent, and each
 * value a String, read by Gson from keys with the same names.
 */
package com.garroria.bean;

import java.util.List;

public class LotType {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TypeListBean> typeList;

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public static class TypeListBean {
            /**
             * The code must be a JSON number or numeric text for Gson to read it into an int.
             */
            private int code;
            private String value;

            public int getCode() {
                return code;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
