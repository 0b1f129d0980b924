package com.pshare.locksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the parking lock SDK's BLEPortal (no registry serves the lock SDK; there is no
 * Bluetooth here), a small replacement for building and running here. The locks in range are the
 * system property "parking.locks": entries "MAC=KEY" separated by commas (none by default). Each
 * lock keeps its state (raised, "Lock", at first) and battery power (100, less 0.5 per move)
 * for the whole run. A scan reports the locks in range; connect checks the key set by
 * setMacAndKey against the lock's (Identify_Check_Failed if it differs, NoSignal if the lock is
 * out of range); lock and unlock move a connected lock, which takes MOVE_MILLIS (as a lock takes
 * seconds to move) before the lock is in its new state and reports it. Answers come on the main
 * thread.
 */
public class BLEPortal {

    /** What a lock reports: its DeviceState code and battery power. */
    public static class LockState {
        public int state;
        public float power;

        LockState(int state, float power) {
            this.state = state;
            this.power = power;
        }
    }

    private static final class Device {
        BLEConst.DeviceState state = BLEConst.DeviceState.Lock;
        float power = 100f;
    }

    /** How long a lock takes to rise or lower. */
    private static final long MOVE_MILLIS = 3000;

    private static final Map<String, Device> devices = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String mac;
    private String key;
    private boolean connected;
    private boolean scanning;

    public BLEPortal(Context context) {
        this.context = context;
    }

    /** The locks in range now, by MAC, with their keys. */
    private static Map<String, String> inRange() {
        Map<String, String> locks = new HashMap<>();
        String value = System.getProperty("parking.locks", "");
        for (String entry : value.split(",")) {
            String[] kv = entry.trim().split("=", 2);
            if (kv.length == 2 && !kv[0].trim().isEmpty()) {
                locks.put(kv[0].trim(), kv[1].trim());
            }
        }
        return locks;
    }

    private static synchronized Device device(String mac) {
        Device d = devices.get(mac);
        if (d == null) {
            d = new Device();
            devices.put(mac, d);
        }
        return d;
    }

    public void startScan(final BleHelper.IBLEFindDevice callback) {
        scanning = true;
        for (final String found : inRange().keySet()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scanning) {
                        callback.onFindDevice(found);
                    }
                }
            });
        }
    }

    public void stopScan() {
        scanning = false;
    }

    public void setMacAndKey(String mac, String key) {
        if (connected && !mac.equals(this.mac)) {
            connected = false;
        }
        this.mac = mac;
        this.key = key;
    }

    public boolean isConnected() {
        return connected && mac != null && inRange().containsKey(mac);
    }

    public void connect(final IBLEOperate callback) {
        Map<String, String> locks = inRange();
        if (mac == null || !locks.containsKey(mac)) {
            answer(callback, false, BLEConst.BLEError.NoSignal, null);
            return;
        }
        if (!locks.get(mac).equals(key)) {
            answer(callback, false, BLEConst.BLEError.Identify_Check_Failed, null);
            return;
        }
        connected = true;
        Device d = device(mac);
        answer(callback, true, BLEConst.BLEError.None, new LockState(d.state.getCode(), d.power));
    }

    public void disconnect() {
        connected = false;
    }

    /** Raises the lock. */
    public void lock(IBLEOperate callback) {
        move(callback, BLEConst.DeviceState.Lock, BLEConst.DeviceState.LockFailed);
    }

    /** Lowers the lock. */
    public void unlock(IBLEOperate callback) {
        move(callback, BLEConst.DeviceState.Unlock, BLEConst.DeviceState.UnlockFailed);
    }

    private void move(final IBLEOperate callback, final BLEConst.DeviceState to, BLEConst.DeviceState failed) {
        if (!isConnected()) {
            connected = false;
            float power = mac != null ? device(mac).power : 0f;
            answer(callback, false, BLEConst.BLEError.NotConnected, new LockState(failed.getCode(), power));
            return;
        }
        final Device d = device(mac);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (BLEPortal.class) {
                    if (d.state != to) {
                        d.power = Math.max(0f, d.power - 0.5f);
                    }
                    d.state = to;
                }
                if (callback != null) {
                    callback.onCompleted(true, BLEConst.BLEError.None, new LockState(d.state.getCode(), d.power));
                }
            }
        }, MOVE_MILLIS);
    }

    private void answer(final IBLEOperate callback, final boolean ok, final BLEConst.BLEError error, final LockState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(ok, error, state);
                }
            }
        });
    }
}
