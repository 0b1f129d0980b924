/*
 * Holds one order-detail result: an outer object with code, info and onceToken strings around an
 * OrderDetailInfo payload in data, and the nested OrderDetailInfo with the order's lot, space,
 * car, time, fee, payment and coupon values, nearly all kept as strings. Only the nested class
 * implements Serializable, so it alone can be written with Java serialization.
 * OrderDetailInfo.parseOrderDetailInfoJson builds a payload from an org.json JSONObject and fills
 * only part of its fields. The outer object has no parser and is filled only through its setters.
 */
package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The outer type declares no constructor and no defaults, so all four fields start null and
 * getData returns null until setData has stored a payload.
 */
public class OrderDeail {
    /**
     * code, onceToken and info are stored exactly as given: no parsing, trimming or checking
     * happens in this class.
     */
    private String code;
    private OrderDetailInfo data;
    private String onceToken;
    private String info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public OrderDetailInfo getData() {
        return data;
    }

    public void setData(OrderDetailInfo data) {
        this.data = data;
    }

    public String getOnceToken() {
        return onceToken;
    }

    public void setOnceToken(String onceToken) {
        this.onceToken = onceToken;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * A mutable value holder in which each accessor reads or writes its one field with no
     * conversion or validation. Fields are declared in several groups, some below the accessors
     * that use them; in Java the declaration order of fields does not change behaviour, so they
     * can be regrouped freely.
     */
    public static class OrderDetailInfo implements Serializable {
        /**
         * The identifiers id, orderId, lotId and spaceId are opaque strings; nothing here compares
         * or parses them, so leading zeros or non-numeric values are kept as received.
         */
        private String id;         //主键
        private String orderId;    //订单id
        private String lotId;      //停车场id
        private String spaceId;
        private String carNo;      //车牌号
        private String startTime;      //开始时间
        private String couponLotName;      //停车场优惠名称
        private String normalTime;   //时间差
        /**
         * Fee fields such as normalAmount, payAmount, dayAmount, nightAmount, timeoutAmount and
         * totalAmount stay strings; no arithmetic runs here, so totalAmount is never checked
         * against the parts that make it up.
         */
        private String normalAmount;   //一般时长费用
        /**
         * payStatus is an int, unlike orderStatus and parkStatus, which are strings; the parser
         * reads it with optInt, so a missing or non-numeric value becomes 0 and a numeric string
         * such as "2" becomes 2.
         */
        private int payStatus; //支付状态
        private String payAmount; //支付金额
        private String lotCouponAmount;//停车服务折扣
        private String parkingTime;
        private String dayTime; //昼间时间差
        private String dayAmount;   //昼间时间费用
        private String nightAmount;//夜间费用
        private String nightTime ;  //夜间时间差
        private String timeoutAmount;   //超时费用
        private String timeoutTime;//超时时间差
        private String totalAmount;   //停车总费用
        private String endTime;  //离场时间
        private String thirdPayAmount;  //第三方支付费用
        private String orderStatus;
        private String createTime;
        private String openType;
        private String name ;   //停车场名称
        private String spaceType ;  //车位类型
        private String spaceInfo ;
        private String normalPrice ;    //一般时长收费标准
        private String spaceArea;   //车位区域
        /**
         * parkPoint is the only double field, and it starts at 0.0 until setParkPoint writes it.
         */
        private double parkPoint ;
        private String sumUsedCount; //使用数量
        private String qrImg;   //二维码图片url
        private String payType; //支付方式
        private String parkStatus;
        private String isCoupon;
        private String outTime;
        private String couponId;    //优惠券id
        private String spaceEndTime;//到期时间
        private String isSpecial;//是否特殊 特殊时段

        public String getOpenType() {
            return openType;
        }

        public void setOpenType(String openType) {
            this.openType = openType;
        }

        public String getParkStatus() {
            return parkStatus;
        }

        public void setParkStatus(String parkStatus) {
            this.parkStatus = parkStatus;
        }

        public String getSpaceEndTime() {

            return spaceEndTime;
        }

        public void setSpaceEndTime(String spaceEndTime) {
            this.spaceEndTime = spaceEndTime;
        }

        public String getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(String isSpecial) {
            this.isSpecial = isSpecial;
        }

        /**
         * From here to isComment, only cancelTime is filled by parseOrderDetailInfoJson; the other
         * fields in this block, along with couponLotName, spaceEndTime, isSpecial and couponName,
         * keep their defaults unless a caller uses their setters.
         */
        private String isHaveLock; //存车锁  1有


        /**
         * freeTime and isShow are ints, so when they are never set they read as 0, not null, and a
         * caller cannot tell "unset" from an explicit 0.
         */
        private int freeTime;   //出入免费分钟数
        private String unit;
        private String systemTime;
        private String orderType;
        private String toOrderType;


        private String cancelTime;  //取消时间
        private String couponAmount;


        private String isOccupyHidden;//是否隐藏占用
        private int isShow;
        private String mobile;
        private String versionType;//版本控制
        private String lotMobile;//停车场电话
        private String carId;
        private String address;//停车场地址
        /**
         * isComment keeps whatever string it is given; the 0/1 values in its note are not enforced
         * by the setter.
         */
        private String  isComment;//是否评论订单 0:否 1：是

        public String getIsHaveLock() {
            return isHaveLock;
        }

        public void setIsHaveLock(String isHaveLock) {
            this.isHaveLock = isHaveLock;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSystemTime() {
            return systemTime;

        }

        public void setSystemTime(String systemTime) {
            this.systemTime = systemTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getToOrderType() {
            return toOrderType;
        }

        public void setToOrderType(String toOrderType) {
            this.toOrderType = toOrderType;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        /**
         * couponName is declared below the accessors that use it, which Java allows; like
         * couponAmount, it is never filled by the parser.
         */
        private String couponName; //优惠券名称


        public String getIsOccupyHidden() {
            return isOccupyHidden;
        }

        public void setIsOccupyHidden(String isOccupyHidden) {
            this.isOccupyHidden = isOccupyHidden;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVersionType() {

            return versionType;
        }

        public void setVersionType(String versionType) {
            this.versionType = versionType;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLotMobile() {
            return lotMobile;
        }

        public void setLotMobile(String lotMobile) {
            this.lotMobile = lotMobile;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }

        public String getCouponLotName() {
            return couponLotName;
        }

        public void setCouponLotName(String couponLotName) {
            this.couponLotName = couponLotName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLotId() {
            return lotId;
        }

        public void setLotId(String lotId) {
            this.lotId = lotId;
        }

        public String getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(String spaceId) {
            this.spaceId = spaceId;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(String parkingTime) {
            this.parkingTime = parkingTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getNormalAmount() {
            return normalAmount;
        }

        public void setNormalAmount(String normalAmount) {
            this.normalAmount = normalAmount;
        }

        public String getNormalTime() {
            return normalTime;
        }

        public void setNormalTime(String normalTime) {
            this.normalTime = normalTime;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public String getDayAmount() {
            return dayAmount;
        }

        public void setDayAmount(String dayAmount) {
            this.dayAmount = dayAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getThirdPayAmount() {
            return thirdPayAmount;
        }

        public void setThirdPayAmount(String thirdPayAmount) {
            this.thirdPayAmount = thirdPayAmount;
        }

        public String getNightAmount() {
            return nightAmount;
        }

        public void setNightAmount(String nightAmount) {
            this.nightAmount = nightAmount;
        }

        public String getNightTime() {
            return nightTime;
        }

        public void setNightTime(String nightTime) {
            this.nightTime = nightTime;
        }

        public String getTimeoutAmount() {
            return timeoutAmount;
        }

        public void setTimeoutAmount(String timeoutAmount) {
            this.timeoutAmount = timeoutAmount;
        }

        public String getTimeoutTime() {
            return timeoutTime;
        }

        public void setTimeoutTime(String timeoutTime) {
            this.timeoutTime = timeoutTime;
        }

        public String getLotCouponAmount() {
            return lotCouponAmount;
        }

        public void setLotCouponAmount(String lotCouponAmount) {
            this.lotCouponAmount = lotCouponAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public void setIsCoupon(String isCoupon) {
            this.isCoupon = isCoupon;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getQrImg() {
            return qrImg;
        }

        public void setQrImg(String qrImg) {
            this.qrImg = qrImg;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpaceType() {
            return spaceType;
        }

        public void setSpaceType(String spaceType) {
            this.spaceType = spaceType;
        }

        public String getSpaceInfo() {
            return spaceInfo;
        }

        public void setSpaceInfo(String spaceInfo) {
            this.spaceInfo = spaceInfo;
        }

        public String getNormalPrice() {
            return normalPrice;
        }

        public void setNormalPrice(String normalPrice) {
            this.normalPrice = normalPrice;
        }

        public double getParkPoint() {
            return parkPoint;
        }

        public void setParkPoint(double parkPoint) {
            this.parkPoint = parkPoint;
        }

        public String getSpaceArea() {
            return spaceArea;
        }

        public void setSpaceArea(String spaceArea) {
            this.spaceArea = spaceArea;
        }

        public String getSumUsedCount() {
            return sumUsedCount;
        }

        public void setSumUsedCount(String sumUsedCount) {
            this.sumUsedCount = sumUsedCount;
        }

        /**
         * Builds a new OrderDetailInfo from one JSON object and keeps no reference to that object.
         * jsonObject must not be null, because the first optString call would throw
         * NullPointerException. Each read uses an opt method, so a missing key gives the library
         * default instead of an exception; an empty object therefore yields a result with default
         * strings and a payStatus of 0.
         */
        public static OrderDetailInfo parseOrderDetailInfoJson(JSONObject jsonObject) {
            OrderDetailInfo orderDetailInfo = new OrderDetailInfo();
            // These reads use camelCase keys only, with no fallback argument, so each call writes
            // a value, either the one found or the default.
            orderDetailInfo.setId(jsonObject.optString("id"));
            orderDetailInfo.setOrderId(jsonObject.optString("orderId"));
            orderDetailInfo.setLotId(jsonObject.optString("lotId"));
            orderDetailInfo.setSpaceId(jsonObject.optString("spaceId"));
            orderDetailInfo.setCarNo(jsonObject.optString("carNo"));
            orderDetailInfo.setStartTime(jsonObject.optString("startTime"));
            orderDetailInfo.setEndTime(jsonObject.optString("endTime"));
            orderDetailInfo.setOutTime(jsonObject.optString("outTime"));
            orderDetailInfo.setCancelTime(jsonObject.optString("cancelTime"));
            orderDetailInfo.setParkingTime(jsonObject.optString("parkingTime"));
            orderDetailInfo.setNormalAmount(jsonObject.optString("normalAmount"));
            orderDetailInfo.setNormalTime(jsonObject.optString("normalTime"));
            orderDetailInfo.setDayTime(jsonObject.optString("dayTime"));
            orderDetailInfo.setDayAmount(jsonObject.optString("dayAmount"));
            orderDetailInfo.setNightAmount(jsonObject.optString("nightAmount"));
            orderDetailInfo.setNightTime(jsonObject.optString("nightTime"));
            orderDetailInfo.setTimeoutAmount(jsonObject.optString("timeoutAmount"));
            orderDetailInfo.setTimeoutTime(jsonObject.optString("timeoutTime"));
            orderDetailInfo.setLotCouponAmount(jsonObject.optString("lotCouponAmount"));
            orderDetailInfo.setTotalAmount(jsonObject.optString("totalAmount"));
            orderDetailInfo.setPayAmount(jsonObject.optString("payAmount"));
            orderDetailInfo.setThirdPayAmount(jsonObject.optString("thirdPayAmount"));
            // optInt converts the value, so "payStatus":3 and "payStatus":"3" both give 3, while
            // an absent key gives 0.
            orderDetailInfo.setPayStatus(jsonObject.optInt("payStatus"));
            orderDetailInfo.setIsCoupon(jsonObject.optString("isCoupon"));
            orderDetailInfo.setCouponId(jsonObject.optString("couponId"));
            orderDetailInfo.setQrImg(jsonObject.optString("qrImg"));
            orderDetailInfo.setPayType(jsonObject.optString("payType"));
            orderDetailInfo.setOrderStatus(jsonObject.optString("orderStatus"));
            // createTime is the last camelCase read. The snake_case block must stay after the
            // camelCase reads it can override, because their fallback is the value already stored.
            orderDetailInfo.setCreateTime(jsonObject.optString("createTime"));
            // These snake_case reads come after the camelCase reads for the same fields:
            // parkingTime, dayTime, dayAmount, normalTime, normalAmount, lotCouponAmount,
            // totalAmount, endTime and orderStatus. A snake_case key that is present replaces the
            // earlier value; an absent one keeps it.
            orderDetailInfo.setParkingTime(jsonObject.optString("parking_time", orderDetailInfo.getParkingTime()));
            // If this block ran first, the later camelCase optString calls, which have no
            // fallback, would replace a snake_case value with the default whenever the camelCase
            // key was absent.
            orderDetailInfo.setDayTime(jsonObject.optString("day_time", orderDetailInfo.getDayTime()));
            orderDetailInfo.setDayAmount(jsonObject.optString("day_amount", orderDetailInfo.getDayAmount()));
            orderDetailInfo.setNormalTime(jsonObject.optString("normal_time", orderDetailInfo.getNormalTime()));
            orderDetailInfo.setNormalAmount(jsonObject.optString("normal_amount", orderDetailInfo.getNormalAmount()));
            orderDetailInfo.setLotCouponAmount(jsonObject.optString("lot_coupon_amount", orderDetailInfo.getLotCouponAmount()));
            // Worked example: with {"totalAmount":"12.00","total_amount":"15.00"} the result is
            // "15.00"; with only "totalAmount":"12.00" the fallback keeps "12.00"; with neither
            // key the value is the optString default set earlier.
            orderDetailInfo.setTotalAmount(jsonObject.optString("total_amount", orderDetailInfo.getTotalAmount()));
            orderDetailInfo.setEndTime(jsonObject.optString("end_time", orderDetailInfo.getEndTime()));
            orderDetailInfo.setOrderStatus(jsonObject.optString("order_status", orderDetailInfo.getOrderStatus()));
            // The remaining fields are read only under camelCase keys, with no snake_case
            // alternative, so a response that spells them in snake_case leaves them at the
            // default.
            orderDetailInfo.setName(jsonObject.optString("name"));
            orderDetailInfo.setSpaceType(jsonObject.optString("spaceType"));
            orderDetailInfo.setSpaceInfo(jsonObject.optString("spaceInfo"));
            orderDetailInfo.setNormalPrice(jsonObject.optString("normalPrice"));
            // parkPoint is read with optInt, so an absent key gives 0.
            orderDetailInfo.setParkPoint(jsonObject.optInt("parkPoint"));
            orderDetailInfo.setSpaceArea(jsonObject.optString("spaceArea"));
            orderDetailInfo.setOpenType(jsonObject.optString("openType"));
            orderDetailInfo.setParkStatus(jsonObject.optString("parkStatus"));
            orderDetailInfo.setSumUsedCount(jsonObject.optString("sumUsedCount"));
            // The returned object is fully built and independent of jsonObject; fields the parser
            // never touched are still null, or 0 for the int fields.
            return orderDetailInfo;
        }
    }
}
