/*
 * Copies the two known keys from the pay SDK's result map into fields. Other keys are ignored, and
 * a null map or an absent key leaves the field null.
 */
package com.garroria.utils.pay;

import java.util.Map;

/**
 * 支付宝支付结果: the pay SDK's answer map read into resultStatus ("9000" = paid) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // Keys must match exactly, case included.
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
