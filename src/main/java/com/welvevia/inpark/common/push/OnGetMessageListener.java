package com.welvevia.inpark.common.push;

//获取信鸽推送消息
public interface OnGetMessageListener {
    /**
     * Receives the push payload from a type "2" broadcast, with single quotes replaced by &apos;.
     */
    void ongetMessageListener(String message);
}
