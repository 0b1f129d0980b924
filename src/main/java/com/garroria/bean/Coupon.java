/*
 * Models a coupon response: a String code, an info text and a DataBean that splits coupons into an
 * unavailables list and an availables list. UnavailablesBean and AvailablesBean declare the same
 * stored fields with the same types, plus a boolean isChoose flag reached through isChoose and
 * setChoose. A coupon can therefore move from one type to the other only by copying each field by
 * hand. Of the four classes only AvailablesBean implements Serializable, so it is the one piece
 * that can be written out on its own with Java serialization. Every class is a plain mutable
 * holder with no validation or derived values.
 */
package com.garroria.bean;

import java.io.Serializable;
import java.util.List;

public class Coupon {

    /**
     * code is a String, unlike the int status and type fields in the nested beans, so checks
     * against it compare text.
     */
    private String code;
    private String info;
    /**
     * getData returns null until setData is called, so reading either list through an unset
     * payload throws NullPointerException.
     */
    private DataBean data;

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

    public static class DataBean {
        /**
         * Both lists are kept by reference: setters store the caller's list and getters hand it
         * back, so a list reordered or filtered elsewhere changes what this object holds.
         */
        private List<UnavailablesBean> unavailables;
        private List<AvailablesBean> availables;

        public List<UnavailablesBean> getUnavailables() {
            return unavailables;
        }

        public void setUnavailables(List<UnavailablesBean> unavailables) {
            this.unavailables = unavailables;
        }

        public List<AvailablesBean> getAvailables() {
            return availables;
        }

        public void setAvailables(List<AvailablesBean> availables) {
            this.availables = availables;
        }

        /**
         * Holds one entry of the unavailables list. It does not implement Serializable, so writing
         * it with ObjectOutputStream throws NotSerializableException, unlike AvailablesBean.
         */
        public static class UnavailablesBean {

            private String couponName;
            /**
             * Int fields such as used, couponType and giftStatus start at 0 until set, so 0 is
             * both the default and a possible stored value.
             */
            private int used;
            private String unit;
            private int couponType;
            private String usableLots;
            private int maxStatus;
            /**
             * effectiveTime and expiresTime are plain Strings with no date parsing, while
             * effectiveDays is an int; nothing here keeps the three consistent with one another.
             */
            private String effectiveTime;
            private String lotName;
            /**
             * spaceTypeName, lotName, usableLots and usableSpaces are Strings while usableLotType
             * and usableSpaceType are ints; the class does not check that the text and the codes
             * agree.
             */
            private String usableSpaces;
            private int effectiveDays;
            /**
             * minAmount and maxAmount are doubles, so a value such as 0.1 is held in binary
             * floating point and sums of such values can drift; worth is a String and is never
             * compared with them here.
             */
            private double minAmount;
            private int id;
            private int giftStatus;
            /**
             * couponId and id are separate int fields; neither is derived from the other here.
             */
            private int couponId;
            private int isRepeat;
            private int issuedToUserId;
            private String spaceTypeName;
            private String worth;
            private int fromUserId;
            private String expiresTime;
            private int usableLotType;
            private String usableType;
            /**
             * isBestow and usableType are Strings while isRepeat, maxStatus and minStatus are
             * ints, so each must be compared using its own type.
             */
            private String isBestow;
            private int minStatus;
            /**
             * maxAmount starts at 0.0 until set, the same value a stored zero would give.
             */
            private double maxAmount;
            private int usableSpaceType;

            public String getUsableType() {
                return usableType;
            }

            public void setUsableType(String usableType) {
                this.usableType = usableType;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            /**
             * Accessors for the isChoose field declared just below them; because of the is prefix
             * on the getter, the JavaBeans name of this property is choose, not isChoose.
             */
            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * Defaults to false, and since it is private it changes only through setChoose.
             */
            private boolean isChoose;

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }

            public int getIssuedToUserId() {
                return issuedToUserId;
            }

            public void setIssuedToUserId(int issuedToUserId) {
                this.issuedToUserId = issuedToUserId;
            }

            public int getGiftStatus() {
                return giftStatus;
            }

            public void setGiftStatus(int giftStatus) {
                this.giftStatus = giftStatus;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getWorth() {
                return worth;
            }

            public void setWorth(String worth) {
                this.worth = worth;
            }

            public int getMaxStatus() {
                return maxStatus;
            }

            public void setMaxStatus(int maxStatus) {
                this.maxStatus = maxStatus;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(int fromUserId) {
                this.fromUserId = fromUserId;
            }

            public int getIsRepeat() {
                return isRepeat;
            }

            public void setIsRepeat(int isRepeat) {
                this.isRepeat = isRepeat;
            }

            public String getUsableLots() {
                return usableLots;
            }

            public void setUsableLots(String usableLots) {
                this.usableLots = usableLots;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(double minAmount) {
                this.minAmount = minAmount;
            }

            public String getIsBestow() {
                return isBestow;
            }

            public void setIsBestow(String isBestow) {
                this.isBestow = isBestow;
            }

            public int getMinStatus() {
                return minStatus;
            }

            public void setMinStatus(int minStatus) {
                this.minStatus = minStatus;
            }

            public int getUsableLotType() {
                return usableLotType;
            }

            public void setUsableLotType(int usableLotType) {
                this.usableLotType = usableLotType;
            }

            public int getEffectiveDays() {
                return effectiveDays;
            }

            public void setEffectiveDays(int effectiveDays) {
                this.effectiveDays = effectiveDays;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getUsableSpaceType() {
                return usableSpaceType;
            }

            public void setUsableSpaceType(int usableSpaceType) {
                this.usableSpaceType = usableSpaceType;
            }

            public double getMaxAmount() {
                return maxAmount;
            }

            public void setMaxAmount(double maxAmount) {
                this.maxAmount = maxAmount;
            }

            public String getUsableSpaces() {
                return usableSpaces;
            }

            public void setUsableSpaces(String usableSpaces) {
                this.usableSpaces = usableSpaces;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getExpiresTime() {
                return expiresTime;
            }

            public void setExpiresTime(String expiresTime) {
                this.expiresTime = expiresTime;
            }

            public String getLotName() {
                return lotName;
            }

            public void setLotName(String lotName) {
                this.lotName = lotName;
            }

            public String getSpaceTypeName() {
                return spaceTypeName;
            }

            public void setSpaceTypeName(String spaceTypeName) {
                this.spaceTypeName = spaceTypeName;
            }

        }

        /**
         * Holds one entry of the availables list with the same fields as UnavailablesBean. It
         * implements Serializable and all its fields are primitives or Strings, so an instance can
         * be written out by Java serialization. No serialVersionUID is declared, so the JVM
         * derives one from the class shape, and adding, removing or retyping a field makes earlier
         * serialized instances unreadable.
         */
        public static class AvailablesBean implements Serializable {

            private String couponName;
            /**
             * used, couponType, giftStatus and the other int fields default to 0 until set.
             */
            private int used;
            private String unit;
            private int couponType;
            /**
             * usableLots and usableSpaces are held as single Strings, with no list form offered by
             * this class.
             */
            private String usableLots;
            private int maxStatus;
            /**
             * effectiveTime and expiresTime stay unparsed Strings and effectiveDays stays an int,
             * with nothing here tying the three together.
             */
            private String effectiveTime;
            private String lotName;
            private String usableSpaces;
            private int effectiveDays;
            /**
             * minAmount and maxAmount are doubles in both bean types, so copying them between
             * UnavailablesBean and AvailablesBean keeps them exact without conversion.
             */
            private double minAmount;
            private int id;
            private int giftStatus;
            private int couponId;
            private int isRepeat;
            /**
             * issuedToUserId and fromUserId are ints, so identifiers beyond the int range cannot
             * be stored.
             */
            private int issuedToUserId;
            private String spaceTypeName;
            /**
             * worth is text, so any comparison with minAmount or maxAmount needs parsing first.
             */
            private String worth;
            private int fromUserId;
            private String expiresTime;
            private int usableLotType;
            private String usableType;
            private String isBestow;
            private int minStatus;
            /**
             * minStatus and maxStatus are ints kept apart from minAmount and maxAmount; this class
             * never reads one to decide the other.
             */
            private double maxAmount;
            private int usableSpaceType;

            public String getUsableType() {
                return usableType;
            }

            public void setUsableType(String usableType) {
                this.usableType = usableType;
            }

            /**
             * The getters and setters here follow a different order from the fields, but each one
             * still reads or writes only its own field.
             */
            public double getMinAmount() {
                return minAmount;
            }

            public String getIsBestow() {
                return isBestow;
            }

            public void setIsBestow(String isBestow) {
                this.isBestow = isBestow;
            }

            public void setMinAmount(double minAmount) {
                this.minAmount = minAmount;
            }

            public double getMaxAmount() {
                return maxAmount;
            }

            public void setMaxAmount(double maxAmount) {
                this.maxAmount = maxAmount;
            }

            /**
             * The same choose property as in UnavailablesBean; the boolean isChoose field is
             * declared after these methods, which Java permits for fields.
             */
            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * This field belongs to a Serializable class and is not transient, so the flag is
             * written out along with the coupon data.
             */
            private boolean isChoose;

            public String getLotName() {
                return lotName;
            }

            public void setLotName(String lotName) {
                this.lotName = lotName;
            }

            public String getSpaceTypeName() {
                return spaceTypeName;
            }

            public void setSpaceTypeName(String spaceTypeName) {
                this.spaceTypeName = spaceTypeName;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public int getUsed() {
                return used;
            }

            public void setUsed(int used) {
                this.used = used;
            }

            public int getIssuedToUserId() {
                return issuedToUserId;
            }

            public void setIssuedToUserId(int issuedToUserId) {
                this.issuedToUserId = issuedToUserId;
            }

            public int getGiftStatus() {
                return giftStatus;
            }

            public void setGiftStatus(int giftStatus) {
                this.giftStatus = giftStatus;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getWorth() {
                return worth;
            }

            public void setWorth(String worth) {
                this.worth = worth;
            }

            public int getMaxStatus() {
                return maxStatus;
            }

            public void setMaxStatus(int maxStatus) {
                this.maxStatus = maxStatus;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(int fromUserId) {
                this.fromUserId = fromUserId;
            }

            public int getIsRepeat() {
                return isRepeat;
            }

            public void setIsRepeat(int isRepeat) {
                this.isRepeat = isRepeat;
            }

            public String getUsableLots() {
                return usableLots;
            }

            public void setUsableLots(String usableLots) {
                this.usableLots = usableLots;
            }

            public int getMinStatus() {
                return minStatus;
            }

            public void setMinStatus(int minStatus) {
                this.minStatus = minStatus;
            }

            public int getUsableLotType() {
                return usableLotType;
            }

            public void setUsableLotType(int usableLotType) {
                this.usableLotType = usableLotType;
            }

            public int getEffectiveDays() {
                return effectiveDays;
            }

            public void setEffectiveDays(int effectiveDays) {
                this.effectiveDays = effectiveDays;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getUsableSpaceType() {
                return usableSpaceType;
            }

            public void setUsableSpaceType(int usableSpaceType) {
                this.usableSpaceType = usableSpaceType;
            }

            public String getUsableSpaces() {
                return usableSpaces;
            }

            public void setUsableSpaces(String usableSpaces) {
                this.usableSpaces = usableSpaces;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getExpiresTime() {
                return expiresTime;
            }

            public void setExpiresTime(String expiresTime) {
                this.expiresTime = expiresTime;
            }
        }
    }
}
