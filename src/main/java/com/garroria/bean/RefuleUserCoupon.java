/*
 * Holds a user's coupon list: a top-level code and info string, a DataBean wrapping a single list,
 * and UserCouponListBean entries. Each entry carries discount terms, limits, time ranges,
 * descriptive text and image addresses. All entry fields are Strings with plain accessors, so
 * values are stored exactly as set and nothing is parsed, computed or checked. A caller reaches an
 * entry through getData().getUserCouponList(). Either step may return null when it was never set,
 * and the list may also be empty.
 */
package com.garroria.bean;

import java.util.List;

public class RefuleUserCoupon {

    private String code;
    /**
     * Null until setData is called.
     */
    private DataBean data;
    private String info;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its only state is the coupon list, so a null or empty list is the whole no-coupon case a
     * caller has to handle.
     */
    public static class DataBean {
        /**
         * Stored and returned by reference. A caller that sorts or filters the returned list in
         * place changes the list held by this bean.
         */
        private List<UserCouponListBean> userCouponList;

        public List<UserCouponListBean> getUserCouponList() {
            return userCouponList;
        }

        public void setUserCouponList(List<UserCouponListBean> userCouponList) {
            this.userCouponList = userCouponList;
        }

        /**
         * Static nested class, so entries can be built without a DataBean instance. equals and
         * hashCode are not overridden, so two entries with the same couponId are still different
         * objects in sets and maps, and de-duplication must compare getCouponId() values.
         */
        public static class UserCouponListBean {

            private String couponId;
            private String title;
            /**
             * desc and description are two separate fields with separate accessors; setting one
             * leaves the other unchanged.
             */
            private String desc;
            /**
             * discountMaxMoney, discountValue, limitMoney and couponDiscountMoney are independent
             * strings. No method combines discountValue with discountValueUnit, discountMaxMoney
             * or limitMoney, so any computation over them is done by the caller after parsing, and
             * a null or non-numeric value must be handled there.
             */
            private String discountMaxMoney;
            private String useMode;
            private String discountType;
            private String discountValue;
            private String useTime;
            /**
             * limitTime is stored apart from limitStartTime and limitEndTime below; nothing keeps
             * the three consistent.
             */
            private String limitTime;
            private String limitMoney;
            private String couponDiscountMoney;
            /**
             * useDesc and cantDesc are independent texts. Nothing here picks one based on whether
             * the coupon can be used; that choice is the caller's.
             */
            private String useDesc;
            private String cantDesc;
            private String discountValueUnit;
            private String useTypeDesc;
            private String limitPayModeDesc;
            private String useScene;
            private String useType;
            private String cardCouponType;
            private String userType;
            /**
             * Image addresses are kept as plain strings, and nothing checks their form or that
             * they are non-null.
             */
            private String titleImgUrl;
            private String bodyImgUrl;
            private String detailImgUrl;

            /**
             * Start and end are never compared here, so an end earlier than the start is stored
             * without complaint.
             */
            private String limitStartTime;
            private String limitEndTime;
            private String description;

            /**
             * Returned exactly as set; it is not recomputed from discountValue or any other field.
             */
            public String getCouponDiscountMoney() {
                return couponDiscountMoney;
            }

            public void setCouponDiscountMoney(String couponDiscountMoney) {
                this.couponDiscountMoney = couponDiscountMoney;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDiscountValueUnit() {
                return discountValueUnit;
            }

            public void setDiscountValueUnit(String discountValueUnit) {
                this.discountValueUnit = discountValueUnit;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getDiscountMaxMoney() {
                return discountMaxMoney;
            }

            public void setDiscountMaxMoney(String discountMaxMoney) {
                this.discountMaxMoney = discountMaxMoney;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }

            public String getDetailImgUrl() {
                return detailImgUrl;
            }

            public void setDetailImgUrl(String detailImgUrl) {
                this.detailImgUrl = detailImgUrl;
            }

            public String getLimitTime() {
                return limitTime;
            }

            public void setLimitTime(String limitTime) {
                this.limitTime = limitTime;
            }

            public String getUseTypeDesc() {
                return useTypeDesc;
            }

            public void setUseTypeDesc(String useTypeDesc) {
                this.useTypeDesc = useTypeDesc;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getDiscountType() {
                return discountType;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public String getLimitStartTime() {
                return limitStartTime;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public String getLimitPayModeDesc() {
                return limitPayModeDesc;
            }

            public void setLimitPayModeDesc(String limitPayModeDesc) {
                this.limitPayModeDesc = limitPayModeDesc;
            }

            public String getCantDesc() {
                return cantDesc;
            }

            public void setCantDesc(String cantDesc) {
                this.cantDesc = cantDesc;
            }

            public String getUseDesc() {
                return useDesc;
            }

            public void setUseDesc(String useDesc) {
                this.useDesc = useDesc;
            }

            public String getUseMode() {
                return useMode;
            }

            public void setUseMode(String useMode) {
                this.useMode = useMode;
            }

            public String getUseScene() {
                return useScene;
            }

            public void setUseScene(String useScene) {
                this.useScene = useScene;
            }

            public String getCardCouponType() {
                return cardCouponType;
            }

            public void setCardCouponType(String cardCouponType) {
                this.cardCouponType = cardCouponType;
            }

            public String getLimitMoney() {
                return limitMoney;
            }

            public void setLimitMoney(String limitMoney) {
                this.limitMoney = limitMoney;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getBodyImgUrl() {
                return bodyImgUrl;
            }

            public void setBodyImgUrl(String bodyImgUrl) {
                this.bodyImgUrl = bodyImgUrl;
            }

            public String getTitleImgUrl() {
                return titleImgUrl;
            }

            public void setTitleImgUrl(String titleImgUrl) {
                this.titleImgUrl = titleImgUrl;
            }

            public String getDiscountValue() {
                return discountValue;
            }

            public void setDiscountValue(String discountValue) {
                this.discountValue = discountValue;
            }

            /**
             * getDesc returns only desc; it does not fall back to description when desc is null.
             */
            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }


    }
}
