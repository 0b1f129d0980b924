package com.pshare.locksdk;

/**
 * Stand-in for the parking lock SDK's IBLEOperate (no registry serves the lock SDK), a small
 * replacement for building and running here: the outcome of a connect, lock or unlock; the
 * result object is a BLEPortal.LockState.
 */
public interface IBLEOperate {
    void onCompleted(boolean success, BLEConst.BLEError error, Object result);
}
