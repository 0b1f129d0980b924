/*
 * Holds a refuel response as plain mutable state: a top-level code and info string, plus a
 * DataBean that carries limit and default values and two lists of fuel entries. Nothing here
 * computes or checks anything. Each getter returns exactly what its setter last stored, or null
 * (false for isCheck) if nothing was set. Callers read getData() and then walk getGasGunVos() or
 * getGasVos(), so they must handle a null data object or null lists.
 */
package com.garroria.bean;

import java.util.List;

public class RefuelInfo {

    /**
     * Kept as a String rather than a number, so any check against an expected value is a string
     * comparison done by the caller.
     */
    private String code;
    /**
     * Null until setData is called; no default DataBean is created.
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
     * Static nested type, so it can be created without a RefuelInfo instance. It is a different
     * type from the DataBean classes nested in the other beans of this package.
     */
    public static class DataBean {

        /**
         * All limit and amount values here are Strings. A caller doing arithmetic must parse them
         * first and handle null or non-numeric text itself.
         */
        private String liimtGasMaxAmount;
        private String defaultInvoiceTitle;
        private String defaultPlateNum;
        private String favoriteFlag;
        private String limitDieselMaxAmount;
        private String fuelUpWarnAmount;
        private String safeLevel;
        /**
         * Lists are stored and returned by reference, not copied. Changes a caller makes to a
         * returned list show up in every later getter call.
         */
        private List<GasGunVosBean> gasGunVos;
        private List<GasVosBean> gasVos;

        public String getLiimtGasMaxAmount() {
            return liimtGasMaxAmount;
        }

        public void setLiimtGasMaxAmount(String liimtGasMaxAmount) {
            this.liimtGasMaxAmount = liimtGasMaxAmount;
        }

        public String getFuelUpWarnAmount() {
            return fuelUpWarnAmount;
        }

        public void setFuelUpWarnAmount(String fuelUpWarnAmount) {
            this.fuelUpWarnAmount = fuelUpWarnAmount;
        }

        public String getSafeLevel() {
            return safeLevel;
        }

        public void setSafeLevel(String safeLevel) {
            this.safeLevel = safeLevel;
        }

        public String getDefaultInvoiceTitle() {
            return defaultInvoiceTitle;
        }

        public void setDefaultInvoiceTitle(String defaultInvoiceTitle) {
            this.defaultInvoiceTitle = defaultInvoiceTitle;
        }

        public String getDefaultPlateNum() {
            return defaultPlateNum;
        }

        public void setDefaultPlateNum(String defaultPlateNum) {
            this.defaultPlateNum = defaultPlateNum;
        }

        public String getFavoriteFlag() {
            return favoriteFlag;
        }

        public void setFavoriteFlag(String favoriteFlag) {
            this.favoriteFlag = favoriteFlag;
        }

        public String getLimitDieselMaxAmount() {
            return limitDieselMaxAmount;
        }

        public void setLimitDieselMaxAmount(String limitDieselMaxAmount) {
            this.limitDieselMaxAmount = limitDieselMaxAmount;
        }

        public List<GasGunVosBean> getGasGunVos() {
            return gasGunVos;
        }

        public void setGasGunVos(List<GasGunVosBean> gasGunVos) {
            this.gasGunVos = gasGunVos;
        }

        public List<GasVosBean> getGasVos() {
            return gasVos;
        }

        public void setGasVos(List<GasVosBean> gasVos) {
            this.gasVos = gasVos;
        }

        /**
         * Both entry types carry baseGasId, but neither class refers to the other. Any matching
         * between a GasGunVosBean and a GasVosBean is done by callers comparing those strings.
         */
        public static class GasGunVosBean {

            /**
             * Primitive boolean, so it starts as false and can never be null. Unlike the String
             * fields below, it has a value before any setter runs.
             */
            private boolean isCheck;

            /**
             * Under JavaBeans naming, this getter and setCheck expose a property called check,
             * while the field itself is named isCheck. A tool that maps by property name and one
             * that maps by field name will see different names.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * These fields belong to the same object as isCheck even though they are declared
             * after its accessors; declaration order has no effect on them.
             */
            private String baseGasId;
            private String gasType;
            private String gasInfo;
            private String name;
            private String id;


            public String getBaseGasId() {
                return baseGasId;
            }

            public void setBaseGasId(String baseGasId) {
                this.baseGasId = baseGasId;
            }

            public String getGasType() {
                return gasType;
            }

            public void setGasType(String gasType) {
                this.gasType = gasType;
            }

            public String getGasInfo() {
                return gasInfo;
            }

            public void setGasInfo(String gasInfo) {
                this.gasInfo = gasInfo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Holds only three strings with plain accessors. equals and hashCode are not overridden,
         * so two entries with the same gasId are still distinct objects in sets and maps.
         */
        public static class GasVosBean {

            private String baseGasId;
            private String gasName;
            private String gasId;

            public String getBaseGasId() {
                return baseGasId;
            }

            public void setBaseGasId(String baseGasId) {
                this.baseGasId = baseGasId;
            }

            public String getGasName() {
                return gasName;
            }

            public void setGasName(String gasName) {
                this.gasName = gasName;
            }

            public String getGasId() {
                return gasId;
            }

            public void setGasId(String gasId) {
                this.gasId = gasId;
            }
        }
    }
}
