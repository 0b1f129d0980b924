package com.pshare.locksdk;

/**
 * Stand-in for the parking lock SDK's BLEConst (no registry serves the lock SDK), a small
 * replacement for building and running here: lock states and connection errors.
 */
public final class BLEConst {

    private BLEConst() {
    }

    public enum DeviceState {
        Lock(1), Unlock(2), LockFailed(3), UnlockFailed(4);

        private final int code;

        DeviceState(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum BLEError {
        None, NoSignal, Identify_Check_Failed, Connect_TimeOut, NotConnected
    }
}
