/*
 * Holds a code string, an info string and a lot's space counts, fixed and non-fixed. It also holds
 * one non-fixed offer with its id, area and a price list of FixSpaceBean.DataBean.PriceInfoBean
 * entries. The fixed spaces themselves are not listed here, only their count.
 */
package com.welvevia.inpark.bean.rent;

import java.util.List;

/**
 * The rent spaces of a lot.
 */
public class RentSpaceDetail {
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
        private int fixedSpaceCount;
        private int nonfixedSpaceCount;
        private NonfixedSpaceBean nonfixedSpace;

        public int getFixedSpaceCount() {
            return fixedSpaceCount;
        }

        public int getNonfixedSpaceCount() {
            return nonfixedSpaceCount;
        }

        public NonfixedSpaceBean getNonfixedSpace() {
            return nonfixedSpace;
        }

        /**
         * A single object, not a list, so each answer carries at most one non-fixed offer. The
         * field stays null unless it is filled.
         */
        public static class NonfixedSpaceBean {
            private String spaceRentId;
            private String spaceArea;
            private List<FixSpaceBean.DataBean.PriceInfoBean> priceInfo;

            public String getSpaceRentId() {
                return spaceRentId;
            }

            public String getSpaceArea() {
                return spaceArea;
            }

            public List<FixSpaceBean.DataBean.PriceInfoBean> getPriceInfo() {
                return priceInfo;
            }
        }
    }
}
