/*
 * Carries a reply's code and info strings with a list of DataBean records, one per report. Each
 * record holds the report's lot, space, car, content and amount, and its status and time strings.
 * All of these are kept as text and have getters only. DataBean is Serializable, so a record can
 * be written out whole with Java serialization, and JuBaoDetail reuses it for a single report.
 */
package com.welvevia.inpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's reports (space-taken complaints).
 */
public class JubaoBean {
    private String code;
    private String info;
    /**
     * Not initialised here, so it stays null unless filled in; check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String catchId;
        private String lotName;
        private String spaceNo;
        private String carNo;
        private String content;
        private String amount;
        private String applyStatus;
        private String applyTime;
        private String addTime;
        private String createTime;

        public String getCatchId() {
            return catchId;
        }

        public String getLotName() {
            return lotName;
        }

        public String getSpaceNo() {
            return spaceNo;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getContent() {
            return content;
        }

        public String getAmount() {
            return amount;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
