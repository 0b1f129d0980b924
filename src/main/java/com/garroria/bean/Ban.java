/*
 * Holds one record of six String values (typeName, ioType, amount, remainBalance, months,
 * createTime) with a getter and setter for each, and FineBlance groups these records into a titled
 * list.
 */
package com.garroria.bean;

public class Ban {

    /**
     * Every field is a String, so numeric-looking values such as amount keep whatever text was
     * stored and must be parsed by callers before any arithmetic.
     */
    private String typeName;
    private String ioType;
    private String amount;
    private String remainBalance;
    private String months;
    private String createTime;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIoType() {
        return ioType;
    }

    public void setIoType(String ioType) {
        this.ioType = ioType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemainBalance() {
        return remainBalance;
    }

    public void setRemainBalance(String remainBalance) {
        this.remainBalance = remainBalance;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "Ban{" +
                "typeName='" + typeName + '\'' +
                ", ioType='" + ioType + '\'' +
                ", amount=" + amount +
                ", remainBalance=" + remainBalance +
                ", months='" + months + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
