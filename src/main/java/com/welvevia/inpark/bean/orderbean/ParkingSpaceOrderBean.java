/*
 * Wraps code, info and a parking record that pairs the order detail with a list of repair orders.
 * Both nested types are defined elsewhere and reused here.
 */
package com.welvevia.inpark.bean.orderbean;

import com.welvevia.inpark.bean.PkSpaceDetailData;
import java.util.List;

/**
 * A parking record with its repair orders.
 */
public class ParkingSpaceOrderBean {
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
        /**
         * orderInfo uses PkSpaceDetailData.pkSpaceGetDetail, so changes to that type change this
         * answer's shape.
         */
        private PkSpaceDetailData.pkSpaceGetDetail orderInfo;
        /**
         * Here repair orders are a list. RepairOrderBean holds the same type as a single object,
         * so an order may carry several.
         */
        private List<RepairOrderBean.DataBean.RepairOrderInfoBean> repairOrderInfo;

        public PkSpaceDetailData.pkSpaceGetDetail getOrderInfo() {
            return orderInfo;
        }

        public List<RepairOrderBean.DataBean.RepairOrderInfoBean> getRepairOrderInfo() {
            return repairOrderInfo;
        }
    }
}
