/*
 * Holds a coupon and card listing as an object tree. The outer object wraps a code, an info string
 * and a DataBean, and the DataBean keeps several counts as text plus several lists. Two of those
 * lists are typed: cardList holds CardListBean entries and canUseCouponList holds
 * CanUseCouponListBean entries, and each of those entries holds its own list of title and des
 * pairs. The other lists are List<?>, whose element type this code does not fix. Every class here
 * implements Serializable, so the whole tree can be written with Java serialization, which works
 * only if every list and element it reaches is serializable too. Nothing is computed: each getter
 * returns what its setter stored, or null.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks from this object into data and each nested object, so each nested type
 * here implements Serializable as well.
 */
public class RefuelCoupon implements Serializable {

    private String code;
    private DataBean data;
    private String info;

    /**
     * code and info are not checked against data, so a non-null code says nothing here about
     * whether data was set.
     */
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

    /**
     * Returns null until setData is called, so reading counts or lists needs a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No defaults or collections are set, so every list getter returns null, not an empty list,
     * until its setter runs.
     */
    public static class DataBean implements Serializable{

        /**
         * The counts are Strings and are not tied to the lists. Nothing here keeps canUseCount
         * equal to the size of canUseCouponList, or cantUseCount equal to the size of
         * cantUseCouponList, so the two can differ if they are set that way.
         */
        private String canUseCount;
        private String cardCount;
        private String couponCount;
        private String cantUseCount;
        /**
         * canDescStatus and canDesc, which is declared further down, are two separate strings. No
         * method here reads one to decide the other.
         */
        private String canDescStatus ;

        /**
         * The accessors for couponUseAgreementURL sit above the field's declaration. Field order
         * in a Java class does not affect use, so either can move freely.
         */
        public String getCouponUseAgreementURL() {
            return couponUseAgreementURL;
        }

        public void setCouponUseAgreementURL(String couponUseAgreementURL) {
            this.couponUseAgreementURL = couponUseAgreementURL;
        }

        /**
         * Returns text. An empty, null or non-numeric value will fail Integer.parseInt, so a
         * caller that needs a number must guard the parse.
         */
        public String getCanUseCount() {
            return canUseCount;
        }

        public void setCanUseCount(String canUseCount) {
            this.canUseCount = canUseCount;
        }

        public String getCardCount() {
            return cardCount;
        }

        public void setCardCount(String cardCount) {
            this.cardCount = cardCount;
        }

        public String getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(String couponCount) {
            this.couponCount = couponCount;
        }

        private String canDesc;
        private String couponUseAgreementURL;
        /**
         * The List<?> fields accept a list of any element type through their setters and give back
         * List<?>, so a reader must cast each element, and only null can be added through that
         * type. For serialization, the list object and each of its elements must be serializable,
         * or writing the tree throws NotSerializableException.
         */
        private List<?> cardCantList;


        private List<?> cantUseCouponList;
        /**
         * cardList and canUseCouponList are the only lists here with a fixed element type. They
         * use two different entry classes even though the fields of both are the same.
         */
        private List<CardListBean> cardList;
        private List<?> couponCantList;
        /**
         * couponList, couponCantList, cardCantList and cantUseCouponList are four separate fields.
         * Nothing here fills one from another or keeps an entry out of two lists at once.
         */
        private List<?> couponList;
        private List<CanUseCouponListBean> canUseCouponList;

        public List<?> getCardCantList() {
            return cardCantList;
        }

        public void setCardCantList(List<?> cardCantList) {
            this.cardCantList = cardCantList;
        }


        public List<?> getCantUseCouponList() {
            return cantUseCouponList;
        }

        public void setCantUseCouponList(List<?> cantUseCouponList) {
            this.cantUseCouponList = cantUseCouponList;
        }

        /**
         * Returns the stored list itself, so a caller that sorts or filters it in place also
         * changes what this DataBean holds.
         */
        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        public List<?> getCouponCantList() {
            return couponCantList;
        }

        public void setCouponCantList(List<?> couponCantList) {
            this.couponCantList = couponCantList;
        }

        public List<?> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<?> couponList) {
            this.couponList = couponList;
        }

        public List<CanUseCouponListBean> getCanUseCouponList() {
            return canUseCouponList;
        }

        public void setCanUseCouponList(List<CanUseCouponListBean> canUseCouponList) {
            this.canUseCouponList = canUseCouponList;
        }

        public String getCantUseCount() {
            return cantUseCount;
        }

        public void setCantUseCount(String cantUseCount) {
            this.cantUseCount = cantUseCount;
        }

        public String getCanDescStatus() {
            return canDescStatus;
        }

        public void setCanDescStatus(String canDescStatus) {
            this.canDescStatus = canDescStatus;
        }

        public String getCanDesc() {
            return canDesc;
        }

        public void setCanDesc(String canDesc) {
            this.canDesc = canDesc;
        }




        /**
         * One card entry. Its field set matches CanUseCouponListBean line for line, but the two
         * are unrelated types, so code written for one cannot take the other without copying field
         * by field.
         */
        public static class CardListBean implements Serializable{

            private String bodyImgUrl;
            private String cantDesc;
            private String cardCouponType;
            /**
             * Money and discount values such as couponDiscountMoney, discountMaxMoney,
             * discountValue and limitMoney are plain text, and so are discountType and
             * discountValueUnit. This class does no arithmetic, so any discount figure must be
             * computed by parsing these values, with null handled.
             */
            private String couponDiscountMoney;
            private String couponId;
            private String desc;
            private String description;
            private String detailImgUrl;
            private String discountMaxMoney;
            private String discountType;
            private String discountValue;
            private String discountValueUnit;
            /**
             * limitStartTime, limitEndTime, limitTime and useTime are strings with no format
             * enforced here, so comparing them as dates needs parsing first.
             */
            private String limitEndTime;
            private String limitMoney;
            private String limitPayModeDesc;
            private String limitStartTime;
            private String limitTime;
            private String title;
            private String titleImgUrl;
            private String useDesc;
            /**
             * useMode, useScene, useType and userType hold codes as text, with useTypeDesc and
             * limitPayModeDesc beside them. Nothing here derives a description from its code, so a
             * code and its description can disagree.
             */
            private String useMode;
            private String useScene;
            private String useTime;
            private String useType;
            private String useTypeDesc;
            private String userType;
            /**
             * Each card entry owns a list of DetailListBean title and des pairs, which is null
             * until setDetailList runs.
             */
            private List<DetailListBean> detailList;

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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public List<DetailListBean> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBean> detailList) {
                this.detailList = detailList;
            }

            /**
             * DetailListBean and DetailListBeanX have the same two fields, but a
             * List<DetailListBean> cannot be assigned to a List<DetailListBeanX>, or the reverse,
             * because Java generics are not covariant.
             */
            public static class DetailListBean implements Serializable {

                private String des;
                private String title;

                public String getDes() {
                    return des;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }


        /**
         * One usable coupon entry, parallel to CardListBean. A change to one entry class is not
         * picked up by the other, so a field that both are to carry must be added to both.
         */
        public static class CanUseCouponListBean implements Serializable{

            private String bodyImgUrl;
            private String cantDesc;
            private String cardCouponType;
            private String couponDiscountMoney;
            private String couponId;
            private String desc;
            private String description;
            private String detailImgUrl;
            private String discountMaxMoney;
            private String discountType;
            private String discountValue;
            private String discountValueUnit;
            private String limitEndTime;
            private String limitMoney;
            private String limitPayModeDesc;
            private String limitStartTime;
            private String limitTime;
            private String title;
            private String titleImgUrl;
            private String useDesc;
            private String useMode;
            private String useScene;
            private String useTime;
            private String useType;
            private String useTypeDesc;
            private String userType;
            /**
             * Typed with DetailListBeanX, not DetailListBean, so detail lists cannot be moved
             * between card and coupon entries without copying.
             */
            private List<DetailListBeanX> detailList;

            /**
             * Each setter stores the given reference as is, and each getter returns it unchanged.
             * No trimming, defaulting or validation happens in either.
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

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * Returns the stored list itself, so changes through it show in this coupon. A null
             * result means the list was never set.
             */
            public List<DetailListBeanX> getDetailList() {
                return detailList;
            }

            public void setDetailList(List<DetailListBeanX> detailList) {
                this.detailList = detailList;
            }

            /**
             * Nested in CanUseCouponListBean. Implementing Serializable here lets the enclosing
             * coupon, which holds a list of these, be serialized.
             */
            public static class DetailListBeanX implements Serializable {

                private String des;
                private String title;

                public String getDes() {
                    return des;
                }

                public void setDes(String des) {
                    this.des = des;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }


    }
}
