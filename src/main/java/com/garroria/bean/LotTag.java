/*
 * Reads a list of tags from data.tags, each with a code, a value and a choose flag. The top level
 * also holds six status fields and an int errorCode, so the class matches answers that use any of
 * those keys.
 */
package com.garroria.bean;

import java.util.List;

public class LotTag {
    private DataBean data;
    /**
     * errorCode is an int, so 0 means either a zero in the JSON or no key at all. The six String
     * status fields stay null when their keys are absent.
     */
    private int errorCode;
    private String message;
    private String code;
    private String info;
    private String msg;
    private String retCode;

    public DataBean getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public String getRetCode() {
        return retCode;
    }

    public static class DataBean {
        private List<TagsBean> tags;

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {
            /**
             * choose is false unless the JSON sets it, and setChoose can change it afterwards.
             */
            private boolean choose;
            private String value;
            private String code;

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public String getValue() {
                return value;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
