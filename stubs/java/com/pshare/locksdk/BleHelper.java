package com.pshare.locksdk;

/**
 * Stand-in for the parking lock SDK's BleHelper (no registry serves the lock SDK), a small
 * replacement for building and running here: the scan callback.
 */
public final class BleHelper {

    private BleHelper() {
    }

    public interface IBLEFindDevice {
        void onFindDevice(String deviceAddress);
    }
}
