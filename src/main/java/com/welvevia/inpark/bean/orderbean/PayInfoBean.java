/*
 * Carries the values for one payment: the shown title, order money, order serial, the
 * payBackURLAli and payBackURLWeixin strings, an order timeout and a delivery price. All of them
 * are plain strings with no parsing or checks. It implements Serializable, and since every field
 * is a String, a whole instance can be written with Java serialization.
 */
package com.welvevia.inpark.bean.orderbean;

import java.io.Serializable;

public class PayInfoBean implements Serializable {
	private String payShowTitle;
	/**
	 * orderMoney and deliveryPrice stay strings; nothing here adds or compares them, so any total
	 * has to be worked out by the caller.
	 */
	private String orderMoney;
	private String orderSn;
	private String payBackURLAli;
	private String payBackURLWeixin;
	/**
	 * orderTimeOut is kept as received; no unit or format is checked here.
	 */
	private String orderTimeOut;

	private String deliveryPrice;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getPayShowTitle() {
		return payShowTitle;
	}

	public void setPayShowTitle(String payShowTitle) {
		this.payShowTitle = payShowTitle;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getPayBackURLAli() {
		return payBackURLAli;
	}

	public void setPayBackURLAli(String payBackURLAli) {
		this.payBackURLAli = payBackURLAli;
	}

	public String getPayBackURLWeixin() {
		return payBackURLWeixin;
	}

	public void setPayBackURLWeixin(String payBackURLWeixin) {
		this.payBackURLWeixin = payBackURLWeixin;
	}

	public String getOrderTimeOut() {
		return orderTimeOut;
	}

	public void setOrderTimeOut(String orderTimeOut) {
		this.orderTimeOut = orderTimeOut;
	}

	public String getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}
}
