/*
 * Holds one response whose code, onceToken and info strings sit next to a ParkingBean payload in
 * data, with no parsing or checks; each field stays null until its setter runs.
 */
package com.welvevia.inpark.bean.orderbean;

public class ParkingMapBean {
	private String code;
	private String onceToken;
    private String info;

	/**
	 * ParkingBean is used without an import, so it must be in this same package.
	 */
	private ParkingBean data;
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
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

    public ParkingBean getData() {
		return data;
	}
	public void setData(ParkingBean data) {
		this.data = data;
	}
	
}
