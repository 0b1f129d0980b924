package com.ccb.ccbnetpay.message;

import java.util.Map;

/**
 * Stand-in for CCB pay's CcbPayResultListener (no registry serves the CCB pay SDK), a small
 * replacement for building and running here: the outcome of a payment.
 */
public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String message);
}
