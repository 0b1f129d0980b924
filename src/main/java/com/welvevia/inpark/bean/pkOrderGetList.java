/*
 * Holds one parking-record row as text: ids, types, two status codes, car number, times, counts
 * and amounts. Only orderStatus can be changed after it is read.
 */
package com.welvevia.inpark.bean;

/**
 * A row of the parking record.
 */
public class pkOrderGetList {
    private String orderId;
    private String orderType;
    /**
     * orderStatus has a setter so a row's state can change in place, while status next to it stays
     * as received.
     */
    private String orderStatus;
    private String status;
    private String carNo;
    private String time;
    private String count;
    private String startTime;
    private String endTime;
    /**
     * isPay is a text flag rather than a boolean, so callers compare its string value.
     */
    private String isPay;
    private String spaceOwnerAmount;

    /**
     * The public no-argument constructor leaves every field null.
     */
    public pkOrderGetList() {
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getTime() {
        return time;
    }

    public String getCount() {
        return count;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getSpaceOwnerAmount() {
        return spaceOwnerAmount;
    }
}
