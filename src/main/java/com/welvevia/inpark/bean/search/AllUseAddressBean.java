/*
 * Holds a code string, an info string and a list of ParkingInfo entries, each read only through
 * the getters.
 */
package com.welvevia.inpark.bean.search;

import com.welvevia.inpark.bean.ParkingInfo;
import java.util.List;

/**
 * The user's frequent addresses.
 */
public class AllUseAddressBean {
    private String code;
    private String info;
    private List<ParkingInfo> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<ParkingInfo> getData() {
        return data;
    }
}
