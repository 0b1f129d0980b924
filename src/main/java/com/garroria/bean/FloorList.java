/*
 * Read-only holder of a floor list plus six status fields (code, errorCode, info, message, msg,
 * retCode). Each floor entry holds a value and a code and serves as a picker item.
 */
package com.garroria.bean;

import com.garroria.listener.IPickerViewData;
import java.util.ArrayList;

public class FloorList {
    private DataBean data;
    private String code;
    private int errorCode;
    private String info;
    private String message;
    private String msg;
    private String retCode;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getRetCode() {
        return retCode;
    }

    public static class DataBean {
        /**
         * An ArrayList rather than a List, handed back as is, so callers can add or remove floors
         * in place.
         */
        private ArrayList<FloorListBean> floorList;

        public ArrayList<FloorListBean> getFloorList() {
            return floorList;
        }

        public static class FloorListBean implements IPickerViewData {
            private String value;
            private String code;

            public String getValue() {
                return value;
            }

            /**
             * value has no setter, so code is the one field a caller can change; an entry whose
             * code was never set shows null text.
             */
            public void setCode(String code) {
                this.code = code;
            }

            /**
             * The text a picker shows for this floor: its code (callers may first copy value into code).
             */
            @Override
            public String getPickerViewText() {
                return code;
            }

            @Override
            public String toString() {
                return code;
            }
        }
    }
}
