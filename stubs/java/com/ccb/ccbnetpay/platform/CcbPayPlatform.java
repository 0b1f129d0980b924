package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

/**
 * Stand-in for CCB pay's CcbPayPlatform (no registry serves the CCB pay SDK), a small replacement
 * for building and running here: the payment built by its Builder; see Platform for its answer.
 */
public class CcbPayPlatform extends Platform {

    private CcbPayPlatform() {
    }

    public static class Builder {

        private final CcbPayPlatform platform = new CcbPayPlatform();

        public Builder setActivity(Activity activity) {
            platform.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            platform.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            platform.params = params;
            return this;
        }

        public Builder setPayStyle(PayStyle payStyle) {
            platform.payStyle = payStyle;
            return this;
        }

        public Platform build() {
            return platform;
        }
    }
}
