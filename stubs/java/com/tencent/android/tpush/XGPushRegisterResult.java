package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGPushRegisterResult (no registry serves XG push), a small
 * replacement for building and running here: the token a registration got.
 */
public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
