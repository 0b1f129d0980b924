package com.mob.pushsdk;

/**
 * Stand-in for MobPush's MobPushCallback (no registry serves MobPush), a small replacement for
 * building and running here: an answer of the push SDK.
 */
public interface MobPushCallback<T> {
    void onCallback(T data);
}
