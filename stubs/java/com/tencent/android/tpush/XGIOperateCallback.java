package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's XGIOperateCallback (no registry serves XG push), a small
 * replacement for building and running here: the outcome of a registration.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
