/*
 * Callback delivering a success flag together with a raw, untyped result list.
 */
package com.garroria.listener;

import java.util.List;

public interface MyCallBack {
    void onSuccessList(boolean isSuccess, List list);
}
