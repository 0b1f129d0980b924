/*
 * Wraps code, info and one order with at most one repair order. The order type
 * OrderDeail.OrderDetailInfo is defined elsewhere, and the repair type is nested here so other
 * answers can reuse it.
 */
package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;

/**
 * An order with its repair (overtime) orders.
 */
public class RepairOrderBean {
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
        private OrderDeail.OrderDetailInfo orderInfo;
        /**
         * Holds a single repair order; ParkingSpaceOrderBean keeps a list of the same type.
         */
        private RepairOrderInfoBean repairOrderInfo;

        public OrderDeail.OrderDetailInfo getOrderInfo() {
            return orderInfo;
        }

        public RepairOrderInfoBean getRepairOrderInfo() {
            return repairOrderInfo;
        }

        /**
         * Serializable so a repair order can be passed between screens; all its fields are
         * strings.
         */
        public static class RepairOrderInfoBean implements Serializable {
            /**
             * The names mix snake_case and camelCase. Any parser that matches field names reads
             * exactly these spellings, so renaming a field changes which key fills it.
             */
            private String repair_order_id;
            private String order_id;
            private String create_time;
            private String endTime;
            /**
             * Timeout time and amount are text and are not checked against endTime here.
             */
            private String timeout_time;
            private String timeout_amount;
            /**
             * payStatus is a text code with no values fixed here.
             */
            private String payStatus;

            public String getRepair_order_id() {
                return repair_order_id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTimeout_time() {
                return timeout_time;
            }

            public String getTimeout_amount() {
                return timeout_amount;
            }

            public String getPayStatus() {
                return payStatus;
            }
        }
    }
}
