/*
 * Holds one statement row as read-only text: a type code, its display name, the amount and the
 * creation time. None of them is parsed here.
 */
package com.welvevia.inpark.bean.mywallet;

/**
 * A row of the balance statement.
 */
public class BalanceStreamInfo {
    private String type;
    private String typeName;
    private String amount;
    private String createTime;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
